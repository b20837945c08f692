/*
 * Follows a "video:" link from the article of the eighth main-menu cell into MediaPlayerActivity
 * and checks its video view, cover, title, time label and play button. The preparation that real
 * media would report is supplied by hand. After that, the play button alternates the video between
 * started and paused and swaps its icon each time.
 */
package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.VideoView;

import com.brilevio.baoyou.client1893141.view.ContentShowView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A video link in an article and the media player it opens. */
public class MediaPlayerTest extends AppTestBase
{
	/**
	 * Returns the drawable resource id the image was created from, so the button's icon can be
	 * compared with R.drawable ids.
	 */
	private static int icon(ImageView view)
	{
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void videoLinkOpensPlayerWhosePlayPauseToggles() throws Exception
	{
		main menu = launch();
		((GridView) menu.findViewById(R.id.maingrid)).performItemClick(null, 7, 7);
		BaseActivity article = open(waitStarted());
		WebView web = ContentShowView.getWebView((ContentShowView) article.mainView.getChildAt(0));
		String film = "http://app.appmaker.example/m/clip.mp4";
		// The link is handed straight to the web view client, and only the film's address, without
		// the "video:" prefix, reaches the intent data.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "video:" + film);
		Intent intent = nextStarted();
		assertEquals(Uri.parse(film), intent.getData());

		MediaPlayerActivity player = open(intent);
		VideoView video = MediaPlayerActivity.getVideoView(player);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals(film, shadow.getVideoURIString());
		// the media system reports the film ready
		shadow.setDuration(120000);
		// Registering media info for the address lets prepare succeed with a 120000 ms duration.
		// The prepared player is then passed to the video view's listener, after which the cover
		// is hidden and the title is set.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(film), new ShadowMediaPlayer.MediaInfo(120000, 0));
		MediaPlayer media = new MediaPlayer();
		media.setDataSource(film);
		media.prepare();
		shadow.getOnPreparedListener().onPrepared(media);
		assertEquals(View.GONE, MediaPlayerActivity.getCoverImage(player).getVisibility());
		assertEquals("film", MediaPlayerActivity.getTitleText(player).getText().toString());

		ImageView button = MediaPlayerActivity.getPlayButton(player);
		button.performClick();
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		assertEquals(R.drawable.video_pause, icon(button));
		settle(1300);
		String time = MediaPlayerActivity.getTimeText(player).getText().toString();
		// After 1.3 seconds of play, the label ends with the total length, 120000 ms formatted as
		// 02:00.
		assertTrue(time, time.endsWith(" / 02:00"));
		button.performClick();
		assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
		assertEquals(R.drawable.video_play, icon(button));
	}
}
