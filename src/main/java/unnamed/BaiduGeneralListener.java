/*
 * Receives network and permission callbacks from the Baidu map SDK, logs each error code and shows
 * one warning string as a long toast through the application singleton. A network callback shows
 * the toast for any code, while a permission callback shows it and clears the application's ready
 * flag only when the code is 0.
 */
package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;

 public final class BaiduGeneralListener implements MKGeneralListener {
	    
	    public void onGetNetworkState(int error) {
	        ApiHelper.logDebug("MyGeneralListener", "onGetNetworkState error is "+ error);
	        Toast.makeText(MyApplication.instance.getApplicationContext(), 
	        		       MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show();
	    }

	    public void onGetPermissionState(int error) {
	        ApiHelper.logDebug("MyGeneralListener", "onGetPermissionState error is "+ error);
            if (error == 0) { 
            	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), Toast.LENGTH_LONG).show(); 
            	MyApplication.instance.ready = false;           	
            	}
            
	    }
}
