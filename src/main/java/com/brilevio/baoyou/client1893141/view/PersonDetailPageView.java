/*
 * Builds a person's profile screen entirely in code. The constructor lays out a fixed tree: a
 * vertical page holding the info block, a list that takes the remaining height, and a "more"
 * button at the bottom. init stores the activity, item and page info, creates the load task and
 * spinner, registers resume and refresh callbacks, and then either shows the supplied detail or
 * starts a load. load shows the spinner and runs the task on a new thread. showPersonDetail posts
 * binding and title work to the handler, so it may be called from that thread. Static accessors
 * hand the views and state to the loader, binder and listeners.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import unnamed.ActionItem;
import unnamed.PersonActionItemClickListener;
import unnamed.ActionResult;
import unnamed.BitmapUtil;
import unnamed.PersonDetailLoadTask;
import unnamed.HtmlPageInfo;
import unnamed.PersonDetail;
import unnamed.PersonDetailLoadCallback;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonInfoBinder;

/**
 * A person's profile: avatar, name, gender, location, intro, three stat blocks, follow and
 * message buttons, then the person's posts and a "more" button. PersonDetailLoadTask fetches the page
 * again; PersonInfoBinder fills the views on the UI thread.
 */
public class PersonDetailPageView extends RelativeLayout {
	private BaseActivity activity = null;
	private ActionItem actionItem = null;
	private HtmlPageInfo showContent = null;
	private boolean loading = false;
	/**
	 * Assigned in the constructor, so it posts to the thread that built the view, normally the UI
	 * thread.
	 */
	private Handler handler = null;
	private ProgressDialog loadingDialog = null;
	private PersonDetailLoadTask loadTask = null;

	private LinearLayout personInfoLayout;
	private ImageView avatarView;
	private TextView nameView;
	private View genderView;
	private TextView locationView;
	private TextView introView;
	/**
	 * The three arrays are parallel: index i holds one stat block's layout, its count text and its
	 * label text, for i from 0 to 2.
	 */
	private LinearLayout[] statLayouts = new LinearLayout[3];
	private TextView[] statCountViews = new TextView[3];
	private TextView[] statLabelViews = new TextView[3];
	private Button followButton;
	private Button messageButton;
	private ListView weiboListView;
	private Button moreWeiboButton;

	public PersonDetailPageView(Context context) {
		super(context);
		this.handler = new Handler();

		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		// The page fills this relative layout and stacks the info block, the post list and the
		// "more" button from top to bottom.
		addView(page, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		this.personInfoLayout = new LinearLayout(context);
		this.personInfoLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout top = new LinearLayout(context);
		top.setGravity(Gravity.CENTER_VERTICAL);
		this.avatarView = new ImageView(context);
		int avatarSize = BitmapUtil.dipToPx(context, 64f);
		top.addView(this.avatarView, new LinearLayout.LayoutParams(avatarSize, avatarSize));
		this.nameView = PageViews.addText(top, R.color.listtitlecolor);
		this.genderView = new View(context);
		int genderSize = BitmapUtil.dipToPx(context, 16f);
		// The gender view is an empty square, 16 dp on each side, which the binder fills.
		top.addView(this.genderView, new LinearLayout.LayoutParams(genderSize, genderSize));
		this.followButton = new Button(context);
		top.addView(this.followButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.messageButton = new Button(context);
		top.addView(this.messageButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.personInfoLayout.addView(top, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		this.locationView = PageViews.addText(this.personInfoLayout, R.color.listsummarycolor);
		this.introView = PageViews.addText(this.personInfoLayout, R.color.listsummarycolor);
		LinearLayout stats = new LinearLayout(context);
		// Each pass builds one vertical block, centred horizontally, with the count above its
		// label, and adds it to the stats row. The getFirst, getSecond and getThird accessors read
		// indexes 0, 1 and 2.
		for (int i = 0; i < 3; i++) {
			this.statLayouts[i] = new LinearLayout(context);
			this.statLayouts[i].setOrientation(LinearLayout.VERTICAL);
			this.statLayouts[i].setGravity(Gravity.CENTER_HORIZONTAL);
			this.statCountViews[i] = PageViews.addText(this.statLayouts[i], R.color.listtitlecolor);
			this.statLabelViews[i] = PageViews.addText(this.statLayouts[i], R.color.listsummarycolor);
			stats.addView(this.statLayouts[i], new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		this.personInfoLayout.addView(stats, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		page.addView(this.personInfoLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		this.weiboListView = new ListView(context);
		// A height of 0 with weight 1 makes the list take whatever height is left after the info
		// block and the button, which keeps the button at the bottom.
		page.addView(this.weiboListView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		this.moreWeiboButton = new Button(context);
		this.moreWeiboButton.setText(R.string.seemore);
		page.addView(this.moreWeiboButton, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the profile the channel was opened with and registers the view's hooks with the
	 * activity.
	 */
	public void init(BaseActivity activity, ActionItem item, HtmlPageInfo pageInfo) {
		this.activity = activity;
		this.actionItem = item;
		this.showContent = pageInfo;
		this.loadTask = new PersonDetailLoadTask(this);
		// The spinner is created here, so load and showActionDialog must not run before init.
		this.loadingDialog = PageViews.newLoadingDialog(activity);
		activity.setResumeListener(new PersonDetailRefreshCallback(this));
		activity.setRefreshListener(new PersonDetailLoadCallback(this));
		// With page info, its personDetail is shown without a fetch. With null, the page is
		// fetched.
		if (pageInfo != null) {
			// showPersonDetail only posts, so the binding runs after init returns even when init
			// is already on the UI thread.
			showPersonDetail(this, activity, pageInfo.personDetail);
		} else {
			load(this, this.loadTask);
		}
	}

	/**
	 * Shows a failed load: the result's message with its actions, then retry (unless noRetry) and
	 * close.
	 */
	public void showActionDialog(BaseActivity activity, ActionResult result) {
		// Closes the spinner from load before the choices appear.
		this.loadingDialog.dismiss();
		// The listener receives the same array, so it can map a clicked index back to an action,
		// retry or close.
		CharSequence[] items = PageViews.resultLabels(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new PersonActionItemClickListener(this, result, activity, items)).show();
	}

	/**
	 * Binds the profile on the UI thread and sets the title and menu; the loader calls it from its
	 * own thread.
	 */
	public static void showPersonDetail(PersonDetailPageView view, BaseActivity activity, PersonDetail detail) {
		// Both tasks go to the same handler and run in order, binder first and title second.
		view.handler.post(new PersonInfoBinder(view, detail, activity));
		// TitleTask reads showContent when it runs, not when it is posted, so a setShowContent
		// that happens in between changes what is shown.
		view.handler.post(new TitleTask(view, activity));
	}

	private static final class TitleTask implements Runnable {
		private PersonDetailPageView view;
		private BaseActivity activity;

		TitleTask(PersonDetailPageView view, BaseActivity activity) {
			this.view = view;
			this.activity = activity;
		}

		@Override
		public final void run() {
			this.activity.showHtmlInfo(this.view.showContent);
		}
	}

	public static void load(PersonDetailPageView view, PersonDetailLoadTask loader) {
		// Any loader may be passed; init passes the view's own loadTask. The spinner is shown
		// before the thread starts.
		view.loadingDialog.show();
		new Thread(loader).start();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}

	public static HtmlPageInfo getShowContent(PersonDetailPageView view) {
		return view.showContent;
	}

	public static void setShowContent(PersonDetailPageView view, HtmlPageInfo showContent) {
		view.showContent = showContent;
	}

	public static ActionItem getActionItem(PersonDetailPageView view) {
		return view.actionItem;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ProgressDialog getLoadingDialog(PersonDetailPageView view) {
		return view.loadingDialog;
	}

	public static PersonDetailLoadTask getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static int getScreenWidth(PersonDetailPageView view) {
		// Read from the activity, so it is only available after init.
		return view.activity.screenWidth;
	}

	public static LinearLayout getPersonInfoLayout(PersonDetailPageView view) {
		return view.personInfoLayout;
	}

	public static ImageView getAvatarView(PersonDetailPageView view) {
		return view.avatarView;
	}

	public static TextView getNameView(PersonDetailPageView view) {
		return view.nameView;
	}

	public static View getGenderView(PersonDetailPageView view) {
		return view.genderView;
	}

	public static TextView getLocationView(PersonDetailPageView view) {
		return view.locationView;
	}

	public static TextView getIntroView(PersonDetailPageView view) {
		return view.introView;
	}

	/**
	 * Indexes 0, 1 and 2 are the blocks built in the constructor's loop, in left-to-right order.
	 */
	public static LinearLayout getFirstStatLayout(PersonDetailPageView view) {
		return view.statLayouts[0];
	}

	public static LinearLayout getSecondStatLayout(PersonDetailPageView view) {
		return view.statLayouts[1];
	}

	public static LinearLayout getThirdStatLayout(PersonDetailPageView view) {
		return view.statLayouts[2];
	}

	public static TextView getFirstStatCountView(PersonDetailPageView view) {
		return view.statCountViews[0];
	}

	public static TextView getSecondStatCountView(PersonDetailPageView view) {
		return view.statCountViews[1];
	}

	public static TextView getThirdStatCountView(PersonDetailPageView view) {
		return view.statCountViews[2];
	}

	public static TextView getFirstStatLabelView(PersonDetailPageView view) {
		return view.statLabelViews[0];
	}

	public static TextView getSecondStatLabelView(PersonDetailPageView view) {
		return view.statLabelViews[1];
	}

	public static TextView getThirdStatLabelView(PersonDetailPageView view) {
		return view.statLabelViews[2];
	}

	public static Button getFollowButton(PersonDetailPageView view) {
		return view.followButton;
	}

	public static Button getMessageButton(PersonDetailPageView view) {
		return view.messageButton;
	}

	public static ListView getWeiboListView(PersonDetailPageView view) {
		return view.weiboListView;
	}

	public static Button getMoreWeiboButton(PersonDetailPageView view) {
		return view.moreWeiboButton;
	}
}
