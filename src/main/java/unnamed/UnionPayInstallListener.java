package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of the UnionPay plug-in so that it can be installed.
 */
final class UnionPayInstallListener implements DialogInterface.OnClickListener
{
	private PayTask owner;
	
	UnionPayInstallListener(PayTask owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unionpay.uppay"));
		owner.activity.startActivity(intent);
	}
}
