/*
 * Refills a dependent spinner when another spinner's selection changes. The option picked in the
 * second field is sent, along with the first field's catalog id, in a Catalog request. The
 * returned options then replace the first field's list and adapter. The request runs on a new
 * thread, and each widget or toast update is posted to the host layout. Failures show either the
 * server message or the exception message as a toast.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

import java.util.ArrayList;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final ActionView view;
	
	private ActionField firstField;
	private ActionField secondField;

	public ItemSelectedListener(ActionView view, ActionField firstField, ActionField secondField) {
		this.view = view;

		this.firstField = firstField;
		this.secondField = secondField;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// The request runs off the UI thread; the first field is refilled back on it.
		new Thread(() -> {
			try {
				BaseActivity activity = ActionView.getActivity(this.view);

				int zid = ActionView.getAction(this.view).zid;
				int actionID = ActionView.getAction(this.view).actionId;			
				String cataLogID = this.firstField.descriptor.catalogId;
				// position indexes the second field's options, so that list must be in the same
				// order as the spinner that fired the event.
				String cataValue = ((ItemOption) this.secondField.options.get(position)).value;
			
				String sourceID = ActionView.getAction(this.view).sourceId;

				String extraParams = ActionView.getAction(this.view).actionParam;
			
		
				//更新可选列表
				ActionItem action = ActionView.getAction(this.view);
			
				// Build the actual action URL
				String url = AppConfig.getApiUrl(activity, action.serverUrl)
						+ "/action/Catalog." + AppConfig.format +
						"?ActionID=" + actionID
						+ "&ZID=" + zid
						+ "&CataLogID=" + cataLogID					
						+ AppConfig.buildCommonParams(activity);
			
			
				// SourceID, CataValue and the action parameter are appended only when non-null.
				// The action parameter is appended as it is, with no separator added.
				if(null != sourceID){
					url = url + "&SourceID=" + sourceID;
				}
				if(null != cataValue){
					url = url + "&CataValue=" + cataValue;
				}
				if(null != extraParams){
					url = url + extraParams;
				}
			
				// The action's cacheTime is passed through, and caching is requested only when
				// cacheTime is zero or more.
				String content = ActionRequester.request(activity, url, action.cacheTime, action.cacheTime >= 0, false);
				OptionsResult result = new OptionsResult(content);			
			
				if(!result.result.success){
					this.view.hostLayout.post(new MessageToastRunnable(this, result.result.message));
				}
				else{
					this.view.hostLayout.post(() -> {
						if(this.firstField.widget instanceof Spinner) {
							Spinner spinner = (Spinner) this.firstField.widget;
				
							int count = result.options.size();
					
							ArrayList firstFieldOptions = this.firstField.options;
					
							// The first field's own options list is cleared and refilled in place,
							// so a later spinner position indexes the new options.
							firstFieldOptions.clear();
					
							ArrayList l = new ArrayList();
					
							for (int i = 0; i < count; i++) {							
								firstFieldOptions.add(result.options.get(i));
						
								l.add(((ItemOption) result.options.get(i)).label);
							}
					
							// Labels go to the adapter in the same order as the options list,
							// which keeps spinner positions and option indexes aligned.
							ArrayAdapter adapter = new ArrayAdapter(ActionView.getActivity(this.view), R.layout.simplespinner_item, l.toArray(new String[0]));
					
							adapter.setDropDownViewResource(R.layout.simplespinner_item);
					
							spinner.setAdapter(adapter);								
						}				
					});
				}
			}
			catch (Exception ex) {
				this.view.hostLayout.post(new OptionsErrorToastRunnable(this, ex));
			}
		}).start();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
