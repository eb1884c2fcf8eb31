/*
 * Binds the banner view holder's single ImageView, iv_topbanner, from its item view, and clears it
 * on unbind. The lookup throws if the id is absent or the view is not an ImageView. After unbind
 * the target is null, so another unbind throws IllegalStateException.
 */
package com.client.ytkorean.module_experience.ui.experience.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;

public class BottomBannerAdapter$MzViewHolder_ViewBinding implements Unbinder {
    public BottomBannerAdapter.MzViewHolder target;

    @UiThread
    public BottomBannerAdapter$MzViewHolder_ViewBinding(BottomBannerAdapter.MzViewHolder target,
                                                        View source) {
        this.target = target;

        target.ivTopbanner = Utils.findRequiredViewAsType(source, R.id.iv_topbanner, "field 'ivTopbanner'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomBannerAdapter.MzViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivTopbanner = null;
    }
}
