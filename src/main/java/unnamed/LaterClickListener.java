package unnamed;

import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.main;

/**
 * "Later" on the daily notice: only the check date is stored, so the same notice comes back on
 * the next day's check.
 */
final class LaterClickListener implements DialogInterface.OnClickListener {
	private UpdateNoticeDialog owner;

	LaterClickListener(UpdateNoticeDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		main.getPreferences(owner.loader.activity).putString("NotifyLastCheckDate", owner.checkDate);
	}
}
