/*
 * Wires the exam result screen's views into fields of an ExamResultActivity. The constructor looks
 * up each view by id under a given root and assigns it, and unbind sets all twenty fields back to
 * null. The constructor must run after the layout holding these ids has been inflated under
 * source. unbind may run only once per binding, because the stored target is what it clears.
 */
package com.veldarex.client.ui.exam.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.widgets.CircleProgressView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ExamResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs and is null afterwards, which is how a second
     * unbind call is detected.
     */
    public ExamResultActivity target;

    /**
     * Each lookup below throws if source has no view with that id or the view is not of the
     * requested class, and the quoted text names the field in that error; a layout change that
     * drops or retypes one of these views therefore breaks the screen at bind time rather than
     * later.
     */
    @UiThread
    public ExamResultActivity_ViewBinding(ExamResultActivity target, View source) {
        this.target = target;

        target.mPracticeType = Utils.findRequiredViewAsType(source, R.id.mPracticeType, "field 'mPracticeType'", TextView.class);
        target.mPracticeTime = Utils.findRequiredViewAsType(source, R.id.mPracticeTime, "field 'mPracticeTime'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", CircleProgressView.class);
        target.mScore = Utils.findRequiredViewAsType(source, R.id.mScore, "field 'mScore'", TextView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.mLine, "field 'mLine'", TextView.class);
        target.mMaxScore = Utils.findRequiredViewAsType(source, R.id.mMaxScore, "field 'mMaxScore'", TextView.class);
        target.mAvgScore = Utils.findRequiredViewAsType(source, R.id.mAvgScore, "field 'mAvgScore'", TextView.class);
        target.mRightPoint = Utils.findRequiredViewAsType(source, R.id.mRightPoint, "field 'mRightPoint'", TextView.class);
        target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", ShadowRelativeLayout.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", RelativeLayout.class);
        // mNavView is looked up without a type, so any View subclass in the layout is accepted
        // here.
        target.mNavView = Utils.findRequiredView(source, R.id.mNavView, "field 'mNavView'");
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
        target.mAllMark = Utils.findRequiredViewAsType(source, R.id.mAllMark, "field 'mAllMark'", TextView.class);
        target.mErrorMark = Utils.findRequiredViewAsType(source, R.id.mErrorMark, "field 'mErrorMark'", TextView.class);
        target.mStickyLayout = Utils.findRequiredViewAsType(source, R.id.mStickyLayout, "field 'mStickyLayout'", StickyNestedScrollLayout.class);
        target.mOverAll = Utils.findRequiredViewAsType(source, R.id.mOverAll, "field 'mOverAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are nulled, so
        // a repeated call throws instead of touching an activity whose bindings are already gone.
        ExamResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds references to these views, and code that reads
        // the fields later sees null.
        target.mPracticeType = null;
        target.mPracticeTime = null;
        target.mProgress = null;
        target.mScore = null;
        target.mLine = null;
        target.mMaxScore = null;
        target.mAvgScore = null;
        target.mRightPoint = null;
        target.rlScore = null;
        target.mTopView = null;
        target.mNavView = null;
        target.mRecycle = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivShare = null;
        target.llTitle = null;
        target.mAllMark = null;
        target.mErrorMark = null;
        target.mStickyLayout = null;
        target.mOverAll = null;
    }
}
