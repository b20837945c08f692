package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one menu bar entry.
 */
final class MenuItemHolder {
	ImageView icon;
	TextView name;

	MenuItemHolder(BaseMenuBarAdapter adapter) {
	}
}
