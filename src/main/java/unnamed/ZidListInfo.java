package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The start answer: the modules of the start screen with its layout, the footer actions, the
 * action groups, an html or module page that replaces the grid, the web mode, the advert and the
 * splash. An answer whose status is not a success is refused with the server's message.
 */
public class ZidListInfo {
	public ArrayList<ModuleInfo> modules = new ArrayList<ModuleInfo>();
	public ArrayList actions;
	public ArrayList actionGroups = new ArrayList();
	public String html;
	public ModulePage modulePage;
	public WebModeInfo webMode;
	public int layoutType;
	public AdvertInfo advert;
	public SplashInfo splash;
	public boolean hideAccount;

	public ZidListInfo(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		// A failing status ends the start like a failed request: StartUpLoader shows its message
		// in the retry dialog.
		ActionResult status = new ActionResult(RawActionData.object(obj, "status"));
		if (!status.success) {
			throw new ApiException(status.message);
		}
		JSONArray array = obj.optJSONArray("modules");
		for (int i = 0; array != null && i < array.length(); i++) {
			modules.add(new ModuleInfo(array.optJSONObject(i)));
		}
		array = obj.optJSONArray("actionGroups");
		for (int i = 0; array != null && i < array.length(); i++) {
			actionGroups.add(new ModuleInfo(array.optJSONObject(i)));
		}
		actions = RawActionData.actions(obj, "actions");
		html = obj.optString("html", "");
		modulePage = obj.has("modulePage") ? new ModulePage(obj.optJSONObject("modulePage")) : null;
		webMode = obj.has("webMode") ? new WebModeInfo(obj.optJSONObject("webMode")) : null;
		layoutType = obj.optInt("layoutType");
		advert = obj.has("advert") ? new AdvertInfo(obj.optJSONObject("advert")) : null;
		splash = new SplashInfo(RawActionData.object(obj, "splash"));
		hideAccount = obj.optBoolean("hideAccount");
	}
}
