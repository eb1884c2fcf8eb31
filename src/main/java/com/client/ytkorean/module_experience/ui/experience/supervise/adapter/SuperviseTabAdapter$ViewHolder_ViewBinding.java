/*
 * Binds the six views of a SuperviseTabAdapter.ViewHolder from its row view and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which fails with the
 * quoted field name when the view is missing or has another type. After unbind the holder's view
 * fields are null, so the holder must be bound again before they are used.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.module_experience.widgets.StrokeTextView;
import com.ytejapanese.client.module_experience.R;

public class SuperviseTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SuperviseTabAdapter.ViewHolder target;

  @UiThread
  public SuperviseTabAdapter$ViewHolder_ViewBinding(SuperviseTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTabStep = Utils.findRequiredViewAsType(source, R.id.tv_tab_step, "field 'tvTabStep'", StrokeTextView.class);
    target.tvTabTitle = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tvTabTitle'", TextView.class);
    target.ivAlpaca = Utils.findRequiredViewAsType(source, R.id.iv_alpaca, "field 'ivAlpaca'", ImageView.class);
    target.ivZhankai = Utils.findRequiredViewAsType(source, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
    target.rvZhankai = Utils.findRequiredViewAsType(source, R.id.rv_zhankai, "field 'rvZhankai'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SuperviseTabAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are, so the first call
    // marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabStep = null;
    target.tvTabTitle = null;
    target.ivAlpaca = null;
    target.ivZhankai = null;
    target.rlChange = null;
    target.rvZhankai = null;
  }
}
