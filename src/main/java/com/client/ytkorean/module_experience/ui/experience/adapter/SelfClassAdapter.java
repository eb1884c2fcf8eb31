/*
 * Binds self-study course cards: a title, the first intro line after a dot prefix, a height based
 * on screen width, and a background. The height uses the same formula as FreeClassAdapter's
 * covers, so the two lists' cards match. A non-empty color string from the item tints the card.
 * Without one, the first three positions get fixed drawables. rl_self is registered for child
 * clicks.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

public class SelfClassAdapter extends BaseQuickAdapter<ClassListInfoBean.DataBean.CurriculumViewsBean, BaseViewHolder> {

    public SelfClassAdapter(List<ClassListInfoBean.DataBean.CurriculumViewsBean> data) {
        super(R.layout.item_self_class, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClassListInfoBean.DataBean.CurriculumViewsBean item) {
        helper.setText(R.id.tv_self_title, item.getTitle());
        helper.setText(R.id.tv_self_content, "· " + item.getIntroOne());
        // On a 1080px-wide, 3x screen this gives (360 − 45) × 26 / 21 = 390px. The result is set
        // on the layout params during bind.
        helper.getView(R.id.rl_self).getLayoutParams().height = ((DensityUtil.getScreenWidth(mContext) / 3) - DensityUtil.dip2px(mContext, 15)) * 26 / 21;

        if (!TextUtils.isEmpty(item.getColor())) {
            // The cast requires rl_self's background to be a GradientDrawable. mutate() gives this
            // view its own drawable state, so setting the color doesn't change other views that
            // use the same background resource. Color.parseColor throws IllegalArgumentException
            // for a string it can't parse, such as one missing its leading '#'.
            GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.rl_self).getBackground().mutate();
            drawable.setColor(Color.parseColor(item.getColor()));
        } else {
            // fall back to a default background for the first three items
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.rl_self, R.drawable.bg_class_top_self1);
            } else if (helper.getAdapterPosition() == 1) {
                helper.setBackgroundRes(R.id.rl_self, R.drawable.bg_class_top_self2);
            } else if (helper.getAdapterPosition() == 2) {
                helper.setBackgroundRes(R.id.rl_self, R.drawable.bg_class_top_self3);
            }
        }
        helper.addOnClickListener(R.id.rl_self);
    }
}
