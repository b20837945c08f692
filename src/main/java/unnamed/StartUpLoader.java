/*
 * Runs the startup sequence and posts its UI work to the activity's handler. It restores the saved
 * login, then finishes login, asks about registering, or registers automatically. It may start a
 * background notification service, queries the Notify feed unless that was done today, loads the
 * ZID list and acts on push extras in the launch intent. The list's web mode then decides between
 * two outcomes: build the item list, wait on the advert latch and post ContentDisplayer, or open
 * an HTML or PhoneGap activity. An exception ends the run with an error dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import cn.zhui.push.TuisongService;

import com.brilevio.baoyou.client1893141.CheckNewService;
import com.brilevio.baoyou.client1893141.HtmlModeActivity;
import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.PhoneGap;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 初次加载任务
 */
public final class StartUpLoader implements Runnable {
	public StartUpLoader(main activity) {
		this.activity = activity;
	}

	/**
	 * Package-visible so the posted runnables can reach the activity's views and state through the
	 * loader.
	 */
	final main activity;

	@Override
	public final void run() {
		try {
			ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			// 初次加载
			main.getHandler(activity).post(new LoadingTextUpdater(this));
			// Preferences from the private "login" file are wrapped and kept on the activity. The
			// saved login string is also copied to AppConfig for later requests.
			SharedPreferences loginPrefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
			main.setPreferences(activity, new PreferenceStore(loginPrefs));
			String loginStr = main.getPreferences(activity).getString("loginstr");
			AppConfig.loginStr = loginStr;

			// There are four cases. A saved login not yet applied marks the session logged in. No
			// login and an empty AutoReg resource asks the user through FirstRunDialog. No login
			// with AutoReg set posts automatic registration. Otherwise the session is already
			// logged in and login success is simply run again.
			if (!loginStr.equals("") && !main.loggedIn) {
				ApiHelper.printDebug("has reg");
				main.loggedIn = true;
				AppConfig.loginStr = loginStr;
				main.onLoginSuccess(activity);
			} else if (loginStr.equals("") && activity.getString(R.string.AutoReg).equals(""))// 未注册，不自动
			{
				ApiHelper.printDebug("no reg,no reg");
				// 提示注册
				main.getHandler(activity).post(new FirstRunDialog(this));
			} else if (loginStr.equals("") && !activity.getString(R.string.AutoReg).equals(""))// 未注册，自动注册
			{
				ApiHelper.printDebug("no reg,auto reg");
				main.getHandler(activity).post(new AutoRegRunnable(this));
			} else {
				ApiHelper.printDebug("has login");
				AppConfig.loginStr = loginStr;
				main.onLoginSuccess(activity);
			}
			// The saved switch wins; without one, only the exact string "1" enables background
			// notification. The flag is stored whether or not a service starts.
			Boolean bgNotification = main.getPrefs().prefs.getBoolean("bgnotification", activity.getString(R.string.BackgroundNotification).equals("1"));
			main.getPrefs().putBoolean("bgnotification", bgNotification);
			ApiHelper.printDebug("loggedin = " + main.loggedIn);
			// A service is started only for a logged-in session with the flag on. PushType "http"
			// selects CheckNewService and "socket" selects TuisongService, and each is skipped if
			// it is already running.
			if (main.loggedIn && bgNotification) {
				ApiHelper.printDebug("start service------run");
				if (activity.getString(R.string.PushType).equals("http")) {
					if (!main.isServiceRunning(activity, "com.brilevio.baoyou.client1893141.CheckNewService")) {
						// 启动轮询服务
						activity.startService(new Intent(activity, CheckNewService.class));
					}
				}
				if (activity.getString(R.string.PushType).equals("socket")) {
					if (!main.isServiceRunning(activity, "cn.zhui.push.TuisongService")) {
						activity.startService(new Intent(activity, TuisongService.class));
					}
				}
			}
			ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:Notify_Start");
			// 是否提示更新zid
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String todayString = sdf.format(new Date());
			// Dates are compared as yyyy-MM-dd text, so the feed is queried only when the stored
			// check date differs from today's.
			if (!(main.getPreferences(activity).getString("NotifyLastCheckDate").equals(todayString))) {
				// 提示更新zid提示
				String lastId = main.getPreferences(activity).getString("NotifyLastID");

				String url = AppConfig.getApiUrl(activity, "") + "/utility/Notify." + AppConfig.format
				        + "?LastID=" + lastId + "&PageSize=1" + AppConfig.buildCommonParams(activity);
				NotifyResponse msg = new NotifyResponse(ActionRequester.request(activity, url, 0, true, true));
				// Only the first item is used. Its ZID, title and ID go to UpdateNoticeDialog
				// together with today's date.
				if (msg.items.size() > 0) {
					String title = msg.items.get(0).title;
					String updateZID = msg.items.get(0).zid;
					String NotifyLastID = String.valueOf(msg.items.get(0).id);
					main.getHandler(activity).post(new UpdateNoticeDialog(this, updateZID, title, NotifyLastID,
					        todayString));
				}

			}
			// Stored whether or not a notice came back, so later runs on the same day skip the
			// request. An exception earlier in the run leaves the date unset.
			main.getPreferences(activity).putString("NotifyLastCheckDate", todayString);

			// 加载ZID模块
			try {
				ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListStart");
				int picWidth = BitmapUtil.getPicWidth(activity);
				String softSign = main.getSoftSign(activity, AppConfig.loginStr);
				String url = AppConfig.getApiUrl(activity, "") + "/content/ZIDList." + AppConfig.format
				        + "?ZID=0&TEXTHTML=1&PicWidth=" + picWidth + AppConfig.buildCommonParams(activity)
				        + "&softsign=" + softSign + "&AllowDynaPage=1&PageSize=20";
				ApiHelper.printDebug("url = " + url);
				main.setZidList(activity, new ZidListInfo(ActionRequester.request(activity, url, 0, true, false)));
				ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_ZIDListEnd");
			} catch (Exception e) {
				main.setLoading(activity, false);
				e.printStackTrace();
				main.getHandler(activity).post(new ErrorDialogRunnable(this, e));
				return;
			}

			// 检测推送
			Bundle bundle = activity.getIntent().getExtras();
			// Extras are read as a push message. Missing int and long keys read as 0 and missing
			// strings as null, by Bundle's defaults.
			if (bundle != null) {
				PushMessage tuisong = new PushMessage();
				tuisong.scid = bundle.getInt("SCID");
				tuisong.softId = bundle.getInt("SoftID");
				tuisong.newLastId = bundle.getLong("NewLastID");
				tuisong.newContent = bundle.getString("NewContent");
				tuisong.zhuiType = bundle.getInt("ZhuiType");
				tuisong.zhuiId = bundle.getInt("ZhuiID");
				ApiHelper.logDebug("TuisongService", "tuisong = " + tuisong);
				ApiHelper.logDebug("TuisongService", "getTuisongMSG");
				// ZhuiType 1 fetches an action item by ZhuiID and shows it as a popup. ZhuiType 2
				// opens that ZID's module only if it has items. Other types are ignored.
				if (tuisong.zhuiType == 1) {
					ActionItem item = ApiHelper.fetchActionItem(activity, true, tuisong.zhuiId).action;
					if (item != null) {
						main.getHandler(activity).post(new PopupShowRunnable(this, item));
					}
				} else if (tuisong.zhuiType == 2) {
					ModuleInfo module = ApiHelper.fetchZidItems(activity, tuisong.zhuiId, true, false);
					if (module != null && module.items != null && module.items.size() > 0) {
						main.getHandler(activity).post(new ModuleOpenRunnable(this, module));
					}
				}
			}
			// 判断是否站内展示
			if (main.getZidList(activity).webMode != null) {
				switch (main.getZidList(activity).webMode.mode) {
					case 0:// 内页模式，正常创建module
						int moduleCount;
						AppConfig.list = main.getZidList(activity).modules;
						activity.setActionItems(main.getZidList(activity).actions);
						moduleCount = main.getZidList(activity).modules.size();
						// Item maps are built only when there is neither HTML nor a module page,
						// which matches ContentDisplayer's grid or list path. The list is cleared
						// first so that repeated runs do not stack entries.
						if (main.getZidList(activity).html.equals("") && main.getZidList(activity).modulePage == null) {
							main.getItemList(activity).clear();
							DisplayMetrics displayMetrics = new DisplayMetrics();
							activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
							ApiHelper.logDebug("ZhuiDebug", "displaymetrics.density:" + displayMetrics.density);
							for (int i = 0; i < moduleCount; i++) {
								HashMap<String, Object> map = new HashMap<String, Object>();
								main.getItemList(activity).add(map);
								String itemText = main.getZidList(activity).modules.get(i).name;
								String itemComment = main.getZidList(activity).modules.get(i).description;
								// A bundled drawable named icon<iconId>_64x64 is preferred. A
								// result of 0 means no such drawable exists, so the icon comes
								// from iconUrl.
								int ResId = BitmapUtil.getDrawableId(activity, "icon"
								        + main.getZidList(activity).modules.get(i).iconId + "_64x64");
								if (ResId == 0) {
									String iconUrl = main.getZidList(activity).modules.get(i).iconUrl;
									// Only exact density values pick a size. For example, 1.5
									// turns {0} into 96x96, while a density such as 3 falls back
									// to 64x64.
									if (displayMetrics.density == 0.75) {
										iconUrl = iconUrl.replace("{0}", "48x48");
									} else if (displayMetrics.density == 1) {
										iconUrl = iconUrl.replace("{0}", "64x64");
									} else if (displayMetrics.density == 1.5) {
										iconUrl = iconUrl.replace("{0}", "96x96");
									} else if (displayMetrics.density == 2) {
										iconUrl = iconUrl.replace("{0}", "128x128");
									} else {
										iconUrl = iconUrl.replace("{0}", "64x64");
									}
									// The cache name joins the module's ZID with the MD5 of the
									// final URL, so a different size or URL gets its own file.
									String filename = "ZHUI_ICONCACHE_" + main.getZidList(activity).modules.get(i).zid
									        + "_" + BitmapUtil.md5(iconUrl) + ".png";
									// A cached file is decoded from app storage. Otherwise the
									// loading text names this item, the bitmap is downloaded, and
									// it is saved as PNG for the next start.
									if (activity.getFileStreamPath(filename).exists()) {
										ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:Icon_1_" + i);
										map.put("ItemImage", BitmapFactory.decodeFile(activity.getFileStreamPath(
										        filename).getAbsolutePath()));
										map.put("ItemText", itemText);
										map.put("ItemComment", itemComment);
										ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:Icon_2_" + i);
									} else {
										main.getHandler(activity).post(new LoadingTextRunnable(this, itemText));

										Bitmap icon = ActionRequester.downloadBitmap(activity, iconUrl);
										map.put("ItemImage", icon);
										map.put("ItemText", itemText);
										map.put("ItemComment", itemComment);

										FileOutputStream out = activity.openFileOutput(filename, Context.MODE_PRIVATE);
										icon.compress(Bitmap.CompressFormat.PNG, 90, out);
										out.close();
									}
								} else {
									map.put("ItemImage", BitmapFactory.decodeResource(activity.getResources(), ResId));
									map.put("ItemText", itemText);
									map.put("ItemComment", itemComment);
								}
							}
						}
						ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:Notify_End");
						// 展示广告
						SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

						Date now = new Date();
						// The advert is due once the last popup time plus intervalMinutes has
						// passed, and with nothing stored the default time makes it due. For
						// example, with a 30-minute interval and a popup 20 minutes ago it is not
						// due yet.
						if (main.getZidList(activity).advert != null) {
							Date LastExpire = sdf2.parse(main.getPreferences(activity).prefs.getString(
							        "LastAdvPopupDate",
							        "1900-01-01 00:00:00"));
							// 按设置的间隔时间来，分钟为单位
							LastExpire.setTime(LastExpire.getTime()
							        + main.getZidList(activity).advert.intervalMinutes * 1000 * 60);
							if (LastExpire.before(now)) {
								// 加载广告图片
								IconLoadTask iconTask = new IconLoadTask(activity, activity, (ImageView) activity
								        .findViewById(R.id.advImg), main.getZidList(activity).advert.link);
								iconTask.execute(main.getZidList(activity).advert.imageUrl);
							} else {
								// When no image load starts, the latch is counted down here,
								// before the await below.
								main.getAdvLatch(activity).countDown();
							}
						} else {
							main.getAdvLatch(activity).countDown();
						}
						// Blocks this thread until the advert latch reaches zero, so
						// ContentDisplayer is posted only after the advert decision.
						main.getAdvLatch(activity).await();
						// Saving now as the last popup time restarts the interval.
						if (main.shouldShowAdv(activity)) {
							main.getHandler(activity).post(new ShowLaunchRunnable(this));
							main.getPreferences(activity).putString("LastAdvPopupDate",
							        sdf2.format(now));
						}

						ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_Start");
						main.getHandler(activity).post(new ContentDisplayer(this));

						break;
					case 1:
						// Modes 1 and 2 set webModeStarted and open another activity that carries
						// the web mode info. No ContentDisplayer is posted on these paths.
						MyApplication.webModeStarted = true;
						Intent intent = new Intent(activity,
						        HtmlModeActivity.class);
						intent.putExtra("WebModeInfo", main.getZidList(activity).webMode);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case 2:
						MyApplication.webModeStarted = true;
						Intent intentphonegap = new Intent(activity,
						        PhoneGap.class);
						intentphonegap.putExtra("WebModeInfo", main.getZidList(activity).webMode);
						// The page is loaded from the bundled www assets folder, with the web
						// mode's page as a path under it.
						intentphonegap.putExtra("url", "file:///android_asset/www/"
						        + main.getZidList(activity).webMode.page);
						intentphonegap.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intentphonegap);
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			// Loading is switched off and an error dialog is posted, from which the user can retry
			// or close the app.
			e.printStackTrace();
			main.setLoading(activity, false);
			main.getHandler(activity).post(new ErrorDialog(this, e));
			return;
		}
		// Reached only without an exception. On mode 0 this follows the posting of
		// ContentDisplayer, not its completion.
		ApiHelper.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
