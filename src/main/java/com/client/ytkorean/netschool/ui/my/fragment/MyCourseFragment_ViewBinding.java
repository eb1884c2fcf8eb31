/*
 * Binds the course fragment's views: the constructor finds forty views under the source view by id
 * and assigns them to the fragment's fields, and unbind sets the same forty fields back to null.
 * The order of lookups matters only for which missing view is reported first, since each lookup
 * throws as soon as its id is absent or its view has the wrong class. Binding and unbinding are
 * paired one to one. The target reference is the only state, and once it is null any further
 * unbind throws. The constructor is meant for the UI thread, with the inflated fragment layout
 * passed as source.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class MyCourseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; it is non-null from construction until the first unbind.
   */
  public MyCourseFragment target;

  @UiThread
  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    // The class named in each call must match both the layout's view and the fragment field's
    // type, otherwise binding fails with the quoted field name in the message.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_my_course_learn_today = Utils.findRequiredViewAsType(source, R.id.tv_my_course_learn_today, "field 'tv_my_course_learn_today'", TextView.class);
    target.tv_my_course_study_days = Utils.findRequiredViewAsType(source, R.id.tv_my_course_study_days, "field 'tv_my_course_study_days'", TextView.class);
    target.tv_my_course_remaining_courses = Utils.findRequiredViewAsType(source, R.id.tv_my_course_remaining_courses, "field 'tv_my_course_remaining_courses'", TextView.class);
    target.bt_all_classes = Utils.findRequiredViewAsType(source, R.id.bt_all_classes, "field 'bt_all_classes'", TextView.class);
    target.bt_all_1v1 = Utils.findRequiredViewAsType(source, R.id.bt_all_1v1, "field 'bt_all_1v1'", TextView.class);
    // rv_my_class and rv_my_1v1 are checked as plain RecyclerView, while rv_course_recommendation
    // below needs the NestedRecyclerView subclass, so changing a layout tag requires updating the
    // matching class here.
    target.rv_my_class = Utils.findRequiredViewAsType(source, R.id.rv_my_class, "field 'rv_my_class'", RecyclerView.class);
    target.rv_my_1v1 = Utils.findRequiredViewAsType(source, R.id.rv_my_1v1, "field 'rv_my_1v1'", RecyclerView.class);
    target.rv_course_recommendation = Utils.findRequiredViewAsType(source, R.id.rv_course_recommendation, "field 'rv_course_recommendation'", NestedRecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", ScrollView.class);
    // v_empty is bound without a type check, so any view class in the layout is accepted for it,
    // and mRedPoint below works the same way.
    target.v_empty = Utils.findRequiredView(source, R.id.v_empty, "field 'v_empty'");
    target.bt_close = Utils.findRequiredViewAsType(source, R.id.bt_close, "field 'bt_close'", LinearLayout.class);
    target.mRedPoint = Utils.findRequiredView(source, R.id.mRedPoint, "field 'mRedPoint'");
    // From here the fields use camelCase while several ids keep underscores, for example bt_order
    // to btOrder and rl_container to rlContainer, so a rename on either side must be matched in
    // both the id and the quoted field name.
    target.btOrder = Utils.findRequiredViewAsType(source, R.id.bt_order, "field 'btOrder'", LinearLayout.class);
    target.btFeedback = Utils.findRequiredViewAsType(source, R.id.bt_feedback, "field 'btFeedback'", LinearLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", ShadowRelativeLayout.class);
    target.llMyClass = Utils.findRequiredViewAsType(source, R.id.ll_my_class, "field 'llMyClass'", LinearLayout.class);
    target.llMy1v1 = Utils.findRequiredViewAsType(source, R.id.ll_my_1v1, "field 'llMy1v1'", LinearLayout.class);
    // iv_icon is also looked up by the schedule fragment's binding, but each binding searches only
    // under its own source view.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.btPre = Utils.findRequiredViewAsType(source, R.id.bt_pre, "field 'btPre'", TextView.class);
    target.rlMy1v1 = Utils.findRequiredViewAsType(source, R.id.rl_my_1v1, "field 'rlMy1v1'", RelativeLayout.class);
    target.btCourseCenter = Utils.findRequiredViewAsType(source, R.id.bt_course_center, "field 'btCourseCenter'", TextView.class);
    target.llCourseRecommendation = Utils.findRequiredViewAsType(source, R.id.ll_course_recommendation, "field 'llCourseRecommendation'", LinearLayout.class);
    target.llImportantNotice = Utils.findRequiredViewAsType(source, R.id.ll_important_notice, "field 'llImportantNotice'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.btSetting = Utils.findRequiredViewAsType(source, R.id.bt_setting, "field 'btSetting'", LinearLayout.class);
    target.orderTips = Utils.findRequiredViewAsType(source, R.id.order_tips, "field 'orderTips'", LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    // The mStag fields and rlStagOrder use their ids unchanged as field names.
    target.mStagTitle = Utils.findRequiredViewAsType(source, R.id.mStagTitle, "field 'mStagTitle'", TextView.class);
    target.mStagTime = Utils.findRequiredViewAsType(source, R.id.mStagTime, "field 'mStagTime'", TextView.class);
    target.mStagMoney = Utils.findRequiredViewAsType(source, R.id.mStagMoney, "field 'mStagMoney'", TextView.class);
    target.mStagPay = Utils.findRequiredViewAsType(source, R.id.mStagPay, "field 'mStagPay'", TextView.class);
    // mStagClose and mStagCl are both ImageViews with distinct ids, and each must exist in the
    // layout for binding to succeed.
    target.mStagClose = Utils.findRequiredViewAsType(source, R.id.mStagClose, "field 'mStagClose'", ImageView.class);
    target.rlStagOrder = Utils.findRequiredViewAsType(source, R.id.rlStagOrder, "field 'rlStagOrder'", RelativeLayout.class);
    target.mContractList = Utils.findRequiredViewAsType(source, R.id.mContractList, "field 'mContractList'", RecyclerView.class);
    target.mStagCl = Utils.findRequiredViewAsType(source, R.id.mStagCl, "field 'mStagCl'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target first means a repeated call fails at the
    // null check, while the fields below are still nulled through the local.
    MyCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, which drops the fragment's references to
    // its view tree.
    target.mPtrClassicFrameLayout = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_my_course_learn_today = null;
    target.tv_my_course_study_days = null;
    target.tv_my_course_remaining_courses = null;
    target.bt_all_classes = null;
    target.bt_all_1v1 = null;
    target.rv_my_class = null;
    target.rv_my_1v1 = null;
    target.rv_course_recommendation = null;
    target.ll_top = null;
    target.iv_bg = null;
    target.sv_root = null;
    target.v_empty = null;
    target.bt_close = null;
    target.mRedPoint = null;
    target.btOrder = null;
    target.btFeedback = null;
    target.rlContainer = null;
    target.llMyClass = null;
    target.llMy1v1 = null;
    target.ivIcon = null;
    target.btPre = null;
    target.rlMy1v1 = null;
    target.btCourseCenter = null;
    target.llCourseRecommendation = null;
    target.llImportantNotice = null;
    target.rlRoot = null;
    target.btSetting = null;
    target.orderTips = null;
    target.rlOrder = null;
    target.mStagTitle = null;
    target.mStagTime = null;
    target.mStagMoney = null;
    target.mStagPay = null;
    target.mStagClose = null;
    target.rlStagOrder = null;
    target.mContractList = null;
    target.mStagCl = null;
  }
}
