package unnamed;

/**
 * An answer whose content nobody reads; building it only checks that the answer is JSON.
 */
public class ServerResponse {
	public ServerResponse(String json) throws ApiException {
		RawActionData.parse(json);
	}
}
