/*
 * Holds a menu bar row's views; its constructor takes the adapter but stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

//提高菜单条显示效率的类，存放一行中的图标和文字
final class MenuItemViewHolder {
    ImageView icon;
    TextView label;

    MenuItemViewHolder(MenuBarAdapter adapter) {}
}
