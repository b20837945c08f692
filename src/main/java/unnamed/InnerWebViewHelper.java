/*
 * Holds no state or behavior; the constructor ignores the view it is given.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.InnerWebView;

public final class InnerWebViewHelper {
	public InnerWebViewHelper(InnerWebView view) {
	}
}
