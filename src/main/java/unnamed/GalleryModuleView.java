/*
 * Gallery module container that inflates its layout and exposes the gallery and a page indicator,
 * showing the indicator and hiding the arrow layout from the start; setPage forwards the current
 * index to the indicator.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;
import com.brilevio.baoyou.client1893141.component.MyGallery;
import com.brilevio.baoyou.client1893141.component.PointPageView;

public final class GalleryModuleView extends LinearLayout {
    boolean autoScroll;
    public PointPageView pointView;
    public MyGallery gallery;
    private RelativeLayout arrowLayout;

    public GalleryModuleView(ModulePageLayout layout, Context context) {
        super(context);
        autoScroll = true;
        inflate(context, R.layout.module_gallery, this);
        gallery = (MyGallery) findViewById(R.id.modulegallery_gallery);
        arrowLayout = (RelativeLayout) findViewById(R.id.arrowlayout);
        pointView = (PointPageView) findViewById(R.id.arrow_point);
        pointView.setVisibility(View.VISIBLE);
        // 8 is View.GONE, so the arrow layout takes no space.
        arrowLayout.setVisibility(8);
        // Negative spacing makes neighbouring items overlap by one pixel, so no gap shows between
        // them.
        gallery.setSpacing(-1);
    }

    public final void setPage(int i) {
        pointView.setPageIndex(i);
    }
}
