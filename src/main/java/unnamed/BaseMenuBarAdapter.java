/*
 * Feeds the menu bar's list: each ActionItem becomes a row with an icon, a label and a click
 * listener bound to that row. Rows are recycled through a MenuItemHolder stored as the view tag.
 * Built-in entries hand their clicks to OptionListener, BackHomeListener, RefreshListener or
 * DownloadImageListener, which read menuBar and activity back from this adapter. All other entries
 * get a MenuItemListener carrying the item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.view.BaseMenuBar;

import java.util.ArrayList;

/**
 * Binds menu bar entries (ActionItem). actionType 100, 101, 102 and 105 get a built-in icon, label
 * and listener; every other type takes its icon from action and title.
 */
public final class BaseMenuBarAdapter extends BaseAdapter
{
    /**
     * items holds ActionItem objects, read by index in getView; the inflater is fetched once from
     * the activity here and reused for every new row.
     */
    public BaseMenuBarAdapter( BaseMenuBar menuBar, BaseActivity activity, ArrayList items, String label) {
        this.menuBar = menuBar;
        this.activity = activity;
        this.items = items;
        this.label = label;
        this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
    }

    public final int getCount(){
        return this.items.size();
    }

    public final Object getItem(int position) { 
        return this.items.get(position); 
    }

    /**
     * The position doubles as the id, so ids stay stable only while the list is unchanged.
     */
    public final long getItemId(int position)
    {
      return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        ActionItem item = (ActionItem)this.items.get(position);
        // A null entry yields the recycled view as is, which is null when the list has no view to
        // reuse.
        if (item == null){
            return convertView;
        }
        MenuItemHolder holder;
        // A fresh row is inflated when there is nothing to reuse or the tag is not a
        // MenuItemHolder; otherwise the cached icon and name views come from the tag, saving
        // findViewById calls.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof MenuItemHolder))){
            holder = new MenuItemHolder(this);
            // Inflated with no parent, so the layout parameters of the row's root in the XML are
            // not applied.
            convertView = this.inflater.inflate(com.brilevio.baoyou.client1893141.R.layout.menubar_item, null);
            holder.icon = ((ImageView)convertView.findViewById(com.brilevio.baoyou.client1893141.R.id.icon));
            holder.name = ((TextView)convertView.findViewById(com.brilevio.baoyou.client1893141.R.id.name));
            convertView.setTag(holder);
        }else{
            holder = (MenuItemHolder)convertView.getTag();
        }

        // Every branch sets the click listener again, because a recycled row may still carry the
        // listener of the item it showed before.
        switch ( item.actionType){
            case 101:
                holder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_option);
                holder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.option));
                convertView.setOnClickListener(new OptionListener(this));
                break;
            case 100:
                holder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_home);
                holder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.backhome));
                convertView.setOnClickListener(new BackHomeListener(this));
                break;
            case 102:
                holder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_refresh);
                holder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.refresh));
                convertView.setOnClickListener(new RefreshListener(this));
                break;
            case 105:
                holder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_save);
                holder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.downloadimage));
                convertView.setOnClickListener(new DownloadImageListener(this));
                break;
            default:
                int iconId = 0;
                // An exception thrown in a test, such as a null title, leaves iconId at 0, so the
                // remote icon is used.
                try {
                    Context context = this.activity;
                    // The tests run in order and the first match wins, so an actionId 500 title
                    // holding the share2wb text gets the twitter icon even if it also contains the
                    // share text; moving a test changes which icon such titles get.
                    if (item.actionId == 401)
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_dz;

                    else if ((item.category == 5) && (item.actionId == 1) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.annex)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_attach;

                    else if ((item.actionId == 500) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.share2wb)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_twitter;

                    else if ((item.actionId == 500) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.share)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fenxiang;

                    else if (item.actionId == 800)
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fav;

                    else if ((item.actionId == 500) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.reply2all)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_replyall;

                    else if ((item.actionId == 500) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.reply)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_reply;

                    else if ((item.actionId == 500) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.forwarding)) != -1))
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fw;

                    else if ((item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.buy)) == -1) && (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.offered)) == -1)) {
                        // Reached only when the title contains neither the buy nor the offered
                        // text; a title containing either gets the buy icon in the final else.
                        if (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.evaluate)) != -1)
                            iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_pingjia;

                        else if (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.wang)) != -1)
                            iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_wangwang;

                        else if (item.title.indexOf(context.getString(com.brilevio.baoyou.client1893141.R.string.shop)) != -1)
                            iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_view;

                        else if (item.actionId == 500)
                            iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_write;

                        else
                            iconId = 0;
                    }
                    else
                        iconId = com.brilevio.baoyou.client1893141.R.drawable.button_icon_buy;
                }
                catch (Exception e)
                {
                }

                // A matched built-in drawable wins; with iconId 0 and an empty iconUrl the icon
                // view keeps whatever background it had, which on a recycled row is the previous
                // item's.
                if (iconId != 0)
                    holder.icon.setBackgroundResource(iconId);
                else if (!item.iconUrl.equals("")) {
                    // For example, a url ending in icon_32x32.png becomes icon_64x64.png; the
                    // result is stored back into the item, so later calls find nothing left to
                    // replace.
                    item.iconUrl = item.iconUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 0, 0, null, 0);
                }
                // An empty title leaves the label as it was, so a recycled row keeps its earlier
                // text.
                if (!item.title.equals("")) {
                    holder.name.setText(item.title);
                }
                // The listener gets the item itself, so a click acts on the entry bound at this
                // position.
                convertView.setOnClickListener(new MenuItemListener(this, item));
                break;
        }
        return convertView;
    }

    /**
     * menuBar and activity are package-visible because the click listeners in this package reach
     * them through the adapter.
     */
    final BaseMenuBar menuBar;
    BaseActivity activity;
    String label;
    private ArrayList items;
    private LayoutInflater inflater;
}
