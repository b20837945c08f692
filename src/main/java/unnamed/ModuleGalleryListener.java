package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The gallery of a gallery module: the selected picture moves the paging dots, a tapped one opens
 * its item's action.
 */
public final class ModuleGalleryListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	private GalleryModuleView galleryView;
	private ModuleConfig module;

	public ModuleGalleryListener(GalleryModuleView galleryView, ModuleConfig module) {
		this.galleryView = galleryView;
		this.module = module;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		galleryView.setPage(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ModuleItem item = (ModuleItem) module.items.get(position);
		if (item.action != null)
			ActionLauncher.launch(galleryView.getContext(), item.action, null);
	}
}
