/*
 * Handles the manual register choice in the dialog that LogoutClickListener shows when no one is
 * logged in. It opens RegActivity with isExtends set to true and finishes the user info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener {
    private LogoutClickListener parent;

    RegisterClickListener(LogoutClickListener parent2) {
        this.parent = parent2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent regIntent = new Intent();
        regIntent.setClass(this.parent.parent.activity, RegActivity.class);
        regIntent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(regIntent);
        this.parent.parent.activity.finish();
    }
}
