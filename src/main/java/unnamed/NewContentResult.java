package unnamed;

import org.json.JSONObject;

/**
 * The answer of the new-content check: its status, how many items are newer than the LastID
 * sent, the newest one's id and text, and what a tap opens (itemType, itemId).
 */
public class NewContentResult {
	public ActionResult result;
	public int newCount;
	public String lastId;
	public String content;
	public int itemType;
	public int itemId;

	public NewContentResult(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		result = new ActionResult(RawActionData.object(obj, "result"));
		newCount = obj.optInt("newCount");
		lastId = obj.optString("lastId", "");
		content = obj.optString("content", "");
		itemType = obj.optInt("itemType");
		itemId = obj.optInt("itemId");
	}
}
