// Stand-in for the Alipay secure-payment plug-in's payer (MobileSecurePayer; not served on the
// registries here). It is a billing stand-in: nothing is ever paid. When the Alipay app
// (com.alipay.android.app) is installed, pay() answers on the handler as the plug-in would, with
// "resultStatus={6001}" (the payer left without paying), unless a test gave another answer.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;

public final class SecurePayer {
	private static String answer = "resultStatus={6001};memo={};result={}";

	// For tests only: the answer every later pay() gives.
	public static synchronized void setAnswer(String result) {
		answer = result;
	}

	/**
	 * false when the Alipay app is not installed; otherwise true, and the answer arrives on
	 * handler as message what with the result text in obj.
	 */
	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		try {
			activity.getPackageManager().getPackageInfo("com.alipay.android.app", 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		String result;
		synchronized (SecurePayer.class) {
			result = answer;
		}
		handler.sendMessage(handler.obtainMessage(what, result));
		return true;
	}
}
