/*
 * Looks up each view of the self-study class screen in the source view and stores it in the
 * matching field of the activity, casting it to that field's type. The five filter radio buttons
 * also get click listeners that forward to the activity's onClick, and each of those views is kept
 * in a field here. unbind later nulls every activity field and uses the kept views to detach those
 * listeners, so the views stop pointing back at the activity. Binding is one-shot: once unbind has
 * run, this object cannot be used again.
 */
package com.client.ytkorean.module_experience.ui.experience.self;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.module_experience.widgets.WarpLinearLayout;
import com.ytejapanese.client.module_experience.R;

public class SelfClassActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null is what marks the
   * bindings as already cleared.
   */
  public SelfClassActivity target;

  /**
   * Each filter button view is held here as well as in the activity, so unbind can still reach it
   * to remove its listener after the activity field has been nulled.
   */
  public View filterBtn1View;

  public View filterBtn3View;

  public View filterBtn2View;

  public View filterBtn5View;

  public View filterBtn4View;

  /**
   * Must run on the UI thread with a source view that already holds every id used here; each
   * quoted description names the field in the error reported when a required view is missing or
   * has the wrong type.
   */
  @UiThread
  public SelfClassActivity_ViewBinding(final SelfClassActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivSelfAd = Utils.findRequiredViewAsType(source, R.id.iv_self_ad, "field 'ivSelfAd'", ImageView.class);
    target.tvSelfAsk = Utils.findRequiredViewAsType(source, R.id.tv_self_ask, "field 'tvSelfAsk'", TextView.class);
    target.tvSelfBuy = Utils.findRequiredViewAsType(source, R.id.tv_self_buy, "field 'tvSelfBuy'", TextView.class);
    target.rlMenu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rlMenu'", FrameLayout.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
    target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
    // The shared local lets one lookup serve both the field cast and the listener; the description
    // names the onClick method too because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.filter_btn1, "field 'filterBtn1' and method 'onClick'");
    target.filterBtn1 = Utils.castView(view, R.id.filter_btn1, "field 'filterBtn1'", RadioButton.class);
    filterBtn1View = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so a fast
    // double tap reaches onClick once; all five filter buttons call the same onClick, passing the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn3, "field 'filterBtn3' and method 'onClick'");
    target.filterBtn3 = Utils.castView(view, R.id.filter_btn3, "field 'filterBtn3'", RadioButton.class);
    filterBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn2, "field 'filterBtn2' and method 'onClick'");
    target.filterBtn2 = Utils.castView(view, R.id.filter_btn2, "field 'filterBtn2'", RadioButton.class);
    filterBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn5, "field 'filterBtn5' and method 'onClick'");
    target.filterBtn5 = Utils.castView(view, R.id.filter_btn5, "field 'filterBtn5'", RadioButton.class);
    filterBtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_btn4, "field 'filterBtn4' and method 'onClick'");
    target.filterBtn4 = Utils.castView(view, R.id.filter_btn4, "field 'filterBtn4'", RadioButton.class);
    filterBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are bound for their fields only and get no listener.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RadioGroup.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.pop22Rv = Utils.findRequiredViewAsType(source, R.id.pop22_rv, "field 'pop22Rv'", WarpLinearLayout.class);
  }

  /**
   * Call once, when the activity's views go away; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelfClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before resetting the fields means any later call fails at the check above.
    this.target = null;

    target.videoPlayer = null;
    target.ivAd = null;
    target.rlTitle = null;
    target.ivSelfAd = null;
    target.tvSelfAsk = null;
    target.tvSelfBuy = null;
    target.rlMenu = null;
    target.ivCancel = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.llTitle = null;
    target.mTopView = null;
    target.filterBtn1 = null;
    target.filterBtn3 = null;
    target.filterBtn2 = null;
    target.filterBtn5 = null;
    target.filterBtn4 = null;
    target.mTabLayout = null;
    target.mRecycle = null;
    target.mStickyNestedScrollLayout = null;
    target.pop22Rv = null;

    // Each anonymous listener holds the activity, so removing them drops that reference; the kept
    // view fields are then cleared too.
    filterBtn1View.setOnClickListener(null);
    filterBtn1View = null;
    filterBtn3View.setOnClickListener(null);
    filterBtn3View = null;
    filterBtn2View.setOnClickListener(null);
    filterBtn2View = null;
    filterBtn5View.setOnClickListener(null);
    filterBtn5View = null;
    filterBtn4View.setOnClickListener(null);
    filterBtn4View = null;
  }
}
