package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.brilevio.baoyou.client1893141.view.CListFullView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * List layout 4, the full list, opened from the main menu: weibo and plain rows, the small image
 * opening the image viewer, the next page on scrolling to the end, and a row opening its item.
 */
public class FullListTest extends AppTestBase
{
	@Test
	public void fullListShowsRowsPagesAndOpensRow()
	{
		BaseActivity channel = openMenuCell(4);
		ListView list = CListFullView.getListView((CListFullView) channel.mainView.getChildAt(0));
		assertTrue(screen(channel).containsAll(Arrays.asList("Writer 1", "Post text 1", "@Origin 1:", "Original text 1", app.getString(R.string.comment) + "1", app.getString(R.string.forward) + "2", "Post 2", "Open post")));
		assertEquals(6, list.getCount());

		list.getChildAt(1).findViewById(R.id.imgsmall).performClick();
		Intent viewer = nextStarted();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("http://apiimg.images.example/img/wpic2.png", viewer.getStringExtra("SourceID"));

		list.setSelection(5);
		waitFor(() -> list.getCount() == 8);

		int first = list.getFirstVisiblePosition();
		list.getChildAt(0).performClick();
		ActionItem item = (ActionItem) waitStarted().getSerializableExtra("ActionItem");
		assertEquals(203, item.actionId);
		assertEquals(String.valueOf(first + 1), item.sourceId);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the pictures
	public void otherKindsShowAsPlainRowsWithTheirSmallPicture()
	{
		BaseActivity channel = openMenuCell(4);
		ListView list = CListFullView.getListView((CListFullView) channel.mainView.getChildAt(0));
		// Post 4 is of weibo kind 1, shown as a plain row
		assertTrue(texts(list.getAdapter().getView(3, null, null)).containsAll(Arrays.asList("Post 4", "Post text 4")));

		// the small image shows the entry's picture (picUrl), which the stand-in draws in a colour
		// taken from its URL
		ImageView small = (ImageView) list.getChildAt(1).findViewById(R.id.imgsmall);
		waitFor(() -> small.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) small.getDrawable()).getBitmap() != channel.icon);
		Bitmap shown = ((BitmapDrawable) small.getDrawable()).getBitmap();
		int expected = java.awt.Color.HSBtoRGB(("http://apiimg.images.example/img/wpic2.png".hashCode() & 0xff) / 255f, 0.6f, 0.85f);
		assertEquals(Integer.toHexString(expected), Integer.toHexString(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
	}

	@Test
	public void fullListShowsItsTitleAndMenuBar()
	{
		BaseActivity channel = openMenuCell(4);
		assertEquals("Posts", channel.titleView.getText().toString());
		channel.menuButton.performClick();
		screen(channel);
		assertEquals(Arrays.asList(app.getString(R.string.refresh)), texts(channel.menuBar));
	}
}
