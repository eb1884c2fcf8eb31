/*
 * Connects the dynamic-detail activity to its layout. The constructor finds each required view by
 * id, writes the typed views into the activity, and sets debounced click listeners that forward to
 * target.onViewClicked. The four view fields keep the clickable views so unbind can detach their
 * listeners. unbind clears the activity's fields and may be called only once.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.like.LikeButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CommunityDynamicDetailActivity_ViewBinding implements Unbinder {

    public CommunityDynamicDetailActivity target;

    public View viewBtAnswer;

    public View viewIvLeft;

    public View viewBtShare;

    public View viewBtMore;

    @UiThread
    public CommunityDynamicDetailActivity_ViewBinding(final CommunityDynamicDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // The activity's iv_zan and tv_zan_count fields are filled from the ids iv_zan_2 and
        // tv_zan_count_2. Renaming either id in the layout breaks this lookup even though the
        // field names stay the same.
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan_2, "field 'iv_zan'", LikeButton.class);
        target.tv_zan_count = Utils.findRequiredViewAsType(source, R.id.tv_zan_count_2, "field 'tv_zan_count'", TextView.class);
        // bt_answer is both stored in the activity and given a listener, so the same view is
        // reachable through target.bt_answer and through viewBtAnswer.
        view = Utils.findRequiredView(source, R.id.bt_answer, "field 'bt_answer' and method 'onViewClicked'");
        target.bt_answer = Utils.castView(view, R.id.bt_answer, "field 'bt_answer'", TextView.class);
        viewBtAnswer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_left, bt_share and bt_more have no field in the activity; only the view fields keep
        // them for unbind.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        viewIvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
        viewBtShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_more, "method 'onViewClicked'");
        viewBtMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityDynamicDetailActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtrClassicFrameLayout = null;
        target.rv = null;
        target.et = null;
        target.iv_zan = null;
        target.tv_zan_count = null;
        target.bt_answer = null;

        // Listeners are removed after the activity's fields are nulled. Each view field is then
        // cleared so this binding holds no views.
        viewBtAnswer.setOnClickListener(null);
        viewBtAnswer = null;
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewBtShare.setOnClickListener(null);
        viewBtShare = null;
        viewBtMore.setOnClickListener(null);
        viewBtMore = null;
    }
}
