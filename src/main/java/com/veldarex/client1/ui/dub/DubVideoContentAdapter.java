/*
 * Renders one video per cell as a rounded cover image and a title. It registers ll_content as a
 * clickable child view, so taps reach the adapter's item-child click listener that the fragment
 * sets.
 */
package com.veldarex.client1.ui.dub;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.module.dub.DubFailarmysBean;
import com.veldarex.client1.R;

import java.util.List;

public class DubVideoContentAdapter extends BaseQuickAdapter<DubFailarmysBean.DataBean, BaseViewHolder> {
    public DubVideoContentAdapter(List<DubFailarmysBean.DataBean> data) {
        super(R.layout.item_dub_video_content,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DubFailarmysBean.DataBean item) {
        Context context = helper.itemView.getContext();
        ImageView view = (ImageView) helper.getView(R.id.iv_cover);
        // dip2px converts 5dp to device pixels for the image's rounding. For example, at density 2
        // this gives 10 pixels.
        ImageLoader.getInstance().loadRoundImage(view, item.getCoverImg(), DensityUtil.dip2px(context,5.0F), R.drawable.default1_0415, R.drawable.default1_0415);
        helper.setText(R.id.tv_title, item.getTitle());
        helper.addOnClickListener(new int[]{R.id.ll_content});
    }
}
