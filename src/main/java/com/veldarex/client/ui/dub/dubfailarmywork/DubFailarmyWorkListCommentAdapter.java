/*
 * Binds one comment per row: the author's nickname and avatar, the content, an optional quoted
 * parent comment, and a like icon and count. Taps on the like and reply areas are reported as
 * item-child clicks.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubCommentBean;

import java.util.List;

public class DubFailarmyWorkListCommentAdapter extends BaseQuickAdapter<DubCommentBean.DataBean, BaseViewHolder> {
    public DubFailarmyWorkListCommentAdapter(List<DubCommentBean.DataBean> data) {
        super(R.layout.item_dub_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubCommentBean.DataBean item) {
        TextView tvCommentTitle = helper.getView(R.id.tv_comment_title);
        TextView tvCommentContent = helper.getView(R.id.tv_comment_content);
        tvCommentTitle.setText(item.getUser().getNickName());
        tvCommentContent.setText(item.getContent());
        ImageView imageView = helper.getView(R.id.iv_comment_head);
        ImageLoader.getInstance().loadImage(imageView, item.getUser().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
        TextView tvParentComment = helper.getView(R.id.tv_parent_comment);
        DubCommentBean.DataBean.ParentCommentBean parentCommentBean = item.getParentComment();
        // The quote shows only when both the parent comment and its user exist, formatted as
        // "@nickname：content"; otherwise the view is removed from layout.
        if (parentCommentBean != null&&parentCommentBean.getUser()!=null) {
            tvParentComment.setVisibility(View.VISIBLE);
            tvParentComment.setText("@" + parentCommentBean.getUser().getNickName() + "：" + parentCommentBean.getContent());
        } else {
            tvParentComment.setVisibility(View.GONE);
        }
        ImageView ivLike = helper.getView(R.id.iv_like);
        // The count shows "点赞" only when the comment is not liked and its count is 0 or less, so a
        // liked comment with count 0 shows "0".
        ivLike.setImageResource(item.isIsLike() ? R.drawable.like_red_191013 : R.drawable.like_grey191013);
        ((TextView) helper.getView(R.id.tv_like_num)).setText(!item.isIsLike() && item.getLikeNum() <= 0 ? "点赞" : String.valueOf(item.getLikeNum()));
        // Taps on ll_like and ll_revert reach the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_like, R.id.ll_revert);
    }
}
