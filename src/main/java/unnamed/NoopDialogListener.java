/*
 * Dialog button listener with an empty onClick, so its button only closes the dialog as an
 * AlertDialog button normally does.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.BaseActivity;

public final class NoopDialogListener implements DialogInterface.OnClickListener {
	public NoopDialogListener(BaseActivity activity) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
