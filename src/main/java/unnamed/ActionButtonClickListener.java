/*
 * Forwards a click on one of the action view's bottom buttons to ActionView.runAction, along with
 * the clicked view's context, the button's action and the groups list given at construction.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ActionViewBuilder builder;
	private ActionItem action;
	private ArrayList l;

	ActionButtonClickListener(ActionViewBuilder builder, ActionItem action, ArrayList l) {
		this.builder = builder;
		this.action = action;
		this.l = l;
	}

	@Override
	public final void onClick(View v) {
		ActionView.runAction(this.builder.view,v.getContext(),this.action,this.l);
	}
}
