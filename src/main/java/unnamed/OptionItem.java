package unnamed;

import com.brilevio.baoyou.client1893141.OptionListActivity;

/**
 * One settings row. Its type selects the click action in OptionListAdapter.
 */
public final class OptionItem
{

  public OptionItem(OptionListActivity optionlistactivity, String s, int i)
  {
    title = "";
    type = 0;
    title = s;
    type = i;
  }

  String title;
  int type;
}
