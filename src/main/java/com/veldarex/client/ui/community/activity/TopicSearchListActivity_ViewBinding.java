/*
 * Connects a TopicSearchListActivity to its inflated layout. The constructor finds every required
 * view under source by id and assigns the activity's fields. It attaches debounced click listeners
 * to the search, clear, cancel and contribute views, and all of them call onViewClicked, which
 * tells them apart by id. The four clicked views are kept here so unbind can detach their
 * listeners. unbind also nulls the activity's fields and throws if it is called a second time.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TopicSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public TopicSearchListActivity target;
    public View btSearchView;
    public View ivClearView;
    public View btCancelView;
    public View btContributeView;

    @UiThread
    public TopicSearchListActivity_ViewBinding(TopicSearchListActivity target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // bt_search and iv_clear are both fields and click targets. Each is found as a View, cast
        // to its field type, and kept here for unbind.
        View btSearchView = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
        target.bt_search = Utils.castView(btSearchView, R.id.bt_search, "field 'bt_search'", TextView.class);
        this.btSearchView = btSearchView;
        btSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        View ivClearView = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(ivClearView, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        this.ivClearView = ivClearView;
        ivClearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
        target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Cancel and contribute only carry clicks, so they are found but never stored on the
        // activity.
        View btCancelView = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
        this.btCancelView = btCancelView;
        btCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        View btContributeView = Utils.findRequiredView(source, R.id.bt_go_contribute, "method 'onViewClicked'");
        this.btContributeView = btContributeView;
        btContributeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSearchListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before anything else, so a repeated call hits the check above.
        this.target = null;

        target.et = null;
        target.bt_search = null;
        target.iv_clear = null;
        target.rv_recommend = null;
        target.iv_empty = null;
        target.mPtrClassicFrameLayout = null;
        target.rv = null;

        // Listeners are removed so these views no longer call back into the released activity.
        this.btSearchView.setOnClickListener(null);
        this.btSearchView = null;

        this.ivClearView.setOnClickListener(null);
        this.ivClearView = null;

        this.btCancelView.setOnClickListener(null);
        this.btCancelView = null;

        this.btContributeView.setOnClickListener(null);
        this.btContributeView = null;
    }
}
