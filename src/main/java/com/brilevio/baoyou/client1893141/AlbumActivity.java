/*
 * Hosts the album screen by replacing the inherited mainView's contents with an AlbumLayout built
 * with this activity. The gallery, adapter, title view and item array live here, and static
 * accessors that take the activity as their first argument read and write them.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

public class AlbumActivity extends BaseActivity{

	private Gallery gallery;
	private String[] items;
	private AlbumAdapter adapter;
	private TextView titleView2;
	
	/**
	 * Each static setter stores its argument and returns it, so a caller can assign and use the
	 * value in one expression.
	 */
	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter)
	{
		activity.adapter = adapter;
		return adapter;
	}
	
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
		return gallery;
	}
	
	public static TextView setTitleView(AlbumActivity activity, TextView titleView2)
	{
		activity.titleView2 = titleView2;
		return titleView2;
	}
	
	public static String[] getItems(AlbumActivity activity)
	{
		return activity.items;
	}
	
	public static String[] setItems(AlbumActivity activity, String[] items)
	{
		activity.items = items;
		return items;
	}
	
	public static TextView getTitleView(AlbumActivity activity)
	{
		return activity.titleView2;
	}
	
	public static AlbumAdapter getAdapter(AlbumActivity activity)
	{
		return activity.adapter;
	}
	
	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared first so the AlbumLayout becomes the only child.
		mainView.removeAllViews();
		mainView.addView(new AlbumLayout(this,this));
	}

}
