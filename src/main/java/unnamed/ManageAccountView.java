/*
 * Inflates the option layout and fills the activity's list with four account actions, then
 * attaches ManageAccountItemClickListener and sets the screen title. The ListView is written into
 * the activity's listView field, so that field refers to this list only after the constructor has
 * run.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.ManageAccountActivity;
import com.brilevio.baoyou.client1893141.R;

public final class ManageAccountView extends RelativeLayout {
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity activity, Context context)  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.option, this);
    activity.listView = ((ListView)findViewById(R.id.optionlist));
    activity.listView.setDividerHeight(1);
    // The order matters: ManageAccountItemClickListener maps positions 0 to 3 to screens in this
    // same sequence.
    String[] items = { activity.getString(R.string.changeusername), activity.getString(R.string.password), activity.getString(R.string.changeaccount), activity.getString(R.string.userinfo) };
    ArrayAdapter adapter = new ArrayAdapter(activity, 17367043, items);
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
    activity.setTitleAndList(getResources().getString(R.string.accountmanagement), null);  
  }
}
