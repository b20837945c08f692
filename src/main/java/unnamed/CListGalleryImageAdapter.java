/*
 * Adapter that gives a gallery one image tile per image item of the gallery view. Each tile loads
 * a URL sized to the tile through the activity's helper. Each tile also gets a click listener that
 * reloads the list for that image's id.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryImageAdapter extends BaseAdapter {
   /**
    * List taken from the gallery view once, at construction; getCount, getItem and getView index
    * straight into it.
    */
   ArrayList items;
   final CListGalleryView galleryView;
   private BaseActivity activity;

   CListGalleryImageAdapter(CListGalleryView galleryView, BaseActivity activity) {
      super();
      this.galleryView = galleryView;
      this.items = CListGalleryView.getImageItems(galleryView);
      this.activity = activity;
   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ImageView imageView;
      // A new ImageView is built only when there is no recycled view. Its size is fixed to the
      // gallery view's image width and height, and CENTER shows the image without scaling.
      if(convertView == null) {
         GalleryImageItem checkedItem = (GalleryImageItem)this.items.get(position);
         // When there is no recycled view and the item is null, getView returns null instead of a
         // tile.
         if(checkedItem == null) {
            return null;
         }

         imageView = new ImageView(this.activity);
         Gallery.LayoutParams layoutParams = new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView));
         imageView.setLayoutParams(layoutParams);
         imageView.setAdjustViewBounds(false);
         imageView.setScaleType(ImageView.ScaleType.CENTER);
      } else {
         imageView = (ImageView)convertView;
      }

      // Binding runs for new and recycled views alike, so a reused tile gets this position's image
      // and a fresh click listener that replaces the old one.
      GalleryImageItem item = (GalleryImageItem)this.items.get(position);
      // The requested URL is sized to the same width and height as the tile, and the activity's
      // icon is passed along with it.
      this.activity.helper.loadImage(this.activity, ApiHelper.buildSizedImageUrl(this.activity, item.imageUrl, CListGalleryView.getImageWidth(this.galleryView), CListGalleryView.getImageHeight(this.galleryView)), imageView, this.activity.icon, 0, 0, null, 0);
      imageView.setClickable(true);
      imageView.setOnClickListener(new CListGalleryItemClickListener(this, item));
      return imageView;
   }
}
