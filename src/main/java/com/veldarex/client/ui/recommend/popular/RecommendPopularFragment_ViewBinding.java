/*
 * Fills the fragment's three view fields from the source view by id, and clears them again on
 * unbind. Binding and unbinding must pair once per target.
 */
package com.veldarex.client.ui.recommend.popular;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the list, the pull-to-refresh frame and the festival icon of the default feed (its
 * @BindView fields).
 */
public class RecommendPopularFragment_ViewBinding implements Unbinder {
    public RecommendPopularFragment target;

    @UiThread
    public RecommendPopularFragment_ViewBinding(RecommendPopularFragment target, View source) {
        this.target = target;
        // The call fails when the id is missing from source or the view has another type. The
        // quoted text names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.homeHappy = Utils.findRequiredViewAsType(source, R.id.home_happy, "field 'homeHappy'", ImageView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendPopularFragment target = this.target;
        // target is nulled just below, so a second unbind throws here instead of silently clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the discarded
        // layout.
        target.mRecyclerView = null;
        target.homeHappy = null;
        target.mPtrFrame = null;
    }
}
