/*
 * Binds the one RecyclerView of ClassesIntroduceFragment from the inflated view to its public
 * field, and unbind releases it so the fragment no longer holds it.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class ClassesIntroduceFragment_ViewBinding implements Unbinder {
    public ClassesIntroduceFragment target;

    @UiThread
    public ClassesIntroduceFragment_ViewBinding(ClassesIntroduceFragment target, View source) {
        this.target = target;

        target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesIntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first makes any later unbind call throw.
        this.target = null;

        target.rv_image = null;
    }
}
