/*
 * A clickable span for a link inside post text: a tap launches the link's action with the detail
 * view's activity.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class UserLinkSpan extends ClickableSpan {
	private ActionItem link;

	public UserLinkSpan(WeiboDetailPageView mainActivity, ActionItem link) {
		view = mainActivity;
		this.link = link;
	}

	public final void onClick(View widget) {
		ActionLauncher.launch(WeiboDetailPageView.getActivity(view), link, null);
	}

	public final void updateDrawState(TextPaint ds) {
		// super applies the default link colour and underline first, and the next two lines
		// replace both with opaque blue (61, 174, 254) and no underline.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setARGB(255, 61, 174, 254);
	}

	private WeiboDetailPageView view;
}
