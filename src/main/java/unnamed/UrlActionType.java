package unnamed;

/**
 * What an in-page link asked for: an action by index, an action group, one action item, or a
 * list of action items.
 */
public enum UrlActionType {
	ACTION, ACTIONGROUP, ACTIONITEM, ACTIONITEMS
}
