/*
 * Renders each CommentReplyBean in a comment's reply list as a row with avatar, name, member
 * badge, relative time, like control and reply text. convert fills the row from the bean and
 * attaches a fresh CommentLikeListener. On each like toggle, that listener first reports through
 * the optional OnCommunityLikeListener, then changes the bean's isZan flag and zanCount in place
 * and rewrites the count label. Avatar and more-button taps surface as item child clicks for the
 * host.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import java.util.List;

public class CommunityCommentDetailAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {
        /**
         * Optional. When null, like toggles still update the bean and the label, but nothing
         * outside the adapter is told.
         */
        public OnCommunityLikeListener likeListener;

        /**
         * Captures one row's bean, count label and holder at bind time. Each convert installs a
         * new instance bound to the bean currently shown in that row.
         */
        class CommentLikeListener implements OnLikeListener {
                final CommentReplyBean item;
                final TextView tvZanCount;
                final BaseViewHolder viewHolder;

                CommentLikeListener(CommentReplyBean commentReplyBean, TextView textView, BaseViewHolder baseViewHolder) {
                        this.item = commentReplyBean;
                        this.tvZanCount = textView;
                        this.viewHolder = baseViewHolder;
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                        // The host is notified before the bean changes, so onLikeChanged still
                        // sees the pre-tap isZan and zanCount. getAdapterPosition can be
                        // RecyclerView.NO_POSITION (-1) while the row is detached.
                        if (CommunityCommentDetailAdapter.this.likeListener != null) {
                                CommunityCommentDetailAdapter.this.likeListener.onLikeChanged(this.item, this.viewHolder.getAdapterPosition());
                        }
                        this.item.setIsZan(0);
                        CommentReplyBean commentReplyBean = this.item;
                        // The count is not clamped. For example, 1 drops to 0 and the label falls
                        // back to the plain like string, while a count already at 0 becomes -1 and
                        // also shows that string.
                        commentReplyBean.setZanCount(commentReplyBean.getZanCount() - 1);
                        if (this.item.getZanCount() <= 0) {
                                this.tvZanCount.setText(R.string.community_comment_details_zan);
                        } else {
                                this.tvZanCount.setText(StringUtils.getSimpleCount(this.item.getZanCount()));
                        }
                }

                @Override
                public void liked(LikeButton likeButton) {
                        if (CommunityCommentDetailAdapter.this.likeListener != null) {
                                CommunityCommentDetailAdapter.this.likeListener.onLikeChanged(this.item, this.viewHolder.getAdapterPosition());
                        }
                        this.item.setIsZan(1);
                        CommentReplyBean commentReplyBean = this.item;
                        commentReplyBean.setZanCount(commentReplyBean.getZanCount() + 1);
                        // Unlike unLiked, this path always shows the numeric form, even if the
                        // increment leaves the count at zero or below.
                        this.tvZanCount.setText(StringUtils.getSimpleCount(this.item.getZanCount()));
                }
        }

        public interface OnCommunityLikeListener {
                void onLikeChanged(CommentReplyBean commentReply, int position);
        }

        public CommunityCommentDetailAdapter(List<CommentReplyBean> list, @LayoutRes int layout) {
                super(layout, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, CommentReplyBean commentReplyBean) {
                RoundedImageView rIv_header = (RoundedImageView) viewHolder.getView(R.id.iv_avatar);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
                TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
                LikeButton likeButton = (LikeButton) viewHolder.getView(R.id.bt_zan);
                TextView tvZanCount = (TextView) viewHolder.getView(R.id.tv_zan_count);
                ImageView vipIv = (ImageView) viewHolder.getView(R.id.vip_iv);
                // The default head image is passed for both fallback slots, so a missing or failed
                // avatar looks the same.
                ImageLoader.getInstance().loadImage(rIv_header, commentReplyBean.getUserIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                if (!TextUtils.isEmpty(commentReplyBean.getUserName())) {
                        tvName.setText(commentReplyBean.getUserName());
                } else {
                        tvName.setText("");
                }
                // Only an isMembers value of exactly 1 shows the badge and gold name. Every other
                // value resets the badge to hidden and the name to black, so a recycled row does
                // not keep member styling.
                if (commentReplyBean.getIsMembers() == 1) {
                        vipIv.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#F5A228"));
                } else {
                        vipIv.setVisibility(View.GONE);
                        tvName.setTextColor(Color.parseColor("#000000"));
                }
                tvTime.setText(TimeUtil.friendlyTime(commentReplyBean.getTime()));
                // A count of zero or below shows the like label string instead of a number.
                if (commentReplyBean.getZanCount() <= 0) {
                        tvZanCount.setText(R.string.community_comment_details_zan);
                } else {
                        tvZanCount.setText(StringUtils.getSimpleCount(commentReplyBean.getZanCount()));
                }
                likeButton.setLiked(commentReplyBean.isZan());
                likeButton.setOnLikeListener(new CommentLikeListener(commentReplyBean, tvZanCount, viewHolder));
                // Text is composed only when content is present. The reply target name prefers
                // replyNickName and falls back to replyUid. For example, replyContent "hi", nick
                // "X" and content "ok" give "hi//X:ok", with "X:" passed to getColorStr in pink.
                // With no target name, the content is shown alone and replyContent is ignored.
                String reply = "";
                String name = "";
                if (!TextUtils.isEmpty(commentReplyBean.getContent())) {
                        if (!TextUtils.isEmpty(commentReplyBean.getReplyNickName())) {
                                name = commentReplyBean.getReplyNickName();
                        } else if (!TextUtils.isEmpty(commentReplyBean.getReplyUid())) {
                                name = commentReplyBean.getReplyUid();
                        }
                        if (!TextUtils.isEmpty(name)) {
                                String name2 = name + ":";
                                if (!TextUtils.isEmpty(commentReplyBean.getReplyContent())) {
                                        reply = commentReplyBean.getReplyContent();
                                }
                                String color = "//" + (name2 + commentReplyBean.getContent());
                                String contentStr = reply + color;
                                tvContent.setText(StringUtils.getColorStr(contentStr, name2, Color.parseColor("#ff4c91")));
                        } else {
                                tvContent.setText(commentReplyBean.getContent());
                        }
                } else {
                        tvContent.setText("");
                }
                // Registered on each bind, so avatar and more-button taps reach the adapter's item
                // child click listener.
                viewHolder.addOnClickListener(R.id.iv_avatar);
                viewHolder.addOnClickListener(R.id.bt_more);
        }

        public void setLikeListener(OnCommunityLikeListener likeListener) {
                this.likeListener = likeListener;
        }
}
