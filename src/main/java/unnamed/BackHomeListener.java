/*
 * Click handler for the menu bar's home entry: it closes the menu bar and brings the main activity
 * forward from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.main;

final class BackHomeListener implements View.OnClickListener
{
    BackHomeListener(BaseMenuBarAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
      // Dismissing first means the menu bar is closed before the main activity is started.
      this.adapter.menuBar.dismiss();
      Intent intent = new Intent(this.adapter.activity, main.class);
      // An existing main is reused and the activities above it are cleared.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      this.adapter.activity.startActivity(intent);
    }

    private BaseMenuBarAdapter adapter;
}
