/*
 * Binds question-and-answer pairs into rows. Questions are indented with six spaces and answers
 * with eight. Where the search keyword occurs in either text, it is highlighted in pink. Empty
 * texts are set to "" so recycled rows are cleared.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.community.QAndABaseBean;

import java.util.List;

public class QAndAItemAdapter extends BaseQuickAdapter<QAndABaseBean, BaseViewHolder> {

    /**
     * Null or empty disables highlighting; setKeyword stores it and rebinds every row.
     */
    public String keyword;

    public QAndAItemAdapter(List<QAndABaseBean> data) {
        super(R.layout.item_qa,data);
    }

    public void setKeyword(String s){
        keyword=s;
        notifyDataSetChanged();

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QAndABaseBean item) {
        TextView tvQ = (TextView) holder.getView(R.id.tv_questions);
        TextView tvA = (TextView) holder.getView(R.id.tv_answers);


        //处理搜索关键字
        if (!TextUtils.isEmpty(item.getQuestions())) {
            // The case-sensitive contains check runs on the raw text, while the highlight is
            // applied to the indented string.
            if (!TextUtils.isEmpty(keyword)&&item.getQuestions().contains(keyword)) {
                tvQ.setText(StringUtils.getColorStr("      "+item.getQuestions(), keyword, Color.parseColor("#fc4e91")));
            } else {
                tvQ.setText("      "+item.getQuestions());
            }
        }else {
            tvQ.setText("");
        }
        if (!TextUtils.isEmpty(item.getAnswers())) {
            if (!TextUtils.isEmpty(keyword)&&item.getAnswers().contains(keyword)) {
                tvA.setText(StringUtils.getColorStr("        "+item.getAnswers(), keyword, Color.parseColor("#fc4e91")));
            } else {
                tvA.setText("        "+item.getAnswers());
            }
        }else {
            tvA.setText("");
        }
    }

}
