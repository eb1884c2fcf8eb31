/*
 * Connects FiftyReviewFragment to its inflated layout in ButterKnife's binding style. The
 * constructor looks up each required view by id, casts it, and stores it in the fragment's public
 * fields. It also attaches debounced click listeners to tv_commit and tv_mastered, and both
 * listeners forward to onViewClicked, which branches on the view id. unbind reverses this: it
 * nulls the fields, detaches the listeners, and can succeed only once.
 */
package com.veldarex.client.ui.fiftytones.FortyReview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hookedonplay.decoviewlib.DecoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class FiftyReviewFragment_ViewBinding implements Unbinder {
    public FiftyReviewFragment target;

    /**
     * These references are kept only so that unbind can remove the click listeners later.
     */
    public View commitView;
    public View masteredView;

    @UiThread
    public FiftyReviewFragment_ViewBinding(final FiftyReviewFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change fails as soon as the binding runs.
        target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
        target.ivLeftCircle = Utils.findRequiredViewAsType(source, R.id.iv_left_circle, "field 'ivLeftCircle'", RoundedImageView.class);
        target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", TextView.class);
        target.ivRightCircle = Utils.findRequiredViewAsType(source, R.id.iv_right_circle, "field 'ivRightCircle'", RoundedImageView.class);
        target.tvLearnNum = Utils.findRequiredViewAsType(source, R.id.tv_learn_num, "field 'tvLearnNum'", TextView.class);
        target.rlReviewNum = Utils.findRequiredViewAsType(source, R.id.rl_review_num, "field 'rlReviewNum'", LinearLayout.class);
        target.sbFinish1 = Utils.findRequiredViewAsType(source, R.id.sb_finish1, "field 'sbFinish1'", DecoView.class);
        target.sbFinish = Utils.findRequiredViewAsType(source, R.id.sb_finish, "field 'sbFinish'", DecoView.class);
        target.tvMysignCl = Utils.findRequiredViewAsType(source, R.id.tv_mysign_cl, "field 'tvMysignCl'", TextView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        target.tvAllCountCl = Utils.findRequiredViewAsType(source, R.id.tv_all_count_cl, "field 'tvAllCountCl'", TextView.class);
        target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
        target.rlSbFinish = Utils.findRequiredViewAsType(source, R.id.rl_sb_finish, "field 'rlSbFinish'", RelativeLayout.class);
        // tv_commit is looked up once as a plain View because it is needed both as the tvCommit
        // field and as a listener target.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not start two practice requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // tv_mastered has no field in the fragment; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_mastered, "method 'onViewClicked'");
        masteredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FiftyReviewFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvtitle = null;
        target.ivLeftCircle = null;
        target.tvFinishNum = null;
        target.ivRightCircle = null;
        target.tvLearnNum = null;
        target.rlReviewNum = null;
        target.sbFinish1 = null;
        target.sbFinish = null;
        target.tvMysignCl = null;
        target.tvAllCount = null;
        target.tvAllCountCl = null;
        target.tvPercentage = null;
        target.rlSbFinish = null;
        target.tvCommit = null;
        target.tvTips = null;

        // Removing the listeners drops their references to the fragment before the stored views
        // are released.
        commitView.setOnClickListener(null);
        commitView = null;
        masteredView.setOnClickListener(null);
        masteredView = null;
    }
}
