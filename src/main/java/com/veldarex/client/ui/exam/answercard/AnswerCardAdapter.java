/*
 * Renders the answer card with two row kinds: type 0 shows a category title and type 1 a numbered
 * question cell whose colors report its state. By default, a cell is highlighted when the user has
 * entered any answer. With showResult set, each cell is marked right or wrong by comparing the
 * correct answer with the user's answer. Only question cells register a click on item_all, and the
 * host listens for that click.
 */
package com.veldarex.client.ui.exam.answercard;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.AnswerCardQuestionBean;
import com.veldarex.client.module.exam.AnswerCardTitleBean;

import java.util.List;

public class AnswerCardAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * False unless setShowResult is called, which gives the coloring for answers still in
     * progress.
     */
    public boolean showResult;

    public AnswerCardAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type ids must match what the beans return from getItemType; the host's span lookup
        // also treats type 1 as a single grid cell.
        addItemType(0, R.layout.item_answer_card_title);
        addItemType(1, R.layout.item_answer_card_qusetion);
    }

    public void setShowResult(boolean showResult){
        this.showResult = showResult;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                AnswerCardTitleBean bean = (AnswerCardTitleBean) item;
                helper.setText(R.id.mTitle, bean.getTitle());
                break;
            case 1:
                AnswerCardQuestionBean questionBean = (AnswerCardQuestionBean) item;
                //填充数据
                helper.setText(R.id.mIndex, "" + questionBean.getIndex());

                if (showResult){//结果页的答题卡
                    // An exact, case-sensitive match of the whole answer string; any difference,
                    // including spacing, counts as wrong.
                    if (questionBean.getAnswer().equals(questionBean.getUserAnswer())){//回答正确

                        helper.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        helper.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_right_ovl);

                    }else {
                        //回答错误
                        helper.setTextColor(R.id.mIndex, Color.parseColor("#ffffff"));
                        helper.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_error_ovl);
                    }
                }else {

                    // The "&&" separators and surrounding spaces are stripped before the emptiness
                    // check, so "&&&&" or " " counts as unanswered while "A&&" counts as answered.
                    if (!TextUtils.isEmpty(questionBean.getUserAnswer().replaceAll("&&", "").trim())) {
                        //用户选择了答案
                        helper.setTextColor(R.id.mIndex, Color.parseColor("#fefefe"));
                        helper.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_select_ovl);
                    } else {
                        //用户没有选择答案
                        helper.setTextColor(R.id.mIndex, Color.parseColor("#646569"));
                        helper.setBackgroundRes(R.id.mIndex, R.drawable.bg_question_normal_ovl);
                    }
                }

                helper.addOnClickListener(R.id.item_all);
                break;

        }
    }
}
