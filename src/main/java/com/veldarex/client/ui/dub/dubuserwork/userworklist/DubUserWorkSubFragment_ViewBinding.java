/*
 * Copies the grid and the refresh layout from the inflated layout into DubUserWorkSubFragment's
 * fields, and unbind sets them back to null. Construction belongs on the UI thread after the
 * layout exists. Each lookup fails at once if its id is absent or if the view has another type.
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

public class DubUserWorkSubFragment_ViewBinding implements Unbinder {
    public DubUserWorkSubFragment target;

    @UiThread
    public DubUserWorkSubFragment_ViewBinding(DubUserWorkSubFragment target, View source) {
        this.target = target;

        target.rv_user_work = Utils.findRequiredViewAsType(source, R.id.rv_user_work, "field 'rv_user_work'", RecyclerView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DubUserWorkSubFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind call throw here instead of
        // running the work a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_user_work = null;
        target.mPtrClassicFrameLayout = null;
    }
}
