/*
 * Attaches CommunityTopicCommitActivity's views to its layout through ButterKnife. The constructor
 * looks up each required view by id, stores it in the activity's field, and routes clicks on five
 * views to onViewClicked through debounced listeners. unbind() reverses this once: it nulls the
 * activity fields, removes every listener, and throws IllegalStateException if it is called again.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CommunityTopicCommitActivity_ViewBinding implements Unbinder {
  private CommunityTopicCommitActivity target;

  /**
   * Click targets are kept here, including tv_cancel and rl_image, which have no field in the
   * activity, so unbind() can detach their listeners.
   */
  private View viewRlImage;

  private View viewBtPublish;

  private View viewIvImage;

  private View viewMDel;

  private View viewTvCancel;

  @UiThread
  public CommunityTopicCommitActivity_ViewBinding(final CommunityTopicCommitActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing or the view has another type, and the quoted
    // text names the field in that error.
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.tv_title_tx_count = Utils.findRequiredViewAsType(source, R.id.tv_title_tx_count, "field 'tv_title_tx_count'", TextView.class);
    target.tv_desc_tx_count = Utils.findRequiredViewAsType(source, R.id.tv_desc_tx_count, "field 'tv_desc_tx_count'", TextView.class);
    // Views that are both a field and a click target are found once and then cast, so the stored
    // view and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'bt_publish' and method 'onViewClicked'");
    target.bt_publish = Utils.castView(view, R.id.bt_publish, "field 'bt_publish'", TextView.class);
    viewBtPublish = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onViewClicked'");
    target.iv_image = Utils.castView(view, R.id.iv_image, "field 'iv_image'", ImageView.class);
    viewIvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mDel, "field 'mDel' and method 'onViewClicked'");
    target.mDel = Utils.castView(view, R.id.mDel, "field 'mDel'", ImageView.class);
    viewMDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_image, "method 'onViewClicked'");
    viewRlImage = view;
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
    CommunityTopicCommitActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails at this check instead of
    // touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_title = null;
    target.et_desc = null;
    target.tv_title_tx_count = null;
    target.tv_desc_tx_count = null;
    target.bt_publish = null;
    target.iv_image = null;
    target.mDel = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewBtPublish.setOnClickListener(null);
    viewBtPublish = null;
    viewIvImage.setOnClickListener(null);
    viewIvImage = null;
    viewMDel.setOnClickListener(null);
    viewMDel = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewRlImage.setOnClickListener(null);
    viewRlImage = null;
  }
}
