/*
 * Binds every view of the translation layout to OnlineTransActivity's public fields. For the seven
 * clickable views it also keeps its own reference and installs a listener that forwards to
 * target.onClick. unbind reverses both steps, nulling the activity's fields and removing the
 * listeners, and can run only once.
 */
package com.veldarex.client.ui.recommend.onlinetrans;

import android.view.View;
import android.widget.EditText;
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

public class OnlineTransActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  public OnlineTransActivity target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  public View ivLeftView;

  public View ivExchangeView;

  public View tvCopyView;

  public View tvMoreView;

  public View tvResultCopyView;

  public View tvSubmitView;

  public View btPlayView;

  @UiThread
  public OnlineTransActivity_ViewBinding(final OnlineTransActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found as a plain View first, so the same object can be cast into the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener filters rapid repeat clicks and then passes the view on, so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler need only the one-step find-and-cast.
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The exchange button is wired like iv_left; its click flips the direction in onClick.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange' and method 'onClick'");
    target.ivExchange = Utils.castView(view, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvInputSign = Utils.findRequiredViewAsType(source, R.id.tv_input_sign, "field 'tvInputSign'", TextView.class);
    // The paste button follows the same pattern as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvResultSign = Utils.findRequiredViewAsType(source, R.id.tv_result_sign, "field 'tvResultSign'", TextView.class);
    // tvMore gets a listener here even though the activity hides it and its onClick case falls to
    // the default branch.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Result copy button, wired the same way.
    view = Utils.findRequiredView(source, R.id.tv_result_copy, "field 'tvResultCopy' and method 'onClick'");
    target.tvResultCopy = Utils.castView(view, R.id.tv_result_copy, "field 'tvResultCopy'", TextView.class);
    tvResultCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultFy = Utils.findRequiredViewAsType(source, R.id.tv_result_fy, "field 'tvResultFy'", TextView.class);
    // Submit button; its click starts the translation request.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // bt_play is the last clickable view; iv_play below is bound as a field only, for its
    // animation drawable.
    view = Utils.findRequiredView(source, R.id.bt_play, "field 'bt_play' and method 'onClick'");
    target.bt_play = Utils.castView(view, R.id.bt_play, "field 'bt_play'", LinearLayout.class);
    btPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    OnlineTransActivity target = this.target;
    // A second call throws, so each binding can be unbound once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every bound field of the activity is null, which the tvResult check
    // in showResult relies on.
    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.tvLeft = null;
    target.ivExchange = null;
    target.tvRight = null;
    target.tvInputSign = null;
    target.tvCopy = null;
    target.etInput = null;
    target.tvResultSign = null;
    target.tvMore = null;
    target.tvResultCopy = null;
    target.tvResult = null;
    target.tvResultFy = null;
    target.tvSubmit = null;
    target.bt_play = null;
    target.iv_play = null;

    // Listeners are removed through the binding's own references, because the matching target
    // fields were already nulled above.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvResultCopyView.setOnClickListener(null);
    tvResultCopyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    // Last clickable view; once its reference is cleared, the binding holds no views.
    btPlayView.setOnClickListener(null);
    btPlayView = null;
  }
}
