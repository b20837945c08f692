/*
 * Loads an icon image in the background, caching a scaled PNG in app-private storage under a name
 * built from BitmapUtil.md5 of the URL, then shows it and makes it tappable. onPostExecute counts
 * down the activity's adv latch whether or not a bitmap came back, so waiters are released even on
 * failure. The links list is shared with IconClickListener, which reads it on tap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.Display;
import android.widget.ImageView;

import com.brilevio.baoyou.client1893141.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final main activity;
	private Context context;
	private ImageView imageView;
	ArrayList urls;

    @Override
	protected final Object doInBackground(Object[] objects) {
		// Only the first argument is used, as the icon URL.
		return loadIcon((String)objects[0]);
	}

    @Override
	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new IconClickListener(this));
			main.setIconLoaded(activity, true);
		}
		main.getAdvLatch(activity).countDown();
	}

	public IconLoadTask(main activity, Context context, ImageView imageView, ArrayList links) {
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		urls = links;
	}    
	
	private Bitmap loadIcon(String ...urls) {
        Bitmap bitmap;
        try {
            String url=urls[0];
			String cacheName= "APP_ICONCACHE_"+ BitmapUtil.md5(url)+".png";
            // A cache hit skips both download and rescale and decodes the stored file as is.
            if (!activity.getFileStreamPath(cacheName).exists()) {
				Bitmap downloaded=ActionRequester.downloadBitmap(context,url);

                int height=downloaded.getHeight();
                int width=downloaded.getWidth();
                Display display=activity.getWindowManager().getDefaultDisplay();
                // Width is 60% of the display width and height keeps the source ratio: a 200x100
                // source on a 1080-wide display becomes 648x324.
                int w=display.getWidth()*60/100;
                int h=w*height/width;

                bitmap=Bitmap.createScaledBitmap(downloaded, w, h, true);
				downloaded.recycle();

				FileOutputStream fileOutputStream=activity.openFileOutput(cacheName,Context.MODE_PRIVATE);
				// PNG is lossless, so the quality value 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG,90,fileOutputStream);
				fileOutputStream.close();

            } else {
				bitmap= BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
			}
        } catch (Exception exception) {
            exception.printStackTrace();
            bitmap = null;
        }	    
        return bitmap;
	}
}
