/*
 * Binds the list view's group list to rows in one of two ways. Entries whose weibo has kind 2 use
 * a recyclable post layout with avatar, text, counts and either a retweet block or a picture.
 * Every other entry, including kind 1 and any other kind, gets a newly inflated generic row with
 * icon, thumbnail, title, summary, date, action button and alternating colors. A SummaryItem gets
 * a reload click handler only while the list is not loading; other entries open on click. Picture
 * and button listeners hold the adapter to reach its activity and list view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.MyGridImageView;
import com.brilevio.baoyou.client1893141.view.CListFullView;

import java.util.ArrayList;

/**
 * Custom adapter for displaying an array of {@link ActionEntry} objects.
 */
public final class ListFullAdapter extends BaseAdapter {
	
	/**
	 * This list view supplies the group list; ActionClickListener passes it into a new adapter
	 * after a delete.
	 */
	final CListFullView listView;

	/** Remember our context so we can use it when constructing views. */
	BaseActivity activity;

	/** 当前列表数据 */
	ArrayList items;

	/** Single layout inflater instance shared across all views. */
	private LayoutInflater inflater;
	
	/**
	 * Caches the child views of a listitemfull_weibo row. The holder is stored as the row's tag so
	 * a recycled row skips findViewById, and getView checks the tag's type before reusing it.
	 */
	private class ImageHolder
	{
		public ImageView avatar;
		public android.widget.ImageView picture;
		public TextView name;
		public TextView createTime;
		public TextView content;
		public TextView commentNumber;
		public TextView forwardNumber;
		
		//转发的内容
		public RelativeLayout reTweet;
		
		public TextView reTweetName;
		public TextView reTweetContent;
		public ImageView reTweetPicture;
	}
		
	
	ListFullAdapter(CListFullView listView, BaseActivity activity) {
		this.listView = listView;
				
		// items is the list that getGroupList returns at construction, and getCount and getItem
		// read it.
		this.items = CListFullView.getGroupList(this.listView);

		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** {@inheritDoc} */
	@Override
	public final int getCount() {
		return this.items.size();
	}

	/** {@inheritDoc} */
	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	/** {@inheritDoc} */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	/** {@inheritDoc} */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ActionEntry entry = (ActionEntry) this.items.get(position);
		boolean init = false;
		if(null == entry)
		{
			// A null entry returns the view offered for recycling without binding anything to it.
			return convertView;
		}
		// Only entries whose weibo has a non-zero kind reach the switch; init records whether a
		// post row was fully bound.
		if(null != entry.weibo && 0 != entry.weibo.kind)
		{	
			ImageHolder holder;

			switch(entry.weibo.kind)
			{
				// Kind 1 binds nothing and leaves init false, so the generic row below is built
				// instead.
				case 1:
				{
					break;
				}
				case 2:
				{
					// A recycled view is reused only when its tag is an ImageHolder. Generic rows
					// get no tag, so they are never reused as post rows.
					if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageHolder))
					{
						holder = new ImageHolder();
						
						convertView = this.inflater.inflate(R.layout.listitemfull_weibo, null);
						
						holder.avatar = (ImageView)convertView.findViewById(R.id.Avatar);
						holder.picture = (ImageView)convertView.findViewById(R.id.Picture);

						holder.name = (TextView)convertView.findViewById(R.id.Name);
						holder.createTime = (TextView)convertView.findViewById(R.id.CreateTime);
						holder.content = (TextView)convertView.findViewById(R.id.Content);
						holder.commentNumber = (TextView)convertView.findViewById(R.id.CommentNumber);
						holder.forwardNumber = (TextView)convertView.findViewById(R.id.ForwardNumber);

						holder.reTweet = (RelativeLayout)convertView.findViewById(R.id.reTweet);
						holder.reTweetName = (TextView)convertView.findViewById(R.id.reTweetName);
						holder.reTweetContent = (TextView)convertView.findViewById(R.id.reTweetContent);
						holder.reTweetPicture = (ImageView)convertView.findViewById(R.id.reTweetPicture);
						
						convertView.setTag(holder);
					}
					else
					{
						holder = (ImageHolder)convertView.getTag();
					}
					
					// Empty title, date and summary hide their views. Each visibility is set on
					// every bind because a recycled row may still show another entry's state.
					if(!entry.weibo.content.title.equals(""))
					{
						holder.name.setVisibility(View.VISIBLE);
						holder.name.setText(Html.fromHtml(entry.weibo.content.title));
					}
					else
					{
						holder.name.setVisibility(View.GONE);
					}
					
					if(!entry.weibo.content.date.equals(""))
					{
						holder.createTime.setVisibility(View.VISIBLE);
						holder.createTime.setText(Html.fromHtml(entry.weibo.content.date));
					}
					else
					{
						holder.createTime.setVisibility(View.GONE);
					}
					
					if(!entry.weibo.content.summary.equals(""))
					{
						holder.content.setVisibility(View.VISIBLE);
						holder.content.setText(Html.fromHtml(entry.weibo.content.summary));
					}
					else
					{
						holder.content.setVisibility(View.GONE);
					}
					
					// Each count is appended directly after its localized label string, with no
					// separator added.
					holder.commentNumber.setText(activity.getString(R.string.comment) + entry.weibo.content.commentCount);
					holder.forwardNumber.setText(activity.getString(R.string.forward) + entry.weibo.content.forwardCount);	
					
					if(!entry.weibo.content.avatarUrl.equals(""))
					{
						holder.avatar.setVisibility(View.VISIBLE);
						// The avatar is requested at 32 dp converted to pixels, for both width and
						// height.
						int size = BitmapUtil.dipToPx(activity, 32);						
						activity.helper.loadImage(activity,ApiHelper.buildSizedImageUrl(activity, entry.weibo.content.avatarUrl,size,size), holder.avatar, activity.icon32,0,0, null,0);
					}
					else
					{
						holder.avatar.setVisibility(View.GONE);
					}
			
					// With a retweet, the post's own picture is hidden and the retweet block is
					// shown; without one, the block is hidden. Either way at most one picture slot
					// is visible.
					if(null != entry.weibo.content.reTweet)
					{
						holder.reTweet.setVisibility(View.VISIBLE);
						holder.picture.setVisibility(View.GONE);
						
						holder.reTweetName.setText("@" + entry.weibo.content.reTweet.name + ":");
						holder.reTweetContent.setText(entry.weibo.content.reTweet.text);
						
						if(!entry.weibo.content.reTweet.pictureUrl.equals(""))
						{
							holder.reTweetPicture.setVisibility(View.VISIBLE);
							// Pictures are requested 150 dp wide with a height of 0, unlike the
							// square avatar.
							int size = BitmapUtil.dipToPx(activity, 150);				
							activity.helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, entry.weibo.content.reTweet.pictureUrl,size,0),holder.reTweetPicture, activity.icon, 0, 0,null, 0);					
							holder.reTweetPicture.setClickable(true);
							// The retweet picture opens through ImageDialogClickListener; the
							// post's own picture uses PictureDialogClickListener below.
							holder.reTweetPicture.setOnClickListener(new ImageDialogClickListener(this,entry));
						}
						else
						{
							holder.reTweetPicture.setVisibility(View.GONE);				
						}
					}
					else
					{
						holder.reTweet.setVisibility(View.GONE);
						
						if(!entry.weibo.content.pictureUrl.equals(""))
						{
							holder.picture.setVisibility(View.VISIBLE);
							int size = BitmapUtil.dipToPx(activity, 150);				
							activity.helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity,entry.weibo.content.pictureUrl,size,0), holder.picture,activity.icon, 0, 0,null, 0);						
							holder.picture.setClickable(true);
							holder.picture.setOnClickListener(new PictureDialogClickListener(this,entry));
						}
						else
						{
							holder.picture.setVisibility(View.GONE);
						}
					}
					init = true;
					break;
				}
			}
			// Weibo rows always use listcolor1, which TouchHighlightListener restores when a touch
			// ends. Other kinds take the generic layout below.
			if(init)
			{
				convertView.setOnTouchListener(new TouchHighlightListener(this));
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
			}
		}
		
		if(!init)
		{
			ApiHelper.printDebug("微博列表 view new");
			
			// A generic row is always inflated anew, so convertView is never reused on this path
			// and every child view is set below.
			convertView = this.inflater.inflate(R.layout.listitemfull, null);
			
			convertView.findViewById(R.id.loading).setVisibility(View.GONE);
			
			convertView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);

			// An empty imageUrl leaves the icon as inflated. Otherwise the icon is sized to wrap
			// its content before the image loads.
			if (!entry.imageUrl.equals("")) {
				ImageView listIcon = (ImageView) convertView.findViewById(R.id.listicon);
				
				listIcon.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				listIcon.getLayoutParams().height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
				
				activity.helper.loadImage(activity,ApiHelper.buildSizedImageUrl(activity, entry.imageUrl,0,0), listIcon,activity.icon, 0, 0,null, 0);
			}

			if (entry.picUrl.equals("")) {
				convertView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			} else {
				MyGridImageView imageSmall = (MyGridImageView) convertView.findViewById(R.id.imgsmall);
				
				imageSmall.setVisibility(View.VISIBLE);
				
				// Thumbnails are requested at 90 by 90 and open ImageViewerActivity when clicked.
				activity.helper.loadImage(activity,ApiHelper.buildSizedImageUrl(activity, entry.picUrl,90,90), imageSmall,activity.icon, 0, 0, null, 0);
				
				imageSmall.setClickable(true);				
				imageSmall.setOnClickListener(new ImageViewerClickListener(this,entry));
			}
			

			{
				TextView titleView = (TextView) convertView.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(entry.title));
			}

			// A null or empty summary hides the summary view; the date below follows the same
			// rule.
			if (entry.summary == null || (entry.summary != null && entry.summary.equals(""))) {				
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);
			} else {
				{
					TextView summary = (TextView) convertView.findViewById(R.id.summary);
					summary.setText(Html.fromHtml(entry.summary));
					summary.setVisibility(View.VISIBLE);
				}
			}

			if (entry.addDate == null || (entry.addDate != null && entry.addDate.equals(""))) {
				convertView.findViewById(R.id.adddate).setVisibility(View.GONE);
			} else {
				{
					TextView summary = (TextView) convertView.findViewById(R.id.adddate);
					summary.setText(Html.fromHtml(entry.addDate));
					summary.setVisibility(View.VISIBLE);
				}
			}
			
			{
				// Counts the non-hidden actions. More than 1 shows the button opening all actions,
				// exactly 1 shows that action's label, and 0 hides the button.
				int actionCount = 0;
				for (int i = 0; i < entry.actions.size(); i++) {
					if (!((ActionItem) entry.actions.get(i)).hidden)
						actionCount++;
				}

				Button btn = (Button) convertView.findViewById(R.id.actionbtn);

				// Only the count of non-hidden actions decides this, so hidden actions never
				// appear on the button.
				if (actionCount > 1) {
					btn.setVisibility(View.VISIBLE);
					btn.setOnClickListener(new MoreActionsClickListener(this,entry));
				} else if (actionCount == 1) {					
					for (int i = 0; i < entry.actions.size(); i++) {
						if (!((ActionItem) entry.actions.get(i)).hidden) {
							btn.setVisibility(View.VISIBLE);
							btn.setText(((ActionItem) entry.actions.get(i)).title);
							
							final ActionItem action = (ActionItem) entry.actions.get(i);
							btn.setOnClickListener(new ActionClickListener(this,action,entry));
							break;
						}
					}
				} else {
					btn.setVisibility(View.GONE);
				}
			}
			
			// The touch listener also receives the position. Odd positions use listcolor1 and even
			// ones listcolor2; for example, position 3 gets listcolor1 and position 4 gets
			// listcolor2.
			convertView.setOnTouchListener(new AlternatingTouchListener(this,position));

			if (position % 2 == 1) {
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor1));
			} else {
				convertView.setBackgroundColor(convertView.getResources().getColor(R.color.listcolor2));
			}			
		}

		
		// This check runs after either layout was bound. For a SummaryItem that is not loading,
		// the icon is blanked, the summary is hidden and a click reloads the list. While the list
		// is loading, the row keeps its bound contents and gets no click listener.
		if (entry instanceof SummaryItem) {
			// This is the hint to reload list
			if (!CListFullView.isLoading(this.listView)) {

				((ImageView) convertView.findViewById(R.id.listicon)).setImageResource(R.drawable.transparent);
				
				TextView titleView = (TextView) convertView.findViewById(R.id.title);
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(Html.fromHtml(entry.title));
				convertView.findViewById(R.id.summary).setVisibility(View.GONE);

				FullViewReloadListener listener = new FullViewReloadListener(this);
				convertView.setOnClickListener(listener);
			}

		} else {
			// Every other entry opens through EntryClickListener, which replaces any click
			// listener a recycled row still carried.
			convertView.setClickable(true);
			convertView.setOnClickListener(new EntryClickListener(this,entry));
		}

		return convertView;
	}
}
