/*
 * Binds two views of DubShowActivity by id when constructed: the video player from ivv_dub_video
 * and the subtitle list from rv_dub_subtitle_pool. Construction fails at once if either view is
 * missing or of the wrong type, and unbind clears both fields.
 */
package com.veldarex.client.ui.dub.dubshow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;

public class DubShowActivity_ViewBinding implements Unbinder {
  public DubShowActivity target;

  @UiThread
  public DubShowActivity_ViewBinding(DubShowActivity target, View source) {
    this.target = target;

    target.ivv_dub_video_show = Utils.findRequiredViewAsType(source, R.id.ivv_dub_video, "field 'ivv_dub_video_show'", CustomDubGSYVideoPlayer.class);
    target.rv_dub_subtitle_pool = Utils.findRequiredViewAsType(source, R.id.rv_dub_subtitle_pool, "field 'rv_dub_subtitle_pool'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubShowActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivv_dub_video_show = null;
    target.rv_dub_subtitle_pool = null;
  }
}
