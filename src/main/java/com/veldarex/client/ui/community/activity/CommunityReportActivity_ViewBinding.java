/*
 * Connects the report screen's layout to CommunityReportActivity. The constructor fills seven view
 * fields of target from source by id. Four views (iv_image, mDel, bt_publish and iv_left) get
 * debouncing click listeners that forward to onViewClicked, and they are kept in private fields
 * for unbind. unbind clears the fields and the listeners, and it works only once.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class CommunityReportActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks a binding that has already been cleared.
   */
  private CommunityReportActivity target;

  /**
   * These view fields are kept only so unbind can detach the listeners. iv_left has no field in
   * target, so viewLeft is its only reference here.
   */
  private View viewImage;

  private View viewDel;

  private View viewPublish;

  private View viewLeft;

  @UiThread
  public CommunityReportActivity_ViewBinding(final CommunityReportActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
    // The view is found once and then cast, because it both fills iv_image and takes a click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", RoundedImageView.class);
    viewImage = view;
    // The debouncing lets a rapid double tap reach onViewClicked once, for example a double tap on
    // bt_publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDel, "field 'mDel' and method 'onViewClicked'");
    target.mDel = Utils.castView(view, R.id.mDel, "field 'mDel'", ImageView.class);
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // et and tv_tx_count get no listener here; the activity attaches its own text watcher to et.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.tv_tx_count = Utils.findRequiredViewAsType(source, R.id.tv_tx_count, "field 'tv_tx_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'bt_publish' and method 'onViewClicked'");
    target.bt_publish = Utils.castView(view, R.id.bt_publish, "field 'bt_publish'", TextView.class);
    viewPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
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
    CommunityReportActivity target = this.target;
    // A second call fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_reason = null;
    target.iv_image = null;
    target.mDel = null;
    target.et = null;
    target.tv_tx_count = null;
    target.bt_publish = null;

    // Each listener is removed before its view reference is dropped.
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    viewPublish.setOnClickListener(null);
    viewPublish = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
  }
}
