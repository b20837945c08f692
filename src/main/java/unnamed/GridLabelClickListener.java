/*
 * On a tap on a label, records the tapped ActionItem as the grid's selected label and then asks
 * the grid to reload its data.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.view.CListGridView;

final class GridLabelClickListener implements View.OnClickListener
{
	private GridLabelAdapter adapter;
	private ActionItem item;
	
	GridLabelClickListener(GridLabelAdapter adapter, ActionItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View v)
	{
		CListGridView.setSelectedLabel(this.adapter.gridView, item);
		CListGridView.reloadData(this.adapter.gridView);
	}
}
