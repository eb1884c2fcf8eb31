package com.veldarex.client.ui.community.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

public class CommunityMainFragment_ViewBinding implements Unbinder {
  public CommunityMainFragment target;

  public View btSquareView;

  public View btQuestionView;

  public View rlSearchView;

  public View btMsgView;

  public View btClockInView;

  @UiThread
  public CommunityMainFragment_ViewBinding(final CommunityMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_square, "field 'bt_square' and method 'onViewClicked'");
    target.bt_square = Utils.castView(view, R.id.bt_square, "field 'bt_square'", TextView.class);
    btSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_question, "field 'bt_question' and method 'onViewClicked'");
    target.bt_question = Utils.castView(view, R.id.bt_question, "field 'bt_question'", TextView.class);
    btQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp_bottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vp_bottom'", 
        CustomViewPager.class);
    target.tvMsgUnread = Utils.findRequiredViewAsType(source, R.id.tv_msg_unread, "field 'tvMsgUnread'", 
        TextView.class);
    target.tv_question_new = Utils.findRequiredViewAsType(source, R.id.tv_question_new, "field 'tv_question_new'", 
        TextView.class);
    target.iv_clock_in = Utils.findRequiredViewAsType(source, R.id.iv_clock_in, "field 'iv_clock_in'", 
        ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_msg, "method 'onViewClicked'");
    btMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clock_in, "method 'onViewClicked'");
    btClockInView = view;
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
    CommunityMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bt_square = null;
    target.bt_question = null;
    target.vp_bottom = null;
    target.tvMsgUnread = null;
    target.tv_question_new = null;
    target.iv_clock_in = null;

    btSquareView.setOnClickListener(null);
    btSquareView = null;
    btQuestionView.setOnClickListener(null);
    btQuestionView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    btMsgView.setOnClickListener(null);
    btMsgView = null;
    btClockInView.setOnClickListener(null);
    btClockInView = null;
  }
}
