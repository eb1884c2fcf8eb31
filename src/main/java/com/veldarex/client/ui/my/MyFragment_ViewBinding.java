/*
 * Wires MyFragment's views from its layout: it looks each view up by id, stores it in the matching
 * fragment field, and attaches debounced click listeners to five views, all of which call the
 * fragment's onViewClicked. The constructor must run on the UI thread with the inflated root as
 * source. unbind reverses this by nulling the fields, detaching the listeners and dropping the
 * stored views, and it may be called only once per binding.
 */
package com.veldarex.client.ui.my;

import android.view.View;
import android.widget.ImageView;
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
import com.veldarex.client.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  public MyFragment target;

  /**
   * The five View fields keep the views that received click listeners so unbind can detach them;
   * views bound only as fields need no such reference.
   */
  public View rlMyRecordView;

  public View srlToolView;

  public View rlUserInfoView;

  public View btMsgView;

  public View rlMyVipView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or has the wrong
    // type, and the quoted text names the member in that error. A layout change that drops an id
    // therefore fails here at bind time rather than later with a null field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.editNameIv = Utils.findRequiredViewAsType(source, R.id.edit_name_iv, "field 'editNameIv'", ImageView.class);
    target.learnDay = Utils.findRequiredViewAsType(source, R.id.learn_day, "field 'learnDay'", TextView.class);
    target.ivUserinfo = Utils.findRequiredViewAsType(source, R.id.iv_userinfo, "field 'ivUserinfo'", ImageView.class);
    target.tvTodayMinCl = Utils.findRequiredViewAsType(source, R.id.tv_today_min_cl, "field 'tvTodayMinCl'", TextView.class);
    target.tvTodayMin = Utils.findRequiredViewAsType(source, R.id.tv_today_min, "field 'tvTodayMin'", TextView.class);
    target.tvTargetDayCl = Utils.findRequiredViewAsType(source, R.id.tv_target_day_cl, "field 'tvTargetDayCl'", TextView.class);
    target.tvRecordNum = Utils.findRequiredViewAsType(source, R.id.tv_record_num, "field 'tvRecordNum'", TextView.class);
    View view;
    // Looked up as a plain View first because the same instance both fills the field after a cast
    // and receives a listener.
    view = Utils.findRequiredView(source, R.id.rl_my_record, "field 'rlMyRecord' and method 'onViewClicked'");
    target.rlMyRecord = Utils.castView(view, R.id.rl_my_record, "field 'rlMyRecord'", RelativeLayout.class);
    rlMyRecordView = view;
    // A debouncing listener swallows a click that arrives while another debounced click is still
    // being handled, so rapid taps don't act twice. Every clickable view here forwards to the
    // single onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTarget = Utils.findRequiredViewAsType(source, R.id.rl_target, "field 'rlTarget'", ShadowLinearLayout.class);
    target.userMsgNum = Utils.findRequiredViewAsType(source, R.id.user_msg_num, "field 'userMsgNum'", TextView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.rv_tool = Utils.findRequiredViewAsType(source, R.id.rv_tool, "field 'rv_tool'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.srl_tool, "field 'srl_tool' and method 'onViewClicked'");
    target.srl_tool = Utils.castView(view, R.id.srl_tool, "field 'srl_tool'", RelativeLayout.class);
    srlToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_vip_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tv_vip_title'", TextView.class);
    target.tv_vip_time = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tv_vip_time'", TextView.class);
    target.bt_vip = Utils.findRequiredViewAsType(source, R.id.bt_vip, "field 'bt_vip'", TextView.class);
    target.vip_iv_2 = Utils.findRequiredViewAsType(source, R.id.vip_iv_2, "field 'vip_iv_2'", ImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    // rl_user_info, bt_msg and rl_myVip get only a listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_msg, "method 'onViewClicked'");
    btMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myVip, "method 'onViewClicked'");
    rlMyVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the target and nulls it before anything else, so a repeated call throws instead of
   * touching an already cleared fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view hierarchy is gone.
    target.ivAvatar = null;
    target.username = null;
    target.editNameIv = null;
    target.learnDay = null;
    target.ivUserinfo = null;
    target.tvTodayMinCl = null;
    target.tvTodayMin = null;
    target.tvTargetDayCl = null;
    target.tvRecordNum = null;
    target.rlMyRecord = null;
    target.rlTarget = null;
    target.userMsgNum = null;
    target.rv_menu = null;
    target.rv_tool = null;
    target.srl_tool = null;
    target.tv_vip_title = null;
    target.tv_vip_time = null;
    target.bt_vip = null;
    target.vip_iv_2 = null;
    target.vip_iv = null;
    target.mScrollView = null;

    // Listeners are cleared because each anonymous listener captures target and would keep the
    // fragment reachable from the views.
    rlMyRecordView.setOnClickListener(null);
    rlMyRecordView = null;
    srlToolView.setOnClickListener(null);
    srlToolView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    btMsgView.setOnClickListener(null);
    btMsgView = null;
    rlMyVipView.setOnClickListener(null);
    rlMyVipView = null;
  }
}
