/*
 * Shows a paged list as a grid of square cells under an optional label strip, and keeps the paging
 * state that its helper listeners and tasks share through the static accessors. init builds both
 * grids and wires the scroll, selection and touch listeners plus the activity's resume and refresh
 * hooks. It then runs GridRefreshTask at once on the page the caller passed in. Reloads run
 * GridLoadTask on a new thread, while postRefresh sends a GridRefreshTask through the handler so
 * it runs on the handler's thread. pageIndex, lastFirstVisible, loading and resetRequested are
 * read and written by those helpers between calls.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridLoadTask;
import unnamed.GridRefreshListener;
import unnamed.GridRefreshTask;
import unnamed.GridReloadListener;
import unnamed.GridScrollListener;
import unnamed.GridSelectionListener;
import unnamed.GridTouchListener;
import unnamed.GridLabelAdapter;
import unnamed.LabelDialogClickListener;
import unnamed.ListInfo;

/**
 * List layout 1: a label bar over a grid of square image cells, three to a row. Cells come from
 * the list's entries or, when a page has none, from its image items. The next page is fetched when
 * the last row scrolls into view.
 */
public class CListGridView extends LinearLayout {
	/**
	 * Drives both the column count and the cell width, so the two stay in step; with 4 the cells
	 * would be screenWidth / 4 wide.
	 */
	private static final int COLUMNS = 3;

	private BaseActivity hostActivity;
	private ActionItem requestParams;
	private ListInfo pageData;
	/**
	 * Filled by the helper tasks through getEntryList and getGalleryList; this class never
	 * reassigns either list, so a helper's reference stays valid for the view's lifetime.
	 */
	private ArrayList entryList = new ArrayList();
	private ArrayList galleryList = new ArrayList();
	/**
	 * Replaced as a whole by initLabelBar and refreshLabelBar; setSelectedLabel looks its labels
	 * up here, so it must hold the list the strip currently shows.
	 */
	private ArrayList labels = new ArrayList();
	private GridView labelBar;
	private GridView gridView;
	private int cellSize;
	/**
	 * Created with the view, so it is bound to the looper of the thread that constructs it, and
	 * postRefresh runs its task on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable loadTask;
	private ProgressDialog progressDialog;
	/**
	 * One-based; reloadData puts it back to 1 and nextPage moves it on by one.
	 */
	private int pageIndex = 1;
	/**
	 * -1 means no scroll position has been recorded yet; reloadData restores it so the first
	 * scroll after a reload is treated as fresh.
	 */
	private int lastFirstVisible = -1;
	/**
	 * Set by the helpers through setLoading; showResultDialog clears it when a load fails.
	 */
	private boolean loading = false;
	private boolean resetRequested = false;
	private boolean firstLoad = true;
	private boolean filter = false;
	/**
	 * Holds the result of indexOf, so it becomes -1 when the chosen label is not in the current
	 * list.
	 */
	private int selectedLabelIndex = 0;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/**
	 * Expects activity.screenWidth to be set already, since the cell width is derived from it.
	 */
	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.hostActivity = activity;
		this.requestParams = item;
		this.pageData = info;
		this.loadTask = new GridLoadTask(this);
		// Integer division drops the remainder: a 1080-pixel screen gives 360-pixel cells, and a
		// 1000-pixel screen gives 333 with 1 pixel left over.
		this.cellSize = activity.screenWidth / COLUMNS;

		progressDialog = ListViews.newLoadingDialog(activity);

		labelBar = new GridView(activity);
		// Stays hidden until initLabelBar receives a non-empty label list.
		labelBar.setVisibility(View.GONE);
		addView(labelBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(cellSize);
		// Keeps every column at exactly cellSize instead of widening columns to fill leftover
		// width.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setOnScrollListener(new GridScrollListener(this));
		gridView.setOnItemSelectedListener(new GridSelectionListener(this));
		gridView.setOnTouchListener(new GridTouchListener(this));
		addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Both hooks are bound to this view, so the activity's resume and refresh events reach
		// this grid's helpers.
		activity.setResumeListener(new GridRefreshListener(this));
		activity.setRefreshListener(new GridReloadListener(this));

		// 第一页已由调用者取得，直接显示
		new GridRefreshTask(this).run();
	}

	public static BaseActivity getHostActivity(CListGridView view) {
		return view.hostActivity;
	}

	public static ListInfo getPageData(CListGridView view) {
		return view.pageData;
	}

	public static void setPageData(CListGridView view, ListInfo data) {
		view.pageData = data;
	}

	public static ArrayList getEntryList(CListGridView view) {
		return view.entryList;
	}

	public static ArrayList getGalleryList(CListGridView view) {
		return view.galleryList;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static int getCellSize(CListGridView view) {
		return view.cellSize;
	}

	public static Handler getHandler(CListGridView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static ProgressDialog getProgressDialog(CListGridView view) {
		return view.progressDialog;
	}

	public static int getPageIndex(CListGridView view) {
		return view.pageIndex;
	}

	public static void setPageIndex(CListGridView view, int pageIndex) {
		view.pageIndex = pageIndex;
	}

	/**
	 * Only increments; nothing here stops it from passing getPageCount.
	 */
	public static void nextPage(CListGridView view) {
		view.pageIndex++;
	}

	/**
	 * Needs pageData and its paging to be non-null, or the read throws NullPointerException.
	 */
	public static int getPageCount(CListGridView view) {
		return view.pageData.paging.totalPages;
	}

	public static int getLastFirstVisible(CListGridView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListGridView view, int position) {
		view.lastFirstVisible = position;
	}

	public static boolean isLoading(CListGridView view) {
		return view.loading;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isResetRequested(CListGridView view) {
		return view.resetRequested;
	}

	public static void setResetRequested(CListGridView view, boolean reset) {
		view.resetRequested = reset;
	}

	public static void setFirstLoad(CListGridView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static ActionItem getRequestParams(CListGridView view) {
		return view.requestParams;
	}

	public static boolean getFilter(CListGridView view) {
		return view.filter;
	}

	public static int getSelectedLabelIndex(CListGridView view) {
		return view.selectedLabelIndex;
	}

	// 选中的标签成为新的请求
	public static void setSelectedLabel(CListGridView view, ActionItem label) {
		// indexOf compares with equals, so a label that is not in labels yields -1, while
		// requestParams still switches to it.
		view.selectedLabelIndex = view.labels.indexOf(label);
		view.requestParams = label;
	}

	// 从第一页重新读取，读取结果替换现有的格子
	public static void reloadData(CListGridView view) {
		// The state is reset before the thread starts, so the loader sees page 1 and the reset
		// flag from its first read.
		view.pageIndex = 1;
		view.lastFirstVisible = -1;
		view.resetRequested = true;
		// Shown on the calling thread before the background load begins.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static void refreshLabelBar(CListGridView view, ArrayList labels) {
		view.labels = labels;
		// Swaps only the adapter; unlike initLabelBar it leaves the column count and the strip's
		// visibility as they were.
		view.labelBar.setAdapter(new GridLabelAdapter(view, labels));
	}

	public static void postRefresh(CListGridView view) {
		view.handler.post(new GridRefreshTask(view));
	}

	public void initLabelBar(ArrayList labels) {
		this.labels = labels;
		// An empty list hides the strip. Otherwise every label gets its own column, so 4 labels
		// form one row of 4.
		if (labels.size() > 0) {
			labelBar.setNumColumns(labels.size());
			labelBar.setAdapter(new GridLabelAdapter(this, labels));
			labelBar.setVisibility(View.VISIBLE);
		} else {
			labelBar.setVisibility(View.GONE);
		}
	}

	// 显示失败结果：结果中的操作，再加一项重试（除非结果不许重试）
	public void showResultDialog(Activity activity, ActionResult result) {
		// Dismisses the dialog and clears the loading flag before the choices appear; the labels
		// come from ListViews.retryChoices, and LabelDialogClickListener receives the same array.
		progressDialog.dismiss();
		loading = false;
		CharSequence[] list = ListViews.retryChoices(activity, result);
		ListViews.showChoices(activity, result, list, new LabelDialogClickListener(this, result, activity, list));
	}
}
