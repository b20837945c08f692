/*
 * Inflates the option layout, stores its ListView in the activity's listView field with a
 * one-pixel divider, and then has OptionListActivity populate it. populateItems runs last, after
 * that field is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.OptionListActivity;
import com.brilevio.baoyou.client1893141.R;

public final class OptionListView extends RelativeLayout
{

  public OptionListView(OptionListActivity activity, Context context)
  {
    super(context);
    inflate(context, R.layout.option, this);
    activity.listView = (ListView)findViewById(R.id.optionlist);
    activity.listView.setDividerHeight(1);
    OptionListActivity.populateItems(activity);
  }
}
