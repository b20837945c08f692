/*
 * When the send button is clicked, sends the first action of the model data with the view's
 * activity and the extras from the view's current state.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class ActionSendClickListener implements View.OnClickListener {
   private ActionView view;
   private ActionModelData data;

   public ActionSendClickListener(ActionView view, ActionModelData data) {
      this.view = view;
      this.data = data;
   }

   @Override
   public final void onClick(View clicked) {
      // Only element 0 is used, so an empty action list makes get(0) throw
      // IndexOutOfBoundsException.
      ActionView.sendAction(this.view, ActionView.getActivity(this.view), (ActionItem)this.data.actions.get(0), ActionView.getState(this.view).extras);
   }
}
