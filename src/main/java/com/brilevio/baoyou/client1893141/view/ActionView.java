/*
 * Builds a server-described form inside a scrolling vertical layout and submits it. init either
 * builds the form at once from the data it is given, or shows a progress dialog and starts
 * ActionLoadRunnable on a new thread; in both cases the building runs as an ActionViewBuilder
 * posted to hostLayout. addGroupView records text inputs and spinners in fields, and checkedPairs
 * holds key/value pairs exposed through getCheckedPairs. runAction and sendAction turn these into
 * a query string, and submit starts SubmitTask on a worker thread. AnswerTask posts back to
 * hostLayout to dismiss the dialog and show either the answer or the error.
 */
package com.brilevio.baoyou.client1893141.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionCheckBoxView;
import unnamed.ActionField;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLoadRunnable;
import unnamed.ActionModelData;
import unnamed.ActionModelView;
import unnamed.ActionRequester;
import unnamed.ActionResult;
import unnamed.ActionSendClickListener;
import unnamed.ActionTextPair;
import unnamed.ActionUploadImgView;
import unnamed.ActionViewBuilder;
import unnamed.ActivityResultListener;
import unnamed.ApiHelper;
import unnamed.ActionArgumentsSaver;
import unnamed.CameraClickListener;
import unnamed.CheckedChangeListener;
import unnamed.ClearPhotoClickListener;
import unnamed.DetailImageClickListener;
import unnamed.FileListClickListener;
import unnamed.ItemOption;
import unnamed.ItemSelectedListener;
import unnamed.NoOpEditorActionListener;
import unnamed.SendTextWatcher;

/**
 * A form the server describes (/action/Show): its groups in mode 0 with a row of buttons, or a
 * compose row in the other modes. A button sends the form's values with its action and the
 * server's answer is shown in a dialog.
 */
public class ActionView extends LinearLayout {
	/** The layout the groups go into; tasks post to it to reach the UI thread. */
	public LinearLayout hostLayout;

	private BaseActivity activity = null;
	private ActionItem action = null;
	private ActionModelData state = null;
	/**
	 * Zero means submit adds no ShareType parameter; any other value is appended as "&ShareType="
	 * plus the number.
	 */
	private int shareType = 0;
	private ProgressDialog progressDialog = null;
	private ActionLoadRunnable loadRunnable = null;
	/**
	 * These flags are only read and written through the static accessors below; no method of this
	 * class branches on them.
	 */
	private boolean loaded = false;
	private boolean errorShown = false;

	/**
	 * A stored activity result, kept through the static accessors; handleActivityResult neither
	 * reads nor writes these fields.
	 */
	private boolean pendingResult = false;
	private int requestCode = 0;
	private int resultCode = 0;
	private Intent resultData = null;

	/**
	 * Key/value pairs that formValues appends after the field values on every submission;
	 * hasCheckedPair searches it by key, and it is cleared whenever group 0 is added.
	 */
	private ArrayList checkedPairs = new ArrayList();
	/**
	 * One ActionField for each text input (type 2) and spinner (type 4), in the order the groups
	 * were added; formValues and prepareLayout both walk it in that order.
	 */
	private ArrayList fields = new ArrayList();
	/**
	 * SubmitTask sends a picture only when both of these are non-null: the Uri comes from
	 * handleActivityResult, and the key from the type 5 group.
	 */
	private Uri attachmentUri = null;
	private String attachmentKey = null;
	/**
	 * The type 5 upload widget; getAttachButton, getAttachmentView and handleActivityResult's
	 * first branch need one to have been added, since it starts null.
	 */
	private ActionUploadImgView photoHolder = null;
	/**
	 * The compose row set by addActionView; sendAction reads its text, so that method needs this
	 * row to exist.
	 */
	private ActionModelView modelView = null;

	public ActionView(Context context) {
		super(context);
		// The form grows inside a vertical layout of wrapped height held in a full-size
		// ScrollView, so a form taller than the screen scrolls.
		ScrollView scrollView = new ScrollView(context);
		addView(scrollView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.hostLayout = new LinearLayout(context);
		this.hostLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(this.hostLayout, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Shows the form the channel was opened with, or loads it, and registers the view's hooks with
	 * the activity.
	 */
	public void init(BaseActivity activity, ActionItem item, ActionModelData data, int shareType) {
		this.activity = activity;
		this.action = item;
		this.state = data;
		this.shareType = shareType;
		this.loadRunnable = new ActionLoadRunnable(this);
		this.progressDialog = PageViews.newLoadingDialog(activity);
		// The activity's result and save-state hooks are bound to this view before anything is
		// shown.
		activity.setActivityResultListener(new ActivityResultListener(this));
		activity.setSaveStateListener(new ActionArgumentsSaver(this));
		// When data is given there is no network load and no progress dialog; the form is built
		// straight from it.
		if (data != null) {
			applyResult(this);
		} else {
			this.progressDialog.show();
			new Thread(this.loadRunnable).start();
		}
	}

	/**
	 * Takes a picture from the camera (request 1, the app's camera.jpg) or a file from the
	 * chooser (request 3) as the form's image.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Uri uri = null;
		// Request 1 always rebuilds the same path, external storage plus "/Android/data/" plus the
		// package name plus "/files/camera.jpg", so every capture yields the same Uri.
		if (requestCode == 1) {
			uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar
					+ "Android/data/" + this.activity.getPackageName() + "/files/" + "camera" + "." + "jpg"));
		} else if (requestCode == 3 && data != null) {
			uri = data.getData();
		}
		if (uri == null) {
			return;
		}
		setAttachmentUri(this, uri);
		// In form mode the picture goes to the upload widget and its delete button is shown; in
		// compose mode it goes to the row's image. If neither exists, only attachmentUri changes.
		if (this.photoHolder != null) {
			this.photoHolder.showImage.setImageURI(uri);
			this.photoHolder.showImage.setVisibility(View.VISIBLE);
			this.photoHolder.deleteButton.setVisibility(View.VISIBLE);
		} else if (this.modelView != null) {
			this.modelView.image.setImageURI(uri);
		}
	}

	/**
	 * Shows an answer: its message with its actions, then retry (unless noRetry) and close.
	 */
	public void showActionResult(ActionResult result) {
		// The same label array goes to the click listener, so a tapped index can be mapped back to
		// its entry.
		CharSequence[] items = PageViews.resultLabels(this.activity, result);
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon32x32).setTitle(result.message)
				.setItems(items, new ActionItemClickListener(this, result, items)).show();
	}

	/**
	 * Builds the form on the UI thread; the loader calls it from its own thread.
	 */
	public static void applyResult(ActionView view) {
		// Posting to hostLayout puts the build on the UI thread, whichever thread calls this.
		view.hostLayout.post(new ActionViewBuilder(view));
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.hostLayout;
	}

	/**
	 * Adds the widgets of one group.
	 */
	public static void addGroupView(ActionView view, LinearLayout container, ActionGroup group, int index) {
		Context context = view.getContext();
		// a form loaded again (retry) replaces the one shown
		if (index == 0) {
			// Clearing fields and checkedPairs along with the views keeps values of the replaced
			// form out of the next submission.
			container.removeAllViews();
			view.fields.clear();
			view.checkedPairs.clear();
		}
		// Upload (5) and image (6) groups never get a title, and other groups get one only when
		// the title is not empty; the title must be non-null, since equals is called on it.
		if (group.type != 5 && group.type != 6 && !group.title.equals("")) {
			TextView title = new TextView(context);
			title.setTextColor(view.getResources().getColor(R.color.listtitlecolor));
			title.setText(group.title);
			container.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		switch (group.type) {
		// A text input prefilled with the group's value; its ActionField keeps the group's own
		// option list.
		case 2:
			EditText input = new EditText(context);
			input.setText(group.value);
			input.setOnEditorActionListener(new NoOpEditorActionListener(view));
			container.addView(input, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.fields.add(new ActionField(input, group, group.options));
			break;
		// One checkbox per option, tagged with that option; checkboxes are not added to fields, so
		// their values reach a submission only through checkedPairs.
		case 3:
			for (int i = 0; i < group.options.size(); i++) {
				ItemOption option = (ItemOption) group.options.get(i);
				ActionCheckBoxView box = new ActionCheckBoxView(view, context);
				box.checkBox.setText(option.label);
				box.checkBox.setTag(option);
				box.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(view, group));
				container.addView(box, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			break;
		// Labels are added in option order, so spinner position i stands for option i; the
		// ActionField gets its own copy of the options, which formValues indexes by position.
		case 4:
			Spinner spinner = new Spinner(context);
			ArrayList labels = new ArrayList();
			for (int i = 0; i < group.options.size(); i++) {
				labels.add(((ItemOption) group.options.get(i)).label);
			}
			ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simplespinner_item, labels.toArray(new String[0]));
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			container.addView(spinner, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.fields.add(new ActionField(spinner, group, new ArrayList(group.options)));
			break;
		// The delete button stays hidden until handleActivityResult shows it. A second type 5
		// group would replace both photoHolder and attachmentKey, so only one upload is kept per
		// form.
		case 5:
			ActionUploadImgView upload = new ActionUploadImgView(view, context);
			upload.uploadLayout.setOnClickListener(new CameraClickListener(view));
			upload.selectLayout.setOnClickListener(new FileListClickListener(view));
			upload.deleteButton.setOnClickListener(new ClearPhotoClickListener(view));
			upload.deleteButton.setVisibility(View.GONE);
			container.addView(upload, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.photoHolder = upload;
			view.attachmentKey = group.key;
			break;
		// A square image half the screen wide, used for both the layout and the requested size;
		// for example, a 720 px screen gives 360 by 360.
		case 6:
			ImageView image = new ImageView(context);
			int size = view.activity.screenWidth / 2;
			container.addView(image, new LinearLayout.LayoutParams(size, size));
			view.activity.helper.loadImage(view.activity, ApiHelper.buildSizedImageUrl(view.activity, group.sourceId, size, size), image, view.activity.icon, 0, 0, null, 0);
			image.setOnClickListener(new DetailImageClickListener(view, group));
			break;
		}
	}

	/**
	 * Links each spinner to the one above it: choosing a value above reloads this one's options.
	 */
	public static void prepareLayout(ActionView view) {
		// Holds the last spinner seen, so each spinner's selection listener is tied to the next
		// spinner. With spinners A, B and C, A reloads B and B reloads C, while C gets no
		// listener; text fields between them do not break the chain. This must run after all
		// groups are added.
		ActionField above = null;
		for (int i = 0; i < view.fields.size(); i++) {
			ActionField field = (ActionField) view.fields.get(i);
			if (field.widget instanceof Spinner) {
				if (above != null) {
					((Spinner) above.widget).setOnItemSelectedListener(new ItemSelectedListener(view, field, above));
				}
				above = field;
			}
		}
	}

	/**
	 * The compose row of the modes other than 0: text with its counter, a picture from the camera
	 * and the send button.
	 */
	public static void addActionView(ActionView view, LinearLayout container, ActionModelData data) {
		// Removes whatever was shown, so the compose row replaces any form.
		container.removeAllViews();
		ActionModelView model = new ActionModelView(view, view.getContext());
		model.textInput.addTextChangedListener(new SendTextWatcher(view, model));
		model.textInput.setOnEditorActionListener(new NoOpEditorActionListener(view));
		model.image.setOnClickListener(new CameraClickListener(view));
		model.sendButton.setOnClickListener(new ActionSendClickListener(view, data));
		container.addView(model, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		view.modelView = model;
	}

	/**
	 * Sends the form's values (inputs, spinners, checkboxes) with the button's action.
	 */
	public static void runAction(ActionView view, Context context, ActionItem action, ArrayList groups) {
		// Values are read from the widgets as they stand at the tap, not from the groups passed
		// in.
		submit(view, action, formValues(view));
	}

	/**
	 * Sends the compose row's text with the action and the form's extras.
	 */
	public static void sendAction(ActionView view, BaseActivity activity, ActionItem action, String extras) {
		// The extras are sent as given, followed by the encoded text; extras "a=1" and the text
		// "hi there" give "a=1&Content=hi+there".
		submit(view, action, extras + "&" + "Content=" + encode(view.modelView.textInput.getText().toString()));
	}

	/**
	 * Every pair starts with "&", so the result is either empty or ready to follow actionParam.
	 * Keys are not encoded: input "name" holding "a b" and spinner "city" at position 1 whose
	 * option value is "x" give "&name=a+b&city=x", then the checked pairs.
	 */
	private static String formValues(ActionView view) {
		StringBuilder values = new StringBuilder();
		for (int i = 0; i < view.fields.size(); i++) {
			ActionField field = (ActionField) view.fields.get(i);
			if (field.widget instanceof EditText) {
				values.append("&").append(field.descriptor.key).append("=").append(encode(((EditText) field.widget).getText().toString()));
			} else if (field.widget instanceof Spinner) {
				int position = ((Spinner) field.widget).getSelectedItemPosition();
				// A spinner with no selection (-1), or with a position beyond its copied options,
				// adds nothing for its key.
				if (position >= 0 && position < field.options.size()) {
					values.append("&").append(field.descriptor.key).append("=").append(encode(((ItemOption) field.options.get(position)).value));
				}
			}
		}
		for (int i = 0; i < view.checkedPairs.size(); i++) {
			ActionTextPair pair = (ActionTextPair) view.checkedPairs.get(i);
			values.append("&").append(pair.key).append("=").append(encode(pair.value));
		}
		return values.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
			// If encoding throws, the raw value is sent as it is.
			return value;
		}
	}

	/**
	 * Runs the action (/action/Show with its ActionID) with the values, and the picture under its
	 * group's key, and shows the answer.
	 */
	private static void submit(ActionView view, ActionItem action, String values) {
		// For example, share type 2 appends "&ShareType=2" after the form values.
		if (view.shareType != 0) {
			values += "&ShareType=" + view.shareType;
		}
		// AnswerTask dismisses this dialog on both the success path and the error path.
		view.progressDialog.show();
		new Thread(new SubmitTask(view, action, values)).start();
	}

	private static final class SubmitTask implements Runnable {
		private ActionView view;
		private ActionItem action;
		private String values;

		SubmitTask(ActionView view, ActionItem action, String values) {
			this.view = view;
			this.action = action;
			this.values = values;
		}

		@Override
		public final void run() {
			try {
				// The upload part is built only when both a Uri and a key are set; otherwise null
				// is passed as the picture.
				String picture = this.view.attachmentUri == null || this.view.attachmentKey == null ? null
						: ActionRequester.fileValue(this.view.activity, this.view.attachmentKey, this.view.attachmentUri);
				// The server receives the action's own actionParam with the form values appended;
				// only the status of the answer is shown.
				ActionModelData answer = ApiHelper.fetchActionResult(this.view.activity, this.action.zid, this.action.actionId,
						this.action.sourceId, this.action.actionParam + this.values, this.action, false, picture);
				this.view.hostLayout.post(new AnswerTask(this.view, answer.status));
			} catch (Exception e) {
				// Any exception, including one raised while building the upload, ends as a dialog
				// showing its message.
				this.view.hostLayout.post(new AnswerTask(this.view, e));
			}
		}
	}

	/**
	 * Exactly one of result and error is set by its constructor; run chooses the branch by
	 * checking result for null.
	 */
	private static final class AnswerTask implements Runnable {
		private ActionView view;
		private ActionResult result;
		private Exception error;

		AnswerTask(ActionView view, ActionResult result) {
			this.view = view;
			this.result = result;
		}

		AnswerTask(ActionView view, Exception error) {
			this.view = view;
			this.error = error;
		}

		@Override
		public final void run() {
			// The progress dialog is dismissed first, so it never stays over the answer or the
			// error.
			this.view.progressDialog.dismiss();
			if (this.result != null) {
				this.view.showActionResult(this.result);
			} else {
				new AlertDialog.Builder(this.view.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(this.error.getMessage()).setPositiveButton(R.string.close, null).show();
			}
		}
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionModelData getState(ActionView view) {
		return view.state;
	}

	public static void setState(ActionView view, ActionModelData state) {
		view.state = state;
	}

	public static ActionItem getAction(ActionView view) {
		return view.action;
	}

	public static ProgressDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static ActionLoadRunnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static boolean isLoaded(ActionView view) {
		return view.loaded;
	}

	public static void setLoaded(ActionView view, boolean loaded) {
		view.loaded = loaded;
	}

	public static void setErrorShown(ActionView view, boolean errorShown) {
		view.errorShown = errorShown;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setPendingResult(ActionView view, boolean pendingResult) {
		view.pendingResult = pendingResult;
	}

	public static int getRequestCode(ActionView view) {
		return view.requestCode;
	}

	public static void setRequestCode(ActionView view, int requestCode) {
		view.requestCode = requestCode;
	}

	public static int getResultCode(ActionView view) {
		return view.resultCode;
	}

	public static void setResultCode(ActionView view, int resultCode) {
		view.resultCode = resultCode;
	}

	public static Intent getResultData(ActionView view) {
		return view.resultData;
	}

	public static void setResultData(ActionView view, Intent resultData) {
		view.resultData = resultData;
	}

	public static ArrayList getCheckedPairs(ActionView view) {
		return view.checkedPairs;
	}

	/**
	 * A linear search that returns on the first pair with an equal key, so duplicate keys make no
	 * difference to the result.
	 */
	public static boolean hasCheckedPair(ActionView view, String key) {
		for (int i = 0; i < view.checkedPairs.size(); i++) {
			if (((ActionTextPair) view.checkedPairs.get(i)).key.equals(key)) {
				return true;
			}
		}
		return false;
	}

	public static ArrayList getFields(ActionView view) {
		return view.fields;
	}

	public static void setAttachmentUri(ActionView view, Uri uri) {
		view.attachmentUri = uri;
	}

	/**
	 * These need a type 5 group to have been added; before that, photoHolder is null.
	 */
	public static View getAttachButton(ActionView view) {
		return view.photoHolder.selectLayout;
	}

	public static View getAttachmentView(ActionView view) {
		return view.photoHolder.showImage;
	}

	public static ActionUploadImgView getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}
}
