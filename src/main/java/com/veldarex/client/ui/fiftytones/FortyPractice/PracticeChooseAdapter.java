/*
 * Renders the answer options of one practice question and tracks what the user picked. It switches
 * between single-choice and multiple-choice behaviour by counting the options marked correct: more
 * than one correct option means multiple choice. Picks go to selectOption, which toggles an entry
 * in selectedPositions in multiple mode or replaces selectedPosition in single mode, and which is
 * ignored once results are shown. setShowResult redraws every row so convert can paint right,
 * wrong and untouched options, while isAllCorrect and hasSelection read the same selection state.
 * selectedPositions is created lazily inside getCorrectCount, so each method that touches the list
 * calls getCorrectCount first.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PracticeChooseAdapter extends BaseQuickAdapter<FiftyWordPracticeBean.DataBean.OptionsBean, BaseViewHolder> {

    /**
     * 选中position
     */
    public int selectedPosition = -1;

    /**
     * 另一种题型答案，多选的情况下，这里记录的是选中的postition
     * （称谓另一种题型是因为 多选的情况下，答对必须是答案全对）
     */
    public List<Integer> selectedPositions;

    /**
     * 是否显示结果
     */
    public boolean showResult;

    /**
     * Cached number of options whose isCorrect is true. A value of 0 means either not counted yet
     * or no correct option, so getCorrectCount recounts in both cases.
     */
    public int correctCount;

    /**
     * 重置所有选中数据
     */
    public PracticeChooseAdapter(List<FiftyWordPracticeBean.DataBean.OptionsBean> data) {
        super(R.layout.item_fifty_practice_rv, data);
        if (selectedPositions != null) {
            selectedPositions.clear();
        }
        correctCount = 0;
    }

    /**
     * 获取正确选项数
     */
    public int getCorrectCount() {
        // Creating the list here is what lets selectOption, convert, hasSelection and isAllCorrect
        // use selectedPositions without a null check, since each of them calls this method before
        // touching the list.
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
        }

        // Once a nonzero count is stored it is returned as is, so replacing the data afterwards
        // does not change the mode. For example, four options with two correct give 2 on the first
        // call and 2 on every later call without re-scanning.
        if (correctCount != 0) {
            return correctCount;
        }

        if (ArrayListUtil.isNotEmpty(getData())) {
            for (FiftyWordPracticeBean.DataBean.OptionsBean item : getData()) {
                if (item.isCorrect()) {
                    correctCount += 1;
                }
            }
        }

        return correctCount;
    }

    /**
     * Grades the current picks. In multiple mode every picked option must be correct and the
     * number of picks must equal the number of correct options: with correct options at 0 and 2,
     * picks {0, 2} pass, {0} fails on the size check, and {0, 1} fails because option 1 is wrong.
     * In single mode only the one picked option is checked.
     */
    public boolean isAllCorrect() {
        int correctCount = getCorrectCount();
        if (correctCount > 1) {
            boolean isCorrect = true;
            for (int item : selectedPositions) {
                FiftyWordPracticeBean.DataBean.OptionsBean optionsBean = getItem(item);
                // getItem gives null for a position outside the data, which counts the pick as
                // wrong instead of throwing.
                if (optionsBean == null) {
                    isCorrect = false;
                    continue;
                }

                if (!optionsBean.isCorrect()) {
                    isCorrect = false;
                }
            }

            // Without this size check, picking only a subset of the correct options would pass.
            // Because selectOption toggles, the list holds no duplicates, so its size is the
            // number of distinct picks.
            if (getCorrectCount() != selectedPositions.size()) {
                isCorrect = false;
            }

            return isCorrect;
        } else {
            // With nothing picked, selectedPosition is -1, getItem gives null and the answer is
            // graded wrong.
            FiftyWordPracticeBean.DataBean.OptionsBean optionsBean = getItem(selectedPosition);
            if (optionsBean == null||!optionsBean.isCorrect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否已经选择选项
     */
    public boolean hasSelection() {
        // Multiple mode checks the list and single mode checks the -1 sentinel; a question with no
        // correct option falls to single mode.
        if (getCorrectCount() > 1) {
            return ArrayListUtil.isNotEmpty(selectedPositions);
        } else {
            return selectedPosition != -1;
        }
    }

    public boolean getShowResult() {
        return showResult;
    }

    /**
     * 设置是否显示结果，会去刷新界面
     */
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        notifyDataSetChanged();
    }

    /**
     * 设置选中的值，可能有多项
     *
     * @param position   选中的那一项
     * @param forceClear 是否刷新对应的项
     */
    public void selectOption(int position, boolean forceClear) {
        // Once results are shown the picks are frozen, so further taps cannot change the graded
        // state drawn by convert.
        if (showResult) {
            return;
        }
        //多选
        if (getCorrectCount() > 1) {
            if (selectedPositions.contains(position)) {
                // The cast to Integer makes this List.remove(Object), which removes the value;
                // passing the int would remove by index and could drop the wrong entry or throw.
                selectedPositions.remove(((Integer) position));
            } else {
                selectedPositions.add(position);
            }

            // With forceClear false the selection changes but no row is redrawn, which leaves the
            // refresh to the caller.
            if (forceClear) {
                notifyItemChanged(position);
            }
        } else {
            // The old position is kept so its row can be redrawn unselected. Moving from 1 to 3
            // refreshes row 3 and then row 1, while a first pick from -1 refreshes only the new
            // row.
            int beforePosition = selectedPosition;
            selectedPosition = position;
            // 修改当前选中
            if (forceClear) {
                notifyItemChanged(position);
                // 修改之前的选中
                if (beforePosition != -1) {
                    notifyItemChanged(beforePosition);
                }
            }
        }
    }

    @Override
    public void convert(@NonNull @NotNull BaseViewHolder holder, FiftyWordPracticeBean.DataBean.OptionsBean item) {
        // Type 2 options are shown as a play icon in place of text.
        if (item.getType() == 2) {
            holder.getView(R.id.tv_options).setVisibility(View.GONE);
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_options).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
            ((TextView)holder.getView(R.id.tv_options)).setText(item.getOption());
        }

        // Each branch below sets background, check mark and text colour again because rows are
        // recycled and would otherwise keep the styling of the option they showed before.
        if (showResult) {  // 显示答案
            //答案
            if (item.isCorrect()) {
                if (getCorrectCount() > 1) {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_right);
                    if (item.getType() == 2) {
                        ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    }
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                    // In multiple mode every correct option is painted as right, but the check
                    // mark appears only on the correct options the user actually picked, so missed
                    // ones show without a tick.
                    if (selectedPositions.contains(holder.getAdapterPosition())) {
                        holder.getView(R.id.iv_isright).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_right);
                    if (item.getType() == 2) {
                        ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    }
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                    // In single mode the correct option always gets the check mark, whether or not
                    // it was picked.
                    holder.getView(R.id.iv_isright).setVisibility(View.VISIBLE);
                }
            } else { // 错误
                if (getCorrectCount() > 1) { // 多选
                    // A wrong option gets the error background only if it was picked; unpicked
                    // wrong options look the same as untouched ones.
                    if (selectedPositions.contains(holder.getAdapterPosition())) {
                        holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_error);
                        if (item.getType() == 2) {
                            ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        }
                        ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                        holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal);
                        holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                        ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#101010"));
                    }

                } else {
                    if (selectedPosition == holder.getAdapterPosition()) {
                        holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_error);
                        if (item.getType() == 2) {
                            ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        }
                        ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                        holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal);
                        holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                        ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                        ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#101010"));
                    }
                }

            }
            //不显示答案，选中什么的话
        } else {
            //选中对应的
            if (getCorrectCount() > 1) {
                // Before results, a picked option only gets the selected background and white
                // text; no right or wrong marks are shown.
                if (selectedPositions.contains(holder.getAdapterPosition())) {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal_select);
                    holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal);
                    holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#101010"));
                }
            } else {
                if (selectedPosition == holder.getAdapterPosition()) {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal_select);
                    holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#ffffff"));
                } else {
                    holder.getView(R.id.rl_options_all).setBackgroundResource(R.drawable.bg_practice_normal);
                    holder.getView(R.id.iv_isright).setVisibility(View.GONE);
                    ((ImageView) holder.getView(R.id.iv_play)).setImageResource(R.drawable.ic_lainxi_fayin1_0310);
                    ((TextView) holder.getView(R.id.tv_options)).setTextColor(Color.parseColor("#101010"));
                }
            }
        }

        // Taps on the option row are delivered to the adapter's item-child click listener rather
        // than handled here.
        holder.addOnClickListener(R.id.rl_options_all);
    }
}
