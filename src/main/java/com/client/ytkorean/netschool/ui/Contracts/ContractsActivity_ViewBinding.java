/*
 * Connects ContractsActivity's view fields to its layout. The constructor looks up each id under
 * source and assigns the cast view to target, and unbind sets those fields back to null.
 * ButterKnife's findRequiredViewAsType throws IllegalStateException when an id is missing or has
 * the wrong type, so the layout must contain all eight views. The binding holds target until
 * unbind, and its lookups must stay in step with the activity's @BindView fields.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ContractsActivity_ViewBinding implements Unbinder {
    public ContractsActivity target;

    @UiThread
    public ContractsActivity_ViewBinding(ContractsActivity target, View source) {
        this.target = target;
        //标题
        target.mTitle = Utils.findRequiredViewAsType(source,R.id.mTitle,"field 'mTitle'",TextView.class);
        //合同view
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.mViewPager,"field 'mViewPager'",CustomViewPager.class);
        //左侧是否同意
        target.mPermissible = Utils.findRequiredViewAsType(source,R.id.mPermissible,"field 'mPermissible'",TextView.class);
        //底部布局
        target.rlBottom = Utils.findRequiredViewAsType(source,R.id.rl_bottom ,"field 'rlBottom'",RelativeLayout.class);
        //右侧下一步
        target.mNext = Utils.findRequiredViewAsType(source,R.id.mNext,"field 'mNext'",TextView.class);
        //关闭按钮
        target.mClose = Utils.findRequiredViewAsType(source,R.id.mClose ,"field 'mClose'",ImageView.class);
        //根布局
        target.rlAll = Utils.findRequiredViewAsType(source,R.id.rl_all ,"field 'rlAll'",ShadowRelativeLayout.class);
        //左侧返回
        target.mLeft = Utils.findRequiredViewAsType(source,R.id.mLeft ,"field 'mLeft'",ImageView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ContractsActivity target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields, so the activity is no longer held through this
        // binding.
        this.target = null;
        target.mTitle = null;
        target.mViewPager = null;
        target.mPermissible = null;
        target.rlBottom = null;
        target.mNext = null;
        target.mClose = null;
        target.rlAll = null;
        target.mLeft = null;

    }
}
