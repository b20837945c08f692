package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A module of the start screen (or a group of actions): its name, icon and actions.
 */
public class ModuleInfo implements Serializable {
	public int id;
	public int zid;
	public String name = "";
	public String description = "";
	public int iconId;
	public String iconUrl = "";
	public ArrayList items = new ArrayList();

	public ModuleInfo() {
	}

	public ModuleInfo(String json) throws ApiException {
		this(RawActionData.parse(json));
	}

	ModuleInfo(JSONObject obj) {
		id = obj.optInt("id");
		zid = obj.optInt("zid");
		name = obj.optString("name", "");
		description = obj.optString("description", "");
		iconId = obj.optInt("iconId");
		iconUrl = obj.optString("iconUrl", "");
		items = RawActionData.actions(obj, "items");
	}
}
