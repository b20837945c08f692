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
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuItemViewHolder bvh;
        View c;

        //convertView为空或者不是MenuItemViewHolder的实例，重新创建一个Holder
        if (convertView == null
                || convertView.getTag() == null
                || !(convertView.getTag() instanceof MenuItemViewHolder)) {
            c = this.inflater.inflate(R.layout.menubar_item,
                    null);
            bvh = new MenuItemViewHolder(this);
            bvh.icon = (ImageView) c
                    .findViewById(R.id.icon);
            bvh.label = (TextView) c
                    .findViewById(R.id.name);

            c.setTag(bvh);
        } else {
            //其它情况说明存在，直接重用
            bvh = (MenuItemViewHolder) convertView.getTag();
            c = convertView;
        }

        //按不同情况设置图标、文字及动作
        ActionItem item = (ActionItem) this.items.get(position);
        switch (item.actionType) {
            case 100:
                bvh.icon
                        .setBackgroundDrawable(this.activity.getResources()
                                .getDrawable(R.drawable.button_icon_home));
                bvh.label.setText(this.activity.getResources().getString(
                        R.string.backhome));
                c.setOnClickListener(new HomeClickListener(this));
                break;
            case 105:
                bvh.icon
                        .setBackgroundDrawable(this.activity.getResources()
                                .getDrawable(R.drawable.button_icon_save));
                bvh.label.setText(this.activity.getResources().getString(
                        R.string.downloadimage));
                c.setOnClickListener(new DownloadClickListener(this));
                break;
        }

        return c;
    }

}
