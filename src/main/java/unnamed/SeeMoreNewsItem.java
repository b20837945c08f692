package unnamed;

/**
 * The "see more" row at the end of a list's imageItems; its text is the row's title.
 */
public class SeeMoreNewsItem extends GalleryImageItem {
	public SeeMoreNewsItem(String title) {
		this.title = title;
	}
}
