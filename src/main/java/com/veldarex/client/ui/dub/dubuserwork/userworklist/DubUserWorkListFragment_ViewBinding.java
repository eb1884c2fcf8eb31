/*
 * Copies two views from the inflated layout into DubUserWorkListFragment's fields when the binding
 * is constructed, and unbind sets them back to null. Construction belongs on the UI thread after
 * the layout exists. Each lookup fails at once if its id is missing or if the view has another
 * type.
 */
package com.veldarex.client.ui.dub.dubuserwork.userworklist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubUserWorkListFragment_ViewBinding implements Unbinder {
    public DubUserWorkListFragment target;

    @UiThread
    public DubUserWorkListFragment_ViewBinding(DubUserWorkListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DubUserWorkListFragment target = this.target;
        // Clearing target before the fields makes a second unbind call throw here instead of
        // silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrClassicFrameLayout = null;
    }
}
