package com.brilevio.baoyou.client1893141;

import android.widget.Gallery;

import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import org.junit.Test;

import java.util.Arrays;

import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * List layout 2, the gallery strip, opened from the main menu: photo and shop cells, the next
 * page when the last cell is selected, and a cell launching its default action.
 */
public class GalleryListTest extends AppTestBase
{
	@Test
	public void galleryShowsCellsPagesAtTheEndAndOpensCell()
	{
		BaseActivity channel = openMenuCell(2);
		Gallery gallery = CListGalleryView.getGallery((CListGalleryView) channel.mainView.getChildAt(0));
		assertEquals(5, gallery.getCount());
		assertTrue(screen(channel).containsAll(Arrays.asList("News 1", "Summary of news 1")));

		gallery.setSelection(4);
		waitFor(() -> gallery.getCount() == 10);

		gallery.performItemClick(gallery.getSelectedView(), 4, 4);
		ActionItem item = (ActionItem) waitStarted().getSerializableExtra("ActionItem");
		assertEquals(201, item.actionId);
		assertEquals("5", item.sourceId);
	}
}
