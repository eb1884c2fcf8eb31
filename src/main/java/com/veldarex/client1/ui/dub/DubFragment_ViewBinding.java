/*
 * Binds DubFragment's fifteen @BindView fields to views in the inflated layout and clears them on
 * unbind. Each lookup in the constructor throws if the id is missing or the view has another type,
 * and the message names the field. Adapter fields are never touched here.
 */
package com.veldarex.client1.ui.dub;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client1.R;

public class DubFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    public DubFragment target;

    @UiThread
    public DubFragment_ViewBinding(DubFragment target, View source) {
        this.target = target;

        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvWishPool = Utils.findRequiredViewAsType(source, R.id.tv_wish_pool, "field 'tvWishPool'", TextView.class);
        target.mDubTitle1 = Utils.findRequiredViewAsType(source, R.id.mDubTitle1, "field 'mDubTitle1'", TextView.class);
        target.mAll1 = Utils.findRequiredViewAsType(source, R.id.mAll1, "field 'mAll1'", TextView.class);
        target.mTagRecycle1 = Utils.findRequiredViewAsType(source, R.id.mTagRecycle1, "field 'mTagRecycle1'", RecyclerView.class);
        target.mContentRecycle1 = Utils.findRequiredViewAsType(source, R.id.mContentRecycle1, "field 'mContentRecycle1'", RecyclerView.class);
        target.mDubTitle2 = Utils.findRequiredViewAsType(source, R.id.mDubTitle2, "field 'mDubTitle2'", TextView.class);
        target.mAll2 = Utils.findRequiredViewAsType(source, R.id.mAll2, "field 'mAll2'", TextView.class);
        target.mTagRecycle2 = Utils.findRequiredViewAsType(source, R.id.mTagRecycle2, "field 'mTagRecycle2'", RecyclerView.class);
        target.mContentRecycle2 = Utils.findRequiredViewAsType(source, R.id.mContentRecycle2, "field 'mContentRecycle2'", RecyclerView.class);
        target.mDubTitle3 = Utils.findRequiredViewAsType(source, R.id.mDubTitle3, "field 'mDubTitle3'", TextView.class);
        target.mAll3 = Utils.findRequiredViewAsType(source, R.id.mAll3, "field 'mAll3'", TextView.class);
        target.mTagRecycle3 = Utils.findRequiredViewAsType(source, R.id.mTagRecycle3, "field 'mTagRecycle3'", RecyclerView.class);
        target.mContentRecycle3 = Utils.findRequiredViewAsType(source, R.id.mContentRecycle3, "field 'mContentRecycle3'", RecyclerView.class);
        // Each lookup is independent, so clAll being bound last has no effect.
        target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After unbind these view fields are null, so fragment code that uses them must not run
        // once the view is gone.
        target.tvTopTitle = null;
        target.tvWishPool = null;
        target.mDubTitle1 = null;
        target.mAll1 = null;
        target.mTagRecycle1 = null;
        target.mContentRecycle1 = null;
        target.mDubTitle2 = null;
        target.mAll2 = null;
        target.mTagRecycle2 = null;
        target.mContentRecycle2 = null;
        target.mDubTitle3 = null;
        target.mAll3 = null;
        target.mTagRecycle3 = null;
        target.mContentRecycle3 = null;
        target.clAll = null;
    }
}
