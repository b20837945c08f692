/*
 * Supplies rows for a post's comment list from one shared layout. An item with empty moreText is a
 * normal comment bound through a cached CommentViewHolder with avatar, name and rich content. A
 * CommentMoreItem with text becomes a "more" row whose tap loads further comments. Each row kind
 * hides the parts of the layout it does not use.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboCommentAdapter extends BaseAdapter {
	private LayoutInflater m_Inflater;
	BaseActivity activity;
	ArrayList items;

	public WeiboCommentAdapter(WeiboDetailPageView view, BaseActivity mainActivity, ArrayList items) {
		detailView = view;
		activity = mainActivity;
		m_Inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		WeiboCommentItem data = (WeiboCommentItem) items.get(position);
		View vi = view;
		if (data == null)
			return vi;
		// Normal comments are recognised by an empty moreText, so moreText must be non-null.
		if (data.moreText.equals("")) {
			CommentViewHolder holder;
			// Only views tagged with a CommentViewHolder are reused; more rows get no tag, so they
			// are never recycled into a comment row.
			if ((view == null) || (view.getTag() == null)
					|| (!(view.getTag() instanceof CommentViewHolder))) {
				vi = m_Inflater.inflate(R.layout.detail_weibo_commentforward_item,
						null);
				holder = new CommentViewHolder(this);
				holder.avatarView = (ImageView) vi.findViewById(R.id.avatar);
				holder.nameView = (TextView) vi.findViewById(R.id.name);
				holder.contentView = (TextView) vi.findViewById(R.id.content);
				(vi.findViewById(R.id.more)).setVisibility(View.GONE);
				vi.setTag(holder);
			} else {
				holder = (CommentViewHolder) view.getTag();
			}
			if (!data.user.avatarUrl.equals("")) {
				holder.avatarView.setVisibility(View.VISIBLE);
				int image_size = BitmapUtil.dipToPx(activity, 32.0F);
				activity.helper.loadImage(activity, ApiHelper
						.buildSizedImageUrl(activity, data.user.avatarUrl, image_size, image_size),
						holder.avatarView, activity.icon, 0, 0, null, 0);
				// Avatar and name each get a listener carrying this comment, rebuilt on every bind
				// so recycled rows act on their current item.
				holder.avatarView.setOnClickListener(new CommentAvatarClickListener(this, data));
			} else {
				holder.avatarView.setVisibility(View.GONE);
			}
			if (!data.user.name.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(data.user.name);
				holder.nameView.setOnClickListener(new CommentNameClickListener(this, data));
			} else {
				holder.nameView.setVisibility(View.GONE);
			}
			// Null or empty content parts hide the field; otherwise the detail view turns the
			// parts into the text view's content.
			if ((data.contentParts != null) && (data.contentParts.size() != 0)) {
				holder.contentView.setVisibility(View.VISIBLE);
				WeiboDetailPageView.setContentText(detailView, data.contentParts, holder.contentView);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}
		} else if (data instanceof CommentMoreItem) {
			// More rows are inflated fresh on every call rather than reused.
			vi = m_Inflater.inflate(R.layout.detail_weibo_commentforward_item,
					null);
			TextView morePanel = (TextView) vi.findViewById(R.id.more);
			morePanel.setTextColor(detailView.getResources().getColor(
					R.color.listsummarycolor));
			morePanel.setVisibility(View.VISIBLE);

			(vi.findViewById(R.id.avatar)).setVisibility(View.GONE);
			(vi.findViewById(R.id.name)).setVisibility(View.GONE);
			(vi.findViewById(R.id.content)).setVisibility(View.GONE);
			morePanel.setText(data.moreText);
			vi.setOnClickListener(new CommentMoreClickListener(this));
		}
		return vi;
	}

	final WeiboDetailPageView detailView;
}
