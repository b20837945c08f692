package unnamed;

/**
 * Push type 1: opens the pushed action once main has its content.
 */
final class PopupShowRunnable implements Runnable {
	private StartUpLoader loader;
	private ActionItem item;

	PopupShowRunnable(StartUpLoader loader, ActionItem item) {
		this.loader = loader;
		this.item = item;
	}

	@Override
	public final void run() {
		ActionLauncher.launch(this.loader.activity, this.item, null);
	}
}
