/*
 * Binds the dub preview screen's views into fields of a DubPreviewActivity and later clears them.
 * The constructor looks up each view by resource id inside the given root view and stores it
 * directly into the target's fields. unbind drops its own reference to the target first and then
 * nulls the same seven fields, so a second call to unbind throws instead of running again.
 */
package com.veldarex.client1.ui.dub.dubpreview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.widgets.CustomDubGSYVideoPlayer;
import com.veldarex.client1.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class DubPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the target; it is set to null on the first unbind, which
     * is how a repeated call is detected.
     */
    public DubPreviewActivity activity;

    @UiThread
    public DubPreviewActivity_ViewBinding(DubPreviewActivity target, View source) {
        this.activity = target;
        // Butterknife's findRequiredViewAsType fails at bind time when the id is missing from the
        // layout or the view is of another class, and the quoted string names the field in that
        // error.
        target.btn_dub_bottom_box_dub = Utils.findRequiredViewAsType(source, R.id.btn_dub_bottom_box_dub, "field 'btn_dub_bottom_box_dub'", Button.class);
        target.ivv_dub_video = Utils.findRequiredViewAsType(source, R.id.ivv_dub_video, "field 'ivv_dub_video'", CustomDubGSYVideoPlayer.class);
        target.tvDubPreviewComment = Utils.findRequiredViewAsType(source, R.id.tv_dub_preview_comment, "field 'tvDubPreviewComment'", TextView.class);
        target.tv_play_num = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tv_play_num'", TextView.class);
        target.tvDubPreviewShare = Utils.findRequiredViewAsType(source, R.id.tv_dub_preview_share, "field 'tvDubPreviewShare'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.ptrframe = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrframe'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before the views are released,
        // so the field alone records whether unbinding already happened.
        DubPreviewActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.btn_dub_bottom_box_dub = null;
        target.ivv_dub_video = null;
        target.tvDubPreviewComment = null;
        target.tv_play_num = null;
        target.tvDubPreviewShare = null;
        target.mRecyclerView = null;
        target.ptrframe = null;
    }
}
