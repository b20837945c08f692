package unnamed;

/**
 * Told when the device has been shaken.
 */
public interface ShakeListener {

	void onShake();
}
