/*
 * Click handler that starts the system camera so the photo is written to a fixed file in the app's
 * external files directory. The result returns to the ActionView's activity under request code 1.
 * If external storage is not mounted, a dialog shows the warning text followed by the actual
 * storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.brilevio.baoyou.client1893141.MyApplication;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.ActionView;

import java.io.File;
import java.io.IOException;

public final class CameraClickListener implements View.OnClickListener
{
	private ActionView view;
	
	public CameraClickListener(ActionView view)
	{
		this.view = view;
	}

	public final void onClick(View clicked)
	{
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals("mounted"))
		{
			// Builds <external storage>/Android/data/<package>/files/camera.jpg, so each capture
			// reuses the same file.
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + ActionView.getActivity(this.view).getPackageName() + "/files/" + "camera" + "." + "jpg";
			File file = new File(path);

			try
			{
				// Creates the parent folders and an empty file only when they are missing. An
				// IOException is logged only when debugLog is "1", and the capture still starts.
				if (!file.exists())
				{
					File parent = file.getParentFile();
					parent.mkdirs();
					file.createNewFile();
				}
			}
			catch (IOException e)
			{
				if (MyApplication.instance.getString(R.string.debugLog).equals("1"))
				{
					Log.e("AppDebug", "Could not create file.", e);
				}
			}
			
			ApiHelper.logDebug("AppDebug", path);
			Uri uri = Uri.fromFile(file);
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra("output", uri);
			ActionView.getActivity(this.view).startActivityForResult(intent, 1);
		}
		else
		{
			(new AlertDialog.Builder(ActionView.getActivity(this.view))).setMessage(ActionView.getActivity(this.view).getString(R.string.warnstring2) + storageState).setCancelable(true).create().show();
		}
	}
}
