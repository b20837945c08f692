package com.brilevio.baoyou.client1893141;

import android.widget.GridView;

import com.brilevio.baoyou.client1893141.component.MyGridImageTextItem;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * List layout 3, the image-text grid, opened from the main menu: image-text and shop cells, the
 * next page on scrolling to the end, and a cell opening its item.
 */
@Config(qualifiers = "w320dp-h240dp")
public class ImageTextGridTest extends AppTestBase
{
	@Test
	public void gridShowsImageTextAndShopCellsPagesAndOpensCell()
	{
		BaseActivity channel = openMenuCell(3);
		GridView grid = CListGridImgTxtView.getGridView((CListGridImgTxtView) channel.mainView.getChildAt(0));
		assertEquals(5, grid.getCount());
		assertTrue(screen(channel).containsAll(Arrays.asList("News 1", "Summary of news 1", "Product 3", app.getString(R.string.yuan) + "13.00", "In stock")));

		grid.setSelection(4);
		waitFor(() -> grid.getCount() == 10);

		((MyGridImageTextItem) grid.getChildAt(0)).imageView.performClick();
		ActionItem item = (ActionItem) waitStarted().getSerializableExtra("ActionItem");
		assertEquals(201, item.actionId);
	}
}
