/*
 * Holds the answer slots of a tone-spelling question: each item lists the expected tone ids
 * (getTone) and collects the tones picked so far (getAnsTone). pickTone fills slots in data order
 * and removes the most recent matching pick, and it refuses any change once isAllToneAnswered is
 * true. convert draws at most the first two picked syllables of an item, side by side or stacked.
 * It grades them right or wrong only after every slot in the whole list is filled, which is why
 * each change redraws all rows.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import java.util.ArrayList;
import java.util.List;

public class SpellAnswerItemAdapter extends BaseQuickAdapter<FiftyWordPracticeBean.DataBean.SpellAToneBean, BaseViewHolder> {

    public SpellAnswerItemAdapter(List<FiftyWordPracticeBean.DataBean.SpellAToneBean> data) {
        super(R.layout.item_fifty_practice_spell_answer, data);
    }

    /**
     * 回答的所有声调是否全对
     */
    public boolean isAllToneCorrect() {
        // An item with no expected tones is skipped and cannot fail, while an item with fewer
        // picks than expected tones fails at once. Otherwise picks are compared by position:
        // expected [3, 5] passes with picks of id 3 then 5 but fails with 5 then 3.
        boolean isAllToneCorrect = true;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getTone() == null || getData().get(i).getTone().size() <= 0) {
                continue;
            }
            if (getData().get(i).getAnsTone() == null || getData().get(i).getAnsTone().size() < getData().get(i).getTone().size()) {
                isAllToneCorrect = false;
                break;
            }
            for (int j = 0; j < getData().get(i).getAnsTone().size(); j++) {
                if (getData().get(i).getAnsTone().get(j).getId() != getData().get(i).getTone().get(j)) {
                    isAllToneCorrect = false;
                    break;
                }
            }
        }

        return isAllToneCorrect;
    }

    /**
     * 是否所有声调都已回答
     */
    public boolean isAllToneAnswered() {
        // Items without expected tones count as answered, so an empty list, or one with no tones
        // at all, reports true.
        boolean isAllAnswered = true;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getTone() == null || getData().get(i).getTone().size() <= 0) {
                continue;
            }
            if (getData().get(i).getAnsTone() == null || getData().get(i).getAnsTone().size() < getData().get(i).getTone().size()) {
                isAllAnswered = false;
                break;
            }
        }

        return isAllAnswered;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FiftyWordPracticeBean.DataBean.SpellAToneBean item) {
        LinearLayout verticalLayout = (LinearLayout) holder.getView(R.id.ll_vertical);
        LinearLayout horizontalLayout = (LinearLayout) holder.getView(R.id.ll_horizontal);

        String top = "";
        String bottom = "";
        // Missing picks leave the text empty, and picks beyond the second are not shown.
        if (item.getAnsTone() != null && item.getAnsTone().size() > 0) {
            top = item.getAnsTone().get(0).getSyllables();
            if (item.getAnsTone().size() > 1) {
                bottom = item.getAnsTone().get(1).getSyllables();
            }
        }
        TextView topTextView;
        TextView bottomTextView;
        // Type 1 uses the horizontal left/right pair; any other type uses the vertical top/bottom
        // pair.
        if (item.getType() == 1) {
            verticalLayout.setVisibility(View.GONE);
            horizontalLayout.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_left, top);
            holder.setText(R.id.tv_right, bottom);
            topTextView = (TextView) holder.getView(R.id.tv_left);
            bottomTextView = (TextView) holder.getView(R.id.tv_right);
        } else {
            verticalLayout.setVisibility(View.VISIBLE);
            horizontalLayout.setVisibility(View.GONE);
            holder.setText(R.id.tv_top, top);
            holder.setText(R.id.tv_bottom, bottom);
            topTextView = (TextView) holder.getView(R.id.tv_top);
            bottomTextView = (TextView)holder.getView(R.id.tv_bottom);
        }


        // Grading waits for the whole list rather than this item alone, so a filled item stays
        // neutral until the other slots are filled too.
        if (isAllToneAnswered()) {
            // Both views are reset to the neutral background first, so a side with no expected
            // tone or no pick keeps it after grading.
            topTextView.setBackgroundResource(R.drawable.bg_spell);
            bottomTextView.setBackgroundResource(R.drawable.bg_spell);
            if (item.getAnsTone() != null && item.getTone() != null) {
                if (item.getTone().size() > 0 && item.getAnsTone().size() > 0) {
                    if (item.getTone().get(0) == item.getAnsTone().get(0).getId()) {
                        topTextView.setBackgroundResource(R.drawable.bg_spell_right);
                    } else {
                        topTextView.setBackgroundResource(R.drawable.bg_spell_error);
                    }
                }
                if (item.getTone().size() > 1 && item.getAnsTone().size() > 1) {
                    if (item.getTone().get(1) == item.getAnsTone().get(1).getId()) {
                        bottomTextView.setBackgroundResource(R.drawable.bg_spell_right);
                    } else {
                        bottomTextView.setBackgroundResource(R.drawable.bg_spell_error);
                    }
                }
            }
        } else {
            topTextView.setBackgroundResource(R.drawable.bg_spell);
            bottomTextView.setBackgroundResource(R.drawable.bg_spell);
        }
    }

    /**
     * 添加或移除一个作答的声调，全部回答后不再改动
     *
     * @return 是否有改动
     */
    public boolean pickTone(FiftyWordPracticeBean.DataBean.SpellToneBean toneBean, boolean isAdd) {
        // Once everything is answered nothing can be added or removed, so the graded state is
        // final.
        if (isAllToneAnswered()) {
            return false;
        }
        if (isAdd) {
            // A pick goes into the first item, in data order, that still has room. With item A
            // expecting two tones and item B one, three picks fill A, A, B, and a fourth call
            // returns false.
            for (int i = 0; i < getData().size(); i++) {
                if (getData().get(i).getTone() == null || getData().get(i).getTone().size() <= 0) {
                    continue;
                }
                if (getData().get(i).getAnsTone() == null) {
                    getData().get(i).setAnsTone(new ArrayList<>());
                }
                // 已经回答
                if (getData().get(i).getAnsTone().size() >= getData().get(i).getTone().size()) {
                    continue;
                }

                getData().get(i).getAnsTone().add(toneBean);
                // The whole list is redrawn because filling the last slot changes the grading of
                // every row.
                notifyDataSetChanged();
                return true;
            }
        } else {
            // Removal scans backwards from the last item and its last pick, deletes only the
            // latest pick whose id matches, and returns false if none does.
            for (int i = getData().size() - 1; i >= 0; i--) {
                if (getData().get(i).getAnsTone() == null ||getData().get(i).getAnsTone().size() <= 0) {
                    continue;
                }
                for (int j = getData().get(i).getAnsTone().size() - 1; j >= 0; j--) {
                    if (getData().get(i).getAnsTone().get(j).getId() != toneBean.getId()) {
                        continue;
                    }
                    getData().get(i).getAnsTone().remove(j);
                    notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }
}
