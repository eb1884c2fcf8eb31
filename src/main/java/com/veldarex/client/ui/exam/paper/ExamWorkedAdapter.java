/*
 * Renders one row per completed exam with a rounded cover, a title and the completion time, and
 * forwards taps on the look control as an item-child click.
 */
package com.veldarex.client.ui.exam.paper;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.exam.ExamWorkedList;

import java.util.List;

public class ExamWorkedAdapter extends BaseQuickAdapter<ExamWorkedList.DataBean, BaseViewHolder> {

    public ExamWorkedAdapter(List<ExamWorkedList.DataBean> data) {
        super(R.layout.item_exam_worked_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExamWorkedList.DataBean item) {
        ImageView cover = helper.getView(R.id.mCover);
        ImageLoader.getInstance().loadRoundImage(cover, item.getImageUrl(), DensityUtil.dip2px(mContext, 5.0f));
        // The title is the exam name alone when getFexamName is null or empty; otherwise both
        // names are joined by a hyphen, e.g. "A" and "B" give "A-B".
        helper.setText(R.id.mTitle, TextUtils.isEmpty(item.getFexamName())
                ? item.getExamName()
                : String.format("%s-%s", item.getFexamName(), item.getExamName()));
        // The long time value is formatted as year/month/day followed by a 24-hour hour:minute.
        helper.setText(R.id.mTime, TimeUtil.longToString(item.getExamDate(), "yyyy/MM/dd HH:mm"));
        // mLook taps reach the fragment's OnItemChildClickListener, which opens the result screen.
        helper.addOnClickListener(new int[]{R.id.mLook});
    }
}
