/*
 * Close button of the load-error dialog. Finishes the detail view's activity, reached through the
 * error task's loader, instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

final class LoadErrorCloseListener implements DialogInterface.OnClickListener {
	LoadErrorCloseListener(CommodityLoadErrorDialogTask errorTask) {
		dialog = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int which) {
		CommodityDetailPageView.getActivity(dialog.loader.view).finish();
	}

	private CommodityLoadErrorDialogTask dialog;
}
