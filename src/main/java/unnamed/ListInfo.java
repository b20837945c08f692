package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of a list: its status, title and menu, the rows with their actions (entries), the picture rows
 * (imageItems), the label bar (labels) and the paging.
 */
public class ListInfo implements Serializable {
	public ActionResult status;
	public String title;
	public ArrayList menuItems;
	public ArrayList entries = new ArrayList();
	public ArrayList imageItems = new ArrayList();
	public ArrayList labels;
	public Paging paging;

	public ListInfo(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		status = new ActionResult(RawActionData.object(obj, "status"));
		title = obj.optString("title", "");
		menuItems = RawActionData.actions(obj, "menuItems");
		JSONArray array = obj.optJSONArray("entries");
		for (int i = 0; array != null && i < array.length(); i++) {
			entries.add(new ActionEntry(array.optJSONObject(i)));
		}
		array = obj.optJSONArray("imageItems");
		for (int i = 0; array != null && i < array.length(); i++) {
			imageItems.add(new GalleryImageItem(array.optJSONObject(i)));
		}
		labels = RawActionData.actions(obj, "labels");
		paging = new Paging(RawActionData.object(obj, "paging"));
	}
}
