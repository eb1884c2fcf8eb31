/*
 * Shows the detail rows of one supervise section, each with its name and an icon chosen by its
 * type code.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.module_experience.module.ClassListInfoBean;
import com.ytejapanese.client.module_experience.R;

import java.util.List;

public class SuperviseTabListAdapter extends BaseQuickAdapter<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean.SuperviseDetailsBean, BaseViewHolder> {


    public SuperviseTabListAdapter(List<ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean.SuperviseDetailsBean> data) {
        super(R.layout.item_supervise_tab_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ClassListInfoBean.DataBean.CurriculumViewsBean.SuperviseViewBean.TitleDomainListBean.SuperviseDetailsBean item) {
        helper.setText(R.id.tv_item_title, item.getName());
        // Type 1 takes the lubo icon and type 2 the zhibo icon; any other value, such as 0 or 3,
        // falls through to the zuoye icon. Every branch sets an icon, so a recycled row never
        // keeps the previous row's icon.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.iv_item_type, R.drawable.icon_lubo_0515);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.iv_item_type, R.drawable.icon_zhibo_0515);
        }else {
            helper.setImageResource(R.id.iv_item_type, R.drawable.icon_zuoye_0515);
        }
    }

}
