/*
 * Turns a ModulePage into child views. addModulePage clears the layout, then for each ModuleConfig
 * in order builds the view for its type, wires its adapter or listeners and appends it at full
 * width. setup creates one ImageLoader, a default image bitmap, a default avatar bitmap and a
 * ModuleTheme filled from colour resources. The static accessors expose these shared objects, and
 * each module view and adapter is given this layout.
 */
package com.brilevio.baoyou.client1893141.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;

import unnamed.ApiHelper;
import unnamed.GalleryAdapter;
import unnamed.GalleryModuleView;
import unnamed.GridClickListener;
import unnamed.ImageLoader;
import unnamed.ImageModuleView;
import unnamed.ListAdapter;
import unnamed.ListModuleView;
import unnamed.ModuleConfig;
import unnamed.ModuleGalleryListener;
import unnamed.ModuleItem;
import unnamed.ModuleItemAdapter;
import unnamed.ModulePage;
import unnamed.ModuleTheme;
import unnamed.PlainTextModuleView;
import unnamed.SearchClickListener;
import unnamed.SearchModuleView;
import unnamed.TextModuleView;
import unnamed.ViewModuleHolder;
import unnamed.WbwallFeedAdapter;

/**
 * Lays out the native modules of a module page one under another. Module types: 1 gallery, 2
 * image, 3 list, 4 grid, 5 text, 6 search, 7 feed wall, 8 news list, 9 a layout named by the
 * module.
 */
public class ModulePageLayout extends LinearLayout {
	private ImageLoader imageLoader;
	private Handler handler = new Handler();
	private ModuleTheme theme = new ModuleTheme();
	private Bitmap defaultImage;
	private Bitmap defaultAvatar;

	public ModulePageLayout(Context context) {
		super(context);
		setup(context);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup(context);
	}

	private void setup(Context context) {
		setOrientation(LinearLayout.VERTICAL);
		// The cast requires the context to be an Activity; inflating this view in any other
		// context throws ClassCastException.
		imageLoader = new ImageLoader((Activity) context);
		// Both fallback bitmaps are decoded once here and shared by every module on the page.
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.weibo_user_male);
		// The theme holds two pairs of alternating row colours, two divider colours, the text
		// colour and the selected-entry colour.
		theme.rowColorEven = getResources().getColor(R.color.listcolor1);
		theme.rowColorOdd = getResources().getColor(R.color.listcolor2);
		theme.altRowColorEven = getResources().getColor(R.color.CustomListColor2);
		theme.altRowColorOdd = getResources().getColor(R.color.CustomListColor3);
		theme.dividerColor = getResources().getColor(R.color.listsummarycolor);
		theme.altDividerColor = getResources().getColor(R.color.listcolor_press);
		theme.textColor = getResources().getColor(R.color.listtitlecolor);
		theme.selectedColor = getResources().getColor(R.color.submenuCurrentColor);
	}

	/**
	 * Replaces the shown modules with those of the page. False when the page has no module.
	 */
	public boolean addModulePage(ModulePage page) {
		removeAllViews();
		Context context = getContext();
		for (int i = 0; i < page.modules.size(); i++) {
			// modules is read as a raw list, so any element that is not a ModuleConfig throws
			// ClassCastException here.
			ModuleConfig module = (ModuleConfig) page.modules.get(i);
			View view = null;
			// A type outside 1 to 9 leaves view null, and the check below skips it.
			switch (module.type) {
			case 1:
				GalleryModuleView galleryView = new GalleryModuleView(this, context);
				galleryView.gallery.setAdapter(new GalleryAdapter(this, context, module.items, 0, module));
				// The dot count equals the item count, so there is one dot per gallery page.
				galleryView.pointView.setPageCount(module.items.size());
				// One listener object receives both the item-selected and the item-click events.
				ModuleGalleryListener galleryListener = new ModuleGalleryListener(galleryView, module);
				galleryView.gallery.setOnItemSelectedListener(galleryListener);
				galleryView.gallery.setOnItemClickListener(galleryListener);
				view = galleryView;
				break;
			case 2:
				ImageModuleView imageView = new ImageModuleView(this, context);
				// Only the first item is used; with no items the module is still added, but with
				// no image and no click handler.
				if (module.items.size() > 0) {
					ModuleItem item = (ModuleItem) module.items.get(0);
					// The image is requested at the page width with height 0; before layout the
					// width falls back to the screen width.
					imageLoader.loadImage(context, ApiHelper.buildSizedImageUrl(context, item.imageUrl, getPageWidth(this), 0), imageView.imageView, defaultImage, 0, 0, null, 0);
					imageView.setOnClickListener(new GridClickListener(context, item));
				}
				view = imageView;
				break;
			case 3:
			case 7:
			case 8:
				ListModuleView listView = new ListModuleView(this, context);
				// Types 3, 7 and 8 share the same list view and differ only in their adapter.
				if (module.type == 3)
					listView.listView.setAdapter(new ModuleItemAdapter(this, context, module.items, module, theme.textColor, false));
				else if (module.type == 7)
					listView.listView.setAdapter(new WbwallFeedAdapter(this, context, module.items, module));
				else
					listView.listView.setAdapter(new ListAdapter(this, context, module.items, module));
				view = listView;
				break;
			case 4:
				view = buildGrid(context, module);
				break;
			case 5:
				// Style 0 gets the plain view and every other style the styled one; both render
				// module.title as HTML.
				if (module.style == 0) {
					PlainTextModuleView textView = new PlainTextModuleView(this, context);
					textView.textView.setText(Html.fromHtml(module.title));
					view = textView;
				} else {
					TextModuleView textView = new TextModuleView(this, context, module, false);
					textView.textView.setText(Html.fromHtml(module.title));
					view = textView;
				}
				break;
			case 6:
				SearchModuleView searchView = new SearchModuleView(this, context);
				searchView.searchButton.setOnClickListener(new SearchClickListener(searchView));
				view = searchView;
				break;
			case 9:
				view = new ViewModuleHolder(this, context, module.layout);
				break;
			}
			if (view != null)
				addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// The result counts modules, not added views, so a page whose modules all have unknown
		// types returns true with nothing shown.
		return page.modules.size() > 0;
	}

	/**
	 * A grid module: rows of module.columns cells (4 when unset) from the item adapter.
	 */
	private View buildGrid(Context context, ModuleConfig module) {
		// Writes the default back into the module, so later readers of module.columns also see 4.
		if (module.columns <= 0)
			module.columns = 4;
		ModuleItemAdapter adapter = new ModuleItemAdapter(this, context, module.items, module, theme.textColor, true);
		LinearLayout grid = new LinearLayout(context);
		grid.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		// A new row starts at every multiple of columns. For example, 10 items in 4 columns give
		// rows at i = 0, 4 and 8, holding 4, 4 and 2 cells.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (i % module.columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				// With the weight sum fixed at columns and each cell weighted 1, every cell is one
				// column wide. A short last row leaves the rest of its width empty, e.g. two cells
				// fill half of a 4-column row.
				row.setWeightSum(module.columns);
				grid.addView(row);
			}
			// A null convertView makes the adapter build a fresh cell for every position.
			row.addView(adapter.getView(i, null, row), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		return grid;
	}

	/**
	 * Styles a row for style 0 to 7 and returns its text colour: style 0 has no background of its
	 * own; 8 and 9 get their alternating colours from the callers.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int style) {
		// Only style 0 changes the background here, and every style gets the theme text colour.
		if (style == 0)
			view.setBackgroundColor(Color.TRANSPARENT);
		return layout.theme.textColor;
	}

	public static ModuleTheme getColors(ModulePageLayout layout) {
		return layout.theme;
	}

	public static int getPageWidth(ModulePageLayout layout) {
		int width = layout.getWidth();
		// getWidth is 0 before the first layout pass, so the display width stands in until then.
		return width > 0 ? width : layout.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		// Subtracts the horizontal padding; for example, 480 pixels with 10 on each side gives
		// 460.
		return getPageWidth(layout) - layout.getPaddingLeft() - layout.getPaddingRight();
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
		return layout.defaultAvatar;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Handler getHandler(ModulePageLayout layout) {
		return layout.handler;
	}
}
