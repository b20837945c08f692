/*
 * Opens the shop item from the main grid, taps its main picture and opens the album from that
 * intent; tests check the title counter, written as position over total.
 */
package com.brilevio.baoyou.client1893141;

import android.content.Intent;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.view.CommodityDetailPageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A shop item's main picture opens the album of its pictures. */
public class AlbumTest extends AppTestBase
{
	@Test
	public void mainPictureOpensAlbumThatCountsAsItMoves()
	{
		AlbumActivity album = open(shopAlbum());
		TextView title = (TextView) album.findViewById(R.id.detail_title);
		assertEquals("1/2", title.getText().toString());
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		screen(album);
		gallery.setSelection(1);
		screen(album);
		// After selecting the second picture, settling lets the counter move from 1/2 to 2/2.
		settle(100);
		assertEquals("2/2", title.getText().toString());
	}

	@Test
	public void anEmptyPicturePathKeepsItsPlaceInTheAlbum()
	{
		Intent intent = shopAlbum();
		// Replaces the first of the two picture paths with an empty string; the album still counts
		// two and has a selected view.
		intent.putExtra("piclist", new String[] { "", intent.getStringArrayExtra("piclist")[1] });
		AlbumActivity album = open(intent);
		screen(album);
		Gallery gallery = (Gallery) album.findViewById(R.id.gallery);
		assertEquals("1/2", ((TextView) album.findViewById(R.id.detail_title)).getText().toString());
		assertNotNull(gallery.getSelectedView());
	}

	/** Opens the shop item from the main menu and taps its main picture: the album's intent. */
	private Intent shopAlbum()
	{
		main menu = launch();
		((GridView) menu.findViewById(R.id.maingrid)).performItemClick(null, 8, 8);
		BaseActivity shop = open(waitStarted());
		settle(500);
		CommodityDetailPageView.getMainImage((CommodityDetailPageView) shop.mainView.getChildAt(0)).performClick();
		return nextStarted();
	}
}
