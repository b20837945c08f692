/*
 * Inflates the map_info layout and hands its views to static setters on MapCardActivity, which
 * keeps them for MapCardRunnable to fill later. The view with ID vehicleText is stored as the
 * phone text and phonetemptext as the distance text. Image measuring runs last, after every view
 * is stored.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.MapCardActivity;
import com.brilevio.baoyou.client1893141.R;

/**
 * 地图点详情界面
 * 
 *
 */
public final class MapCardView extends LinearLayout {
	public MapCardView( MapCardActivity activity, Context context) {
		super(context);
        inflate(context, R.layout.map_info, this); 
		MapCardActivity.setImage(activity, (ImageView)findViewById(R.id.picture));
		MapCardActivity.setNameText(activity, (TextView)findViewById(R.id.title));
		MapCardActivity.setAddressText(activity, (TextView)findViewById(R.id.addressText));
	    MapCardActivity.setPhoneText(activity, (TextView)findViewById(R.id.vehicleText));
		MapCardActivity.setDistanceText(activity, (TextView)findViewById(R.id.phonetemptext));
		MapCardActivity.setContainer(activity, (RelativeLayout)findViewById(R.id.layout_phone));
		MapCardActivity.measureImage(activity);
	}
}
