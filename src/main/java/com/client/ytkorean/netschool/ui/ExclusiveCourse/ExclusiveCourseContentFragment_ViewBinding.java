/*
 * Attaches the views of the exclusive-course content layout to the matching fields of an
 * ExclusiveCourseContentFragment, and later detaches them. The constructor looks up each view in
 * the given root by its resource id and stores it on the fragment. unbind must then be called
 * once, after which the fragment holds no view references and the binding no longer holds the
 * fragment.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExclusiveCourseContentFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the binding as already
     * released.
     */
    public ExclusiveCourseContentFragment target;

    @UiThread
    public ExclusiveCourseContentFragment_ViewBinding(ExclusiveCourseContentFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type, so the layout must contain all twelve ids with these view
        // types.
        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.mStartTime = Utils.findRequiredViewAsType(source, R.id.mStartTime, "field 'mStartTime'", TextView.class);
        target.mEndTime = Utils.findRequiredViewAsType(source, R.id.mEndTime, "field 'mEndTime'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", TextView.class);
        target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rgGroup, "field 'rgGroup'", LinearLayout.class);
        target.rbType1 = Utils.findRequiredViewAsType(source, R.id.rbType1, "field 'rbType1'", TextView.class);
        target.rbType2 = Utils.findRequiredViewAsType(source, R.id.rbType2, "field 'rbType2'", TextView.class);
        target.rbType3 = Utils.findRequiredViewAsType(source, R.id.rbType3, "field 'rbType3'", TextView.class);
        target.rbType4 = Utils.findRequiredViewAsType(source, R.id.rbType4, "field 'rbType4'", TextView.class);
        target.rbType5 = Utils.findRequiredViewAsType(source, R.id.rbType5, "field 'rbType5'", TextView.class);
        target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExclusiveCourseContentFragment target = this.target;
        // A second call throws instead of quietly doing nothing, so a double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field keeps the fragment from holding views of a layout that is being torn
        // down.
        target.mRecycle = null;
        target.mPtrFrame = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mSearch = null;
        target.rgGroup = null;
        target.rbType1 = null;
        target.rbType2 = null;
        target.rbType3 = null;
        target.rbType4 = null;
        target.rbType5 = null;
        target.tv_empty_view = null;
    }
}
