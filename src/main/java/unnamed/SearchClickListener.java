package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.brilevio.baoyou.client1893141.view.ModulePageView;

/**
 * The search button of a search module: reloads the module page that holds it with the typed key.
 */
public final class SearchClickListener implements View.OnClickListener {
	private SearchModuleView searchView;

	public SearchClickListener(SearchModuleView searchView) {
		this.searchView = searchView;
	}

	@Override
	public final void onClick(View view) {
		ViewParent parent = searchView.getParent();
		while (parent != null && !(parent instanceof ModulePageView))
			parent = parent.getParent();
		if (parent != null)
			ModulePageView.search((ModulePageView) parent, searchView.searchInput.getText().toString());
	}
}
