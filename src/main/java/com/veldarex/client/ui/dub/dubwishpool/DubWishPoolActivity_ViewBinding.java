/*
 * Wires DubWishPoolActivity to its layout: the constructor looks up each view by id in source,
 * casts it to the field's type and stores it in the activity's public fields. The four views
 * handled by onClick are also kept here so that unbind can detach their listeners. unbind reverses
 * all of this, and a binding can be cleared only once.
 */
package com.veldarex.client.ui.dub.dubwishpool;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class DubWishPoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  public DubWishPoolActivity target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  public View ivLeftView;

  public View tvGoWishView;

  public View ivCopyWxView;

  public View tvBackHomeView;

  @UiThread
  public DubWishPoolActivity_ViewBinding(final DubWishPoolActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Each click is forwarded to the activity's single onClick, which switches on the view id;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, and is used for views that have no click
    // handler.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRole = Utils.findRequiredViewAsType(source, R.id.et_role, "field 'etRole'", EditText.class);
    target.etScene = Utils.findRequiredViewAsType(source, R.id.et_scene, "field 'etScene'", EditText.class);
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_go_wish, "field 'tvGoWish' and method 'onClick'");
    target.tvGoWish = Utils.castView(view, R.id.tv_go_wish, "field 'tvGoWish'", TextView.class);
    tvGoWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", NestedScrollView.class);
    target.tvWxNum = Utils.findRequiredViewAsType(source, R.id.tv_wx_num, "field 'tvWxNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_copy_wx, "field 'ivCopyWx' and method 'onClick'");
    target.ivCopyWx = Utils.castView(view, R.id.iv_copy_wx, "field 'ivCopyWx'", ImageView.class);
    ivCopyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    tvBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutCommitSucc = Utils.findRequiredViewAsType(source, R.id.layout_commit_succ, "field 'layoutCommitSucc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubWishPoolActivity target = this.target;
    // A second unbind throws IllegalStateException rather than touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here marks the binding as spent for the check above.
    this.target = null;

    // Nulling the activity's view fields releases the view tree; any later access to these fields
    // from the activity gets null.
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.llContainer = null;
    target.etName = null;
    target.etRole = null;
    target.etScene = null;
    target.etOther = null;
    target.tvGoWish = null;
    target.layoutEdit = null;
    target.tvWxNum = null;
    target.ivCopyWx = null;
    target.tvBackHome = null;
    target.layoutCommitSucc = null;

    // Listeners are removed through the views kept at bind time, because the activity's fields are
    // already null at this point.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvGoWishView.setOnClickListener(null);
    tvGoWishView = null;
    ivCopyWxView.setOnClickListener(null);
    ivCopyWxView = null;
    tvBackHomeView.setOnClickListener(null);
    tvBackHomeView = null;
  }
}
