/*
 * Opens RegActivity when the first-run dialog's manual-registration button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.RegActivity;

final class FirstRunRegisterClickListener implements DialogInterface.OnClickListener {
	FirstRunRegisterClickListener(FirstRunDialog dialog) {
		this.dialog = dialog;
	}

	private FirstRunDialog dialog;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// 跳转注册页面
		Intent it = new Intent();
		it.setClass(this.dialog.loader.activity, RegActivity.class);
		it.putExtra("isExtends", true);
		// Uses request code 1 with isExtends true, exactly like the login path, so both results
		// come back to the activity under the same code.
		this.dialog.loader.activity.startActivityForResult(it, 1);
	}
}
