/*
 * Connects ChooseIdolActivity's ten view fields to the views under a layout root and routes clicks
 * on iv_left and tv_love_idol to onViewClicked. The constructor must run after the layout exists,
 * because every lookup is required. unbind reverses the binding once: it nulls the fields and
 * detaches both click listeners.
 */
package com.veldarex.client.ui.main.chooseidol;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.TouchableRecyclerView;
import com.veldarex.client.widgets.swipeRecycle.SideBar;

public class ChooseIdolActivity_ViewBinding implements Unbinder {
  public ChooseIdolActivity target;

  /**
   * The two clickable views are kept here as well as in the activity, so unbind can still remove
   * their listeners after the activity's fields are nulled.
   */
  public View ivLeftView;
  public View tvLoveIdolView;

  @UiThread
  public ChooseIdolActivity_ViewBinding(final ChooseIdolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView split the lookup so the same view can both fill the field and
    // receive the listener; either step throws if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvIdol = Utils.findRequiredViewAsType(source, R.id.rv_idol, "field 'rvIdol'", TouchableRecyclerView.class);
    target.sBar = Utils.findRequiredViewAsType(source, R.id.s_bar, "field 'sBar'", SideBar.class);
    view = Utils.findRequiredView(source, R.id.tv_love_idol, "field 'tvLoveIdol' and method 'onViewClicked'");
    target.tvLoveIdol = Utils.castView(view, R.id.tv_love_idol, "field 'tvLoveIdol'", TextView.class);
    tvLoveIdolView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseIdolActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.rvIdol = null;
    target.sBar = null;
    target.tvLoveIdol = null;

    // Each anonymous listener captures target, so detaching the listeners stops the views from
    // keeping the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvLoveIdolView.setOnClickListener(null);
    tvLoveIdolView = null;
  }
}
