/*
 * Connects FortyTonesFragment to its inflated layout. The constructor looks up each required view
 * in source and stores it in the fragment's public fields. For the six tappable frames it also
 * attaches a debouncing listener that forwards to onViewClicked and keeps the view in this
 * object's own fields. unbind nulls the fragment's view fields and then uses those kept views to
 * remove the listeners, and it may run only once per binding.
 */
package com.veldarex.client1.ui.fiftytones;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client1.R;

public class FortyTonesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is what makes a second unbind call
   * throw.
   */
  public FortyTonesFragment target;

  /**
   * Kept here so that unbind can still remove the listener after the fragment's own field has been
   * nulled.
   */
  public View viewFlQuick;

  public View viewLlYB;

  public View viewLlFifty;

  public View viewLlReview;

  public View viewLlGuide;

  public View viewLlRule;

  @UiThread
  public FortyTonesFragment_ViewBinding(final FortyTonesFragment target, View source) {
    this.target = target;

    target.tvFiftyTitle = Utils.findRequiredViewAsType(source, R.id.tv_fifty_title, "field 'tvFiftyTitle'", TextView.class);
    View view;
    // Lookup and cast are separate steps so the raw View can be stored and given a listener. The
    // description names both the field and the click method for error messages.
    view = Utils.findRequiredView(source, R.id.fl_quick, "field 'flQuick' and method 'onViewClicked'");
    target.flQuick = Utils.castView(view, R.id.fl_quick, "field 'flQuick'", FrameLayout.class);
    viewFlQuick = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_y_b, "field 'llYB' and method 'onViewClicked'");
    target.llYB = Utils.castView(view, R.id.ll_y_b, "field 'llYB'", FrameLayout.class);
    viewLlYB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFiftyCl = Utils.findRequiredViewAsType(source, R.id.tv_fifty_cl, "field 'tvFiftyCl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fifty, "field 'llFifty' and method 'onViewClicked'");
    target.llFifty = Utils.castView(view, R.id.ll_fifty, "field 'llFifty'", FrameLayout.class);
    viewLlFifty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_review, "field 'llReview' and method 'onViewClicked'");
    target.llReview = Utils.castView(view, R.id.ll_review, "field 'llReview'", FrameLayout.class);
    viewLlReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_guide, "field 'llGuide' and method 'onViewClicked'");
    target.llGuide = Utils.castView(view, R.id.ll_guide, "field 'llGuide'", FrameLayout.class);
    viewLlGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFiftyCl2 = Utils.findRequiredViewAsType(source, R.id.tv_fifty_cl2, "field 'tvFiftyCl2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'llRule' and method 'onViewClicked'");
    target.llRule = Utils.castView(view, R.id.ll_rule, "field 'llRule'", FrameLayout.class);
    viewLlRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReviewNum = Utils.findRequiredViewAsType(source, R.id.tv_review_num, "field 'tvReviewNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FortyTonesFragment target = this.target;
    // target is cleared right after this check, so a repeated call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFiftyTitle = null;
    target.flQuick = null;
    target.llYB = null;
    target.tvFiftyCl = null;
    target.llFifty = null;
    target.llReview = null;
    target.llGuide = null;
    target.tvFiftyCl2 = null;
    target.llRule = null;
    target.tvReviewNum = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous listener classes after unbinding.
    viewFlQuick.setOnClickListener(null);
    viewFlQuick = null;
    viewLlYB.setOnClickListener(null);
    viewLlYB = null;
    viewLlFifty.setOnClickListener(null);
    viewLlFifty = null;
    viewLlReview.setOnClickListener(null);
    viewLlReview = null;
    viewLlGuide.setOnClickListener(null);
    viewLlGuide = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
  }
}
