/*
 * Three-step load. The constructor shows a cancelable spinner, and loadModulePage fetches the
 * dynamic page for item.moduleId off the UI thread into modulePage or records the exception.
 * onPostExecute then reads those fields to launch, embed, report a failed status or toast the
 * error. Unlike the list and page tasks, the request uses only the module ID and the suffixed
 * action parameter, and the embedded form is always a single ModulePageView.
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
import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * Loads a module page by item.moduleId and shows it in BaseActivity (mode >= 0) or as a
 * ModulePageView in container (mode < 0).
 */
public final class ModulePageLoadTask extends AsyncTask {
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
    private ModulePage modulePage = null;
    private Exception error = null;
    /**
     * Appended to item.actionParam for the request only; the intent carries the bare actionParam.
     */
    private String suffix = "";

    public ModulePageLoadTask(Context ctx, ActionItem item, Intent intent, String suffix,
            int mode, InnerItem innerItem, LayoutRelative container, LayoutParams params) {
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
        return loadModulePage();
    }

    private ModulePage loadModulePage() {
        try {
            // The module ID alone selects the page. zid, actionId and sourceId are not sent here,
            // but they are still copied into the intent on success.
            modulePage = ApiHelper.fetchDynaPage(context, item.moduleId, item.actionParam + suffix);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception leaves modulePage null; onPostExecute shows it in a toast.
            error = e;
            progressDialog.dismiss();
        }

        return modulePage;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A page whose status is not successful goes to showFailure; only when no page came back
        // is the stored exception shown as a toast.
        if ((modulePage != null) && (modulePage.status.success)) {
            if (mode >= 0) {
                // 启动模块页Activity
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("ModulePage", modulePage);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                intent.putExtra("InnerItem", innerItem);

                // Without keepHistory, the launched page is left off the back stack.
                if (item.keepHistory == false) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                }

                if (mode == 0) {
                    context.startActivity(intent);
                } else if (mode == 1) {
                    ((Activity) context).startActivityForResult(intent, 60234);
                }
            } else {
                ModulePageView mpv = new ModulePageView(context);
                mpv.setLayoutParams(layoutParams);
                mpv.init((BaseActivity) context, item, modulePage);
                container.addView(mpv);
            }
        } else if (modulePage != null) {
            ActionLauncher.showFailure((Activity) context, modulePage.status.message, modulePage.status);
        } else if (error != null) {
            Toast.makeText(context, context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Dismissed on every outcome, including after loadModulePage has already dismissed it on
        // an exception.
        progressDialog.dismiss();

        super.onPostExecute(result);
    }

}
