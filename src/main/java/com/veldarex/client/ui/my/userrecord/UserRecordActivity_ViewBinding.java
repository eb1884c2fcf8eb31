/*
 * Binds UserRecordActivity's refresh frame, back arrow, pager and tab strip from the inflated
 * layout. The back arrow gets a debounced listener that forwards to onViewClicked. unbind clears
 * every bound field and the listener, and throws if called a second time.
 */
package com.veldarex.client.ui.my.userrecord;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class UserRecordActivity_ViewBinding implements Unbinder {
  public UserRecordActivity target;

  public View ivLeftView;

  @UiThread
  public UserRecordActivity_ViewBinding(final UserRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType looks up the id and also checks the view's class, failing with
    // the quoted field name if either does not match.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click is forwarded without the view, because the activity's onViewClicked takes no
        // arguments.
        target.onViewClicked();
      }
    });
    target.vp_bottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vp_bottom'", CustomViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CustomSlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this runs, the activity's delayed refresh finds a null frame and skips autoRefresh.
    target.mPtrClassicFrameLayout = null;
    target.ivLeft = null;
    target.vp_bottom = null;
    target.tab_layout = null;

    // Detaching the listener stops the back arrow from reaching the activity after unbinding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
