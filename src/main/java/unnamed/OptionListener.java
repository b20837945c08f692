package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.OptionListActivity;

/**
 * The menu bar's option entry: closes the bar and opens the option list in extended mode.
 */
final class OptionListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;

	OptionListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.dismiss();
		Intent intent = new Intent(this.adapter.activity, OptionListActivity.class);
		intent.putExtra("isExtends", true);
		this.adapter.activity.startActivity(intent);
	}
}
