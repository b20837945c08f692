/*
 * Builds the dialogs that the channel list views share. newLoadingDialog makes a spinner that the
 * back key or a touch outside it can cancel. retryChoices turns a failed result into an array of
 * choices, and showChoices lists that array under the result's message so the click listener's
 * index matches the array's order.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brilevio.baoyou.client1893141.R;

import unnamed.ActionItem;
import unnamed.ActionResult;

/**
 * What the channel list views share: their loading dialog and the dialog that offers a failed
 * result's actions.
 */
final class ListViews {
	private ListViews() {
	}

	// 读取时显示的进度框，可取消
	static ProgressDialog newLoadingDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(context.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		// Touching outside the spinner cancels it too, not just the back key.
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	// 失败结果的选项：结果中的操作，再加一项重试（除非结果不许重试）
	static CharSequence[] retryChoices(Context context, ActionResult result) {
		// One slot per action plus one for retry. For example, 2 actions with noRetry false give 3
		// slots, with the retry label at index 2.
		int count = result.actions.size() + (result.noRetry ? 0 : 1);
		CharSequence[] list = new CharSequence[count];
		for (int i = 0; i < result.actions.size(); i++) {
			list[i] = ((ActionItem) result.actions.get(i)).title;
		}
		if (!result.noRetry) {
			// Retry always takes the slot right after the last action, so a listener can tell it
			// apart by comparing the index with actions.size().
			list[result.actions.size()] = context.getString(R.string.retry);
		}
		return list;
	}

	// 以结果的消息为标题列出选项
	static void showChoices(Context context, ActionResult result, CharSequence[] choices, DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(context)
			.setIcon(R.drawable.icon32x32)
			.setTitle(result.message)
			.setItems(choices, listener)
			.show();
	}
}
