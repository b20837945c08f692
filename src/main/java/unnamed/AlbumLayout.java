/*
 * Album screen layout that inflates the album view into itself and then fills the activity's
 * shared fields in order. It stores the path list from the intent's "piclist" extra, then the
 * gallery and title views, then an adapter over those paths, and finally wires gallery selection
 * back to the title. Each later step reads what an earlier one stored, so the order must hold.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.AlbumActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

public final class AlbumLayout extends RelativeLayout {
    final AlbumActivity album;

    public AlbumLayout(AlbumActivity activity, Context context) {
        super(context);
        album = activity;
        inflate(context, R.layout.albumview_b, this);

        AlbumActivity.setItems(activity, album.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.gallery));
        AlbumActivity.setTitleView(activity, (TextView)findViewById(R.id.detail_title));
        // The title starts on the first picture, so five paths show "1/5"; the selection listener
        // rewrites it as the gallery moves.
        AlbumActivity.getTitleView(activity).setText("1/" + AlbumActivity.getItems(activity).length);
        AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity,
                AlbumActivity.getItems(activity)));
        AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
        AlbumActivity.getGallery(activity).setOnItemSelectedListener(
                new AlbumSelectionListener(this, activity));

        album.setTitleAndList((String)null, (ArrayList)null);
    }
}
