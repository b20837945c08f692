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

	public IconLoadTask(main main, Context context, ImageView imageView, ArrayList arraylist) {
		super();
		activity = main;
		this.context = context;
		this.imageView = imageView;
		urls = arraylist;
	}    
	
	private Bitmap loadIcon(String ...urls) {
        Bitmap bitmap;
        try {
            String url=urls[0];
			String cacheName= "APP_ICONCACHE_"+ BitmapUtil.md5(url)+".png";
            if (!activity.getFileStreamPath(cacheName).exists()) {
				Bitmap bitmap2=ActionRequester.downloadBitmap(context,url);

                int height=bitmap2.getHeight();
                int width=bitmap2.getWidth();
                Display display=activity.getWindowManager().getDefaultDisplay();
                int w=display.getWidth()*60/100;
                int h=w*height/width;

                bitmap=Bitmap.createScaledBitmap(bitmap2, w, h, true);
				bitmap2.recycle();

				FileOutputStream fileOutputStream=activity.openFileOutput(cacheName,Context.MODE_PRIVATE);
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
