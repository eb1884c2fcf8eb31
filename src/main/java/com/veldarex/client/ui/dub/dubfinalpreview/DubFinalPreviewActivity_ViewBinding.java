/*
 * Binds the final preview activity's views from a source view. Each required view is looked up by
 * id and cast into the activity's fields. The upload button and the save-local row are wired to
 * the activity's onClick through debouncing listeners. unbind reverses this: it clears the target
 * and every bound field, then removes the two listeners, which is why btnUploadView and
 * saveLocalView are kept. Calling unbind a second time throws IllegalStateException.
 */
package com.veldarex.client.ui.dub.dubfinalpreview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.veldarex.client.R;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;

public class DubFinalPreviewActivity_ViewBinding implements Unbinder {
  public DubFinalPreviewActivity target;

  public View btnUploadView;
  public View saveLocalView;

  @UiThread
  public DubFinalPreviewActivity_ViewBinding(final DubFinalPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must keep these ids and types.
    target.tab_dub_finalpreview_adjust =
        Utils.findRequiredViewAsType(source, R.id.tab_dub_finalpreview_adjust, "field 'tab_dub_finalpreview_adjust'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_work, "field 'btn_upload_work' and method 'onClick'");
    target.btn_upload_work = Utils.castView(view, R.id.btn_upload_work, "field 'btn_upload_work'", Button.class);
    btnUploadView = view;
    // Rapid repeated clicks are collapsed by the debouncing listener. The upload button and the
    // save-local row share target.onClick, which has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vp_dub_finalpreview_adjust =
        Utils.findRequiredViewAsType(source, R.id.vp_dub_finalpreview_adjust, "field 'vp_dub_finalpreview_adjust'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_save_local, "field 'll_save_local' and method 'onClick'");
    target.ll_save_local = Utils.castView(view, R.id.ll_save_local, "field 'll_save_local'", LinearLayout.class);
    saveLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivvDubVideo =
        Utils.findRequiredViewAsType(source, R.id.ivv_dub_video, "field 'ivvDubVideo'", CustomDubGSYVideoPlayer.class);
    target.ivSave =
        Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DubFinalPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail the check above.
    this.target = null;

    target.tab_dub_finalpreview_adjust = null;
    target.btn_upload_work = null;
    target.vp_dub_finalpreview_adjust = null;
    target.ll_save_local = null;
    target.ivvDubVideo = null;
    target.ivSave = null;

    btnUploadView.setOnClickListener(null);
    btnUploadView = null;
    saveLocalView.setOnClickListener(null);
    saveLocalView = null;
  }
}
