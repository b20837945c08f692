/*
 * Shows a channel's list rows under an optional label strip and keeps the paging state that its
 * scroll listener and tasks share through static accessors. init stores the channel item, takes
 * its layout as style, and either merges the page it was given at once or starts ListRefreshTask
 * on a new thread when that page is missing or failed. Loaded data comes back through showData,
 * which posts ListMergeTask to the handler. reload resets paging to page 1 and sets refreshing
 * before it starts the same task again.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListLabelAdapter;
import unnamed.ListDataCallback;
import unnamed.ListDialogClickListener;
import unnamed.ListInfo;
import unnamed.ListMergeTask;
import unnamed.ListRefreshCallback;
import unnamed.ListRefreshTask;
import unnamed.ListScrollListener;
import unnamed.ActionResult;

/**
 * The plain list of a channel (layouts 5, 6 and the default): a label strip over a list of rows.
 * Rows come page by page from /content/List; the merge into the rows runs on the UI thread.
 */
public class CListView extends LinearLayout {
	private BaseActivity activity = null;
	private ActionItem source = null;
	private int style = 0;
	private ListInfo data = null;
	/**
	 * items and entries are never reassigned here; the tasks fill them through getItems and
	 * getEntries.
	 */
	private ArrayList items = new ArrayList();
	private ArrayList entries = new ArrayList();
	private ArrayList labels = new ArrayList();
	private GridView labelBar;
	private ListView listView;
	private Handler handler = new Handler();
	private ListRefreshTask loadTask = null;
	/**
	 * One-based; isFinished compares it with the page count and reload sets it back to 1.
	 */
	private int page = 1;
	/**
	 * -1 means no scroll position has been recorded; reload restores it.
	 */
	private int lastFirstVisible = -1;
	private boolean loading = false;
	private boolean refreshing = false;
	private boolean filter = false;
	/**
	 * Becomes -1 when setSelectedItem gets an item that is not among the labels.
	 */
	private int selectedIndex = 0;

	public CListView(Context context) {
		super(context);
		// The constructor builds both children, so the label strip and the list exist before init
		// runs.
		setOrientation(LinearLayout.VERTICAL);

		labelBar = new GridView(context);
		labelBar.setVisibility(GONE);
		addView(labelBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		listView = new ListView(context);
		addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// 绑定所在的Activity、频道项及已取得的第一页数据
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.source = item;
		// style is read only here, so a later setSelectedItem changes the data source but keeps
		// the layout style.
		this.style = item.layout;
		this.data = info;
		// The one task instance is reused by every load that init and reload start.
		this.loadTask = new ListRefreshTask(this);

		listView.setOnScrollListener(new ListScrollListener(this));
		activity.setResumeListener(new ListDataCallback(this));
		activity.menuBar.setOnRefreshListener(new ListRefreshCallback(this));

		// The null check comes first, so a missing page falls through to a fresh load instead of
		// throwing on info.status.
		if (info != null && info.status.success) {
			new ListMergeTask(this).run();
		} else {
			// Runs the fetch on its own thread; the result returns to the UI thread through
			// showData.
			new Thread(loadTask).start();
		}
	}

	public static BaseActivity getActivity(CListView view) {
		return view.activity;
	}

	public static ListInfo getData(CListView view) {
		return view.data;
	}

	public static void setData(CListView view, ListInfo data) {
		view.data = data;
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ArrayList getEntries(CListView view) {
		return view.entries;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static Handler getHandler(CListView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		// Needs data and its paging to be non-null.
		return view.data.paging.totalPages;
	}

	public static void incrementPage(CListView view) {
		view.page++;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int position) {
		view.lastFirstVisible = position;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static void setLoading(CListView view, boolean loading) {
		view.loading = loading;
	}

	// 为true时下一次取得的数据替换现有的行，否则追加在后面
	public static boolean isRefreshing(CListView view) {
		return view.refreshing;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static boolean isFinished(CListView view) {
		// With 3 pages in total, page 2 is not finished and page 3 is; a count of 0 already counts
		// as finished on page 1.
		return view.page >= getPageCount(view);
	}

	public static ActionItem getSource(CListView view) {
		return view.source;
	}

	/**
	 * Returns the same field as getSource.
	 */
	public static ActionItem getActionEntry(CListView view) {
		return view.source;
	}

	public static boolean getFilter(CListView view) {
		return view.filter;
	}

	public static int getStyle(CListView view) {
		return view.style;
	}

	public static int getSelectedIndex(CListView view) {
		return view.selectedIndex;
	}

	public static void setSelectedIndex(CListView view, int index) {
		view.selectedIndex = index;
	}

	// 选中的标签成为列表的数据来源
	public static void setSelectedItem(CListView view, ActionItem item) {
		// indexOf uses equals, so an item that is not among the labels leaves selectedIndex at -1
		// while source still switches.
		view.selectedIndex = view.labels.indexOf(item);
		view.source = item;
	}

	// 重新着色标签条
	public static void refreshView(CListView view) {
		// The adapter is null until updateHeader first gets a non-empty list, and the check avoids
		// the call on null.
		if (view.labelBar.getAdapter() != null) {
			((ListLabelAdapter) view.labelBar.getAdapter()).notifyDataSetChanged();
		}
	}

	// 在UI线程中把取得的数据合并到列表
	public static void showData(CListView view) {
		view.handler.post(new ListMergeTask(view));
	}

	public static void updateHeader(CListView view, ArrayList header) {
		view.labels = header;
		// An empty list only hides the strip and keeps the old adapter. Otherwise one column per
		// label puts them all on one row.
		if (header.size() > 0) {
			view.labelBar.setVisibility(VISIBLE);
			view.labelBar.setNumColumns(header.size());
			view.labelBar.setAdapter(new ListLabelAdapter(view, view.activity, header));
		} else {
			view.labelBar.setVisibility(GONE);
		}
	}

	// 从第一页重新载入，取得的数据替换现有的行
	public static void reload(CListView view, BaseActivity activity) {
		// Keeps the activity passed in, so later dialogs and callbacks use the current one.
		view.activity = activity;
		view.page = 1;
		view.lastFirstVisible = -1;
		// Set before the thread starts, so the load reads the flag as soon as it runs.
		view.refreshing = true;
		new Thread(view.loadTask).start();
	}

	// 标签的选中项保留，标签重新载入后仍然高亮
	public void initHeader(ArrayList header) {
		// Delegates to updateHeader, so it shares the same empty and non-empty handling.
		updateHeader(this, header);
	}

	// 显示失败状态：状态附带的操作、重试（未禁止时）和关闭
	public void showStatusDialog(Activity activity, ActionResult status) {
		int count = status.actions.size();
		// Sizes the array for the actions, an optional retry and close. With 2 actions the result
		// is [a0, a1, Retry, Close], or [a0, a1, Close] when noRetry is set. With no actions and
		// retry allowed it is [Retry, Close].
		CharSequence[] choices = new CharSequence[status.noRetry ? count + 1 : count + 2];
		for (int i = 0; i < count; i++) {
			choices[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.noRetry) {
			choices[count] = activity.getString(R.string.retry);
		}
		// Close always takes the last slot, whichever case sized the array.
		choices[choices.length - 1] = activity.getString(R.string.close);
		// The listener gets the same array, so it can map a chosen index back to an action, retry
		// or close.
		ListViews.showChoices(activity, status, choices, new ListDialogClickListener(this, status, activity, choices));
	}
}
