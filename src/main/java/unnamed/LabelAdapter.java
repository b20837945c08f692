/*
 * Adapter that shows a list of ActionItem labels for a CListGridImgTxtView, one labelitem row
 * each. The label at the grid's selected index gets a highlight text color, and actionType 10 or
 * 11 sets the arrow direction. Tapping a label's text stores that label as the selected one and
 * reloads the grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {
   final CListGridImgTxtView gridView;
   /**
    * Held as the constructor received it; each entry must be an ActionItem or null.
    */
   private ArrayList labels;
   private LayoutInflater inflater;

   public LabelAdapter(CListGridImgTxtView gridView, ArrayList labels) {
      this.gridView = gridView;
      this.labels = labels;
      this.inflater = (LayoutInflater)CListGridImgTxtView.getActivity(gridView).getSystemService("layout_inflater");
   }

   public final int getCount() {
      return this.labels.size();
   }

   public final Object getItem(int position) {
      return this.labels.get(position);
   }

   public final long getItemId(int position) {
      return (long)position;
   }

   public final View getView(int position, View view, ViewGroup parent) {
      ActionItem action = (ActionItem)this.labels.get(position);
      // A null label is not drawn; the recycled view is handed back as it came.
      if (action == null) {
         return view;
      } else {
         LabelViewHolder holder;
         // Any tagged view is taken to be a LabelViewHolder. This holds only while this adapter alone
         // fills these views.
         if (view != null && view.getTag() != null) {
            holder = (LabelViewHolder)view.getTag();
         } else {
            holder = new LabelViewHolder(this);
            view = this.inflater.inflate(R.layout.labelitem, (ViewGroup)null);
            holder.text = (TextView)view.findViewById(R.id.text);
            holder.arrow = (ImageView)view.findViewById(R.id.arrow);
            view.setTag(holder);
         }

         // The color is set on every bind, so a recycled view never keeps the selected color of
         // another position.
         if (CListGridImgTxtView.getSelectedIndex(this.gridView) == position){
            holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor3));
         } else {
            holder.text.setTextColor(this.gridView.getResources().getColor(R.color.CustomListColor2));
         }

         // actionType 10 points the arrow up and 11 points it down. Any other value leaves the
         // arrow image as it was.
         if (action.actionType == 10) {
            holder.arrow.setImageResource(R.drawable.arrow_label_up);
         } else if (action.actionType == 11) {
            holder.arrow.setImageResource(R.drawable.arrow_label_down);
         }

         holder.text.setText(action.title);
         // The listener sits on the text view, not the row, so only taps on the text select the
         // label; a new listener is made on each bind.
         holder.text.setOnClickListener(new LabelClickListener(this, action));
         return view;
      }
   }
}
