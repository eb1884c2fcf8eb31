/*
 * Copies views out of the inflated layout into MyFragment's fields and wires the clickable ones to
 * the fragment. Each view is looked up by id and type-checked. Five of them (message icon,
 * user-center row, record row, membership row and tool row) get a debounced click listener, and
 * all five forward the clicked View to target.onViewClicked. unbind undoes this once: it nulls
 * every fragment field, then removes the listeners from the views this binding kept, and a second
 * call throws.
 */
package com.veldarex.client1.ui.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client1.R;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; set to null by the first unbind, which is how a
     * repeated unbind is detected.
     */
    public MyFragment target;
    /**
     * This and the next four fields keep the five views that got listeners, so unbind can detach
     * the listeners from the same instances after the fragment's own fields are already null.
     */
    public View msgView;
    public View userCenterView;
    public View myRecordView;
    public View vipView;
    public View srlToolView;

    /**
     * Runs on the main thread after source holds all these ids. Each lookup throws if an id is
     * missing or the view has a different class, so removing or retyping a view in the layout
     * fails here, at bind time.
     */
    @UiThread
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is fetched untyped, cast into the fragment field,
        // kept in this binding's field, then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
        target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        msgView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a double tap calls onViewClicked once; it captures the target parameter,
        // not the field, so it reaches the fragment until removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Display-only views are fetched and type-checked in one call and get no listener.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        target.tv_user_time = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tv_user_time'", TextView.class);
        target.llUserName = Utils.findRequiredViewAsType(source, R.id.ll_userName, "field 'llUserName'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_user_center, "field 'llUserCenter' and method 'onViewClicked'");
        target.llUserCenter = Utils.castView(view, R.id.ll_user_center, "field 'llUserCenter'", LinearLayout.class);
        userCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_study_time = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tv_study_time'", TextView.class);
        target.tvMyrecordCount = Utils.findRequiredViewAsType(source, R.id.tv_myrecord_count, "field 'tvMyrecordCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_myrecord, "field 'llMyrecord' and method 'onViewClicked'");
        target.llMyrecord = Utils.castView(view, R.id.ll_myrecord, "field 'llMyrecord'", RelativeLayout.class);
        myRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.vip_iv_2 = Utils.findRequiredViewAsType(source, R.id.vip_iv_2, "field 'vip_iv_2'", ImageView.class);
        target.tv_vip_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tv_vip_title'", TextView.class);
        target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
        target.bt_vip = Utils.findRequiredViewAsType(source, R.id.bt_vip, "field 'bt_vip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_myVip, "field 'rl_myVip' and method 'onViewClicked'");
        target.rl_myVip = Utils.castView(view, R.id.rl_myVip, "field 'rl_myVip'", LinearLayout.class);
        vipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
        target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
        target.tv_tool = Utils.findRequiredViewAsType(source, R.id.tv_tool, "field 'tv_tool'", TextView.class);
        target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.srl_tool, "field 'srl_tool' and method 'onViewClicked'");
        target.srl_tool = Utils.castView(view, R.id.srl_tool, "field 'srl_tool'", RelativeLayout.class);
        srlToolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    }

    /**
     * Subclasses that override this must call it, or these fields and listeners stay set.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call throws here instead of failing later on the listener views, which are
        // already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMsg = null;
        target.ivAvatar = null;
        target.flHead = null;
        target.username = null;
        target.vip_iv = null;
        target.tv_user_time = null;
        target.llUserName = null;
        target.llUserCenter = null;
        target.tv_study_time = null;
        target.tvMyrecordCount = null;
        target.llMyrecord = null;
        target.vip_iv_2 = null;
        target.tv_vip_title = null;
        target.tv_vip_time = null;
        target.bt_vip = null;
        target.rl_myVip = null;
        target.tv_menu = null;
        target.rv_menu = null;
        target.tv_tool = null;
        target.rv_tool = null;
        target.srl_tool = null;
        target.mScrollView = null;

        // The listeners still hold the fragment, so they are removed; left in place, a view that
        // outlives the fragment would keep it reachable and could call onViewClicked after unbind.
        msgView.setOnClickListener(null);
        msgView = null;
        userCenterView.setOnClickListener(null);
        userCenterView = null;
        myRecordView.setOnClickListener(null);
        myRecordView = null;
        vipView.setOnClickListener(null);
        vipView = null;
        srlToolView.setOnClickListener(null);
        srlToolView = null;
    }
}
