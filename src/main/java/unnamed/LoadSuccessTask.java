/*
 * Posted by GridLoadTask when the fetched page reports an unsuccessful status. It runs through the
 * grid's handler and asks the grid to show a result dialog for that ActionResult in the host
 * activity.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class LoadSuccessTask implements Runnable
{
	LoadSuccessTask(GridLoadTask task, ActionResult item, String text)
	{
		this.task = task;
		this.item = item;
		this.text = text;
	}
	
	private GridLoadTask task;
	private ActionResult item;
	private String text;
	
	public final void run()
	{
		this.task.gridView.showResultDialog(CListGridView.getHostActivity(this.task.gridView), item);			
		ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> mapItem = new HashMap<String, String>();
		mapItem.put("text", text);
		items.add(mapItem);
	}
}
