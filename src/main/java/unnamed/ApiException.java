package unnamed;

/**
 * A request whose answer could not be used: an HTTP failure or a body that is not the expected
 * JSON.
 */
public class ApiException extends Exception {
	public ApiException(String message) {
		super(message);
	}
}
