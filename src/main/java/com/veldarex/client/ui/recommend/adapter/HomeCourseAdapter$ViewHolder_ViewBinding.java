/*
 * Fills the five view fields of a HomeCourseAdapter row holder from the row view and empties them
 * again. Each id is looked up under source and cast to the field's type, so a missing or
 * mismatched view raises an error; unbind nulls the same five fields and refuses a second call.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class HomeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
	public HomeCourseAdapter.ViewHolder target;

	@UiThread
	public HomeCourseAdapter$ViewHolder_ViewBinding(HomeCourseAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.tv_lab = Utils.findRequiredViewAsType(source, R.id.tv_lab, "field 'tv_lab'", TextView.class);
		target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", RoundedImageView.class);
		target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeCourseAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes any later unbind hit the null check above.
		this.target = null;

		target.tv_count = null;
		target.tv_title = null;
		target.tv_lab = null;
		target.iv_cover = null;
		target.iv_gif = null;
	}
}
