package unnamed;

/**
 * The "see more" row at the end of a comment or forward list.
 */
public final class CommentMoreItem extends WeiboCommentItem {
	public CommentMoreItem(String moreText) {
		super(moreText);
	}
}
