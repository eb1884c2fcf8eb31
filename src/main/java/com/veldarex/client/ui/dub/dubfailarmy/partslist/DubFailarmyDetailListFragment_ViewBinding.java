/*
 * Binds the fragment's grid and refresh views by id on construction and clears them on unbind.
 * findRequiredViewAsType looks each view up and casts it to the field's type, failing when the id
 * is absent from the layout.
 */
package com.veldarex.client.ui.dub.dubfailarmy.partslist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubFailarmyDetailListFragment_ViewBinding implements Unbinder {
    public DubFailarmyDetailListFragment target;

    @UiThread
    public DubFailarmyDetailListFragment_ViewBinding(DubFailarmyDetailListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubFailarmyDetailListFragment target = this.target;
        // The first unbind drops the target reference, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPtrFrame = null;
    }
}
