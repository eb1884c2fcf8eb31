/*
 * Connects VoicePracticeIndexActivity's three view fields and its back-button handler to a layout,
 * and releases them on unbind. The back arrow is looked up once as a plain View. It is cast into
 * ivLeft and kept in viewIvLeft, so unbind can remove its debounced click listener.
 */
package com.veldarex.client.ui.fiftytones.voicepractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class VoicePracticeIndexActivity_ViewBinding implements Unbinder {
    public VoicePracticeIndexActivity target;
    public View viewIvLeft;

    @UiThread
    public VoicePracticeIndexActivity_ViewBinding(final VoicePracticeIndexActivity target, View source) {
        this.target = target;
        // One lookup serves both the field and the click method, which is why the description
        // names both.
        viewIvLeft = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(viewIvLeft, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvNumIndex = Utils.findRequiredViewAsType(source, R.id.rv_num_index, "field 'rvNumIndex'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoicePracticeIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.rvNumIndex = null;
        // Removing the listener drops its reference to the activity, which the anonymous class
        // captured.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
    }
}
