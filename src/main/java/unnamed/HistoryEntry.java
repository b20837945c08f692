package unnamed;

/**
 * One page in a web view's own history: its URL, whether the visit was a reload, and whether the
 * page was visited (the clients push every entry with isReload false and visited true).
 */
public final class HistoryEntry {
	public String url;
	public boolean isReload;
	public boolean visited;

	public HistoryEntry(String url, boolean isReload, boolean visited) {
		this.url = url;
		this.isReload = isReload;
		this.visited = visited;
	}
}
