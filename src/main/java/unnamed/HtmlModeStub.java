/*
 * Type with one public constructor taking an HtmlModeActivity and no fields or other methods.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.HtmlModeActivity;

public final class HtmlModeStub {
	public HtmlModeStub(HtmlModeActivity activity) {
		
	}
}
