package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The start screen's colour and how many milliseconds it stays.
 */
public class SplashInfo implements Serializable {
	public int backgroundColor;
	public int delay;

	SplashInfo(JSONObject obj) {
		backgroundColor = obj.optInt("backgroundColor");
		delay = obj.optInt("delay");
	}
}
