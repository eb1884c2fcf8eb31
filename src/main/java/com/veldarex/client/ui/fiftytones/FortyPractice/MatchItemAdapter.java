/*
 * Backs a grid of word tiles for a matching game, where the player taps tiles that share a type
 * until the required count is reached. matchItem keeps the selection state (currentType,
 * selectedItems, matchedItems), returns a result code for the caller to show, and rebinds the grid
 * once a group is complete. convert reads that state: matched tiles are hidden, and when revealed
 * is true every tile is shown and none is clickable. Listener callbacks fire only after a full
 * group matches.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import java.util.ArrayList;
import java.util.List;

public class MatchItemAdapter extends BaseQuickAdapter<FiftyWordPracticeBean.DataBean.EliminateBean, BaseViewHolder> {
    /**
     * Holds the type shared by the current selection. It is reset to -1 whenever a selection
     * completes, fails or is fully cancelled.
     */
    public int currentType = -1; // -1表示没有选中的类型
    public List<FiftyWordPracticeBean.DataBean.EliminateBean> selectedItems = new ArrayList<>();
    /**
     * Grows only when a group completes. When its size equals getItemCount(), every tile has been
     * matched.
     */
    public List<FiftyWordPracticeBean.DataBean.EliminateBean> matchedItems = new ArrayList<>();
    public boolean revealed;

    public boolean isRevealed() {
        return revealed;
    }
    public onDismissListener dismissListener;
    public MatchItemAdapter(List<FiftyWordPracticeBean.DataBean.EliminateBean> data) {
        super(R.layout.item_word_match, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FiftyWordPracticeBean.DataBean.EliminateBean item) {
        // The revealed view shows every tile, including matched ones, and registers no click, so
        // taps on mContent do nothing in this state.
        if (revealed) {
            holder.getView(R.id.mContent).setVisibility(View.VISIBLE);
            holder.setText(R.id.mContent, item.getWorld());
            holder.setTextColor(R.id.mContent, Color.parseColor("#000000"));
            holder.getView(R.id.mContent).setBackgroundResource(R.drawable.bg_match_normal);
        } else {
            // The matched check must come before the visible branch, because recycled holders keep
            // the visibility of the tile they showed before.
            if (matchedItems.contains(item)) {
                holder.getView(R.id.mContent).setVisibility(View.INVISIBLE); // 隐藏已配对的项目
            }else{
                holder.setText(R.id.mContent, item.getWorld());
                holder.getView(R.id.mContent).setVisibility(View.VISIBLE);
                holder.getView(R.id.mContent).setBackgroundResource(R.drawable.bg_match_normal);
            }
            holder.setTextColor(R.id.mContent, Color.parseColor("#000000"));
            holder.addOnClickListener(R.id.mContent);
        }
    }
    //1选择的类型不一样  2取消   3成功 0  选中   4全部完成
    public int matchItem(FiftyWordPracticeBean.DataBean.EliminateBean clickedItem) {

        // A tap on an already selected tile removes it and returns 2. Any other tap adds the tile
        // and is judged against currentType. For example, with rightCount 3 and type 2, the taps
        // return 0 (type set), 0 (size 2) and then 3 (size 3, group matched).
        if (!selectedItems.contains(clickedItem)) {
            selectedItems.add(clickedItem);
            if (currentType == -1) {
                currentType = clickedItem.getRighttype();
                return 0;
            } else if (currentType != clickedItem.getRighttype()) {
                currentType = -1;
                selectedItems.clear();
                return 1;
            }else if (selectedItems.size() == clickedItem.getRightCount()) {
                currentType = -1;
                matchedItems.addAll(selectedItems);
                selectedItems.clear();
                notifyDataSetChanged();
                // Code 4 is returned only when a listener is set. Without one, even the last group
                // returns 3.
                if (dismissListener!=null){
                    int size = matchedItems.size();
                    int itemCount = getItemCount();
                    if (size==itemCount){
                        dismissListener.onAllMatched();
                        return 4;
                    }else{
                        dismissListener.onBatchMatched();
                    }
                }
                return 3;
            }
            return 0;
        }else {
            selectedItems.remove(clickedItem);
            if (selectedItems.isEmpty()) {
                currentType = -1;
            }
        }

        return 2;
    }
//当前一批全部匹配完成
    public interface onDismissListener {
        void onBatchMatched();
        void onAllMatched();
    }
    public void setDismissListener(onDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

}
