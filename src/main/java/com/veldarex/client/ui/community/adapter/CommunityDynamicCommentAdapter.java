/*
 * Renders top-level CommunityCommentBean rows, each with a nested list of replies. convert fills
 * avatar, name, member badge, content, time and like state, and installs a CommentLikeListener.
 * That listener reports each toggle to the optional OnCommunityLikeListener before changing the
 * bean's isZan and zanCount in place. When the bean has replies, convert builds a
 * CommunityDynamicCommentSubAdapter for the nested NestedRecyclerView, choosing the reply layout
 * from this adapter's own row layout id. Reply taps, avatar, more-button and expand-button taps
 * all surface through this adapter's item child click listener.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityCommentBean;
import com.veldarex.client.widgets.like.LikeButton;
import com.veldarex.client.widgets.like.OnLikeListener;

import java.util.List;

public class CommunityDynamicCommentAdapter extends BaseQuickAdapter<CommunityCommentBean, BaseViewHolder> {
        /**
         * Optional. When unset, like toggles change only the bean and the count label.
         */
        public OnCommunityLikeListener likeListener;

        /**
         * Holds the bean, count label and holder captured at bind time. A new one is created on
         * every convert, so the listener tracks the bean currently shown in the row.
         */
        class CommentLikeListener implements OnLikeListener {
                final CommunityCommentBean item;
                final TextView tvZanCount;
                final BaseViewHolder viewHolder;

                CommentLikeListener(CommunityCommentBean communityCommentBean, TextView textView, BaseViewHolder baseViewHolder) {
                        this.item = communityCommentBean;
                        this.tvZanCount = textView;
                        this.viewHolder = baseViewHolder;
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                        // The host is called before the bean is changed, so it sees the pre-tap
                        // isZan and zanCount. The position can be NO_POSITION (-1) while the row
                        // is detached.
                        if (CommunityDynamicCommentAdapter.this.likeListener != null) {
                                CommunityDynamicCommentAdapter.this.likeListener.onLikeChanged(this.item, this.viewHolder.getAdapterPosition());
                        }
                        this.item.setIsZan(0);
                        CommunityCommentBean communityCommentBean = this.item;
                        // The count is not clamped. A result of zero or below shows the like label
                        // instead of a number, and unliking at 0 stores -1.
                        communityCommentBean.setZanCount(communityCommentBean.getZanCount() - 1);
                        if (this.item.getZanCount() <= 0) {
                                this.tvZanCount.setText(R.string.community_comment_details_zan);
                        } else {
                                this.tvZanCount.setText(StringUtils.getSimpleCount(this.item.getZanCount()));
                        }
                }

                @Override
                public void liked(LikeButton likeButton) {
                        if (CommunityDynamicCommentAdapter.this.likeListener != null) {
                                CommunityDynamicCommentAdapter.this.likeListener.onLikeChanged(this.item, this.viewHolder.getAdapterPosition());
                        }
                        this.item.setIsZan(1);
                        CommunityCommentBean communityCommentBean = this.item;
                        communityCommentBean.setZanCount(communityCommentBean.getZanCount() + 1);
                        // The count is shown as a number even if the increment does not lift it
                        // above zero.
                        this.tvZanCount.setText(StringUtils.getSimpleCount(this.item.getZanCount()));
                }
        }

        public interface OnCommunityLikeListener {
                void onLikeChanged(CommunityCommentBean commentBean, int position);
        }

        public CommunityDynamicCommentAdapter(List<CommunityCommentBean> list, @LayoutRes int layout) {
                super(layout, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, CommunityCommentBean communityCommentBean) {
                RoundedImageView rIv_header = (RoundedImageView) viewHolder.getView(R.id.iv_avatar);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
                TextView tvTime = (TextView) viewHolder.getView(R.id.tv_time);
                TextView btUp = (TextView) viewHolder.getView(R.id.bt_up);
                LikeButton likeButton = (LikeButton) viewHolder.getView(R.id.bt_zan);
                TextView tvZanCount = (TextView) viewHolder.getView(R.id.tv_zan_count);
                NestedRecyclerView rv = (NestedRecyclerView) viewHolder.getView(R.id.rv_comment);
                LinearLayout llComment = (LinearLayout) viewHolder.getView(R.id.ll_comment_sub);
                ImageView vipIv = (ImageView) viewHolder.getView(R.id.vip_iv);
                ImageLoader.getInstance().loadImage(rIv_header, communityCommentBean.getUserIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
                if (!TextUtils.isEmpty(communityCommentBean.getUserName())) {
                        tvName.setText(communityCommentBean.getUserName());
                } else {
                        tvName.setText("");
                }
                if (communityCommentBean.getIsMembers() == 1) {
                        vipIv.setVisibility(View.VISIBLE);
                        tvName.setTextColor(Color.parseColor("#F5A228"));
                } else {
                        vipIv.setVisibility(View.GONE);
                        tvName.setTextColor(Color.parseColor("#000000"));
                }
                if (!TextUtils.isEmpty(communityCommentBean.getContent())) {
                        tvContent.setText(communityCommentBean.getContent());
                } else {
                        tvContent.setText("");
                }
                // friendlyTime turns the bean's time into the relative form shown to the user.
                tvTime.setText(TimeUtil.friendlyTime(communityCommentBean.getTime()));
                if (communityCommentBean.getZanCount() <= 0) {
                        tvZanCount.setText(R.string.community_comment_details_zan);
                } else {
                        tvZanCount.setText(StringUtils.getSimpleCount(communityCommentBean.getZanCount()));
                }
                // The like state comes from the bean before the listener is attached.
                likeButton.setLiked(communityCommentBean.isZan());
                likeButton.setOnLikeListener(new CommentLikeListener(communityCommentBean, tvZanCount, viewHolder));
                // The nested section shows only for a non-null, non-empty reply list; otherwise
                // the whole block is hidden.
                if (communityCommentBean.getCommentSubList() != null && communityCommentBean.getCommentSubList().size() > 0) {
                        llComment.setVisibility(View.VISIBLE);
                        // The expand button appears only when totalCount exceeds 3. For example, a
                        // total of 5 shows the button with 5 formatted into the string as a boxed
                        // Long, while 3 or fewer hides it.
                        if (communityCommentBean.getTotalCount() > 3) {
                                btUp.setVisibility(View.VISIBLE);
                                btUp.setText(mContext.getString(R.string.community_dynamic_details_bt_4, Long.valueOf(communityCommentBean.getTotalCount())));
                        } else {
                                btUp.setVisibility(View.GONE);
                        }
                        // A new layout manager and sub-adapter are set on every bind, so a
                        // recycled row shows only the current bean's replies.
                        rv.setLayoutManager(new LinearLayoutManager(mContext));
                        int layout = R.layout.item_community_dynamic_comment_sub;
                        // mLayoutResId is this adapter's row layout from the constructor. The
                        // dialog row layout selects the dialog reply layout, and any other row
                        // layout uses the default.
                        if (mLayoutResId == R.layout.item_community_comment_dialog) {
                                layout = R.layout.item_community_dynamic_comment_sub_dialog;
                        }
                        CommunityDynamicCommentSubAdapter subAdapter = new CommunityDynamicCommentSubAdapter(communityCommentBean.getCommentSubList(), layout);
                        // a tap on a reply is forwarded as a click on the whole comment row
                        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int position) {
                                        if (CommunityDynamicCommentAdapter.this.getOnItemChildClickListener() != null) {
                                                // The sub-adapter's own position is ignored. The
                                                // reported position is this row's adapter position
                                                // minus the header count, which is its index in the
                                                // data list. The view passed is the nested
                                                // RecyclerView rather than one of the registered
                                                // child ids.
                                                CommunityDynamicCommentAdapter.this.getOnItemChildClickListener().onItemChildClick(CommunityDynamicCommentAdapter.this, rv, viewHolder.getAdapterPosition() - CommunityDynamicCommentAdapter.this.getHeaderLayoutCount());
                                        }
                                }
                        });
                        rv.setAdapter(subAdapter);
                } else {
                        llComment.setVisibility(View.GONE);
                }
                // bt_up is registered even while hidden. These taps share the same child click
                // listener as the reply forwarding above.
                viewHolder.addOnClickListener(R.id.iv_avatar);
                viewHolder.addOnClickListener(R.id.bt_more);
                viewHolder.addOnClickListener(R.id.bt_up);
        }

        public void setLikeListener(OnCommunityLikeListener likeListener) {
                this.likeListener = likeListener;
        }
}
