/*
 * Connects each @BindView field of NumShareActivity to its view in a given root. The constructor
 * looks up every id and casts the view to the field's type, and unbind nulls the same fields.
 * Utils.findRequiredViewAsType fails when an id is absent or the view has a different type, so the
 * layout and this field list must stay in step. The quoted field name is used in that failure
 * message.
 */
package com.veldarex.client.ui.fiftytones.FortyPractice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;

public class NumShareActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind clears it, which also marks the binding as
     * used.
     */
    public NumShareActivity target;

    /**
     * Must run on the main thread. source is the root view that holds every id listed below, and
     * each assignment overwrites whatever the field held.
     */
    @UiThread
    public NumShareActivity_ViewBinding(NumShareActivity target, View source) {
        this.target = target;

        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.mTopImage, "field 'mTopImage'", ImageView.class);
        target.mStar2 = Utils.findRequiredViewAsType(source, R.id.mStar2, "field 'mStar2'", ImageView.class);
        target.mStar1 = Utils.findRequiredViewAsType(source, R.id.mStar1, "field 'mStar1'", ImageView.class);
        target.mStar3 = Utils.findRequiredViewAsType(source, R.id.mStar3, "field 'mStar3'", ImageView.class);
        target.mStar4 = Utils.findRequiredViewAsType(source, R.id.mStar4, "field 'mStar4'", ImageView.class);
        target.mStar5 = Utils.findRequiredViewAsType(source, R.id.mStar5, "field 'mStar5'", ImageView.class);
        target.mFinishIcon = Utils.findRequiredViewAsType(source, R.id.mFinishIcon, "field 'mFinishIcon'", RoundedImageView.class);
        target.mFinishName = Utils.findRequiredViewAsType(source, R.id.mFinishName, "field 'mFinishName'", TextView.class);
        target.mFinishTitle = Utils.findRequiredViewAsType(source, R.id.mFinishTitle, "field 'mFinishTitle'", TextView.class);
        target.mFinishPercentage = Utils.findRequiredViewAsType(source, R.id.mFinishPercentage, "field 'mFinishPercentage'", TextView.class);
        target.mFinishPercentageTip = Utils.findRequiredViewAsType(source, R.id.mFinishPercentageTip, "field 'mFinishPercentageTip'", TextView.class);
        target.mFinishNum = Utils.findRequiredViewAsType(source, R.id.mFinishNum, "field 'mFinishNum'", TextView.class);
        target.mFinishTime = Utils.findRequiredViewAsType(source, R.id.mFinishTime, "field 'mFinishTime'", TextView.class);
        target.mFinishDesc = Utils.findRequiredViewAsType(source, R.id.mFinishDesc, "field 'mFinishDesc'", TextView.class);
        target.mFinishShare = Utils.findRequiredViewAsType(source, R.id.mFinishShare, "field 'mFinishShare'", TextView.class);
        target.mFinishClose = Utils.findRequiredViewAsType(source, R.id.mFinishClose, "field 'mFinishClose'", TextView.class);
        target.tvSignCl = Utils.findRequiredViewAsType(source, R.id.tv_sign_cl, "field 'tvSignCl'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.ivTwoma = Utils.findRequiredViewAsType(source, R.id.iv_twoma, "field 'ivTwoma'", ImageView.class);
        target.llShareMa = Utils.findRequiredViewAsType(source, R.id.ll_share_ma, "field 'llShareMa'", LinearLayout.class);
        // rlAll must be a ScrollView, because the activity captures it for the share poster and
        // clears its children in onDestroy.
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", ScrollView.class);
        target.mStar2bg = Utils.findRequiredViewAsType(source, R.id.mStar2bg, "field 'mStar2bg'", ImageView.class);
        target.mStar1bg = Utils.findRequiredViewAsType(source, R.id.mStar1bg, "field 'mStar1bg'", ImageView.class);
        target.mStar3bg = Utils.findRequiredViewAsType(source, R.id.mStar3bg, "field 'mStar3bg'", ImageView.class);
        target.mStar4bg = Utils.findRequiredViewAsType(source, R.id.mStar4bg, "field 'mStar4bg'", ImageView.class);
        target.mStar5bg = Utils.findRequiredViewAsType(source, R.id.mStar5bg, "field 'mStar5bg'", ImageView.class);
        target.mNotMasterTip = Utils.findRequiredViewAsType(source, R.id.mNotMasterTip, "field 'mNotMasterTip'", TextView.class);
        target.mNotMasterRv = Utils.findRequiredViewAsType(source, R.id.mNotMasterRv, "field 'mNotMasterRv'", RecyclerView.class);
    }

    /**
     * unbind may run only once; a second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        NumShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes the check above trip on any later call.
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity's views cannot be
        // reached through these fields after unbind.
        target.mTopImage = null;
        target.mStar2 = null;
        target.mStar1 = null;
        target.mStar3 = null;
        target.mStar4 = null;
        target.mStar5 = null;
        target.mFinishIcon = null;
        target.mFinishName = null;
        target.mFinishTitle = null;
        target.mFinishPercentage = null;
        target.mFinishPercentageTip = null;
        target.mFinishNum = null;
        target.mFinishTime = null;
        target.mFinishDesc = null;
        target.mFinishShare = null;
        target.mFinishClose = null;
        target.tvSignCl = null;
        target.tvTips = null;
        target.ivTwoma = null;
        target.llShareMa = null;
        target.rlAll = null;
        target.mStar2bg = null;
        target.mStar1bg = null;
        target.mStar3bg = null;
        target.mStar4bg = null;
        target.mStar5bg = null;
        target.mNotMasterTip = null;
        target.mNotMasterRv = null;
    }
}
