/*
 * Binds one community post to a full-screen short-video page and sends the page's taps and
 * seek-bar drags to an adapter-supplied listener. The constructor looks up the views once.
 * bindData(CommunityBean, Context) stores the post, attaches the click and like handlers, then
 * fills the views from that stored post. Like toggles change the post's like flag and count in
 * place and redraw the count, while every other tap only reports the post to the listener.
 * Handlers and text read the bean field at event time, so rebinding a recycled holder re-points
 * them at the new post.
 */
package com.veldarex.client.ui.community.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.rv.BaseViewHolder;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own click and seek-bar listener, so one instance handles every control on the page
 * and routes events by view id.
 */
public class ShotVideoDetailViewHolder extends BaseViewHolder<CommunityBean> implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public static final String TAG = ShotVideoDetailViewHolder.class.getSimpleName();

    /**
     * The post shown now; null until the first bind, and every handler returns early while it is
     * null.
     */
    public CommunityBean bean;
    public ImageView shareButton;
    public LikeButton likeButton;
    public TextView zanCountView;
    public ImageView followButton;
    public ImageView commentButton;
    public TextView commentCountView;
    public TextView nameView;
    public TextView descView;
    public TextView titleView;
    public SoicalGSYVideoPlayer videoPlayer;
    public RoundedImageView portraitView;
    public LinearLayout bottomLayout;
    public RelativeLayout rightLayout;
    public LinearLayout progressTxLayout;
    public TextView playNumView;
    public SeekBar seekBar;
    public TextView currentView;
    public TextView totalView;
    /**
     * May be null; each call through it is guarded, so a holder without a listener still updates
     * its like state and count locally.
     */
    public ShotVideoDetailAdapter.OnShotVideoAdapterListener listener;
    public int position;
    public ImageView vipIcon;

    /**
     * Only finds views and stores the listener; handlers are attached later, on each bind.
     */
    public ShotVideoDetailViewHolder(@NotNull View itemView, ShotVideoDetailAdapter.OnShotVideoAdapterListener listener) {
        super(itemView);
        videoPlayer =  itemView.findViewById(R.id.video_player);
        portraitView = itemView.findViewById(R.id.iv_portrait);
        likeButton = itemView.findViewById(R.id.iv_zan);
        zanCountView = itemView.findViewById(R.id.tv_zan);
        shareButton = itemView.findViewById(R.id.bt_share);
        nameView = itemView.findViewById(R.id.tv_name);
        descView = itemView.findViewById(R.id.tv_desc);
        seekBar = itemView.findViewById(R.id.bottom_seek_progress_2);
        bottomLayout = itemView.findViewById(R.id.ll_bottom);
        rightLayout = itemView.findViewById(R.id.ll_right);
        progressTxLayout = itemView.findViewById(R.id.ll_progress_tx);
        currentView = itemView.findViewById(R.id.current_2);
        totalView = itemView.findViewById(R.id.total_2);
        followButton = itemView.findViewById(R.id.bt_follow);
        playNumView = itemView.findViewById(R.id.tv_play_num);
        titleView = itemView.findViewById(R.id.v_bottom);
        commentCountView = itemView.findViewById(R.id.tv_comment);
        commentButton = itemView.findViewById(R.id.iv_comment);
        ImageView coverView = itemView.findViewById(R.id.iv_cover);
        vipIcon = (itemView.findViewById(R.id.vip_iv));
        this.listener = listener;
    }


    /**
     * Runs on every bind; each setter replaces the previous handler, so rebinding does not stack
     * duplicates.
     */
    public final void bindListeners() {
        shareButton.setOnClickListener(this);
        // The callbacks notify the listener before changing the bean, so the listener sees the
        // post's like flag and count as they were before the tap.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void unLiked(LikeButton likeButton) {
                if (bean == null) {
                    return;
                }
                if (listener != null) {
                    listener.onLikeClick(bean);
                }
                bean.setIsZan(0);
                bean.setZanCount(bean.getZanCount() - 1);
                // Example: a count of 1 drops to 0 on unlike, so the label resource replaces the
                // number; a count of 5 drops to 4 and shows the short form.
                if (bean.getZanCount() <= 0) {
                    zanCountView.setText(R.string.community_comment_details_zan);
                } else {
                    zanCountView.setText(StringUtils.getSimpleCount(bean.getZanCount()));
                }
            }

            @Override
            public void liked(LikeButton likeButton) {
                if (bean == null) {
                    return;
                }
                if (listener != null) {
                    listener.onLikeClick(bean);
                }
                bean.setIsZan(1);
                // Liking only raises the count, so this branch always shows the formatted number
                // rather than the label.
                bean.setZanCount(bean.getZanCount() + 1);
                zanCountView.setText(StringUtils.getSimpleCount(bean.getZanCount()));
            }
        });
        commentButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        portraitView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        descView.setOnClickListener(this);
    }

    /**
     * Static accessors let outside code reach a holder's post, listener and like-count view
     * through the holder instance.
     */
    public static CommunityBean getBean(ShotVideoDetailViewHolder shotVideoDetailViewHolder) {
        return shotVideoDetailViewHolder.bean;
    }

    public static ShotVideoDetailAdapter.OnShotVideoAdapterListener getListener(ShotVideoDetailViewHolder shotVideoDetailViewHolder) {
        return shotVideoDetailViewHolder.listener;
    }

    public static TextView getZanCountText(ShotVideoDetailViewHolder shotVideoDetailViewHolder) {
        return shotVideoDetailViewHolder.zanCountView;
    }

    @Override
    public void onClick(View v) {
        if (bean == null) {
            return;
        }
        // Portrait and name share the user action, the view with id v_bottom reports a topic tap,
        // and ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.bt_follow:
                if (listener != null) {
                    listener.onFollowClick(bean);
                }
                break;
            case R.id.bt_share:
                if (listener != null) {
                    listener.onShareClick(bean);
                }
                break;
            case R.id.iv_comment:
                if (listener != null) {
                    listener.onCommentClick(bean);
                }
                break;
            case R.id.iv_portrait:
            case R.id.tv_name:
                if (listener != null) {
                    listener.onUserClick(bean);
                }
                break;
            case R.id.v_bottom:
                if (listener != null) {
                    listener.onTopicClick(bean);
                }
                break;
            case R.id.tv_desc:
                if (listener != null) {
                    listener.onDescClick(bean);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    public SeekBar getSeekBar() {
        return seekBar;
    }

    public LikeButton getLikeButton() {
        return likeButton;
    }

    @Nullable
    public LinearLayout getBottomLayout() {
        return bottomLayout;
    }

    @Nullable
    public LinearLayout getProgressTxLayout() {
        return progressTxLayout;
    }

    @Nullable
    public RelativeLayout getRightLayout() {
        return rightLayout;
    }

    @Nullable
    public TextView getCurrentView() {
        return currentView;
    }

    @Nullable
    public TextView getTotalView() {
        return totalView;
    }

    public TextView getZanCountView() {
        return zanCountView;
    }

    @NotNull
    public SoicalGSYVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * The three seek-bar callbacks pass straight through to the listener, so seeking itself is
     * handled outside this holder.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (listener != null) listener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) listener.onStopTrackingTouch(seekBar);
    }

    /**
     * The bean is stored before listeners and views are bound because both steps read the field,
     * not the argument.
     */
    @Override
    public void bindData(CommunityBean bean, Context context) {
        super.bindData(bean, context);
        // Tagging the item view with the holder lets code that only has the view get back to this
        // holder.
        itemView.setTag(this);
        this.bean = bean;
        bindListeners();
        bindData(context);
    }

    /**
     * Can be called again on its own to refresh the views after the stored post has changed.
     */
    public final void bindData(Context context) {
        // With no bean, nothing below runs, the seek bar listener included.
        if (bean == null) {
            return;
        }
        // Each text view gets an explicit value, an empty string included, so a recycled page
        // never keeps the previous post's text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            descView.setText(bean.getContent());
        }else {
            descView.setText("");
        }

        if (!TextUtils.isEmpty(bean.getNikeName())) {
            nameView.setText("@" + bean.getNikeName());
        }else {
            nameView.setText("");
        }
        // A member flag of exactly 1 shows the member icon and the highlight name color; any other
        // value hides the icon and restores the plain color.
        if (bean.getIsMembers() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
            nameView.setTextColor(Color.parseColor("#F5A228"));
        }else {
            vipIcon.setVisibility(View.GONE);
            nameView.setTextColor(Color.parseColor("#000000"));
        }

        // Like state and count are set straight from the bean, overriding any local toggling left
        // from an earlier post.
        likeButton.setLiked(bean.isZan());
        if (bean.getZanCount() <= 0) {
            zanCountView.setText(R.string.community_comment_details_zan);
        } else {
            zanCountView.setText(StringUtils.getSimpleCount(bean.getZanCount()));
        }
        // The seek-bar listener is attached only here, after the null check, so a holder bound to
        // a null post never receives seek events.
        seekBar.setOnSeekBarChangeListener(this);
        ImageLoader.getInstance().loadImage(portraitView, bean.getIcon());

        // The follow button is hidden on the current user's own posts
        if (!TextUtils.isEmpty(Constants.User.userId) && Constants.User.userId.equals(bean.getUid())) {
            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            // The followed state picks between the two icons; tapping only reports the post, so
            // the icon changes on the next bind.
            if (bean.isFollow()) {
                followButton.setImageResource(R.drawable.icon1);
            } else {
                followButton.setImageResource(R.drawable.icon2);
            }
        }

        // The play count is inserted into a string resource after being shortened by the same
        // formatter used for the like and comment counts.
        if (bean.getVideo() != null) {
            playNumView.setText(BaseApplication.getContext().getString(R.string.community_dynamic_video_tip,
                    StringUtils.getSimpleCount(bean.getVideo().getPlayNum())));
        } else {
            playNumView.setText("");
        }
        if (!TextUtils.isEmpty(bean.gettTitle())) {
            titleView.setText("#" + bean.gettTitle());
        } else {
            titleView.setText("");
        }
        // A count of zero or below shows the comments label instead of a number, like the like
        // count does.
        if (bean.getCommentCount() <= 0) {
            commentCountView.setText(R.string.community_comment_details_title);
        } else {
            commentCountView.setText(StringUtils.getSimpleCount(bean.getCommentCount()));
        }
        // A video object without a URL takes the else branch and gets an empty thumbnail.
        if (bean.getVideo() != null && !TextUtils.isEmpty(bean.getVideo().getUrl())) {
            ImageView imageView = new ImageView(context);

            // Portrait or square video fills the frame by cropping, for example width 1080, height
            // 1920; landscape, for example width 1920, height 1080, fits inside with its bounds
            // adjusted.
            if (bean.getVideo().getHeight() >= bean.getVideo().getWith()) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LogUtil.d(TAG, bean.getNikeName() + "CENTER_CROP");
            } else {
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setAdjustViewBounds(true);
                LogUtil.d(TAG, bean.getNikeName() + "FIT_CENTER");
            }

            // Uses a frame of the video itself as the cover thumbnail
            ImageLoader.getInstance().loadImage(imageView, bean.getVideo().getUrl() + "?vframe/jpg/offset/1",
                    R.drawable.transparant_0402, R.drawable.transparant_0402);
            // A new ImageView is built on each bind, so the player never reuses the previous
            // post's thumbnail view.
            videoPlayer.setThumbImageView(imageView);
        } else {
            // Without a video URL the thumbnail is emptied, so the previous post's frame does
            // not stay.
            videoPlayer.setThumbImageView(new ImageView(context));
        }
    }
}
