package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * SimpleAdapter over the module maps; the icons in them are Bitmaps, which SimpleAdapter itself
 * cannot put into an ImageView.
 */
public final class ResultAdapter extends SimpleAdapter implements SimpleAdapter.ViewBinder {
	public ResultAdapter(Context context, List<HashMap<String, Object>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
		setViewBinder(this);
	}

	@Override
	public final boolean setViewValue(View view, Object data, String textRepresentation) {
		if (view instanceof ImageView && data instanceof Bitmap) {
			((ImageView) view).setImageBitmap((Bitmap) data);
			return true;
		}
		return false;
	}
}
