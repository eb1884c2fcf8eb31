/*
 * Connects MainActivity's twelve view fields to the views found under a layout root, and later
 * releases them. The constructor looks up each id under source and casts the view to the field's
 * type, so it must run after the layout exists. unbind clears every field and can succeed only
 * once per binding.
 */
package com.veldarex.client.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.veldarex.client.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, and the quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbFiftyTones = Utils.findRequiredViewAsType(source, R.id.rb_fifty_tones, "field 'rbFiftyTones'", RadioButton.class);
    target.rbDub = Utils.findRequiredViewAsType(source, R.id.rb_dub, "field 'rbDub'", RadioButton.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.onlineIv = Utils.findRequiredViewAsType(source, R.id.online_iv, "field 'onlineIv'", ImageView.class);
    target.onlineLl = Utils.findRequiredViewAsType(source, R.id.online_ll, "field 'onlineLl'", RelativeLayout.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.ivDub = Utils.findRequiredViewAsType(source, R.id.iv_dub, "field 'ivDub'", ImageView.class);
    target.tvDub = Utils.findRequiredViewAsType(source, R.id.tv_dub, "field 'tvDub'", TextView.class);
    target.btCircle = Utils.findRequiredViewAsType(source, R.id.bt_circle, "field 'btCircle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops referencing the activity and any later call hits the
    // check above.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object is
    // still referenced.
    target.mViewPager = null;
    target.rg_group = null;
    target.rbRecommend = null;
    target.rbFiftyTones = null;
    target.rbDub = null;
    target.rbCourse = null;
    target.onlineIv = null;
    target.onlineLl = null;
    target.rbMy = null;
    target.ivDub = null;
    target.tvDub = null;
    target.btCircle = null;
  }
}
