/*
 * Inflates the search module layout and exposes its text input and the text view used as the
 * search button; no listeners are attached here, so callers must connect the button to the input.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

public final class SearchModuleView extends LinearLayout {
    public EditText searchInput;
    public TextView searchButton;

    public SearchModuleView(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_search, this);
        searchInput = (EditText) findViewById(R.id.modulesearch_text);
        searchButton = (TextView) findViewById(R.id.modulesearch_btn);
    }
}
