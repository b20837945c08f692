package unnamed;

/**
 * Releases what a view holds when its activity stops or is destroyed.
 */
public interface DestroyCallback {

	void destroy();
}
