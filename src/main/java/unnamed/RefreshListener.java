/*
 * Menu bar refresh entry: a click calls the menu bar's refresh listener when one is set, and does
 * nothing otherwise.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.BaseMenuBar;

final class RefreshListener
	implements View.OnClickListener
{
	RefreshListener(BaseMenuBarAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		if (BaseMenuBar.getOnRefreshListener(this.adapter.menuBar) != null)
			BaseMenuBar.getOnRefreshListener(this.adapter.menuBar).onRefresh();
	}

	private BaseMenuBarAdapter adapter;
}
