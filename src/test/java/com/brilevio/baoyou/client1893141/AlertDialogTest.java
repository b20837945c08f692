/*
 * Opens AlertDialogActivity in result mode with a given code and the message Saved, presses or
 * backs out of its dialog, and checks what the activity does for each code.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.brilevio.baoyou.client1893141.component.AlertDialogActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AlertDialogActivity: in result mode its button hands the result code to the screen below (the
 * codes BaseActivity handles for request 60234) or brings main back; Back closes it.
 */
public class AlertDialogTest extends AppTestBase
{
	private AlertDialogActivity show(int code)
	{
		AlertDialogActivity activity = open(new Intent(app, AlertDialogActivity.class).putExtra("ResultMode", true).putExtra("ResultCode", code)
				.putExtra("Message", "Saved"));
		return activity;
	}

	@Test
	public void resultCodes()
	{
		// With code 6 the positive button sets 6 as the activity's result and finishes it.
		AlertDialogActivity activity = show(6);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		assertEquals(6, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());

		// With code 8 the positive button instead starts main with RELOAD set to true.
		show(8);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		Intent home = nextStarted();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));

		// Back pressed on the dialog of code 1 finishes the activity.
		activity = show(1);
		ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
