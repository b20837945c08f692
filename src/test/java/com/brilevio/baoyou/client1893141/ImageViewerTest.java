/*
 * Drives a picture from the fifth main-menu cell's post list through the image dialog into the
 * full viewer, checking that the same image address travels as the "SourceID" extra at each step.
 * The viewer is then checked for the picture in its loaded HTML, for saving the file to external
 * storage, for hiding and restoring its menu bar, and for its home and close buttons.
 */
package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A picture in a list: the image dialog, the full viewer and its download. */
public class ImageViewerTest extends AppTestBase
{
	@Test
	public void imageTapOpensDialogThenViewerWhichDownloads()
	{
		// Mounted storage is set first so that the download has a directory to write into, and the
		// wait on the saved file's length depends on it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		main menu = launch();
		GridView grid = (GridView) menu.findViewById(R.id.maingrid);
		grid.performItemClick(null, 4, 4);
		BaseActivity posts = open(waitStarted());
		settle(1000);
		screen(posts);
		View picture = posts.findViewById(R.id.reTweetPicture);
		picture.performClick();
		Intent dialogIntent = nextStarted();
		String image = "http://apiimg.images.example/img/orig1.png";
		assertEquals(ImageViewDialogActivity.class.getName(), dialogIntent.getComponent().getClassName());
		assertEquals(image, dialogIntent.getStringExtra("SourceID"));

		ImageViewDialogActivity dialog = open(dialogIntent);
		dialog.findViewById(R.id.enter).performClick();
		assertTrue(dialog.isFinishing());
		Intent viewerIntent = nextStarted();
		assertEquals(image, viewerIntent.getStringExtra("SourceID"));

		ImageViewerActivity viewer = open(viewerIntent);
		WebView web = find(viewer.getWindow().getDecorView(), WebView.class).get(0);
		// The viewer shows the picture through HTML loaded with a base URL, so the image address
		// is looked for in that markup and not on an ImageView.
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("src=\"" + image + "\""));
		screen(viewer);
		viewer.menuBar.getChildAt(1).performClick();
		File saved = new File(Environment.getExternalStorageDirectory(), "Downlaods/orig1.png");
		// The download is not finished when the click returns, so the test polls until the file
		// has content before sending touches.
		waitFor(() -> saved.length() > 0);

		// a touch on the picture hides the menu bar, the toolbar button brings it back
		long now = SystemClock.uptimeMillis();
		web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(View.GONE, viewer.menuBar.getVisibility());
		// The toolbar is the second child of the web view's parent: its first button restores the
		// menu bar and its second closes the viewer.
		ViewGroup toolbar = (ViewGroup) ((ViewGroup) web.getParent()).getChildAt(1);
		toolbar.getChildAt(0).performClick();
		assertEquals(View.VISIBLE, viewer.menuBar.getVisibility());
		// home goes back to the main menu, close finishes
		viewer.menuBar.getChildAt(0).performClick();
		Intent home = nextStarted();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		toolbar.getChildAt(1).performClick();
		assertTrue(viewer.isFinishing());
	}
}
