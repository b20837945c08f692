/*
 * Built from a list entry or a gallery item, it keeps only the activity and that action list. Each
 * button tap rebuilds the visible list from the non-hidden actions and opens a picker dialog,
 * whose chosen index points into that rebuilt list.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

/**
 * The ">>" button of a row with several actions: lists the row's shown actions by label and
 * launches the one picked.
 */
final class MoreActionsClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	private Context context;
	private ArrayList actions;
	/**
	 * Refilled on every button tap; dialog positions index this list, not actions.
	 */
	private ArrayList shown = new ArrayList();

	MoreActionsClickListener(ListFullAdapter adapter, ActionEntry entry) {
		this.context = adapter.activity;
		this.actions = entry.actions;
	}

	MoreActionsClickListener(FullListAdapter adapter, GalleryImageItem item) {
		this.context = adapter.activity;
		this.actions = item.actions;
	}

	@Override
	public final void onClick(View v) {
		// Cleared first so that a second tap does not add the same actions again.
		shown.clear();
		for (int i = 0; i < actions.size(); i++) {
			if (!((ActionItem) actions.get(i)).hidden) {
				shown.add(actions.get(i));
			}
		}
		CharSequence[] labels = new CharSequence[shown.size()];
		for (int i = 0; i < shown.size(); i++) {
			labels[i] = ((ActionItem) shown.get(i)).title;
		}
		new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setItems(labels, this)
			.show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which indexes shown: with actions A, hidden B and C, choice 1 launches C.
		ActionLauncher.launch(context, (ActionItem) shown.get(which), null);
	}
}
