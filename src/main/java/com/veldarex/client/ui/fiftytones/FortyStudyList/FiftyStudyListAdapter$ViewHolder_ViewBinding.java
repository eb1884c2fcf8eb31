/*
 * Binds each row view of a list item holder by id from a given root view, and releases those
 * bindings again. The constructor looks up eight child views in the inflated row and stores them
 * straight into the holder's public fields, checking that each id exists and has the expected
 * widget type. unbind clears the holder reference and every bound field, and may run only once per
 * binding.
 */
package com.veldarex.client.ui.fiftytones.FortyStudyList;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldarex.client.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 50音图列表
 */
public class FiftyStudyListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets it to null, and that null marks the binding as
     * already cleared.
     */
    public FiftyStudyListAdapter.ViewHolder target;

    @UiThread
    public FiftyStudyListAdapter$ViewHolder_ViewBinding(FiftyStudyListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field name in its message if the id is absent
        // from the row layout or names a view of another type.
        target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.tvGoLearn = Utils.findRequiredViewAsType(source, R.id.tv_go_learn, "field 'tvGoLearn'", TextView.class);
        target.tvGoPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_practice, "field 'tvGoPractice'", TextView.class);
        target.rlItemAll = Utils.findRequiredViewAsType(source, R.id.rl_item_all, "field 'rlItemAll'", ShadowRelativeLayout.class);
        // The empty view is kept as a plain View, so no type check is made for it.
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.tv_line_num = Utils.findRequiredViewAsType(source, R.id.tv_line_num, "field 'tv_line_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiftyStudyListAdapter.ViewHolder target = this.target;
        // A second unbind call finds the target already null and throws rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind fails even
        // if clearing were interrupted.
        this.target = null;

        target.tvWord = null;
        target.ratingBar = null;
        target.ivPlay = null;
        target.tvGoLearn = null;
        target.tvGoPractice = null;
        target.rlItemAll = null;
        target.viewEmpty = null;
        target.tv_line_num = null;
    }
}
