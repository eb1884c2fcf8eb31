/*
 * Binds the seven views of ClassesEvaluateFragment from the inflated view to its public fields,
 * and unbind sets all of them back to null. Utils.findRequiredViewAsType looks up each id in
 * source and returns it as the given type; the string names the field for the error it raises when
 * the id is missing.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ClassesEvaluateFragment_ViewBinding implements Unbinder {
    public ClassesEvaluateFragment target;

    @UiThread
    public ClassesEvaluateFragment_ViewBinding(ClassesEvaluateFragment target, View source) {
        this.target = target;

        // Every view is required, so the binding fails as soon as any of these ids is missing from
        // the layout.
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
        target.tv_domain = Utils.findRequiredViewAsType(source, R.id.tv_domain, "field 'tv_domain'", TextView.class);
        target.tv_learn_count = Utils.findRequiredViewAsType(source, R.id.tv_learn_count, "field 'tv_learn_count'", TextView.class);
        target.tv_course_praise = Utils.findRequiredViewAsType(source, R.id.tv_course_praise, "field 'tv_course_praise'", TextView.class);
        target.tv_teaching_assistant = Utils.findRequiredViewAsType(source, R.id.tv_teaching_assistant, "field 'tv_teaching_assistant'", TextView.class);
        target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassesEvaluateFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is cleared so the fragment stops holding these views once they are gone.
        target.mPtrClassicFrameLayout = null;
        target.iv_avatar = null;
        target.tv_domain = null;
        target.tv_learn_count = null;
        target.tv_course_praise = null;
        target.tv_teaching_assistant = null;
        target.rv_evaluate = null;
    }
}
