/*
 * Background task that fetches an action's form result and then either opens it in a new
 * BaseActivity or adds an ActionView for it to a given container. The constructor shows a
 * cancelable spinner at once. doInBackground calls loadForm, which stores the result or the
 * exception in fields. onPostExecute then reads those fields on the UI thread to choose between
 * success, server failure and error. The mode value chooses between launching and embedding.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.LayoutRelative;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ApiFormLoadTask extends AsyncTask {
    private Context context = null;
    private ActionItem item = null;
    private Intent intent = null;
    private ProgressDialog progressDialog = null;
    /**
     * Below zero embeds the view in container; 0 starts the activity; 1 starts it for a result;
     * any higher value builds the intent but starts nothing.
     */
    private int mode = -1;
    private InnerItem innerItem = null;
    private LayoutRelative container = null;
    private LayoutParams layoutParams = null;
    private ActionModelData result = null;
    /**
     * Passed on unchanged to the launched activity or to the ActionView.
     */
    private int shareType = 0;
    /**
     * Appended to the item's action parameter for this request only; the intent still carries the
     * bare actionParam.
     */
    private String suffix = "";
    private Exception error = null;

    public ApiFormLoadTask(Context ctx, ActionItem item, Intent intent, String suffix,
            int shareType, int mode, InnerItem innerItem, LayoutRelative container,
            LayoutParams params) {
        this.context = ctx;
        this.item = item;
        this.intent = null;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        this.shareType = shareType;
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
        return loadForm();
    }

    private ActionModelData loadForm() {
        try {
            result = ApiHelper.fetchActionResult(context, item.zid, item.actionId, item.sourceId, item.actionParam
                    + suffix, item, false, null);
        } catch (Exception e) {
            e.printStackTrace();
            // On an exception the result stays null; onPostExecute shows the error and dismisses
            // the dialog.
            error = e;
            progressDialog.dismiss();
        }
        return result;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Branch order matters: a successful status wins. Next, any returned status is shown as a
        // failure with its message. Only when no result came back at all is the stored exception
        // shown as a toast.
        if (this.result != null && this.result.status.success) {
            if (mode >= 0) {
                intent = new Intent(context, BaseActivity.class);
                intent.putExtra("ApiFormShowList", this.result);
                intent.putExtra("ActionItem", item);
                intent.putExtra("ZID", item.zid);
                intent.putExtra("ActionID", item.actionId);
                intent.putExtra("SourceID", item.sourceId);
                intent.putExtra("ActionParam", item.actionParam);
                intent.putExtra("InnerItem", innerItem);
                intent.putExtra("ShareType", shareType);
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
                ActionView av = new ActionView(context);
                av.setLayoutParams(layoutParams);
                av.init((BaseActivity) context, item, this.result, shareType);
                container.addView(av);
            }
        } else if (this.result != null) {
            ActionLauncher.showFailure((Activity) context, this.result.status.message, this.result.status);
        } else if (error != null) {
            Toast.makeText(context, context.getString(R.string.wrong) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
        }

        // Dismissed on every outcome, including after loadForm has already dismissed it on an
        // exception.
        progressDialog.dismiss();

        super.onPostExecute(result);
    }

}
