/*
 * Positive button of the install dialog that ApkInstallRunnable shows once the plug-in copy
 * succeeded; it opens the copied file with the system package installer.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Hands the copied plug-in to the system installer.
 */
final class ApkInstallConfirmListener implements DialogInterface.OnClickListener
{
	private ApkInstallRunnable owner;
	
	ApkInstallConfirmListener(ApkInstallRunnable owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file URI points at the copy the runnable wrote to path, and the package-archive MIME
		// type routes the view intent to the installer.
		intent.setDataAndType(Uri.fromFile(new File(owner.path)), "application/vnd.android.package-archive");
		owner.helper.context.startActivity(intent);
	}
}
