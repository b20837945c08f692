/*
 * Opens LoginActivity when the first-run dialog's login button is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.brilevio.baoyou.client1893141.LoginActivity;

final class FirstRunLoginClickListener implements DialogInterface.OnClickListener {
	FirstRunLoginClickListener(FirstRunDialog dialog) {
		this.dialog = dialog;
	}

	private FirstRunDialog dialog;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// 跳转登陆页面
		Intent intent = new Intent();
		intent.setClass(this.dialog.loader.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		// Request code 1 and isExtends true are the same as on the registration path, so the
		// activity's result handling sees both under code 1.
		this.dialog.loader.activity.startActivityForResult(intent, 1);
	}
}
