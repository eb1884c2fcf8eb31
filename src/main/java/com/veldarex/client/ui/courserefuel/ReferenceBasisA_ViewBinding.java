/*
 * Binds the views of a ReferenceBasisA screen into that object's fields and sends clicks to it,
 * using ButterKnife's binding contract. The constructor looks up each required view in source by
 * id, casts it to the field's type and assigns it to target. The two clickable views, iv_left and
 * tv_next, also get debounced listeners that call target.onViewClicked. unbind is meant to run
 * once after construction: it clears every bound field and detaches both listeners, and a second
 * call throws.
 */
package com.veldarex.client.ui.courserefuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.XRadioGroup;

public class ReferenceBasisA_ViewBinding implements Unbinder {
    public ReferenceBasisA target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    public View ivLeftView;
    public View tvNextView;

    @UiThread
    public ReferenceBasisA_ViewBinding(final ReferenceBasisA target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id, so a layout missing iv_left fails at bind
        // time; the description string is used in that error message.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // The anonymous listener holds target, so unbind must detach it to release the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rgIetls = Utils.findRequiredViewAsType(source, R.id.rg_ietls, "field 'rgIetls'", XRadioGroup.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReferenceBasisA target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated call hits the exception above rather than
        // touching the fields again.
        this.target = null;

        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rgIetls = null;
        target.tvNext = null;

        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
