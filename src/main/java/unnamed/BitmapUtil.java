package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

/**
 * Sizes, resource ids by name, bitmaps from drawables, and the hash the cache file names use.
 */
public final class BitmapUtil {
	// Example: 32 dp on a 1.5 density screen gives 48 px.
	public static int dipToPx(Context context, float dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	// 0 when the app has no drawable of that name.
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	// A layout's id by its name, 0 when there is none.
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}

	// Lower-case hex MD5 of the UTF-8 bytes.
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// A drawable without an intrinsic size is drawn at 1x1.
	public static Bitmap toBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
				Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Returns an ARGB_8888 copy of the icon, so the placeholder the image loader shows is never
	 * the bitmap that the resources share.
	 */
	public static Bitmap prepareIcon(Bitmap bitmap) {
		return bitmap.copy(Bitmap.Config.ARGB_8888, false);
	}

	/**
	 * The width to show an image at in maxWidth. With noEnlarge a known smaller imageWidth is
	 * kept; otherwise, or when imageWidth is 0 or wider, the image takes maxWidth.
	 */
	public static int fitImageWidth(int maxWidth, int imageWidth, boolean noEnlarge) {
		if (noEnlarge && imageWidth > 0 && imageWidth < maxWidth) {
			return imageWidth;
		}
		return maxWidth;
	}

	// The screen width in pixels, which the server scales pictures to.
	public static int getPicWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	// Example: "http://host/a/b.jpg?x=1" gives "b.jpg".
	public static String getFileName(String url) {
		String name = url;
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		return name.substring(name.lastIndexOf('/') + 1);
	}
}
