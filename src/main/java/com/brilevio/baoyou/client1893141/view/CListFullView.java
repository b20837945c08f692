/*
 * Pages a full-row list whose first page the caller has already fetched: init builds the ListView
 * and merges that page at once by running ResultMergeTask on the calling thread. Later pages are
 * fetched by SearchTask on a worker thread; showResults posts the merge to the handler, and
 * updateViews redraws the rows and dismisses the progress dialog. page, lastLoadPosition, loading
 * and resetList are shared with those tasks and listeners through the static accessors. reload
 * starts over from page 1, and showStatus offers a retry after a failure.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ItemClickListener;
import unnamed.ListFullViewReloader;
import unnamed.ListInfo;
import unnamed.LoadMoreScrollListener;
import unnamed.ResultMergeTask;
import unnamed.SearchTask;

/**
 * List layout 4: full rows with icon, small image, title, summary, date and actions, or post rows
 * with avatar, picture and retweet. A "see more" row closes the list while pages remain; it loads
 * the next page when tapped or scrolled into view.
 */
public class CListFullView extends RelativeLayout {
	private BaseActivity activity;
	private ActionItem requestUrl;
	private ListInfo result;
	private ArrayList groupList = new ArrayList();
	private ArrayList entryList = new ArrayList();
	private ListView listView;
	/**
	 * new Handler() binds to the Looper of the thread that constructs the view, so showResults
	 * runs the merge on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable loadTask;
	private ProgressDialog progressDialog;
	/**
	 * One-based page index: nextPage moves it on, and reload sets it back to 1.
	 */
	private int page = 1;
	/**
	 * -1 means no load has been triggered from a position yet; reload sets it back to -1.
	 */
	private int lastLoadPosition = -1;
	private boolean loading = false;
	/**
	 * Set by reload; read through isResetList, so the merge replaces rows instead of appending
	 * them.
	 */
	private boolean resetList = false;
	private boolean fetchFailed = false;
	private boolean requestParams = false;

	public CListFullView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.requestUrl = item;
		this.result = info;
		this.loadTask = new SearchTask(this);

		// One dialog, created here, is shared by showProgress, reload, updateViews and showStatus.
		progressDialog = ListViews.newLoadingDialog(activity);

		listView = new ListView(activity);
		// A transparent cache colour hint lets the background show through while the list scrolls.
		listView.setCacheColorHint(0);
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
		addView(listView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Points the menu bar's refresh hook at this list's reloader, replacing any listener set
		// before.
		activity.menuBar.setOnRefreshListener(new ListFullViewReloader(this));
		activity.showListInfo(info);

		// 第一页已由调用者取得，直接合并显示
		new ResultMergeTask(this).run();
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ListInfo getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ListInfo result) {
		view.result = result;
	}

	public static ArrayList getGroupList(CListFullView view) {
		return view.groupList;
	}

	public static ArrayList getEntryList(CListFullView view) {
		return view.entryList;
	}

	public static ListView getListView(CListFullView view) {
		return view.listView;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListFullView view) {
		return view.loadTask;
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static void setPage(CListFullView view, int page) {
		view.page = page;
	}

	public static void nextPage(CListFullView view) {
		// No bound check here; compare the page with getTotalPages before fetching.
		view.page++;
	}

	public static int getTotalPages(CListFullView view) {
		// Read from the current result, so after setResult the count follows the latest page
		// fetched.
		return view.result.paging.totalPages;
	}

	public static int getLastLoadPosition(CListFullView view) {
		return view.lastLoadPosition;
	}

	public static void setLastLoadPosition(CListFullView view, int position) {
		view.lastLoadPosition = position;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isResetList(CListFullView view) {
		return view.resetList;
	}

	public static void setResetList(CListFullView view, boolean reset) {
		view.resetList = reset;
	}

	public static void setFetchFailed(CListFullView view, boolean failed) {
		view.fetchFailed = failed;
	}

	public static void showProgress(CListFullView view) {
		view.progressDialog.show();
	}

	// 在界面线程中合并读取的结果
	public static void showResults(CListFullView view) {
		view.handler.post(new ResultMergeTask(view));
	}

	// 重画当前的行
	public static void updateViews(CListFullView view) {
		// Before the first merge there is no adapter; the dialog is dismissed either way.
		if (view.listView.getAdapter() != null) {
			((BaseAdapter) view.listView.getAdapter()).notifyDataSetChanged();
		}
		view.progressDialog.dismiss();
	}

	// 从第一页重新读取，读取结果替换现有的行
	public static void reload(CListFullView view) {
		// The state is reset before the thread starts, so the task sees page 1 and the reset flag;
		// for example, on page 4 of 6 a reload fetches page 1 and replaces the rows.
		view.page = 1;
		view.lastLoadPosition = -1;
		view.resetList = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static ActionItem getRequestUrl(CListFullView view) {
		return view.requestUrl;
	}

	public static boolean getRequestParams(CListFullView view) {
		return view.requestParams;
	}

	// 显示失败结果：结果中的操作，再加一项重试（除非结果不许重试）
	public void showStatus(ActionResult status) {
		// Clearing loading lets a retry or the scroll listener start another fetch.
		progressDialog.dismiss();
		loading = false;
		CharSequence[] list = ListViews.retryChoices(activity, status);
		ListViews.showChoices(activity, status, list, new ItemClickListener(this, status, list));
	}
}
