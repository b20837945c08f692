/*
 * Builds the action view's widgets from its loaded state. Mode 0 adds one view per group plus a
 * row of buttons; any other mode adds a single action view. It then sets the activity title.
 * Marking the view loaded before the pending-result check lets a result that arrived during
 * loading be replayed here once.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

import java.util.ArrayList;

/**
 * Process the action descriptions and draw them to screen.
 */
public final class ActionViewBuilder implements Runnable {
	final ActionView view;
	
	public ActionViewBuilder(ActionView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (ActionView.getState(this.view).mode == 0) {
			int count = ActionView.getState(this.view).groups.size();

			for (int i = 0; i < count; i++) {
				try {
					// An exception while adding a group is ignored, so a bad group skips only its
					// own view and later groups still get their index i.
					ActionView.addGroupView(view, ActionView.getContainer(this.view), (ActionGroup) ActionView.getState(view).groups.get(i), i);
				} catch (Exception ex) {

				}
			}

			ActionView.prepareLayout(view);
			
			LinearLayout btnLayout = new LinearLayout(ActionView.getActivity(this.view));
			
			btnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));
			btnLayout.setOrientation(LinearLayout.HORIZONTAL);
			btnLayout.setGravity(Gravity.TOP | Gravity.RIGHT);
			
			if(null != ActionView.getState(this.view).buttons && ActionView.getState(this.view).buttons.size() > 0){
				for(int i=0;i<ActionView.getState(this.view).buttons.size();i++)
				{
					Button btn = new Button(ActionView.getActivity(this.view));
					btn.setBackgroundResource(R.drawable.detail_button);
					btn.setTextColor(this.view.getResources().getColor(R.color.btncolor));					
					btn.setText(((ActionItem) ActionView.getState(this.view).buttons.get(i)).title);
					
					final ActionItem action = (ActionItem) ActionView.getState(this.view).buttons.get(i);	
					// Every button's listener holds this same groups list, the one whose group
					// views were just added.
					final ArrayList g = ActionView.getState(this.view).groups;
					
					btn.setOnClickListener(new ActionButtonClickListener(this, action,g));
					
			        btnLayout.addView(btn,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
			        
			        // The button row is removed and re-added after each button, so it ends up
			        // attached once, as the container's last child. Removing it before its first
			        // add changes nothing.
			        ActionView.getContainer(this.view).removeView(btnLayout);
			        ActionView.getContainer(this.view).addView(btnLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT ));			        
				}			
			}
		
		} else {
			// Any non-zero mode passes the whole state to addActionView, and no groups or buttons
			// are built.
			ActionView.addActionView(this.view, ActionView.getContainer(this.view), ActionView.getState(this.view));
		}
		
		// Set the activity title
		ActionView.getActivity(this.view).setTitleAndList(ActionView.getState(this.view).title, null);

		// if app reloaded, we need to recall onActivityResult if we had any pending results
		ActionView.setLoaded(this.view, true);
        // ActivityResultListener stores this data when a result arrives before loading ends. The
        // flag is cleared after the replay so the result runs only once.
        if (ActionView.hasPendingResult(this.view)) {
        	this.view.handleActivityResult(ActionView.getRequestCode(this.view), ActionView.getResultCode(this.view), ActionView.getResultData(this.view));
        	ActionView.setPendingResult(this.view, false);
        }
	}
}
