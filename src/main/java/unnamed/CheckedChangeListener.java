/*
 * Keeps one comma-terminated string of checked option values per option group in the view's
 * checked pairs. A value is added when its checkbox is checked and removed when it is unchecked.
 */
package unnamed;

import android.widget.CompoundButton;

import com.brilevio.baoyou.client1893141.view.ActionView;

public final class CheckedChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {
	private ActionView view;
	private ActionGroup group;

	public CheckedChangeListener(ActionView view, ActionGroup group) {
		this.view = view;
		this.group = group;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Each checkbox carries its ItemOption as its tag, and that option supplies the recorded
		// value.
		ItemOption option = (ItemOption) buttonView.getTag();
		if (isChecked) {
			// A pair already holding this group's key is extended; otherwise a new pair is created.
			if (ActionView.hasCheckedPair(this.view, group.key))
			{
				for (int i = 0; i < ActionView.getCheckedPairs(this.view).size(); i++) {
					if (((ActionTextPair) ActionView.getCheckedPairs(this.view).get(i)).key.equals(group.key)) {
						// Prefixing a comma lets each value be matched as ",v,", so "1" is not
						// found inside "11,". For example, with "11," stored, checking "1" appends
						// it to give "11,1,".
						if(("," + ((ActionTextPair) ActionView.getCheckedPairs(this.view).get(i)).value).indexOf("," + option.value + ",") < 0)
						{
							((ActionTextPair) ActionView.getCheckedPairs(this.view).get(i)).value += option.value + ",";
						}
					}
				}
			}
			else
			{
				ActionView.getCheckedPairs(this.view).add(
						new ActionTextPair(this.view,group.key, option.value + ","));
			}
		} else {
			for (int i = 0; i < ActionView.getCheckedPairs(this.view).size(); i++) {
				if (((ActionTextPair) ActionView.getCheckedPairs(this.view).get(i)).key.equals(group.key)) {
					// This pre-check is a plain substring test, while the replace below removes
					// only an exact ",v," token.
					if(((ActionTextPair) ActionView.getCheckedPairs(this.view).get(i)).value.indexOf(option.value) >= 0)
					{
						ActionTextPair pair = (ActionTextPair) ActionView.getCheckedPairs(this.view).get(i);
						// For example, with "2,5," stored, unchecking "5" gives ",2,5," then ",2,"
						// then "2,". substring(1) drops the comma added for matching.
						pair.value = ("," + pair.value).replace("," + option.value + ",", ",").substring(1);
					}
					
				}
			}
		}
	}
}
