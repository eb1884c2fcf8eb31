/*
 * Binds the six views of a HomeSongAdapter row into its holder and nulls them on unbind. Each id
 * is looked up under source and cast to the field's declared type, so a missing view or one of
 * another type raises an error during construction. unbind clears all six fields and throws if the
 * binding was already cleared.
 */
package com.veldarex.client.ui.recommend.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.avatarview.DiscussionAvatarView;
import com.veldarex.client.R;

public class HomeSongAdapter$ViewHolder_ViewBinding implements Unbinder {
	public HomeSongAdapter.ViewHolder target;

	@UiThread
	public HomeSongAdapter$ViewHolder_ViewBinding(HomeSongAdapter.ViewHolder target, View source) {
		this.target = target;

		target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
		target.tv_singer_name = Utils.findRequiredViewAsType(source, R.id.tv_singer_name, "field 'tv_singer_name'", TextView.class);
		target.tv_exercise_num = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tv_exercise_num'", TextView.class);
		target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
		// iv_position is cast to TextView, so the layout must declare a text view under this id;
		// the adapter sets rank text on it.
		target.iv_position = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'iv_position'", TextView.class);
		// head_container must be a DiscussionAvatarView, since the adapter adds avatars to it and
		// removes them for each item.
		target.head_container = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'head_container'", DiscussionAvatarView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeSongAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_song_name = null;
		target.tv_singer_name = null;
		target.tv_exercise_num = null;
		target.iv_cover = null;
		target.iv_position = null;
		target.head_container = null;
	}
}
