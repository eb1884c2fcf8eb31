/*
 * Binds free-course cards in a BaseQuickAdapter list using item_free_class. For each item it loads
 * the cover with 13dp rounded corners and sizes the cover height from the screen width. It also
 * registers iv_cover as a child-click target, so taps reach the host's item-child-click listener.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

public class FreeClassAdapter extends BaseQuickAdapter<ClassListInfoBean.DataBean.CurriculumViewsBean, BaseViewHolder> {

    public FreeClassAdapter(List<ClassListInfoBean.DataBean.CurriculumViewsBean> data) {
        super(R.layout.item_free_class, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClassListInfoBean.DataBean.CurriculumViewsBean item) {
        ImageLoader.getInstance().loadRoundImage((ImageView) helper.getView(R.id.iv_cover), item.getImgUrl(), DensityUtil.dip2px(mContext, 13));
        // card height keeps a 21:26 ratio of a third of the screen width
        helper.getView(R.id.iv_cover).getLayoutParams().height = ((DensityUtil.getScreenWidth(mContext) / 3) - DensityUtil.dip2px(mContext, 15)) * 26 / 21;
        helper.addOnClickListener(R.id.iv_cover);
    }
}
