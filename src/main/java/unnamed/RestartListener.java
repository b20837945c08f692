package unnamed;

/**
 * Starts a view's loading again.
 */
public interface RestartListener {

	void restartLoading();
}
