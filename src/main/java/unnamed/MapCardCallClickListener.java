/*
 * Opens the phone dialer prefilled with the phone number of the activity's current map item,
 * leaving the user to place the call. The number is read at click time, so it follows whatever
 * item the activity holds then.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brilevio.baoyou.client1893141.MapCardActivity;

final class MapCardCallClickListener implements View.OnClickListener {

  private MapCardRunnable owner  = null;
  MapCardCallClickListener(MapCardRunnable runnable) {
      owner = runnable;
  }  
  public void onClick(View v) {
	 Uri uri = Uri.parse(String.valueOf("tel:") + MapCardActivity.getMapItem(owner.activity).phone);
	 Intent intent = new Intent("android.intent.action.DIAL", uri);
	 owner.activity.startActivity(intent);
  }

}
