/*
 * Inflates the image module layout into this linear layout and exposes its frame image view for
 * callers to fill; the page layout argument is not read.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.FrameImageView;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

public final class ImageModuleView extends LinearLayout {
    public FrameImageView imageView;

    public ImageModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_image, this);
        imageView = (FrameImageView) findViewById(R.id.moduleimage_image);
    }
}
