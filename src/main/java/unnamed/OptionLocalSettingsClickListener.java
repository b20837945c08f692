/*
 * Opens LocalSettingsActivity from the option list; OptionListAdapter attaches it to rows of type
 * 2, and the adapter's activity serves as both the intent's context and the starter.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.LocalSettingsActivity;

final class OptionLocalSettingsClickListener
  implements android.view.View.OnClickListener {
  private OptionListAdapter adapter = null;
  OptionLocalSettingsClickListener(OptionListAdapter adapter) {
	  this.adapter = adapter;
  }
  public void onClick(View v) {
	  Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
	  adapter.activity.startActivity(intent);  
  }

}
