/*
 * Binds each failed-dub detail entry into a grid cell: a rounded cover image, title, formatted
 * duration, participant count, and two rows of tag views built on the fly. The cell's content area
 * is registered as a clickable child, so taps reach the hosting screen's item-child listener.
 * Cells are recycled, so both tag rows are emptied before refilling, and each row shows at most
 * three entries.
 */
package com.veldarex.client.ui.dub.dubfailarmy.partslist;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.discussionavatarview.DensityUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.dub.DubFailarmyDetailListBean.DataBean;

import java.util.Collections;
import java.util.List;

/**
 * Description:失败军团详情列表Adapter
 */
public class DubFailarmyDetailListAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * Uses the given list as the adapter's backing data; the fragment passes an empty list and
     * fills it later.
     */
    public DubFailarmyDetailListAdapter(List<DataBean> data) {
        super(R.layout.item_dub_failarmy_detail_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DataBean item) {
        final Context context = helper.itemView.getContext();

        helper.addOnClickListener(R.id.ll_content);
        //封面处理
        String url = item.getCoverImageUrl();
        // When the cover URL is null or empty, the video URL with a fixed query suffix is used as
        // the image source instead.
        if (TextUtils.isEmpty(url)) {
            url = item.getVideoUrl() + "?vframe/jpg/offset/1";
        }

        //加载封面
        ImageLoader.getInstance().loadRoundImage(helper.getView(R.id.iv_cover), url, DensityUtil.dip2px(context, 3),
                R.drawable.default_hejinei, R.drawable.default_hejinei);

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_time, FormatUtils.videoTimeFormat((int) item.getVideoTime()));

        helper.setText(R.id.tv_num, FormatUtils.numFormatToWan(item.getUserWorkCount()) + "人");

        final LinearLayout container1 = helper.getView(R.id.tab_container_1);
        // Recycled cells still hold the previous item's tabs, so the row is cleared first; without
        // this, tabs would pile up across binds.
        container1.removeAllViews();
        List<DataBean.VideoRolesBean> roles = item.getVideoRoles();
        // A null role list is treated as empty, so the label row below is still bound.
        if (roles == null) {
            roles = Collections.emptyList();
        }
        for (int i = 0; i < roles.size(); i++) {
            DataBean.VideoRolesBean role = roles.get(i);
            // Indices 0 to 2 are kept, so five roles yield three tabs.
            if (i > 2) {
                break;      // 只显示3个
            }
            final TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_dub_failarmy_role_tab, null, false);
            textView.setText(role.getRoleName());
            // Sex 1 gets the blue style; any other value, including 0, gets the pink style.
            if (role.getSex() == 1) {
                textView.setBackgroundResource(R.drawable.shape_bg_dub_failarmy_role);
                textView.setTextColor(Color.parseColor("#3377ff"));
            } else {
                textView.setBackgroundResource(R.drawable.shape_bg_dub_failarmy_role_nv);
                textView.setTextColor(Color.parseColor("#ff5991"));
            }
            container1.addView(textView);
            // Layout params exist only after addView, because inflating with a null parent leaves
            // them unset; the first tab gets no left gap and later ones get 10dp.
            if (i != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.leftMargin = DensityUtil.dip2px(context, 10);
                textView.setLayoutParams(params);
            }
        }

        final LinearLayout container2 = helper.getView(R.id.tab_container_2);
        container2.removeAllViews();
        List<DataBean.VideoLabelsBean> labels = item.getVideoLabels();
        if (labels == null) {
            // The label row was already cleared above, so a null label list leaves it empty rather
            // than showing the previous item's labels.
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            DataBean.VideoLabelsBean label = labels.get(i);
            if (i > 2) {
                break;      // 只显示3个
            }
            final TextView textView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.item_dub_failarmy_labels_tab, null, false);
            textView.setText(label.getName());
            container2.addView(textView);
            if (i != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                params.leftMargin = DensityUtil.dip2px(context, 17);
                textView.setLayoutParams(params);
            }
        }
    }
}
