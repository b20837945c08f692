/*
 * Shows the card of one map entry read from the serializable "mapitem" extra. MapCardView builds
 * the layout and stores its views in this activity through the static setters. A MapCardRunnable
 * posted to the main view then reads those views back through the getters. The static
 * getter/setter pairs are the only access that outside classes have to these private fields.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardRunnable;
import unnamed.MapCardView;
import unnamed.ActionEntry.MapItem;

/**
 * The card of one map entry: its picture, name, vehicle, address and phone. Tapping the phone row
 * opens the dialer.
 */
public class MapCardActivity extends BaseActivity {
	private MapItem mapItem;
	private ImageView image;
	private TextView nameText;
	private TextView addressText;
	private TextView phoneText;
	private TextView distanceText;
	private RelativeLayout container;
	/**
	 * Both sizes stay 0 until measureImage runs.
	 */
	private int imageWidth;
	private int imageHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the extra is missing, mapItem stays null and getMapItem returns null.
		mapItem = (MapItem)getIntent().getSerializableExtra("mapitem");

		MapCardView view = new MapCardView(this, this);
		mainView.addView(view);
		// The views are set by MapCardView; the texts and the image are filled after it.
		mainView.post(new MapCardRunnable(this));
	}

	public static MapItem getMapItem(MapCardActivity activity) {
		return activity.mapItem;
	}

	// 图片宽度为屏幕宽度，高度取布局中设定的高度
	public static void measureImage(MapCardActivity activity) {
		// setImage must have run first, or image is null and this throws. If the layout uses
		// MATCH_PARENT or WRAP_CONTENT, the stored height is that negative constant rather than a
		// pixel count.
		activity.imageWidth = activity.screenWidth;
		activity.imageHeight = activity.image.getLayoutParams().height;
	}

	public static int getImageWidth(MapCardActivity activity) {
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity) {
		return activity.imageHeight;
	}

	public static ImageView getImage(MapCardActivity activity) {
		return activity.image;
	}

	public static void setImage(MapCardActivity activity, ImageView image) {
		activity.image = image;
	}

	public static TextView getNameText(MapCardActivity activity) {
		return activity.nameText;
	}

	public static void setNameText(MapCardActivity activity, TextView text) {
		activity.nameText = text;
	}

	public static TextView getAddressText(MapCardActivity activity) {
		return activity.addressText;
	}

	public static void setAddressText(MapCardActivity activity, TextView text) {
		activity.addressText = text;
	}

	public static TextView getPhoneText(MapCardActivity activity) {
		return activity.phoneText;
	}

	public static void setPhoneText(MapCardActivity activity, TextView text) {
		activity.phoneText = text;
	}

	public static TextView getDistanceText(MapCardActivity activity) {
		return activity.distanceText;
	}

	public static void setDistanceText(MapCardActivity activity, TextView text) {
		activity.distanceText = text;
	}

	public static RelativeLayout getContainer(MapCardActivity activity) {
		return activity.container;
	}

	public static void setContainer(MapCardActivity activity, RelativeLayout container) {
		activity.container = container;
	}
}
