/*
 * Wires the fragment's view fields and click handler to the inflated layout, and undoes that
 * wiring on unbind. The constructor looks up four views by id and stores them on the fragment. It
 * then attaches click listeners to the left icon and the teacher button, and both forward to
 * onViewClicked. unbind clears those fields and listeners so the fragment stops holding the views.
 */
package com.veldarex.client.ui.yanshi.book;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.EnhanceTabLayout;
import com.veldarex.client.R;

public class YanShiBookFragment_ViewBinding implements Unbinder {
  public YanShiBookFragment target;

  public View ivLeftView;

  public View btGotoTeacherView;

  @UiThread
  public YanShiBookFragment_ViewBinding(final YanShiBookFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is absent from the layout or has another type, so a
    // broken layout fails at bind time rather than as a later null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", EnhanceTabLayout.class);
    target.mVpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'mVpBottom'", ViewPager.class);
    target.inviteHead = Utils.findRequiredViewAsType(source, R.id.invite_head, "field 'inviteHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goto_teacher, "method 'onViewClicked'");
    btGotoTeacherView = view;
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
    YanShiBookFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mTabLayout = null;
    target.mVpBottom = null;
    target.inviteHead = null;

    // The listeners capture target, so they are removed here; otherwise the views would keep the
    // fragment reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btGotoTeacherView.setOnClickListener(null);
    btGotoTeacherView = null;
  }
}
