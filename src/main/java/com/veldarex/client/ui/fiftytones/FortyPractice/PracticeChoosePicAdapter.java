/*
 * Shows the picture options of a listening question, each with its image, option text and
 * translation, and keeps a single chosen position. selectPosition changes the choice until results
 * are shown. setShowResult then redraws every row, so correct pictures get a right cover and a
 * tick and a wrongly chosen picture gets an error cover.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PracticeChoosePicAdapter extends BaseQuickAdapter<FiftyWordPracticeBean.DataBean.ListenImgBean, BaseViewHolder> {

    /**
     * 选中position
     */
    public int selectedPosition = -1;

    /**
     * 是否显示结果
     */
    public boolean showResult;

    public PracticeChoosePicAdapter(List<FiftyWordPracticeBean.DataBean.ListenImgBean> data) {
        super(R.layout.item_fifty_practice_choose_pic, data);
    }

    public boolean getShowResult() {
        return showResult;
    }

    /**
     * 设置是否显示结果，会去刷新界面
     */
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        notifyDataSetChanged();
    }

    /**
     * 设置选中的值
     *
     * @param position 选中的那一项
     */
    public void selectPosition(int position) {
        // After results are shown the choice is frozen.
        if (showResult) {
            return;
        }
        // Both the new row and the previous row are refreshed; when nothing was chosen before
        // (-1), only the new row is.
        int beforePosition = selectedPosition;
        selectedPosition = position;
        // 修改当前选中
        notifyItemChanged(position);
        // 修改之前的选中
        if (beforePosition != -1) {
            notifyItemChanged(beforePosition);
        }
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder holder, FiftyWordPracticeBean.DataBean.ListenImgBean item) {
        // The 12 dp corner radius is converted to pixels for the current screen density before the
        // image loads.
        ImageLoader.getInstance().loadRoundImage(((ImageView) holder.getView(R.id.mPic)), item.getImgUrls(), DensityUtil.dip2px(mContext, 12.0F));

        holder.setText(R.id.mJapan, item.getOption());
        holder.setText(R.id.mChinese, item.getChineWorld());

        // With results shown, every correct picture is covered and ticked whether or not it was
        // chosen, while a wrong picture is covered only when it is the chosen one.
        if (showResult) {  // 显示答案
            //答案
            if (item.isIsCorrect()) {
                holder.getView(R.id.mCover).setBackgroundResource(R.drawable.bg_choose_pic_right);
                holder.getView(R.id.mCover).setVisibility(View.VISIBLE);
                holder.getView(R.id.mRight).setVisibility(View.VISIBLE);
            } else { // 错误
                if (selectedPosition == holder.getAdapterPosition()) {
                    holder.getView(R.id.mCover).setBackgroundResource(R.drawable.bg_choose_pic_error);
                    holder.getView(R.id.mCover).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mRight).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.mCover).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.mRight).setVisibility(View.INVISIBLE);
                }
            }
            //不显示答案
        } else {
            // Before results, no cover or tick is drawn on any row, so the chosen picture carries
            // no mark at this stage.
            holder.getView(R.id.mCover).setVisibility(View.INVISIBLE);
            holder.getView(R.id.mRight).setVisibility(View.INVISIBLE);
        }

        holder.addOnClickListener(R.id.item_all);
    }
}
