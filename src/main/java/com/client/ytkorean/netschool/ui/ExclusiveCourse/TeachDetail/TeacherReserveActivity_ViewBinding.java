/*
 * Butter Knife binding for TeacherReserveActivity that looks up each annotated view by id in the
 * source view, casts it to the field's type and stores it on the activity. unbind reverses this by
 * nulling every field. Each field filled in the constructor is cleared again in unbind, so a view
 * added to one list has to be added to the other.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.TeachDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.netschool.R;
import com.makeramen.roundedimageview.RoundedImageView;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TeacherReserveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  public TeacherReserveActivity target;

  /**
   * Each lookup is required: a view that is missing or of the wrong type throws, and the quoted
   * field name appears in the error message.
   */
  @UiThread
  public TeacherReserveActivity_ViewBinding(TeacherReserveActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", RelativeLayout.class);
    target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.mClose, "field 'mClose'", ImageView.class);
    target.mShare = Utils.findRequiredViewAsType(source, R.id.mShare, "field 'mShare'", ImageView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.mIcon, "field 'mIcon'", RoundedImageView.class);
    target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.mTeacherName, "field 'mTeacherName'", TextView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.mTagView, "field 'mTagView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.mDesc, "field 'mDesc'", TextView.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.mVideo, "field 'mVideo'", TextView.class);
    target.mTeacher = Utils.findRequiredViewAsType(source, R.id.mTeacher, "field 'mTeacher'", ShadowRelativeLayout.class);
    target.mCl1 = Utils.findRequiredViewAsType(source, R.id.mCl1, "field 'mCl1'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.mStatus, "field 'mStatus'", LinearLayout.class);
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.mWeekView, "field 'mWeekView'", RecyclerView.class);
    target.mLastWeek = Utils.findRequiredViewAsType(source, R.id.mLastWeek, "field 'mLastWeek'", TextView.class);
    target.mNextWeek = Utils.findRequiredViewAsType(source, R.id.mNextWeek, "field 'mNextWeek'", TextView.class);
    target.mHourRecycle = Utils.findRequiredViewAsType(source, R.id.mHourRecycle, "field 'mHourRecycle'", RecyclerView.class);
    target.mTimeRecycle = Utils.findRequiredViewAsType(source, R.id.mTimeRecycle, "field 'mTimeRecycle'", RecyclerView.class);
    target.mClear = Utils.findRequiredViewAsType(source, R.id.mClear, "field 'mClear'", TextView.class);
    target.mToday = Utils.findRequiredViewAsType(source, R.id.mToday, "field 'mToday'", TextView.class);
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.mSubmit, "field 'mSubmit'", TextView.class);
    target.mCurrentDayText = Utils.findRequiredViewAsType(source, R.id.mCurrentDayText, "field 'mCurrentDayText'", TextView.class);
    target.rlRecycleview = Utils.findRequiredViewAsType(source, R.id.rl_recycleview, "field 'rlRecycleview'", LinearLayout.class);
    target.rlRecycle = Utils.findRequiredViewAsType(source, R.id.rlRecycle, "field 'rlRecycle'", NestedScrollView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  /**
   * Drops the activity and all of its view references so they are not kept after the activity
   * ends.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherReserveActivity target = this.target;
    // A second call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard trips on any later call.
    this.target = null;

    target.mTopView = null;
    target.mTabLayout = null;
    target.mStickyNestedScrollLayout = null;
    target.mClose = null;
    target.mShare = null;
    target.mIcon = null;
    target.mTeacherName = null;
    target.mTagView = null;
    target.mDesc = null;
    target.mVideo = null;
    target.mTeacher = null;
    target.mCl1 = null;
    target.mStatus = null;
    target.mWeekView = null;
    target.mLastWeek = null;
    target.mNextWeek = null;
    target.mHourRecycle = null;
    target.mTimeRecycle = null;
    target.mClear = null;
    target.mToday = null;
    target.mSubmit = null;
    target.mCurrentDayText = null;
    target.rlRecycleview = null;
    target.rlRecycle = null;
    target.tv_tip = null;
  }
}
