/*
 * Binds the fragment's rv field to the R.id.rv view in the constructor and clears it in unbind,
 * which throws if it is called a second time; refreshLayout is not bound here.
 */
package com.veldarex.client.ui.community.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CommunityUserSubFragment_ViewBinding implements Unbinder {
  public CommunityUserSubFragment target;

  @UiThread
  public CommunityUserSubFragment_ViewBinding(CommunityUserSubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming field 'rv' if the layout lacks that id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
