/*
 * Binds each view field of ExamGroupActivity to its layout view by id and clears them again on
 * unbind. The constructor looks up thirteen ids in source with findRequiredViewAsType, which fails
 * with the quoted field description when an id is missing or its view has another class. The
 * target reference is the only state: it is set by the constructor and nulled by unbind, so one
 * binding can be unbound only once.
 */
package com.veldarex.client.ui.exam.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class ExamGroupActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written; null after unbind, which marks the binding as cleared.
     */
    public ExamGroupActivity target;

    @UiThread
    public ExamGroupActivity_ViewBinding(ExamGroupActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
        target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", RoundedImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mPeople = Utils.findRequiredViewAsType(source, R.id.mPeople, "field 'mPeople'", TextView.class);
        target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
        target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RecyclerView.class);
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamGroupActivity target = this.target;
        // A second unbind finds the target already null and throws rather than repeating the
        // clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the check above catches any later call.
        this.target = null;

        // Nulling every field lets the activity release its views after unbind.
        target.ivLeft = null;
        target.tvHeadback = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.headAll = null;
        target.mCover = null;
        target.mTitle = null;
        target.mPeople = null;
        target.mStart = null;
        target.mGroup = null;
        target.ivLeft2 = null;
        target.headContainer = null;
    }
}
