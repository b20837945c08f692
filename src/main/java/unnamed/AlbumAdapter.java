/*
 * Gallery adapter over an array of image paths. Each non-empty path is shown as a square image as
 * wide as the album's screen width, loaded through the album's helper from a URL sized to that
 * width. An empty path yields a bare item view. For image rows, the image view is stored as the
 * row's tag so recycled rows skip the lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brilevio.baoyou.client1893141.AlbumActivity;
import com.brilevio.baoyou.client1893141.R;

public final class AlbumAdapter extends BaseAdapter {
	private Context context;
	private AlbumActivity album;
	private String[] paths;
	private LayoutInflater inflater;
	/**
	 * Scratch reference that each getView call sets again; it carries no state from one call to
	 * the next.
	 */
	private ImageView imageView;

	public AlbumAdapter(AlbumActivity album, Context context, String[] imgUrls) {
		this.album = album;
		this.context = context;
		this.paths = imgUrls;
		inflater = (LayoutInflater)context.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		// There is one item per path, blank paths included.
		return paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return paths;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String imgUrl = paths[position];

		// An empty path gets an item view without an image.
		if (imgUrl.equals("")) {
			return inflater.inflate(R.layout.albumitem_b, null);
		} else {
			// Rows from the empty-path branch never get a tag, so when one is passed back here a
			// fresh view is inflated instead of reusing it.
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = inflater.inflate(R.layout.albumitem_b, null);
				imageView = (ImageView) convertView.findViewById(R.id.albumpic_b);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}

			// Width and height both take screenWidth, so a 720-pixel screen gives a 720 by 720
			// image.
			imageView.getLayoutParams().width = album.screenWidth;
			imageView.getLayoutParams().height = album.screenWidth;
			album.helper.loadImage(context, ApiHelper.buildSizedImageUrl(context, imgUrl, album.screenWidth,
							0), imageView, album.icon, album.screenWidth, 0, null, 0);
		}

		return convertView;
	}
}
