/*
 * Adapter for a list of labels built from action items. Each row shows the item's title in a color
 * that marks the selected label index, plus an up or down arrow chosen by the item's action type.
 * Tapping a label's text passes the item to the gallery view, which selects it and refreshes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGalleryView;

import java.util.ArrayList;

public final class CListGalleryLabelAdapter extends BaseAdapter {
   final CListGalleryView galleryView;
   private ArrayList items;
   private LayoutInflater inflater;

   public CListGalleryLabelAdapter(CListGalleryView galleryView, ArrayList items) {
      super();
      this.galleryView = galleryView;
      this.items = items;
      // The string is the value of Context.LAYOUT_INFLATER_SERVICE, so this fetches the host
      // activity's layout inflater.
      this.inflater = (LayoutInflater)CListGalleryView.getHostActivity(galleryView).getSystemService("layout_inflater");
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
      ActionItem item = (ActionItem)this.items.get(position);
      // A null entry returns the recycled view untouched, and that view may itself be null.
      if(item == null) {
         return convertView;
      } else {
         LabelViewHolder holder;
         // A view is reused only if it carries a holder tag. Otherwise a fresh row is inflated and
         // its text and arrow views are cached in a new holder, so later binds skip the lookups.
         if(convertView != null && convertView.getTag() != null) {
            holder = (LabelViewHolder)convertView.getTag();
         } else {
            holder = new LabelViewHolder(this);
            // Inflating with a null parent means labelitem's root layout parameters are not
            // applied.
            convertView = this.inflater.inflate(R.layout.labelitem, null);
            holder.text = (TextView)convertView.findViewById(R.id.text);
            holder.arrow = (ImageView)convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
         }

         // Color3 marks the selected position and Color2 every other row. Both branches set a
         // color because a recycled row keeps its previous one.
         if(CListGalleryView.getSelectedLabelIndex(this.galleryView) == position) {
            holder.text.setTextColor(this.galleryView.getResources().getColor(R.color.CustomListColor3));
         } else {
            holder.text.setTextColor(this.galleryView.getResources().getColor(R.color.CustomListColor2));
         }

         // Arrow type 10 shows up, 11 shows down; any other value shows no arrow.
         if(item.actionType == 10) {
            holder.arrow.setImageResource(R.drawable.arrow_label_up);
         } else if(item.actionType == 11) {
            holder.arrow.setImageResource(R.drawable.arrow_label_down);
         } else {
            // Clearing the drawable stops a recycled row from showing the previous item's arrow.
            holder.arrow.setImageDrawable(null);
         }

         holder.text.setText(item.title);
         // The listener sits on the text, not the whole row, and is replaced on each bind so it
         // refers to this position's item.
         holder.text.setOnClickListener(new CListGalleryLabelClickListener(this, item));
         return convertView;
      }
   }
}
