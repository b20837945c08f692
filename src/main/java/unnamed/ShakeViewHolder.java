/*
 * Lets outside code fire a CShakeView's shake listener directly, as if a shake had been detected.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.CShakeView;

public class ShakeViewHolder {

	public final CShakeView view;

	public ShakeViewHolder(CShakeView view) {

		this.view = view;
	}

	public void shake() {

		CShakeView.getShakeListener(view).onShake();
	}

}
