/*
 * Hosts a directory browser. onCreate fills the inherited mainView with a FileListView.
 * showDirectory puts a directory path in the title and lists that directory followed by its
 * children in listView.
 */
package com.brilevio.baoyou.client1893141;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

	public ListView listView;
	private ArrayList<String> paths = null;
	
	public static ArrayList<String> getPaths(FileListActivity activity)
	{
		return activity.paths;
	}
	
	/**
	 * The directory itself becomes entry 0 of paths. For "/sdcard" with children a and b, paths is
	 * "/sdcard", "/sdcard/a", "/sdcard/b". listView must already be assigned; any exception, such
	 * as one from a null children array, is shown as a long toast.
	 */
	public static void showDirectory(FileListActivity activity, String dir, File[] children)
	{
		try
		{
			activity.titleView.setText(dir);
			
			activity.paths = new ArrayList<String>();
			activity.paths.add(dir);
			for (File file:children)
				activity.paths.add(file.getPath());
			
			activity.listView.setAdapter(new FileListAdapter(activity, activity, activity.paths));
		}
		catch (Exception e)
		{
			Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mainView.removeAllViews();
		mainView.addView(new FileListView(this,this));
	}
}
