/*
 * Renders one reply in a comment's nested reply list as a single text line: the author name and a
 * colon, then the reply content, with the name part colored pink.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommentReplyBean;

import java.util.List;

public class CommunityDynamicCommentSubAdapter extends BaseQuickAdapter<CommentReplyBean, BaseViewHolder> {
        public CommunityDynamicCommentSubAdapter(List<CommentReplyBean> list, @LayoutRes int layout) {
                super(layout, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, CommentReplyBean commentBean) {
                TextView tvContent = (TextView) viewHolder.getView(R.id.tv_content);
                // Cases: a name plus content gives "name:content" with "name:" colored; content
                // alone is shown plain; neither gives empty text. For example, name "X" and
                // content "ok" give "X:ok". A name with no content shows just "X:", colored.
                String nickName = "";
                if (!TextUtils.isEmpty(commentBean.getUserName())) {
                        nickName = commentBean.getUserName() + ":";
                }
                String user = nickName;
                if (!TextUtils.isEmpty(commentBean.getContent())) {
                        user = user + commentBean.getContent();
                }
                if (!TextUtils.isEmpty(user) && !TextUtils.isEmpty(nickName)) {
                        tvContent.setText(StringUtils.getColorStr(user, nickName, Color.parseColor("#ff4c91")));
                } else if (!TextUtils.isEmpty(user)) {
                        tvContent.setText(user);
                } else {
                        tvContent.setText("");
                }
        }
}
