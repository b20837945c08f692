package unnamed;

/**
 * What a link in a page asked for: isCommonUrl lets the WebView load it; type with actionValue
 * names an app action; shouldLoad with linkUrl or navUrl asks the page to load again with that
 * link or navigation value.
 */
public class UrlAction {
	public boolean shouldLoad;
	public boolean isCommonUrl;
	public UrlActionType type;
	public String actionValue = "";
	public String linkUrl = "";
	public String navUrl = "";
}
