package unnamed;

/**
 * Clears a view's data and loads it again; BaseActivity calls it when a child screen asks for a
 * refresh.
 */
public interface GridClearCallback {

	void onClear();
}
