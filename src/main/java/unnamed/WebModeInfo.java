package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * How the app runs as a whole web app: mode 0 native, 1 the html mode on url, 2 PhoneGap on the
 * asset page; and the screen options of those modes.
 */
public class WebModeInfo implements Serializable {
	public int mode;
	public String page;
	public String url;
	public boolean fullScreen;
	public boolean landscape;
	public boolean portrait;
	public boolean showToolbar;
	public boolean fixedTitle;
	public boolean autoHideToolbar;

	WebModeInfo(JSONObject obj) {
		mode = obj.optInt("mode");
		page = obj.optString("page", "");
		url = obj.optString("url", "");
		fullScreen = obj.optBoolean("fullScreen");
		landscape = obj.optBoolean("landscape");
		portrait = obj.optBoolean("portrait");
		showToolbar = obj.optBoolean("showToolbar");
		fixedTitle = obj.optBoolean("fixedTitle");
		autoHideToolbar = obj.optBoolean("autoHideToolbar");
	}
}
