/*
 * Butter Knife binding for the web page screen: the constructor looks up each view in the source
 * by id and stores it on the activity, and unbind nulls those same fields so the activity stops
 * holding its views.
 */
package com.client.ytkorean.module_experience.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ytejapanese.client.module_experience.R;

/**
 * Binds the web page screen's views by id, and clears them again on unbind.
 */
public class MvpWebViewActivity_ViewBinding implements Unbinder {
  public MvpWebViewActivity target;

  @UiThread
  public MvpWebViewActivity_ViewBinding(MvpWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class, so every one of these ids must be in the activity's layout.
    target.headAll = Utils.findRequiredViewAsType(source, R.id.headAll, "field 'headAll'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.ivLeft2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tvHeadback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.wvM = Utils.findRequiredViewAsType(source, R.id.wv_m, "field 'wvM'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Subclasses that override unbind must call this one, or these fields are not cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MvpWebViewActivity target = this.target;
    // Unbinding works once: the target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headAll = null;
    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.wvM = null;
    target.progressBar = null;
  }
}
