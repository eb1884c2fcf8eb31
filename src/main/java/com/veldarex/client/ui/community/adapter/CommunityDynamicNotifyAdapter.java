/*
 * Shows each dynamic notification as one line of text, built by formatting its title into a string
 * resource chosen by type and status, with the title portion highlighted in pink.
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
import com.veldarex.client.module.community.CommunityDynamicNotifyBean;

import java.util.List;

public class CommunityDynamicNotifyAdapter extends BaseQuickAdapter<CommunityDynamicNotifyBean.DataBean, BaseViewHolder> {
        public CommunityDynamicNotifyAdapter(List<CommunityDynamicNotifyBean.DataBean> list) {
                super(R.layout.item_dynamic_notify, list);
        }

        @Override
        public void convert(@NonNull BaseViewHolder viewHolder, CommunityDynamicNotifyBean.DataBean item) {
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                // An empty title clears the label and skips formatting, which keeps a recycled row
                // from showing old text.
                if (TextUtils.isEmpty(item.getTitle())) {
                        tvName.setText("");
                        return;
                }
                String title;
                String text;
                // Type 1 uses the bare title, with tip_4 when status is 1 and tip_5 otherwise.
                // Every other type wraps the title in hash marks and uses tip_3; for example,
                // "abc" becomes "#abc#".
                if (item.getType() == 1) {
                        title = item.getTitle();
                        text = item.getStatus() == 1 ? mContext.getString(R.string.sys_notify_title_tip_4, title) : mContext.getString(R.string.sys_notify_title_tip_5, title);
                } else {
                        title = "#" + item.getTitle() + "#";
                        text = mContext.getString(R.string.sys_notify_title_tip_3, title);
                }
                // The same title string inserted into the text is the part passed for coloring, so
                // for types other than 1 the hash marks are colored too.
                tvName.setText(StringUtils.getColorStr(text, title, Color.parseColor("#FC7EB5")));
        }
}
