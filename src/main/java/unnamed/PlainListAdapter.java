/*
 * Adapter for a CListView's entries, each a GalleryImageItem drawn in the listitem layout. A
 * SeeMoreNewsItem entry becomes a paging row: a tappable title while the list is unfinished, or
 * only the loading indicator once it is finished. Every other entry shows an optional image and
 * title, with an action button that depends on its number of actions, and a tap on the row goes to
 * LabelSelectListener. One inflated view serves both kinds of row, so every branch sets the
 * visibility of the image, summary and action area itself.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListView;

import java.util.ArrayList;

public final class PlainListAdapter extends BaseAdapter {
   final CListView listView;
   ArrayList items;
   /**
    * Always R.layout.listitem; getView inflates it only when no view is recycled.
    */
   private int layoutId;
   BaseActivity activity;
   private LayoutInflater inflater;

   PlainListAdapter(CListView listView, BaseActivity activity) {
      this.listView = listView;
      // Read once at construction; entries must be GalleryImageItem or null, since getView casts
      // them.
      this.items = CListView.getEntries(listView);
      this.layoutId = R.layout.listitem;
      this.activity = activity;
      this.inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem(int position) {
      return this.items.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View convertView, ViewGroup parent) {
      int layout = this.layoutId;

      if (convertView == null) {
         // Inflating against the parent with attachToRoot false applies the row's root layout
         // attributes without adding the row to the list.
         convertView = this.inflater.inflate(layout, parent, false);
      }

      GalleryImageItem item = (GalleryImageItem)this.items.get(position);
      // A null entry still gets an inflated view, returned without binding.
      if (item == null) {
         return convertView;
      } else {
         // The touch listener and the listcolor1 background are set on every bind, before the row
         // kind is known.
         convertView.setOnTouchListener(new ListTouchListener(this));
         convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
         // A SeeMoreNewsItem row shows its title while the list is not finished. Once finished, the
         // last page is loading and the row shows only the loading indicator.
         if (item instanceof SeeMoreNewsItem) {
            if (!CListView.isFinished(this.listView)) {
               TextView v = (TextView)convertView.findViewById(R.id.title);
               v.setVisibility(0);
               v.setText(Html.fromHtml(item.title));
               v.setMinLines(2);
               convertView.findViewById(R.id.listicon).setVisibility(8);
               convertView.findViewById(R.id.summary).setVisibility(8);
               convertView.findViewById(R.id.actionitems).setVisibility(8);
               // Tapping this row loads the next page instead of opening an item.
               convertView.setOnClickListener(new RefreshClickListener(this));
            } else {
               // A recycled view may come from an item row: its picture, title, action and
               // listener go.
               convertView.findViewById(R.id.listicon).setVisibility(8);
               convertView.findViewById(R.id.title).setVisibility(8);
               convertView.findViewById(R.id.summary).setVisibility(8);
               convertView.findViewById(R.id.actionitems).setVisibility(8);
               convertView.findViewById(R.id.loading).setVisibility(0);
               convertView.setOnClickListener(null);
            }

            return convertView;
         } else {
            convertView.setClickable(true);
            // Item rows get a new LabelSelectListener for their entry on each bind, replacing a
            // RefreshClickListener left by a paging row.
            convertView.setOnClickListener(new LabelSelectListener(this, item));
            convertView.findViewById(R.id.loading).setVisibility(8);
            convertView.findViewById(R.id.actionitems).setVisibility(0);
            ImageView imageView = (ImageView)convertView.findViewById(R.id.listicon);
            TextView title;
            if (!item.imageUrl.equals("")) {
               imageView.setVisibility(0);
               // The image is at least 60 pixels each way; its URL is built with 0 for both sizes.
               imageView.setMinimumWidth(60);
               imageView.setMinimumHeight(60);
               this.activity.helper.loadImage(this.activity, ApiHelper.buildSizedImageUrl(this.activity, item.imageUrl, 0, 0), imageView, this.activity.icon, 0, 0, null, 0);
            } else {
               imageView.setVisibility(8);
            }
            title = (TextView)convertView.findViewById(R.id.title);
            if (!item.title.equals("")) {
               title.setVisibility(0);
               title.setText(Html.fromHtml(item.title));
               title.setMinLines(2);
            } else {
               title.setVisibility(8);
            }
            convertView.findViewById(R.id.summary).setVisibility(8);
            Button mButton = (Button)convertView.findViewById(R.id.actionbtn);
            // Hidden flags are not checked here and every action counts: 2 actions give the ">>"
            // button with MoreClickListener, and 1 gives a button titled with that action.
            if (item.actions.size() > 1) {
               mButton.setVisibility(0);
               mButton.setText(">>");
               mButton.setOnClickListener(new MoreClickListener(this, item));
            } else if (item.actions.size() == 1) {
               mButton.setVisibility(0);
               mButton.setText(((ActionItem)item.actions.get(0)).title);
               mButton.setOnClickListener(new ActionResultListener(this, item));
            } else {
               mButton.setVisibility(8);
            }
         }
      }
      return convertView;
   }
}
