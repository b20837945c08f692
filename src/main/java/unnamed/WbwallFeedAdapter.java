/*
 * Feeds a mixed list of module entries whose content type picks one of four row kinds: 1 the shop
 * layout, 2 the weibo layout with an optional retweet, 3 the forum layout, and any other a plain
 * title and image row. getItemViewType maps entries the same way, so the list hands each kind back
 * only views of its own kind, whose tag holds the matching holder. Each kind is inflated and
 * styled once, then bound on every call through the layout's image loader. Picture taps open the
 * image viewer, and each row ends with a press highlight and a click listener.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.component.ModulePageLayout;

import java.util.ArrayList;

public final class WbwallFeedAdapter extends BaseAdapter {
    /**
     * Shared by all row kinds. It is overwritten with applyItemStyle's result each time any row is
     * inflated and applied at once to that row's labels.
     */
    private int textColor;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    private ArrayList items;
    /**
     * Package-visible so the listeners can read them. The image click listeners start activities
     * from context, and PressHighlightTouchListener reads config.style and layout.
     */
    Context context;
    ModuleConfig config;
    
    final ModulePageLayout layout;
    
    public WbwallFeedAdapter(ModulePageLayout layout, Context c, ArrayList arraylist, ModuleConfig moduleconfig) {
    	this.layout=layout;
        context = c;
        items = arraylist;
        config = moduleconfig;
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        return (long)i;
    }

    /**
     * One recycled row kind per layout: 0 default, 1 shop, 2 weibo, 3 forum, so a row is only
     * handed a view of its own kind.
     */
    public final int getViewTypeCount()
    {
        return 4;
    }

    /**
     * Maps content types outside 1 to 3 to kind 0, the same entries the switch in getView sends to
     * its default branch; type 7 and type 0 both give 0. This must stay in step with
     * getViewTypeCount and that switch, or a recycled view's tag would be cast to the wrong holder
     * class.
     */
    public final int getItemViewType(int i)
    {
        int type = ((ModuleItem)items.get(i)).content.type;
        return type >= 1 && type <= 3 ? type : 0;
    }

    /**
     * Returns the passed view unchanged when the entry or its content is null. Otherwise the
     * branch for the content type either reuses the holder from the recycled view's tag or
     * inflates and styles a new row. It then binds the entry's text, images and listeners.
     */
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        DefaultItemHolder defaultitemholder = null;
        WeiboItemHolder weiboitemholder = null;
        ForumItemHolder forumitemholder = null;
        
        ShopItemHolder shopitemholder = null;
        // The list must hold only ModuleItem objects or nulls, as every entry is cast.
        ModuleItem moduleitem = (ModuleItem)items.get(i);
        if(moduleitem == null)
            return view1;
        if(moduleitem.content == null)
            return view1;
        
        switch(moduleitem.content.type)
        {
        default:
            // Covers every content type not handled by the cases below.
            if(view1 != null && view1.getTag() != null)
            {
                defaultitemholder = (DefaultItemHolder)view1.getTag();
            } else
            {
                // Inflated with no parent, as in every branch here; the list view attaches the
                // returned row itself.
                view1 = inflater.inflate(R.layout.moduleitem_wbwall_default, null);
                defaultitemholder = new DefaultItemHolder(this);
                defaultitemholder.title = (TextView)view1.findViewById(R.id.wbwall_default_title);
                defaultitemholder.image = (ImageView)view1.findViewById(R.id.wbwall_default_image);
                // The int returned for this style becomes the colour of the new row's labels.
                textColor = ModulePageLayout.applyItemStyle(layout, view1, config.style);
                defaultitemholder.title.setTextColor(textColor);
                // Styles 8 and 9 stripe rows with two colour pairs by position parity, so position
                // 4 takes the even colour and 5 the odd. A recycled row gets its stripe again below.
                if(config.style > 7)
                    if(config.style == 8)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
                    } else
                    if(config.style == 9)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
                    }
                view1.setTag(defaultitemholder);
            }
            // title and imageUrl are compared with equals, so both must be non-null. Empty hides
            // the view.
            if(!moduleitem.title.equals(""))
            {
                defaultitemholder.title.setVisibility(View.VISIBLE);
                defaultitemholder.title.setText(moduleitem.title);
            } else
            {
                defaultitemholder.title.setVisibility(View.GONE);
            }
            if(!moduleitem.imageUrl.equals(""))
            {
                defaultitemholder.image.setVisibility(View.VISIBLE);
                // The width comes from BitmapUtil.fitImageWidth, given the content width and the
                // image's own width. It is both encoded in the URL and passed to the loader.
                int imageWidth = BitmapUtil.fitImageWidth(ModulePageLayout.getContentWidth(layout), moduleitem.imageWidth, true);
                ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.imageUrl, imageWidth, 0), defaultitemholder.image, ModulePageLayout.getDefaultImage(layout), imageWidth, 0, null, 0);
            } else
            {
                defaultitemholder.image.setVisibility(View.GONE);
            }
            break;
        case 2: // '\002'
            // Eleven views are looked up once and kept in the holder, and all seven labels take
            // the style's text colour.
            if((view1 == null) || (view1.getTag() == null))
            {
                weiboitemholder = new WeiboItemHolder(this);
                view1 = inflater.inflate(R.layout.listitemfull_weibo, null);
                weiboitemholder.avatar = (ImageView)view1.findViewById(R.id.Avatar);
                weiboitemholder.picture = (ImageView)view1.findViewById(R.id.Picture);
                weiboitemholder.name = (TextView)view1.findViewById(R.id.Name);
                weiboitemholder.createTime = (TextView)view1.findViewById(R.id.CreateTime);
                weiboitemholder.content = (TextView)view1.findViewById(R.id.Content);
                weiboitemholder.commentNumber = (TextView)view1.findViewById(R.id.CommentNumber);
                weiboitemholder.forwardNumber = (TextView)view1.findViewById(R.id.ForwardNumber);
                weiboitemholder.reTweet = (RelativeLayout)view1.findViewById(R.id.reTweet);
                weiboitemholder.reTweetName = (TextView)view1.findViewById(R.id.reTweetName);
                weiboitemholder.reTweetContent = (TextView)view1.findViewById(R.id.reTweetContent);
                weiboitemholder.reTweetPicture = (ImageView)view1.findViewById(R.id.reTweetPicture);
                textColor = ModulePageLayout.applyItemStyle(layout, view1, config.style);
                weiboitemholder.name.setTextColor(textColor);
                weiboitemholder.createTime.setTextColor(textColor);
                weiboitemholder.content.setTextColor(textColor);
                weiboitemholder.commentNumber.setTextColor(textColor);
                weiboitemholder.forwardNumber.setTextColor(textColor);
                weiboitemholder.reTweetName.setTextColor(textColor);
                weiboitemholder.reTweetContent.setTextColor(textColor);
                if(config.style > 7)
                    if(config.style == 8)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
                    } else
                    if(config.style == 9)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
                    }
                view1.setTag(weiboitemholder);
            } else
            {
                weiboitemholder = (WeiboItemHolder)view1.getTag();
            }
            // An empty name, time or text hides the label, so a reused row shows nothing stale.
            if(!moduleitem.content.weibo.name.equals(""))
            {
                weiboitemholder.name.setVisibility(View.VISIBLE);
                // Name, time and text are parsed with Html.fromHtml, so markup in them is rendered
                // rather than shown as tags.
                weiboitemholder.name.setText(Html.fromHtml(moduleitem.content.weibo.name));
            } else
            {
                weiboitemholder.name.setVisibility(View.GONE);
            }
            if(!moduleitem.content.weibo.createTime.equals(""))
            {
                weiboitemholder.createTime.setVisibility(View.VISIBLE);
                weiboitemholder.createTime.setText(Html.fromHtml(moduleitem.content.weibo.createTime));
            } else
            {
                weiboitemholder.createTime.setVisibility(View.GONE);
            }
            if(!moduleitem.content.weibo.text.equals(""))
            {
                weiboitemholder.content.setVisibility(View.VISIBLE);
                weiboitemholder.content.setText(Html.fromHtml(moduleitem.content.weibo.text));
            } else
            {
                weiboitemholder.content.setVisibility(View.GONE);
            }
            // Counts are always shown, as the label string followed directly by the number with
            // nothing between.
            weiboitemholder.commentNumber.setText(context.getString(R.string.comment) + moduleitem.content.weibo.commentCount);
            weiboitemholder.forwardNumber.setText(context.getString(R.string.forward) + moduleitem.content.weibo.forwardCount);
            // A missing avatar URL hides the avatar. Otherwise the layout's default avatar shows
            // until the image loads.
            if(!moduleitem.content.weibo.avatarUrl.equals(""))
            {
                weiboitemholder.avatar.setVisibility(View.VISIBLE);
                ModulePageLayout.getImageLoader(layout).loadImage(context, moduleitem.content.weibo.avatarUrl, weiboitemholder.avatar, ModulePageLayout.getDefaultAvatar(layout), 0, 0, null, 0);
            } else
            {
                weiboitemholder.avatar.setVisibility(View.GONE);
            }
            // A retweet replaces the post's own picture. The retweet block shows "@" + user name +
            // ":", so user abc gives "@abc:", followed by the retweet's plain text.
            if(moduleitem.content.weibo.retweet != null)
            {
                weiboitemholder.reTweet.setVisibility(View.VISIBLE);
                weiboitemholder.picture.setVisibility(View.GONE);
                weiboitemholder.reTweetName.setText("@" + moduleitem.content.weibo.retweet.userName + ":");
                weiboitemholder.reTweetContent.setText(moduleitem.content.weibo.retweet.text);
                // Only a non-empty retweet picture URL shows that picture. Its width is
                // dipToPx(context, 150), encoded in the URL.
                if(!moduleitem.content.weibo.retweet.pictureUrl.equals(""))
                {
                    weiboitemholder.reTweetPicture.setVisibility(View.VISIBLE);
                    int pictureWidth = BitmapUtil.dipToPx(context, 150F);
                    ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.content.weibo.retweet.pictureUrl, pictureWidth, 0), weiboitemholder.reTweetPicture, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
                    // The listener is replaced on every bind, so a tap opens the picture of the
                    // entry currently shown.
                    weiboitemholder.reTweetPicture.setClickable(true);
                    weiboitemholder.reTweetPicture.setOnClickListener(new ReTweetImageClickListener(this, moduleitem));
                } else
                {
                    weiboitemholder.reTweetPicture.setVisibility(View.GONE);
                }
            } else
            {
                // Without a retweet the block is hidden, and the post's own picture, if any, is
                // shown at the same requested width.
                weiboitemholder.reTweet.setVisibility(View.GONE);
                if(!moduleitem.content.weibo.pictureUrl.equals(""))
                {
                    weiboitemholder.picture.setVisibility(View.VISIBLE);
                    int pictureWidth = BitmapUtil.dipToPx(context, 150F);
                     ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.content.weibo.pictureUrl, pictureWidth, 0), weiboitemholder.picture, ModulePageLayout.getDefaultImage(layout), 0, 0,null, 0);
                    weiboitemholder.picture.setClickable(true);
                    weiboitemholder.picture.setOnClickListener(new ImageClickListener(this, moduleitem));
                } else
                {
                    weiboitemholder.picture.setVisibility(View.GONE);
                }
            }
            break;
        // The shop row shows the title as plain text and parses the summary as HTML. Each is
        // hidden when empty.
        case 1: // '\001'
            if(view1 != null && view1.getTag() != null)
            {
                shopitemholder = (ShopItemHolder)view1.getTag();
            } else
            {
                view1 = inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
                shopitemholder = new ShopItemHolder(this);
                shopitemholder.title = (TextView)view1.findViewById(R.id.wbwall_shop_title);
                shopitemholder.summary = (TextView)view1.findViewById(R.id.wbwall_shop_summary);
                shopitemholder.image = (ImageView)view1.findViewById(R.id.wbwall_shop_image);
                textColor = ModulePageLayout.applyItemStyle(layout, view1, config.style);
                shopitemholder.title.setTextColor(textColor);
                shopitemholder.summary.setTextColor(textColor);
                if(config.style > 7)
                    if(config.style == 8)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
                    } else
                    if(config.style == 9)
                    {
                        if(i % 2 == 0)
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
                        else
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
                    }
                view1.setTag(shopitemholder);
            }
            if(!moduleitem.title.equals(""))
            {
                shopitemholder.title.setVisibility(View.VISIBLE);
                shopitemholder.title.setText(moduleitem.title);
            } else
            {
                shopitemholder.title.setVisibility(View.GONE);
            }
            if(!moduleitem.summary.equals(""))
            {
                shopitemholder.summary.setVisibility(View.VISIBLE);
                shopitemholder.summary.setText(Html.fromHtml(moduleitem.summary));
            } else
            {
                shopitemholder.summary.setVisibility(View.GONE);
            }
            String imageUrl;
            if(moduleitem.content.type == 2 && moduleitem.content.weibo != null && moduleitem.imageUrl.equals(""))
            {
                if(moduleitem.content.weibo.retweet != null && !moduleitem.content.weibo.retweet.pictureUrl.equals(""))
                    imageUrl = moduleitem.content.weibo.retweet.pictureUrl;
                else
                    imageUrl = "";
            } else
            {
                imageUrl = moduleitem.imageUrl;
            }
            
            // The requested width is the content width minus dipToPx(context, 20). With 720
            // content width and a result of 40, the URL asks for 680.
            if(!imageUrl.equals("")){
            	shopitemholder.image.setVisibility(View.VISIBLE);
            	int maxWidth = ModulePageLayout.getContentWidth(layout) - BitmapUtil.dipToPx(context, 20);
            	ModulePageLayout.getImageLoader(layout).loadImage(context, 
            			ApiHelper.buildSizedImageUrl(context, imageUrl, maxWidth, 0), 
            			shopitemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
            } else {
            	shopitemholder.image.setVisibility(View.GONE);
            }
            break;
        // The forum row sets title, text and date as plain text, hiding each when empty.
        case 3: // '\003'
            if((view1 == null) || (view1.getTag() == null))
            {
                forumitemholder = new ForumItemHolder(this);
                view1 = inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
                forumitemholder.title = (TextView)view1.findViewById(R.id.wbwall_forum_title);
                forumitemholder.image = (ImageView)view1.findViewById(R.id.wbwall_forum_image);
                forumitemholder.content = (TextView)view1.findViewById(R.id.wbwall_forum_content);
                forumitemholder.date = (TextView)view1.findViewById(R.id.wbwall_forum_date);
                textColor = ModulePageLayout.applyItemStyle(layout, view1, config.style);
                forumitemholder.title.setTextColor(textColor);
                forumitemholder.content.setTextColor(textColor);
                forumitemholder.date.setTextColor(textColor);
                if(config.style > 7)
                    if(config.style == 8)
                    {
                        if(i % 2 == 0)
                        {
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorEven);
                        } else
                        {
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).rowColorOdd);
                        }
                    } else
                    if(config.style == 9)
                    {
                        if(i % 2 == 0)
                        {
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorEven);
                        } else
                        {
                            view1.setBackgroundColor(ModulePageLayout.getColors(layout).altRowColorOdd);
                        }
                    }
                view1.setTag(forumitemholder);
            } else
            {
                forumitemholder = (ForumItemHolder)view1.getTag();
            }
            if(!moduleitem.content.forum.title.equals(""))
            {
                forumitemholder.title.setVisibility(View.VISIBLE);
                forumitemholder.title.setText(moduleitem.content.forum.title);
            } else
            {
                forumitemholder.title.setVisibility(View.GONE);
            }
            if(!moduleitem.content.forum.text.equals(""))
            {
                forumitemholder.content.setVisibility(View.VISIBLE);
                forumitemholder.content.setText(moduleitem.content.forum.text);
            } else
            {
                forumitemholder.content.setVisibility(View.GONE);
            }
            if(!moduleitem.content.forum.date.equals(""))
            {
                forumitemholder.date.setVisibility(View.VISIBLE);
                forumitemholder.date.setText(moduleitem.content.forum.date);
            } else
            {
                forumitemholder.date.setVisibility(View.GONE);
            }
            if(!moduleitem.content.forum.imageUrl.equals(""))
            {
                forumitemholder.image.setVisibility(View.VISIBLE);
                // One and a half content widths go to dipToPx; 720 gives 1080. The result is
                // encoded in the URL.
                int imageWidth = BitmapUtil.dipToPx(context, ModulePageLayout.getContentWidth(layout) * 3 / 2);
                ModulePageLayout.getImageLoader(layout).loadImage(context, ApiHelper.buildSizedImageUrl(context, moduleitem.content.forum.imageUrl, imageWidth, 0), forumitemholder.image, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
                forumitemholder.image.setClickable(true);
                forumitemholder.image.setOnClickListener(new ForumImageClickListener(this, moduleitem));
            } else
            {
                forumitemholder.image.setVisibility(View.GONE);
            }
            break;
        }
        if(view1 != null)
        {
            // A recycled row may have been inflated at the other parity, so the stripe is set on
            // every bind.
            if(config.style == 8)
                view1.setBackgroundColor(i % 2 == 0 ? ModulePageLayout.getColors(layout).rowColorEven : ModulePageLayout.getColors(layout).rowColorOdd);
            else
            if(config.style == 9)
                view1.setBackgroundColor(i % 2 == 0 ? ModulePageLayout.getColors(layout).altRowColorEven : ModulePageLayout.getColors(layout).altRowColorOdd);
            // Every row is made clickable. The touch listener gets this bind's position, so its
            // release colour matches the stripe. It returns false, so FeedItemClickListener still
            // receives the tap.
            view1.setClickable(true);
            view1.setOnTouchListener(new PressHighlightTouchListener(this, i));
            view1.setOnClickListener(new FeedItemClickListener(this, moduleitem));
        }
        return view1;
    }
}
