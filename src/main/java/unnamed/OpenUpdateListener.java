/*
 * On confirming the notice dialog, records the notice id and check date in the activity's
 * preferences, then opens the notice URL in a viewing activity when one is set. The values are
 * saved first, so they are stored even when the URL is empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.brilevio.baoyou.client1893141.main;

final class OpenUpdateListener implements DialogInterface.OnClickListener {
    private UpdateNoticeDialog owner;

    OpenUpdateListener(UpdateNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        main.getPreferences(owner.loader.activity).putString("NotifyLastID", owner.id);
        main.getPreferences(owner.loader.activity).putString("NotifyLastCheckDate", owner.checkDate);

        if (!owner.url.equals(""))
        {
            Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(owner.url));
            owner.loader.activity.startActivity(intent);
        }
    }
}
