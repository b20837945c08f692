/*
 * Binds a loaded person detail to the page view's header and post list. The header gets avatar,
 * name, gender, location, intro, three stat cells, and follow and message buttons, each hidden
 * when its value is empty or absent. The post list gets a new PersonWeiboAdapter, and a more
 * button appears only when the list carries a more entry. A null detail leaves every view
 * unchanged.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

public final class PersonInfoBinder implements Runnable {
	
	private PersonDetailPageView view;
	private PersonDetail data;
	final BaseActivity activity;
	
	public PersonInfoBinder(PersonDetailPageView mainActivity, PersonDetail data, BaseActivity activity) {
		this.view = mainActivity;
		this.data = data;
		this.activity = activity;
	}

	public final void run() {
		// With a null detail nothing is touched, so whatever was bound before stays on screen.
		if (data != null) {
			PersonInfo person = data.header.person;
			// Without a person the whole header layout is hidden, and the follow and message
			// buttons are skipped too, because their checks sit inside this branch.
			if (person != null) {
				(PersonDetailPageView.getPersonInfoLayout(view)).setVisibility(View.VISIBLE);
				if (person != null) {
					// Each text field is tested with equals against the empty string, so these
					// strings must be non-null; empty means the field is hidden.
					if (!person.avatarUrl.equals("")) {
						(PersonDetailPageView.getAvatarView(view))
								.setVisibility(View.VISIBLE);
						// The avatar is requested as a square of 64 dp converted to pixels, and
						// loaded through the activity's helper into the avatar view.
						int image_size = BitmapUtil.dipToPx(activity, 64.0F);
						(PersonDetailPageView.getActivity(view)).helper
								.loadImage(
										activity,
										ApiHelper
												.buildSizedImageUrl(
														activity, person.avatarUrl,
														image_size, image_size),
										(PersonDetailPageView.getAvatarView(view)),
										(PersonDetailPageView.getActivity(view)).icon,
										0, 0, null, 0);
					} else {
						(PersonDetailPageView.getAvatarView(view)).setVisibility(View.GONE);
					}
					if (!person.name.equals("")) {
						(PersonDetailPageView.getNameView(view))
								.setVisibility(View.VISIBLE);
						(PersonDetailPageView.getNameView(view)).setText(person.name);
					} else {
						(PersonDetailPageView.getNameView(view)).setVisibility(View.GONE);
					}
					// Gender has only two states here: anything not male gets the female badge.
					if (person.isMale) {
						(PersonDetailPageView.getGenderView(view))
								.setBackgroundResource(R.drawable.weibo_user_male);
					} else {
						(PersonDetailPageView.getGenderView(view))
								.setBackgroundResource(R.drawable.weibo_user_female);
					}
					if (!person.location.equals("")) {
						(PersonDetailPageView.getLocationView(view))
								.setVisibility(View.VISIBLE);
						(PersonDetailPageView.getLocationView(view)).setText(person.location);
					} else {
						(PersonDetailPageView.getLocationView(view)).setVisibility(View.GONE);
					}
					// After the intro, each of the three stat cells is sized to a third of the
					// screen width minus 10 px (720 px screen: 720 / 3 - 10 = 230), shows its
					// count and label, and gets its own click listener carrying the person.
					if (!person.intro.equals("")) {
						(PersonDetailPageView.getIntroView(view))
								.setVisibility(View.VISIBLE);
						(PersonDetailPageView.getIntroView(view)).setText(person.intro);
					} else {
						(PersonDetailPageView.getIntroView(view)).setVisibility(View.GONE);
					}
					(PersonDetailPageView.getFirstStatLayout(view)).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
					(PersonDetailPageView.getSecondStatLayout(view)).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
					(PersonDetailPageView.getThirdStatLayout(view)).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
					(PersonDetailPageView.getFirstStatCountView(view)).setText(new StringBuilder().append(person.firstStat.count).toString());
					(PersonDetailPageView.getFirstStatLabelView(view)).setText(person.firstStat.label);
					(PersonDetailPageView.getSecondStatCountView(view)).setText(new StringBuilder().append(person.secondStat.count).toString());
					(PersonDetailPageView.getSecondStatLabelView(view)).setText(person.secondStat.label);
					(PersonDetailPageView.getThirdStatCountView(view)).setText(new StringBuilder().append(person.thirdStat.count).toString());
					(PersonDetailPageView.getThirdStatLabelView(view)).setText(person.thirdStat.label);
					(PersonDetailPageView.getFirstStatLayout(view)).setOnClickListener(new FirstStatClickListener(this, person));
					(PersonDetailPageView.getSecondStatLayout(view)).setOnClickListener(new SecondStatClickListener(this, person));
					(PersonDetailPageView.getThirdStatLayout(view)).setOnClickListener(new ThirdStatClickListener(this, person));
				}
				// An active follow button gets the follow background and white text (-1 is opaque
				// white); an inactive one gets the letter background and the other-person colour.
				ButtonInfo followButton = data.header.followButton;
				if (followButton != null) {
					(PersonDetailPageView.getFollowButton(view)).setVisibility(View.VISIBLE);
					(PersonDetailPageView.getFollowButton(view)).setText(followButton.text);
					if (followButton.active) {
						(PersonDetailPageView.getFollowButton(view))
								.setBackgroundResource(R.drawable.bg_buttom_follow);
						(PersonDetailPageView.getFollowButton(view))
								.setTextColor(-1);
					} else {
						(PersonDetailPageView.getFollowButton(view))
								.setBackgroundResource(R.drawable.bg_buttom_letter);
						(PersonDetailPageView.getFollowButton(view))
								.setTextColor(view.getResources()
										.getColor(R.color.detail_person_other));
					}
					(PersonDetailPageView.getFollowButton(view)).setOnClickListener(new FollowClickListener(this, followButton));
				} else {
					(PersonDetailPageView.getFollowButton(view)).setVisibility(View.GONE);
				}
				ButtonInfo messageButton = data.header.messageButton;
				if (messageButton != null) {
					(PersonDetailPageView.getMessageButton(view)).setVisibility(View.VISIBLE);
					// An inactive message button stays visible but disabled, and its text is not
					// set in that case.
					if (messageButton.active) {
						(PersonDetailPageView.getMessageButton(view)).setEnabled(true);
						(PersonDetailPageView.getMessageButton(view)).setText(messageButton.text);
						(PersonDetailPageView.getMessageButton(view)).setOnClickListener(new MessageClickListener(this, messageButton));
					} else {
						(PersonDetailPageView.getMessageButton(view)).setEnabled(false);
					}
				} else {
					(PersonDetailPageView.getMessageButton(view)).setVisibility(View.GONE);
				}
			} else {
				(PersonDetailPageView.getPersonInfoLayout(view)).setVisibility(View.GONE);
			}
			// The post list is bound whenever the detail is non-null, even when the header was
			// hidden.
			WeiboList weiboList = data.weiboList;
			if (weiboList != null) {
				(PersonDetailPageView.getWeiboListView(view)).setVisibility(View.VISIBLE);
				// A fresh adapter is built on each bind, replacing any earlier list contents.
				PersonWeiboAdapter adapter = new PersonWeiboAdapter(view,
						activity, weiboList.items);
				(PersonDetailPageView.getWeiboListView(view)).setAdapter(adapter);
				// The more button's click listener receives the whole list, so it can use the
				// list's more entry.
				if (weiboList.more != null) {
					(PersonDetailPageView.getMoreWeiboButton(view)).setVisibility(View.VISIBLE);
					(PersonDetailPageView.getMoreWeiboButton(view)).setOnClickListener(new MoreWeiboClickListener(this, weiboList));
				} else {
					(PersonDetailPageView.getMoreWeiboButton(view)).setVisibility(View.GONE);
				}
			} else {
				(PersonDetailPageView.getWeiboListView(view)).setVisibility(View.GONE);
				(PersonDetailPageView.getMoreWeiboButton(view)).setVisibility(View.GONE);
			}
		}
	}
}
