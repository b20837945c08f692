/*
 * Posted by the list refresh task when the fetched data reports a non-success status. It shows the
 * status dialog, then replaces the list's adapter with a one-row ResultAdapter. That row puts the
 * status message into the loadingtext view of the listresultitem layout.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListRefreshSuccess implements Runnable {
    private ListRefreshTask parent;
    private ActionResult result;
    private String message;

    ListRefreshSuccess(ListRefreshTask parent, ActionResult result, String message) {
        this.parent = parent;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        parent.view.showStatusDialog(CListView.getActivity(this.parent.view), this.result);
        ArrayList list = new ArrayList();
        HashMap map = new HashMap();
        map.put("text", this.message);
        list.add(map);
        int layout = R.layout.listresultitem;
        // from and to pair by index, so the "text" key fills the loadingtext view.
        String[] from = new String[]{"text"};
        int[] to = new int[]{R.id.loadingtext};
        ResultAdapter adapter = new ResultAdapter(CListView.getActivity(this.parent.view), list, layout, from, to);
        CListView.getListView(this.parent.view).setAdapter(adapter);
    }
}
