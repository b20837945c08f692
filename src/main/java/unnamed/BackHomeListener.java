package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.main;

final class BackHomeListener implements View.OnClickListener
{
    BackHomeListener(MenuBarAdapter2 paramMenuBarAdapter2)
    {
        this.adapter = paramMenuBarAdapter2;
    }

    public final void onClick(View paramView)
    {
      // The menu bar is dismissed before main starts.
      this.adapter.menuBar.dismiss();
      Intent localIntent = new Intent(this.adapter.activity, main.class);
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP. An existing
      // main is reused and the activities above it are cleared.
      localIntent.setFlags(67108864);
      localIntent.addFlags(536870912);
      this.adapter.activity.startActivity(localIntent);
    }

    private MenuBarAdapter2 adapter;
}
