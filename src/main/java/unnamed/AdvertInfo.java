package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The advert shown at start: its picture, the actions a tap launches (link) and the minutes that
 * must pass before it shows again.
 */
public class AdvertInfo implements Serializable {
	public String imageUrl;
	public ArrayList link;
	public int intervalMinutes;

	AdvertInfo(JSONObject obj) {
		imageUrl = obj.optString("imageUrl", "");
		link = RawActionData.actions(obj, "link");
		intervalMinutes = obj.optInt("intervalMinutes");
	}
}
