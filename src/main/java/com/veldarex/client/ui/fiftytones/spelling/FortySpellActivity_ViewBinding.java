/*
 * Connects FortySpellActivity's annotated fields and its click handler to the views of a layout,
 * and undoes that on unbind. The constructor looks up five views into the activity's fields. It
 * gives five ids a debounced listener each, and every listener forwards to onViewClicked. unbind
 * clears the same fields and listeners and can run only once.
 */
package com.veldarex.client.ui.fiftytones.spelling;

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

public class FortySpellActivity_ViewBinding implements Unbinder {
    public FortySpellActivity target;
    public View[] clickViews;

    @UiThread
    public FortySpellActivity_ViewBinding(final FortySpellActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type throws, and the quoted description goes into
        // the exception message.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tvType2'", TextView.class);
        target.rvPieces = Utils.findRequiredViewAsType(source, R.id.rv_pieces, "field 'rvPieces'", RecyclerView.class);
        // Every id routes to the same onViewClicked, which tells them apart with a switch on the
        // view id; clickViews[i] holds the view for ids[i].
        int[] ids = {R.id.iv_left, R.id.tv_type_1, R.id.tv_type_2, R.id.tv_practice, R.id.tv_test};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        FortySpellActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.rvPieces = null;
        // Removing the listeners drops the views' references to the activity, which each anonymous
        // listener captured through target.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
