/*
 * Fills each system-notification row from a SysNotifyBean.DataBean with a friendly-formatted
 * creation time, the title as the content and a tip view that is shown only when the item asks for
 * it.
 */
package com.veldarex.client.ui.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.my.SysNotifyBean;

import java.util.List;

/**
 * 消息--系统通知列表
 */
public class SysNotifyAdapter extends BaseQuickAdapter<SysNotifyBean.DataBean, BaseViewHolder> {

    public SysNotifyAdapter(List<SysNotifyBean.DataBean> data) {
        super(R.layout.item_sys_notify, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SysNotifyBean.DataBean item) {
        TextView tvTime = baseViewHolder.getView(R.id.tv_time);
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        TextView tv_tip = baseViewHolder.getView(R.id.tv_tip);
        tvTime.setText(TimeUtil.friendlyTime(item.getCreateTime()));
        // Each check writes a value in both branches because rows are recycled; without the else,
        // a row would keep the previous item's title or tip visibility.
        if (!TextUtils.isEmpty(item.getTitle())) {
            tvContent.setText(item.getTitle());
        } else {
            tvContent.setText("");
        }
        if (item.isShowTip()) {
            tv_tip.setVisibility(View.VISIBLE);
        } else {
            tv_tip.setVisibility(View.GONE);
        }
    }
}
