/*
 * Fills each item_dub_comment row from one comment: the commenter's nickname as the title, the
 * comment text, and the commenter's icon loaded into the head image.
 */
package com.veldarex.client.ui.dub.dubpreview.dubcomments;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubCommentBean;

import java.util.List;

/**
 * 评论adapter
 * **/
public class DubCommentsAdapter extends BaseQuickAdapter<DubCommentBean.DataBean,BaseViewHolder> {
    public DubCommentsAdapter(List<DubCommentBean.DataBean> data) {
        super(R.layout.item_dub_comment, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubCommentBean.DataBean item) {
        TextView tv_comment_title=helper.getView(R.id.tv_comment_title);
        TextView tv_comment_content=helper.getView(R.id.tv_comment_content);
        // Each item must carry a non-null user, since both the nickname and the icon are read from
        // it.
        tv_comment_title.setText(item.getUser().getNickName());
        tv_comment_content.setText(item.getContent());
        // default_headimg is passed for both drawable arguments of loadImage.
        ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_comment_head),item.getUser().getIcon(),R.drawable.default_headimg,R.drawable.default_headimg);
    }
}
