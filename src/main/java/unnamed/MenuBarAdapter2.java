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
public final class MenuBarAdapter2 extends BaseAdapter
{
    public MenuBarAdapter2( BaseMenuBar paramBaseMenuBar, BaseActivity paramBaseActivity, ArrayList paramArrayList, String paramString) {
        this.menuBar = paramBaseMenuBar;
        this.activity = paramBaseActivity;
        this.items = paramArrayList;
        this.label = paramString;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
    }

    public final int getCount(){
        return this.items.size();
    }

    public final Object getItem(int paramInt) { 
        return this.items.get(paramInt); 
    }

    /**
     * The id is the position, so an id does not follow its item when the list changes.
     */
    public final long getItemId(int paramInt)
    {
      return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ActionItem localContentItem = (ActionItem)this.items.get(paramInt);
        // A null entry leaves the recycled view as it is.
        if (localContentItem == null){
            return paramView;
        }
        MenuItemHolder localHolder;
        // A recycled row is reused only if its tag is a MenuItemHolder. A missing or foreign tag
        // inflates a fresh row.
        if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof MenuItemHolder))){
            localHolder = new MenuItemHolder(this);
            // With a null parent, the layout params of the row's root are not applied.
            paramView = this.inflater.inflate(com.brilevio.baoyou.client1893141.R.layout.menubar_item, null);
            localHolder.icon = ((ImageView)paramView.findViewById(com.brilevio.baoyou.client1893141.R.id.icon));
            localHolder.name = ((TextView)paramView.findViewById(com.brilevio.baoyou.client1893141.R.id.name));
            paramView.setTag(localHolder);
        }else{
            localHolder = (MenuItemHolder)paramView.getTag();
        }

        switch ( localContentItem.actionType){
            case 101:
                localHolder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_option);
                localHolder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.option));
                // A new listener is set on every bind because a recycled row may have held a
                // different menu type.
                paramView.setOnClickListener(new OptionListener(this));
                break;
            case 100:
                localHolder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_home);
                localHolder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.backhome));
                paramView.setOnClickListener(new BackHomeListener(this));
                break;
            case 102:
                localHolder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_refresh);
                localHolder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.refresh));
                paramView.setOnClickListener(new RefreshListener(this));
                break;
            case 105:
                localHolder.icon.setBackgroundResource(com.brilevio.baoyou.client1893141.R.drawable.button_icon_save);
                localHolder.name.setText(this.menuBar.getResources().getString(com.brilevio.baoyou.client1893141.R.string.downloadimage));
                paramView.setOnClickListener(new DownloadImageListener(this));
                break;
            default:
                // 0 means no built-in icon was found, which falls through to the remote iconUrl.
                int i = 0;
                // An exception thrown in a test, such as a null title, leaves i at 0, so the
                // remote icon is used.
                try {
                    Context localResources = this.activity;
                    // Tests run in order and the first match wins. The reply2all test comes before
                    // the reply test, so a title that matches both gets the reply-all icon.
                    if (localContentItem.actionId == 401)
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_dz;

                    else if ((localContentItem.category == 5) && (localContentItem.actionId == 1) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.annex)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_attach;

                    else if ((localContentItem.actionId == 500) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.share2wb)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_twitter;

                    else if ((localContentItem.actionId == 500) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.share)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fenxiang;

                    else if (localContentItem.actionId == 800)
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fav;

                    else if ((localContentItem.actionId == 500) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.reply2all)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_replyall;

                    else if ((localContentItem.actionId == 500) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.reply)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_reply;

                    else if ((localContentItem.actionId == 500) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.forwarding)) != -1))
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_fw;

                    else if ((localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.buy)) == -1) && (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.offered)) == -1)) {
                        // Reached only when the title contains neither the buy nor the offered
                        // text. Those titles take the buy icon in the else branch.
                        if (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.evaluate)) != -1)
                            i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_pingjia;

                        else if (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.wang)) != -1)
                            i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_wangwang;

                        else if (localContentItem.title.indexOf(localResources.getString(com.brilevio.baoyou.client1893141.R.string.shop)) != -1)
                            i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_view;

                        else if (localContentItem.actionId == 500)
                            i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_write;

                        else
                            i = 0;
                    }
                    else
                        i = com.brilevio.baoyou.client1893141.R.drawable.button_icon_buy;
                }
                catch (Exception localException)
                {
                }

                if (i != 0)
                    localHolder.icon.setBackgroundResource(i);
                else if (!localContentItem.iconUrl.equals("")) {
                    // This rewrites the stored item, so the size swap happens once. For example, a
                    // URL with 32x32 is kept as 64x64 and later binds find nothing to replace.
                    localContentItem.iconUrl = localContentItem.iconUrl.replace("32x32", "64x64");
                    BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, localContentItem.iconUrl, localHolder.icon, null, 0, 0, null, 0);
                }
                if (!localContentItem.title.equals("")) {
                    localHolder.name.setText(localContentItem.title);
                }
                // The listener keeps this item, so a click acts on the entry bound last.
                paramView.setOnClickListener(new MenuItemListener(this, localContentItem));
                break;
        }
        return paramView;
    }

    /**
     * These fields are package-visible so the click listeners in this package can reach the menu
     * bar and activity.
     */
    final BaseMenuBar menuBar;
    BaseActivity activity;
    String label;
    private ArrayList items;
    private LayoutInflater inflater;
}
