/*
 * Attaches the fragment's RecyclerView field to the view with the matching id in the inflated
 * layout, and clears it again on unbind.
 */
package com.veldarex.client.ui.dub.dubfinalpreview.subtitleshow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class SubtitleShowFragment_ViewBinding implements Unbinder {
  public SubtitleShowFragment target;

  @UiThread
  public SubtitleShowFragment_ViewBinding(SubtitleShowFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.rv_dub_finalpreview_subtitle = Utils.findRequiredViewAsType(source, R.id.rv_dub_finalpreview_subtitle, "field 'rv_dub_finalpreview_subtitle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubtitleShowFragment target = this.target;
    // target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dub_finalpreview_subtitle = null;
  }
}
