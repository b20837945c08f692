/*
 * Requests an order from the server on a background thread, then hands it to one of two payment
 * plugins on the UI thread. pay builds the PayGet URL, stores the parsed PayResponse on the
 * activity for PayResultHandler to read later, and returns the server's success flag.
 * onPostExecute branches on payType: 1 calls SecurePayer with the activity's pay handler, and 2
 * launches UnionPayLauncher and offers an install prompt if that fails. Any failure shows the
 * stored failure text.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilevio.baoyou.client1893141.PaylistActivity;
import com.brilevio.baoyou.client1893141.R;

public final class PayTask extends AsyncTask
{
	final PaylistActivity activity;
	private ActionItem payInfo;
	private Context context;
	private int payType;
	/**
	 * Set by pay: the server's status message when the server answers, or "wrong: <exception
	 * message>" when the request throws.
	 */
	private String failure;
	
	public PayTask(PaylistActivity activity1, 
			ActionItem payInfo, Context context,
			int payType)
	{
		super();
		this.activity = activity1;
		this.payInfo = payInfo;
		this.context = context;
		this.payType = payType;
	}
	@Override
	protected Object doInBackground(Object[] params)
	{
		return pay();
	}
	private Boolean pay()
	{
		try
		{
			// The query joins the action's ids, any extraParams string already carrying its own
			// "&" pairs, the payment type, uiControl and the common parameters; with zid 5 and
			// payType 2 it contains "&ZID=5...&PayType=2".
			String strPayUrl = AppConfig.getApiUrl(this.context, this.payInfo.serverUrl)
					+ "/pay/PayGet." + AppConfig.format
					+ "?ActionID=" + this.payInfo.actionId
					+ "&SourceID=" + this.payInfo.sourceId
					+ "&ZID=" + this.payInfo.zid + this.payInfo.extraParams
					+ "&PayType=" + this.payType
					+ "&UIControl=" + this.payInfo.uiControl
					+ AppConfig.buildCommonParams(this.context);
			// A negative cacheTime sends false as the cache flag, so only times of zero or more
			// allow caching.
			PaylistActivity.setPayResponse(activity, new PayResponse(ActionRequester.request(context, 
					strPayUrl,
					this.payInfo.cacheTime, this.payInfo.cacheTime >= 0, false)));
			failure = PaylistActivity.getPayResponse(activity).status.message;
			return PaylistActivity.getPayResponse(activity).status.success;
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			failure = activity.getString(R.string.wrong) + ": " + ex.getMessage();
		}
		return false;
	}
	@Override
	protected void onPostExecute(Object result)
	{
		// Unboxing assumes pay returned non-null; it returns false on every failure path.
		if(((Boolean)result) == true)
		{
			switch(payType)
			{
			case 1:
				try
				{
					SecurePayer payer = new SecurePayer();
					// The existing dialog is swapped for a new "paying" dialog only when the
					// plugin call returns true; PayResultHandler closes it later.
					if(payer.pay(PaylistActivity.getPayResponse(activity).orderInfo, 
							PaylistActivity.getPayHandler(activity), 
							1, activity))
					{
						activity.closeProgressDialog();
						
						PaylistActivity.setProgressDialog(activity, ApiHelper.showProgressDialog(
								activity, null, 
								activity.getString(R.string.paying), false));
					}
				}
				catch(Exception ex)
				{
					Toast.makeText(activity, 
							R.string.remote_call_failed,
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 2:
				try 
				{
					activity.closeProgressDialog();
					String tn = PaylistActivity.getPayResponse(activity).orderInfo;
					// The order info is passed as the transaction number, with "00" as the server
					// mode.
					String serverMode = "00";

					int rspInd = UnionPayLauncher.startPay(activity, 
							null, 
							null, tn, serverMode);

					// non-zero means the UnionPay plugin is not installed
					if (rspInd != 0)
					{
						AlertDialog.Builder alertDialog = null;
						
						// Both buttons get a listener that holds this task, so they can reach its
						// activity.
						alertDialog = new AlertDialog.Builder(
									activity);					
						
						alertDialog
								.setIcon(R.drawable.icon32x32)
								.setTitle(R.string.prompt)
								.setMessage(
										R.string.msg_install_unionpay)
								.setPositiveButton(
										R.string.button_ok,
										new UnionPayInstallListener(
												this))
								.setNegativeButton(
										R.string.button_cancel,
										new UnionPayCancelListener(
												this));
						
						AlertDialog dlg = alertDialog.create();
						dlg.show();							
					}
				} 
				catch (Exception e) 
				{
					Toast.makeText(activity, 
							R.string.remote_call_failed,
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
		else
		{
			activity.closeProgressDialog();
			ApiHelper.showAlertDialog(activity, 
					activity.getString(R.string.prompt), 
					failure, android.R.drawable.ic_dialog_alert);
		}
		// The failure branch closes any progress dialog before showing the alert, so a failed
		// order never leaves a spinner behind.
		super.onPostExecute(result);
	}
}
