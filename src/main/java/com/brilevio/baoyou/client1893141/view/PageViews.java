package com.brilevio.baoyou.client1893141.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;

/**
 * What the page views share: their loading dialog, the entries of a failed result's dialog and
 * the texts they lay out.
 */
final class PageViews {
	private PageViews() {
	}

	/**
	 * The cancelable spinner a page shows while it loads.
	 */
	static ProgressDialog newLoadingDialog(Context context) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		dialog.setMessage(context.getString(R.string.loadingstring1));
		dialog.setCancelable(true);
		return dialog;
	}

	/**
	 * A result's action titles, then retry (unless noRetry) and close.
	 */
	static CharSequence[] resultLabels(Context context, ActionResult result) {
		ArrayList labels = new ArrayList();
		for (int i = 0; i < result.actions.size(); i++) {
			labels.add(((ActionItem) result.actions.get(i)).title);
		}
		if (!result.noRetry) {
			labels.add(context.getString(R.string.retry));
		}
		labels.add(context.getString(R.string.close));
		return (CharSequence[]) labels.toArray(new CharSequence[0]);
	}

	/**
	 * A result's action titles as HTML (none when it has no actions), then retry unless noRetry.
	 */
	static CharSequence[] resultEntries(Context context, ActionResult result) {
		int count = result.actions == null ? 0 : result.actions.size();
		CharSequence[] entries = new CharSequence[count + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < count; i++)
			entries[i] = Html.fromHtml(((ActionItem) result.actions.get(i)).title);
		if (!result.noRetry)
			entries[count] = context.getString(R.string.retry);
		return entries;
	}

	/**
	 * Adds a text in the given colour to the layout.
	 */
	static TextView addText(LinearLayout parent, int color) {
		TextView text = new TextView(parent.getContext());
		text.setTextColor(parent.getResources().getColor(color));
		parent.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return text;
	}
}
