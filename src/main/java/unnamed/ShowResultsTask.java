/*
 * Runs on the view's handler when a fetch returns a failed status: it shows the status on the list
 * view and replaces the list with a single row holding the message.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ShowResultsTask
  implements Runnable
{
  private ActionResult result;
  private String text;
  private SearchTask owner;

  ShowResultsTask(SearchTask owner, ActionResult result, String text)
  {
    this.owner = owner;
    this.result = result;
    this.text = text;
  }

  public final void run()
  {
    this.owner.listFullView.showStatus(this.result);
    ArrayList rows = new ArrayList();
    // The map key "text" binds to the loadingtext view through the from and to arrays given to
    // ResultAdapter.
    HashMap row = new HashMap();
    row.put("text", this.text);
    rows.add(row);
    ResultAdapter adapter = new ResultAdapter(CListFullView.getActivity(this.owner.listFullView), rows, com.brilevio.baoyou.client1893141.R.layout.listresultitem, new String[] { "text" }, new int[] { com.brilevio.baoyou.client1893141.R.id.loadingtext });
    CListFullView.getListView(this.owner.listFullView).setAdapter(adapter);
  }
}
