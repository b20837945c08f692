package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.brilevio.baoyou.client1893141.R;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Prepares the secure payment plug-in for installing. On a worker thread it copies the plug-in
 * shipped in the assets ("alipay_plugin.apk") to path; then it posts itself to the UI thread to
 * close the progress dialog and offer the install.
 */
final class ApkInstallRunnable implements Runnable
{
	final SecurePayHelper helper;
	final String path;
	private boolean copied = false;
	private boolean prepared = false;
	
	ApkInstallRunnable(SecurePayHelper helper, String path)
	{
		this.helper = helper;
		this.path = path;
	}
	
	@Override
	public final void run()
	{
		if (!prepared)
		{
			try
			{
				InputStream in = helper.context.getAssets().open("alipay_plugin.apk");
				FileOutputStream out = new FileOutputStream(path);
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) > 0)
				{
					out.write(buffer, 0, count);
				}
				out.close();
				in.close();
				copied = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			prepared = true;
			new Handler(Looper.getMainLooper()).post(this);
			return;
		}
		
		if (helper.progressDialog != null)
		{
			helper.progressDialog.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(helper.context)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setNegativeButton(R.string.button_cancel, new PayDismissListener(helper.activity));
		if (copied)
		{
			builder.setMessage(R.string.msg_install_alipay)
					.setPositiveButton(R.string.button_ok, new ApkInstallConfirmListener(this));
		}
		else
		{
			// No plug-in ships with the app: there is nothing to install.
			builder.setMessage(R.string.msg_no_alipay);
		}
		builder.show();
	}
}
