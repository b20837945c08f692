/*
 * Builds a full-screen video player in code. A VideoView sits under a black cover showing the app
 * icon; a top bar holds a back button and a title, and a bottom bar holds play/pause, a seek bar
 * and a time text. The video URI comes from the "url" parcelable extra or, failing that, from the
 * intent's data. The listener objects receive the activity and reach its views, executor and
 * handler through the static getters. The Handler is created with the activity on the main thread,
 * so work posted to it runs where views may be changed.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaBackClickListener;
import unnamed.MediaPlayPauseClickListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the video of the "url" extra (a Uri). The cover stays until the video is prepared; then
 * the time text and the seek bar follow the playback every second.
 */
public class MediaPlayerActivity extends Activity {

	private VideoView videoView;
	private ImageView playButton;
	private View coverImage;
	private TextView timeText;
	private TextView titleText;
	private SeekBar seekBar;
	/**
	 * One thread serves any scheduled work. onDestroy stops it with shutdownNow, so no task keeps
	 * running after the activity ends.
	 */
	private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();
	
	public static VideoView getVideoView(MediaPlayerActivity activity)
	{
		return activity.videoView;
	}
	
	public static ImageView getPlayButton(MediaPlayerActivity activity)
	{
		return activity.playButton;
	}
	
	public static View getCoverImage(MediaPlayerActivity activity)
	{
		return activity.coverImage;
	}
	
	public static TextView getTimeText(MediaPlayerActivity activity)
	{
		return activity.timeText;
	}
	
	public static TextView getTitleText(MediaPlayerActivity activity)
	{
		return activity.titleText;
	}
	
	public static SeekBar getSeekBar(MediaPlayerActivity activity)
	{
		return activity.seekBar;
	}
	
	public static ScheduledExecutorService getExecutor(MediaPlayerActivity activity)
	{
		return activity.executor;
	}
	
	public static Handler getHandler(MediaPlayerActivity activity)
	{
		return activity.handler;
	}
	
	/**
	 * Milliseconds as "mm:ss", with hours in front when there are any: 75000 gives "01:15".
	 */
	public static String formatTime(int millis)
	{
		// Integer division drops the leftover milliseconds. For example, 3725000 ms gives 3725 s,
		// which is 1 h, 2 min and 5 s, and so "1:02:05"; below an hour only minutes and seconds
		// are shown.
		int seconds = millis / 1000;
		int hours = seconds / 3600;
		int minutes = seconds / 60 % 60;
		seconds = seconds % 60;
		if (hours > 0)
		{
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format("%02d:%02d", minutes, seconds);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Window features must be requested before setContentView, which runs further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		FrameLayout root = new FrameLayout(this);
		root.setBackgroundColor(Color.BLACK);
		
		videoView = new VideoView(this);
		root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
		
		// The cover is full-size and added after the video view, so it hides the video until
		// something removes or hides it.
		ImageView cover = new ImageView(this);
		cover.setImageResource(R.drawable.icon);
		cover.setScaleType(ImageView.ScaleType.CENTER);
		cover.setBackgroundColor(Color.BLACK);
		coverImage = cover;
		root.addView(coverImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		LinearLayout top = new LinearLayout(this);
		top.setOrientation(LinearLayout.HORIZONTAL);
		Button backButton = new Button(this);
		backButton.setText(R.string.prev);
		backButton.setOnClickListener(new MediaBackClickListener(this));
		top.addView(backButton);
		titleText = new TextView(this);
		titleText.setTextColor(Color.WHITE);
		top.addView(titleText);
		root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		
		LinearLayout bottom = new LinearLayout(this);
		bottom.setOrientation(LinearLayout.HORIZONTAL);
		bottom.setGravity(Gravity.CENTER_VERTICAL);
		playButton = new ImageView(this);
		// Playback starts on prepare, so the button offers pause from the beginning.
		playButton.setImageResource(R.drawable.video_pause);
		playButton.setOnClickListener(new MediaPlayPauseClickListener(this));
		bottom.addView(playButton);
		seekBar = new SeekBar(this);
		// The bar's range is fixed at 0 to 100, not the video length in milliseconds.
		seekBar.setMax(100);
		seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		// A width of 0 with weight 1 makes the seek bar take whatever space the button and the
		// time text leave.
		bottom.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		timeText = new TextView(this);
		timeText.setTextColor(Color.WHITE);
		// GONE, unlike INVISIBLE, gives the hidden text no space, so the seek bar spans the row.
		timeText.setVisibility(View.GONE);
		bottom.addView(timeText);
		root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		
		setContentView(root);
		
		// If there is neither an extra nor intent data, no video is set and the cover stays.
		Uri uri = (Uri) getIntent().getParcelableExtra("url");
		if (uri == null)
		{
			uri = getIntent().getData();
		}
		// The prepared listener is attached before setVideoURI, so preparation cannot finish
		// before anything is listening.
		videoView.setOnPreparedListener(new MediaPreparedListener(this));
		if (uri != null)
		{
			videoView.setVideoURI(uri);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Any scheduled task is cancelled before the activity's views are released.
		executor.shutdownNow();
		super.onDestroy();
	}
}
