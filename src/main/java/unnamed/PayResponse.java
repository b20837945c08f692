package unnamed;

import org.json.JSONObject;

/**
 * The answer of a pay request: its status, the order the payment plug-in is handed
 * and the key its signature is checked with.
 */
public class PayResponse {
	public ActionResult status;
	public String orderInfo;
	public String publicKey;

	public PayResponse(String json) throws ApiException {
		JSONObject obj = RawActionData.parse(json);
		status = new ActionResult(RawActionData.object(obj, "status"));
		orderInfo = obj.optString("orderInfo", "");
		publicKey = obj.optString("publicKey", "");
	}
}
