/*
 * Binds module items as list rows with an optional icon, title, summary and date. The constructor
 * fixes one square icon size from the module's iconSize. getView inflates a row once, colors it
 * through the page layout's style and stores a holder tag. Each later bind sets the per-position
 * background, starts the icon load, fills the text and attaches listeners. The touch and click
 * listeners are created fresh on each bind and receive this adapter.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

import java.util.ArrayList;

public final class ListAdapter extends BaseAdapter {
    private ArrayList items;
    Context context;
    private LayoutInflater inflater;
    final ModulePageLayout layout;
    ModuleConfig module;
    private int iconSize;

    public ListAdapter(ModulePageLayout pageLayout, Context context, ArrayList items, ModuleConfig module) {
        layout=pageLayout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.module = module;

        // Icon edge from dp: 1 gives 32dp, 2 gives 64dp, 3 and any other value 96dp.
        switch (module.iconSize) {
            case 1:	 iconSize = BitmapUtil.dipToPx(this.context,32.0F); break;
            case 2:  iconSize = BitmapUtil.dipToPx(this.context,64.0F); break;
            case 3:  iconSize = BitmapUtil.dipToPx(this.context,96.0F); break;
            default: iconSize = BitmapUtil.dipToPx(this.context,96.0F); break;
        }
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
	public final View getView(int i, View view, ViewGroup viewGroup) {
        ModuleItem item = (ModuleItem)items.get(i);
        View convertView;
        ListHolder holder;
        // A recycled view without a holder tag is inflated anew rather than cast.
        if (view == null || view.getTag() == null) {
            convertView = inflater.inflate(R.layout.listitem,null);
            holder = new ListHolder(this);
            holder.title = ((TextView) convertView.findViewById(R.id.title));
            holder.icon = ((ImageView) convertView.findViewById(R.id.listicon));
            holder.date = ((TextView) convertView.findViewById(R.id.adddate));
            holder.summary = ((TextView) convertView.findViewById(R.id.summary));
            // applyItemStyle returns the text color for the style, applied to all three text views
            // once per inflated row.
            int textColor = ModulePageLayout.applyItemStyle(layout,convertView,module.style);
            holder.title.setTextColor(textColor);
            holder.summary.setTextColor(textColor);
            holder.date.setTextColor(textColor);

            // Type 0 leaves the divider as the layout has it; 1 uses the primary divider color and
            // any other nonzero type the alternate one; set only on inflation.
            if (module.dividerType!=0) {
                holder.divider = ((View) convertView.findViewById(R.id.dividerview));
                holder.divider.setVisibility(View.VISIBLE);
                if (module.dividerType==1)
                {
                    holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).dividerColor);
                }
                else
                {
                    holder.divider.setBackgroundColor(ModulePageLayout.getColors(layout).altDividerColor);
                }
            }

            convertView.setTag(holder);
        }
        else
        {
            holder=(ListHolder) view.getTag();
            convertView = view;
        }
        // styles 8 and 9 alternate the row background, set on each bind for the row's position
        if (module.style> 7)
        {
            // Styles above 9 pass this check but change no background.
            if (module.style==8)
            {
                if (i%2==0)
                {
                    convertView.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
                }
                else
                {
                    convertView.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
                }
            }
            else
            if (module.style==9)
            {
                if (i%2==0)
                {
                    convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
                }
                else
                {
                    convertView.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
                }
            }

        }

        View loadingView=convertView.findViewById(R.id.loading);
        // The loading indicator is hidden on every bind.
        loadingView.setVisibility(View.GONE);

        // Size and visibility are set on each bind because a recycled row may have had its icon
        // hidden.
        if (!item.icon.equals("")) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.getLayoutParams().width = iconSize;
            holder.icon.getLayoutParams().height = iconSize;

            // buildImageUrl receives iconSize together with the icon path.
            ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildImageUrl(context,item.icon,iconSize),holder.icon, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        }
        else
            holder.icon.setVisibility(View.GONE);

        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(item.title));
        // With a summary the title may use one line; without one the title reserves at least two
        // lines.
        if ((item.summary!=null)&&(!item.summary.equals("")))
        {
            holder.title.setMinLines(1);
            holder.summary.setText(Html.fromHtml(item.summary));
            holder.summary.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.title.setMinLines(2);
            holder.summary.setVisibility(View.GONE);
        }

        // Both null and empty dates hide the date view.
        if ((item.date!=null)&&(!item.date.equals("")))
        {
            holder.date.setText(Html.fromHtml(item.date));
            holder.date.setVisibility(View.VISIBLE);
        }
        else
            holder.date.setVisibility(View.GONE);

        convertView.setClickable(true);

        // New listeners on each bind carry the current position and item, so a recycled row acts
        // on what it now shows.
        NavItemTouchListener touchListener=new NavItemTouchListener(this,i);
        convertView.setOnTouchListener(touchListener);

        RowClickListener itemListener=new RowClickListener(this,item);
        convertView.setOnClickListener(itemListener);

        return convertView;
    }

}
