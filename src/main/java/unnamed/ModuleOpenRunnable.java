package unnamed;

/**
 * Push type 2: opens the pushed module like a tap on its menu cell; a module with several
 * actions opens its first one with the module attached as tabs.
 */
final class ModuleOpenRunnable implements Runnable {
	private StartUpLoader loader;
	private ModuleInfo module;

	ModuleOpenRunnable(StartUpLoader loader, ModuleInfo module) {
		this.loader = loader;
		this.module = module;
	}

	@Override
	public final void run() {
		if (this.module.items.size() > 1) {
			InnerItem item = new InnerItem(true, this.module, null);
			ActionLauncher.launch(this.loader.activity, (ActionItem) this.module.items.get(0), item);
		} else {
			ActionLauncher.launch(this.loader.activity, (ActionItem) this.module.items.get(0), null);
		}
	}
}
