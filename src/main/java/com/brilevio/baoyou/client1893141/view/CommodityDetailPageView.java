/*
 * Lays out a product page inside a scroll view, with a share button pinned over the top right
 * corner. It keeps the page data, the actions behind the buttons and every child view reachable
 * through static accessors for the helper tasks. The constructor builds all views empty. init then
 * sets the activity, item, loader and progress dialog, and either binds the page it was given or
 * starts a load. A load shows the progress dialog and runs HtmlLoaderTask on a new thread. setUI
 * posts DetailBindTask to the handler made in the constructor. The action fields, image URLs and
 * related goods start null and are filled through their setters.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

import unnamed.ActionChoiceListener;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.BitmapUtil;
import unnamed.CommodityRefreshCallback;
import unnamed.CommodityUpdateCallback;
import unnamed.DetailBindTask;
import unnamed.DetailData;
import unnamed.HtmlLoaderTask;
import unnamed.HtmlPageInfo;

/**
 * A shop item: main picture, texts, buy button, shop block, favourite, notice, related goods and
 * share. The page comes loaded with the channel (init) or is fetched again by HtmlLoaderTask;
 * DetailBindTask fills the views on the UI thread.
 */
public class CommodityDetailPageView extends RelativeLayout {
	/**
	 * Null until init runs; accessors that read it return null before then.
	 */
	private BaseActivity activity = null;
	private ActionItem actionItem = null;
	/**
	 * Read through both getDetail and getPageInfo; setDetail replaces it for both.
	 */
	private HtmlPageInfo detail = null;
	/**
	 * Only read and written through isLoading and setLoading; nothing in this class changes it.
	 */
	private boolean loading = false;
	/**
	 * Created in the constructor, so setUI can post to it even before init, and it is bound to the
	 * looper of the thread that builds the view.
	 */
	private Handler handler = null;
	private ProgressDialog progressDialog = null;
	private HtmlLoaderTask loadTask = null;

	/**
	 * Filled during binding through the setters; each stays null until its block has data.
	 */
	private ActionItem buyAction = null;
	private ActionItem shopAction = null;
	private ActionItem favAction = null;
	private ActionItem noticeAction = null;
	/**
	 * Null until setImageUrls stores an array.
	 */
	private String[] imageUrls = null;
	private ArrayList relatedGoods = null;

	private ImageView mainImage;
	private TextView titleView;
	private TextView priceView;
	private TextView discountView;
	private TextView originalPriceView;
	private TextView infoView;
	private TextView extraView;
	private TextView noteView;
	private LinearLayout buyButton;
	private TextView buyLabel;
	private LinearLayout shopLayout;
	private TextView shopNameView;
	private TextView shopSummaryView;
	private TextView shopDescriptionView;
	private LinearLayout favButton;
	private TextView favLabel;
	private LinearLayout noticeLayout;
	private ImageView noticeImage;
	private ImageView noticeIcon;
	private TextView noticeTextView;
	private LinearLayout relatedLayout;
	private GridView relatedGrid;
	private ImageView shareButton;

	public CommodityDetailPageView(Context context) {
		super(context);
		this.handler = new Handler();

		// A ScrollView takes one direct child, so every block goes into the single vertical page
		// layout built next.
		ScrollView scrollView = new ScrollView(context);
		addView(scrollView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER_HORIZONTAL);
		scrollView.addView(page, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.mainImage = new ImageView(context);
		// Scales the picture to fit inside its bounds while keeping its aspect ratio.
		this.mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		page.addView(this.mainImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Each text line is made by PageViews.addText with its container and a color resource:
		// title and price use the title color, the rest the summary color.
		this.titleView = PageViews.addText(page, R.color.listtitlecolor);
		this.priceView = PageViews.addText(page, R.color.listtitlecolor);
		this.discountView = PageViews.addText(page, R.color.listsummarycolor);
		this.originalPriceView = PageViews.addText(page, R.color.listsummarycolor);
		this.infoView = PageViews.addText(page, R.color.listsummarycolor);
		this.extraView = PageViews.addText(page, R.color.listsummarycolor);
		this.noteView = PageViews.addText(page, R.color.listsummarycolor);

		// The buy and favourite buttons are centred rows holding one button-colored label each;
		// the view that is handed out is the row, not the label.
		this.buyButton = new LinearLayout(context);
		this.buyButton.setGravity(Gravity.CENTER);
		this.buyLabel = PageViews.addText(this.buyButton, R.color.btncolor);
		page.addView(this.buyButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.favButton = new LinearLayout(context);
		this.favButton.setGravity(Gravity.CENTER);
		this.favLabel = PageViews.addText(this.favButton, R.color.btncolor);
		page.addView(this.favButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.shopLayout = new LinearLayout(context);
		this.shopLayout.setOrientation(LinearLayout.VERTICAL);
		this.shopNameView = PageViews.addText(this.shopLayout, R.color.listtitlecolor);
		this.shopSummaryView = PageViews.addText(this.shopLayout, R.color.listsummarycolor);
		this.shopDescriptionView = PageViews.addText(this.shopLayout, R.color.listsummarycolor);
		page.addView(this.shopLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.noticeLayout = new LinearLayout(context);
		this.noticeIcon = new ImageView(context);
		// The notice icon is a 24-dip square and the notice image a 48-dip square, both converted
		// to pixels through BitmapUtil.dipToPx.
		int iconSize = BitmapUtil.dipToPx(context, 24f);
		this.noticeLayout.addView(this.noticeIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
		this.noticeTextView = PageViews.addText(this.noticeLayout, R.color.listtitlecolor);
		this.noticeImage = new ImageView(context);
		int imageSize = BitmapUtil.dipToPx(context, 48f);
		this.noticeLayout.addView(this.noticeImage, new LinearLayout.LayoutParams(imageSize, imageSize));
		page.addView(this.noticeLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.relatedLayout = new LinearLayout(context);
		this.relatedLayout.setOrientation(LinearLayout.VERTICAL);
		this.relatedGrid = new GridView(context);
		// With AUTO_FIT, the grid fits as many 100-dip columns as its width allows; 320 dip of
		// width with no spacing gives 3.
		this.relatedGrid.setNumColumns(GridView.AUTO_FIT);
		this.relatedGrid.setColumnWidth(BitmapUtil.dipToPx(context, 100f));
		// A fixed 260-dip height gives the nested grid a definite size inside the scroll view
		// instead of leaving it to wrap its content.
		this.relatedLayout.addView(this.relatedGrid, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, BitmapUtil.dipToPx(context, 260f)));
		page.addView(this.relatedLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.shareButton = new ImageView(context);
		RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		shareParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		shareParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// Added after the scroll view, so it is drawn above the page and stays in the corner while
		// the page scrolls.
		addView(this.shareButton, shareParams);
	}

	/**
	 * Shows the page the channel was opened with and registers the view's hooks with the activity.
	 */
	public void init(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
		this.activity = activity;
		this.actionItem = item;
		this.detail = pageInfo;
		// The loader and dialog are created before the branch below, because loadContent uses both
		// and would throw on null.
		this.loadTask = new HtmlLoaderTask(this);
		this.progressDialog = PageViews.newLoadingDialog(activity);
		// Both hooks are bound to this view, so resume and refresh events reach its callbacks.
		activity.setResumeListener(new CommodityRefreshCallback(this));
		activity.setRefreshListener(new CommodityUpdateCallback(this));
		if (pageInfo != null) {
			// Only the detailData part of the page is bound; the whole page stays in detail.
			setUI(activity, pageInfo.detailData);
		} else {
			loadContent(this, activity);
		}
	}

	/**
	 * Binds the data on the UI thread; the loader calls it from its own thread.
	 */
	public void setUI(BaseActivity activity, DetailData content) {
		this.handler.post(new DetailBindTask(this, content, activity));
	}

	/**
	 * Shows a failed load: the result's message with its actions, then retry (unless noRetry) and
	 * close.
	 */
	public void showFailure(BaseActivity activity, ActionResult result) {
		// Dismisses the progress dialog before the choice dialog opens, so the two are not shown
		// together.
		this.progressDialog.dismiss();
		CharSequence[] items = PageViews.resultLabels(activity, result);
		// The listener gets the same label array, so it can map the tapped index back to an
		// action, retry or close.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ActionChoiceListener(this, result, activity, items)).show();
	}

	public static void loadContent(CommodityDetailPageView view, BaseActivity activity) {
		// Shows a dialog, so it must be called on the UI thread; the fetch itself runs on the new
		// thread.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	public static BaseActivity getActivity(CommodityDetailPageView view) {
		return view.activity;
	}

	/**
	 * Static overload that returns the stored activity, not View.getContext(), and so gives null
	 * before init.
	 */
	public static Context getContext(CommodityDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(CommodityDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(CommodityDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPageInfo getDetail(CommodityDetailPageView view) {
		return view.detail;
	}

	public static void setDetail(CommodityDetailPageView view, HtmlPageInfo detail) {
		view.detail = detail;
	}

	public static HtmlPageInfo getPageInfo(CommodityDetailPageView view) {
		// Same field as getDetail.
		return view.detail;
	}

	public static ActionItem getActionItem(CommodityDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(CommodityDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
		return view.progressDialog;
	}

	public static HtmlLoaderTask getLoadTask(CommodityDetailPageView view) {
		return view.loadTask;
	}

	public static ActionItem getBuyAction(CommodityDetailPageView view) {
		return view.buyAction;
	}

	public static void setBuyAction(CommodityDetailPageView view, ActionItem action) {
		view.buyAction = action;
	}

	public static ActionItem getShopAction(CommodityDetailPageView view) {
		return view.shopAction;
	}

	public static void setShopAction(CommodityDetailPageView view, ActionItem action) {
		view.shopAction = action;
	}

	public static ActionItem getFavAction(CommodityDetailPageView view) {
		return view.favAction;
	}

	public static void setFavAction(CommodityDetailPageView view, ActionItem action) {
		view.favAction = action;
	}

	public static ActionItem getNoticeAction(CommodityDetailPageView view) {
		return view.noticeAction;
	}

	public static void setNoticeAction(CommodityDetailPageView view, ActionItem action) {
		view.noticeAction = action;
	}

	public static String[] getImageUrls(CommodityDetailPageView view) {
		return view.imageUrls;
	}

	public static void setImageUrls(CommodityDetailPageView view, String[] imageUrls) {
		view.imageUrls = imageUrls;
	}

	public static ArrayList getRelatedGoods(CommodityDetailPageView view) {
		return view.relatedGoods;
	}

	public static void setRelatedGoods(CommodityDetailPageView view, ArrayList relatedGoods) {
		view.relatedGoods = relatedGoods;
	}

	public static ImageView getMainImage(CommodityDetailPageView view) {
		return view.mainImage;
	}

	public static TextView getTitleView(CommodityDetailPageView view) {
		return view.titleView;
	}

	public static TextView getPriceView(CommodityDetailPageView view) {
		return view.priceView;
	}

	public static TextView getDiscountView(CommodityDetailPageView view) {
		return view.discountView;
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView view) {
		return view.originalPriceView;
	}

	public static TextView getInfoView(CommodityDetailPageView view) {
		return view.infoView;
	}

	public static TextView getExtraView(CommodityDetailPageView view) {
		return view.extraView;
	}

	public static TextView getNoteView(CommodityDetailPageView view) {
		return view.noteView;
	}

	public static View getBuyButton(CommodityDetailPageView view) {
		// Handed out as a plain View; the label inside it is reached through getBuyLabel.
		return view.buyButton;
	}

	public static TextView getBuyLabel(CommodityDetailPageView view) {
		return view.buyLabel;
	}

	public static View getShopLayout(CommodityDetailPageView view) {
		// The whole shop block is handed out as a View so callers can show or hide it as a unit.
		return view.shopLayout;
	}

	public static TextView getShopNameView(CommodityDetailPageView view) {
		return view.shopNameView;
	}

	public static TextView getShopSummaryView(CommodityDetailPageView view) {
		return view.shopSummaryView;
	}

	public static TextView getShopDescriptionView(CommodityDetailPageView view) {
		return view.shopDescriptionView;
	}

	public static View getFavButton(CommodityDetailPageView view) {
		return view.favButton;
	}

	public static TextView getFavLabel(CommodityDetailPageView view) {
		return view.favLabel;
	}

	public static View getNoticeLayout(CommodityDetailPageView view) {
		return view.noticeLayout;
	}

	public static View getNoticeClickArea(CommodityDetailPageView view) {
		// Returns the same object as getNoticeLayout, so the whole notice row is the click target.
		return view.noticeLayout;
	}

	public static ImageView getNoticeImage(CommodityDetailPageView view) {
		return view.noticeImage;
	}

	public static ImageView getNoticeIcon(CommodityDetailPageView view) {
		return view.noticeIcon;
	}

	public static TextView getNoticeTextView(CommodityDetailPageView view) {
		return view.noticeTextView;
	}

	public static View getRelatedLayout(CommodityDetailPageView view) {
		// The container around the related-goods grid, handed out so the whole block can be shown
		// or hidden.
		return view.relatedLayout;
	}

	public static GridView getRelatedGrid(CommodityDetailPageView view) {
		return view.relatedGrid;
	}

	public static ImageView getShareButton(CommodityDetailPageView view) {
		// The share button created in the constructor, pinned to the top right of this layout.
		return view.shareButton;
	}
}
