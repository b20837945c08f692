/*
 * Shows a shake error alert with the messagestring8 text and a Close button handled by
 * ShakeErrorCloseListener. Any exception from building or showing the dialog is caught and
 * printed.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	public ShakeErrorDialogTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			(new android.app.AlertDialog.Builder(CShakeView.getActivity(view))).setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt).setMessage(
							R.string.messagestring8).setNegativeButton(R.string.close, new ShakeErrorCloseListener(this))
					.show();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private CShakeView view;
}
