/*
 * Fills SuperviseServiceFragment's rv_image with the RecyclerView of the same id under the source
 * view and sets it back to null on unbind; a second unbind throws IllegalStateException because
 * target is cleared first.
 */
package com.client.ytkorean.module_experience.ui.experience.supervise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;

public class SuperviseServiceFragment_ViewBinding implements Unbinder {
  public SuperviseServiceFragment target;

  @UiThread
  public SuperviseServiceFragment_ViewBinding(SuperviseServiceFragment target, View source) {
    this.target = target;

    // Throws with a message naming rv_image if the id is missing or the view is not a
    // RecyclerView.
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperviseServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_image = null;
  }
}
