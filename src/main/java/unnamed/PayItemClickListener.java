/*
 * Starts a payment for the tapped row of the pay list, branching on the row's icon code. For code
 * 1 it first checks for an installed payment plugin and, if none is found, starts an install
 * routine in place of paying; for code 2 it shows a "paying" dialog and runs PayTask directly.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.brilevio.baoyou.client1893141.PaylistActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.List;

final class PayItemClickListener implements android.view.View.OnClickListener
{
	private PayListAdapter adapter;
	private int position;
	
	PayItemClickListener(PayListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View view)
	{
		switch(((PayItem)adapter.items.get(position)).iconCode)
		{
		case 1:
		{
			SecurePayHelper helper = new SecurePayHelper(adapter.activity);
			PackageManager packageManager = helper.context.getPackageManager();
			// Getting the installed-package list with flags 0 returns basic PackageInfo entries,
			// which is enough to compare package names.
			List packages = packageManager.getInstalledPackages(0);
			int installed = 0;
			// look for the installed secure payment plugin
			for (int k = 0;;k++)
			{
				if (k >= packages.size())
				{
					installed = 0;
					break;
				}
				if (((PackageInfo) packages.get(k)).packageName.equalsIgnoreCase("com.alipay.android.app"))
				{
					installed = 1;
					break;
				}
			}
			// No plugin was found: a progress dialog goes on the helper and a new thread runs
			// ApkInstallRunnable with a cache-directory path for the package file, and no payment
			// is started on this tap.
			if (installed == 0)
			{
				String path = helper.context.getCacheDir().getAbsolutePath() + "/" + "temp.apk";
				helper.progressDialog = ApiHelper.showProgressDialog(
						helper.context, null, 
						helper.context.getString(R.string.detectsecurity),
						false);
				Thread thread = new Thread(new ApkInstallRunnable(helper, path));
				thread.start();
			}
			
			// Here PayTask starts without a progress dialog of its own; PayTask installs one once
			// the order succeeds.
			if (installed != 0)
				new PayTask(adapter.activity, 
						adapter.activity.payAction, 
						adapter.context, 
						((PayItem)adapter.items.get(position)).iconCode).execute();
		}
		break;
		
		case 2:
		{
			// The dialog is stored on the activity so PayTask and the result handler can close it
			// through closeProgressDialog.
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, 
					"", adapter.activity.getString(R.string.paying)));
			new PayTask(adapter.activity, 
					adapter.activity.payAction, 
					adapter.context, 
					((PayItem)adapter.items.get(position)).iconCode).execute();
		}			
		break;
		}
	}
}
