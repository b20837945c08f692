/*
 * Pages a sideways photo strip with an optional label bar above it, starting from the first page
 * the caller has already fetched. init sizes the cells, builds the hidden label bar and the
 * Gallery, and runs GalleryLoadTask on the calling thread to show that page. Later pages come from
 * GalleryRefreshTask on a worker thread, and showData posts GalleryLoadTask to the handler. page,
 * loading, reload and the item lists are shared with those tasks and listeners through the static
 * accessors. selectLabel makes a label the new request, refresh starts again from page 1, and
 * showStatusDialog offers a retry after a failure.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.BaseActivity;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.CListGalleryLabelAdapter;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryDialogClickListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GalleryRefreshTask;
import unnamed.GallerySelectionListener;
import unnamed.GalleryUpdateCallback;
import unnamed.ListInfo;

/**
 * List layout 2: a label bar (the notice) over a strip of photo or shop cells that is flung
 * sideways. Selecting the last cell of the loaded pages fetches the next page; tapping a cell
 * launches its default action.
 */
public class CListGalleryView extends LinearLayout {
	public GalleryHandler handler;

	private BaseActivity hostActivity;
	private ActionItem source;
	private ListInfo listInfo;
	/**
	 * The label list holds the notice items that selectLabel searches; entries and imageItems are
	 * read and filled through their accessors.
	 */
	private ArrayList entries = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private GridView labelBar;
	private Gallery gallery;
	private int imageWidth;
	private int imageHeight;
	private ProgressDialog progressDialog;
	private Runnable loadTask;
	private int page = 1;
	private boolean loading = false;
	/**
	 * Set by refresh and read through isReload by the loading tasks.
	 */
	private boolean reload = false;
	private boolean refreshing = false;
	private boolean filter = false;
	/**
	 * Index of the chosen label in labels; it becomes -1 if selectLabel receives a label that is
	 * not in the list.
	 */
	private int selectedLabelIndex = 0;

	public CListGalleryView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void init(BaseActivity activity, ActionItem item, ListInfo info) {
		this.hostActivity = activity;
		this.source = item;
		this.listInfo = info;
		this.handler = new GalleryHandler(this);
		this.loadTask = new GalleryRefreshTask(this);
		// 图片宽为屏幕的一半，高为宽的4/3
		this.imageWidth = activity.screenWidth / 2;
		// For example, a 720 px screen gives cells 360 px wide and 480 px high.
		this.imageHeight = imageWidth * 4 / 3;

		progressDialog = ListViews.newLoadingDialog(activity);

		labelBar = new GridView(activity);
		// Hidden until showNotice receives a non-empty label list.
		labelBar.setVisibility(View.GONE);
		addView(labelBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		gallery = new Gallery(activity);
		gallery.setSpacing(10);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// The listener holds the ListInfo given to init; later setData calls change this view's
		// field, not the object held here.
		gallery.setOnItemSelectedListener(new GallerySelectionListener(this, info));
		addView(gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		activity.setResumeListener(new GalleryRefreshCallback(this));
		activity.setRefreshListener(new GalleryUpdateCallback(this));

		// 第一页已由调用者取得，直接显示
		new GalleryLoadTask(this).run();
	}

	public static BaseActivity getHostActivity(CListGalleryView view) {
		return view.hostActivity;
	}

	public static ListInfo getListInfo(CListGalleryView view) {
		return view.listInfo;
	}

	public static void setData(CListGalleryView view, ListInfo info) {
		view.listInfo = info;
	}

	public static ArrayList getEntries(CListGalleryView view) {
		return view.entries;
	}

	public static ArrayList getImageItems(CListGalleryView view) {
		return view.imageItems;
	}

	public static Gallery getGallery(CListGalleryView view) {
		return view.gallery;
	}

	public static int getImageWidth(CListGalleryView view) {
		return view.imageWidth;
	}

	public static int getImageHeight(CListGalleryView view) {
		return view.imageHeight;
	}

	public static ProgressDialog getProgressDialog(CListGalleryView view) {
		return view.progressDialog;
	}

	public static void setProgressDialog(CListGalleryView view, ProgressDialog dialog) {
		view.progressDialog = dialog;
	}

	public static Runnable getLoadTask(CListGalleryView view) {
		return view.loadTask;
	}

	public static int getPage(CListGalleryView view) {
		return view.page;
	}

	public static void setPageIndex(CListGalleryView view, int page) {
		view.page = page;
	}

	public static int getPageCount(CListGalleryView view) {
		// Read from the current listInfo, so it follows the latest page set through setData.
		return view.listInfo.paging.totalPages;
	}

	public static boolean isLoading(CListGalleryView view) {
		return view.loading;
	}

	public static void setLoading(CListGalleryView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isReload(CListGalleryView view) {
		return view.reload;
	}

	public static void setReload(CListGalleryView view, boolean reload) {
		view.reload = reload;
	}

	public static void setRefreshing(CListGalleryView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	// 读取下一页前翻页
	public static void startLoading(CListGalleryView view) {
		// Only increments, with no bound check; compare with getPageCount before fetching.
		view.page++;
	}

	// 在界面线程中显示读取的结果
	public static void showData(CListGalleryView view) {
		view.handler.post(new GalleryLoadTask(view));
	}

	public static void updateNotice(CListGalleryView view, ArrayList notice) {
		// Unlike showNotice, this changes neither the column count nor the bar's visibility.
		view.labels = notice;
		view.labelBar.setAdapter(new CListGalleryLabelAdapter(view, notice));
	}

	public static int getSelectedLabelIndex(CListGalleryView view) {
		return view.selectedLabelIndex;
	}

	// 选中的标签成为新的请求
	public static void selectLabel(CListGalleryView view, ActionItem label) {
		// indexOf compares with equals; the label replaces the source, so the next fetch requests
		// it.
		view.selectedLabelIndex = view.labels.indexOf(label);
		view.source = label;
	}

	// 从第一页重新读取，读取结果替换现有的内容
	public static void refresh(CListGalleryView view) {
		// The state is reset before the worker starts, so it fetches page 1 with the reload flag
		// set.
		view.page = 1;
		view.reload = true;
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static ActionItem getSource(CListGalleryView view) {
		return view.source;
	}

	public static boolean getFilter(CListGalleryView view) {
		return view.filter;
	}

	public void showNotice(ArrayList notice) {
		this.labels = notice;
		// One column per label in a single row: three labels give three columns. An empty list
		// hides the bar.
		if (notice.size() > 0) {
			labelBar.setNumColumns(notice.size());
			labelBar.setAdapter(new CListGalleryLabelAdapter(this, notice));
			labelBar.setVisibility(View.VISIBLE);
		} else {
			labelBar.setVisibility(View.GONE);
		}
	}

	// 显示失败结果：结果中的操作，再加一项重试（除非结果不许重试）
	public void showStatusDialog(Activity activity, ActionResult status) {
		// Clearing loading allows the next fetch; unlike CListFullView.showStatus, the progress
		// dialog is not dismissed here.
		loading = false;
		CharSequence[] list = ListViews.retryChoices(activity, status);
		ListViews.showChoices(activity, status, list, new GalleryDialogClickListener(this, status, activity, list));
	}
}
