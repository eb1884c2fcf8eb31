/*
 * Draws the options of one practice question and records which one was answered. answeredPosition
 * is the only answer state: commitAnswer sets it once, clearSelection resets it to -1, and
 * onBindViewHolder reads it with questionType to choose each row's background and check mark. Rows
 * show their text, or a play icon instead when questionType is 2.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.event.NextQuestionEvent;
import com.veldarex.client.module.fifty.FiftyWordPracticeBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The options of one word practice question. A row's click goes to the screen (ItemClickListener
 * with the row view rl_options_all); commitAnswer records the answer, marks right and wrong, and
 * posts a NextQuestionEvent.
 */
public class FiftyPracticeAdapter extends BaseAdapter<FiftyWordPracticeBean.DataBean.OptionsBean, FiftyPracticeAdapter.ViewHolder> {

    /** The option answered, -1 while the question is open. */
    public int answeredPosition = -1;
    /** The question type: 2 has audio options, the others text. */
    public int questionType;

    public FiftyPracticeAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener);
    }

    /**
     * Set this before the rows bind; it decides text or audio for every row and is also sent in
     * each NextQuestionEvent.
     */
    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public int getAnsweredPosition() {
        return answeredPosition;
    }

    /**
     * Reopens the adapter for the next question; every row redraws in its plain state.
     */
    public void clearSelection() {
        answeredPosition = -1;
        notifyDataSetChanged();
    }

    /** Records the answer at this position; an answered question takes no second answer. */
    public void commitAnswer(int position) {
        // Out-of-range positions and a second answer are ignored, so one question posts at most
        // one event until clearSelection runs.
        if (position < 0 || position >= getDataList().size() || answeredPosition != -1) {
            return;
        }
        answeredPosition = position;
        notifyDataSetChanged();
        // The event carries whether the chosen option is correct, not its position.
        EventBus.getDefault().post(new NextQuestionEvent(getDataList().get(position).isIsCorrect(), questionType));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.item_fifty_practice_rv, parent), getItemClickListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FiftyWordPracticeBean.DataBean.OptionsBean option = getDataList().get(position);
        boolean audio = questionType == 2;
        holder.tvOptions.setVisibility(audio ? View.GONE : View.VISIBLE);
        holder.ivPlay.setVisibility(audio ? View.VISIBLE : View.GONE);
        // The text is set even for audio rows, where it stays hidden.
        holder.tvOptions.setText(option.getOption());
        if (answeredPosition == -1) {
            holder.rlOptionsAll.setBackgroundResource(R.drawable.bg_practice_normal);
            holder.ivIsright.setVisibility(View.GONE);
        } else if (option.isIsCorrect()) {
            holder.rlOptionsAll.setBackgroundResource(R.drawable.bg_practice_right);
            holder.ivIsright.setVisibility(View.VISIBLE);
        } else {
            // A wrong option gets the error background only if it is the one answered.
            holder.rlOptionsAll.setBackgroundResource(position == answeredPosition ? R.drawable.bg_practice_error : R.drawable.bg_practice_normal);
            holder.ivIsright.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        public TextView tvOptions;
        public ImageView ivPlay;
        public View ivIsright;
        public View rlOptionsAll;

        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
            tvOptions = itemView.findViewById(R.id.tv_options);
            ivPlay = itemView.findViewById(R.id.iv_play);
            ivIsright = itemView.findViewById(R.id.iv_isright);
            rlOptionsAll = itemView.findViewById(R.id.rl_options_all);
            // The holder handles clicks on the whole option row and was built with the adapter's
            // ItemClickListener; the row's other child views get no handler here.
            rlOptionsAll.setOnClickListener(this);
        }
    }
}
