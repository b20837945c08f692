package unnamed;

/**
 * Reloads a view's content when the menu bar's refresh entry is pressed.
 */
public interface ReloadListener {

	void onRefresh();
}
