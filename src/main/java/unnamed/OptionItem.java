/*
 * One row of the option list: its display title and a type code that OptionListAdapter returns as
 * the row ID and uses to pick the click action.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.OptionListActivity;

public final class OptionItem
{

  /**
   * The activity argument is not stored.
   */
  public OptionItem(OptionListActivity activity, String label, int rowType)
  {
    title = "";
    type = 0;
    title = label;
    type = rowType;
  }

  String title;
  int type;
}
