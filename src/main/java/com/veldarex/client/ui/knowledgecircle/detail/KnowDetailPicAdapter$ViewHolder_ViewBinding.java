/*
 * Binds the two views of a thumbnail item for KnowDetailPicAdapter.ViewHolder. The constructor
 * stores the image and its shadow container in the holder, and unbind nulls them once and throws
 * if called again.
 */
package com.veldarex.client.ui.knowledgecircle.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class KnowDetailPicAdapter$ViewHolder_ViewBinding implements Unbinder {

    public KnowDetailPicAdapter.ViewHolder target;

    @UiThread
    public KnowDetailPicAdapter$ViewHolder_ViewBinding(KnowDetailPicAdapter.ViewHolder target, View view) {
        this.target = target;

        // A missing id or a wrong class throws IllegalStateException naming the field, so
        // onBindViewHolder can use these fields without null checks.
        target.ivPic = Utils.findRequiredViewAsType(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.rlPic = Utils.findRequiredViewAsType(view, R.id.rl_pic, "field 'rlPic'", ShadowLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        KnowDetailPicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.rlPic = null;
    }
}
