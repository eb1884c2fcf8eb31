/*
 * Binds the fragment's views by id and attaches debounced click listeners, then undoes both on
 * unbind. The constructor looks up each required view, casts it into the matching fragment field,
 * and keeps the two clickable views so that their listeners can be removed later. Calling unbind a
 * second time throws.
 */
package com.veldarex.client.ui.fiftytones.FortyWordEdit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.client.ytkorean.library_base.widgets.SignatureView;

 public class FiftyWordEditFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as already cleared.
   */
  public FiftyWordEditFragment target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  public View tvCenterView;

  public View ivPlayView;

  @UiThread
  public FiftyWordEditFragment_ViewBinding(final FiftyWordEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    target.svUsersign = Utils.findRequiredViewAsType(source, R.id.sv_usersign, "field 'svUsersign'", SignatureView.class);
    target.tvShowWord = Utils.findRequiredViewAsType(source, R.id.tv_show_word, "field 'tvShowWord'", TextView.class);
    // The description string names both handlers because iv_play is bound to two click methods.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay', method 'onViewClicked', and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both handlers run on each click, the no-argument one first; the second one plays the
        // audio.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.mTv = Utils.findRequiredViewAsType(source, R.id.mTv, "field 'mTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiftyWordEditFragment target = this.target;
    // A second call finds target null and fails instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.ivDisplay = null;
    target.svUsersign = null;
    target.tvShowWord = null;
    target.ivPlay = null;
    target.mTv = null;

    // Listeners are removed so that the views no longer hold references back to the fragment.
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
