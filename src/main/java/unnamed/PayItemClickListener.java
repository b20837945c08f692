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
	public final void onClick(View paramView)
	{
		switch(((PayItem)adapter.items.get(position)).iconCode)
		{
		case 1:
		{
			SecurePayHelper localW3 = new SecurePayHelper(adapter.activity);
			PackageManager localPackageManager = localW3.context.getPackageManager();
			List localList = localPackageManager.getInstalledPackages(0);
			int j = 0;
			// look for the installed secure payment plugin
			for (int k = 0;;k++)
			{
				if (k >= localList.size())
				{
					j = 0;
					break;
				}
				if (((PackageInfo) localList.get(k)).packageName.equalsIgnoreCase("com.alipay.android.app"))
				{
					j = 1;
					break;
				}
			}
			if (j == 0)
			{
				String str = localW3.context.getCacheDir().getAbsolutePath() + "/" + "temp.apk";
				localW3.progressDialog = ApiHelper.showProgressDialog(
						localW3.context, null, 
						localW3.context.getString(R.string.detectsecurity),
						false);
				Thread localThread = new Thread(new ApkInstallRunnable(localW3, str));
				localThread.start();
			}
			
			if (j != 0)
				new PayTask(adapter.activity, 
						adapter.activity.payAction, 
						adapter.context, 
						((PayItem)adapter.items.get(position)).iconCode).execute();
		}
		break;
		
		case 2:
		{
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
