/*
 * Binds the dialogue-list activity's layout to the activity. The constructor looks up nineteen
 * views in the given root and stores each one in a field of the target. It also wires eleven of
 * those views to the target's single onViewClicked handler. unbind reverses this: it clears the
 * target's view fields and detaches the listeners, after which the binder is spent. Construction
 * belongs on the UI thread once the layout exists, and unbind may run only once per instance.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import android.view.View;
import android.widget.FrameLayout;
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
import com.veldarex.client.widgets.VerticalRecyclerView;

/**
 * Holds the activity while it is bound; unbind sets this to null, and that null is how a second
 * unbind call is detected.
 */
public class DialogueListActivity_ViewBinding implements Unbinder {
  public DialogueListActivity target;

  /**
   * Keeps the untyped close view so unbind can remove its click listener even after the activity's
   * own field has been nulled; each of the other ...View fields below does the same for its view.
   */
  public View ivCloseView;

  public View rlKnowView;

  public View tvSpeedView;

  public View ivBgmView;

  public View ivRecordPlayView;

  public View ivRecordView;

  public View ivNextView;

  public View ivNoRecordNextView;

  public View rlNextView;

  public View rlRecoverView;

  public View rlShareView;

  @UiThread
  public DialogueListActivity_ViewBinding(final DialogueListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Clickable views are fetched as plain View first, then cast into the target's typed field,
    // and the untyped reference is kept in a binder field because the listener and its later
    // removal use it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not run the
    // handler twice. All eleven listeners call the same onViewClicked, so the activity must tell
    // the buttons apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_know, "field 'rlKnow' and method 'onViewClicked'");
    target.rlKnow = Utils.castView(view, R.id.rl_know, "field 'rlKnow'", LinearLayout.class);
    rlKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed, "field 'tvSpeed' and method 'onViewClicked'");
    target.tvSpeed = Utils.castView(view, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    tvSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bgm, "field 'ivBgm' and method 'onViewClicked'");
    target.ivBgm = Utils.castView(view, R.id.iv_bgm, "field 'ivBgm'", ImageView.class);
    ivBgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through the one-step findRequiredViewAsType, since nothing
    // needs their untyped reference.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", LinearLayout.class);
    target.rvDialogue = Utils.findRequiredViewAsType(source, R.id.rv_dialogue, "field 'rvDialogue'", VerticalRecyclerView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_play, "field 'ivRecordPlay' and method 'onViewClicked'");
    target.ivRecordPlay = Utils.castView(view, R.id.iv_record_play, "field 'ivRecordPlay'", ImageView.class);
    ivRecordPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlUserRecord = Utils.findRequiredViewAsType(source, R.id.rl_user_record, "field 'rlUserRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRecord = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'layoutRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_no_record_next, "field 'ivNoRecordNext' and method 'onViewClicked'");
    target.ivNoRecordNext = Utils.castView(view, R.id.iv_no_record_next, "field 'ivNoRecordNext'", ImageView.class);
    ivNoRecordNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rlNext' and method 'onViewClicked'");
    target.rlNext = Utils.castView(view, R.id.rl_next, "field 'rlNext'", FrameLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recover, "field 'rlRecover' and method 'onViewClicked'");
    target.rlRecover = Utils.castView(view, R.id.rl_recover, "field 'rlRecover'", FrameLayout.class);
    rlRecoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", FrameLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", LinearLayout.class);
    target.tvKnowNum = Utils.findRequiredViewAsType(source, R.id.tv_know_num, "field 'tvKnowNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity.
    DialogueListActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen view fields of the activity so it stops referencing the old layout;
    // activity code that touches these fields afterwards gets null.
    target.ivBg = null;
    target.ivClose = null;
    target.rlKnow = null;
    target.tvSpeed = null;
    target.ivBgm = null;
    target.rlTop = null;
    target.rvDialogue = null;
    target.ivUserIcon = null;
    target.ivRecordPlay = null;
    target.rlUserRecord = null;
    target.ivRecord = null;
    target.ivNext = null;
    target.layoutRecord = null;
    target.ivNoRecordNext = null;
    target.rlNext = null;
    target.rlRecover = null;
    target.rlShare = null;
    target.rlFinish = null;
    target.tvKnowNum = null;

    // Removing each listener drops the anonymous class that captures target, so the view tree no
    // longer references the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlKnowView.setOnClickListener(null);
    rlKnowView = null;
    tvSpeedView.setOnClickListener(null);
    tvSpeedView = null;
    ivBgmView.setOnClickListener(null);
    ivBgmView = null;
    ivRecordPlayView.setOnClickListener(null);
    ivRecordPlayView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivNoRecordNextView.setOnClickListener(null);
    ivNoRecordNextView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    rlRecoverView.setOnClickListener(null);
    rlRecoverView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
