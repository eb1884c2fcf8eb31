/*
 * Declares the binding base for a layout whose constructor receives every view in that layout but
 * keeps only the scroll view, the root linear layout and a relative layout as public fields. A
 * subclass supplies the views in argument order and passes the binding component, root and
 * observed-field count on to ViewDataBinding.
 */
package com.veldarex.client.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.veldarex.client.widgets.CircleProgressView;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public abstract class FragmentFiftyTonesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ScrollView scrollView;

  /**
   * Argument order must match the subclass's call exactly; two views of the same type passed in
   * swapped positions would be stored without any error.
   */
  public FragmentFiftyTonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btHydc, CircleProgressView circlePro, ShadowRelativeLayout fortyLearn,
      View itemRecently, LinearLayout rootLayout, ScrollView scrollView, LinearLayout rlLearnSign,
      LinearLayout rlLearnState, ShadowRelativeLayout rlNewclass, RelativeLayout relativeLayout,
      ShadowRelativeLayout rlReview, ShadowRelativeLayout rlRuleTest, LinearLayout rlSkill,
      LinearLayout rlZimu, ShadowLinearLayout sllNum, TextView tvFiftyIntr, TextView tvFiftyTitle,
      TextView tvFortyNum, TextView tvLearnNum, TextView tvLearnedNum, TextView tvOralVoice,
      TextView tvQuickSearch, TextView tvRecently, TextView tvRecentlyType, TextView tvRemianNum,
      TextView tvReviewNum, TextView tvWordType, TextView tvZimu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
  }
}
