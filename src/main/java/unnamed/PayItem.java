package unnamed;

import com.brilevio.baoyou.client1893141.PaylistActivity;

/**
 * Holds one payment choice for the pay list: a display name and an icon code that the adapter and
 * click listener use.
 */
public final class PayItem
{
	String name;
	int iconCode;
	
	public PayItem(PaylistActivity activity, String name, int iconCode)
	{
		this.name = name;
		this.iconCode = iconCode;
	}
}
