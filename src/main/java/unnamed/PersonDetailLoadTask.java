/*
 * Loads a person's detail page on a background thread and hands the outcome to the UI thread. It
 * fetches show content for the page view's action item, then binds the person detail on success,
 * posts an action dialog for an unsuccessful result, or posts an error dialog when anything
 * throws.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView owner;

	public PersonDetailLoadTask(PersonDetailPageView pageView) {
		this.owner = pageView;
	}

	public final void run() {
		// A run while the loading flag is set does nothing. Every path clears the flag; the
		// unsuccessful-result path leaves the dialog to the action dialog, which dismisses it.
		if (!PersonDetailPageView.isLoading(this.owner)) {
			// The flag is set before the network call, so a second run started meanwhile, for
			// example by a retry, returns at once.
			PersonDetailPageView.setLoading(owner, true);
			ApiHelper.logDebug("ZhuiDebug", "StartLoadingHtml");
			try {
				// The fetched content is kept on the page view, and the following steps read its
				// result and personDetail back from there.
				PersonDetailPageView.setShowContent(
						owner,
						ApiHelper.fetchShowContentDefault(
								PersonDetailPageView.getActivity(owner),
								PersonDetailPageView.getActionItem(owner).zid,
								PersonDetailPageView.getActionItem(owner).actionId, "",
								PersonDetailPageView.getActionItem(owner).actionParam, 1, 0, "", "",
								200, PersonDetailPageView.getActionItem(owner), true));
				ApiHelper.logDebug("ZhuiDebug", "EndLoadingHtml");
				if (!PersonDetailPageView.getShowContent(owner).result.success) {
					ActionResult result = PersonDetailPageView.getShowContent(owner).result;
					// The flag is cleared before posting, so the action dialog's retry entry can
					// start a new load.
					PersonDetailPageView.setLoading(owner, false);
					PersonDetailPageView.getHandler(owner).post(
							new HtmlUpdateTask(this, result));
				} else {
					// On success the person detail is handed to showPersonDetail with the
					// activity, and only then is the flag cleared and the loading dialog
					// dismissed.
					PersonDetailPageView.showPersonDetail(owner,
							PersonDetailPageView.getActivity(owner),
							PersonDetailPageView.getShowContent(owner).personDetail);
					PersonDetailPageView.setLoading(owner, false);
					PersonDetailPageView.getLoadingDialog(owner).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, including one thrown while binding, clears the flag and dismisses
				// the loading dialog; the retry button shows the dialog again.
				PersonDetailPageView.setLoading(owner, false);
				PersonDetailPageView.getLoadingDialog(owner).dismiss();
				PersonDetailPageView.getHandler(owner).post(
						new PersonDetailErrorDialogTask(this, e));
			}
		}
	}
}
