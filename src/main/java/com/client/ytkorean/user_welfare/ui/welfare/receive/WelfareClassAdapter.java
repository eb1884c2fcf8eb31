/*
 * Binds each class item of the receive data to an item_welfare_class row: a title, up to two tag
 * labels and a rounded cover image. The number of labels decides which tag views are shown.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;

import java.util.List;

public class WelfareClassAdapter extends BaseQuickAdapter<ReceiveDataBean.DataBean.DatasBean,BaseViewHolder> {
    public WelfareClassAdapter(List<ReceiveDataBean.DataBean.DatasBean> list) {
        super(R.layout.item_welfare_class,list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ReceiveDataBean.DataBean.DatasBean item) {
        helper.setText(R.id.mTitle,item.getTitle());

        // More than two labels still shows only the first two; three labels fill mTag1 and mTag2
        // and drop the third. Each case sets both views' visibility, because recycled rows keep
        // the previous item's state.
        int index = item.getLabels().size();
        switch (index) {
            case 0:
                helper.getView(R.id.mTag1).setVisibility(View.GONE);
                helper.getView(R.id.mTag2).setVisibility(View.GONE);
                break;
            case 1:
                helper.getView(R.id.mTag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.mTag2).setVisibility(View.GONE);
                helper.setText(R.id.mTag1,item.getLabels().get(0));
                break;
            default:
                helper.getView(R.id.mTag1).setVisibility(View.VISIBLE);
                helper.getView(R.id.mTag2).setVisibility(View.VISIBLE);
                helper.setText(R.id.mTag1,item.getLabels().get(0));
                helper.setText(R.id.mTag2,item.getLabels().get(1));
                break;
        }

        // The corner radius is 5 dp converted to pixels for the current screen density.
        ImageLoader.getInstance().loadRoundImage(helper.getView(R.id.mCover),item.getCoverImg(),DensityUtil.dip2px(mContext,5));

    }
}
