/*
 * Binds the fragment's list and pull-to-refresh frame by id and clears both on unbind. A lookup
 * fails with the quoted field description when an id is missing or its view has another class.
 */
package com.veldarex.client.ui.exam.paper;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExamWorkedFragment_ViewBinding implements Unbinder {
    public ExamWorkedFragment target;

    @UiThread
    public ExamWorkedFragment_ViewBinding(ExamWorkedFragment target, View source) {
        this.target = target;

        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamWorkedFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.mRecycleView = null;
        target.mPtrFrame = null;
    }
}
