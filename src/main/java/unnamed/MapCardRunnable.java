/*
 * Fills the map-point detail screen from the activity's current map item. It loads the item's
 * image at the size measured when MapCardView was built, sets the text views, makes the phone
 * container open the dialer and titles the screen with the item name. Because it touches views, it
 * has to run on the UI thread after MapCardView has stored them.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.MapCardActivity;

public final class MapCardRunnable implements Runnable  {
	public MapCardRunnable(MapCardActivity activity) {
		this.activity = activity;
	}

	public final void run()
	{ 		
		activity.helper.loadImage(activity, 
				    ApiHelper.buildSizedImageUrl(activity, MapCardActivity.getMapItem(activity).imageUrl, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)),
					MapCardActivity.getImage(activity), 
					activity.icon, 0, 0, null, 0);
		MapCardActivity.getNameText(activity).setText(MapCardActivity.getMapItem(activity).name);
		// The view stored as phone text shows the vehicle field, and the one stored as distance
		// text shows the phone number, matching the layout IDs MapCardView assigned to them.
		MapCardActivity.getPhoneText(activity).setText(MapCardActivity.getMapItem(activity).vehicle);
		MapCardActivity.getAddressText(activity).setText(MapCardActivity.getMapItem(activity).address);
		MapCardActivity.getDistanceText(activity).setText(MapCardActivity.getMapItem(activity).phone);
		MapCardActivity.getContainer(activity).setOnClickListener(new MapCardCallClickListener(this)); 
		activity.setTitleAndList(MapCardActivity.getMapItem(activity).name, null);
	}
	final MapCardActivity activity;
}
