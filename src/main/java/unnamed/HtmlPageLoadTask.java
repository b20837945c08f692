/*
 * Runs in three steps. The constructor shows a cancelable loading spinner, doInBackground fetches
 * the page into the htmlPage field or records the exception in error, and onPostExecute reads
 * those two fields on the UI thread. Success needs both a page and a successful result status. A
 * page with a failed status goes to the shared failure display, and only a missing page with a
 * stored exception becomes a toast. The layout code is read twice, once to shape the request and
 * once to choose the embedded view, so both switches must be updated together.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.Toast;
import android.widget.RelativeLayout.LayoutParams;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.LayoutRelative;
import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;
import com.brilevio.baoyou.client1893141.view.ContentShowView;
import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

/**
 * Loads page content with a request chosen by item.layout. It then shows the page in
 * BaseActivity (mode >= 0) or adds a view matched to layout to container (mode < 0).
 */
public final class HtmlPageLoadTask extends AsyncTask {
    private Context context = null;
    private ActionItem item = null;
    private Intent intent = null;
    private ProgressDialog progressDialog = null;
    /**
     * Below zero embeds the page in container; 0 starts BaseActivity; 1 starts it for a result;
     * any higher value builds the intent but starts nothing.
     */
    private int mode = -1;
    private InnerItem innerItem = null;
    private LayoutRelative container = null;
    private LayoutParams layoutParams = null;
    private HtmlPageInfo htmlPage = null;
    private Exception error = null;
    /**
     * Appended to item.actionParam for the request only; the launched activity still gets the bare
     * actionParam.
     */
    private String suffix = "";

    public HtmlPageLoadTask(Context ctx, ActionItem item, Intent intent, String suffix, int mode,
            InnerItem innerItem, LayoutRelative container, LayoutParams params) {
        this.context = ctx;
        this.item = item;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        this.suffix = suffix;

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(ctx.getString(R.string.loadingstring1));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadHtmlPage();
    }

    private HtmlPageInfo loadHtmlPage() {
        try {
            // Java matches the listed cases before falling to default, wherever default is
            // written. So layouts 2, 3 and 301 take their own requests, and every other layout, 0
            // and 1 included, takes the default one.
            switch (item.layout) {
                default: {
                    // The content width is the screen width less 40 pixels, so a 720-pixel screen
                    // asks for 680.
                    DisplayMetrics dm = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int width = dm.widthPixels;
                    width -= 40;
                    // Only a screen exactly 40 pixels wide reaches 0 here, which becomes 280;
                    // every other width passes through unchanged.
                    if (width == 0)
                        width = 280;

                    // Reads the "NoOptimize" integer from the private "htmlshow" preferences, 0
                    // when unset, and passes it as the view mode of this request only.
                    int viewMode = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE)
                            .getInt("NoOptimize", 0);

                    htmlPage = ApiHelper.fetchShowContent(context, item.zid, item.actionId, item.sourceId, item.actionParam
                            + suffix, 1, viewMode, "", "", width, item, false);
                }
                    break;
                // Layout 2 uses the same fetch as the default but with no source ID, view mode 0,
                // a fixed width of 200 and the final flag set to true.
                case 2:
                    htmlPage = ApiHelper.fetchShowContent(context, item.zid, item.actionId, "", item.actionParam
                            + suffix, 1, 0, "", "", 200, item, true);
                    break;
                // Layouts 3 and 301 send identical requests through the default-content fetch,
                // with the same fixed values as layout 2.
                case 3: {
                    htmlPage = ApiHelper.fetchShowContentDefault(context, item.zid, item.actionId,
                            "", item.actionParam + suffix, 1, 0, "", "", 200, item, true);
                    break;
                }
                case 301: {
                    htmlPage = ApiHelper.fetchShowContentDefault(context, item.zid, item.actionId, "",
                            item.actionParam + suffix, 1, 0, "", "", 200, item, true);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // An exception leaves htmlPage null; onPostExecute shows it in a toast.
            error = e;
            progressDialog.dismiss();
        }

        return htmlPage;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // The null check comes first, so result.success is never read on a missing page.
        if ((htmlPage != null) && (htmlPage.result.success)) {
            if (mode >= 0) {
                // 启动内容页Activity
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("HtmlPageInfo", htmlPage);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                intent.putExtra("InnerItem", innerItem);

                // Without keepHistory, the launched screen is left off the back stack.
                if (item.keepHistory == false) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                // This switch picks the embedded view: 2 gives the commodity view, 3 the weibo
                // view and 301 the person view. Every other layout, listed or not, gives
                // ContentShowView. Each view receives the same layout params, item and page before
                // it is added.
                switch (item.layout) {
                    case 0: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                    case 1: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                    case 2: {
                        CommodityDetailPageView cdpv = new CommodityDetailPageView(context);
                        cdpv.setLayoutParams(layoutParams);
                        cdpv.init((BaseActivity) context, item, htmlPage);
                        container.addView(cdpv);
                    }
                        break;
                    case 4: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                    case 5: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                    case 3: {
                        WeiboDetailPageView cdpv = new WeiboDetailPageView(context);
                        cdpv.setLayoutParams(layoutParams);
                        cdpv.init((BaseActivity) context, item, htmlPage);
                        container.addView(cdpv);
                    }
                        break;
                    case 6: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                    case 301: {
                        PersonDetailPageView cdpv = new PersonDetailPageView(context);
                        cdpv.setLayoutParams(layoutParams);
                        cdpv.init((BaseActivity) context, item, htmlPage);
                        container.addView(cdpv);
                    }
                        break;
                    default: {
                        ContentShowView csv = new ContentShowView(context);
                        csv.setLayoutParams(layoutParams);
                        csv.init((BaseActivity) context, item, htmlPage);
                        container.addView(csv);
                    }
                        break;
                }
            }
        } else if (htmlPage != null) {
            ActionLauncher.showFailure((Activity) context, htmlPage.result.message,
                    this.htmlPage.result);
        } else if (error != null) {
            Toast.makeText(context, context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Runs on every outcome, including after loadHtmlPage has already dismissed it on an
        // exception.
        progressDialog.dismiss();

        super.onPostExecute(result);
    }

}
