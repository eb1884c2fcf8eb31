/*
 * Binds each AllToolBean to an item_all_tool row with a title, a subtitle, a logo resource and a
 * horizontal inner list of tag strings. When the bean has tags, convert builds an
 * AllToolSubAdapter over that list. It attaches that adapter to the row's inner RecyclerView
 * through a horizontal CustomLinearLayoutManager. With no tags, the inner list is hidden.
 */
package com.veldarex.client.ui.my.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.veldarex.client.R;
import com.veldarex.client.module.my.AllToolBean;

import java.util.List;

/**
 * 全部工具列表适配器
 */
public class AllToolAdapter extends BaseQuickAdapter<AllToolBean, BaseViewHolder> {

    public AllToolAdapter(List<AllToolBean> data) {
        super(R.layout.item_all_tool, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AllToolBean item) {
        // A null or empty title is written as an empty string rather than skipped, so a recycled
        // row never keeps the previous item's text; the subtitle below follows the same rule.
        if (!TextUtils.isEmpty(item.getTx())) {
            baseViewHolder.setText(R.id.tv_tx, item.getTx());
        } else {
            baseViewHolder.setText(R.id.tv_tx, "");
        }
        if (!TextUtils.isEmpty(item.getSubTx())) {
            baseViewHolder.setText(R.id.tv_sub_tx, item.getSubTx());
        } else {
            baseViewHolder.setText(R.id.tv_sub_tx, "");
        }
        ImageView iv_logo = baseViewHolder.getView(R.id.iv_logo);
        iv_logo.setImageResource(item.getLogoRes());
        RecyclerView rv_all_tool = baseViewHolder.getView(R.id.rv_all_tool);
        // A null tag list and an empty one are treated alike: both hide the inner RecyclerView.
        // Visibility is set in both branches because the row view is reused.
        if (item.getTagList() != null && item.getTagList().size() > 0) {
            rv_all_tool.setVisibility(View.VISIBLE);
            AllToolSubAdapter allToolAdapter = new AllToolSubAdapter(item.getTagList());
            CustomLinearLayoutManager toolsRecommendLayoutManager = new CustomLinearLayoutManager(mContext);
            toolsRecommendLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            toolsRecommendLayoutManager.setReverseLayout(false);
            // Returning false leaves every touch unconsumed, so the inner RecyclerView still
            // handles scrolling and clicks in its usual way.
            rv_all_tool.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            rv_all_tool.setLayoutManager(toolsRecommendLayoutManager);
            rv_all_tool.setAdapter(allToolAdapter);
        } else {
            rv_all_tool.setVisibility(View.GONE);
        }
    }
}
