/*
 * Binds the activity's view fields from a layout and routes clicks on four of those views to its
 * onViewClicked. The constructor looks up each required view, casts it, stores it in the activity,
 * and keeps the four clickable views for later cleanup. unbind reverses this: it clears the fields
 * and listeners and rejects a second call.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class StudyFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  public StudyFinishActivity activity;

  /**
   * Kept, like the next three fields, only so unbind can remove its click listener.
   */
  public View ivLeftClickView;

  public View rlBottomClickView;

  public View btClockView;

  public View btShareView;

  @UiThread
  public StudyFinishActivity_ViewBinding(StudyFinishActivity target, View source) {
    this.activity = target;

    // ButterKnife throws if the id is missing from the layout or the view has another type; the
    // description string is used in that error message.
    target.ivBgBlur = Utils.findRequiredViewAsType(source, R.id.iv_bg_blur, "field 'ivBgBlur'", ImageView.class);
    View view;
    // Looked up without a cast first, so the same view can be stored both in the field and for
    // listener cleanup.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    // The debouncing listener ignores repeated clicks that arrive before the first one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlSavaPic = Utils.findRequiredViewAsType(source, R.id.rl_sava_pic, "field 'rlSavaPic'", ShadowRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", ShadowRelativeLayout.class);
    rlBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.llShareTop = Utils.findRequiredViewAsType(source, R.id.ll_share_top, "field 'llShareTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_clock, "field 'btClock' and method 'onViewClicked'");
    target.btClock = Utils.castView(view, R.id.bt_clock, "field 'btClock'", TextView.class);
    btClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onViewClicked'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", TextView.class);
    btShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tvTx'", TextView.class);
    target.ivFinishLogo = Utils.findRequiredViewAsType(source, R.id.iv_finish_logo, "field 'ivFinishLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyFinishActivity target = activity;
    // Prevents a second unbind from running after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Nulling the view fields lets the activity release the view hierarchy.
    target.ivBgBlur = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rlSavaPic = null;
    target.rlBottom = null;
    target.rlAll = null;
    target.llShareTop = null;
    target.btClock = null;
    target.btShare = null;
    target.tvTx = null;
    target.ivFinishLogo = null;

    // Removing the listeners drops their references to the activity.
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    rlBottomClickView.setOnClickListener(null);
    rlBottomClickView = null;
    btClockView.setOnClickListener(null);
    btClockView = null;
    btShareView.setOnClickListener(null);
    btShareView = null;
  }
}
