/*
 * Lists the questionnaire's chat lines from item_question_reply, one layout for both kinds: each
 * row shows only one of its two text views.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.module.ReplyBean;

import java.util.List;

/**
 * The questionnaire's chat: questions on the left, the user's answers on the right.
 */
public class QuestionAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {

    public QuestionAdapter(List<ReplyBean> data) {
        super(R.layout.item_question_reply, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReplyBean item) {
        // The flag says whether to show the view. A question shows mAsk and hides mReply; an
        // answer does the reverse.
        helper.setGone(R.id.mAsk, item.isQuestion());
        helper.setGone(R.id.mReply, !item.isQuestion());
        // The text goes only to the view left showing.
        helper.setText(item.isQuestion() ? R.id.mAsk : R.id.mReply, item.getContent());
    }
}
