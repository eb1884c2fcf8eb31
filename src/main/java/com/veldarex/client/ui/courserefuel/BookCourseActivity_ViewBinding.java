/*
 * Fills BookCourseActivity's nine view fields from a root view and clears them again. The
 * constructor looks up each id with findRequiredViewAsType, which fails when a view is missing or
 * has another type instead of leaving the field null. unbind clears its own target reference
 * before nulling every field, so a second call throws, and after it the activity must not touch
 * these views.
 */
package com.veldarex.client.ui.courserefuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BookCourseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the binding as already cleared.
     */
    public BookCourseActivity target;

    @UiThread
    public BookCourseActivity_ViewBinding(BookCourseActivity target, View source) {
        // Stored first so unbind can reach the same activity later.
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvBookFree = Utils.findRequiredViewAsType(source, R.id.tv_book_free, "field 'tvBookFree'", TextView.class);
        target.tvBookAdvance = Utils.findRequiredViewAsType(source, R.id.tv_book_advance, "field 'tvBookAdvance'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BookCourseActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise silently null fields on an
        // activity that no longer owns them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even this call leaves the binding marked as used.
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.mRecyclerView = null;
        target.tvBookFree = null;
        target.tvBookAdvance = null;
        target.llEmpty = null;
        target.ptrframe = null;
    }
}
