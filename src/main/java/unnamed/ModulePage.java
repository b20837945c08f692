/*
 * Parses a module page answer. The string constructor parses the JSON and passes the object on,
 * which reads the status, background, html and one ModuleConfig per modules entry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A module page: either html, or native modules laid out over a background colour and image.
 */
public class ModulePage implements Serializable {
	public ActionResult status;
	public int backgroundColor;
	public String backgroundImage;
	public String html;
	public ArrayList modules = new ArrayList();

	public ModulePage(String json) throws ApiException {
		this(RawActionData.parse(json));
	}

	ModulePage(JSONObject obj) {
		status = new ActionResult(RawActionData.object(obj, "status"));
		// A missing backgroundColor reads as 0, which ModulePageShowTask takes as keeping the
		// current background.
		backgroundColor = obj.optInt("backgroundColor");
		backgroundImage = obj.optString("backgroundImage", "");
		html = obj.optString("html", "");
		JSONArray array = obj.optJSONArray("modules");
		// A missing modules array leaves the list empty instead of failing.
		for (int i = 0; array != null && i < array.length(); i++) {
			modules.add(new ModuleConfig(array.optJSONObject(i)));
		}
	}
}
