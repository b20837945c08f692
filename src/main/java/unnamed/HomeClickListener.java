/*
 * Returns to the main activity when the image viewer's home menu item is tapped. CLEAR_TOP closes
 * the activities above an existing main instance, and SINGLE_TOP makes that instance receive the
 * intent rather than be recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.main;

final class HomeClickListener implements View.OnClickListener {
    private MenuBarAdapter adapter;

    HomeClickListener(MenuBarAdapter menuBarAdapter) {
        adapter = menuBarAdapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        adapter.context.startActivity(intent);
    }
}
