/*
 * Inflates the list module layout into this linear layout and exposes its list view; only the
 * context is used, the page layout argument is ignored.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;
import com.brilevio.baoyou.client1893141.component.MyListView;

public final class ListModuleViewAlt extends LinearLayout {
    public MyListView listView;

    public ListModuleViewAlt(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_list, this);
        listView = (MyListView) findViewById(R.id.modulelist_list);
    }
}
