/*
 * Connects the activity's five view fields to their layout views and clears them again. The
 * constructor looks up each id under source with ButterKnife's findRequiredViewAsType, which
 * throws when a view is missing or of another type. unbind nulls the same fields and throws
 * IllegalStateException on a second call.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CircleProgressView;

public class FiftyWordErrorPracticeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private FiftyWordErrorPracticeActivity target;

  @UiThread
  public FiftyWordErrorPracticeActivity_ViewBinding(FiftyWordErrorPracticeActivity target,
      View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.timeProgress = Utils.findRequiredViewAsType(source, R.id.time_progress, "field 'timeProgress'", CircleProgressView.class);
    target.mNumProgress = Utils.findRequiredViewAsType(source, R.id.mNumProgress, "field 'mNumProgress'", ProgressBar.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.flTop, "field 'flTop'", LinearLayout.class);
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.mRecycle, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the view fields can still be nulled
    // through it.
    FiftyWordErrorPracticeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivLeft = null;
    target.timeProgress = null;
    target.mNumProgress = null;
    target.flTop = null;
    target.mRecycle = null;
  }
}
