/*
 * Click handler that opens FileListActivity with isExtends set to true. Its result is delivered to
 * the ActionView's activity under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brilevio.baoyou.client1893141.FileListActivity;
import com.brilevio.baoyou.client1893141.view.ActionView;

public final class FileListClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public FileListClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View clicked)
	{
		Intent intent = new Intent(clicked.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		ActionView.getActivity(this.view).startActivityForResult(intent, 3);
	}
}
