/*
 * Inflates the catalog layout and gives its list view to the FileListActivity through the public
 * listView field. It then calls setTitleAndList(null, null) and shows the root directory.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.FileListActivity;
import com.brilevio.baoyou.client1893141.R;

import java.io.File;

public final class FileListView extends RelativeLayout {
	public FileListView(FileListActivity activity, Context context) {
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.catalog, this);
		
		ListView listView = (ListView) this.findViewById(R.id.catalist);
		activity.listView = listView;
		
		activity.setTitleAndList(null, null);
		// File.listFiles returns null when / cannot be listed, and that null is passed on
		// unchanged.
		FileListActivity.showDirectory(activity, "/", new File("/").listFiles());
	}
}
