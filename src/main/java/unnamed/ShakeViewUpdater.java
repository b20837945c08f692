/*
 * Fills the shake result panel from the view's current shake result. The shake type chooses which
 * content block is filled (commodity, user, picture or post) and which layout gets a click
 * listener that launches the result's first action. After any type, unknown ones included, the
 * result layout is shown and the busy flag cleared.
 */
package unnamed;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.CShakeView;

public final class ShakeViewUpdater implements Runnable {
	/**
	 * Package-visible so the click listeners can read the shake result through this updater.
	 */
	final CShakeView view;

	public ShakeViewUpdater(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// With a null result, run returns without showing the result layout or clearing the busy
		// flag.
		if (CShakeView.getShakeResult(view) != null) {
			switch (CShakeView.getShakeType(view)) {
			// Type 11 loads the commodity image as an imageSize by imageSize square, then sets the
			// title, and sets the price prefixed with the yuan string.
			case 11:
				CShakeView.getActivity(view).helper.loadImage(CShakeView.getActivity(view),
						ApiHelper.buildSizedImageUrl(CShakeView
								.getActivity(view), CShakeView.getShakeResult(view).content.commodity.imageUrl, CShakeView.getImageSize(view), CShakeView
								.getImageSize(view)), CShakeView.getCommodityImage(view),
						CShakeView.getActivity(view).icon, 0, 0, null, 0);
				CShakeView.getCommodityTitle(view).setText(
						CShakeView.getShakeResult(view).content.commodity.title);
				CShakeView.getCommodityPrice(view).setText(
						CShakeView.getActivity(view).getString(
								R.string.yuan)
								+ CShakeView.getShakeResult(view).content.commodity.price);
				CShakeView.getCommodityLayout(view).setOnClickListener(
						new ShakeItemClickListener(this));
				break;
			// Type 18 fills the user block: the square avatar, name, gender icon, summary and
			// description.
			case 18:
				CShakeView.getActivity(view).helper.loadImage(CShakeView.getActivity(view),
						ApiHelper.buildSizedImageUrl(CShakeView
								.getActivity(view), CShakeView.getShakeResult(view).content.user.avatarUrl, CShakeView
								.getImageSize(view), CShakeView.getImageSize(view)),
						CShakeView.getUserAvatar(view), CShakeView.getActivity(view).icon,
						0, 0, null, 0);
				CShakeView.getUserName(view).setText(
						CShakeView.getShakeResult(view).content.user.name);
				// Any user not flagged male gets the female icon; there is no third option.
				if (CShakeView.getShakeResult(view).content.user.male)
					CShakeView.getUserGender(view).setImageResource(
							R.drawable.weibo_user_male);
				else
					CShakeView.getUserGender(view).setImageResource(
							R.drawable.weibo_user_female);
				CShakeView.getUserSummary(view).setText(
						CShakeView.getShakeResult(view).content.user.summary);
				CShakeView.getUserDescription(view).setText(
						CShakeView.getShakeResult(view).content.user.description);
				CShakeView.getUserLayout(view).setOnClickListener(
						new ShakeUserClickListener(this));
				break;
			// Type 19 sets only the picture image and its click listener; no text is filled.
			case 19:
				CShakeView.getActivity(view).helper.loadImage(CShakeView.getActivity(view),
						ApiHelper.buildSizedImageUrl(CShakeView
								.getActivity(view), CShakeView.getShakeResult(view).content.post.imageUrl, CShakeView
								.getImageSize(view), CShakeView.getImageSize(view)),
						CShakeView.getPictureImage(view), CShakeView.getActivity(view).icon,
						0, 0, null, 0);
				CShakeView.getPictureLayout(view).setOnClickListener(
						new ShakeTagClickListener(this));
				break;
			case 12:
				// The post avatar uses a fixed 32 dp converted to pixels, not imageSize.
				int size = BitmapUtil.dipToPx(CShakeView.getActivity(view), 32F);
				CShakeView.getActivity(view).helper.loadImage(CShakeView.getActivity(view),
						ApiHelper.buildSizedImageUrl(CShakeView
								.getActivity(view), CShakeView.getShakeResult(view).content.post.avatarUrl, size, size),
						CShakeView.getPostAvatar(view), CShakeView.getActivity(view).icon,
						0, 0, null, 0);
				// The author name gets a colon appended, so "abc" is shown as "abc:".
				CShakeView.getPostAuthor(view).setText(
						CShakeView.getShakeResult(view).content.post.author + ":");
				CShakeView.getPostText(view).setText(
						CShakeView.getShakeResult(view).content.post.text);
				// The post image is shown (0 is VISIBLE) only when imageUrl is non-empty, and is
				// set to GONE (8) otherwise. A null imageUrl would throw here.
				if (!CShakeView.getShakeResult(view).content.post.imageUrl.equals("")) {
					CShakeView.getPostImage(view).setVisibility(0);
					CShakeView.getActivity(view).helper.loadImage(CShakeView.getActivity(view),
							ApiHelper.buildSizedImageUrl(CShakeView
									.getActivity(view), CShakeView.getShakeResult(view).content.post.imageUrl, CShakeView
									.getImageSize(view), CShakeView.getImageSize(view)),
							CShakeView.getPostImage(view), CShakeView.getActivity(view).icon,
							0, 0, null, 0);
				} else {
					CShakeView.getPostImage(view).setVisibility(8);
				}
				CShakeView.getPostLayout(view).setOnClickListener(
						new ShakeActionClickListener(this));
				break;
			// Unknown types fill nothing but still reach the lines below, which show the layout
			// and clear busy.
			default:
				break;
			}
			// 0 is View.VISIBLE.
			CShakeView.getResultLayout(view).setVisibility(0);
			CShakeView.setBusy(view, false);
		}
	}
}
