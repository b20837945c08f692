/*
 * Hosts one channel screen inside a two-layer sliding layout: a main content layer sized to the
 * screen and a left menu layer parked off-screen to its left. onCreate reads the ActionItem,
 * InnerItem and isExtends extras, then either builds a scrollable row of sub-tab buttons and opens
 * the first tab through selectSubTab, or hands the single ActionItem to showChannel. showChannel
 * picks a content view, a load task or an outside intent from the item's moduleId, type and
 * layout. Touches on both layers pass through onTouch to a GestureDetector whose onScroll shifts
 * both layers together via slideMenu, and ProgressTask animates them on release or back key.
 * Lifecycle callbacks forward to single-slot listeners that content views register through the
 * setter methods.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;
import com.brilevio.baoyou.client1893141.component.LayoutRelative;
import com.brilevio.baoyou.client1893141.view.ActionView;
import com.brilevio.baoyou.client1893141.view.BaseMenuBar;
import com.brilevio.baoyou.client1893141.view.CListFullView;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;
import com.brilevio.baoyou.client1893141.view.CListGridView;
import com.brilevio.baoyou.client1893141.view.CListMapView;
import com.brilevio.baoyou.client1893141.view.CListView;
import com.brilevio.baoyou.client1893141.view.CShakeView;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;
import com.brilevio.baoyou.client1893141.view.ContentShowView;
import com.brilevio.baoyou.client1893141.view.InnerWebView;
import com.brilevio.baoyou.client1893141.view.ModulePageView;
import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiFormLoadTask;
import unnamed.ListLoadTask;
import unnamed.ModulePageLoadTask;
import unnamed.HtmlPageLoadTask;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishActivityClickListener;
import unnamed.MenuClickListener;
import unnamed.ActivityTouchListener;
import unnamed.IndexClickListener;
import unnamed.ApiHelper;
import unnamed.ActivityClickListener;
import unnamed.NoopDialogListener;
import unnamed.ActivityResultCallback;
import unnamed.ContentMenuHandler;
import unnamed.DestroyCallback;
import unnamed.MapViewPauser;
import unnamed.GridClearCallback;
import unnamed.MapViewRestorer;
import unnamed.ActionTask;
import unnamed.ArgumentsSaver;
import unnamed.ShakeViewHolder;
import unnamed.ProgressTask;
import unnamed.TabItemView;
import unnamed.HtmlPageInfo;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ModuleItem;
import unnamed.ModulePage;
import unnamed.BitmapUtil;
import unnamed.ImageLoader;
import unnamed.ActionItem;
import unnamed.ActionModelData;
import unnamed.ModuleInfo;
import unnamed.PreferenceStore;
import unnamed.WeixinShareTask;
import unnamed.ActivityHolder;

/**
 * Acts as its own touch and gesture listener, so drag state lives in the fields below and is
 * shared between onTouch, onDown and onScroll.
 */
public class BaseActivity extends Activity implements GestureDetector.OnGestureListener,View.OnTouchListener {
	public LayoutRelative mainView;
	private ImageView backButton;
	public ImageView menuButton;
	
	
	public BaseMenuBar menuBar;
	public RelativeLayout tipLayout;
	private RelativeLayout mainLayout,leftLayout,listHeaderLayout;
	public TextView titleView;
	/**
	 * Static, so one store is shared by all instances; each onCreate replaces it with a new
	 * wrapper over the same preferences file.
	 */
	private static PreferenceStore sharedSettings;
	
	public ImageLoader helper;											//图片缓存辅助类
	
	private GestureDetector gestureDetector;
	public Bitmap icon;
	public Bitmap icon32;
	
	private DisplayMetrics   displayMetrics;
	public int screenWidth;
	public int screenHeight;
	
	/**
	 * Set true by onScroll and reset by onDown; onTouch reads it on ACTION_UP to decide whether a
	 * release should animate the layers.
	 */
	private boolean dragging = false;
	private boolean scrollLocked = false;
	/**
	 * Sign of the main layer's left margin at touch down: 1 when shifted right, -1 when shifted
	 * left, 0 when closed.
	 */
	private int dragDirection = 0;
	/**
	 * Last horizontal scroll step after clamping in onScroll; positive means the finger moved
	 * left.
	 */
	private int dragOffset = 0;
	/**
	 * Last view handed to onTouch.
	 */
	private View touchedView = null;
	
	private SharedPreferences preferences;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private ModulePage modulePage;
	private ActionModelData apiFormList;
	private ListInfo listInfo;
	private HtmlPageInfo htmlPageInfo;
	/**
	 * When true, onCreate builds no content and leaves that to a later selectSubTab call.
	 */
	private boolean fromExtends = false;
	
	private HorizontalScrollView subTabScrollView;
	private LinearLayout subTabView;
	/**
	 * Index into subTabButtons of the highlighted tab; selectSubTab reads it as the tab to
	 * unhighlight.
	 */
	private int selectedTab = 0;
	/**
	 * When tabGroup is non-null its items drive the tabs; otherwise tabInfo's items do, in both
	 * onCreate and selectSubTab.
	 */
	private ModuleInfo tabGroup;
	private ModuleItem tabInfo;
	private TabItemView[] subTabButtons;
	
	// 供外部的滑动动画任务移动菜单层
	public static void slideMenu(BaseActivity activity, int offSet) {
		// Lets an outside animation task step the layers, since slideMenu itself is private.
		activity.slideMenu(offSet);
	}
	
	// 供外部任务设置是否锁定滑动
	public static boolean setScrollLocked(BaseActivity activity, boolean locked) {
		// Returns the value it stored so a caller can use the call inline.
		activity.scrollLocked = locked;
		return locked;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this activity with the application-wide instance before any layout is built.
		MyApplication.instance.addActivity(this);
		
		// 取消标题  
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		// Must follow the requestWindowFeature call above, because window features can't be
		// requested once content has been set.
		setContentView(R.layout.con_baseview);
		displayMetrics = getResources().getDisplayMetrics(); 
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		helper = new ImageLoader(this);
		// Either extra may be absent; later code checks both for null before use.
		actionItem = (ActionItem)getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem)getIntent().getSerializableExtra("InnerItem");
		fromExtends = getIntent().getBooleanExtra("isExtends", false);
		
		// Both icon bitmaps are decoded once per activity and kept in public fields for child
		// views to use.
		icon = BitmapUtil.prepareIcon(BitmapUtil.toBitmap(getResources().getDrawable(R.drawable.icon)));
        icon32 = BitmapUtil.prepareIcon(BitmapUtil.toBitmap(getResources().getDrawable(R.drawable.icon32x32)));
		
		mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		mainView = (LayoutRelative)findViewById(R.id.mainview);
		mainView.setBasetouch(true);
		
		// Private preferences file named after the package; sharedSettings wraps it for the tip
		// flag below.
		preferences = getBaseContext().getSharedPreferences("com.brilevio.baoyou.client1893141_preferences", MODE_PRIVATE);
		sharedSettings = new PreferenceStore(preferences);
		
		leftLayout = (RelativeLayout)findViewById(R.id.leftLayout);
		listHeaderLayout = (RelativeLayout)findViewById(R.id.listHeader);
		menuBar = (BaseMenuBar)findViewById(R.id.menubar);
		titleView = (TextView) findViewById(R.id.title);
		backButton = (ImageView) findViewById(R.id.btn_left);
		menuButton = (ImageView) findViewById(R.id.btn_menu);
		
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		leftLayout.setVisibility(View.VISIBLE);
		listHeaderLayout.setVisibility(View.VISIBLE);
		
		leftLayout.setOnTouchListener(this);
		mainView.setOnTouchListener(this);
		// Besides the plain touch listener, mainView is given an ActivityHolder for its own
		// dispatchTouchEvent path.
		mainView.setOndispatchTouchEvent(new ActivityHolder(this));
		
		gestureDetector = new GestureDetector(this);
		// With long press enabled GestureDetector stops sending scroll events after a press is
		// held, so disabling it keeps slow drags moving the menu.
		gestureDetector.setIsLongpressEnabled(false);
		
        DisplayMetrics dm = getResources().getDisplayMetrics();
        
		// 设置主要内容层
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
        // Fixes the main layer to the screen width, so shifting its margins in slideMenu slides it
        // instead of squeezing it.
        lp.width = dm.widthPixels;
        mainLayout.setLayoutParams(lp);
        // 设置左侧菜单层
        lp = (RelativeLayout.LayoutParams)leftLayout.getLayoutParams();
		// Parks the menu just off the left edge; with a 200-pixel menu its margin becomes -200,
		// and once slideMenu has moved both layers by 200 the main layer sits at 200 and the menu
		// at 0, fully visible.
		lp.leftMargin = -lp.width;
		leftLayout.setLayoutParams(lp);
		
		// 显示提示信息
		if (!sharedSettings.getBoolean("showtip"))
		{
			tipLayout = (RelativeLayout)findViewById(R.id.tiplayout);
			tipLayout.setVisibility(View.VISIBLE);
			sharedSettings.putBoolean("showtip", true);
			
			// Posts a HideViewRunnable on the UI-thread handler to run 2000 ms later; a tap on the
			// tip layer hands off to HideViewClickListener instead.
			handler.postDelayed(new HideViewRunnable(this), 2000);
			
			tipLayout.setOnClickListener(new HideViewClickListener(this));
		}
		// 初始化操作
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		backButton.setOnClickListener(new FinishActivityClickListener(this));
		menuButton.setOnClickListener(new MenuClickListener(this));
		listHeaderLayout.setOnTouchListener(new ActivityTouchListener(this));
		
		// Sub-tabs are built only for an InnerItem with hasSubTabs; otherwise a non-null
		// ActionItem is shown directly, and with neither the content area stays empty.
		if (!fromExtends) {
			if (innerItem != null && innerItem.hasSubTabs) {
				subTabScrollView = (HorizontalScrollView)findViewById(R.id.subtabscrollview);
				subTabView = (LinearLayout)findViewById(R.id.subtabview);
				subTabScrollView.setSmoothScrollingEnabled(true);
				subTabScrollView.setVisibility(View.VISIBLE);
				
				tabGroup = innerItem.moduleInfo;
				tabInfo = innerItem.moduleItem;
				selectedTab = 0;
				// Falls back to tabInfo when there is no tabGroup, so tabInfo must be non-null in
				// that case.
				if (tabGroup != null) {
					subTabButtons = new TabItemView[tabGroup.items.size()];
					for(int i=0; i<tabGroup.items.size(); i++) {
						subTabButtons[i] = new TabItemView(this, (Activity)this);
						LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						subTabButtons[i].setLayoutParams(params);
						// An empty title is replaced with the channel string and written back into
						// the item, so selectSubTab and the loaded views see the replacement too.
						if (((ActionItem)tabGroup.items.get(i)).title.equals("")) {
							((ActionItem)tabGroup.items.get(i)).title = this.getResources().getString(R.string.channel);
						}
						subTabButtons[i].nameView.setText(((ActionItem)tabGroup.items.get(i)).title);
						
						// selectedTab was just set to 0, so only the first button starts
						// highlighted.
						if (selectedTab == i) {
							subTabButtons[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
							subTabButtons[i].selectView.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
						} else {
							subTabButtons[i].selectView.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
							subTabButtons[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
						}
						
						// Each button carries its own index, which the listener receives for
						// switching tabs.
						subTabButtons[i].setOnClickListener(new IndexClickListener(this, i));
						subTabView.addView(subTabButtons[i]);
					}
				} else {
					// Same construction as above, driven by tabInfo's items.
					subTabButtons = new TabItemView[tabInfo.items.size()];
					for(int i=0; i<tabInfo.items.size(); i++) {
						subTabButtons[i] = new TabItemView(this, (Activity)this);
						LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
						subTabButtons[i].setLayoutParams(params);
						if (((ActionItem)tabInfo.items.get(i)).title.equals("")) {
							((ActionItem)tabInfo.items.get(i)).title = this.getResources().getString(R.string.channel);
						}
						subTabButtons[i].nameView.setText(((ActionItem)tabInfo.items.get(i)).title);
						
						if (selectedTab == i) {
							subTabButtons[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuCurrentColor));
							subTabButtons[i].selectView.setBackgroundColor(this.getResources().getColor(R.color.submenuCurrentColor));
						} else {
							subTabButtons[i].selectView.setBackgroundColor(this.getResources().getColor(R.color.navitemunpressColor));
							subTabButtons[i].nameView.setTextColor(this.getResources().getColor(R.color.submenuOtherColor));
						}
						
						subTabButtons[i].setOnClickListener(new IndexClickListener(this, i));
						subTabView.addView(subTabButtons[i]);
					}
				}
				
				// Opens the first tab with forExtends false, so its content is built from the data
				// already in the intent extras.
				selectSubTab(selectedTab, false);
			} else {
				if (actionItem != null) {
					showChannel(actionItem, false);
				}
			}
		}
	}
	
	/**
	 * Requires the sub-tab row from onCreate and an itemNo within subTabButtons. It refreshes the
	 * menu bar, scrolls the row so the chosen tab starts at the left edge, moves the highlight
	 * from the old tab to the new one and shows the new tab's item. Reselecting the current tab
	 * still ends highlighted, because the old tab is cleared before the new one is colored.
	 */
	public final void selectSubTab(int itemNo, boolean forExtends) {
		this.menuBar.refresh();
		int oldlayer = selectedTab;
		int scrollOffset = 0;
		// Sums the widths of all earlier tabs. For example, tabs 80 wide give a scroll target of
		// 240 for itemNo 3.
		for(int i=0; i<itemNo; i++) {
			scrollOffset += subTabButtons[i].getWidth();
		}
		
		subTabScrollView.smoothScrollTo(scrollOffset, 0);

		subTabButtons[oldlayer].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
		subTabButtons[oldlayer].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
		subTabButtons[itemNo].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
		subTabButtons[itemNo].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
		
		selectedTab = itemNo;
		
		// Taken from the same list the buttons were built from, so button i always maps to item i.
		ActionItem item;
		if (tabGroup != null) {
			item = (ActionItem)tabGroup.items.get(itemNo);
		} else {
			item = (ActionItem)tabInfo.items.get(itemNo);
		}
		
		showChannel(item, forExtends);
	}
	
	/**
	 * Clears mainView first, so each call replaces what was shown before. An item with moduleId
	 * above 0 always becomes a module page; otherwise item.type picks the content. With forExtends
	 * true, a load task receives mainView and the full-size params and fills it later; with false,
	 * a view is built at once from data already in the intent extras. Types that only start
	 * another activity leave mainView empty, and an unlisted type adds nothing.
	 */
	private void showChannel(ActionItem item, boolean forExtends) {
		mainView.removeAllViews();
		
		LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		if (item.moduleId > 0) {
			if(forExtends) {
				ModulePageLoadTask task = new ModulePageLoadTask(this, item, null, null, -1, innerItem, mainView, params);
				task.execute();
			} else {
				// Read only on this branch; the load task path gets its page data on its own.
				modulePage = (ModulePage)getIntent().getSerializableExtra("ModulePage");
				ModulePageView view = new ModulePageView(this);
				view.setLayoutParams(params);
				view.init(this, item, modulePage);
				mainView.addView(view);
			}

		} else {
			switch(item.type) {
			case 1:
				if (forExtends) {
					ListLoadTask m_ListLoadTask = new ListLoadTask(this, item, null, "", -1, innerItem, mainView, params);
					m_ListLoadTask.execute();
				} else {
					listInfo = (ListInfo)getIntent().getSerializableExtra("ListInfo");
					// Layouts 5, 6 and any unlisted value all give a CListView; 10 gives a map
					// only when the showMap string is "1", otherwise a CListView as well.
					switch(item.layout) {
					case 1:
						CListGridView view1 = new CListGridView(this);
						view1.setLayoutParams(params);
						view1.init(this, item, listInfo);
						mainView.addView(view1);
						break;
					case 5:
						CListView view2 = new CListView(this);
						view2.setLayoutParams(params);
						view2.init(this, item, listInfo);
						mainView.addView(view2);
						break;
					case 4:
						CListFullView view3 = new CListFullView(this);
						view3.setLayoutParams(params);
						view3.init(this, item, listInfo);
						mainView.addView(view3);
						break;
					case 2:
						CListGalleryView view4 = new CListGalleryView(this);
						view4.setLayoutParams(params);
						view4.init(this, item, listInfo);
						mainView.addView(view4);
						break;
					case 6:
						CListView view5 = new CListView(this);
						view5.setLayoutParams(params);
						view5.init(this, item, listInfo);
						mainView.addView(view5);
						break;
					case 10:
						if(getString(R.string.showMap).equals("1")) {
							CListMapView view6 = new CListMapView(this);
							view6.setLayoutParams(params);
							view6.init(this, listInfo);
							mainView.addView(view6);
						} else {
							CListView view6 = new CListView(this);
							view6.setLayoutParams(params);
							view6.init(this, item, listInfo);
							mainView.addView(view6);
						}
						break;
					case 3:
						CListGridImgTxtView view7 = new CListGridImgTxtView(this);
						view7.setLayoutParams(params);
						view7.init(this, item, listInfo);
						mainView.addView(view7);
						break;
					// These layouts get a CShakeView, which is given no ListInfo.
					case 11:
					case 12:
					case 18:
					case 19:
						CShakeView view8 = new CShakeView(this);
						view8.setLayoutParams(params);
						view8.init(this, item);
						mainView.addView(view8);
						break;
					default:
						CListView view9 = new CListView(this);
						view9.setLayoutParams(params);
						view9.init(this, item, listInfo);
						mainView.addView(view9);
					}
				}
				break;
			case 2:
				// Read before the forExtends check and kept in the field; case 14 below reuses the
				// field, which holds null unless this case has already run.
				htmlPageInfo = (HtmlPageInfo)getIntent().getSerializableExtra("HtmlPageInfo");
				if (forExtends) {
					HtmlPageLoadTask task = new HtmlPageLoadTask(this, item, null, null, -1, innerItem, mainView, params);
					task.execute();
				} else {
					switch(item.layout) {
					case 0:
						ContentShowView view0 = new ContentShowView(this);
						view0.setLayoutParams(params);
						view0.init(this, item, htmlPageInfo);
						mainView.addView(view0);
						break;
					case 2:
						CommodityDetailPageView view1 = new CommodityDetailPageView(this);						
						view1.setLayoutParams(params);
						view1.init(this, item, htmlPageInfo);
						mainView.addView(view1);
						break;
					case 3:
						WeiboDetailPageView view2 = new WeiboDetailPageView(this);
						view2.setLayoutParams(params);
						view2.init(this, item, htmlPageInfo);
						mainView.addView(view2);
						break;
					case 301:
						PersonDetailPageView view3 = new PersonDetailPageView(this);
						view3.setLayoutParams(params);
						view3.init(this, item, htmlPageInfo);
						mainView.addView(view3);
						break;
					default:
						ContentShowView view = new ContentShowView(this);
						view.setLayoutParams(params);
						view.init(this, item, htmlPageInfo);
						mainView.addView(view);
					}
				}
				break;
			case 3:
				apiFormList = (ActionModelData)getIntent().getSerializableExtra("ApiFormShowList");
				// ShareType defaults to 0 when the extra is missing and is passed on to the view
				// or task as its channel.
				int channel = getIntent().getIntExtra("ShareType", 0);
				if (forExtends) {
					ApiFormLoadTask task = new ApiFormLoadTask(this, item, null, null, channel, -1, innerItem, mainView, params);
					task.execute();
				} else {
					ActionView view = new ActionView(this);
					view.setLayoutParams(params);
					view.init(this, item, apiFormList, channel);
					mainView.addView(view);
				}
				break;
			case 10:
				// Puts the saved username in place of the {0} placeholder, with an empty string
				// when none is saved; for example "a/{0}/b" with user1 becomes "a/user1/b". The
				// change is written into the item itself.
				if(item.url.indexOf("{0}")>=0)
				{
					SharedPreferences loginPrefs = getSharedPreferences("login", MODE_PRIVATE);
					String username = loginPrefs.getString("username", "");
					item.url = item.url.replace("{0}", username);
				}
				InnerWebView view1 = new InnerWebView(this);
				view1.setLayoutParams(params);
				view1.init(this, item);
				mainView.addView(view1);
				break;
			case 14:
				// Strips the prefix to get a package name, e.g. "&PackageID=com.example.app" gives
				// "com.example.app".
				String appid = item.packageParams.replace("&PackageID=", "");
				Intent launcherIntent = new Intent(Intent.ACTION_MAIN, null);
		        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        List<ResolveInfo> apps = getPackageManager().queryIntentActivities(launcherIntent, 0);
		        
		        String ClassName = "";
		        // Scans every launcher activity and keeps the first whose package matches, so an
		        // installed app is opened at its launcher entry.
		        for (int i=0; i < apps.size(); i+=1)
		        {
		        	ApiHelper.logDebug("CheckNewService", apps.get(i).activityInfo.packageName);
		        	if (apps.get(i).activityInfo.packageName.equals(appid))
		        	{
		        		ClassName = apps.get(i).activityInfo.name;
		        		break;
		        	}
		        }
				// With no matching launcher activity the item is shown as a content page instead.
				if (ClassName.equals(""))
				{
					ContentShowView view10 = new ContentShowView(this);
					view10.setLayoutParams(params);
					view10.init(this, item, htmlPageInfo);
					mainView.addView(view10);
				}
				else
				{
					Intent appIntent = new Intent();
					appIntent.setClassName(appid, ClassName);
					startActivity(appIntent);
				}
				break;
			case 15:
				Intent payIntent = new Intent(this, PaylistActivity.class);
				Bundle payExtras = new Bundle();
				payExtras.putSerializable("ActionItem", item);
				payIntent.putExtras(payExtras);
				startActivity(payIntent);
				break;
			case 100:
				// ACTION_DIAL only opens the dialer with the number filled in; it places no call.
				Uri phoneuri = Uri.parse("tel:"+item.url);  
				Intent dialIntent = new Intent(Intent.ACTION_DIAL, phoneuri);  
				startActivity(dialIntent);
				break;
			case 101:
			case 102:
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(item.url));
				startActivity(viewIntent);
				break;
			case 11:
				Intent viewerIntent = new Intent(this, ImageViewerActivity.class);
				startActivity(viewerIntent);
				break;
			case 103:
				Intent scanIntent = new Intent(this, CaptureActivity.class);
				Bundle scanExtras = new Bundle();
				scanExtras.putSerializable("ActionItem", item);
				scanIntent.putExtras(scanExtras);
				startActivity(scanIntent);
				break;
			case 104:
			case 105:
				// The dialog appears only when wxApi exists and reports the app missing; with a
				// null wxApi the share task still runs. The last task argument is true only for
				// type 105.
				if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
				{
					new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(getString(R.string.msg_share_installwx))
					.setNegativeButton(R.string.close, new NoopDialogListener(this))
					.show();
				}
				else
				{
					WeixinShareTask share = new WeixinShareTask(item.imageUrl, item.url, item.description, item.title, item.type == 105);
					share.execute();
				}
				break;
			}
		}
	}
	
	// 根据传入的标题和列表填充上下文信息菜单
	public final void setTitleAndList(String title, ArrayList arrayList) {
        if (title != null) {
        	titleView.setText(Html.fromHtml(title));
        }
 
        menuBar.setlistAdapter(this, arrayList, null);
	}
	
	// 根据传入的列表信息填充上下文信息菜单
	public final void showListInfo(ListInfo info) {
    	titleView.setText(Html.fromHtml(info.title));
		menuBar.setlistAdapter(this, info.menuItems, null);
	}
	
	// 根据传入的HtmlPage信息填充上下文信息菜单
	public final void showHtmlInfo(HtmlPageInfo info) {
    	titleView.setText(Html.fromHtml(info.title));
		menuBar.setlistAdapter(this, info.menuItems, null);
	}
    
    // 用户子任务添加监听器，用于保存当前Activity的状态
	private ArgumentsSaver saveStateListener;
	public final void setSaveStateListener(ArgumentsSaver listener) {
		this.saveStateListener = listener;
	}
	
	// 保存当前Activity的状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The listener writes into the same bundle that super then fills with the view hierarchy
		// state.
		if (this.saveStateListener != null) {
			this.saveStateListener.saveArguments(outState);
		}
		super.onSaveInstanceState(outState);
	}
	
	// 用户子任务添加监听器，用于恢复当前Activity的状态
	private MapViewRestorer restoreStateListener;
	public final void setRestoreStateListener(MapViewRestorer listener) {
		this.restoreStateListener = listener;
	}
	
	// 恢复Activity的状态
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// The listener reads its values from the bundle before super restores the views.
		if (this.restoreStateListener != null) {
			this.restoreStateListener.restoreMapState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	// 用户子任务添加监听器，用于暂停地图服务
	private MapViewPauser pauseListener;
	public final void setPauseListener(MapViewPauser listener) {
		this.pauseListener = listener;
	}
	
	// 设置统计营运分析的标识
	@Override
	protected void onPause() {        
		super.onPause();      
		// Runs after super.onPause. The AnalyticsType string chooses the tracker: "1" ends a
		// NdAnalytics session, "2" uses ApiHelper, and any other value tracks nothing; onResume
		// mirrors this.
		if (this.pauseListener != null) {
			this.pauseListener.pauseMap();
		}
		
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if(getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackActivityPause(this);
		}
	}
	
	// 用户子任务添加监听器，用于Activity恢复时的相关处理
	private ActionTask resumeListener;
	public final void setResumeListener(ActionTask listener) {
		this.resumeListener = listener;
	}
	
	// 增加统计营运分析的标识
	@Override
	protected void onResume() {        
		super.onResume();      
		// Runs on every resume, including the first one right after onCreate.
		if (this.resumeListener != null) {
			this.resumeListener.execute();
		}
		if (getString(R.string.AnalyticsType).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if(getString(R.string.AnalyticsType).equals("2")) {
			ApiHelper.trackActivityResume(this);
		}

	}
	
	// 用户子任务添加监听器，用于停止摇一摇服务
	private DestroyCallback stopListener;
	public final void setStopListener(DestroyCallback listener) {
		this.stopListener = listener;
	}
	
	// 停止摇一摇服务
	@Override
	protected void onStop() {
		super.onStop();
		// Uses the same callback type as the destroy listener but a separate slot, so the two are
		// set independently.
		if (this.stopListener != null) {
			this.stopListener.destroy();
		}
	}
	
	@Override
    protected void onStart() {
        super.onStart();
    }
	
	// 用户子任务添加监听器，用于Destroy时的相关处理
	private DestroyCallback destroyListener;
	public final void setDestroyListener(DestroyCallback listener) {
		this.destroyListener = listener;
	}
	
	// Activity完成时调用
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.destroyListener != null) {
			this.destroyListener.destroy();
		}
	}
	
	// 用户子任务添加监听器，用于OptionsMenu的相关处理
	private ContentMenuHandler optionsMenuListener;
	public final void setOptionsMenuListener(ContentMenuHandler listener) {
		this.optionsMenuListener = listener;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// The listener may change the menu before super returns its result.
		if (optionsMenuListener != null) {
			optionsMenuListener.updateMenu(menu);
		}
		
		return super.onCreateOptionsMenu(menu);
	}
	
	// 用户子任务添加监听器，用于刷新的相关处理
	private GridClearCallback refreshListener;
	public final void setRefreshListener(GridClearCallback listener) {
		this.refreshListener = listener;
	}
	
	private ActivityResultCallback activityResultListener;
	public final void setActivityResultListener(ActivityResultCallback listener) {
		this.activityResultListener = listener;
	}
	
	/**
	 * Only request code 60234 is handled here: result 1 finishes, 2 asks the refresh listener to
	 * clear, 6 passes result 2 to this activity's caller and finishes, 7 and 8 bring up main, and
	 * other results do nothing. The activity result listener then gets every result, whatever the
	 * request code.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
        case 60234:
        	switch(resultCode) {
        	case 1:
        		finish();
        	    break;
        	case 2:
        	    if (refreshListener != null) {
					refreshListener.onClear();
				}
        		break;
        	case 6:
        		setResult(2);
        		finish();
        		break;
        	case 7:
        		Intent intent = new Intent(this, main.class);
        		// setFlags replaces any flags before SINGLE_TOP is added; case 8 below sets only
        		// CLEAR_TOP and adds the RELOAD extra.
        		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    			this.startActivity(intent);
        		break;
        	case 8:
        		Intent intent1 = new Intent(this, main.class);
        		intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		intent1.putExtra("RELOAD", true);
    			this.startActivity(intent1);
        		break;
        	}
        	break;
		}
		
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
    }
	
	// 刷新当前菜单条的内容
	public final void refreshMenu() {
		this.menuBar.refresh();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		// Only the first back press of a held key is checked; any shifted main layer consumes the
		// key. When shifted right, ProgressTask animates the menu closed using its width and step
		// -30; when shifted left the key is consumed with no movement.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			LayoutParams lp = (LayoutParams)mainLayout.getLayoutParams();
			
			if(lp.leftMargin != 0)
			{
				if(lp.leftMargin > 0)
				{
					ProgressTask task = new ProgressTask(this);
					task.execute(leftLayout.getLayoutParams().width, -30);
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event); 
	}
	
	/**
	 * Created during field setup, before onCreate, on the thread that builds the activity, so
	 * onCreate's delayed post runs on the UI thread.
	 */
	private Handler handler = new Handler();
	
	/**
	 * Moves both layers by the same offset: the main layer's left margin grows while its right
	 * margin shrinks, keeping its width, and the menu follows so its right edge stays on the main
	 * layer's left edge. With a 200-pixel menu, closed at 0 and -200, slideMenu(50) gives 50 and
	 * -150.
	 */
	private void slideMenu(int offSet)
	{
		LayoutParams lp = (LayoutParams)mainLayout.getLayoutParams();
		
		lp.leftMargin += offSet;
		lp.rightMargin -= offSet;
		mainLayout.setLayoutParams(lp);
		//主要内容与左侧内容的偏移量相同
		LayoutParams lp0 = (LayoutParams)leftLayout.getLayoutParams();
		lp0.leftMargin += offSet;
		leftLayout.setLayoutParams(lp0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// On release after a drag with the layer shifted right, a layer moved the whole menu width
		// is animated the rest of the way and the activity finishes; otherwise it is animated back
		// by its current margin. With a 200-pixel menu, margin 120 gives execute(120, -30); margin
		// 200 gives execute(0, 30) and finish. Every event still goes to the gesture detector.
		touchedView = v;
		
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			if (dragging && !scrollLocked)
			{
				LayoutParams lp = (LayoutParams)mainLayout.getLayoutParams();
				if (lp.leftMargin > 0 && !scrollLocked)
				{
					if (Math.abs(lp.leftMargin) >= leftLayout.getLayoutParams().width)
					{
						new ProgressTask(this).execute(leftLayout.getLayoutParams().width - Math.abs(lp.leftMargin), 30);
						this.finish();
					}
					else
					{
						ProgressTask task = new ProgressTask(this);
						task.execute(Math.abs(lp.leftMargin), -30);
					}
				}
			}
		}
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		dragging = false;
		dragOffset = 0;
		dragDirection = 0;
		
		LayoutParams lp = (LayoutParams)mainLayout.getLayoutParams();
		if(lp.leftMargin > 0)
		{
			dragDirection = 1;
		}
		else if(lp.leftMargin < 0)
		{
			dragDirection = -1;
		}

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings move nothing; the release handling in onTouch settles the layers.
		return false;
	}




	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// distanceX is the previous x minus the current x, so it is positive when the finger moves
		// left. Moving left closes by at most the current right shift; moving right opens by at
		// most the menu width left over. With a 200-pixel menu at margin 150, a finger moving
		// right 80 is clamped to 50, reaching 200; a finger moving left 30 gives 120. At margin 0,
		// moving left is clamped to 0 and nothing moves.
		if(!scrollLocked)
		{
			dragging = true;
			LayoutParams lp1 = (LayoutParams)mainLayout.getLayoutParams();
			LayoutParams lp0 = (LayoutParams)leftLayout.getLayoutParams();
			
			//滑动超过菜单宽度时不响应
			if(Math.abs(distanceX) <= lp0.width)
			{
				dragOffset = (int)distanceX;
				if(dragOffset > 0)
				{
					//菜单展开时才允许收回
					int topOff = 0;
					if(lp1.leftMargin > 0)
					{
						topOff = lp1.leftMargin;
					}
					
					if(dragOffset >= topOff)
					{
						
						dragOffset = topOff;
					}
					
				}
				else if(dragOffset < 0)
				{
					int topOff = 0;
					if(lp1.leftMargin >= 0)
					{
						// A gesture that began with the layer shifted left is dropped once the
						// margin is 0 or more.
						if(dragDirection < 0)
							return false;
						topOff = lp0.width - Math.abs(lp1.leftMargin);
					}
					
					if(dragOffset <= -topOff)
					{
						dragOffset = -topOff;
					}
				}
				
				if(dragOffset != 0)
					slideMenu(-dragOffset);
			}
		}

		// Always false, so the scroll itself is not reported as handled.
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Returns true so the tap counts as handled.
		View v = touchedView;
		RelativeLayout layout = mainLayout;
		return true;
	}
}
