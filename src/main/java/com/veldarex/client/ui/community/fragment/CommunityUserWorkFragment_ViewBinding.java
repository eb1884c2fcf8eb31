/*
 * Binds ll_empty and rv from R.id.ll_empty and R.id.rv in the constructor, and nulls both in
 * unbind, which throws if the bindings were already cleared. refreshLayout and the adapter are not
 * touched here.
 */
package com.veldarex.client.ui.community.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CommunityUserWorkFragment_ViewBinding implements Unbinder {
  public CommunityUserWorkFragment target;

  @UiThread
  public CommunityUserWorkFragment_ViewBinding(CommunityUserWorkFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id, and the message names the field.
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserWorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_empty = null;
    target.rv = null;
  }
}
