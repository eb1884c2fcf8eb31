/*
 * Binds DubUserWorkActivity's back button, two tab RecyclerViews and bottom ViewPager by id from a
 * source view, and unbind clears the same four fields.
 */
package com.veldarex.client.ui.dub.dubuserwork;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class DubUserWorkActivity_ViewBinding implements Unbinder {
    public DubUserWorkActivity target;


    /**
     * Each lookup throws if the id is missing from source or the view is not of the given class;
     * the quoted field name appears in that error.
     */
    @UiThread
    public DubUserWorkActivity_ViewBinding(DubUserWorkActivity target, View source) {
        this.target = target;
        target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", ImageView.class);
        target.rv_tab_1 = Utils.findRequiredViewAsType(source, R.id.rv_tab_1, "field 'rv_tab_1'", RecyclerView.class);
        target.rv_tab_2 = Utils.findRequiredViewAsType(source, R.id.rv_tab_2, "field 'rv_tab_2'", RecyclerView.class);
        target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works once: it nulls target, so a second call finds null and throws
        // IllegalStateException.
        DubUserWorkActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.bt_back = null;
        target.rv_tab_1 = null;
        target.rv_tab_2 = null;
        target.mVpBottom = null;
    }
}
