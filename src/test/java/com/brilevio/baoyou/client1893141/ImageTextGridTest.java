package com.brilevio.baoyou.client1893141;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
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

	@Test
	public void shopCellOfTabZeroColoursItsStatusAsTabThree()
	{
		BaseActivity channel = openMenuCell(3);
		GridView grid = CListGridImgTxtView.getGridView((CListGridImgTxtView) channel.mainView.getChildAt(0));
		grid.setSelection(4);
		waitFor(() -> grid.getCount() == 10);
		grid.setSelection(9);
		waitFor(() -> grid.getCount() == 12);

		// Product 12 (tab 0), shown in the cell of Product 6 (tab 2), gets the status colour of Product 3 (tab 3)
		int tab3 = status(grid.getAdapter().getView(2, null, grid));
		assertEquals(tab3, status(grid.getAdapter().getView(11, grid.getAdapter().getView(5, null, grid), grid)));
	}

	private static int status(View cell)
	{
		return ((ColorDrawable) cell.findViewById(R.id.Status).getBackground()).getColor();
	}
}
