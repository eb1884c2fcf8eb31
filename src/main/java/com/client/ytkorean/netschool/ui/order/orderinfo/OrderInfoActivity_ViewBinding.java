/*
 * Fills OrderInfoActivity's view fields from a source view when constructed, and nulls every one
 * of them again in unbind. Each field is looked up by its layout id and cast to its declared type,
 * and a missing view or a wrong type fails at once with the field name in the message. unbind may
 * run only once; a second call throws.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

/**
 * Binds the order screen's views to OrderInfoActivity's fields; unbind clears them again.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  public OrderInfoActivity target;

  /**
   * source must contain every id below. Lookups run in this order, so the first missing id stops
   * the binding with the earlier fields already set and the later ones unset.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.headContainer, "field 'headContainer'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The cover is bound as the RoundedImageView library type, so the view with this id must be of
    // that class or a subclass.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.mCover, "field 'mCover'", RoundedImageView.class);
    target.mOrderType = Utils.findRequiredViewAsType(source, R.id.mOrderType, "field 'mOrderType'", TextView.class);
    target.mOrderPrice = Utils.findRequiredViewAsType(source, R.id.mOrderPrice, "field 'mOrderPrice'", TextView.class);
    target.mOrderTag = Utils.findRequiredViewAsType(source, R.id.mOrderTag, "field 'mOrderTag'", TextView.class);
    target.mOrderTitle = Utils.findRequiredViewAsType(source, R.id.mOrderTitle, "field 'mOrderTitle'", TextView.class);
    target.mAddWechat = Utils.findRequiredViewAsType(source, R.id.mAddWechat, "field 'mAddWechat'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.mOrderStatus, "field 'mOrderStatus'", TextView.class);
    target.mOrderTop = Utils.findRequiredViewAsType(source, R.id.mOrderTop, "field 'mOrderTop'", RelativeLayout.class);
    target.mStatusDesc = Utils.findRequiredViewAsType(source, R.id.mStatusDesc, "field 'mStatusDesc'", TextView.class);
    target.mPayAll = Utils.findRequiredViewAsType(source, R.id.mPayAll, "field 'mPayAll'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.mOrderNum, "field 'mOrderNum'", TextView.class);
    target.mOrderPayNum = Utils.findRequiredViewAsType(source, R.id.mOrderPayNum, "field 'mOrderPayNum'", TextView.class);
    target.mOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.mOrderCreateTime, "field 'mOrderCreateTime'", TextView.class);
    target.mOrderPayTime = Utils.findRequiredViewAsType(source, R.id.mOrderPayTime, "field 'mOrderPayTime'", TextView.class);
    target.mOrderBuyWay = Utils.findRequiredViewAsType(source, R.id.mOrderBuyWay, "field 'mOrderBuyWay'", TextView.class);
    target.mConnect = Utils.findRequiredViewAsType(source, R.id.mConnect, "field 'mConnect'", TextView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.mTips, "field 'mTips'", TextView.class);
    target.mLookPay = Utils.findRequiredViewAsType(source, R.id.mLookPay, "field 'mLookPay'", TextView.class);
    target.mPayNow = Utils.findRequiredViewAsType(source, R.id.mPayNow, "field 'mPayNow'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.mPrice, "field 'mPrice'", TextView.class);
    // Only the RecyclerView itself is bound here; this class sets no adapter and no layout manager
    // on it.
    target.mStagingInfo = Utils.findRequiredViewAsType(source, R.id.mStagingInfo, "field 'mStagingInfo'", RecyclerView.class);
    target.mNestedScroll = Utils.findRequiredViewAsType(source, R.id.mNestedScroll, "field 'mNestedScroll'", NestedScrollView.class);
    // The pull-to-refresh container from the in.srain cube ptr library is bound by its concrete
    // PtrClassicFrameLayout type.
    target.mPtrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.mPtrClassicFrameLayout, "field 'mPtrClassicFrameLayout'", PtrClassicFrameLayout.class);
    // rlPayAdd is bound as a FrameLayout and rlBottom as a LinearLayout, so the layout must use
    // exactly those types, or subclasses of them, for these ids.
    target.rlPayAdd = Utils.findRequiredViewAsType(source, R.id.rlPayAdd, "field 'rlPayAdd'", FrameLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", LinearLayout.class);
    target.mOrderPayNumCopy = Utils.findRequiredViewAsType(source, R.id.mOrderPayNumCopy, "field 'mOrderPayNumCopy'", TextView.class);
    target.mOrderNumCopy = Utils.findRequiredViewAsType(source, R.id.mOrderNumCopy, "field 'mOrderNumCopy'", TextView.class);
    target.rlOrderTime = Utils.findRequiredViewAsType(source, R.id.rlOrderTime, "field 'rlOrderTime'", RelativeLayout.class);
    target.mBottomStatus = Utils.findRequiredViewAsType(source, R.id.mBottomStatus, "field 'mBottomStatus'", RelativeLayout.class);
    target.rlStaging = Utils.findRequiredViewAsType(source, R.id.rlStaging, "field 'rlStaging'", RelativeLayout.class);
    target.mStagPay = Utils.findRequiredViewAsType(source, R.id.mStagPay, "field 'mStagPay'", FrameLayout.class);
    target.mImageOrderStatus = Utils.findRequiredViewAsType(source, R.id.mImageOrderStatus, "field 'mImageOrderStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    OrderInfoActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view references
    // after unbind; a field added to the constructor must be added here as well.
    target.headContainer = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mCover = null;
    target.mOrderType = null;
    target.mOrderPrice = null;
    target.mOrderTag = null;
    target.mOrderTitle = null;
    target.mAddWechat = null;
    target.mOrderStatus = null;
    target.mOrderTop = null;
    target.mStatusDesc = null;
    target.mPayAll = null;
    target.mOrderNum = null;
    target.mOrderPayNum = null;
    target.mOrderCreateTime = null;
    target.mOrderPayTime = null;
    target.mOrderBuyWay = null;
    target.mConnect = null;
    target.mTips = null;
    target.mLookPay = null;
    target.mPayNow = null;
    target.mPrice = null;
    target.mStagingInfo = null;
    target.mNestedScroll = null;
    target.mPtrClassicFrameLayout = null;
    target.rlPayAdd = null;
    target.rlBottom = null;
    target.mOrderPayNumCopy = null;
    target.mOrderNumCopy = null;
    target.rlOrderTime = null;
    target.mBottomStatus = null;
    target.rlStaging = null;
    target.mStagPay = null;
    target.mImageOrderStatus = null;
  }
}
