/*
 * Connects the five view fields of ChooseidolListAdapter.ViewHolder to the views of one inflated
 * row. The constructor looks each view up by id and casts it, and unbind later nulls the same
 * fields. ButterKnife.bind in the holder's constructor creates one instance per holder.
 */
package com.veldarex.client.ui.main.chooseidol;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class ChooseidolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChooseidolListAdapter.ViewHolder target;

  @UiThread
  public ChooseidolListAdapter$ViewHolder_ViewBinding(ChooseidolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type, and the quoted field name goes into that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundedImageView.class);
    target.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", LinearLayout.class);
    target.tvIdolName = Utils.findRequiredViewAsType(source, R.id.tv_idol_name, "field 'tvIdolName'", TextView.class);
    target.tvIdolIntr = Utils.findRequiredViewAsType(source, R.id.tv_idol_intr, "field 'tvIdolIntr'", TextView.class);
    target.rlIdol = Utils.findRequiredViewAsType(source, R.id.rl_idol, "field 'rlIdol'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseidolListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.rlIcon = null;
    target.tvIdolName = null;
    target.tvIdolIntr = null;
    target.rlIdol = null;
  }
}
