/*
 * Renders each exam as a card showing its name, how many users have taken it, and a start button.
 * The button's background depends on currentLevel, and its label depends on whether
 * SharedPreferenceUtil holds saved data for that exam id. The button is registered as a
 * child-click view so the host's listener receives taps.
 */
package com.veldarex.client.ui.exam;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamListBean;

import java.util.List;

public class ExamListAdapter extends BaseQuickAdapter<ExamListBean.DataBean, BaseViewHolder> {
    /**
     * 用于判断等级
     */
    public int currentLevel = 1;
    public ExamListAdapter(List<ExamListBean.DataBean> data) {
        super(R.layout.item_exam_list,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExamListBean.DataBean item) {
        helper.setText(R.id.mTitle,item.getExamName());
        // The user count is formatted with %d, so a count of 12 becomes "12做过".
        helper.setText(R.id.mChecked,String.format("%d做过",item.getExamUserNum()));
        if (currentLevel == 1){
            helper.setBackgroundRes(R.id.mStart,R.drawable.bg_practice_n1_start);
        }else if (currentLevel == 2){
            helper.setBackgroundRes(R.id.mStart,R.drawable.bg_practice_n2_start);
        }else {
            helper.setBackgroundRes(R.id.mStart,R.drawable.bg_practice_n3_start);
        }
        // TextUtils.isEmpty treats both null and an empty string as "no saved data", which selects
        // the 开始练习 label. Anything else selects 继续练习.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getUserExamData(item.getId()))){
            helper.setText(R.id.mStart,"开始练习");
        }else {
            helper.setText(R.id.mStart,"继续练习");
        }
        // Without this registration, taps on mStart would never reach
        // ExamIndexFragment.onItemChildClick.
        helper.addOnClickListener(R.id.mStart);

    }
}
