/*
 * Binds each community post to the item_community row: the author, follow state, text, topic tag,
 * a video player or a picture grid, the latest comment and the like count. convert runs on every
 * bind and first hides the media views, because rows are recycled and would otherwise keep the
 * previous post's content. searchKeyword must be set before binding; it drives highlighting of
 * nickname, content and topic. Like toggles change the bound CommunityBean directly and notify
 * likeListener. Taps on avatar, share, topic and video go through this adapter's onClick, which
 * reads the bean back from each view's tag.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.base.activity.MvpBaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.ui.community.activity.CommunityDynamicDetailActivity;
import com.veldarex.client.ui.community.activity.ShotVideoDetailActivity;
import com.veldarex.client.ui.community.activity.TopicDetailActivity;
import com.veldarex.client.ui.community.presenter.CommunityListPresenter;
import com.veldarex.client.ui.my.userinfo.PersonalHomepageActivity;
import com.veldarex.client.utils.ShowPopWinowUtil;
import com.veldarex.client.widgets.expandtextview.SeeMoreTextView;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import java.util.List;

/**
 * function:社区列表适配器
 */
public class CommunityListAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Keyword highlighted in nickname, content and topic; null or empty turns highlighting off.
     * The setter does not refresh rows, so only rows bound after the change pick it up.
     */
    public String searchKeyword;
    /**
     * Used only by the picture grid's detail callback; if it is null, picture taps do nothing
     * here.
     */
    public CommunityListPresenter presenter;
    /**
     * Optional; called on every like toggle in either direction, before the bean's like state
     * changes.
     */
    public OnCommunityLikeListener likeListener;

    public CommunityListAdapter(List<CommunityBean> data, CommunityListPresenter presenter){
        super(R.layout.item_community, data);
        this.presenter = presenter;
    }

    public void setSearchKeyword(String searchKeyword){
        this.searchKeyword = searchKeyword;
    }

    public void setLikeListener(OnCommunityLikeListener listener){
        this.likeListener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean item) {
        RoundedImageView headImg = helper.getView(R.id.iv_avatar);
        TextView nameText = helper.getView(R.id.tv_name);
        TextView timeText = helper.getView(R.id.tv_time);
        TextView followButton = helper.getView(R.id.bt_follow);
        SeeMoreTextView contentText = helper.getView(R.id.tv_content);
        TextView topicText = helper.getView(R.id.tv_topic);
        NestedRecyclerView picRecyclerView = helper.getView(R.id.rv_pic);   //  多图
        TextView commentText = helper.getView(R.id.tv_comment);
        TextView commentCountText = helper.getView(R.id.tv_comment_count);
        TextView zanCountText = helper.getView(R.id.tv_zan_count);
        RelativeLayout layoutMedia = helper.getView(R.id.rl_media);
        LinearLayout layoutQW = helper.getView(R.id.ll_qw);
        View layoutVideo = helper.getView(R.id.rl_video);
        SoicalGSYVideoPlayer videoPlayer = helper.getView(R.id.mVideoPlayer);
        TextView hotCountText = helper.getView(R.id.tv_hot);
        ImageView hotIcon = helper.getView(R.id.iv_hot);
        LikeButton zanButton = helper.getView(R.id.iv_zan);
        ImageView shareImg = helper.getView(R.id.iv_share);
        TextView toShareText = helper.getView(R.id.tv_share_count);
        ImageView vipIV = helper.getView(R.id.vip_iv);

        View bottomOperateLayout = helper.getView(R.id.ll_bottom);

        bottomOperateLayout.setVisibility(View.VISIBLE);

        if (item.getIsMembers() == 1) {
            vipIV.setVisibility(View.VISIBLE);
            nameText.setTextColor(Color.parseColor("#F5A228"));
        } else {
            vipIV.setVisibility(View.GONE);
            nameText.setTextColor(Color.parseColor("#000000"));
        }
        // Gives the expandable text the width it measures against, screen width minus 32dp, and
        // caps it at three lines.
        contentText.initWidth(DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 32.0f));
        contentText.setMaxLines(3);
        // Hides every media container first; the video or picture branch below turns on only what
        // it needs, so a recycled row never shows the previous post's media.
        layoutMedia.setVisibility(View.GONE);
        picRecyclerView.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.GONE);

        /**
         * 头像
         */
        ImageLoader.getInstance().loadImage(headImg, item.getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);

        /**
         * 昵称
         */
        if (!TextUtils.isEmpty(item.getNikeName())) {
            // Highlights only when the keyword is non-empty and occurs in the nickname; otherwise
            // the plain name is shown.
            if (!TextUtils.isEmpty(searchKeyword) && item.getNikeName().contains(searchKeyword)) { // 昵称中包含关键词高亮显示
                nameText.setText(StringUtils.getColorStr(item.getNikeName(), searchKeyword, Color.parseColor("#fc4e91")));
            } else {
                nameText.setText(item.getNikeName());
            }
        } else {
            nameText.setText("");
        }
        /**
         * 关注
         */
        if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(item.getUid())) { // 自己 不显示
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            if (item.isFollow()) {
                followButton.setBackgroundResource(R.drawable.bg_community_10);
                followButton.setText(R.string.follow_ing);
                followButton.setTextColor(Color.parseColor("#909092"));
            } else {
                followButton.setBackgroundResource(R.drawable.bg_community_follow);
                followButton.setTextColor(Color.parseColor("#fc458e"));
                followButton.setText(R.string.follow_bt);
            }
        }

        if (item.isQW()) {
            layoutQW.setVisibility(View.VISIBLE);
        } else {
            layoutQW.setVisibility(View.GONE);
        }

        /**
         * 时间
         */
        timeText.setText(TimeUtil.friendlyTime(item.getTime()));

        /**
         * 内容
         */
        if (!TextUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(View.VISIBLE);
            // The keyword is passed along so the content can highlight matches as well.
            contentText.setContent(item.getContent(), searchKeyword);
            // Tapping the expander opens the post's detail screen instead of expanding the text in
            // place.
            contentText.setOnExpandTextViewClick(new SeeMoreTextView.onExpandTextViewClick() {
                @Override
                public void onExpandClick(View v, String state) {
                    CommunityDynamicDetailActivity.startDynamicDetail(mContext, item.getId());
                }
            });
        } else {
            contentText.setText("");
            contentText.setVisibility(View.GONE);
        }
        /**
         * 话题标签
         */
        if (!TextUtils.isEmpty(item.gettTitle())) {
            topicText.setVisibility(View.VISIBLE);
            // The title is wrapped in '#' before matching, so a title of "travel" becomes
            // "#travel#" and the keyword is matched against the wrapped text.
            String topic = "#".concat(item.gettTitle().concat("#"));
            if (!TextUtils.isEmpty(searchKeyword) && topic.contains(searchKeyword)) {
                topicText.setText(StringUtils.getColorStr(topic, searchKeyword, Color.parseColor("#fc4e91")));
            } else {
                topicText.setText(topic);
            }
        } else {
            topicText.setText("");
            topicText.setVisibility(View.GONE);
        }

        // 评论数
        if (item.getCommentCount() <= 0) {
            // A count of zero or less shows a text label instead of a number.
            commentCountText.setText(R.string.community_comment_details_title);
        } else {
            commentCountText.setText(StringUtils.getSimpleCount(item.getCommentCount()));
        }
        // 视频类型
        if (item.getVideo() != null && !TextUtils.isEmpty(item.getVideo().getUrl())) {
            // Video takes precedence: the picture grid is used only when there is no video URL.
            layoutMedia.setVisibility(View.VISIBLE);
            layoutVideo.setVisibility(View.VISIBLE);

            // 播放量
            if (item.getVideo().getPlayNum() > 0) {
                // The play count and its icon appear only for counts above zero.
                hotCountText.setVisibility(View.VISIBLE);
                hotIcon.setVisibility(View.VISIBLE);
                hotCountText.setText(StringUtils.getSimpleCount(item.getVideo().getPlayNum()));
            } else {
                hotCountText.setVisibility(View.GONE);
                hotIcon.setVisibility(View.GONE);
            }
            // 播放配置
            NormalVideoInitHelper normalVideoHelper = new NormalVideoInitHelper();
            normalVideoHelper.initPlayer(videoPlayer, mContext, true, 4);
            // Height greater than or equal to width selects the vertical layout, so a square
            // 720x720 video is treated as vertical.
            if (item.getVideo().getHeight() >= item.getVideo().getWith()) { // 竖屏
                videoPlayer.initVericalLayout(mContext);
            } else {
                videoPlayer.initHorizontalLayout(mContext);
            }
            videoPlayer.setUp(item.getVideo().getUrl(), false, "");

            //增加封面
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setAdjustViewBounds(true);
            ImageLoader.getInstance().loadImage(imageView, item.getVideo().getUrl().concat("?vframe/jpg/offset/1"), R.drawable.transparant_0402, R.drawable.transparant_0402);
            videoPlayer.setThumbImageView(imageView);
        } else if (item.getListPic() != null && item.getListPic().size() > 0) { // 图片类型
            // This changes the post's own list. With four pictures, an empty PicBean is inserted
            // at index 2, giving 5 cells in the 3-column grid: pictures fill cells 0 and 1, then 3
            // and 4, two per row. On a rebind the list already holds 5 entries, so no second
            // placeholder is added.
            if (item.getListPic().size() == 4) {
                item.getListPic().add(2, new CommunityBean.PicBean());
            }
            DynamicPicAdapter picAdapter = new DynamicPicAdapter(item.getListPic());
            picAdapter.setDetailListener(new DynamicPicAdapter.OnGoDetailListener() {
                @Override
                public void onGoDetail(CommunityBean.PicBean picBean) {
                    if (presenter != null) {
                        // A picture tap asks the presenter to load the post detail for the
                        // picture's dynamicId.
                        presenter.getDynamicDetail(picBean.getDynamicId());
                    }
                }
            });
            picRecyclerView.setAdapter(picAdapter);
            // More than one entry uses 3 columns; a single picture uses 1 column at full width.
            picRecyclerView.setLayoutManager(new GridLayoutManager(mContext, item.getListPic().size() > 1 ? 3 : 1));
            layoutMedia.setVisibility(View.VISIBLE);
            picRecyclerView.setVisibility(View.VISIBLE);
        }
        /**
         * 最新评论
         */
        if (item.getCommentLast() != null && !TextUtils.isEmpty(item.getCommentLast().getContent())) {
            // The prefix is the userName, falling back to the userId; with neither, the bare
            // comment text is shown.
            String commentUserName = "";
            if(!TextUtils.isEmpty(item.getCommentLast().getUserName())){
                commentUserName = item.getCommentLast().getUserName();
            }else if(!TextUtils.isEmpty(item.getCommentLast().getUserId())){
                commentUserName = item.getCommentLast().getUserId();
            }
            if(!TextUtils.isEmpty(commentUserName)){
                commentUserName = commentUserName.concat(":");
                // Only the "name:" prefix is clickable and drawn in black. Tapping it opens the
                // commenter's homepage, but only when a userId exists.
                commentText.setText(StringUtils.getClickStr(commentUserName.concat(item.getCommentLast().getContent()), commentUserName,
                        Color.parseColor("#000000"), new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                if(!TextUtils.isEmpty(item.getCommentLast().getUserId())){
                                    PersonalHomepageActivity.startHomepage(mContext, item.getCommentLast().getUserId());
                                }
                            }
                        }));
            }else {
                commentText.setText(item.getCommentLast().getContent());
            }

            commentText.setVisibility(View.VISIBLE);
        } else {
            commentText.setVisibility(View.GONE);
        }


        /**
         * 点赞
         */
        if (item.getZanCount() <= 0) {
            zanCountText.setText(R.string.community_comment_details_zan);
        } else {
            zanCountText.setText(StringUtils.getSimpleCount(item.getZanCount()));
        }
        // Restores the button from the bean on each bind, before the listener is attached.
        zanButton.setLiked(item.isZan());
        zanButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                if (likeListener != null) {
                    // The listener sees the bean before isZan and the count are flipped. The
                    // position is read at tap time and may be RecyclerView.NO_POSITION if the row
                    // is no longer bound.
                    likeListener.onLike(item, helper.getAdapterPosition());
                }
                item.setIsZan(0);
                // Example: a count of 1 drops to 0 and falls back to the text label, the same rule
                // used on bind.
                item.setZanCount(item.getZanCount() - 1);
                if (item.getZanCount() <= 0) {
                    zanCountText.setText(R.string.community_comment_details_zan);
                } else {
                    zanCountText.setText(StringUtils.getSimpleCount(item.getZanCount()));
                }
            }

            @Override
            public void liked(LikeButton likeButton) {
                if (likeListener != null) {
                    likeListener.onLike(item, helper.getAdapterPosition());
                }
                item.setIsZan(1);
                item.setZanCount(item.getZanCount() + 1);
                // After a like the count is shown as a number, formatted by getSimpleCount.
                zanCountText.setText(StringUtils.getSimpleCount(item.getZanCount()));
            }
        });
        //点击
        helper.addOnClickListener(R.id.bt_follow);
        // Along with bt_follow above, these child ids are reported to the item-child click
        // listener that the owning screen registers on this adapter.
        helper.addOnClickListener(R.id.tv_zan_count);
        helper.addOnClickListener(R.id.bt_more);
        helper.addOnClickListener(R.id.tv_topic);

        // Each view handled by onClick carries the bean as its tag. Tags are rewritten on every
        // bind, so recycled rows always point to the current post.
        headImg.setTag(item);
        shareImg.setTag(item);
        toShareText.setTag(item);
        topicText.setTag(item);
        layoutVideo.setTag(item);
        headImg.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        toShareText.setOnClickListener(this);
        topicText.setOnClickListener(this);
        layoutVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Reads the bean stored in convert; a view without a tag is ignored.
        CommunityBean data = (CommunityBean) view.getTag();
        if (data == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
                if (!TextUtils.isEmpty(data.getUid())) {
                    PersonalHomepageActivity.startHomepage(mContext, data.getUid());
                }
                break;
            case R.id.iv_share:
            case R.id.tv_share_count: {
                // 分享
                String nikeName = "";
                if (!TextUtils.isEmpty(data.getNikeName())) {
                    nikeName = data.getNikeName();
                } else if (!TextUtils.isEmpty(data.getUid())) {
                    nikeName = data.getUid();
                }
                // Default share image, used when the post has neither pictures nor a video URL.
                String shareImg = "http://res.cdn.example/jp/1652942068451/1652942068451.png";
                // The first picture wins; otherwise the video's cover frame is used.
                if (data.getListPic() != null && data.getListPic().size() > 0) {
                    shareImg = data.getListPic().get(0).getImageUrl();
                } else if (data.getVideo() != null && !TextUtils.isEmpty(data.getVideo().getUrl())) {
                    shareImg = data.getVideo().getUrl().concat("?vframe/jpg/offset/1");
                }
                // The link is DYNAMIC_SHARE_URL plus the post id. The cast requires the adapter's
                // context to be an MvpBaseActivity, or it throws ClassCastException.
                ShowPopWinowUtil.showShareLink((MvpBaseActivity) mContext, Constants.DYNAMIC_SHARE_URL + data.getId(),
                        mContext.getString(R.string.community_topic_detail_share, nikeName),
                        TextUtils.isEmpty(data.getContent()) ? "" : data.getContent(),
                        shareImg);
            }
            break;
            case R.id.tv_topic:
                // Opens the topic by the post's tid.
                TopicDetailActivity.start(mContext, data.getTid());
                break;
            case R.id.rl_video: // 点击视频的item, 进入详情
                // Passes the whole bean to the video detail screen.
                ShotVideoDetailActivity.start(mContext, data);
                break;
            default:
                break;
        }
    }

    /**
     * 点赞操作监听器
     */
    public interface OnCommunityLikeListener {

        /**
         * Called once per toggle, before the bean is updated, so data still holds the previous
         * isZan and count.
         */
        void onLike(CommunityBean data, int position);
    }
}
