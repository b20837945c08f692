/*
 * Asks a user who has no saved login how to go on. The positive button opens login, the neutral
 * one opens manual registration and the negative one starts automatic registration, each through a
 * listener that receives this object.
 */
package unnamed;

import android.app.AlertDialog;

import com.brilevio.baoyou.client1893141.R;

final class FirstRunDialog implements Runnable {

    final StartUpLoader loader;

    FirstRunDialog(final StartUpLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.loader.activity);
        builder.setIcon(R.drawable.icon32x32);
        builder.setTitle(R.string.prompt);
        builder.setMessage(this.loader.activity.getString(R.string.FirstStr));
        builder.setPositiveButton(R.string.login, new FirstRunLoginClickListener(this));
        builder.setNeutralButton(R.string.unautoreg, new FirstRunRegisterClickListener(this));
        builder.setNegativeButton(R.string.autoreg, new AutoRegClickListener(this));
        builder.show();
    }
}
