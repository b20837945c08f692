/*
 * Posted to the UI thread by the person detail loader when the fetched result is unsuccessful, it
 * shows the page view's action dialog for that result.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

final class HtmlUpdateTask implements Runnable {

	private PersonDetailLoadTask loader;
	private ActionResult result;

	HtmlUpdateTask(PersonDetailLoadTask loader, ActionResult result) {
		this.loader = loader;
		this.result = result;
	}

	public final void run() {
		this.loader.owner.showActionDialog(
				PersonDetailPageView.getActivity(this.loader.owner), this.result);
	}

}
