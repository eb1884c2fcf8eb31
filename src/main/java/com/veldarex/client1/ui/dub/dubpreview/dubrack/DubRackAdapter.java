/*
 * Fills each row of a ranking list with a dub work author's nickname and rounded avatar, using
 * BaseQuickAdapter with the item_dub_rack_majia layout and the list it is given. A tap on the row
 * container is forwarded as a child click.
 */
package com.veldarex.client1.ui.dub.dubpreview.dubrack;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client1.R;

import java.util.List;

public class DubRackAdapter extends BaseQuickAdapter<PopularVideoBean.DataBean.VideoUserWorksBean, BaseViewHolder> {

    public DubRackAdapter(List<PopularVideoBean.DataBean.VideoUserWorksBean> popularVideoBeans) {
        super(R.layout.item_dub_rack_majia, popularVideoBeans);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PopularVideoBean.DataBean.VideoUserWorksBean bean) {
        holder.getAdapterPosition();
        getHeaderLayoutCount();
        // Rows are recycled, so the branch without a user still overwrites the name with a single
        // space and loads an empty URL, with default_headimg as both fallback drawables. Otherwise
        // the previous row's author would stay visible.
        if (bean.getUser() != null) {
            ((TextView) holder.getView(R.id.tv_name)).setText(bean.getUser().getNickName());
            // The corner radius is 5dp, converted to pixels for the current density.
            ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.iv_cover), bean.getUser().getIcon(), DensityUtil.dip2px(mContext, 5), R.drawable.default_headimg, R.drawable.default_headimg);
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText(" ");
            ImageLoader.getInstance().loadRoundImage((ImageView) holder.getView(R.id.iv_cover), "", DensityUtil.dip2px(mContext, 5), R.drawable.default_headimg, R.drawable.default_headimg);
        }
        // Registering ll_item sends taps on the whole row to the adapter's item child click
        // listener rather than the plain item click.
        holder.addOnClickListener(new int[]{R.id.ll_item});
    }
}
