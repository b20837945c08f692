package unnamed;

/**
 * What a link in a page asked for: isCommonUrl lets the WebView load it; type with actionValue
 * names an app action; shouldLoad, linkUrl and navUrl tell how a link or navigation loads;
 * refresh with title and subtitle asks the page to reload under new titles.
 */
public class UrlAction {
	public boolean shouldLoad;
	public boolean isCommonUrl;
	public UrlActionType type;
	public String actionValue = "";
	public String linkUrl = "";
	public String navUrl = "";
	public boolean refresh;
	public String title = "";
	public String subtitle = "";
}
