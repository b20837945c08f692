/*
 * Robolectric tests for the server-defined feedback form, an ActionView found in the "Feedback"
 * module. The tests tick checkboxes, type text and choose from two linked spinners, where the city
 * fills the districts. Each send is checked through SiteServer.submissions(), a list of
 * field-name-to-value maps in which the newest send is last. Other tests cover the thread the
 * district lookup runs on, the FileListActivity chooser, the camera path that depends on storage
 * state, and the Retry/Close dialog after a refused answer.
 */
package com.brilevio.baoyou.client1893141;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.brilevio.baoyou.client1893141.view.ActionView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import server.SiteServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The server-defined form (ActionView) opened from the main menu, and its file chooser. */
public class FormTest extends AppTestBase
{
	@Test
	public void formSendsTickedTypedAndChosenValues()
	{
		BaseActivity channel = openModule("Feedback");
		View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
		List<CheckBox> boxes = find(form, CheckBox.class);
		// ticked, unticked and ticked again: the value keeps the order of the ticks
		boxes.get(0).performClick();
		boxes.get(1).performClick();
		boxes.get(0).performClick();
		boxes.get(0).performClick();
		find(form, EditText.class).get(0).setText("Ann");
		List<Spinner> spinners = find(form, Spinner.class);
		spinners.get(0).setSelection(1);
		// Choosing the second city refills the district spinner; this waits until the new list
		// starts with Pudong.
		waitFor(() -> "Pudong".equals(spinners.get(1).getAdapter().getItem(0)));
		// the refill lays the form out again, which reports the city's choice once more: let that
		// second fetch land before the district is chosen
		settle(500);
		// Picks the second district of the refilled list.
		spinners.get(1).setSelection(1);
		settle(200);
		tap(withText(form, "Send"));
		waitFor(() -> answered());
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		// The last submission is the one this send produced.
		Map<String, String> sent = SiteServer.submissions().get(SiteServer.submissions().size() - 1);
		assertEquals("Ann", sent.get("Name"));
		assertEquals("sh", sent.get("City"));
		assertEquals("xh", sent.get("District"));
		assertEquals("shop,news,", sent.get("Topics"));
		assertEquals("Thank you, your answer is saved.", shadowOf(answer).getTitle().toString());
	}

	@Test
	public void ticksOfAValueInsideAnotherAreKeptApart()
	{
		BaseActivity channel = openModule("Feedback");
		View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
		List<CheckBox> boxes = find(form, CheckBox.class);
		// Late news (latenews), then News ticked, unticked and ticked again
		boxes.get(2).performClick();
		boxes.get(0).performClick();
		boxes.get(0).performClick();
		boxes.get(0).performClick();
		// Remembers the count so the new submission is read at index before, whatever earlier
		// tests sent.
		int before = SiteServer.submissions().size();
		tap(withText(form, "Send"));
		waitFor(() -> SiteServer.submissions().size() > before);
		assertEquals("latenews,news,", SiteServer.submissions().get(before).get("Topics"));
	}

	@Test
	public void cityChoiceFetchesTheDistrictsOffTheUiThread()
	{
		// asked records a thread and URI pair for each request made while the block runs.
		List<Map.Entry<Thread, URI>> asked = asked(() ->
		{
			BaseActivity channel = openModule("Feedback");
			View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
			List<Spinner> spinners = find(form, Spinner.class);
			spinners.get(0).setSelection(1);
			waitFor(() -> "Pudong".equals(spinners.get(1).getAdapter().getItem(0)));
		});
		// Keeps the threads that made district lookups, the requests whose path starts with
		// /action/Catalog.
		List<Thread> askers = asked.stream().filter(a -> a.getValue().getPath().startsWith("/action/Catalog")).map(Map.Entry::getKey).collect(Collectors.toList());
		// At least one lookup must have happened, and none of them on the main looper's thread.
		assertFalse(askers.isEmpty());
		assertFalse(askers.contains(Looper.getMainLooper().getThread()));
	}

	/** Taps the chooser's row that shows this path (row 0 leads up). */
	private static void tapRow(FileListActivity chooser, String path)
	{
		// The row index equals the path's position in getPaths, where row 0 is the entry leading
		// up.
		int row = FileListActivity.getPaths(chooser).indexOf(path);
		assertTrue(path + " not listed in " + FileListActivity.getPaths(chooser), row >= 0);
		chooser.listView.getAdapter().getView(row, null, chooser.listView).performClick();
		// Idles the main looper so the chooser has listed the new folder before the next row is
		// looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the chosen picture
	public void fileChosenInTheChooserShowsInTheForm() throws Exception
	{
		// toRealPath resolves links so the path strings built from it compare equal to the
		// chooser's listing.
		File folder = Files.createTempDirectory("r6form").toRealPath().toFile();
		File inner = new File(folder, "pictures");
		inner.mkdir();
		File picture = new File(inner, "photo.png");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture))
		{
			// A 4 by 4 PNG is enough for the form to decode and show.
			android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		BaseActivity channel = openModule("Feedback");
		View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
		tap(withText(form, "Choose file"));
		Intent request = nextStarted();
		FileListActivity chooser = open(request);
		// The chooser starts at the root folder.
		assertEquals("/", FileListActivity.getPaths(chooser).get(0));
		// into each folder down to the picture's, then one up and down again
		String path = "";
		// Drops the leading slash and taps each prefix in turn, for example "/a", "/a/b", then
		// "/a/b/pictures".
		for (String part : inner.getPath().substring(1).split("/"))
			tapRow(chooser, path = path + "/" + part);
		// Row 0 leads up, so the listing's first path becomes the parent folder.
		chooser.listView.getAdapter().getView(0, null, chooser.listView).performClick();
		assertEquals(folder.getPath(), FileListActivity.getPaths(chooser).get(0));
		tapRow(chooser, inner.getPath());
		tapRow(chooser, picture.getPath());
		// The positive button confirms the chosen picture, which finishes the chooser with
		// RESULT_OK.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle(0);
		assertTrue(chooser.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		// Hands the chooser's result intent back to the form screen as its activity result.
		shadowOf(channel).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		ImageView shown = (ImageView) channel.findViewById(R.id.showimg);
		View remove = channel.findViewById(R.id.delete);
		assertEquals(View.VISIBLE, shown.getVisibility());
		assertEquals(View.VISIBLE, remove.getVisibility());
		assertTrue(shown.getDrawable() != null);
		remove.performClick();
		// Removing the picture hides the remove button again.
		assertEquals(View.GONE, remove.getVisibility());
	}

	@Test
	public void refusedAnswerOffersRetryThatReloadsTheFormAndClose()
	{
		BaseActivity channel = openModule("Feedback");
		View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
		// The send fails with this message, which becomes the dialog's title.
		SiteServer.fail("/action/Show", "Try later");
		tap(withText(form, "Send"));
		waitFor(() -> answered());
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Try later", shadowOf(answer).getTitle().toString());
		assertEquals(Arrays.asList("Retry", "Close"), Arrays.asList(shadowOf(answer).getItems()));
		SiteServer.clearFailures();
		// Item 0, Retry, reloads the form; the counts below check that its two spinners and one
		// text field are back.
		shadowOf(answer).clickOnItem(0);
		settle(1500);
		assertEquals(2, find(form, Spinner.class).size());
		assertEquals(1, find(form, EditText.class).size());
		SiteServer.fail("/action/Show", "Try later");
		tap(withText(form, "Send"));
		// Waits for a dialog other than the first one.
		waitFor(() -> answered() && ShadowAlertDialog.getLatestAlertDialog() != answer);
		// Item 1, Close, finishes the form's screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(channel.isFinishing());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the photo
	public void cameraPhotoShowsInTheFormOnlyWithStorageReadyAndIsSentWithIt() throws Exception
	{
		BaseActivity channel = openModule("Feedback");
		View form = find(channel.getWindow().getDecorView(), ActionView.class).get(0);
		// without storage the camera is not asked: a dialog tells the storage state
		tap(withText(form, "Camera"));
		assertEquals(null, nextStarted());
		// The dialog's message is the warnstring2 text followed by the current storage state, here
		// MEDIA_REMOVED.
		assertEquals(channel.getString(R.string.warnstring2) + Environment.MEDIA_REMOVED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		tap(withText(form, "Camera"));
		ShadowActivity.IntentForResult request = shadowOf(channel).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
		// The camera must be given this file in the app's external files folder, and the file must
		// exist before the camera runs.
		File photo = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/files/camera.jpg");
		assertEquals(Uri.fromFile(photo), request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertTrue(photo.exists());
		// the camera app writes its photo to the file it was given and answers without data
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo))
		{
			android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result carries no data, so the form must read the photo from the file it handed out.
		shadowOf(channel).receiveResult(request.intent, Activity.RESULT_OK, null);
		ImageView shown = (ImageView) channel.findViewById(R.id.showimg);
		assertTrue(shown.getDrawable() != null);
		assertEquals(View.VISIBLE, channel.findViewById(R.id.delete).getVisibility());
		int before = SiteServer.submissions().size();
		tap(withText(form, "Send"));
		waitFor(() -> SiteServer.submissions().size() > before);
		// The "Picture" field carries the photo file's bytes encoded as Base64.
		assertEquals(Base64.getEncoder().encodeToString(Files.readAllBytes(photo.toPath())), SiteServer.submissions().get(before).get("Picture"));
	}
}
