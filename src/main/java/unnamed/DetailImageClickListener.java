/*
 * Opens ImageViewDialogActivity when a group's image is clicked, starting it from the action
 * view's activity with the group's sourceId under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.ImageViewDialogActivity;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class DetailImageClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionGroup group;

	public DetailImageClickListener(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}

	@Override
	public final void onClick(android.view.View v) {
		Intent myIntent = new Intent(ActionView.getActivity(this.view),ImageViewDialogActivity.class);
		myIntent.putExtra("SourceID", this.group.sourceId);
		ActionView.getActivity(this.view).startActivity(myIntent);
	}
}
