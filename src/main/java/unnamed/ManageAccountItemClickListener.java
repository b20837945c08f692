/*
 * Opens one of four account screens for the tapped row of the manage-account list: position 0
 * opens ChangeUsernameActivity, 1 ChangePasswordActivity, 2 LoginActivity and 3 UserInfoActivity.
 * The positions follow the order of the items array built in ManageAccountView. Each intent
 * started here carries the boolean extra "isExtends" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brilevio.baoyou.client1893141.ChangePasswordActivity;
import com.brilevio.baoyou.client1893141.ChangeUsernameActivity;
import com.brilevio.baoyou.client1893141.LoginActivity;
import com.brilevio.baoyou.client1893141.ManageAccountActivity;
import com.brilevio.baoyou.client1893141.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
	 private ManageAccountView owner = null;
	
 	/**
 	 * The activity argument is not stored; the listener reaches the activity through owner.
 	 */
 	ManageAccountItemClickListener(ManageAccountView owner, ManageAccountActivity activity) {
 		this.owner = owner;   
 	}

 	public void onItemClick(AdapterView parent, View view, int position, long id) {
 		Intent newIntent = new Intent();
 		Class cls = null;
 		switch (position) { 
 			default:  
              break; 
 			case 0: cls = ChangeUsernameActivity.class;
 				  break; 
 			case 1: cls = ChangePasswordActivity.class;
 				  break; 
 			case 2: cls = LoginActivity.class;
 				  break; 
 			case 3: cls = UserInfoActivity.class;
 				  break; 
 		}
 		if (cls != null) {
 			newIntent.setClass(owner.activity, cls);
 		}
 		newIntent.putExtra("isExtends", true);
 		owner.activity.startActivity(newIntent);
 	}
 }
