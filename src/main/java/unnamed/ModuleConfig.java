package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One native module of a module page. type picks its view (see ModulePageLayout); style is the
 * image aspect of a gallery and the row style of lists, grids and walls (8 and 9 alternate the row
 * colours); columns splits the page width; iconSize is the image size code of grids and lists.
 */
public class ModuleConfig implements Serializable {
	public int type;
	public String title;
	public int style;
	public int columns;
	public boolean hideText;
	public int iconSize;
	public int dividerType;
	public int textColor;
	public int selectedTextColor;
	public int gravity;
	public String layout;
	public ArrayList items = new ArrayList();

	ModuleConfig(JSONObject obj) {
		type = obj.optInt("type");
		title = obj.optString("title", "");
		style = obj.optInt("style");
		columns = obj.optInt("columns");
		hideText = obj.optBoolean("hideText", false);
		iconSize = obj.optInt("iconSize");
		dividerType = obj.optInt("dividerType");
		textColor = obj.optInt("textColor", 0xff000000);
		selectedTextColor = obj.optInt("selectedTextColor", 0xffffffff);
		gravity = obj.optInt("gravity");
		layout = obj.optString("layout", "");
		JSONArray array = obj.optJSONArray("items");
		for (int i = 0; array != null && i < array.length(); i++) {
			items.add(new ModuleItem(array.optJSONObject(i)));
		}
	}
}
