/*
 * Robolectric tests for list layout 1, a grid of image cells shown in a small w320dp-h150dp
 * configuration. Selecting the last of the first five cells loads the next page. A tapped label
 * reloads the grid from its first page and takes the selected colour, and a tapped cell launches
 * an ActionItem. A failing page load shows the server's message with a retry item that loads the
 * page again.
 */
package com.brilevio.baoyou.client1893141;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.view.CListGridView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import server.SiteServer;
import unnamed.ActionItem;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * List layout 1, the grid of square image cells, opened from the main menu: cells, the next page
 * on scrolling to the end, labels that reload, a cell opening its item, and a failing page with its retry.
 */
@Config(qualifiers = "w320dp-h150dp")
public class GridListTest extends AppTestBase
{
	@Test
	public void gridShowsCellsPagesOnScrollAndOpensCell()
	{
		BaseActivity channel = openMenuCell(1);
		CListGridView view = (CListGridView) channel.mainView.getChildAt(0);
		GridView grid = CListGridView.getGridView(view);
		assertEquals(5, grid.getCount());

		grid.setSelection(4);
		// Selecting position 4, the last of five cells, adds the next page of five.
		waitFor(() -> grid.getCount() == 10);

		// a label reloads the grid from its first page
		GridView labels = (GridView) view.getChildAt(0);
		label(labels, 1).performClick();
		// The reload brings the grid back to its first five cells, and this waits for loading to
		// end as well.
		waitFor(() -> grid.getCount() == 5 && !CListGridView.isLoading(view));
		assertEquals("Pictures", label(labels, 1).getText().toString());
		// The selected label takes CustomListColor3 and the others keep CustomListColor2.
		assertEquals(channel.getResources().getColor(R.color.CustomListColor3), label(labels, 1).getCurrentTextColor());
		assertEquals(channel.getResources().getColor(R.color.CustomListColor2), label(labels, 0).getCurrentTextColor());

		grid.getChildAt(0).performClick();
		ActionItem item = (ActionItem) waitStarted().getSerializableExtra("ActionItem");
		assertEquals(201, item.actionId);
	}

	private static TextView label(GridView labels, int i)
	{
		// Reads the label from a fresh adapter view, so the text and colour are those the adapter
		// currently produces.
		return (TextView) labels.getAdapter().getView(i, null, labels).findViewById(R.id.text);
	}

	@Test
	public void failingPageShowsMessageAndRetryLoadsIt()
	{
		BaseActivity channel = openMenuCell(1);
		GridView grid = CListGridView.getGridView((CListGridView) channel.mainView.getChildAt(0));
		SiteServer.fail("/content/List", "Out of pictures");
		grid.setSelection(4);
		// A loading dialog shows first, so this waits for the newest dialog to be something other
		// than it.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Out of pictures", shadowOf(dialog).getTitle().toString());
		// The dialog's first item is the retry string.
		assertEquals(channel.getString(R.string.retry), shadowOf(dialog).getItems()[0].toString());

		SiteServer.clearFailures();
		shadowOf(dialog).clickOnItem(0);
		// The retried page completes the grid to ten cells.
		waitFor(() -> grid.getCount() == 10);
	}
}
