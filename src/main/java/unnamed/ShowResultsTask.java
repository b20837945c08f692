package unnamed;

import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Replaces the list contents with a single row that shows the status message.
 */
final class ShowResultsTask
  implements Runnable
{
  private ActionResult result;
  private String text;
  private SearchTask owner;

  ShowResultsTask(SearchTask paramSearchTask, ActionResult paramGridData, String paramString)
  {
    this.owner = paramSearchTask;
    this.result = paramGridData;
    this.text = paramString;
  }

  public final void run()
  {
    this.owner.listFullView.showStatus(this.result);
    ArrayList localArrayList = new ArrayList();
    HashMap localHashMap = new HashMap();
    // The "text" key must match the from-array entry that maps to R.id.loadingtext.
    localHashMap.put("text", this.text);
    localArrayList.add(localHashMap);
    ResultAdapter localResultAdapter = new ResultAdapter(CListFullView.getActivity(this.owner.listFullView), localArrayList, com.brilevio.baoyou.client1893141.R.layout.listresultitem, new String[] { "text" }, new int[] { com.brilevio.baoyou.client1893141.R.id.loadingtext });
    CListFullView.getListView(this.owner.listFullView).setAdapter(localResultAdapter);
  }
}
