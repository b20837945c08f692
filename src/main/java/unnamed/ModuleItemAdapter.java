/*
 * Binds module entries to grid cells or list rows. Each view is inflated once, keeps a holder in
 * its tag, and is styled then: layout variant, divider and text colour. It is rebound on every
 * call with stripe colour, image, title and fresh listeners. A URL holding "{0}" gets a size
 * string chosen from the icon size put in its place. Any other URL is built by ApiHelper from a
 * size taken from iconSize and the image's own dimensions. Colours, widths and the image loader
 * all come from the shared ModulePageLayout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleItemAdapter extends BaseAdapter {
    /**
     * Starts as the constructor's colour and is replaced by applyItemStyle's result whenever a
     * list row is inflated. Grid cells keep the passed colour.
     */
    private int textColor;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    private ArrayList items;
    /**
     * Copy of config.iconSize: 0 fits the width, 1 to 3 give fixed squares of 32, 48 and 64, and 4
     * uses the full content width.
     */
    private int layoutType;
    private boolean hideTitle;
    Context context;
    ModuleConfig config;
    boolean isGrid;
    final ModulePageLayout layout;

    public ModuleItemAdapter(ModulePageLayout layout1, Context c, ArrayList arraylist, 
    		ModuleConfig moduleconfig, int color, boolean grid) {
    	layout=layout1;
        context = c;
        items = arraylist;
        config = moduleconfig;
        layoutType = moduleconfig.iconSize;
        textColor = color;
        hideTitle = moduleconfig.hideText;
        isGrid = grid;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * Returns the passed view unchanged when the entry is null. Otherwise it reuses the holder
     * from a recycled view's tag or inflates a new view, then rebinds everything that depends on
     * the entry or its position.
     */
    public final View getView(final int position, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        GridItemHolder griditemholder = null;
        ModuleItem moduleitem = (ModuleItem)items.get(position);
        if(moduleitem == null)
            return view1;
        
        int smallSize;
		if (view1 != null && view1.getTag() != null) {
			griditemholder = (GridItemHolder) view1.getTag();
		} else {
			griditemholder = new GridItemHolder(this, (byte) 0);
			if (isGrid) {
				view1 = inflater.inflate(R.layout.moduleitem_grid, null);
				griditemholder.image = (ImageView) view1.findViewById(R.id.modulegrid_image);
				griditemholder.text = (TextView) view1.findViewById(R.id.modulegrid_text);
			} else {
				// Icon size 4 uses the list layout variant without margins.
				if (config.iconSize == 4)
					view1 = inflater.inflate(R.layout.moduleitem_list_nomargin,
							null);
				else
					view1 = inflater.inflate(R.layout.moduleitem_list, null);
				griditemholder.image = (ImageView) view1
						.findViewById(R.id.modulelist_image);
				griditemholder.text = (TextView) view1
						.findViewById(R.id.modulelist_text);
				textColor = ModulePageLayout.applyItemStyle(layout, view1, config.style);
				// Divider type 0 leaves the divider as the layout defines it, 1 uses the main
				// divider colour and any other value the alternate one. This is decided only at
				// inflation, so a recycled row keeps its divider.
				if (config.dividerType != 0) {
					griditemholder.divider = view1
							.findViewById(R.id.modulelist_view);
					griditemholder.divider.setVisibility(0);
					if (config.dividerType == 1)
						griditemholder.divider
								.setBackgroundColor(ModulePageLayout.getColors(layout).dividerColor);
					else
						griditemholder.divider
								.setBackgroundColor(ModulePageLayout.getColors(layout).altDividerColor);
				}
			}
			// Visibility is decided again on every bind below, where an empty title also hides the
			// text.
			if (hideTitle)
				griditemholder.text.setVisibility(8);
			else
				griditemholder.text.setVisibility(0);
			view1.setTag(griditemholder);
		}
		// List rows of styles 8 and 9 alternate their colour, set on each bind for the row's position.
		if (!isGrid && config.style > 7) {
			if (config.style == 8) {
				if (position % 2 == 0)
					view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
				else
					view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
			} else if (config.style == 9)
				if (position % 2 == 0)
					view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
				else
					view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
		}
    	
        // imageUrl is compared with equals, so it must be non-null. An empty URL takes the else
        // branch.
        if(!moduleitem.imageUrl.equals("")) {
        	String imgurl = moduleitem.imageUrl;
        	if(moduleitem.imageUrl.indexOf("{0}") != -1)
        	{
        		//URL中的{0}根据布局类型替换为对应的大小，宽度等于高度
        		// Type 0 is sized as type 3 for this row only; rows without {0} keep type 0.
        		int sizeType = layoutType;
        		if(sizeType == 0)
        			sizeType = 3;

        		// For example, iconSize 2 turns x/{0}.jpg into x/48x48.jpg and gives the view a
        		// width and height of dipToPx(context, 48).
        		switch(sizeType)
        		{
        		case 1: // '\001'
        			imgurl = moduleitem.imageUrl.replace("{0}", "32x32");
        			smallSize = BitmapUtil.dipToPx(context, 32F);
        			griditemholder.image.getLayoutParams().width=smallSize;
        			griditemholder.image.getLayoutParams().height=smallSize;
        			break;
        		case 2: // '\002'
        			imgurl = moduleitem.imageUrl.replace("{0}", "48x48");
        			int mediumSize = BitmapUtil.dipToPx(context, 48F);
        			griditemholder.image.getLayoutParams().width=mediumSize;
        			griditemholder.image.getLayoutParams().height=mediumSize;
        			break;
        		case 3: // '\003'
        			imgurl = moduleitem.imageUrl.replace("{0}", "64x64");
        			int largeSize = BitmapUtil.dipToPx(context, 64F);
        			griditemholder.image.getLayoutParams().width=largeSize;
        			griditemholder.image.getLayoutParams().height=largeSize;
        			break;
        		// Type 4 requests the 64x64 variant but stretches the view to a square as wide as
        		// the whole content width.
        		case 4: // '\004'
        			imgurl = moduleitem.imageUrl.replace("{0}", "64x64");
        			int screenWidth = ModulePageLayout.getContentWidth(layout);
        			griditemholder.image.getLayoutParams().width=screenWidth;
        			griditemholder.image.getLayoutParams().height=screenWidth;
        			break;
        		case 0: // '\0'
        		// Any other icon size keeps the URL with its literal {0} and leaves the view's
        		// size as it was.
        		default:
        			break;
        		}
        		ModulePageLayout.getImageLoader(layout).loadImage(context, imgurl, griditemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null,2);
        	}else {
        		// Without a placeholder, the size chosen here goes to ApiHelper.buildSizedImageUrl
        		// instead of into the URL text.
        		switch(layoutType)
        		{
        		default:
        			break;

        		case 0: // '\0'
        			//默认平铺填满整个屏宽，保持原始宽高比例
        			//grid按配置的列数计算宽度，高度取所有item中最高的
        			if(isGrid)
        			{
        				// Every grid cell gets the same height: the tallest scaled height among
        				// all entries. With 720 content width and 3 columns a cell is 240 wide,
        				// and an image 300 wide and 200 high scales to 200*240/300 = 160. The
        				// whole list is scanned on every bind. A zero imageWidth throws
        				// ArithmeticException, which the empty catch absorbs, leaving the view's
        				// previous size.
        				try
        				{
        					int columnWidth = ModulePageLayout.getContentWidth(layout) / config.columns;
        					int maxHeight = ((ModuleItem) items.get(0)).imageHeight * columnWidth / ((ModuleItem) items.get(0)).imageWidth;
        					for(int index = 0; index < items.size(); index++)
        					{
        						int itemHeight = ((ModuleItem) items.get(index)).imageHeight * columnWidth / ((ModuleItem) items.get(index)).imageWidth;
        						if(maxHeight <= itemHeight)
        							maxHeight = ((ModuleItem) items.get(index)).imageHeight * columnWidth / ((ModuleItem) items.get(index)).imageWidth;
        					}

        					griditemholder.image.getLayoutParams().width = columnWidth;
        					griditemholder.image.getLayoutParams().height = maxHeight;
        					int scaledHeight = moduleitem.imageHeight * columnWidth / moduleitem.imageWidth;
        					// Images shorter than the common cell height are drawn from the top
        					// left rather than centred.
        					if(scaledHeight < maxHeight)
        					{
        						griditemholder.image.setScaleType(android.widget.ImageView.ScaleType.FIT_START);
        					}
        				}
        				catch(Exception exception)
        				{
        				}
        			}
        			// Runs for grids and lists alike. The same width is encoded in the URL and
        			// passed to the loader.
        			int imageWidth = BitmapUtil.fitImageWidth(ModulePageLayout.getContentWidth(layout), moduleitem.imageWidth, true);
        			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, imageWidth, 0), griditemholder.image, ModulePageLayout.getDefaultImage(layout), imageWidth, 0, null, 0);
        			break;
        		// Sizes 1 to 3 use one pixel value for the view's width and height and request
        		// that value in both dimensions from the server.
        		case 1: // '\001'
        			int size32 = BitmapUtil.dipToPx(context, 32F);
        			griditemholder.image.getLayoutParams().width = size32;
        			griditemholder.image.getLayoutParams().height = size32;
        			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, size32, size32), griditemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        			break;
        		case 2: // '\002'
        			int size48 = BitmapUtil.dipToPx(context, 48F);
        			griditemholder.image.getLayoutParams().width = size48;
        			griditemholder.image.getLayoutParams().height = size48;
        			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, size48, size48), griditemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        			break;
        		case 3: // '\003'
        			int size64 = BitmapUtil.dipToPx(context, 64F);
        			griditemholder.image.getLayoutParams().width = size64;
        			griditemholder.image.getLayoutParams().height = size64;
        			ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, size64, size64), griditemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        			break;
        		case 4: // '\004'
        			// List rows only: the height keeps the image's aspect ratio. For example, 720
        			// content width and an image 400 wide and 300 high give 300*720/400 = 540, and
        			// FIT_XY fills that box. imageWidth must be non-zero here, as nothing catches
        			// this division.
        			if(!isGrid)
        			{
        				int fullWidth = ModulePageLayout.getContentWidth(layout);
        				int fullHeight = (moduleitem.imageHeight * fullWidth) / moduleitem.imageWidth;
        				griditemholder.image.getLayoutParams().width = fullWidth;
        				griditemholder.image.getLayoutParams().height = fullHeight;
        				griditemholder.image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
        				ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, fullWidth, fullHeight), griditemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        			}
        			break;
        		}
        	}
        } else {
        	// A row without image drops the image a recycled row still shows or waits for.
        	ModulePageLayout.getImageLoader(layout).loadImage(context, "", griditemholder.image, null, 0, 0, null, 0);
        	griditemholder.image.setImageDrawable(null);
        }
        
        // An empty title or a hidden-title config hides the text. The colour is set again on every
        // bind.
        if(!moduleitem.title.equals("") && !hideTitle)
        {
            griditemholder.text.setVisibility(0);
            griditemholder.text.setText(moduleitem.title);
            griditemholder.text.setTextColor(textColor);
        } else
        {
            griditemholder.text.setVisibility(8);
        }
        // Fresh listeners on every bind let a recycled view carry the current position and entry,
        // not those it was first inflated for.
        view1.setOnTouchListener(new NavItemTouchListener(this, position));
        view1.setOnClickListener(new GridClickListener(context, moduleitem));
        return view1;
    }
}
