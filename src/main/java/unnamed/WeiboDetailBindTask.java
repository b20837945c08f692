/*
 * Binds a fetched detail response to a WeiboDetailPageView in one pass. It fills the author
 * header, then either the cover image or the forwarded-item block, then the content text and both
 * tab labels. Next it builds the adapter for the current tab from the matching page of the
 * response. The click listeners it creates keep a reference to this task and read its detailView,
 * data and activity when tapped. A null response leaves the view untouched.
 */
package unnamed;

import android.view.View;

import com.brilevio.baoyou.client1893141.BaseActivity;
import com.brilevio.baoyou.client1893141.R;
import com.brilevio.baoyou.client1893141.view.WeiboDetailPageView;

public final class WeiboDetailBindTask implements Runnable {
    /**
     * View whose widgets are filled; the listeners reach its state through static accessors of
     * WeiboDetailPageView.
     */
    final WeiboDetailPageView detailView;

    /**
     * Response being shown; firstPage and secondPage seed the tab 1 and tab 2 adapters, both here
     * and in the tab reveal tasks.
     */
    final DetailResponse data;
    /**
     * Activity used for sizing, image loading and starting screens from the listeners.
     */
    final BaseActivity activity;

    public WeiboDetailBindTask(WeiboDetailPageView view, DetailResponse detailResponse, BaseActivity baseActivity) {
        detailView = view;
        data = detailResponse;
        activity = baseActivity;
    }

    @Override
    public final void run() {
        if (data != null) {
            if (data.item != null) {
                WeiboItem item = data.item;
                // Avatar, name and main segment images all depend on an author; without one they
                // are skipped and the header keeps its previous content.
                if (item.author != null) {
                    if (!item.author.avatarUrl.equals("")) {
                        // The same pixel size is used for width and height, so a square avatar is
                        // requested from a URL built for that size.
                        int size = BitmapUtil.dipToPx(activity, 48f);
                        WeiboDetailPageView.getActivity(detailView).helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, item.author.avatarUrl, size, size), WeiboDetailPageView.getAvatarView(detailView), WeiboDetailPageView.getActivity(detailView).icon, 0, 0, null, 0);
                        WeiboDetailPageView.getAvatarView(detailView).setOnClickListener(new AvatarClickListener(this, item));
                    }
                    if (!item.author.name.equals("")) {
                        WeiboDetailPageView.getTitleView(detailView).setText(item.author.name);
                        WeiboDetailPageView.getTitleView(detailView).setOnClickListener(new TitleClickListener(this, item));
                    }
                    // Segment images go into the main container only when the list is non-empty.
                    if (!(item.segments == null || item.segments.size() == 0)) {
                        WeiboDetailPageView.fillImages(detailView, item.segments, WeiboDetailPageView.getImageContainer(detailView));
                    }
                }
                // Three layouts: a cover URL shows the cover image; no cover but a forwarded item
                // shows the forwarded block; neither hides both. A null cover and an empty URL
                // both count as no cover.
                if (item.cover == null || item.cover.url.equals("")) {
                    if (item.forward == null) {
                        WeiboDetailPageView.getCoverLayout(detailView).setVisibility(View.GONE);
                        WeiboDetailPageView.getCoverImage(detailView).setVisibility(View.GONE);
                    } else {
                        WeiboDetailPageView.getCoverLayout(detailView).setVisibility(View.VISIBLE);
                        // The item's own cover image stays hidden while the forwarded block is
                        // shown.
                        WeiboDetailPageView.getCoverImage(detailView).setVisibility(View.GONE);
                        if (item.forward != null) {
                            // Show the forwarded original inside the cover layout.
                            WeiboItem forward = item.forward;
                            // An empty name hides the extra title instead of showing a blank label
                            // that can be tapped.
                            if (!forward.author.name.equals("")) {
                                WeiboDetailPageView.getExtraTitleView(detailView).setVisibility(View.VISIBLE);
                                WeiboDetailPageView.getExtraTitleView(detailView).setText(forward.author.name);
                                WeiboDetailPageView.getExtraTitleView(detailView).setOnClickListener(new ExtraTitleClickListener(this, forward));
                            } else {
                                WeiboDetailPageView.getExtraTitleView(detailView).setVisibility(View.GONE);
                            }
                            if (!(forward.segments == null || forward.segments.size() == 0)) {
                                WeiboDetailPageView.getExtraImageContainer(detailView).setVisibility(View.VISIBLE);
                                WeiboDetailPageView.fillImages(detailView, forward.segments, WeiboDetailPageView.getExtraImageContainer(detailView));
                            } else {
                                WeiboDetailPageView.getExtraImageContainer(detailView).setVisibility(View.GONE);
                            }
                            // The forwarded image is requested square at 150 dp, the same size as
                            // the main cover.
                            if (forward.cover != null && !forward.cover.url.equals("")) {
                                WeiboDetailPageView.getExtraImageView(detailView).setVisibility(View.VISIBLE);
                                int size = BitmapUtil.dipToPx(activity, 150f);
                                WeiboDetailPageView.getActivity(detailView).helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, forward.cover.url, size, size), WeiboDetailPageView.getExtraImageView(detailView), WeiboDetailPageView.getActivity(detailView).icon, 0, 0, null, 0);
                                WeiboDetailPageView.getExtraImageView(detailView).setOnClickListener(new ExtraImageClickListener(this, forward));
                            } else {
                                WeiboDetailPageView.getExtraImageView(detailView).setVisibility(View.GONE);
                            }
                            // In this branch the count views show the forwarded item's comment and
                            // forward counts, each as a label string followed directly by the
                            // number.
                            WeiboDetailPageView.getCommentCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.comment) + forward.commentCount);
                            WeiboDetailPageView.getForwardCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.forward) + forward.forwardCount);
                        }
                    }
                } else {
                    WeiboDetailPageView.getCoverImage(detailView).setVisibility(View.VISIBLE);
                    WeiboDetailPageView.getCoverLayout(detailView).setVisibility(View.GONE);
                    // The cover is requested square at 150 dp converted to pixels.
                    int size = BitmapUtil.dipToPx(activity, 150f);
                    WeiboDetailPageView.getActivity(detailView).helper.loadImage(activity, ApiHelper.buildSizedImageUrl(activity, item.cover.url, size, size), WeiboDetailPageView.getCoverImage(detailView), WeiboDetailPageView.getActivity(detailView).icon, 0, 0, null, 0);
                    WeiboDetailPageView.getCoverImage(detailView).setOnClickListener(new CoverImageClickListener(this, item));
                }
                // An empty content string leaves the content view's previous text in place.
                if (!item.content.equals("")) {
                    WeiboDetailPageView.getContentView(detailView).setText(item.content);
                }
                // Each tab label joins its label string, a colon and the outer item's count.
                WeiboDetailPageView.getForwardTab(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.forward) + ":" + item.forwardCount);
                WeiboDetailPageView.getForwardTab(detailView).setOnClickListener(new ForwardTabClickListener(this));
                // Only the comment tab is coloured here; the reveal tasks change both tab colours
                // when the user switches.
                WeiboDetailPageView.getCommentTab(detailView).setTextColor(detailView.getResources().getColor(R.color.listtitlecolor));
                WeiboDetailPageView.getCommentTab(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.comment) + ":" + item.commentCount);
                WeiboDetailPageView.getCommentTab(detailView).setOnClickListener(new CommentTabClickListener(this));
            }
            // Only the current tab's adapter is built now; the other is built by its reveal task
            // on the first switch, from this same response.
            switch (WeiboDetailPageView.getTab(detailView)) {
                case 1:
                    // A missing or empty page leaves the adapter unset, so a later switch to this
                    // tab tries to build it again.
                    if (!(data.firstPage == null || data.firstPage.items.size() <= 0)) {
                        WeiboDetailPageView.setFirstAdapter(detailView, new WeiboCommentAdapter(detailView, activity, data.firstPage.items));
                        // When more exists, a "see more" row goes last and the more-info is stored
                        // for WeiboDetailLoadTask; CommentListAppendTask later removes that last
                        // row before appending the next page.
                        if (data.firstPage.more != null) {
                            WeiboDetailPageView.getFirstAdapter(detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(detailView).getString(R.string.seemore)));
                            WeiboDetailPageView.setMoreInfo(detailView, data.firstPage.more);
                        }
                        WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getFirstAdapter(detailView));
                        break;
                    }
                    break;
                case 2:
                    if (!(data.secondPage == null || data.secondPage.items.size() <= 0)) {
                        WeiboDetailPageView.setSecondAdapter(detailView, new WeiboCommentAdapter(detailView, activity, data.secondPage.items));
                        if (data.secondPage.more != null) {
                            WeiboDetailPageView.getSecondAdapter(detailView).items.add(new CommentMoreItem(WeiboDetailPageView.getActivity(detailView).getString(R.string.seemore)));
                            WeiboDetailPageView.setMoreInfo(detailView, data.secondPage.more);
                        }
                        WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getSecondAdapter(detailView));
                        break;
                    }
                    break;
            }
            // The extra and options buttons get listeners only when the response carries those
            // actions; otherwise any earlier listener stays.
            if (data.extraAction != null) {
                WeiboDetailPageView.getExtraButton(detailView).setOnClickListener(new ExtraButtonClickListener(this));
            }
            if (data.optionsAction != null) {
                WeiboDetailPageView.getOptionsButton(detailView).setOnClickListener(new OptionsClickListener(this));
            }
            // The share button is wired for every non-null response, because the share listener
            // reads this task's data when tapped.
            WeiboDetailPageView.getShareButton(detailView).setOnClickListener(new WeiboShareClickListener(this));
        }
    }

}
