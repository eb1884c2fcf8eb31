/*
 * Looks up the detail screen's header views and its OptimumRecyclerView comment list, stores them
 * on the activity, and routes iv_left's clicks to onViewClicked; unbind undoes all of this. unbind
 * can run only once, since a second call finds target null and throws.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dreamliner.rvhelper.OptimumRecyclerView;
import com.veldarex.client.R;

/**
 * Binds the header and the comment list of the knowledge detail screen. Only iv_left gets a click
 * listener.
 */
public class KnowledgeDetailActivity_ViewBinding implements Unbinder {
  public KnowledgeDetailActivity target;

  public View viewIvLeft;

  @UiThread
  public KnowledgeDetailActivity_ViewBinding(final KnowledgeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the error message names the field.
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced, so a click right after another is dropped and a double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", OptimumRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeadback = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headAll = null;
    target.rvCommentList = null;

    // Cleared through the saved view because target.ivLeft is already null at this point.
    // Afterwards the view no longer holds the activity through the listener.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
