/*
 * Fills item_dub_role rows from a list of role entries, showing each role name in a text color
 * chosen from its sex value and the MajiaUtils.isMajiabao check. Taps on each row's item_rack_name
 * view are passed on through the adapter's click handling.
 */
package com.veldarex.client.ui.dub.dubpreview;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.MajiaUtils;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

/**
 * 角色名称
 **/
public class DubPreviewRackDialogAdapter extends BaseQuickAdapter<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles,BaseViewHolder> {

    public DubPreviewRackDialogAdapter(@Nullable List<PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles> data) {
        super(R.layout.item_dub_role, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularVideoBean.DataBean.VideoUserWorksBean.VideoRoles item) {
        TextView tv_dub_role_select = helper.getView(R.id.tv_dub_role_select);
        tv_dub_role_select.setText(item.getRoleName());
        // Example: sex 1 gets #5074ff when isMajiabao is true and #5c92ff otherwise. Sex 0 gets
        // #ff5991 in both cases. Any other value sets no text color here.
        int sex=item.getSex();
        // The alternate skin sets the row and divider backgrounds for every row.
        if (MajiaUtils.isMajiabao()){
            helper.getView(R.id.item_rack_name).setBackgroundColor(Color.parseColor("#414346"));
            helper.getView(R.id.v_line).setBackgroundColor(Color.parseColor("#3A3A3A"));
        }
        if (1==sex){
            if (MajiaUtils.isMajiabao()){
                tv_dub_role_select.setTextColor(Color.parseColor("#5074ff"));
            }else {
                tv_dub_role_select.setTextColor(Color.parseColor("#5c92ff"));
            }
        }
        if (sex==0){
            tv_dub_role_select.setTextColor(Color.parseColor("#ff5991"));
        }
        // Taps on item_rack_name are delivered to the adapter's item child click listener.
        helper.addOnClickListener(R.id.item_rack_name);
    }
}
