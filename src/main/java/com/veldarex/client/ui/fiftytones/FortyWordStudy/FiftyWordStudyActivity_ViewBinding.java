/*
 * Connects the views of the word study screen to the fields of FiftyWordStudyActivity. Seven views
 * (share, left, back, writing, my record, go practice and recording) get both a field and a
 * debounced click handler that forwards to onViewClicked; the rest are only found and cast. Each
 * clickable view is also kept in its own ...View field. unbind clears the activity's fields first
 * and still needs these references to detach the handlers. unbind may run only once; a second call
 * throws.
 */
package com.veldarex.client.ui.fiftytones.FortyWordStudy;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import me.codeboy.android.aligntextview.AlignTextView;

 /**
  * Attaches views and click handlers to the word study screen; unbind detaches them again.
  */
 public class FiftyWordStudyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is non-null, the bindings are live.
   */
  public FiftyWordStudyActivity target;

  /**
   * Held only so unbind can remove the click handler; the same view is also in target.ivLeft.
   */
  public View ivLeftView;

  public View ivShareView;

  public View tvBackView;

  public View ivGoPreacticeView;

  public View ivWritingView;

  public View ivMyRecordView;

  public View ivRecordingView;

  @UiThread
  public FiftyWordStudyActivity_ViewBinding(FiftyWordStudyActivity target) {
    // For binding an activity directly: searching from the window's decor view lets every view in
    // the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiftyWordStudyActivity_ViewBinding(final FiftyWordStudyActivity target, View source) {
    // Any view that is missing from source, or of a class other than its field expects, throws and
    // stops binding partway through.
    this.target = target;

    View view;
    // The quoted text names the field and the method in the exception if iv_share is missing.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView checks the view already found instead of searching again, so one lookup serves both
    // the field and the handler.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // Repeated taps in quick succession are dropped before doClick. Every handler here forwards
    // the view, so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, plain views get only a field and no handler.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fbToolbar = Utils.findRequiredViewAsType(source, R.id.fb_titleBar, "field 'fbToolbar'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    target.rbWord1 = Utils.findRequiredViewAsType(source, R.id.rb_word1, "field 'rbWord1'", RadioButton.class);
    target.rbWord2 = Utils.findRequiredViewAsType(source, R.id.rb_word2, "field 'rbWord2'", RadioButton.class);
    target.rbWord3 = Utils.findRequiredViewAsType(source, R.id.rb_word3, "field 'rbWord3'", RadioButton.class);
    target.rbWord4 = Utils.findRequiredViewAsType(source, R.id.rb_word4, "field 'rbWord4'", RadioButton.class);
    target.rbWord5 = Utils.findRequiredViewAsType(source, R.id.rb_word5, "field 'rbWord5'", RadioButton.class);
    target.rgSelectorWord = Utils.findRequiredViewAsType(source, R.id.rg_selectorWord, "field 'rgSelectorWord'", RadioGroup.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlMemory = Utils.findRequiredViewAsType(source, R.id.rl_memory, "field 'rlMemory'", LinearLayout.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", AlignTextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.cooView = Utils.findRequiredViewAsType(source, R.id.cooView, "field 'cooView'", CoordinatorLayout.class);
    target.vpInput = Utils.findRequiredViewAsType(source, R.id.vp_input, "field 'vpInput'", CustomViewPager.class);
    // Clickable views are mixed in with plain ones; the order of lookups does not matter, since
    // each lookup stands alone.
    view = Utils.findRequiredView(source, R.id.iv_writing, "field 'ivWriting' and method 'onViewClicked'");
    target.ivWriting = Utils.castView(view, R.id.iv_writing, "field 'ivWriting'", ImageView.class);
    ivWritingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_record, "field 'ivMyRecord' and method 'onViewClicked'");
    target.ivMyRecord = Utils.castView(view, R.id.iv_my_record, "field 'ivMyRecord'", ImageView.class);
    ivMyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReadSkill = Utils.findRequiredViewAsType(source, R.id.tv_read_skill, "field 'tvReadSkill'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_go_preactice, "field 'ivGoPreactice' and method 'onViewClicked'");
    target.ivGoPreactice = Utils.castView(view, R.id.iv_go_preactice, "field 'ivGoPreactice'", ImageView.class);
    ivGoPreacticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video player is bound as a field only; its own controls are not wired here.
    target.nicePllayer = Utils.findRequiredViewAsType(source, R.id.nice_pllayer, "field 'nicePllayer'", NormalGSYVideoPlayer.class);
    target.ivMemory = Utils.findRequiredViewAsType(source, R.id.iv_memory, "field 'ivMemory'", ImageView.class);
    target.lineMemory = Utils.findRequiredViewAsType(source, R.id.line_memory, "field 'lineMemory'", TextView.class);
    target.tvReadSkillCl = Utils.findRequiredViewAsType(source, R.id.tv_read_skill_cl, "field 'tvReadSkillCl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recording, "field 'ivRecording' and method 'onViewClicked'");
    target.ivRecording = Utils.castView(view, R.id.iv_recording, "field 'ivRecording'", ImageView.class);
    ivRecordingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; unbind clears the same fields in its own order.
    target.tvMemoryCl = Utils.findRequiredViewAsType(source, R.id.tv_memory_cl, "field 'tvMemoryCl'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiftyWordStudyActivity target = this.target;
    // target doubles as the bound flag: a second call throws here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; the views themselves stay where they are in the
    // window.
    target.ivShare = null;
    target.ivLeft = null;
    target.tvBack = null;
    target.ivBg = null;
    target.tvTitle = null;
    target.fbToolbar = null;
    target.tabLayout = null;
    target.mHorizontalScrollView = null;
    target.rbWord1 = null;
    target.rbWord2 = null;
    target.rbWord3 = null;
    target.rbWord4 = null;
    target.rbWord5 = null;
    target.rgSelectorWord = null;
    target.appBar = null;
    target.toolbar = null;
    target.rlMemory = null;
    target.tvMemory = null;
    target.toolbarLayout = null;
    target.cooView = null;
    target.vpInput = null;
    target.ivWriting = null;
    target.ivMyRecord = null;
    target.tvReadSkill = null;
    target.ivGoPreactice = null;
    target.nicePllayer = null;
    target.ivMemory = null;
    target.lineMemory = null;
    target.tvReadSkillCl = null;
    target.ivRecording = null;
    target.tvMemoryCl = null;

    // The ...View fields were filled in the constructor and are not cleared before this point, so
    // each setOnClickListener(null) runs on a live view.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivGoPreacticeView.setOnClickListener(null);
    ivGoPreacticeView = null;
    ivWritingView.setOnClickListener(null);
    ivWritingView = null;
    ivMyRecordView.setOnClickListener(null);
    ivMyRecordView = null;
    ivRecordingView.setOnClickListener(null);
    ivRecordingView = null;
  }
}
