package com.veldarex.client.ui.fiftytones.voicepractice.finish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.NumShareCardView;

/**
 * Connects NumShareActivity's four view fields to the layout by id and clears them again; the
 * constructor fills them from source and unbind nulls them once.
 */
public class NumShareActivity_ViewBinding implements Unbinder {
  public NumShareActivity target;

  @UiThread
  public NumShareActivity_ViewBinding(NumShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numShare = Utils.findRequiredViewAsType(source, R.id.num_share, "field 'numShare'", NumShareCardView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumShareActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.numShare = null;
    target.rlAll = null;
  }
}
