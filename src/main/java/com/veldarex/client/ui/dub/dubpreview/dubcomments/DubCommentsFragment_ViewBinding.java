/*
 * Fills DubCommentsFragment's two bound fields from a root view and clears them again on unbind.
 * Each lookup throws, naming the quoted field, if the id is missing or the view is of another
 * type. A second unbind throws because target is already null.
 */
package com.veldarex.client.ui.dub.dubpreview.dubcomments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubCommentsFragment_ViewBinding implements Unbinder {
    public DubCommentsFragment target;

    @UiThread
    public DubCommentsFragment_ViewBinding(DubCommentsFragment target, View source) {
        this.target = target;

        target.rvDubComment = Utils.findRequiredViewAsType(source, R.id.rv_dub_comment, "field 'rvDubComment'", RecyclerView.class);
        target.ptrFrameComment = Utils.findRequiredViewAsType(source, R.id.ptr_frame_comment, "field 'ptrFrameComment'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubCommentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once this runs, the fragment's delayed autoRefresh callback finds ptrFrameComment null
        // and does nothing.
        target.rvDubComment = null;
        target.ptrFrameComment = null;
    }
}
