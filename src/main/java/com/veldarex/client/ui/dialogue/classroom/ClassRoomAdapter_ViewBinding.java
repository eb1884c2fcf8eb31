/*
 * Looks up the four row views of a classroom item by id and stores them in a ClassRoomAdapter's
 * fields. unbind clears them and may run only once. No click listeners are attached here; row taps
 * are registered in the adapter's convert.
 */
package com.veldarex.client.ui.dialogue.classroom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class ClassRoomAdapter_ViewBinding implements Unbinder {
  public ClassRoomAdapter target;

  @UiThread
  public ClassRoomAdapter_ViewBinding(ClassRoomAdapter target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassRoomAdapter target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvIndex = null;
    target.tvTotal = null;
  }
}
