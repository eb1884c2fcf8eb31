/*
 * Binds SuperviseFragment's three view fields (ctab, rlTab, rlCover) to views found by id under
 * the layout root, and clears them on unbind. A lookup fails immediately if an id is missing or
 * the view has a different class. unbind nulls the stored target before clearing the fields, so
 * calling it twice throws IllegalStateException.
 */
package com.client.ytkorean.module_experience.ui.experience;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.ClassTabView;
import com.ytejapanese.client.module_experience.R;

public class SuperviseFragment_ViewBinding implements Unbinder {
    public SuperviseFragment target;

    @UiThread
    public SuperviseFragment_ViewBinding(SuperviseFragment target, View source) {
        this.target = target;

        // The class passed must match the field type in SuperviseFragment. For example, rl_tab
        // must be a LinearLayout and rl_cover a FrameLayout in fragment_supervise.
        target.ctab = Utils.findRequiredViewAsType(source, R.id.ctab, "field 'ctab'", ClassTabView.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab , "field 'rlTab'", LinearLayout.class);
        target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover , "field 'rlCover'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperviseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctab = null;
        target.rlTab = null;
        target.rlCover = null;
    }
}
