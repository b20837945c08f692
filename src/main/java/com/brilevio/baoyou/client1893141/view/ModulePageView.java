/*
 * Shows a module page either as HTML in a web view or as native modules in a ModulePageLayout
 * inside a scroll view, with both views stacked in this frame. init builds the views and the
 * loading spinner, registers the resume and refresh callbacks with the activity, and then either
 * shows the supplied page at once or starts a fetch on a new thread. The loader, web client and
 * listeners reach the view's state through the static accessors. The loading flag, page and search
 * key are shared between the UI thread and the loader thread. A failed fetch reaches the UI thread
 * through the handler.
 */
package com.brilevio.baoyou.client1893141.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.net.URLEncoder;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ModulePage;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageShowTask;
import unnamed.ModulePageLoader;
import unnamed.ModulePageRefreshCallback;
import unnamed.ModulePageReloadCallback;
import unnamed.ModulePageWebViewClient;

/**
 * A module page (/content/DynaPage): its html in a web view, or its native modules in a
 * ModulePageLayout inside a scroll view.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity = null;
	private ActionItem item = null;
	private ModulePage page = null;
	private boolean loading = false;
	/**
	 * Created with the view, so it is bound to the UI thread's looper; runnables posted from the
	 * loader thread run there.
	 */
	private Handler handler = new Handler();
	private ProgressDialog progressDialog = null;
	private Runnable loadRunnable = null;
	private WebView webView;
	private ScrollView nativeLayout;
	private ModulePageLayout moduleLayout;
	/**
	 * An empty key means no search, and getPageUrl then returns actionParam unchanged.
	 */
	private String searchKey = "";

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * init must run before any other method, because the dialog, loader, handler-driven tasks and
	 * child views are only set up here.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void init(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		this.page = page;
		this.loadRunnable = new ModulePageLoader(this);

		webView = new WebView(activity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModulePageWebViewClient(this));
		webView.setDownloadListener(new ModulePageDownloadListener(this));
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		nativeLayout = new ScrollView(activity);
		moduleLayout = new ModulePageLayout(activity);
		nativeLayout.addView(moduleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// The scroll view is added second, so it lies above the web view in the frame; both fill
		// it.
		addView(nativeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		progressDialog = PageViews.newLoadingDialog(activity);

		// The activity calls these back on resume and on refresh, handing control to this view's
		// page logic.
		activity.setResumeListener(new ModulePageRefreshCallback(this));
		activity.setRefreshListener(new ModulePageReloadCallback(this));

		// A page fetched by the load task is shown at once; otherwise the loader fetches it.
		if (page != null) {
			// The loading flag is raised before the show task runs on the supplied page.
			loading = true;
			new ModulePageShowTask(this).run();
		} else {
			reloadPage(this);
		}
	}

	/**
	 * Shows the fetched page. Runs on the UI thread.
	 */
	public void render(BaseActivity activity, ActionResult result) {
		// Closes the spinner that reloadPage opened before the page is laid out.
		progressDialog.dismiss();
		new ModulePageShowTask(this).run();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePage setPage(ModulePageView view, ModulePage page) {
		view.page = page;
		return page;
	}

	public static ModulePage getPage(ModulePageView view) {
		return view.page;
	}

	public static int getPageId(ModulePageView view) {
		// The id comes from the item the page was opened with, not from the fetched page.
		return view.item.moduleId;
	}

	public static String getPageUrl(ModulePageView view) {
		if (view.searchKey.equals(""))
			return view.item.actionParam;
		// For example, actionParam "p?id=5" with key "a b" gives "p?id=5&SearchKey=a+b", because
		// URLEncoder writes a space as '+'.
		return view.item.actionParam + "&SearchKey=" + URLEncoder.encode(view.searchKey);
	}

	/**
	 * Fetches the page again with the search key (an empty key fetches it whole).
	 */
	public static void search(ModulePageView view, String key) {
		// The key must not be null, since getPageUrl calls equals on it.
		view.searchKey = key;
		reloadPage(view);
	}

	public static Handler getHandler(ModulePageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ModulePageView view) {
		return view.loadRunnable;
	}

	public static ScrollView getNativeLayout(ModulePageView view) {
		return view.nativeLayout;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static ModulePageLayout getModuleAdapter(ModulePageView view) {
		return view.moduleLayout;
	}

	/**
	 * A failed fetch (called from the loader's thread): clears the loading flag and posts a dialog
	 * with the status message, its actions and, unless noRetry, a retry entry.
	 */
	public static void refreshPage(ModulePageView view) {
		// Reads the status of the current page, so page must be set before this runs. The entries
		// are built on the calling thread and only the dialog is posted.
		view.loading = false;
		ActionResult result = view.page.status;
		CharSequence[] entries = PageViews.resultEntries(view.activity, result);
		view.handler.post(new ResultDialogTask(view, result, entries));
	}

	/**
	 * Shows the page title and menu in the channel screen.
	 */
	public static void updatePage(ModulePageView view) {
		view.activity.setTitleAndList(view.item.title, null);
	}

	/**
	 * Fetches the page again on a new thread.
	 */
	public static void reloadPage(ModulePageView view) {
		// The spinner is shown before the thread starts, so it is up for the whole fetch. Each
		// call starts a new thread that runs the same loader.
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	/**
	 * Captures the view, result and entries when posted, so the dialog built later on the UI
	 * thread uses exactly those values.
	 */
	private static final class ResultDialogTask implements Runnable {
		private ModulePageView view;
		private ActionResult result;
		private CharSequence[] entries;

		ResultDialogTask(ModulePageView view, ActionResult result, CharSequence[] entries) {
			this.view = view;
			this.result = result;
			this.entries = entries;
		}

		@Override
		public void run() {
			// The listener gets the same entries array, so a clicked index maps to an action, or
			// to retry at the last slot when retry is present.
			new AlertDialog.Builder(view.activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
					.setItems(entries, new ModulePageItemClickListener(view, result, view.activity, entries)).show();
		}
	}
}
