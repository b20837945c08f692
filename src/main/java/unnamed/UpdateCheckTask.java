/*
 * OptionUpdateClickListener builds this task. It calls "/utility/Update" and turns the resulting
 * UpdateInfo into one of three runnables for OptionListActivity's handler. The success text
 * combines the current version resource with the new version and the description.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.OptionListActivity;
import com.brilevio.baoyou.client1893141.R;

/**
 * Fetches update information off the UI thread. It then posts an update dialog, a failure notice
 * or an error to the activity's handler.
 */
final class UpdateCheckTask implements Runnable{
	UpdateCheckTask(OptionUpdateClickListener owner) {
    	this.owner = owner;
    } 
	public final void run() {
         try {		 
           OptionListActivity activity = owner.adapter.activity;
           String targetURL = AppConfig.getApiUrl(activity, "");
           // substring(1) drops the first character of the common parameters because "?" already
           // precedes them; for example, "&a=1" makes the URL end in "?a=1".
           String countURL = (new StringBuilder(String.valueOf(targetURL))).append("/utility/Update.").append(AppConfig.format).append("?").append(AppConfig.buildCommonParams(activity).substring(1)).toString();
           UpdateInfo setting = new UpdateInfo(ActionRequester.request(activity, countURL, 0, true, true));
           if (setting.result.success) {
                 // Example layout: "<current label>：<shown version>\n<new
                 // label>：<newVersion>\n<info label>：<description>", with labels from string
                 // resources and full-width colons.
                 String message = owner.adapter.activity.getString(R.string.currentversion) + "：" + owner.adapter.activity.getString(R.string.softversionshow) + "\n" + owner.adapter.activity.getString(R.string.newversion) + "：" + setting.newVersion + "\n" + owner.adapter.activity.getString(R.string.updateinfo) + "：" + setting.description;
                 String updateUrl = setting.downloadUrl;
                 // Only the message and the download URL are passed to the UI thread, where
                 // UpdateDialogRunnable builds the dialog.
                 owner.adapter.activity.handler.post(new UpdateDialogRunnable(this, message, updateUrl));
           } else {
        	 owner.adapter.activity.handler.post(new UpdateFailedRunnable(this, setting));  
           }
         } catch (Exception exception) {
          // Any exception, including one from building the URL or parsing the reply, reaches the
          // UI thread as UpdateErrorRunnable.
          owner.adapter.activity.handler.post(new UpdateErrorRunnable(this, exception));
         }
    }
    final OptionUpdateClickListener owner;
}
