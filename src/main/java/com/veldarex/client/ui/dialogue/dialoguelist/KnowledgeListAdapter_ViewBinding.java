/*
 * Fills three view fields of a KnowledgeListAdapter from a given root view and clears them again
 * on unbind. Construction throws if any of the three ids is missing or has the wrong type. unbind
 * may be called only once, because the cleared target makes a second call throw.
 */
package com.veldarex.client.ui.dialogue.dialoguelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class KnowledgeListAdapter_ViewBinding implements Unbinder {
  public KnowledgeListAdapter target;

  @UiThread
  public KnowledgeListAdapter_ViewBinding(KnowledgeListAdapter target, View source) {
    this.target = target;

    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.tvTrans = Utils.findRequiredViewAsType(source, R.id.tv_trans, "field 'tvTrans'", TextView.class);
    target.ivWordPlay = Utils.findRequiredViewAsType(source, R.id.iv_word_play, "field 'ivWordPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeListAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails straight away.
    this.target = null;

    target.tvWord = null;
    target.tvTrans = null;
    target.ivWordPlay = null;
  }
}
