/*
 * Launches the action behind a tapped module in the activity's module list, ignoring taps from the
 * footer grid and positions past the end of that list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.main;

public final class ModuleItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ModuleItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (adapterView != main.getFooterGrid(activity)&&main.getZidList(activity).modules.size()>position) {
            // A module with several items launches its first item with an InnerItem wrapping the
            // whole module; a single item launches alone; an empty module does nothing.
            if (((ModuleInfo)main.getZidList(activity).modules.get(position)).items.size()>1) {
                InnerItem item=new InnerItem(true,(ModuleInfo) main.getZidList(activity).modules.get(position),null);
				ActionLauncher.launch(activity,(ActionItem)((ModuleInfo)main.getZidList(activity).modules.get(position)).items.get(0),item);
            } else if (((ModuleInfo)main.getZidList(activity).modules.get(position)).items.size()==1) {
				ActionLauncher.launch(activity,(ActionItem)((ModuleInfo)main.getZidList(activity).modules.get(position)).items.get(0),null);
            }
        }
    }
}
