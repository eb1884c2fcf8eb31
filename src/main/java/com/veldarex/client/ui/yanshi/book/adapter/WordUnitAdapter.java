package com.veldarex.client.ui.yanshi.book.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.widgets.recycleritemanim.ExpandableViewHoldersUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.yanshi.book.BookPathBean;
import com.veldarex.client.ui.dialogue.dialoguelist.DialogueListActivity;
import com.veldarex.client.ui.yanshi.book.YanShiBookDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's units. A tap on a unit opens or closes its sections (one unit open at a time); a tap on
 * a section opens its dialogues. The pending expand id names the unit to open when the data comes.
 */
public class WordUnitAdapter extends RecyclerView.Adapter<WordUnitAdapter.ViewHolder> {
    public final YanShiBookDetailActivity activity;
    public List<BookPathBean> data = new ArrayList<>();
    public int pendingExpandId = -1;

    public WordUnitAdapter(YanShiBookDetailActivity activity) {
        this.activity = activity;
    }

    public List<BookPathBean> getData() {
        return data;
    }

    public void setData(List<BookPathBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        expandPending();
        notifyDataSetChanged();
    }

    public void setPendingExpandId(int pendingExpandId) {
        this.pendingExpandId = pendingExpandId;
        expandPending();
        notifyDataSetChanged();
    }

    public final void expandPending() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == pendingExpandId) {
                ExpandableViewHoldersUtil.getInstance().setExpanded(i, true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_unit, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BookPathBean unit = data.get(position);
        holder.tvUnitTitle.setText(unit.getTitle());
        holder.tvUnitTitle.setOnClickListener(v -> {
            ExpandableViewHoldersUtil util = ExpandableViewHoldersUtil.getInstance();
            util.setExpanded(position, !util.isExpanded(position));
            notifyDataSetChanged();
        });
        holder.llSections.removeAllViews();
        boolean expanded = ExpandableViewHoldersUtil.getInstance().isExpanded(position);
        holder.llSections.setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expanded && unit.getSections() != null) {
            for (BookPathBean.BookSections section : unit.getSections()) {
                TextView row = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_word_unit_section, holder.llSections, false);
                row.setText(section.getTitle());
                row.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt(DialogueListActivity.SECTION_ID_EXTRA, section.getId());
                    activity.openActivityWithBundle(DialogueListActivity.class, bundle);
                });
                holder.llSections.addView(row);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvUnitTitle;
        public final LinearLayout llSections;

        public ViewHolder(View itemView) {
            super(itemView);
            tvUnitTitle = itemView.findViewById(R.id.tv_unit_title);
            llSections = itemView.findViewById(R.id.ll_sections);
        }
    }
}
