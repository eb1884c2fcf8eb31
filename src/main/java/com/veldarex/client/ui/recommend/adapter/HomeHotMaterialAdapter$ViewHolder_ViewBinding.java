/*
 * Binds the title and cover views of a HomeHotMaterialAdapter row holder and releases them. The
 * constructor finds each id under source and casts it, raising an error if the view is missing or
 * of another type; unbind sets both fields to null and throws if called again.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

public class HomeHotMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
	public HomeHotMaterialAdapter.ViewHolder target;

	@UiThread
	public HomeHotMaterialAdapter$ViewHolder_ViewBinding(HomeHotMaterialAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
		target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeHotMaterialAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_title = null;
		target.iv_cover = null;
	}
}
