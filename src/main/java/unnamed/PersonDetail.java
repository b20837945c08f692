package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A profile page: header and the person's posts (null when the JSON has none).
 */
public final class PersonDetail implements Serializable {
	public PersonHeader header;
	public WeiboList weiboList;

	public PersonDetail(JSONObject json) throws JSONException {
		this.header = new PersonHeader(RawActionData.object(json, "header"));
		this.weiboList = json.has("weiboList") ? new WeiboList(json.getJSONObject("weiboList")) : null;
	}
}
