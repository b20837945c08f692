package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images into ImageViews: the default bitmap shows at once, the image is fetched through
 * ActionRequester on a worker thread and set on the UI thread. Loaded images are kept in memory
 * by URL, up to an eighth of the heap.
 */
public final class ImageLoader {
	private Activity activity;
	private ExecutorService workers = Executors.newFixedThreadPool(3);
	private LruCache<String, Bitmap> images = new ImageCache((int) (Runtime.getRuntime().maxMemory() / 8));
	// The URL each view waits for: a recycled row's view only takes the image asked for last.
	private Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	public ImageLoader(Activity activity) {
		this.activity = activity;
	}

	/**
	 * width and height, when above 0, scale the image to fit that box, keeping its shape; with
	 * only one of them the other follows the shape. The format and mode arguments are not used
	 * by this loader. A null or empty url leaves the default bitmap.
	 */
	public void loadImage(Context context, String url, ImageView imageView, Bitmap defaultBitmap, int width,
			int height, String format, int mode) {
		synchronized (this) {
			pending.put(imageView, url);
		}
		if (url != null && images.get(url) != null) {
			imageView.setImageBitmap(images.get(url));
			return;
		}
		if (defaultBitmap != null) {
			imageView.setImageBitmap(defaultBitmap);
		}
		if (url == null || url.equals("")) {
			return;
		}
		workers.execute(new ImageFetch(context, url, imageView, width, height));
	}

	final class ImageFetch implements Runnable {
		private Context context;
		private String url;
		private ImageView imageView;
		private int width;
		private int height;

		ImageFetch(Context context, String url, ImageView imageView, int width, int height) {
			this.context = context;
			this.url = url;
			this.imageView = imageView;
			this.width = width;
			this.height = height;
		}

		@Override
		public void run() {
			Bitmap bitmap;
			try {
				bitmap = ActionRequester.downloadBitmap(context, url);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			if (bitmap == null) {
				return;
			}
			bitmap = scale(bitmap, width, height);
			images.put(url, bitmap);
			activity.runOnUiThread(new ImageShow(imageView, url, bitmap));
		}
	}

	final class ImageShow implements Runnable {
		private ImageView imageView;
		private String url;
		private Bitmap bitmap;

		ImageShow(ImageView imageView, String url, Bitmap bitmap) {
			this.imageView = imageView;
			this.url = url;
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			synchronized (ImageLoader.this) {
				if (!url.equals(pending.get(imageView))) {
					return;
				}
				pending.remove(imageView);
			}
			imageView.setImageBitmap(bitmap);
		}
	}

	static final class ImageCache extends LruCache<String, Bitmap> {
		ImageCache(int maxBytes) {
			super(maxBytes);
		}

		@Override
		protected int sizeOf(String url, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	}

	// Example: 400x200 into a 100x100 box gives 100x50.
	static Bitmap scale(Bitmap bitmap, int width, int height) {
		if (width <= 0 && height <= 0) {
			return bitmap;
		}
		float scale;
		if (width <= 0) {
			scale = (float) height / bitmap.getHeight();
		} else if (height <= 0) {
			scale = (float) width / bitmap.getWidth();
		} else {
			scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		}
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}
}
