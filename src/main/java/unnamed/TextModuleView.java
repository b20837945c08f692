/*
 * Builds one text cell for a module, narrowed to a column width for some styles and colored and
 * aligned from the module's settings, in its selected or unselected look.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.FrameTextView;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

public final class TextModuleView extends LinearLayout {
    public FrameTextView textView;

    public TextModuleView(ModulePageLayout layout, Context context, ModuleConfig module, boolean selected) {
        super(context);
        inflate(context, R.layout.module_text, this);
        textView = (FrameTextView) findViewById(R.id.moduleimage_text);
        // Narrowing needs columns above 0 and style above 1: a 720 page gives (720-20)/4 - 3 = 172
        // for 4 columns.
        if (module.columns>0)
        {
            if (module.style>1)
            {
                textView.getLayoutParams().width =((ModulePageLayout.getPageWidth(layout)-20)/module.columns) - 3;
                // Style 3 also clips the text to one line.
                if (module.style== 3)
                    textView.setSingleLine(true);
            }
        }
        // Variant 1 is passed for selected cells and 2 otherwise, and the text color follows the
        // same choice.
        textView.applyStyle(module,selected? 1 : 2, ModulePageLayout.getColors(layout));
        if (selected)
        {
            textView.setTextColor(module.selectedTextColor);
        }
        else
        {
            textView.setTextColor(module.textColor);
        }
        // Fixed size and padding replace whatever the layout set.
        textView.setTextSize(15F);
        textView.setPadding(10, 10, 10, 10);

        // 1 centers; 2 and 3 align left or right while centering vertically; any other value keeps
        // the layout's gravity.
        switch (module.gravity)
        {
            case 1: textView.setGravity(Gravity.CENTER); break;
            case 2: textView.setGravity(Gravity.LEFT|Gravity.CENTER); break;
            case 3: textView.setGravity(Gravity.RIGHT|Gravity.CENTER); break;
        }
    }
}
