/*
 * Inflates the text module layout into this linear layout and exposes its frame text view for
 * callers to style and fill; the page layout argument is not read.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.FrameTextView;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

public final class PlainTextModuleView extends LinearLayout {
    public FrameTextView textView;

    public PlainTextModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_text, this);
        textView = (FrameTextView) findViewById(R.id.moduleimage_text);
    }
}
