/*
 * Binds module items into fixed-size image cells with optional captions for a gallery. The
 * constructor derives one cell width from the page width and column count, and one height from the
 * module's style. Every getView uses those two numbers both to size the image view and to request
 * a sized image URL through the page layout's image loader. Recycled views carry a holder tag, so
 * child views are looked up only when a cell is first inflated.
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

public final class GalleryAdapter extends BaseAdapter {
    /**
     * Holds ModuleItem objects; getView casts each entry, so any other type fails at bind time.
     */
    private ArrayList items;
    private Context context;
   private  ModuleConfig module;
    private LayoutInflater inflater;
    private int itemHeight;
    private int itemWidth;
   /**
    * 2 hides captions entirely; 0, 1 and 3 follow the module's hideText flag; only 0 and 1 set
    * caption text on each bind.
    */
   private  int mode = 0;
   private  ModulePageLayout layout;

    public GalleryAdapter(ModulePageLayout layout, Context context, ArrayList items, int mode, ModuleConfig module) {
        this.layout = layout;
        this.items = items;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.module = module;

        // Columns of zero or less fall back to one cell spanning the full page width; otherwise
        // integer division, e.g. 1080 over 3 columns gives 360.
        if (module.columns >0) {
            itemWidth =ModulePageLayout.getPageWidth(layout)/module.columns;
        } else {
            itemWidth = ModulePageLayout.getPageWidth(layout);
        }

        // item height follows the module's image aspect style
        switch (module.style)
        {
            case 0:
            case 5:
                // Width 360 gives 360*1000/1618 = 222 after integer truncation.
                itemHeight = ((itemWidth*1000)/1618); break;
            case 1: 		itemHeight = itemWidth; break;
            case 2: 		itemHeight = (itemWidth*3/4); break;
            case 3: 		itemHeight = (itemWidth/2); break;
            // Width 360 gives 360*9/16 = 202.
            case 4: 		itemHeight = ((itemWidth)*9/16); break;
            case 6: 	itemHeight = (itemWidth/6); break;
            case 7: 	itemHeight = (itemWidth/3); break;
            // Unknown styles take the same 3:4 height as style 2, e.g. 360 gives 270.
            default:							itemHeight = (itemWidth*3/4); break;
        }
        this.mode = mode;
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

    public final int getItemWidth()
    {
        return itemWidth;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ModuleItem item = (ModuleItem)items.get(i);
        GalleryHolder holder;
        String imageUrl;
        View convertView;

        if (view == null) {
            holder = new GalleryHolder(this);
            convertView = inflater.inflate(R.layout.moduleitem_gallery, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.image);
            holder.imageView.getLayoutParams().width=itemWidth;
            holder.imageView.getLayoutParams().height=itemHeight;
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            // Caption visibility and width are set only when a cell is first inflated, so a
            // recycled cell keeps them; other mode values leave the layout's own visibility.
            switch (mode) {
                case 2:
                    holder.textView.setVisibility(View.GONE);
                    break;
                case 0:
                case 1:
                case 3:
                    if (module.hideText) {
                        holder.textView.setVisibility(8);
                    } else {
                        holder.textView.setVisibility(View.VISIBLE);
                        holder.textView.getLayoutParams().width = itemWidth;
                    }
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (GalleryHolder) view.getTag();
            convertView = view;
        }

        // For type 2 actions with a target, an empty icon falls back to the target's detail image,
        // or to the target's default URL when there is no detail; a non-empty icon always wins.
        if ((item.action != null) && (item.action.type == 2) && (item.action.target != null)) {
            if (item.icon.equals(""))
            {
                if (item.action.target.detail != null) {
                    if (!item.action.target.detail.imageUrl.equals("")) {
                        imageUrl = item.action.target.detail.imageUrl;
                    } else {
                        imageUrl = "";
                    }
                } else {
                    if (!item.action.target.defaultUrl.equals("")) {
                        imageUrl = item.action.target.defaultUrl;
                    } else {
                        imageUrl = "";
                    }
                }
            }
            else
                imageUrl = item.icon;
        } else {
            imageUrl = item.icon;
        }


        // The URL is rebuilt with the cell width and height computed in the constructor before
        // loading.
        if (!imageUrl.equals("")) {
            ModulePageLayout.getImageLoader(layout).loadImage(context,ApiHelper.buildSizedImageUrl(context,imageUrl,itemWidth,itemHeight),holder.imageView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        } else {
            // a recycled cell drops the image it still shows or waits for
            ModulePageLayout.getImageLoader(layout).loadImage(context, "", holder.imageView, null, 0, 0, null, 0);
            holder.imageView.setImageDrawable(null);
        }

        // Text is set only in modes 0 and 1 with hideText off; an empty title hides the caption
        // for this bind.
        if (mode <= 1) {
            if (!module.hideText) {
                if (!item.title.equals("")) {
                    holder.textView.setVisibility(View.VISIBLE);
                    holder.textView.setText(Html.fromHtml(item.title));
                } else {
                    holder.textView.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
}
