/*
 * Butter Knife binding for PublicClassActivity. The constructor looks up each annotated view by id
 * in the given root view, casts it, and stores it in the activity's field; unbind nulls those
 * fields and drops the activity reference. The activity's fields are usable only between these two
 * calls, and a second unbind fails.
 */
package com.client.ytkorean.module_experience.ui.experience.pubclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.ytejapanese.client.module_experience.R;

/**
 * Holds the bound activity from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class PublicClassActivity_ViewBinding implements Unbinder {
    private PublicClassActivity target;

    @UiThread
    public PublicClassActivity_ViewBinding(PublicClassActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NormalGSYVideoPlayer.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", FrameLayout.class);
        // mTopView is declared as a plain View, so it is looked up without a type cast.
        target.mTopView = Utils.findRequiredView(source, R.id.mTopView, "field 'mTopView'");
        target.mCustomSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.mCustomSlidingTabLayout, "field 'mCustomSlidingTabLayout'", TextView.class);
        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
        target.mStickyNestedScrollLayout = Utils.findRequiredViewAsType(source, R.id.mStickyNestedScrollLayout, "field 'mStickyNestedScrollLayout'", StickyNestedScrollLayout.class);
        target.gifVideoPlay = Utils.findRequiredViewAsType(source, R.id.gif_video_play, "field 'gifVideoPlay'", ImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvInfoLine = Utils.findRequiredViewAsType(source, R.id.tv_info_line, "field 'tvInfoLine'", TextView.class);
        target.tvInfoShare = Utils.findRequiredViewAsType(source, R.id.tv_info_share, "field 'tvInfoShare'", TextView.class);
        target.tvInfoAsk = Utils.findRequiredViewAsType(source, R.id.tv_info_ask, "field 'tvInfoAsk'", TextView.class);
        target.tvInfoBuy = Utils.findRequiredViewAsType(source, R.id.tv_info_buy, "field 'tvInfoBuy'", TextView.class);
        target.rvVideoTag = Utils.findRequiredViewAsType(source, R.id.rv_video_tag, "field 'rvVideoTag'", RecyclerView.class);
        target.tvBuyTag = Utils.findRequiredViewAsType(source, R.id.tv_buy_tag, "field 'tvBuyTag'", TextView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvAdTitle'", TextView.class);
    }

    /**
     * Clears target before nulling the fields, so any later unbind call hits the guard instead of
     * touching the activity again.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublicClassActivity target = this.target;
        // A second unbind throws an IllegalStateException rather than silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.videoPlayer = null;
        target.ivAd = null;
        target.rlTitle = null;
        target.ivCancel = null;
        target.tvTitle = null;
        target.llTitle = null;
        target.mTopView = null;
        target.mCustomSlidingTabLayout = null;
        target.rvPublic = null;
        target.mStickyNestedScrollLayout = null;
        target.gifVideoPlay = null;
        target.tvVideoTitle = null;
        target.tvInfoLine = null;
        target.tvInfoShare = null;
        target.tvInfoAsk = null;
        target.tvInfoBuy = null;
        target.rvVideoTag = null;
        target.tvBuyTag = null;
        target.ivShare = null;
        target.tvAdTitle = null;
    }
}
