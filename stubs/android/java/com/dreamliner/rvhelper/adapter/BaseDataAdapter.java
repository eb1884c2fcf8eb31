/*
 * Stand-in for com.dreamliner.rvhelper.adapter.BaseDataAdapter (dreamliner rvhelper), written for
 * this project from its callers: a RecyclerView adapter over a list of items, with the list
 * operations the project calls (addAll, setData, clear, getItem, getDataList).
 */
package com.dreamliner.rvhelper.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseDataAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<T> mDataList = new ArrayList<>();

    public List<T> getDataList() {
        return mDataList;
    }

    /** The item at a position of the data list, or null when there is none. */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    /** Appends the items. */
    public void addAll(Collection<? extends T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mDataList.size();
        mDataList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Inserts the item at a position of the data list. */
    public void add(T item, int position) {
        mDataList.add(position, item);
        notifyItemInserted(position);
    }

    /** Replaces the items. */
    public void setData(List<T> items) {
        mDataList.clear();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
