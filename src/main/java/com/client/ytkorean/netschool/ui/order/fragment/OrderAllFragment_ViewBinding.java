/*
 * Connects OrderAllFragment's two view fields to the views in its inflated layout and clears them
 * again. The constructor looks up mRecycleView and mPtrFrame by id and type. unbind sets both
 * fields to null and drops the fragment reference, so unbinding a second time throws
 * IllegalStateException.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderAllFragment_ViewBinding implements Unbinder {
    public OrderAllFragment target;

    @UiThread
    public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAllFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycleView = null;
        target.mPtrFrame = null;
    }
}
