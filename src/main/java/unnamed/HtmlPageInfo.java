package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A shown page: its status, title, menu and link actions, and its content: the article's html, a
 * shop item (detailData), a post (gridData) or a person (personDetail).
 */
public class HtmlPageInfo implements Serializable {
	public ActionResult result;
	public String title;
	public ArrayList menuItems;
	public ArrayList items;
	public String html;
	public DetailData detailData;
	public DetailResponse gridData;
	public PersonDetail personDetail;

	public HtmlPageInfo(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		result = new ActionResult(RawActionData.object(obj, "result"));
		title = obj.optString("title", "");
		menuItems = RawActionData.actions(obj, "menuItems");
		items = RawActionData.actions(obj, "items");
		html = obj.optString("html", "");
		try {
			detailData = obj.has("detailData") ? new DetailData(obj.getJSONObject("detailData")) : null;
			gridData = obj.has("gridData") ? new DetailResponse(obj.getJSONObject("gridData")) : null;
			personDetail = obj.has("personDetail") ? new PersonDetail(obj.getJSONObject("personDetail")) : null;
		} catch (JSONException e) {
			throw new ApiException("bad answer: " + e.getMessage());
		}
	}
}
