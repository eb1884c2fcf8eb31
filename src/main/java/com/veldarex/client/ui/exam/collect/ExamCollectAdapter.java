/*
 * Binds each row of question-type data to the item_exam_collect_list layout. convert picks a fixed
 * title by questionType, prints the count, and registers the row's item_all view so that
 * ExamCollectActivity's child-click listener receives its taps.
 */
package com.veldarex.client.ui.exam.collect;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.CollectListBean;

import java.util.List;

public class ExamCollectAdapter extends BaseQuickAdapter<CollectListBean.DataBean, BaseViewHolder> {

    public ExamCollectAdapter(List<CollectListBean.DataBean> data) {
        super(R.layout.item_exam_collect_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectListBean.DataBean item) {
        int questionType = item.getQuestionType();
        switch (questionType) {
            case 0:
                helper.setText(R.id.mTitle,"听力能力");
                break;
            case 1:
                helper.setText(R.id.mTitle,"阅读能力");
                break;
            // Types 0, 1 and 99 have titles. Any other type gets an empty title.
            case 99:
                helper.setText(R.id.mTitle,"主观题");
                break;
            default:
                helper.setText(R.id.mTitle,"");
                break;
        }
        // The count is printed with a suffix; for example, num 12 yields "12道".
        helper.setText(R.id.mNum, String.format("%d道",item.getNum()));

        // Without this registration, the activity's setOnItemChildClickListener would never fire
        // for the row.
        helper.addOnClickListener(R.id.item_all);
    }
}
