/*
 * Wires the three views of a HomeBookSubAdapter row into its holder's fields and clears them
 * again. The constructor looks up each id under source and casts it to the field's type, raising
 * an error if a view is missing or of another type; unbind nulls the same fields.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class HomeBookSubAdapter$ViewHolder_ViewBinding implements Unbinder {
	public HomeBookSubAdapter.ViewHolder target;

	@UiThread
	public HomeBookSubAdapter$ViewHolder_ViewBinding(HomeBookSubAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_top_ik_content_title = Utils.findRequiredViewAsType(source, R.id.tv_top_ik_content_title, "field 'tv_top_ik_content_title'", TextView.class);
		target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
		target.iv_top_ik = Utils.findRequiredViewAsType(source, R.id.iv_top_ik, "field 'iv_top_ik'", RoundedImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeBookSubAdapter.ViewHolder target = this.target;
		// A second unbind fails here, because the first call set target to null just below.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_top_ik_content_title = null;
		target.tv_desc = null;
		target.iv_top_ik = null;
	}
}
