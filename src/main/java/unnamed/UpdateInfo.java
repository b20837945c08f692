package unnamed;

import org.json.JSONObject;

/**
 * The answer of the update check: its status, the new version with its description and where to
 * download it.
 */
public class UpdateInfo {
	public ActionResult result;
	public String newVersion;
	public String description;
	public String downloadUrl;

	public UpdateInfo(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		result = new ActionResult(RawActionData.object(obj, "result"));
		newVersion = obj.optString("newVersion", "");
		description = obj.optString("description", "");
		downloadUrl = obj.optString("downloadUrl", "");
	}
}
