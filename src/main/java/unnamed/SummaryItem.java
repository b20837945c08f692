package unnamed;

/**
 * The "see more" row at the end of a list; its text is shown on the row.
 */
public class SummaryItem {
	public String title;

	public SummaryItem(String title) {
		this.title = title;
	}
}
