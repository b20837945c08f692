/*
 * Inflates a layout looked up by resource name and sizes it to the full page width at a 5:8 height
 * ratio, e.g. 800 wide gives 500 high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

public final class ViewModuleHolder extends LinearLayout {
    public View view;

    public ViewModuleHolder(ModulePageLayout pageLayout, Context context, String layout) {
        super(context);
        // With a non-null root, inflate returns the root, so view is this holder and the layout
        // params below size the holder itself.
        view = inflate(context, BitmapUtil.getResourceId(context, layout), this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ModulePageLayout.getPageWidth(pageLayout),5*(ModulePageLayout.getPageWidth(pageLayout))/8);
        view.setLayoutParams(params);
    }
}
