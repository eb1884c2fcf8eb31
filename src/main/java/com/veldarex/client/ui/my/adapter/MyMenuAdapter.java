/*
 * Binds the menu rows (text and logo) and overlays a guide that highlights the row whose logo is
 * R.mipmap.wx. convert reads the persisted IsOpenGuideOne flag, and while it is false and no guide
 * is pending, it posts showGuide on that row's logo view after 100 ms. showGuide builds the
 * overlay and stores the flag as true once it is shown, so later binds stop posting it.
 */
package com.veldarex.client.ui.my.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.widget.component.OneComponent;
import com.veldarex.client.R;
import com.veldarex.client.module.my.MyMenuBean;

import java.util.List;

/**
 * 我的--菜单列表,微信引导
 */
public class MyMenuAdapter extends BaseQuickAdapter<MyMenuBean, BaseViewHolder> {

    /**
     * True from posting the delayed guide until its runnable runs, so repeated binds of the wx row
     * within that 100 ms window post only one guide.
     */
    private boolean guidePosted;

    public MyMenuAdapter(List<MyMenuBean> data) {
        super(R.layout.item_my_menu, data);
    }

    /**
     * Requires mContext to be an Activity, because the guide is shown on it through a cast that
     * throws otherwise.
     */
    public void showGuide(View view) {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setAlpha(150);
        builder.setHighTargetPadding(10);
        builder.setHighTargetGraphStyle(1);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                // Saving the flag here, rather than when the runnable is posted, means the guide
                // keeps being offered until it has really appeared once.
                SharedPreferenceUtil.getInstance().putNotClear("IsOpenGuideOne", true);
            }

            @Override
            public void onDismiss() {
            }
        });
        builder.addComponent(new OneComponent());
        builder.createGuide().show((Activity) mContext);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, MyMenuBean item) {
        baseViewHolder.setText(R.id.tv_tx, item.getTx());
        ImageView logo = baseViewHolder.getView(R.id.iv_logo);
        logo.setImageResource(item.getLogoRes());
        boolean isOpenGuide = (boolean) SharedPreferenceUtil.getInstance().getNotClear("IsOpenGuideOne", false);
        if (!isOpenGuide) {
            if (item.getLogoRes() == R.mipmap.wx && !guidePosted) {
                guidePosted = true;
                logo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before showing, so that a later bind can post the guide again if
                        // the preference is still unset.
                        guidePosted = false;
                        showGuide(logo);
                    }
                }, 100);
            }
        }
    }
}
