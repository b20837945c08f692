package unnamed;

/**
 * The "see more" row at the end of a list's entries; its text is the row's title.
 */
public class SummaryItem extends ActionEntry {
	public SummaryItem(String title) {
		this.title = title;
	}
}
