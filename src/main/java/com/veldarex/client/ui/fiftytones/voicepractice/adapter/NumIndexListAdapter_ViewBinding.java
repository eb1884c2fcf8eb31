/*
 * Looks up three TextViews in a given source view and assigns them to the adapter's fields,
 * throwing if an id is missing or has another type. unbind clears those fields and drops the
 * adapter reference.
 */
package com.veldarex.client.ui.fiftytones.voicepractice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class NumIndexListAdapter_ViewBinding implements Unbinder {
    public NumIndexListAdapter target;

    @UiThread
    public NumIndexListAdapter_ViewBinding(NumIndexListAdapter target, View source) {
        this.target = target;

        target.tvNumLine = Utils.findRequiredViewAsType(source, R.id.tv_num_line, "field 'tvNumLine'", TextView.class);
        target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
        target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NumIndexListAdapter target = this.target;
        // A second unbind reaches this check and throws, because target was cleared by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails fast rather than writing into a
        // stale adapter.
        this.target = null;

        target.tvNumLine = null;
        target.tvNumTitle = null;
        target.tvPractice = null;
    }
}
