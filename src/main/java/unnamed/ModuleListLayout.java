/*
 * A LinearLayout that inflates the module_list layout into itself and exposes the list view it
 * contains.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;
import com.brilevio.baoyou.client1893141.component.MyListView;

public final class ModuleListLayout extends LinearLayout
{
	public MyListView listView;

	public ModuleListLayout(final ModulePageLayout pageLayout, final Context context)
	{
		super(context);
		inflate(context, R.layout.module_list, this);

		// The lookup must come after inflate, because the list view exists only once the layout
		// has been attached to this view.
		listView = (MyListView) findViewById(R.id.modulelist_list);
	}
}
