/*
 * Binds two row kinds for the mastery grid. Title rows show a section heading. Tone rows show the
 * item's syllables and a mastered or not-mastered label with a matching background. The activity's
 * span lookup relies on the same numeric type ids registered here.
 */
package com.veldarex.client.ui.fiftytones.FortyMastered;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.veldarex.client.R;
import com.veldarex.client.module.fifty.MasteredTitle;
import com.veldarex.client.module.fifty.MasteredTone;

import java.util.List;

public class FiftyMasteredAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public FiftyMasteredAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 is the title layout and type 1 is the tone layout. The activity gives full width
        // only to type 0, so these ids must stay in step with that lookup. Any other type binds
        // nothing in convert.
        addItemType(0, R.layout.item_fifty_mastered_title);
        addItemType(1, R.layout.item_fifty_mastered_tone);

    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MultiItemEntity item) {
        if (item.getItemType() == 0) {
            baseViewHolder.setText(R.id.tv_title, ((MasteredTitle) item).getTitle());
        } else if (item.getItemType() == 1) {
            MasteredTone mastered = (MasteredTone) item;
                // Only getIsMaster() == 1 counts as mastered. A null tone, or any other value,
                // falls to the not-mastered look.
                if (mastered.getTone() != null && mastered.getTone().getIsMaster()==1) {
                    baseViewHolder.getView(R.id.sll_content).setBackgroundResource(R.drawable.bg_mastered_select);
                    baseViewHolder.setText(R.id.tv_master, BaseApplication.getInstance().getString(R.string.fifty_mastered_status_2));
                    baseViewHolder.setTextColor(R.id.tv_master,Color.parseColor("#527AFE"));
                } else {
                    // Both branches set the background, label and colour because view holders are
                    // recycled. Skipping one branch would leave the previous row's styling on the
                    // view.
                    baseViewHolder.getView(R.id.sll_content).setBackgroundColor(Color.WHITE);
                    baseViewHolder.setText(R.id.tv_master, BaseApplication.getInstance().getString(R.string.fifty_mastered_status_1));
                    baseViewHolder.setTextColor(R.id.tv_master,Color.parseColor("#CCCCCC"));
                }
            if (mastered.getTone() != null && !TextUtils.isEmpty(mastered.getTone().getSyllables())) {
                baseViewHolder.setText(R.id.tv_note, mastered.getTone().getSyllables());
            } else {
                // Clears the text when syllables are missing, so a recycled cell does not keep
                // another item's syllables.
                baseViewHolder.setText(R.id.tv_note,"");
            }
        }
    }
}
