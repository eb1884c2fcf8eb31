/*
 * Draws the tone syllables a user can pick for a spelling question, styling each as selected or
 * normal from the bean's own isSelect flag.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import java.util.List;

public class SpellOptionItemAdapter extends BaseQuickAdapter<FiftyWordPracticeBean.DataBean.SpellToneBean, BaseViewHolder> {

    public SpellOptionItemAdapter(List<FiftyWordPracticeBean.DataBean.SpellToneBean> data) {
        super(R.layout.item_spell_option, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FiftyWordPracticeBean.DataBean.SpellToneBean item) {
        holder.setText(R.id.mContent, item.getSyllables());

        // The adapter keeps no selection state of its own, so after the flag changes the row
        // updates only when the caller notifies the adapter.
        if (item.isSelect()) {
            holder.getView(R.id.mContent).setBackgroundResource(R.drawable.bg_spell_select);
        } else {
            holder.getView(R.id.mContent).setBackgroundResource(R.drawable.bg_spell_normal);
        }
    }
}
