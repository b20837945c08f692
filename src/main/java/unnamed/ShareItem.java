package unnamed;

/**
 * One share target: 0 the system chooser, 1 a WeChat chat, 2 the WeChat moments.
 */
public final class ShareItem
{
	int type;
	String name;
	
	public ShareItem(int type, String name)
	{
		this.type = type;
		this.name = name;
	}
}
