/*
 * Builds a post detail screen: a list view whose non-selectable header holds the post, and a
 * hidden web view in the same place for pages that arrive as HTML. init picks one of three paths:
 * no page info starts a fetch, page info with HTML goes to the web view, and otherwise applyResult
 * binds the native post. applyResult and HtmlRenderTask switch which of the two views is visible.
 * The tab, the two page counters, the two adapters, the list result and the "more" item are paging
 * state held here for the load tasks and listeners, which use the static accessors. Work from
 * loader threads reaches the UI through the handler.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ApiHelper;
import unnamed.BitmapUtil;
import unnamed.DetailResponse;
import unnamed.HtmlLoader;
import unnamed.HtmlPageInfo;
import unnamed.ListPageResult;
import unnamed.TextSegment;
import unnamed.UserLinkSpan;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetailBindTask;
import unnamed.WeiboDetailListener;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailMenuClickListener;
import unnamed.WeiboDetailRefresher;

/**
 * One post with its comment (tab 1) and forward (tab 2) lists. The post and the tabs are the list's
 * header; the rows are the current tab's adapter. HtmlLoader fetches the page again,
 * WeiboDetailLoadTask the next page of the current tab.
 */
public class WeiboDetailPageView extends RelativeLayout {
	private BaseActivity activity = null;
	private ActionItem actionItem = null;
	private HtmlPageInfo contentResult = null;
	private boolean loading = false;
	private Handler handler = null;
	private ProgressDialog progressDialog = null;
	private HtmlLoader loadTask = null;
	private WeiboDetailLoadTask loadMoreTask = null;
	/**
	 * Starts at 1. setTab stores any byte it is given.
	 */
	private byte tab = 1;
	/**
	 * Both counters start at 2, and applyResult puts them back to 2 every time it binds a post.
	 */
	private int page = 2;
	private int secondPage = 2;
	private ListPageResult result = null;
	private ActionItem moreInfo = null;
	/**
	 * Both adapters are cleared in applyResult, so a new bind starts with neither tab filled.
	 */
	private WeiboCommentAdapter firstAdapter = null;
	private WeiboCommentAdapter secondAdapter = null;

	private ListView listView;
	private WebView webView;
	private ImageView avatarView;
	private TextView titleView;
	private TextView contentView;
	private LinearLayout imageContainer;
	private ImageView coverImage;
	private LinearLayout coverLayout;
	private TextView extraTitleView;
	private LinearLayout extraImageContainer;
	private ImageView extraImageView;
	private TextView commentCountView;
	private TextView forwardCountView;
	private TextView forwardTab;
	private TextView commentTab;
	private TextView extraButton;
	private TextView optionsButton;
	private ImageView shareButton;

	public WeiboDetailPageView(Context context) {
		super(context);
		// Created in the constructor, so posts run on the thread that built the view.
		this.handler = new Handler();

		this.listView = new ListView(context);
		addView(this.listView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.webView = new WebView(context);
		// Hidden until HtmlRenderTask shows it; applyResult hides it again and shows the list.
		this.webView.setVisibility(View.GONE);
		addView(this.webView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		LinearLayout author = new LinearLayout(context);
		author.setGravity(Gravity.CENTER_VERTICAL);
		this.avatarView = new ImageView(context);
		// The avatar is a 48 dp square.
		int avatarSize = BitmapUtil.dipToPx(context, 48f);
		author.addView(this.avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
		this.titleView = addText(author, R.color.listtitlecolor);
		this.shareButton = new ImageView(context);
		this.shareButton.setImageResource(R.drawable.button_icon_share);
		author.addView(this.shareButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		header.addView(author, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.contentView = addText(header, R.color.listtitlecolor);
		this.imageContainer = new LinearLayout(context);
		this.imageContainer.setOrientation(LinearLayout.VERTICAL);
		header.addView(this.imageContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.coverImage = new ImageView(context);
		header.addView(this.coverImage, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		this.coverLayout = new LinearLayout(context);
		this.coverLayout.setOrientation(LinearLayout.VERTICAL);
		// This block groups the extra title, its images and the two count texts on the listcolor2
		// background.
		this.coverLayout.setBackgroundColor(getResources().getColor(R.color.listcolor2));
		this.extraTitleView = addText(this.coverLayout, R.color.listtitlecolor);
		this.extraImageContainer = new LinearLayout(context);
		this.extraImageContainer.setOrientation(LinearLayout.VERTICAL);
		this.coverLayout.addView(this.extraImageContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.extraImageView = new ImageView(context);
		this.coverLayout.addView(this.extraImageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout counts = new LinearLayout(context);
		this.commentCountView = addText(counts, R.color.listsummarycolor);
		this.forwardCountView = addText(counts, R.color.listsummarycolor);
		this.coverLayout.addView(counts, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		header.addView(this.coverLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.RIGHT);
		// The "more" and "option" controls are padded TextViews in btncolor, not Buttons; their
		// accessors return them as plain Views.
		this.extraButton = addText(buttons, R.color.btncolor);
		this.extraButton.setText(R.string.more);
		this.optionsButton = addText(buttons, R.color.btncolor);
		this.optionsButton.setText(R.string.option);
		header.addView(buttons, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LinearLayout tabs = new LinearLayout(context);
		this.commentTab = addText(tabs, R.color.listsummarycolor);
		this.forwardTab = addText(tabs, R.color.listsummarycolor);
		header.addView(tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// A null data object and isSelectable false keep the header from acting as a clickable
		// list item.
		this.listView.addHeaderView(header, null, false);
		// The header shows only once the list has an adapter; a post without rows keeps this one.
		this.listView.setAdapter(new ArrayAdapter(context, android.R.layout.simple_list_item_1, new ArrayList()));
	}

	/**
	 * Wraps PageViews.addText and adds 4 dp of padding on every side of the new text.
	 */
	private TextView addText(LinearLayout parent, int color) {
		TextView text = PageViews.addText(parent, color);
		int padding = BitmapUtil.dipToPx(getContext(), 4f);
		text.setPadding(padding, padding, padding, padding);
		return text;
	}

	/**
	 * Shows the page the channel was opened with and registers the view's hooks with the activity.
	 */
	public void init(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
		this.activity = activity;
		this.actionItem = item;
		this.contentResult = pageInfo;
		this.loadTask = new HtmlLoader(this);
		this.loadMoreTask = new WeiboDetailLoadTask(this);
		this.progressDialog = PageViews.newLoadingDialog(activity);
		activity.setResumeListener(new WeiboDetailListener(this));
		// The refresh listener is set on the activity's menu bar directly.
		activity.menuBar.setOnRefreshListener(new WeiboDetailRefresher(this));
		// A non-null pageInfo must carry gridData, since both remaining branches read it.
		if (pageInfo == null) {
			loadDetail(this, activity);
		} else if (pageInfo.gridData.hasHtml) {
			renderHtml(this, activity, pageInfo.html);
		} else {
			applyResult(activity, pageInfo.gridData);
		}
	}

	/**
	 * Binds a loaded post and ends the load; runs on the UI thread.
	 */
	public void applyResult(BaseActivity activity, DetailResponse detail) {
		// The order matters: the load is ended and the spinner closed, the list is brought back
		// over the web view, and the adapters and counters are reset so a reloaded post keeps no
		// rows from before. Only then does the bind run.
		this.loading = false;
		this.progressDialog.dismiss();
		this.webView.setVisibility(View.GONE);
		this.listView.setVisibility(View.VISIBLE);
		this.firstAdapter = null;
		this.secondAdapter = null;
		this.page = 2;
		this.secondPage = 2;
		// run() is called directly, not posted, so applyResult must itself be called on the UI
		// thread.
		new WeiboDetailBindTask(this, detail, activity).run();
		// Shows the stored contentResult, not the detail that was passed in, so contentResult must
		// already hold the matching page.
		activity.showHtmlInfo(this.contentResult);
	}

	/**
	 * Shows a failed result: its message with its actions, then retry (unless noRetry) and close.
	 */
	public void showResult(BaseActivity activity, ActionResult result) {
		// The listener gets the same labels array, so a clicked index maps to an action, retry or
		// close.
		CharSequence[] items = PageViews.resultLabels(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new WeiboDetailMenuClickListener(this, result, activity, items)).show();
	}

	/**
	 * Shows a page that came as HTML instead of the native post; the loader calls it from its own
	 * thread.
	 */
	public static void renderHtml(WeiboDetailPageView view, BaseActivity activity, String html) {
		// Posting makes the view changes run on the handler's thread whichever thread calls this.
		view.handler.post(new HtmlRenderTask(view, activity, html));
	}

	private static final class HtmlRenderTask implements Runnable {
		private WeiboDetailPageView view;
		private BaseActivity activity;
		private String html;

		HtmlRenderTask(WeiboDetailPageView view, BaseActivity activity, String html) {
			this.view = view;
			this.activity = activity;
			this.html = html;
		}

		@Override
		public final void run() {
			// This is the reverse of applyResult's swap: the list is hidden and the web view
			// shown.
			this.view.listView.setVisibility(View.GONE);
			this.view.webView.setVisibility(View.VISIBLE);
			// The HTML is loaded as a UTF-8 string with no base URL and no history URL.
			this.view.webView.loadDataWithBaseURL(null, this.html, "text/html", "utf-8", null);
			this.activity.showHtmlInfo(this.view.contentResult);
		}
	}

	public static void loadDetail(WeiboDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/**
	 * Writes the text parts into the text view; parts with an action become user links.
	 */
	public static void setContentText(WeiboDetailPageView view, ArrayList parts, TextView textView) {
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (int i = 0; i < parts.size(); i++) {
			TextSegment part = (TextSegment) parts.get(i);
			// The start is taken before the append, so the span covers exactly this part. For
			// example, "Hi " with no action and then "@ann" with an action put a span over 3..7.
			int start = text.length();
			text.append(part.text);
			if (part.action != null) {
				// EXCLUSIVE_EXCLUSIVE keeps text added at either edge of the part outside the
				// link.
				text.setSpan(new UserLinkSpan(view, part.action), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		textView.setText(text);
		// Without LinkMovementMethod, taps on the spans would not reach the UserLinkSpan.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Replaces the container's pictures with the segments that carry one.
	 */
	public static void fillImages(WeiboDetailPageView view, ArrayList segments, ViewGroup container) {
		// The container is emptied first, so calling this again replaces the pictures instead of
		// adding more.
		container.removeAllViews();
		// Every picture is a 150 dp square, and the same pixel size is passed as both width and
		// height when the sized image URL is built.
		int size = BitmapUtil.dipToPx(view.activity, 150f);
		for (int i = 0; i < segments.size(); i++) {
			TextSegment segment = (TextSegment) segments.get(i);
			// Segments with an empty imageUrl are skipped. imageUrl must not be null, because
			// equals is called on it.
			if (!segment.imageUrl.equals("")) {
				ImageView image = new ImageView(view.activity);
				container.addView(image, new LinearLayout.LayoutParams(size, size));
				// The image view is added to the container before its picture is requested.
				view.activity.helper.loadImage(view.activity, ApiHelper.buildSizedImageUrl(view.activity, segment.imageUrl, size, size), image, view.activity.icon, 0, 0, null, 0);
			}
		}
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPageInfo getContentResult(WeiboDetailPageView view) {
		return view.contentResult;
	}

	public static void setContentResult(WeiboDetailPageView view, HtmlPageInfo contentResult) {
		view.contentResult = contentResult;
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static HtmlLoader getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static WeiboDetailLoadTask getLoadMoreTask(WeiboDetailPageView view) {
		return view.loadMoreTask;
	}

	public static byte getTab(WeiboDetailPageView view) {
		return view.tab;
	}

	public static void setTab(WeiboDetailPageView view, byte tab) {
		view.tab = tab;
	}

	public static int getPage(WeiboDetailPageView view) {
		return view.page;
	}

	public static void setPage(WeiboDetailPageView view, int page) {
		view.page = page;
	}

	public static int getSecondPage(WeiboDetailPageView view) {
		return view.secondPage;
	}

	public static void setSecondPage(WeiboDetailPageView view, int page) {
		view.secondPage = page;
	}

	public static ListPageResult getResult(WeiboDetailPageView view) {
		return view.result;
	}

	public static void setResult(WeiboDetailPageView view, ListPageResult result) {
		view.result = result;
	}

	public static ActionItem getMoreInfo(WeiboDetailPageView view) {
		return view.moreInfo;
	}

	public static void setMoreInfo(WeiboDetailPageView view, ActionItem moreInfo) {
		view.moreInfo = moreInfo;
	}

	public static WeiboCommentAdapter getFirstAdapter(WeiboDetailPageView view) {
		return view.firstAdapter;
	}

	public static void setFirstAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
		view.firstAdapter = adapter;
	}

	public static WeiboCommentAdapter getSecondAdapter(WeiboDetailPageView view) {
		return view.secondAdapter;
	}

	public static void setSecondAdapter(WeiboDetailPageView view, WeiboCommentAdapter adapter) {
		view.secondAdapter = adapter;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getTitleView(WeiboDetailPageView view) {
		return view.titleView;
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return view.contentView;
	}

	public static LinearLayout getImageContainer(WeiboDetailPageView view) {
		return view.imageContainer;
	}

	public static ImageView getCoverImage(WeiboDetailPageView view) {
		return view.coverImage;
	}

	public static LinearLayout getCoverLayout(WeiboDetailPageView view) {
		return view.coverLayout;
	}

	public static TextView getExtraTitleView(WeiboDetailPageView view) {
		return view.extraTitleView;
	}

	public static LinearLayout getExtraImageContainer(WeiboDetailPageView view) {
		return view.extraImageContainer;
	}

	public static ImageView getExtraImageView(WeiboDetailPageView view) {
		return view.extraImageView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView view) {
		return view.commentCountView;
	}

	public static TextView getForwardCountView(WeiboDetailPageView view) {
		return view.forwardCountView;
	}

	public static TextView getForwardTab(WeiboDetailPageView view) {
		return view.forwardTab;
	}

	public static TextView getCommentTab(WeiboDetailPageView view) {
		return view.commentTab;
	}

	public static View getExtraButton(WeiboDetailPageView view) {
		return view.extraButton;
	}

	public static View getOptionsButton(WeiboDetailPageView view) {
		return view.optionsButton;
	}

	public static ImageView getShareButton(WeiboDetailPageView view) {
		return view.shareButton;
	}
}
