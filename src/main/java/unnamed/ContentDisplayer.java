/*
 * Builds the main screen once StartUpLoader has stored the ZID list and posted this runnable to
 * the activity's handler. It takes one content path: HTML loaded into the web view, a module page
 * added to the module layout, or the item list shown as a grid or a list. All three paths share
 * one item click listener. It then sizes and fills the footer grid from the footer items and, on
 * the grid or list path, hides the splash. Each run that reaches the end marks content as loaded
 * and switches off the loading state.
 */
package unnamed;

import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.main;

final class ContentDisplayer implements Runnable {
    private StartUpLoader loader;

    ContentDisplayer(final StartUpLoader loader) {
        this.loader = loader;
    }

    @Override public final void run() {
        Boolean htmlOrModulePage = false;
        // html takes precedence over modulePage when both are set; htmlOrModulePage records
        // that the native grid or list was not used.
        if (!(main.getZidList(this.loader.activity).html.equals("")) || main.getZidList(this.loader.activity).modulePage != null) {
            htmlOrModulePage = true;
            ((TextView) this.loader.activity.findViewById(R.id.launchtxt)).setText(R.string.loadingstring4);
            if (!(main.getZidList(this.loader.activity).html.equals(""))) {
                // The HTML string is rendered as UTF-8 text/html with the API URL as its base, so
                // relative links and resources inside it resolve against the API host.
                main.getWebView(this.loader.activity).loadDataWithBaseURL(AppConfig.getApiUrl(this.loader.activity, ""),
                    main.getZidList(this.loader.activity).html, "text/html", "utf-8", "");
            } else {
                // A colour of 0 counts as unset and leaves the layout's current background in
                // place.
                if (main.getZidList(this.loader.activity).modulePage.backgroundColor != 0) {
                    main.getModuleLayout(this.loader.activity).setBackgroundColor(
                        main.getZidList(this.loader.activity).modulePage.backgroundColor);
                }
                // BackgroundTask fetches the image only for a non-null, non-empty value. The null
                // test has to come first, or calling equals on null would throw.
                if (!(main.getZidList(this.loader.activity).modulePage.backgroundImage == null)) {
                    if (!(main.getZidList(this.loader.activity).modulePage.backgroundImage.equals(""))) {
                        (new BackgroundTask(this.loader.activity, main.getModuleLayout(this.loader.activity),
                            main.getZidList(this.loader.activity).modulePage.backgroundImage)).execute(new Object[0]);
                    }
                }
                ApiHelper.printDebug("addModulePage           2");
                // The views are swapped only if the module page is added; otherwise the splash
                // stays, because the block below runs only when htmlOrModulePage is false.
                if (main.getModuleLayout(this.loader.activity).addModulePage(main.getZidList(this.loader.activity).modulePage)) {
                    // Visibility 0 is VISIBLE and 8 is GONE, so the module layout, footer and
                    // category area appear while the splash and logo disappear.
                    main.getModuleLayout(this.loader.activity).setVisibility(0);
                    this.loader.activity.findViewById(R.id.splash).setVisibility(8);
                    this.loader.activity.findViewById(R.id.logoview).setVisibility(8);
                    this.loader.activity.findViewById(R.id.footerList).setVisibility(0);
                    this.loader.activity.findViewById(R.id.catall).setVisibility(0);
                    main.setContentLoaded(true);
                    main.setLoading(this.loader.activity, false);
                }
            }
        } else {
            // A layoutType of 0 selects the grid with griditem cells showing image and text. Any
            // other value selects the list, whose rows also show the comment as a summary.
            if (main.getZidList(this.loader.activity).layoutType == 0) {
                // The key array must match the keys StartUpLoader puts into each item map, and it
                // pairs index by index with the view id array.
                ResultAdapter adapter = new ResultAdapter(this.loader.activity, main
                    .getItemList(this.loader.activity), R.layout.griditem, new String[] { "ItemImage",
                        "ItemText" }, new int[] { R.id.ItemImage, R.id.ItemText });
                main.getListView(this.loader.activity).setVisibility(8);
                main.getGridView(this.loader.activity).setVisibility(0);
                main.getGridView(this.loader.activity).setAdapter(adapter);
                main.getGridView(this.loader.activity).setOnItemClickListener(
                    new ModuleItemClickListener(this.loader.activity));
            } else {
                ResultAdapter adapter = new ResultAdapter(this.loader.activity, main
                    .getItemList(this.loader.activity), R.layout.mainlistitem, new String[] { "ItemImage",
                        "ItemText", "ItemComment" }, new int[] { R.id.listicon, R.id.title,
                        R.id.summary });
                main.getGridView(this.loader.activity).setVisibility(8);
                main.getListView(this.loader.activity).setVisibility(0);
                main.getListView(this.loader.activity).setAdapter(adapter);
                main.getListView(this.loader.activity).setOnItemClickListener(
                    new ModuleItemClickListener(this.loader.activity));
            }
        }
        android.util.DisplayMetrics displaymetrics;
        // One column per footer item and one for the option cell appended below; with no items the
        // footer grid is hidden.
        if (main.getFooterItems(this.loader.activity).size() > 0) {
            main.getFooterGrid(this.loader.activity).setNumColumns(main
                .getFooterItems(this.loader.activity).size() + 1);
            this.loader.activity.getWindowManager().getDefaultDisplay().getWidth();
            main.getFooterItems(this.loader.activity).size();
            displaymetrics = new android.util.DisplayMetrics();
            this.loader.activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width;
            // The column width depends on screen width. Up to 320 px gives 60, and up to 480 px
            // gives (width - 40) / 4, so 480 gives 110. Wider screens get 120.
            if (displaymetrics.widthPixels <= 320) {
                width = 60;
            } else if (displaymetrics.widthPixels <= 480) {
                width = (displaymetrics.widthPixels - 40) / 4;
            } else {
                width = 120;
            }
            main.getFooterGrid(this.loader.activity).setColumnWidth(width);
            main.getZidList(this.loader.activity).actions.add(new ActionItem());
            main.getFooterGrid(this.loader.activity).setAdapter(
                new GridAdapter(this.loader.activity, this.loader.activity, main
                    .getFooterItems(this.loader.activity)));
            main.getFooterGrid(this.loader.activity).setOnItemClickListener(
                new ModuleItemClickListener(this.loader.activity));
        } else {
            main.getFooterGrid(this.loader.activity).setVisibility(8);
        }
        // Only the grid or list path hides the splash here. The HTML path leaves the splash in
        // place, and the module path already swapped the views above if the page was added.
        if (!(htmlOrModulePage.booleanValue())) {
            this.loader.activity.findViewById(R.id.mainlayout).setBackgroundResource(R.drawable.mainbg);
            this.loader.activity.findViewById(R.id.splash).setVisibility(8);
            this.loader.activity.findViewById(R.id.footerList).setVisibility(0);
            this.loader.activity.findViewById(R.id.catall).setVisibility(0);
        }
        // These run on every path, so loading ends even when the HTML path or a refused module
        // page leaves the splash showing.
        main.setContentLoaded(true);
        main.setLoading(this.loader.activity, false);
    }
}
