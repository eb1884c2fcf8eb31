/*
 * Looks up the views of the knowledge circle screen in the inflated layout, stores them on the
 * activity's fields, and routes iv_left's clicks to onViewClicked; unbind undoes all of this.
 */
package com.veldarex.client.ui.knowledgecircle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

/**
 * Binds the header and the list of the knowledge circle. Only iv_left gets a click listener.
 */
public class KnowledgeCircleActivity_ViewBinding implements Unbinder {
  public KnowledgeCircleActivity target;

  public View viewIvLeft;

  @UiThread
  public KnowledgeCircleActivity_ViewBinding(final KnowledgeCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvKnowledge = Utils.findRequiredViewAsType(source, R.id.rv_knowledge, "field 'rvKnowledge'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeCircleActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.rvKnowledge = null;

    // The listener is removed through the saved view because target.ivLeft was just cleared. This
    // stops the view from holding the activity through the listener.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
