/*
 * Shares a link with the app name as the message through ActionLauncher.share. The link puts the
 * SCID string resource between a fixed prefix and ".aspx". OptionListAdapter attaches this
 * listener to rows of type 4.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.R;

final class OptionShareClickListener
  implements android.view.View.OnClickListener {
	private OptionListAdapter adapter;
	
  OptionShareClickListener(OptionListAdapter optionlistadapter) {
	  this.adapter = optionlistadapter;
  }
  public void onClick(View v) {
	  String content = (new StringBuilder("http://app.appmaker.example/m/s")).append(this.adapter.activity.getString(R.string.SCID)).append(".aspx").toString();
	  String message = this.adapter.activity.getString(R.string.app_name);
	  ActionLauncher.share(this.adapter.activity, message, content);
  }

}
