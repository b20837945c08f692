/*
 * Holds a settings row's text and image views; the adapter argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//提高设置列表显示效率的类
final class OptionItemViewHolder {
    TextView textView;
    ImageView imageView;

    OptionItemViewHolder(OptionListAdapter adapter) {}
}
