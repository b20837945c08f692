package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.brilevio.baoyou.client1893141.PaylistActivity;

/**
 * Holds what the secure payment plug-in check needs: the pay screen and its progress dialog.
 */
final class SecurePayHelper
{
	PaylistActivity activity;
	Context context;
	ProgressDialog progressDialog;
	
	SecurePayHelper(PaylistActivity activity)
	{
		this.activity = activity;
		this.context = activity;
	}
}
