/*
 * Stand-in for com.dreamliner.rvhelper.adapter.BaseAdapter (dreamliner rvhelper), written for this
 * project from its callers: a BaseDataAdapter whose subclass makes and fills the rows itself
 * (onCreateViewHolder, onBindViewHolder) and hands getItemClickListener() to its holders. It gives
 * the subclass the context of its RecyclerView (getContext) and a layout inflater (inflate).
 *
 * Header views (addHeaderView) sit before the items. The subclass sees only item positions, so the
 * headers live in a HeaderAdapter that this adapter puts on its RecyclerView in its own place: the
 * HeaderAdapter shows the headers and passes everything else on to this adapter, shifted by the
 * number of headers.
 */
package com.dreamliner.rvhelper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends BaseDataAdapter<T, VH> {

    private ItemClickListener mItemClickListener;
    private Context mContext;
    private RecyclerView mRecyclerView;
    private final List<View> mHeaderViews = new ArrayList<>();
    private HeaderAdapter mHeaderAdapter;

    public BaseAdapter() {
    }

    public BaseAdapter(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    /** The listener the holders made from now on get. */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /** The context of the RecyclerView the adapter is on. */
    public Context getContext() {
        return mContext;
    }

    /** Inflates a row layout for parent, without attaching it. */
    public View inflate(int layoutId, ViewGroup parent) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        if (!mHeaderViews.isEmpty()) {
            final RecyclerView target = recyclerView;
            target.post(new Runnable() {
                @Override
                public void run() {
                    installHeaderAdapter(target);
                }
            });
        }
    }

    public void addHeaderView(View header) {
        ViewParent parent = header.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(header);
        }
        mHeaderViews.add(header);
        if (mHeaderAdapter == null) {
            mHeaderAdapter = new HeaderAdapter(this);
        }
        if (mRecyclerView != null && mRecyclerView.getAdapter() == this) {
            installHeaderAdapter(mRecyclerView);
        } else {
            mHeaderAdapter.notifyItemInserted(mHeaderViews.size() - 1);
        }
    }

    private void installHeaderAdapter(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() == this) {
            if (mHeaderAdapter == null) {
                mHeaderAdapter = new HeaderAdapter(this);
            }
            recyclerView.setAdapter(mHeaderAdapter);
        }
    }

    /** Shows a BaseAdapter's header views before its rows. */
    public static final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int HEADER_TYPE = 0x7f0b0000;

        private final BaseAdapter<?, ?> inner;

        HeaderAdapter(BaseAdapter<?, ?> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + getHeaderCount() + i, toPosition + getHeaderCount() + i);
                    }
                }
            });
        }

        public int getHeaderCount() {
            return inner.mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            return getHeaderCount() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderCount()) {
                return HEADER_TYPE + position;
            }
            return inner.getItemViewType(position - getHeaderCount());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int index = viewType - HEADER_TYPE;
            if (index >= 0 && index < getHeaderCount()) {
                FrameLayout holderView = new FrameLayout(parent.getContext());
                holderView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(holderView) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int headers = getHeaderCount();
            if (position < headers) {
                FrameLayout holderView = (FrameLayout) holder.itemView;
                View header = inner.mHeaderViews.get(position);
                if (header.getParent() != holderView) {
                    ViewParent parent = header.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(header);
                    }
                    holderView.removeAllViews();
                    holderView.addView(header);
                }
                return;
            }
            ((RecyclerView.Adapter) inner).onBindViewHolder(holder, position - headers);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.mRecyclerView = recyclerView;
            inner.mContext = recyclerView.getContext();
        }
    }
}
