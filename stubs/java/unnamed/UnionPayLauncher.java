// Stand-in for the UnionPay payment plug-in's launcher (UPPayAssistEx; not served on the
// registries here). It is a billing stand-in: nothing is ever paid. Without the plug-in app
// (com.unionpay.uppay) it answers -1, "plug-in not installed"; a test that installs that package
// gets 0 and the plug-in's screen started with the order.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class UnionPayLauncher {
	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		try {
			activity.getPackageManager().getPackageInfo("com.unionpay.uppay", 0);
		} catch (PackageManager.NameNotFoundException e) {
			return -1;
		}
		Intent intent = new Intent();
		intent.setClassName("com.unionpay.uppay", "com.unionpay.uppay.PayActivity");
		intent.putExtra("tn", orderInfo);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
		return 0;
	}
}
