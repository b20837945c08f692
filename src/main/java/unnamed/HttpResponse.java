package unnamed;

import org.json.JSONObject;

/**
 * An answer that carries only its status.
 */
public class HttpResponse {
	public ActionResult result;

	public HttpResponse(String json) throws ApiException {
		result = new ActionResult(RawActionData.object(RawActionData.parse(json), "result"));
	}
}
