/*
 * Connects SearchSongActivity's views from the given source view to the activity's fields, and
 * sends clicks on the clear, search, cancel and add-song views to onViewClicked. The constructor
 * fills the fields and attaches the listeners; unbind undoes both and may run only once.
 */
package com.veldarex.client.ui.song;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class SearchSongActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; null marks the binding as already cleared.
     */
    public SearchSongActivity target;
    /**
     * These four click views are kept apart from the fields so unbind can detach their listeners.
     */
    public View clearView;
    public View searchView;
    public View cancelView;
    public View addSongView;

    @UiThread
    public SearchSongActivity_ViewBinding(final SearchSongActivity target, View source) {
        this.target = target;

        // A missing id fails here, and the description string names the field or method in the
        // error.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_clear, "field 'bt_clear' and method 'onViewClicked'");
        target.bt_clear = Utils.castView(view, R.id.bt_clear, "field 'bt_clear'", ImageView.class);
        clearView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
        target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel' and method 'onViewClicked'");
        target.bt_cancel = Utils.castView(view, R.id.bt_cancel, "field 'bt_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.rv_song = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'rv_song'", RecyclerView.class);
        // bt_add_song has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.bt_add_song, "method 'onViewClicked'");
        addSongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSongActivity target = this.target;
        // A second unbind throws here because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.bt_clear = null;
        target.bt_search = null;
        target.bt_cancel = null;
        target.ll_empty = null;
        target.ll_top = null;
        target.rv_song = null;

        // Listeners are removed so the views no longer hold the activity through the click
        // lambdas.
        clearView.setOnClickListener(null);
        clearView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        addSongView.setOnClickListener(null);
        addSongView = null;
    }
}
