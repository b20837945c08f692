/*
 * Supplies rows for a person's post list, one WeiboItem per position. Each row is inflated once
 * and its child views are cached in a WeiboViewHolder kept as the view tag, so recycled rows skip
 * the lookups. getView fills avatar, name, content and creation time, plus either the post's own
 * picture or a forwarded-post block, hiding whatever is empty. Every bound row also gets a touch
 * highlight and a click listener for its item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.PersonDetailPageView;

import java.util.ArrayList;

public final class PersonWeiboAdapter extends BaseAdapter {

    PersonWeiboAdapter(PersonDetailPageView mainActivity, BaseActivity activity, ArrayList items)
    {
        // The list is kept as given, so later changes to it show up on the next getCount and
        // getView.
        this.items = items;
        this.activity = activity;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        m_Inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int position)
    {
        return items.get(position);
    }

    public final long getItemId(int position)
    {
        // The position doubles as the row id, so an id follows the position and not the item.
        return (long)position;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        WeiboItem data = (WeiboItem)items.get(position);
        View vi = view;
        // A null item returns the recycled view as it was passed in.
        if(data == null)
        {
            return vi;
        } else
        {
            WeiboViewHolder holder;
            // A recycled view is reused only if its tag is a WeiboViewHolder; otherwise a fresh
            // row is inflated and its views are cached.
            if(view == null || view.getTag() == null || !(view.getTag() instanceof WeiboViewHolder))
            {
                view = m_Inflater.inflate(R.layout.detailpage_weiboperson_item, null);
                holder = new WeiboViewHolder(this, (byte) 0);
                holder.avatarView = (ImageView)view.findViewById(R.id.avatar);
                holder.nameView = (TextView)view.findViewById(R.id.name);
                holder.contentView = (TextView)view.findViewById(R.id.Content);
                holder.pictureView = (ImageView)view.findViewById(R.id.Picture);
                holder.retweetLayout = (RelativeLayout)view.findViewById(R.id.reTweet);
                holder.retweetNameView = (TextView)view.findViewById(R.id.reTweetName);
                holder.retweetContentView = (TextView)view.findViewById(R.id.reTweetContent);
                holder.retweetPictureView = (ImageView)view.findViewById(R.id.reTweetPicture);
                holder.createTimeView = (TextView)view.findViewById(R.id.CreateTime);
                holder.commentCountView = (TextView)view.findViewById(R.id.CommentNumber);
                holder.forwardCountView = (TextView)view.findViewById(R.id.ForwardNumber);
                view.setTag(holder);
            } else
            {
                holder = (WeiboViewHolder)view.getTag();
            }
            // Every text field is compared with equals against the empty string, so the item's
            // strings must be non-null; empty hides the field. The avatar is a 32 dp square
            // converted to pixels.
            if(!data.author.avatarUrl.equals(""))
            {
                holder.avatarView.setVisibility(View.VISIBLE);
                int image_size = BitmapUtil.dipToPx(activity, 32.0F);
                activity.helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, data.author.avatarUrl, image_size, image_size), holder.avatarView, activity.icon, 0, 0, null, 0);
            } else
            {
                holder.avatarView.setVisibility(View.GONE);
            }
            if(!data.author.name.equals(""))
            {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(data.author.name);
            } else
            {
                holder.nameView.setVisibility(View.GONE);
            }
            if(!data.content.equals(""))
            {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(data.content);
            } else
            {
                holder.contentView.setVisibility(View.GONE);
            }
            // The post's own picture takes precedence: a cover URL shows the picture and hides the
            // forward block even when forward is set. Without a cover, a null forward hides both,
            // and a forward shows only the forward block.
            if(!data.cover.url.equals(""))
            {
                holder.pictureView.setVisibility(View.VISIBLE);
                holder.retweetLayout.setVisibility(View.GONE);
                // Pictures are requested as a 150 dp square, converted to pixels.
                int image_size = BitmapUtil.dipToPx(activity, 150.0F);
                activity.helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, data.cover.url, image_size, image_size), holder.pictureView, activity.icon, 0, 0, null, 0);
                // A new listener is attached on each bind, so a recycled row opens the picture of
                // the item it now shows.
                holder.pictureView.setOnClickListener(new ImagePreviewClickListener(this, data));
            } else
            if(data.forward == null)
            {
                holder.retweetLayout.setVisibility(View.GONE);
                holder.pictureView.setVisibility(View.GONE);
            } else
            {
                holder.retweetLayout.setVisibility(View.VISIBLE);
                holder.pictureView.setVisibility(View.GONE);
                if(data.forward != null)
                {
                    WeiboItem rt = data.forward;
                    if(!rt.author.name.equals(""))
                    {
                        holder.retweetNameView.setVisibility(View.VISIBLE);
                        holder.retweetNameView.setText(rt.author.name);
                    } else
                    {
                        holder.retweetNameView.setVisibility(View.GONE);
                    }
                    if(!rt.content.equals(""))
                    {
                        holder.retweetContentView.setVisibility(View.VISIBLE);
                        holder.retweetContentView.setText(rt.content);
                    } else
                    {
                        holder.retweetContentView.setVisibility(View.GONE);
                    }
                    if(!rt.cover.url.equals(""))
                    {
                        holder.retweetPictureView.setVisibility(View.VISIBLE);
                        int image_size = BitmapUtil.dipToPx(activity, 150.0F);
                        activity.helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, rt.cover.url, image_size, image_size), holder.retweetPictureView, activity.icon, 0, 0, null, 0);
                        holder.retweetPictureView.setOnClickListener(new PersonReTweetImageClickListener(this, rt));
                    } else
                    {
                        holder.retweetPictureView.setVisibility(View.GONE);
                    }
                    // The counts are the forwarded post's, each shown as the localised label
                    // followed directly by the number.
                    holder.commentCountView.setText(activity.getString(R.string.comment)+rt.commentCount);
                    holder.forwardCountView.setText(activity.getString(R.string.forward)+rt.forwardCount);
                }
            }
            // The creation time is bound for every row, whichever picture or forward case applied
            // above.
            if(!data.createTime.equals(""))
            {
                holder.createTimeView.setVisibility(View.VISIBLE);
                holder.createTimeView.setText(data.createTime);
            } else
            {
                holder.createTimeView.setVisibility(View.GONE);
            }
            // A new touch listener is attached per bind; it returns false, so the click listener
            // below still fires.
            view.setOnTouchListener(new HighlightTouchListener(this));
            // The normal colour is set here because a recycled row may still carry the pressed
            // colour from an earlier touch.
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            view.setClickable(true);
            view.setOnClickListener(new WeiboItemClickListener(this, data));
            return view;
        }
    }

  private LayoutInflater m_Inflater;
  BaseActivity activity;
  private ArrayList items;

}
