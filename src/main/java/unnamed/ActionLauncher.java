package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

/**
 * Opens the screen for an action, reports a failed status, and shares a text.
 */
public final class ActionLauncher {
	/**
	 * A module page (moduleId > 0), a list (type 1), a content page (type 2) and a form (type 3)
	 * are loaded by their task first, which then starts BaseActivity with the loaded data. Any
	 * other type goes to BaseActivity as it is, whose showChannel deals with it. An innerItem
	 * with sub-tabs makes BaseActivity show them, with this item as the first tab. From an
	 * Activity the screen is started for a result (request 60234), so the results BaseActivity
	 * passes back reach the caller.
	 */
	public static void launch(Context context, ActionItem item, InnerItem innerItem) {
		if (item == null) {
			return;
		}
		int mode = context instanceof Activity ? 1 : 0;
		if (item.moduleId > 0) {
			new ModulePageLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
		} else if (item.type == 1) {
			new ListLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
		} else if (item.type == 2) {
			new HtmlPageLoadTask(context, item, null, "", mode, innerItem, null, null).execute();
		} else if (item.type == 3) {
			new ApiFormLoadTask(context, item, null, "", 0, mode, innerItem, null, null).execute();
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra("ActionItem", item);
			intent.putExtra("InnerItem", innerItem);
			if (item.keepHistory == false) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			}
			if (mode == 1) {
				((Activity) context).startActivityForResult(intent, 60234);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Shows the server's message. When the status offers actions, the message is the title of a
	 * list of them with a close entry last; picking an action opens it.
	 */
	public static void showFailure(Activity activity, String message, ActionResult status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32);
		if (status.actions != null && status.actions.size() > 0) {
			CharSequence[] choices = new CharSequence[status.actions.size() + 1];
			for (int i = 0; i < status.actions.size(); i++) {
				choices[i] = ((ActionItem) status.actions.get(i)).title;
			}
			choices[status.actions.size()] = activity.getString(R.string.close);
			builder.setTitle(message).setItems(choices, new FailureActionListener(activity, status));
		} else {
			builder.setTitle(R.string.prompt).setMessage(message).setNegativeButton(R.string.close, null);
		}
		builder.show();
	}

	// content is the text shared and message its subject.
	public static void share(Activity activity, String message, String content) {
		new ShareTask(activity).execute(content, message);
	}
}
