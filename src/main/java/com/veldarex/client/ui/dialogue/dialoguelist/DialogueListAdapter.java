/*
 * Renders a dialogue as a multi-type list. Each item's type picks one of five row layouts: left or
 * right speech lines, right or left image rows, or an empty bottom row. convert then fills the row
 * from its bean. A highlight counter marks the current line; it changes the text color and record
 * icon and hands the play view to SceneMediaManager. A one-shot flag makes the next attached row
 * slide in from its side. The RecyclerView passed in must be the one this adapter serves, because
 * attach handling walks its children.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.RecycleAnimationUtil;
import com.veldarex.client.R;
import com.veldarex.client.module.dialogue.DialogueListBean;
import com.veldarex.client.utils.SceneMediaManager;

import java.util.List;

public class DialogueListAdapter extends BaseMultiItemQuickAdapter<DialogueListBean.DataBean.BoxsBean, BaseViewHolder> {

    /**
     * One-shot flag: set through setAnimationEnabled, then reset to false by the next
     * onViewAttachedToWindow call that gets past its check.
     */
    public boolean animationEnabled = false;

    /**
     * Index of the highlighted line, compared with layout position minus one in convert; with the
     * default 0, the row at layout position 1 is highlighted.
     */
    public int highlightPosition = 0;

    public Animation animationFromLeft;
    public Animation animationFromRight;

    public RecyclerView recyclerView;

    /**
     * The item type values 1 to 5 checked in convert and onViewAttachedToWindow must match the
     * item types the beans report, since each value maps to the layout registered here.
     */
    public DialogueListAdapter(List<DialogueListBean.DataBean.BoxsBean> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
        addItemType(1, R.layout.item_dialogue_left);
        addItemType(2, R.layout.item_dialogue_right);
        addItemType(3, R.layout.item_dialogue_empty_bottom);
        addItemType(4, R.layout.item_dialogue_image_right);
        addItemType(5, R.layout.item_dialogue_image_left);
        animationFromLeft = RecycleAnimationUtil.getAnimationSetFromLeft();
        animationFromRight = RecycleAnimationUtil.getAnimationSetFromRight();
    }

    /**
     * This only changes the counter. Rows that are already bound keep their old highlight until
     * they are bound again, unlike with setHighlightPosition, which also calls notifyDataSetChanged().
     */
    public void moveHighlightNext(){
        highlightPosition++;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * Unlike moveHighlightNext, this rebinds every row, so the old highlight disappears at once.
     */
    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DialogueListBean.DataBean.BoxsBean item) {
        helper.itemView.getContext();
        // The bottom spacer row returns here, so it gets no name, translation or icon and never
        // takes part in highlighting.
        if (helper.getItemViewType() == 3) {
            return;
        } else if (helper.getItemViewType() == 4) {
            // Image rows show the play button only when the item has audio; a null or empty audio
            // string hides it.
            if (TextUtils.isEmpty(item.getAudio())) {
                helper.getView(R.id.iv_play_voice_right).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play_voice_right).setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.rl_item_all, R.id.rl_pic, R.id.iv_play_voice_right);
            // Only the first image is loaded, and the counter reads "1/n", so an item with three
            // images shows "1/3".
            if (item.getImages() != null && item.getImages().size() > 0) {
                helper.getView(R.id.rl_pic).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_pics), item.getImages().get(0));
                helper.setText(R.id.tv_pic_size, "1/" + item.getImages().size());
            } else {
                helper.getView(R.id.rl_pic).setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == 5) {
            if (TextUtils.isEmpty(item.getAudio())) {
                helper.getView(R.id.iv_play_voice).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play_voice).setVisibility(View.VISIBLE);
            }
            helper.addOnClickListener(R.id.rl_item_all, R.id.rl_pic, R.id.iv_play_voice);
            if (item.getImages() != null && item.getImages().size() > 0) {
                helper.getView(R.id.rl_pic).setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_pics), item.getImages().get(0));
                helper.setText(R.id.tv_pic_size, "1/" + item.getImages().size());
            } else {
                helper.getView(R.id.rl_pic).setVisibility(View.GONE);
            }
        } else if (helper.getItemViewType() == 1) {
            if (TextUtils.isEmpty(item.getAudio())) {
                helper.getView(R.id.iv_play_voice).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play_voice).setVisibility(View.VISIBLE);
            }
            // A highlighted line shows one record icon when the user has already recorded audio
            // for it and another when not, and it takes the highlight text color; other rows only
            // have their text color set.
            if (highlightPosition ==  helper.getLayoutPosition() - 1) {
                if (!TextUtils.isEmpty(item.getUserAudio())) {
                    helper.setImageResource(R.id.iv_record_line, R.drawable.ic_mf2_0325);
                } else {
                    helper.setImageResource(R.id.iv_record_line, R.drawable.ic_mf_0325);
                }
                helper.setTextColor(R.id.tv_korean, Color.parseColor("#4068ff"));
            } else {
                helper.setTextColor(R.id.tv_korean, Color.parseColor("#100f18"));
            }
            helper.setText(R.id.tv_korean, item.getKorean());
            if (TextUtils.isEmpty(item.getRome())) {
                helper.getView(R.id.tv_rome).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_rome).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_rome, item.getRome());
            }
            helper.addOnClickListener(R.id.rl_item_all, R.id.iv_play_voice, R.id.iv_record_line);
        } else if (helper.getItemViewType() == 2) {
            //先判断是否是语音：
            if (TextUtils.isEmpty(item.getAudio())) {
                helper.getView(R.id.iv_play_voice_right).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.iv_play_voice_right).setVisibility(View.VISIBLE);
            }
            if (highlightPosition ==  helper.getLayoutPosition() - 1) {
                if (!TextUtils.isEmpty(item.getUserAudio())) {
                    helper.setImageResource(R.id.iv_record_line, R.drawable.ic_mf2_0325);
                } else {
                    helper.setImageResource(R.id.iv_record_line, R.drawable.ic_mf_0325);
                }
                helper.setTextColor(R.id.tv_korean, Color.parseColor("#4068ff"));
            } else {
                helper.setTextColor(R.id.tv_korean, Color.parseColor("#100f18"));
            }
            helper.setText(R.id.tv_korean, item.getKorean());
            if (TextUtils.isEmpty(item.getRome())) {
                helper.getView(R.id.tv_rome).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_rome).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_rome, item.getRome());
            }
            helper.addOnClickListener(R.id.rl_item_all, R.id.iv_play_voice_right, R.id.iv_record_line);
        }
        // Runs for every non-spacer row type: for the highlighted item, narrator type 2 binds the
        // right-hand play button with argument 3, and any other narrator type binds the left-hand
        // button with argument 1.
        if (highlightPosition == helper.getLayoutPosition() - 1) {
            if (item.getNarratorType() == 2) {
                SceneMediaManager.getInstance().bindAminView(helper.getView(R.id.iv_play_voice_right), 3);
            } else {
                SceneMediaManager.getInstance().bindAminView(helper.getView(R.id.iv_play_voice), 1);
            }
        }
        // A missing name falls back to Constants.User.DEFAULT_NAME and a missing translation to an
        // empty string, so a recycled row never keeps the previous item's text.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? Constants.User.DEFAULT_NAME : item.getName());
        helper.setText(R.id.tv_trans, TextUtils.isEmpty(item.getChinese()) ? "" : item.getChinese());
        ImageLoader.getInstance().loadImage(helper.getView(R.id.iv_user_icon), item.getPicture());
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Clears running animations on every visible child first, so a row that is still sliding
        // in stops when another row attaches; this happens even when animation is off.
        final int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            final View view = recyclerView.getChildAt(i);
            if (view != null) {
                view.clearAnimation();
            }
        }
        // Only the first row attached after setAnimationEnabled(true) animates: types 1 and 5
        // slide in from the left, types 2 and 4 from the right.
        if (!animationEnabled) {
            return;
        }
        if (holder.getItemViewType() == 1) {
            holder.itemView.startAnimation(animationFromLeft);
        }
        if (holder.getItemViewType() == 2) {
            holder.itemView.startAnimation(animationFromRight);
        }
        if (holder.getItemViewType() == 4) {
            holder.itemView.startAnimation(animationFromRight);
        }
        if (holder.getItemViewType() == 5) {
            holder.itemView.startAnimation(animationFromLeft);
        }
        // A spacer row (type 3) also reaches this line, so if it attaches first it uses up the
        // flag without animating.
        animationEnabled = false;
    }

}
