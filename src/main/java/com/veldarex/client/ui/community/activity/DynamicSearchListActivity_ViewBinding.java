/*
 * Connects DynamicSearchListActivity to its inflated layout: the constructor looks up each
 * required view by id, assigns it to the matching activity field, and attaches click listeners
 * that forward to onViewClicked for the clear, search, history-all and cancel views. The clickable
 * views are also kept in fields here, so that unbind can detach their listeners after it has
 * nulled the activity's view fields. unbind works once; a second call throws.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.veldarex.client.R;
import com.veldarex.client.widgets.FlowLayout;

public class DynamicSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public DynamicSearchListActivity target;

    /**
     * This and the next three view fields exist only so unbind can remove their click listeners.
     */
    public View ivClearView;

    public View btSearchView;

    public View btHistoryAllView;

    public View btCancelView;

    @UiThread
    public DynamicSearchListActivity_ViewBinding(DynamicSearchListActivity target, View source) {
        this.target = target;
        target.et = Utils.findRequiredViewAsType(source,R.id.et,"field 'et'",EditText.class);
        View ivClearTarget = Utils.findRequiredView(source,R.id.iv_clear,"field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(ivClearTarget,R.id.iv_clear,"field 'iv_clear'",ImageView.class);
        ivClearView = ivClearTarget;
        // Each click reaches the shared onViewClicked, which tells the views apart by id.
        ivClearTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View btSearchTarget = Utils.findRequiredView(source,R.id.bt_search,"field 'bt_search' and method 'onViewClicked'");
        target.bt_search = Utils.castView(btSearchTarget,R.id.bt_search,"field 'bt_search'",TextView.class);
        btSearchView = btSearchTarget;
        btSearchTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_history = Utils.findRequiredViewAsType(source,R.id.rl_history,"field 'rl_history'",LinearLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source,R.id.rv_history,"field 'rv_history'",RecyclerView.class);
        View btHistoryAllTarget = Utils.findRequiredView(source,R.id.bt_history_all,"field 'bt_history_all' and method 'onViewClicked'");
        target.bt_history_all = Utils.castView(btHistoryAllTarget,R.id.bt_history_all,"field 'bt_history_all'",TextView.class);
        btHistoryAllView = btHistoryAllTarget;
        btHistoryAllTarget.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_hot = Utils.findRequiredViewAsType(source,R.id.rl_hot,"field 'rl_hot'",RelativeLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source,R.id.ll_empty,"field 'll_empty'",LinearLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source,R.id.tv_tip,"field 'tv_tip'",TextView.class);
        target.vp_bottom = Utils.findRequiredViewAsType(source,R.id.vp_bottom,"field 'vp_bottom'",CustomViewPager.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source,R.id.mStickyNestedScrollLayout,"field 'mStickyNestedScrollLayout'",StickyNestedScrollLayout.class);
        target.tab_layout = Utils.findRequiredViewAsType(source,R.id.tab_layout,"field 'tab_layout'",CustomSlidingTabLayout.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source,R.id.mFlowLayout,"field 'mFlowLayout'",FlowLayout.class);
        // bt_cancel has no activity field, only the click handler, so this object keeps the only
        // reference to it.
        btCancelView = Utils.findRequiredView(source,R.id.bt_cancel,"method 'onViewClicked'");
        btCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }

        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared first while the old activity stays reachable
        // for nulling its fields.
        DynamicSearchListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.et = null;
        target.iv_clear = null;
        target.bt_search = null;
        target.rl_history = null;
        target.rv_history = null;
        target.bt_history_all = null;
        target.rl_hot = null;
        target.ll_empty = null;
        target.tv_tip = null;
        target.vp_bottom = null;
        target.mStickyNestedScrollLayout = null;
        target.tab_layout = null;
        target.mFlowLayout = null;

        // The anonymous listeners hold the constructor's target, so removing them drops that
        // reference to the activity.
        ivClearView.setOnClickListener(null);
        ivClearView = null;

        btSearchView.setOnClickListener(null);
        btSearchView = null;

        btHistoryAllView.setOnClickListener(null);
        btHistoryAllView = null;

        btCancelView.setOnClickListener(null);
        btCancelView = null;
    }
}
