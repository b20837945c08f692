package unnamed;

/**
 * A new-content message as the notification carries it: the app's ids, the newest id, its text,
 * and what a tap opens (zhuiType 1 an action item, 2 a module; zhuiId its id).
 */
public class PushMessage {
	public int scid;
	public int softId;
	public long newLastId;
	public String newContent;
	public int zhuiType;
	public int zhuiId;
}
