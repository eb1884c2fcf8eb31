/*
 * Wires the views of ClassesCourseActivity's layout into that activity's fields and later releases
 * them. The constructor looks up each of the twenty-three views by resource id inside the given
 * root view and assigns it straight to the matching activity field, which is why those fields
 * cannot be private. unbind() then drops the link to the activity and nulls every one of those
 * fields, and it can succeed only once per binding.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.netschool.R;

public class ClassesCourseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until unbind(),
   * which uses null as the sign that the bindings were already cleared.
   */
  public ClassesCourseActivity activity;

  /**
   * ButterKnife's bind(...) finds this class by the target's class name plus the _ViewBinding
   * suffix and calls this two-argument constructor, which must run on the UI thread. Each lookup
   * throws an IllegalStateException quoting the field text when source has no view with that id,
   * or when the view is not of the stated class, so the layout must contain all of them.
   */
  @UiThread
  public ClassesCourseActivity_ViewBinding(ClassesCourseActivity target, View source) {
    this.activity = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
    target.rl_video_bottom = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom, "field 'rl_video_bottom'", RelativeLayout.class);
    target.rl_video_bottom_sign_up = Utils.findRequiredViewAsType(source, R.id.rl_video_bottom_sign_up, "field 'rl_video_bottom_sign_up'", LinearLayout.class);
    target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
    target.tv_video_title_sign_up = Utils.findRequiredViewAsType(source, R.id.tv_video_title_sign_up, "field 'tv_video_title_sign_up'", TextView.class);
    target.tv_lessens_index = Utils.findRequiredViewAsType(source, R.id.tv_lessens_index, "field 'tv_lessens_index'", TextView.class);
    target.tv_apply_count = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tv_apply_count'", TextView.class);
    target.tv_online_count = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'tv_online_count'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", CustomSlidingTabLayout.class);
    target.vp_classes = Utils.findRequiredViewAsType(source, R.id.vp_classes, "field 'vp_classes'", CustomViewPager.class);
    target.bt_feedback = Utils.findRequiredViewAsType(source, R.id.bt_feedback, "field 'bt_feedback'", LinearLayout.class);
    target.bt_collection = Utils.findRequiredViewAsType(source, R.id.bt_collection, "field 'bt_collection'", TextView.class);
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'll_tip'", LinearLayout.class);
    target.ll_audition = Utils.findRequiredViewAsType(source, R.id.ll_audition, "field 'll_audition'", LinearLayout.class);
    target.ll_tip_bottom = Utils.findRequiredViewAsType(source, R.id.ll_tip_bottom, "field 'll_tip_bottom'", FrameLayout.class);
    target.tv_classes_audition = Utils.findRequiredViewAsType(source, R.id.tv_classes_audition, "field 'tv_classes_audition'", TextView.class);
    target.tv_tip_record = Utils.findRequiredViewAsType(source, R.id.tv_tip_record, "field 'tv_tip_record'", TextView.class);
    target.bt_go_last = Utils.findRequiredViewAsType(source, R.id.bt_go_last, "field 'bt_go_last'", TextView.class);
    target.bt_hide = Utils.findRequiredViewAsType(source, R.id.bt_hide, "field 'bt_hide'", ImageView.class);
    target.tv_live_tip = Utils.findRequiredViewAsType(source, R.id.tv_live_tip, "field 'tv_live_tip'", TextView.class);
    target.bn_live = Utils.findRequiredViewAsType(source, R.id.bn_live, "field 'bn_live'", TextView.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", ImageView.class);
    // The field name btBuyNow does not follow the id bt_buy_now. The quoted text names the field,
    // so an error for this view reports btBuyNow.
    target.btBuyNow = Utils.findRequiredViewAsType(source, R.id.bt_buy_now, "field 'btBuyNow'", TextView.class);
  }

  /**
   * Reading and then nulling activity before touching the fields makes a second call throw
   * "Bindings already cleared." instead of running again. Subclasses that override this must call
   * it.
   */
  @Override @CallSuper public void unbind() {
    ClassesCourseActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Dropping every view reference lets the view tree be released while the activity object lives
    // on. Any activity code that runs after this must expect these fields to be null.
    target.videoPlayer = null;
    target.rl_video_bottom = null;
    target.rl_video_bottom_sign_up = null;
    target.tv_video_title = null;
    target.tv_video_title_sign_up = null;
    target.tv_lessens_index = null;
    target.tv_apply_count = null;
    target.tv_online_count = null;
    target.tab_layout = null;
    target.vp_classes = null;
    target.bt_feedback = null;
    target.bt_collection = null;
    target.ll_tip = null;
    target.ll_audition = null;
    target.ll_tip_bottom = null;
    target.tv_classes_audition = null;
    target.tv_tip_record = null;
    target.bt_go_last = null;
    target.bt_hide = null;
    target.tv_live_tip = null;
    target.bn_live = null;
    target.bt_back = null;
    target.btBuyNow = null;
  }
}
