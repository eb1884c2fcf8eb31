/*
 * Shows the key of each saved community search record, blank when the key is empty. The delete
 * button is registered as a child click, so the owning screen decides what removing a record does.
 */
package com.veldarex.client.ui.community.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.db.bean.CommunitySearchRecord;
import com.veldarex.client.R;

import java.util.List;

/**
 * function:社区搜索历史适配器
 */
public class CommunitySearchHistoryAdapter extends BaseQuickAdapter<CommunitySearchRecord, BaseViewHolder> {

    public CommunitySearchHistoryAdapter(List<CommunitySearchRecord> data) {
        super(R.layout.item_search_history, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommunitySearchRecord item) {
        TextView nameText = holder.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.key)) {
            nameText.setText(item.key);
        } else {
            nameText.setText("");
        }
        holder.addOnClickListener(new int[]{R.id.bt_delete});
    }
}
