/*
 * Binds PrivilegeCenterActivity's eight view fields from the layout and attaches debounced click
 * listeners to four views, each of which forwards to the activity's onClick. unbind clears the
 * fields and the listeners and must be called at most once.
 */
package com.veldarex.client.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class PrivilegeCenterActivity_ViewBinding implements Unbinder {
  public PrivilegeCenterActivity target;

  /**
   * Kept so unbind can detach the listeners; iv_left, rl_commit and iv_course_auth have a listener
   * but no field on the activity.
   */
  public View btVipView;

  public View ivLeftView;

  public View rlCommitView;

  public View ivCourseAuthView;

  @UiThread
  public PrivilegeCenterActivity_ViewBinding(final PrivilegeCenterActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed id throws IllegalStateException here, naming the field, so layout
    // changes must keep every id.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
    target.tv_vip_name = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tv_vip_name'", TextView.class);
    target.tv_vip_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip_2, "field 'tv_vip_tip_2'", TextView.class);
    target.tv_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tv_vip_tip'", TextView.class);
    View view;
    // bt_vip is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_vip, "field 'bt_vip' and method 'onClick'");
    target.bt_vip = Utils.castView(view, R.id.bt_vip, "field 'bt_vip'", TextView.class);
    btVipView = view;
    // The debouncing listener drops a click that lands while another debounced click is still
    // being handled, so one tap cannot open a dialog or hand-off twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.fl_title = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'fl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commit, "method 'onClick'");
    rlCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_course_auth, "method 'onClick'");
    ivCourseAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivilegeCenterActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tv_vip_name = null;
    target.tv_vip_tip_2 = null;
    target.tv_vip_tip = null;
    target.bt_vip = null;
    target.tv_vip_time = null;
    target.vip_iv = null;
    target.fl_title = null;

    // Clearing the listeners drops their captured reference to the activity.
    btVipView.setOnClickListener(null);
    btVipView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlCommitView.setOnClickListener(null);
    rlCommitView = null;
    ivCourseAuthView.setOnClickListener(null);
    ivCourseAuthView = null;
  }
}
