/*
 * Connects the word practice screen's views to the fields of FiftyWordPracticeActivity and sends
 * clicks on five of them to its onViewClicked. The constructor finds each view under source,
 * failing if one is missing or of another type. It keeps the clickable views in clickViews so
 * unbind can detach them. unbind clears the fields and listeners and may run only once.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class FiftyWordPracticeActivity_ViewBinding implements Unbinder {
    public FiftyWordPracticeActivity target;
    /**
     * Holds the views in the same order as ids in the constructor; unbind walks this array to
     * remove each listener.
     */
    public View[] clickViews;

    @UiThread
    public FiftyWordPracticeActivity_ViewBinding(final FiftyWordPracticeActivity target, View source) {
        this.target = target;
        // A missing view, or a view of another class, throws, and the quoted field name appears in
        // the message.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlPracticeTop = Utils.findRequiredViewAsType(source, R.id.rl_practice_top, "field 'rlPracticeTop'", LinearLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
        target.ivQuestionPlay = Utils.findRequiredViewAsType(source, R.id.iv_question_play, "field 'ivQuestionPlay'", ImageView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
        // All five views share one handler, so onViewClicked must tell them apart by the view
        // passed in.
        int[] ids = {R.id.iv_close, R.id.iv_question_play, R.id.tv_failed, R.id.tv_commit, R.id.tv_next};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // DebouncingOnClickListener drops a tap that follows the previous one too quickly;
            // otherwise it calls doClick.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        FiftyWordPracticeActivity target = this.target;
        // target doubles as the bound flag, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivClose = null;
        target.progressBar = null;
        target.tvTime = null;
        target.rlPracticeTop = null;
        target.tvQuestion = null;
        target.ivQuestionPlay = null;
        target.rvOptions = null;
        target.tvFailed = null;
        target.tvCommit = null;
        target.tvNext = null;
        target.rlBottom = null;
        // clickViews is still set at this point, because the check above stops any repeat call.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
