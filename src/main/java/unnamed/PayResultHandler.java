/*
 * Handles the payment plugin's result message on the pay-list screen. Only messages with what
 * equal to 1 are acted on: it closes the progress dialog, pulls the bracketed resultStatus code
 * from the result text, checks the signature with the public key PayTask saved, then finishes the
 * activity on the success code or shows a dialog with a matching error text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.brilevio.baoyou.client1893141.PaylistActivity;
import com.brilevio.baoyou.client1893141.R;

public final class PayResultHandler extends Handler
{
	private PaylistActivity activity;
	
	public PayResultHandler(PaylistActivity activity) 
	{
		super();
		this.activity = activity;
	};
	@Override
	public final void handleMessage(Message msg) 
	{
		try
		{
			// A non-String obj throws ClassCastException here, which the outer catch only logs.
			String ret = (String) msg.obj;
			switch (msg.what) 
			{
			case 1:
				activity.closeProgressDialog();
				try 
				{
					// For text such as "resultStatus={1234};memo=..." the start is 0 + 13 = 13 and
					// the end is one past the first "}", giving "{1234}" including the braces.
					int stIndexResultStatus = ret.indexOf("resultStatus=");
					int stIndexSubResultStatus = stIndexResultStatus + 
							"resultStatus=".length();
					int endIndexSubResultStatus = ret.indexOf("}", 
							stIndexSubResultStatus) + 1;
					String strSubResultStatus = ret.substring(
							stIndexSubResultStatus, endIndexSubResultStatus);
					
					PayResultChecker rsa = new PayResultChecker(ret);
					int retVal = rsa.checkSign(PaylistActivity.getPayResponse(activity).publicKey);
					
					if(retVal == 1 || retVal == 0 && strSubResultStatus.equals("{9000}"))
					{
						ApiHelper.showAlertDialog(activity, 
								activity.getString(R.string.prompt),
								activity.getResources().getString(
								R.string.check_sign_failed),
								android.R.drawable.ic_dialog_alert);
					}
					else
					{
						// "{9000}" is the success status
						if(strSubResultStatus.equals("{9000}"))
						{ 
							activity.setResult(activity.payAction.uiControl);
							activity.finish();
						}
						else
						{
							// The braces are stripped to form a string resource name, so "{1234}"
							// looks up "alpay_error_1234"; an unknown code yields id 0, getString
							// throws, and the inner catch shows the raw result text instead.
							String strAlpayErrStringRes = "alpay_error_" + 
									strSubResultStatus.substring(1, 
											strSubResultStatus.length() - 1);
							int resId = activity.getResources().getIdentifier(
									strAlpayErrStringRes, "string", 
									activity.getPackageName());
							String errInfo = activity.getString(resId);
							
							ApiHelper.showAlertDialog(activity, 
									activity.getString(R.string.prompt), 
									errInfo, R.drawable.infoicon);	
						}
					}
				} 
				catch (Exception e) 
				{
					// Any parse or lookup failure falls back to showing the raw result text in the
					// prompt dialog.
					e.printStackTrace();
					ApiHelper.showAlertDialog(activity, 
							activity.getString(R.string.prompt), 
							ret, R.drawable.infoicon);
				}
				break;
			}
			super.handleMessage(msg);
			}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	};
}
