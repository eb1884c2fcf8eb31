/*
 * Binds five views from a layout to fields of a practice activity, then clears them again. The
 * constructor looks up each view by id under the source view and casts it to the field's type.
 * Unbind nulls the same fields and may be called only once after construction.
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

public class FiftyWordLinePracticeActivity_ViewBinding implements Unbinder {
    public FiftyWordLinePracticeActivity target;


    @UiThread
    public FiftyWordLinePracticeActivity_ViewBinding(FiftyWordLinePracticeActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the quoted field in the message.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);


        target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", CircleProgressView.class);


        target.mNumProgress = Utils.findRequiredViewAsType(source, R.id.mNumProgress, "field 'mNumProgress'", ProgressBar.class);


        target.flTop = Utils.findRequiredViewAsType(source, R.id.flTop, "field 'flTop'", LinearLayout.class);


        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiftyWordLinePracticeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above and
        // throw.
        this.target = null;


        // Dropping these references stops the activity holding the views after unbinding.
        target.ivLeft = null;


        target.timeProgress = null;


        target.mNumProgress = null;


        target.flTop = null;


        target.mRecycle = null;
    }
}
