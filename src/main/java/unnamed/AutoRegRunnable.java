package unnamed;

/**
 * No saved login and AutoReg set: registers without asking. Posted to the UI thread, where the
 * task has to start.
 */
final class AutoRegRunnable implements Runnable {
	private StartUpLoader loader;

	AutoRegRunnable(StartUpLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		new AutoRegisterTask(this.loader.activity).execute(new Object[0]);
	}
}
