package unnamed;

import org.json.JSONObject;

/**
 * The answer of a login, a registration or a name change: its status, the login string the later
 * requests send, and the user's name and password.
 */
public class LoginResponse {
	public ActionResult status;
	public String loginStr;
	public String username;
	public String password;

	public LoginResponse(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		status = new ActionResult(RawActionData.object(obj, "status"));
		loginStr = obj.optString("loginStr", "");
		username = obj.optString("username", "");
		password = obj.optString("password", "");
	}
}
