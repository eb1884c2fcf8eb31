/*
 * Wires a UserSearchListActivity to its inflated layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also hooks the search, clear and
 * cancel controls to the activity's single onViewClicked handler through debouncing listeners.
 * unbind reverses this by nulling the activity's view fields and detaching the three click
 * listeners, so it must follow construction and may run only once per binding.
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

public class UserSearchListActivity_ViewBinding implements Unbinder {
        /**
         * The activity being bound. unbind sets it to null, which is how a second unbind call is
         * detected and rejected.
         */
        public UserSearchListActivity target;
        /**
         * Views that received click listeners are kept here so unbind can detach them later.
         */
        public View viewBtSearch;
        public View viewIvClear;
        public View viewBtCancel;

        @UiThread
        public UserSearchListActivity_ViewBinding(UserSearchListActivity target, View source) {
                this.target = target;
                target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
                // The description string goes into the error raised when the id is missing from
                // the layout, so it names both the field and the click handler that depend on that
                // view.
                View view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onViewClicked'");
                target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", TextView.class);
                this.viewBtSearch = view;
                // DebouncingOnClickListener suppresses rapid repeat taps. All three controls call
                // the same onViewClicked, which receives the tapped view.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                View view2 = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
                target.iv_clear = Utils.castView(view2, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
                this.viewIvClear = view2;
                view2.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
                target.iv_empty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'iv_empty'", ImageView.class);
                target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
                target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
                // bt_cancel is looked up only for its click listener; the activity has no field
                // for it, so viewBtCancel is the only reference kept.
                View view3 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
                this.viewBtCancel = view3;
                view3.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View v) {
                                target.onViewClicked(v);
                        }
                });
        }

        @Override
        @CallSuper
        public void unbind() {
                // The field is copied to a local and cleared first, so a repeat call finds null
                // and falls through to the exception.
                UserSearchListActivity target = this.target;
                if (target != null) {
                        this.target = null;
                        target.et = null;
                        target.bt_search = null;
                        target.iv_clear = null;
                        target.iv_empty = null;
                        target.mPtrClassicFrameLayout = null;
                        target.rv = null;
                        // Removing the listeners matters because each anonymous listener captures
                        // the activity through target.
                        this.viewBtSearch.setOnClickListener(null);
                        this.viewBtSearch = null;
                        this.viewIvClear.setOnClickListener(null);
                        this.viewIvClear = null;
                        this.viewBtCancel.setOnClickListener(null);
                        this.viewBtCancel = null;
                        return;
                }
                throw new IllegalStateException("Bindings already cleared.");
        }
}
