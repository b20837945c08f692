/*
 * Supplies the image viewer's menu bar rows from a list of ActionItem objects. Each row is
 * inflated from menubar_item, or reused when the recycled view already carries a
 * MenuItemViewHolder. The item's actionType then sets the row's icon, label and click listener:
 * 100 goes home through HomeClickListener and 105 saves the image through DownloadClickListener.
 * Those listeners reach the activity and context through this adapter's package-visible fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.ImageViewerActivity;
import com.brilevio.baoyou.client1893141.R;

import java.util.ArrayList;

public final class MenuBarAdapter extends BaseAdapter {
    /**
     * DownloadClickListener uses activity, and HomeClickListener starts the main activity from
     * context.
     */
    final ImageViewerActivity activity;
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;


    //构造函数，传入数据
    public MenuBarAdapter(
            ImageViewerActivity activity,
            Context context,
            ArrayList items) {
        super();
        this.activity = activity;
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so they change if items is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder holder;
        View view;

        //convertView为空或者不是MenuItemViewHolder的实例，重新创建一个Holder
        if (convertView == null
                || convertView.getTag() == null
                || !(convertView.getTag() instanceof MenuItemViewHolder)) {
            // With a null parent, the inflater does not apply layout params from the row root.
            view = this.inflater.inflate(R.layout.menubar_item,
                    null);
            holder = new MenuItemViewHolder(this);
            holder.icon = (ImageView) view
                    .findViewById(R.id.icon);
            holder.label = (TextView) view
                    .findViewById(R.id.name);

            // Storing the holder in the tag is what lets later calls skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            //其它情况说明存在，直接重用
            holder = (MenuItemViewHolder) convertView.getTag();
            view = convertView;
        }

        //按不同情况设置图标、文字及动作
        ActionItem item = (ActionItem) this.items.get(position);
        // Any other actionType keeps whatever icon, label and listener a reused view already had,
        // or none on a fresh view.
        switch (item.actionType) {
            case 100:
                holder.icon
                        .setBackgroundDrawable(this.activity.getResources()
                                .getDrawable(R.drawable.button_icon_home));
                holder.label.setText(this.activity.getResources().getString(
                        R.string.backhome));
                // A new listener is attached on each bind, so a recycled row acts for its current
                // item.
                view.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                holder.icon
                        .setBackgroundDrawable(this.activity.getResources()
                                .getDrawable(R.drawable.button_icon_save));
                holder.label.setText(this.activity.getResources().getString(
                        R.string.downloadimage));
                view.setOnClickListener(new DownloadClickListener(this));
                break;
        }

        return view;
    }

}
