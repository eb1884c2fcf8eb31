/*
 * Looks up the sign-in screen's views in its layout and stores them on the activity's fields.
 * Seven of them also get a click listener that calls the same target.onViewClicked with the
 * clicked view. unbind clears every field and every listener and can run only once. A view that
 * must be clickable needs both its field and a matching view holder here, because unbind removes
 * listeners through those holders.
 */
package com.veldarex.client.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

/**
 * Binds the LoginActivity views and their clicks.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  public LoginActivity target;
  /**
   * Each of these holders keeps the clickable view itself, so unbind can remove its listener after
   * the activity's field has been cleared.
   */
  public View viewTvGetVerifyCode;
  public View viewBtnLogin;
  public View viewLlWechatLogin;
  public View viewTvBack;
  public View viewNumArea;
  public View viewIvLeft;
  public View viewTvUserRule;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted text names the field in that message.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // findRequiredView fetches the view untyped so it can be both cast into the field and given a
    // listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    viewTvGetVerifyCode = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap on
    // the code button triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // As with every click in this class, the login button goes to the single onViewClicked, which
    // receives the view so it can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onViewClicked'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    viewLlWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule' and method 'onViewClicked'");
    target.tvUserRule = Utils.castView(view, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    viewTvUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbPermiss, ivRight, tvTitle and the other fields without a listener are only looked up, and
    // taps on them reach no handler here.
    target.cbPermiss = Utils.findRequiredViewAsType(source, R.id.cb_permiss, "field 'cbPermiss'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Typed as a plain View, so any widget class with this id is accepted.
    target.tvWechatLoginLine = Utils.findRequiredViewAsType(source, R.id.tv_wechat_login_line, "field 'tvWechatLoginLine'", View.class);
    // num_area is a clickable TextView and shares onViewClicked with the others.
    view = Utils.findRequiredView(source, R.id.num_area, "field 'numArea' and method 'onViewClicked'");
    target.numArea = Utils.castView(view, R.id.num_area, "field 'numArea'", TextView.class);
    viewNumArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvIphoneConnectMid = Utils.findRequiredViewAsType(source, R.id.tv_iphone_connect_mid, "field 'tvIphoneConnectMid'", TextView.class);
    // The debug switch is looked up like the other views and gets no click listener here.
    target.swichDebug = Utils.findRequiredViewAsType(source, R.id.swich_debug, "field 'swichDebug'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call throws before touching any view.
    this.target = null;

    target.etAccount = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.btnLogin = null;
    target.llWechatLogin = null;
    target.tvUserRule = null;
    target.cbPermiss = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.tvWechatLoginLine = null;
    target.numArea = null;
    target.headAll = null;
    target.headContainer = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvIphoneConnectMid = null;
    target.swichDebug = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null. Afterwards no view holds the activity through a listener.
    viewTvGetVerifyCode.setOnClickListener(null);
    viewTvGetVerifyCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewLlWechatLogin.setOnClickListener(null);
    viewLlWechatLogin = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewNumArea.setOnClickListener(null);
    viewNumArea = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvUserRule.setOnClickListener(null);
    viewTvUserRule = null;
  }
}
