/*
 * Looks up the six views of DubPreviewActivity inside a given root view and stores them into the
 * activity's fields, and unbind later sets each of those fields back to null. The constructor must
 * run on the UI thread once the layout holding these ids is in place. unbind works only once: a
 * second call finds target already null and throws.
 */
package com.veldarex.client.ui.dub.dubpreview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;
import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubPreviewActivity_ViewBinding implements Unbinder {
    public DubPreviewActivity target;

    @UiThread
    public DubPreviewActivity_ViewBinding(DubPreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws an error naming the quoted field if the id is absent from source or
        // the view is of another class, so the layout and these field types must agree.
        target.btn_dub_bottom_box_dub = Utils.findRequiredViewAsType(source, R.id.btn_dub_bottom_box_dub, "field 'btn_dub_bottom_box_dub'", Button.class);
        target.ivv_dub_video = Utils.findRequiredViewAsType(source, R.id.ivv_dub_video, "field 'ivv_dub_video'", CustomDubGSYVideoPlayer.class);
        target.tvDubPreviewComment = Utils.findRequiredViewAsType(source, R.id.tv_dub_preview_comment, "field 'tvDubPreviewComment'", TextView.class);
        target.tvDubPreviewShare = Utils.findRequiredViewAsType(source, R.id.tv_dub_preview_share, "field 'tvDubPreviewShare'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DubPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_dub_bottom_box_dub = null;
        target.ivv_dub_video = null;
        target.tvDubPreviewComment = null;
        target.tvDubPreviewShare = null;
        target.mRecyclerView = null;
        target.ptrframe = null;
    }
}
