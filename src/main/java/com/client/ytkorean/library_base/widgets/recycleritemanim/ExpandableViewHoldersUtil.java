package com.client.ytkorean.library_base.widgets.recycleritemanim;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Expands and folds list rows (each row's expand view shows or hides), keeping at most one row
 * open when keep-one is on. One shared instance; screens reset it when they open. Lists that
 * keep their own rows ask by position (isExpanded, setExpanded(position, expanded)).
 */
public class ExpandableViewHoldersUtil {

    public static ExpandableViewHoldersUtil instance;
    /** Position of the open row, -1 when none. */
    public int opened = -1;
    public boolean expanded;
    public boolean expandEnabled = true;
    public boolean keepOneExpanded = true;
    public KeepOneHolder<?> keepOneHolder;
    public final List<Integer> expandedList = new ArrayList<>();

    public static ExpandableViewHoldersUtil getInstance() {
        if (instance == null) {
            instance = new ExpandableViewHoldersUtil();
        }
        return instance;
    }

    public void init() {
        keepOneHolder = new KeepOneHolder<>();
        expandedList.clear();
    }

    public void setKeepOneExpanded(boolean keepOneExpanded) {
        this.keepOneExpanded = keepOneExpanded;
    }

    public void resetExpandedList() {
        expandedList.clear();
    }

    public boolean isExpanded(int position) {
        return expandedList.contains(position);
    }

    public void setExpanded(int position, boolean expanded) {
        if (expanded) {
            if (keepOneExpanded) {
                expandedList.clear();
            }
            if (!expandedList.contains(position)) {
                expandedList.add(position);
            }
        } else {
            expandedList.remove(Integer.valueOf(position));
        }
    }

    public void reset() {
        opened = -1;
    }

    public void clear() {
        opened = -1;
        keepOneHolder = null;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setExpandEnabled(boolean expandEnabled) {
        this.expandEnabled = expandEnabled;
    }

    @SuppressWarnings("unchecked")
    public <VH extends RecyclerView.ViewHolder & Expandable> KeepOneHolder<VH> getKeepOneHolder() {
        if (keepOneHolder == null) {
            init();
        }
        return (KeepOneHolder<VH>) keepOneHolder;
    }

    public void rotateArrow(ImageView arrow, float from, float to) {
        ObjectAnimator.ofFloat(arrow, "rotation", from, to).setDuration(0).start();
    }

    public interface Expandable {
        View getExpandView();

        void onExpandStateChanged(boolean isExpanded);
    }

    public class KeepOneHolder<VH extends RecyclerView.ViewHolder & Expandable> {

        /** Shows a row bound at a position open or folded, as the open position says. */
        public void bind(VH holder, int pos) {
            boolean open = pos == opened;
            holder.getExpandView().setVisibility(open ? View.VISIBLE : View.GONE);
            holder.onExpandStateChanged(open);
        }

        /** Opens a folded row (folding the open one) or folds an open one. */
        @SuppressWarnings("unchecked")
        public void toggle(VH holder) {
            int pos = holder.getAdapterPosition();
            if (opened == pos) {
                opened = -1;
                holder.getExpandView().setVisibility(View.GONE);
                holder.onExpandStateChanged(false);
                return;
            }
            int previous = opened;
            opened = pos;
            holder.getExpandView().setVisibility(View.VISIBLE);
            holder.onExpandStateChanged(true);
            if (keepOneExpanded && previous >= 0 && holder.itemView.getParent() instanceof RecyclerView) {
                RecyclerView.ViewHolder old = ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(previous);
                if (old instanceof Expandable) {
                    ((Expandable) old).getExpandView().setVisibility(View.GONE);
                    ((Expandable) old).onExpandStateChanged(false);
                }
            }
        }
    }
}
