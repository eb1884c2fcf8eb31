/*
 * Binds the views of the study-list layout to the fields of FiftyStudyListActivity and wires its
 * two clickable views to onViewClicked. Each lookup uses Butter Knife's required-view helpers,
 * which throw when an id is missing from source or the view has the wrong type. The constructor
 * must run before the activity touches those fields. unbind reverses the binding once, clearing
 * every field and both click listeners.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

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

public class FiftyStudyListActivity_ViewBinding implements Unbinder {
  public FiftyStudyListActivity target;

  /**
   * ivLeftView and btWxView are kept so unbind can remove their click listeners. bt_wx has no
   * field in the activity, only the click method.
   */
  public View ivLeftView;

  public View btWxView;

  @UiThread
  public FiftyStudyListActivity_ViewBinding(final FiftyStudyListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvStudyList = Utils.findRequiredViewAsType(source, R.id.rv_study_list, "field 'rvStudyList'", TouchableRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_wx, "method 'onViewClicked'");
    btWxView = view;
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
    FiftyStudyListActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.rvStudyList = null;

    // Detaching the listeners releases the activity, which the listeners still hold through the
    // captured target parameter.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btWxView.setOnClickListener(null);
    btWxView = null;
  }
}
