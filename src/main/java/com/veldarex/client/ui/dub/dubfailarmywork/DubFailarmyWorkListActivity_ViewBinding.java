/*
 * Finds the RecyclerView with id rv_dub in the source view and assigns it to the activity's
 * mRecyclerView field. unbind clears that field and the kept target, so a second unbind throws
 * IllegalStateException.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class DubFailarmyWorkListActivity_ViewBinding implements Unbinder {
    public DubFailarmyWorkListActivity target;

    @UiThread
    public DubFailarmyWorkListActivity_ViewBinding(DubFailarmyWorkListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dub, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubFailarmyWorkListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
