/*
 * Background task that fetches a list for an action item, with a keyword, and then opens it in a
 * new BaseActivity or adds a list view chosen by the item's layout to a container. The constructor
 * shows a cancelable spinner, loadList fills listInfo or error off the UI thread, and
 * onPostExecute decides from those fields. Unlike the page and module tasks, success here also
 * needs at least one entry.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;
import android.widget.RelativeLayout.LayoutParams;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.LayoutRelative;
import com.brilevio.baoyou.client1893141.view.CListFullView;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;
import com.brilevio.baoyou.client1893141.view.CListGridView;
import com.brilevio.baoyou.client1893141.view.CListMapView;
import com.brilevio.baoyou.client1893141.view.CListView;
import com.brilevio.baoyou.client1893141.view.CShakeView;

//列表操作
public final class ListLoadTask extends AsyncTask
{
	private Context context = null;
	private ActionItem item = null;
	private Intent intent = null;
	private ProgressDialog progressDialog = null;
	/**
	 * Below zero embeds a view in container; 0 starts BaseActivity; 1 starts it for a result; any
	 * higher value builds the intent but starts nothing.
	 */
	private int mode = -1;
	private InnerItem innerItem = null;
	private LayoutRelative container = null;
	private LayoutParams layoutParams = null;
	private ListInfo listInfo = null;
	private Exception error = null;
	/**
	 * Passed to fetchList along with the item; the launched activity does not receive it.
	 */
	private String keyword = "";

	public ListLoadTask(Context ctx, ActionItem item, Intent intent,
			String keyword, int mode, InnerItem innerItem,
			LayoutRelative container, LayoutParams params) {
		this.context = ctx;
		this.item = item;
		this.intent = null;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = params;
		this.keyword = keyword;

		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(ctx.getString(R.string.loadingstring1));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
		
	}
	@Override
	protected final Object doInBackground(Object... args0) {
		return loadList();
	}
	
	private ListInfo loadList(){
		try {
			// An exception leaves listInfo null; onPostExecute shows it in a toast.
			listInfo = ApiHelper.fetchList(context, item, keyword, 1, 0, false);
		} catch (Exception e) {
			e.printStackTrace();
			error = e;
			progressDialog.dismiss();
		}
		return listInfo;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// A successful response with zero entries fails this test. Since listInfo is not null, it
		// is then shown through showFailure with its status message rather than opened.
		if ((listInfo != null) && (listInfo.status.success) &&(listInfo.entries.size()> 0)) {
			if (mode >= 0) {
				// 启动列表Activity
				intent = new Intent(context, BaseActivity.class);
				intent.putExtra("ListInfo", listInfo);
				intent.putExtra("ActionItem", item);
				intent.putExtra("ZID", item.zid);
				intent.putExtra("ActionID", item.actionId);
				intent.putExtra("SourceID", item.sourceId);
				intent.putExtra("ActionParam", item.actionParam);
				intent.putExtra("InnerItem", innerItem);

				// Without keepHistory, the launched list is left off the back stack.
				if (item.keepHistory == false) {
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}

				if (mode == 0) {
					context.startActivity(intent);
				} else if (mode == 1) {
					((Activity) context).startActivityForResult(intent, 60234);
				}
			} else {
				
				// Reached only for mode < 0. layout picks which view is bound and added to
				// container.
				switch (item.layout) {
				case 1: {
					CListGridView clv = new CListGridView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 2: {
					CListGalleryView clv = new CListGalleryView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 3: {
					CListGridImgTxtView clv = new CListGridImgTxtView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 4: {
					CListFullView clv = new CListFullView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 5: {
					CListView clv = new CListView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 6: {
					CListView clv = new CListView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				case 10: {
					// The map view is used only when the showMap string resource is exactly "1";
					// otherwise layout 10 falls back to the plain list view. The map view's init
					// takes the list but no item.
					if(context.getString(R.string.showMap).equals("1")) {
						CListMapView clv = new CListMapView(context);
						clv.setLayoutParams(layoutParams);
						clv.init((BaseActivity) context, listInfo);
						container.addView(clv);
					}else {
						CListView clv = new CListView(context);
						clv.setLayoutParams(layoutParams);
						clv.init((BaseActivity) context, item, listInfo);
						container.addView(clv);
					}
				}
					break;
				// These four layouts all embed the shake view, which is given the item alone and
				// not the fetched list, even though the fetch and its non-empty check still ran.
				case 11:
				case 12:
				case 18:
				case 19:{
					CShakeView clv = new CShakeView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item);
					container.addView(clv);
				}
					break;
				// Layouts 5 and 6, and any unlisted value including 0, get the plain CListView.
				default: {
					CListView clv = new CListView(context);
					clv.setLayoutParams(layoutParams);
					clv.init((BaseActivity) context, item, listInfo);
					container.addView(clv);
				}
					break;
				}
			}
		} else if (listInfo != null) {
			ActionLauncher.showFailure((Activity) context,
					listInfo.status.message, this.listInfo.status);
		} else if (error != null) {
			Toast.makeText(context, context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
		}

		// Dismissed on every outcome, including after loadList has already dismissed it on an
		// exception.
		progressDialog.dismiss();

		super.onPostExecute(result);
	}
}
