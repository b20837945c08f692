/*
 * Hosts a single WebView with JavaScript and DOM storage enabled and loads the "url" extra into
 * it. The activity registers with MyApplication so that exitApp can close it. The back key is
 * always consumed here: it walks the page history, and on the first page opens a confirm dialog
 * whose buttons are handled by PhoneGapExitListener and PhoneGapCancelListener.
 */
package com.brilevio.baoyou.client1893141;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.PhoneGapCancelListener;
import unnamed.PhoneGapExitListener;
import unnamed.WebModeInfo;

/**
 * PhoneGap mode: the whole app is a page from assets/www ("url" extra) in a web view. Back goes
 * back in the page history and, on the first page, asks to exit.
 */
public class PhoneGap extends Activity {
	private WebView webView;
	private WebModeInfo webModeInfo;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		webModeInfo = (WebModeInfo) getIntent().getSerializableExtra("WebModeInfo");
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// A plain WebViewClient makes links load inside this web view instead of being handed to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			new AlertDialog.Builder(this)
					.setIcon(R.drawable.icon32x32)
					.setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new PhoneGapExitListener(this))
					.setNegativeButton(R.string.cancel, new PhoneGapCancelListener(this))
					.show();
			// Returning true after showing the dialog stops the default back action, so the
			// activity is not finished before the user answers.
			return true;
		}
		// Every key other than back keeps its default handling.
		return super.onKeyDown(keyCode, event);
	}
}
