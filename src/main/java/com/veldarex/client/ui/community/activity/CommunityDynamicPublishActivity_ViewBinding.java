/*
 * Connects the publish activity to its layout. The constructor resolves each required view by id
 * and stores the typed views in the activity, including a RecyclerView, a VideoView and a
 * ProgressBar. It also wires six clickable views to debounced listeners that all call
 * target.onViewClicked. The six view fields keep those views so unbind can detach the listeners.
 * unbind releases everything once; a second call throws IllegalStateException.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class CommunityDynamicPublishActivity_ViewBinding implements Unbinder {

    public CommunityDynamicPublishActivity target;

    public View viewBtPublish;

    public View viewMDel;

    public View viewMStart;

    public View viewTvCancel;

    public View viewBtAddTopic;

    public View viewBtQw;

    @UiThread
    public CommunityDynamicPublishActivity_ViewBinding(final CommunityDynamicPublishActivity target, View source) {
        this.target = target;

        View view;
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        // The publish view is stored in the activity as a TextView and is also a click source kept
        // in viewBtPublish.
        view = Utils.findRequiredView(source, R.id.bt_publish, "field 'bt_publish' and method 'onViewClicked'");
        target.bt_publish = Utils.castView(view, R.id.bt_publish, "field 'bt_publish'", TextView.class);
        viewBtPublish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_tx_count = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tv_tx_count'", TextView.class);
        target.tv_topic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tv_topic'", TextView.class);
        target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
        // The field name rlVideo differs from the id rl_Video. The id must match the layout
        // exactly, including its capital letter.
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_Video, "field 'rlVideo'", ShadowRelativeLayout.class);
        // The type checked here is VideoView. If the layout's view with this id is another class,
        // the lookup throws instead of assigning.
        target.mPlayer = Utils.findRequiredViewAsType(source, R.id.mPlayer, "field 'mPlayer'", VideoView.class);
        // mDel and mStart are each both a field on the activity and a click source, so each is
        // stored in two places.
        view = Utils.findRequiredView(source, R.id.mDel, "field 'mDel' and method 'onViewClicked'");
        target.mDel = Utils.castView(view, R.id.mDel, "field 'mDel'", ImageView.class);
        viewMDel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mStart, "field 'mStart' and method 'onViewClicked'");
        target.mStart = Utils.castView(view, R.id.mStart, "field 'mStart'", ImageView.class);
        viewMStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        // iv_qw_check gets no listener here; the clickable view bt_qw is bound further down.
        target.iv_qw_check = Utils.findRequiredViewAsType(source, R.id.iv_qw_check, "field 'iv_qw_check'", ImageView.class);
        // tv_cancel, bt_add_topic and bt_qw are click-only; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add_topic, "method 'onViewClicked'");
        viewBtAddTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_qw, "method 'onViewClicked'");
        viewBtQw = view;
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
        CommunityDynamicPublishActivity target = this.target;
        // target is read into a local and this.target is cleared first, so a second call throws
        // rather than running the clears again.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.bt_publish = null;
        target.tv_tx_count = null;
        target.tv_topic = null;
        target.rv_pic = null;
        target.rlVideo = null;
        target.mPlayer = null;
        target.mDel = null;
        target.mStart = null;
        target.mProgress = null;
        target.iv_qw_check = null;

        // Each listener is removed before its view field is cleared. Once the activity's fields
        // are null, the view field is the only handle left to the view.
        viewBtPublish.setOnClickListener(null);
        viewBtPublish = null;
        viewMDel.setOnClickListener(null);
        viewMDel = null;
        viewMStart.setOnClickListener(null);
        viewMStart = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewBtAddTopic.setOnClickListener(null);
        viewBtAddTopic = null;
        viewBtQw.setOnClickListener(null);
        viewBtQw = null;
    }
}
