/*
 * Builds a shake screen: a hint, then a result frame holding four panels, of which only the one
 * matching the item's layout number is made visible. init creates all views, registers resume and
 * stop hooks with the activity, and starts a ShakeHelper built around a ShakeViewHolder for this
 * view. onShake uses the busy flag to let one fetch run at a time: it hides the previous result
 * and runs ShakeRunnable on a new thread. resetShake is the failure path; it frees the flag and
 * posts ShakeErrorDialogTask. The fetched list and entry are kept through setResult and
 * setShakeResult, and updateRunnable is handed out through getUpdateRunnable for the step that
 * follows.
 */
package com.brilevio.baoyou.client1893141.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ListInfo;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeHelper;
import unnamed.ShakeListener;
import unnamed.ShakeRunnable;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeViewHolder;
import unnamed.ShakeViewUpdater;

/**
 * Shake layouts 11 (commodity), 12 (post), 18 (user) and 19 (picture). Each shake of the device
 * fetches one random result of the item's list and shows it in the panel of the layout's type; a
 * tap on the panel launches the result's action.
 */
public class CShakeView extends LinearLayout implements ShakeListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Both result fields stay null until a fetch stores them through the setters.
	 */
	private ListInfo result;
	private ActionEntry shakeResult;
	/**
	 * True from the moment a shake starts a fetch until resetShake or setBusy clears it.
	 */
	private boolean busy = false;
	/**
	 * One third of the screen width; every fixed-size image square below uses it.
	 */
	private int imageSize;
	/**
	 * Created once in init and handed out through getUpdateRunnable; this class never runs it
	 * itself.
	 */
	private Runnable updateRunnable;
	private ShakeHelper shakeHelper;

	private FrameLayout resultLayout;
	private LinearLayout commodityLayout;
	private ImageView commodityImage;
	private TextView commodityTitle;
	private TextView commodityPrice;
	private LinearLayout userLayout;
	private ImageView userAvatar;
	private TextView userName;
	private ImageView userGender;
	private TextView userSummary;
	private TextView userDescription;
	private LinearLayout pictureLayout;
	private ImageView pictureImage;
	private LinearLayout postLayout;
	private ImageView postAvatar;
	private TextView postAuthor;
	private TextView postText;
	private ImageView postImage;

	public CShakeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.actionItem = item;
		// Integer division: a 720-pixel-wide screen gives 240-pixel squares.
		this.imageSize = activity.screenWidth / 3;
		this.updateRunnable = new ShakeViewUpdater(this);
		// The helper receives a holder wrapping this view, not the view itself.
		this.shakeHelper = new ShakeHelper(activity, new ShakeViewHolder(this));

		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		hint.setGravity(Gravity.CENTER);
		// The padding is in raw pixels (40 above and below), so it does not scale with screen
		// density.
		hint.setPadding(0, 40, 0, 40);
		addView(hint, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		resultLayout = new FrameLayout(activity);
		// Hidden until a result is ready; onShake hides it again at the start of each new shake.
		resultLayout.setVisibility(View.GONE);
		addView(resultLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// 商品
		commodityLayout = newPanel(LinearLayout.HORIZONTAL);
		commodityImage = new ImageView(activity);
		// Each image sits in a fixed imageSize square, next to a column of text.
		commodityLayout.addView(commodityImage, new LinearLayout.LayoutParams(imageSize, imageSize));
		LinearLayout commodityText = new LinearLayout(activity);
		commodityText.setOrientation(VERTICAL);
		commodityTitle = new TextView(activity);
		commodityText.addView(commodityTitle);
		commodityPrice = new TextView(activity);
		commodityText.addView(commodityPrice);
		commodityLayout.addView(commodityText);

		// 用户
		userLayout = newPanel(LinearLayout.HORIZONTAL);
		userAvatar = new ImageView(activity);
		userLayout.addView(userAvatar, new LinearLayout.LayoutParams(imageSize, imageSize));
		LinearLayout userText = new LinearLayout(activity);
		userText.setOrientation(VERTICAL);
		LinearLayout userNameRow = new LinearLayout(activity);
		userName = new TextView(activity);
		userNameRow.addView(userName);
		userGender = new ImageView(activity);
		userNameRow.addView(userGender);
		userText.addView(userNameRow);
		userSummary = new TextView(activity);
		userText.addView(userSummary);
		userDescription = new TextView(activity);
		userText.addView(userDescription);
		userLayout.addView(userText);

		// 图片
		pictureLayout = newPanel(LinearLayout.VERTICAL);
		pictureImage = new ImageView(activity);
		pictureLayout.addView(pictureImage, new LinearLayout.LayoutParams(imageSize, imageSize));

		// 帖子
		postLayout = newPanel(LinearLayout.HORIZONTAL);
		postAvatar = new ImageView(activity);
		// Added without layout params, so the avatar keeps the container's default size instead of
		// the imageSize square used elsewhere.
		postLayout.addView(postAvatar);
		LinearLayout postBody = new LinearLayout(activity);
		postBody.setOrientation(VERTICAL);
		postAuthor = new TextView(activity);
		postBody.addView(postAuthor);
		postText = new TextView(activity);
		postBody.addView(postText);
		postImage = new ImageView(activity);
		postBody.addView(postImage, new LinearLayout.LayoutParams(imageSize, imageSize));
		postLayout.addView(postBody);

		// 只显示本类型的面板
		commodityLayout.setVisibility(getShakeType(this) == 11 ? View.VISIBLE : View.GONE);
		postLayout.setVisibility(getShakeType(this) == 12 ? View.VISIBLE : View.GONE);
		userLayout.setVisibility(getShakeType(this) == 18 ? View.VISIBLE : View.GONE);
		pictureLayout.setVisibility(getShakeType(this) == 19 ? View.VISIBLE : View.GONE);

		activity.setResumeListener(new ShakeStartCallback(this));
		activity.setStopListener(new ShakeStopCallback(this));
		// Starts listening as soon as the view is set up; the resume and stop hooks above are
		// handed the same view for the later lifecycle events.
		shakeHelper.start();
	}

	/**
	 * Adds the panel to resultLayout, so it may only be called after resultLayout exists. Panels
	 * stack in the frame, and the visibility settings in init choose which one shows.
	 */
	private LinearLayout newPanel(int orientation) {
		LinearLayout panel = new LinearLayout(getContext());
		panel.setOrientation(orientation);
		panel.setPadding(10, 10, 10, 10);
		// Clickable, so the panel takes taps even before a click listener is attached.
		panel.setClickable(true);
		panel.setBackgroundColor(getResources().getColor(R.color.listcolor1));
		resultLayout.addView(panel, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return panel;
	}

	// 摇一摇：空闲时隐藏上次的结果，另起线程取一个结果
	@Override
	public void onShake() {
		// Shakes that arrive during a fetch are dropped, so a burst of shakes starts only one
		// thread.
		if (busy) {
			return;
		}
		busy = true;
		resultLayout.setVisibility(View.GONE);
		new Thread(new ShakeRunnable(this)).start();
	}

	// 取结果失败：提示后可再摇
	public void resetShake() {
		// The flag is cleared first, so the user can shake again while the error is shown.
		// View.post queues the task on the UI thread, so the fetch thread can call this method.
		busy = false;
		post(new ShakeErrorDialogTask(this));
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(CShakeView view) {
		return view.actionItem;
	}

	/**
	 * Returns imageSize, the same value as getImageSize.
	 */
	public static int getIntParam(CShakeView view) {
		return view.imageSize;
	}

	public static void setBusy(CShakeView view, boolean busy) {
		view.busy = busy;
	}

	public static ListInfo getResult(CShakeView view) {
		return view.result;
	}

	public static void setResult(CShakeView view, ListInfo result) {
		view.result = result;
	}

	public static ActionEntry getShakeResult(CShakeView view) {
		return view.shakeResult;
	}

	public static void setShakeResult(CShakeView view, ActionEntry entry) {
		view.shakeResult = entry;
	}

	public static int getShakeType(CShakeView view) {
		// Read on every call, so it always follows the item's current layout value.
		return view.actionItem.layout;
	}

	public static View getHandlerView(CShakeView view) {
		// Returns the view itself, typed as View.
		return view;
	}

	public static Runnable getUpdateRunnable(CShakeView view) {
		return view.updateRunnable;
	}

	public static int getImageSize(CShakeView view) {
		return view.imageSize;
	}

	public static ShakeHelper getShakeHelper(CShakeView view) {
		return view.shakeHelper;
	}

	public static ShakeListener getShakeListener(CShakeView view) {
		// Returns the view itself, typed as its ShakeListener role.
		return view;
	}

	public static FrameLayout getResultLayout(CShakeView view) {
		return view.resultLayout;
	}

	public static LinearLayout getCommodityLayout(CShakeView view) {
		return view.commodityLayout;
	}

	public static ImageView getCommodityImage(CShakeView view) {
		return view.commodityImage;
	}

	public static TextView getCommodityTitle(CShakeView view) {
		return view.commodityTitle;
	}

	public static TextView getCommodityPrice(CShakeView view) {
		return view.commodityPrice;
	}

	public static LinearLayout getUserLayout(CShakeView view) {
		return view.userLayout;
	}

	public static ImageView getUserAvatar(CShakeView view) {
		return view.userAvatar;
	}

	public static TextView getUserName(CShakeView view) {
		return view.userName;
	}

	public static ImageView getUserGender(CShakeView view) {
		return view.userGender;
	}

	public static TextView getUserSummary(CShakeView view) {
		return view.userSummary;
	}

	public static TextView getUserDescription(CShakeView view) {
		return view.userDescription;
	}

	public static LinearLayout getPictureLayout(CShakeView view) {
		return view.pictureLayout;
	}

	public static ImageView getPictureImage(CShakeView view) {
		return view.pictureImage;
	}

	public static LinearLayout getPostLayout(CShakeView view) {
		return view.postLayout;
	}

	public static ImageView getPostAvatar(CShakeView view) {
		return view.postAvatar;
	}

	public static TextView getPostAuthor(CShakeView view) {
		return view.postAuthor;
	}

	public static TextView getPostText(CShakeView view) {
		return view.postText;
	}

	public static ImageView getPostImage(CShakeView view) {
		return view.postImage;
	}
}
