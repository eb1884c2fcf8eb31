/*
 * Binds the one RecyclerView of ClassesCollectionFragment from the inflated view to its public
 * field, and unbind releases it so the fragment stops holding the view.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class ClassesCollectionFragment_ViewBinding implements Unbinder {
    public ClassesCollectionFragment target;

    @UiThread
    public ClassesCollectionFragment_ViewBinding(ClassesCollectionFragment target, View source) {
        this.target = target;

        target.rv_collection = Utils.findRequiredViewAsType(source, R.id.rv_collection, "field 'rv_collection'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesCollectionFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_collection = null;
    }
}
