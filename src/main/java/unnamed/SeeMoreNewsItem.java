package unnamed;

/**
 * The "see more" row at the end of a list; its text is shown on the row.
 */
public class SeeMoreNewsItem {
	public String title;

	public SeeMoreNewsItem(String title) {
		this.title = title;
	}
}
