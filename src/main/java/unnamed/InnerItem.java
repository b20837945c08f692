package unnamed;

import java.io.Serializable;

/**
 * What a channel screen shows as sub-tabs: the actions of a module (moduleInfo) or of a module
 * page item (moduleItem).
 */
public class InnerItem implements Serializable {
	public boolean hasSubTabs;
	public ModuleInfo moduleInfo;
	public ModuleItem moduleItem;

	public InnerItem(boolean hasSubTabs, ModuleInfo moduleInfo, ModuleItem moduleItem) {
		this.hasSubTabs = hasSubTabs;
		this.moduleInfo = moduleInfo;
		this.moduleItem = moduleItem;
	}
}
