/*
 * Connects a question-and-answer detail screen's layout to its activity. The constructor looks up
 * each required view in source by id, stores it in the matching field of target, and gives six
 * clickable views a debouncing click listener that forwards to target.onViewClicked. Those six
 * views are also kept in private fields so that unbind can detach their listeners later. unbind
 * nulls target's view fields and these listeners, and it can succeed only once per binding.
 */
package com.veldarex.client.ui.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class CommunityQADetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks a binding that has already
   * been cleared.
   */
  private CommunityQADetailActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the listener. For iv_left, bt_share
   * and bt_wx they are the only reference, since target has no field for them.
   */
  private View viewCollection;

  private View viewLike;

  private View viewUnlike;

  private View viewLeft;

  private View viewShare;

  private View viewWx;

  @UiThread
  public CommunityQADetailActivity_ViewBinding(final CommunityQADetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is what the lookup error names if source has no view with this id or
    // the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The view is found once and then cast, because the same instance must both fill bt_collection
    // and receive a click listener.
    view = Utils.findRequiredView(source, R.id.bt_collection, "field 'bt_collection' and method 'onViewClicked'");
    target.bt_collection = Utils.castView(view, R.id.bt_collection, "field 'bt_collection'", ImageView.class);
    viewCollection = view;
    // The debouncing listener lets a rapid double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same method, and target tells the clicks apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tv_title_2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tv_title_2'", TextView.class);
    target.tv_createUserName = Utils.findRequiredViewAsType(source, R.id.tv_createUserName, "field 'tv_createUserName'", TextView.class);
    target.tv_views = Utils.findRequiredViewAsType(source, R.id.tv_views, "field 'tv_views'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_answers = Utils.findRequiredViewAsType(source, R.id.tv_answers, "field 'tv_answers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_like, "field 'bt_like' and method 'onViewClicked'");
    target.bt_like = Utils.castView(view, R.id.bt_like, "field 'bt_like'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_unlike, "field 'bt_unlike' and method 'onViewClicked'");
    target.bt_unlike = Utils.castView(view, R.id.bt_unlike, "field 'bt_unlike'", TextView.class);
    viewUnlike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_left, bt_share and bt_wx only get a listener; no field of target is filled for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    viewLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wx, "method 'onViewClicked'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityQADetailActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.bt_collection = null;
    target.mScrollView = null;
    target.tv_title_2 = null;
    target.tv_createUserName = null;
    target.tv_views = null;
    target.tv_createTime = null;
    target.tv_answers = null;
    target.bt_like = null;
    target.bt_unlike = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewUnlike.setOnClickListener(null);
    viewUnlike = null;
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
