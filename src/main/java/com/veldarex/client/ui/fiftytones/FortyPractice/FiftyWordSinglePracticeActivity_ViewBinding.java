/*
 * Connects the activity's five @BindView fields to views looked up by id in a source view, and
 * sets them back to null on unbind.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CircleProgressView;

public class FiftyWordSinglePracticeActivity_ViewBinding implements Unbinder {
    private FiftyWordSinglePracticeActivity target;

    @UiThread
    public FiftyWordSinglePracticeActivity_ViewBinding(FiftyWordSinglePracticeActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", CircleProgressView.class);
        target.mNumProgress = Utils.findRequiredViewAsType(source, R.id.mNumProgress, "field 'mNumProgress'", ProgressBar.class);
        target.flTop = Utils.findRequiredViewAsType(source, R.id.flTop, "field 'flTop'", LinearLayout.class);
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiftyWordSinglePracticeActivity target = this.target;
        // A second unbind throws because target is cleared on the first; nulling the fields drops
        // the activity's references to its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.timeProgress = null;
        target.mNumProgress = null;
        target.flTop = null;
        target.mRecycle = null;
    }
}
