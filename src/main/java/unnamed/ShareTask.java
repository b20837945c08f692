/*
 * Background task that takes share text and a subject, then opens the system chooser with a
 * plain-text send intent. The background step only copies its two arguments before the spinner is
 * dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.brilevio.baoyou.client1893141.R;

final class ShareTask extends AsyncTask {

	private ProgressDialog mPDialog=null;
	private Activity mContext=null;
	private String subject="";
	public ShareTask(Activity context) {
		mContext = context;
		mPDialog = new ProgressDialog(mContext);
        mPDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mPDialog.setMessage(mContext.getString(R.string.loadingstring1));
        mPDialog.setCancelable(true);
        mPDialog.setCanceledOnTouchOutside(true);
        mPDialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return parseParams(params);
	}

	/**
	 * Expects params[0] as the content and params[1] as the subject. With fewer than two arguments
	 * the exception is swallowed and empty content is returned, so onPostExecute shares nothing.
	 */
	private String parseParams(Object... params) {
		String shareContent="";
		try{
			subject=params[1].toString();
			shareContent=params[0].toString();
		}catch(Exception ex){
			
		}
		return shareContent;
	}

	@Override
	protected final void onPostExecute(Object result) {
		String shareContent = (String)result;
		mPDialog.dismiss();
		if(!shareContent.equals("")){
			Intent intent = new Intent(Intent.ACTION_SEND);
	        intent.setType("text/plain");  
	        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.share2u)+subject);  
	        // 分享文本限制在140字以内，超出时截短标题
	        int max=140-(mContext.getString(R.string.messagestring1)+shareContent).length();
	        // If the message text plus content is 100 characters, max is 40 and a 60-character
	        // subject is cut to its first 40. A negative max is clamped to 0, which drops the
	        // subject from the body.
	        String prev=max<subject.length()?subject.substring(0,Math.max(max,0)):subject;
	        intent.putExtra(Intent.EXTRA_TEXT, prev+mContext.getString(R.string.messagestring1)+shareContent);  
	        mContext.startActivity(Intent.createChooser(intent, mContext.getString(R.string.sendmail)));  
		}
	}

}
