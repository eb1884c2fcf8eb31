/*
 * Binds YanShiBookActivity's title, tab layout and pager fields from the given root view. It
 * routes clicks on the back icon and the teacher button to onViewClicked. unbind clears those
 * fields and listeners, and it throws if called a second time.
 */
package com.veldarex.client.ui.yanshi.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.EnhanceTabLayout;
import com.veldarex.client.R;

public class YanShiBookActivity_ViewBinding implements Unbinder {
  public YanShiBookActivity target;

  public View ivLeftView;

  public View btGotoTeacherView;

  @UiThread
  public YanShiBookActivity_ViewBinding(final YanShiBookActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", ViewPager.class);
    // The back icon has no field in the activity, so the view is kept only here, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goto_teacher, "method 'onViewClicked'");
    btGotoTeacherView = view;
    // These are debouncing listeners, so a rapid repeat click is ignored rather than calling
    // onViewClicked twice.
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
    YanShiBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mVpBottom = null;

    // The listeners are detached through the views kept here, because the activity never held
    // these two views in fields.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btGotoTeacherView.setOnClickListener(null);
    btGotoTeacherView = null;
  }
}
