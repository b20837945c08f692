package unnamed;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;
import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;

 /**
  * Reports the map SDK's network and permission state to the user.
  */
 public final class BaiduGeneralListener implements MKGeneralListener {
	    
	    /**
	     * Every network-state callback shows the warning, whatever the error code.
	     */
	    public void onGetNetworkState(int iError) {
	        ApiHelper.logDebug("MyGeneralListener", "onGetNetworkState error is "+ iError);
	        Toast.makeText(MyApplication.instance.getApplicationContext(), 
	        		       MyApplication.instance.getString(R.string.warnstring6), 1).show();
	    }

	    public void onGetPermissionState(int iError) {
	        ApiHelper.logDebug("MyGeneralListener", "onGetPermissionState error is "+ iError);
            // Only error code 0 shows the warning and clears the application's ready flag.
            if (iError == 0) { 
            	Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.warnstring6), 1).show(); 
            	MyApplication.instance.ready = false;           	
            	}
            
	    }
}
