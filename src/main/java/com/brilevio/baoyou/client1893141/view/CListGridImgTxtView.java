/*
 * Pages a two-column grid under an optional label bar, starting from the first page the caller has
 * already fetched. init sizes the cells, builds the hidden label bar and the grid, registers the
 * resume and refresh callbacks, and runs CListGridUpdateTask on the calling thread to show that
 * page. Later pages are fetched by CListGridLoadTask on a worker thread, and postListUpdate posts
 * the update task to uiHandler. page, lastLoadPosition, loading and clearOnLoad are shared with
 * those tasks and the scroll listener through the static accessors. reloadData starts again from
 * page 1.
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
import unnamed.CListGridClearCallback;
import unnamed.CListGridItemClickListener;
import unnamed.CListGridLoadCallback;
import unnamed.CListGridLoadTask;
import unnamed.CListGridScrollListener;
import unnamed.CListGridUpdateTask;
import unnamed.LabelAdapter;
import unnamed.ListInfo;

/**
 * List layout 3: a label bar over a two-column grid of image-text cells and shop cells, or of
 * plain image cells when a page has only images. The next page is fetched when the last row
 * scrolls into view.
 */
public class CListGridImgTxtView extends LinearLayout {
	/**
	 * Cells are a whole half of the screen: integer division of a 1081 px width gives 540 px cells
	 * and leaves 1 px unused.
	 */
	private static final int COLUMNS = 2;

	private BaseActivity activity;
	private ActionItem requestId;
	private ListInfo listData;
	private ArrayList imgTxtItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private GridView labelBar;
	private GridView gridView;
	private int itemWidth;
	/**
	 * Bound to the Looper of the thread that constructs the view, so postListUpdate runs the
	 * update on that thread.
	 */
	private Handler uiHandler = new Handler();
	private Runnable loadRunnable;
	private ProgressDialog progressDialog;
	private int page = 1;
	private int lastLoadPosition = -1;
	private boolean loading = false;
	/**
	 * Set by reloadData and read through isClearOnLoad, so the next result replaces the cells
	 * instead of adding to them.
	 */
	private boolean clearOnLoad = false;
	private boolean firstLoad = true;
	private boolean requestParam = false;
	/**
	 * Index of the chosen label in labels; it becomes -1 if the label is not in the list.
	 */
	private int selectedIndex = 0;

	public CListGridImgTxtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		this.requestId = item;
		this.listData = info;
		this.loadRunnable = new CListGridLoadTask(this);
		this.itemWidth = activity.screenWidth / COLUMNS;

		progressDialog = ListViews.newLoadingDialog(activity);

		labelBar = new GridView(activity);
		// Hidden until showEmptyPage receives a non-empty label list.
		labelBar.setVisibility(View.GONE);
		addView(labelBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		gridView = new GridView(activity);
		gridView.setNumColumns(COLUMNS);
		gridView.setColumnWidth(itemWidth);
		// Without stretching, each column stays exactly itemWidth wide, whatever the grid's width.
		gridView.setStretchMode(GridView.NO_STRETCH);
		// The scroll listener triggers the fetch of the next page when the last row scrolls into
		// view.
		gridView.setOnScrollListener(new CListGridScrollListener(this));
		addView(gridView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		activity.setResumeListener(new CListGridLoadCallback(this));
		activity.setRefreshListener(new CListGridClearCallback(this));

		// 第一页已由调用者取得，直接显示
		new CListGridUpdateTask(this).run();
	}

	public static BaseActivity getActivity(CListGridImgTxtView view) {
		return view.activity;
	}

	public static ListInfo getListData(CListGridImgTxtView view) {
		return view.listData;
	}

	public static void setListData(CListGridImgTxtView view, ListInfo data) {
		view.listData = data;
	}

	public static ArrayList getImgTxtItems(CListGridImgTxtView view) {
		return view.imgTxtItems;
	}

	public static ArrayList getImageItems(CListGridImgTxtView view) {
		return view.imageItems;
	}

	public static GridView getGridView(CListGridImgTxtView view) {
		return view.gridView;
	}

	public static int getItemWidth(CListGridImgTxtView view) {
		return view.itemWidth;
	}

	public static Handler getUiHandler(CListGridImgTxtView view) {
		return view.uiHandler;
	}

	public static void postListUpdate(CListGridImgTxtView view) {
		view.uiHandler.post(new CListGridUpdateTask(view));
	}

	public static Runnable getLoadRunnable(CListGridImgTxtView view) {
		return view.loadRunnable;
	}

	public static ProgressDialog getProgressDialog(CListGridImgTxtView view) {
		return view.progressDialog;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static void setPage(CListGridImgTxtView view, int page) {
		view.page = page;
	}

	public static void advancePage(CListGridImgTxtView view) {
		// Only increments, with no bound check; compare with getPageCount before fetching.
		view.page++;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		// Read from the current listData, so it follows the latest page set through setListData.
		return view.listData.paging.totalPages;
	}

	public static int getLastLoadPosition(CListGridImgTxtView view) {
		return view.lastLoadPosition;
	}

	public static void setLastLoadPosition(CListGridImgTxtView view, int position) {
		view.lastLoadPosition = position;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	public static void setLoading(CListGridImgTxtView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isClearOnLoad(CListGridImgTxtView view) {
		return view.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridImgTxtView view, boolean clear) {
		view.clearOnLoad = clear;
	}

	public static void setFirstLoad(CListGridImgTxtView view, boolean firstLoad) {
		view.firstLoad = firstLoad;
	}

	public static ActionItem getRequestId(CListGridImgTxtView view) {
		return view.requestId;
	}

	public static boolean getRequestParam(CListGridImgTxtView view) {
		return view.requestParam;
	}

	public static int getSelectedIndex(CListGridImgTxtView view) {
		return view.selectedIndex;
	}

	// 选中的标签成为新的请求
	public static void setSelectedLabel(CListGridImgTxtView view, ActionItem label) {
		// indexOf compares with equals; the label replaces requestId, so the next fetch requests
		// it.
		view.selectedIndex = view.labels.indexOf(label);
		view.requestId = label;
	}

	// 从第一页重新读取，读取结果替换现有的格子
	public static void reloadData(CListGridImgTxtView view) {
		// The state is reset before the worker starts, so it fetches page 1 with clearOnLoad set.
		view.page = 1;
		view.lastLoadPosition = -1;
		view.clearOnLoad = true;
		view.progressDialog.show();
		new Thread(view.loadRunnable).start();
	}

	public static void showPageInfo(CListGridImgTxtView view, ArrayList pageInfo) {
		// Unlike showEmptyPage, this changes neither the column count nor the bar's visibility.
		view.labels = pageInfo;
		view.labelBar.setAdapter(new LabelAdapter(view, pageInfo));
	}

	public void showEmptyPage(ArrayList pageInfo) {
		this.labels = pageInfo;
		// Despite its name, this sizes the label bar to one column per label, so four labels give
		// four columns, or hides it when the list is empty.
		if (pageInfo.size() > 0) {
			labelBar.setNumColumns(pageInfo.size());
			labelBar.setAdapter(new LabelAdapter(this, pageInfo));
			labelBar.setVisibility(View.VISIBLE);
		} else {
			labelBar.setVisibility(View.GONE);
		}
	}

	// 显示失败结果：结果中的操作，再加一项重试（除非结果不许重试）
	public void showResultDialog(Activity activity, ActionResult result) {
		// Clearing loading lets a retry or the scroll listener fetch again; the progress dialog is
		// not dismissed here.
		loading = false;
		CharSequence[] list = ListViews.retryChoices(activity, result);
		ListViews.showChoices(activity, result, list, new CListGridItemClickListener(this, result, activity, list));
	}
}
