package unnamed;

import android.view.View;

/**
 * The menu bar's download entry: closes the bar and saves the image named by the bar's label.
 */
final class DownloadImageListener implements View.OnClickListener {
	private BaseMenuBarAdapter adapter;

	DownloadImageListener(BaseMenuBarAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		this.adapter.menuBar.dismiss();
		new ImageDownloadTask(this.adapter.activity, this.adapter.label).execute();
	}
}
