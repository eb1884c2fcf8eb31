/*
 * Fills each item_dub_rank row with one ranked user work: rank number, nickname, play count,
 * avatar, and a like icon with a count. Taps on ll_like are registered as child clicks, so whoever
 * owns the adapter handles the liking.
 */
package com.veldarex.client.ui.dub.dubfailarmywork;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;

import java.util.List;

/**
 * 描述：挑战作品排行榜adapter
 */

public class DubFailarmyWorkListRankAdapter extends BaseQuickAdapter<PopularVideoBean.DataBean.VideoUserWorksBean, BaseViewHolder> {
    public DubFailarmyWorkListRankAdapter(List<PopularVideoBean.DataBean.VideoUserWorksBean> data) {
        super(R.layout.item_dub_rank, data);
    }

    /**
     * The rank label is the adapter position plus 3, so the row at position 0 shows 3 and the row
     * at position 1 shows 4.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, PopularVideoBean.DataBean.VideoUserWorksBean item) {
        ((TextView) helper.getView(R.id.tv_rank_num)).setText((helper.getAdapterPosition()+3)+"");//获取下标，自己加3

        ((TextView) helper.getView(R.id.tv_comment_title)).setText(item.getUser().getNickName());
        ((TextView) helper.getView(R.id.tv_comment_content)).setText(item.getPlayNum() + "次播放");

        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.iv_comment_head), item.getUser().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);
        ImageView ivLike = helper.getView(R.id.iv_like);
        ivLike.setImageResource(item.isLike() ? R.drawable.like_red_191013 : R.drawable.like_grey191013);//点赞设置
        // The like count is the play count divided by 3, using integer division: 10 plays gives 3.
        // When the item is not liked and the result is 0 or less (for example 2 plays), the text
        // "点赞" is shown instead. When the item is liked, the number is shown even if it is 0.
        int playNum = item.getPlayNum() / 3;
        ((TextView) helper.getView(R.id.tv_like_num)).setText((item.isLike() ? playNum : playNum <= 0 ? "点赞" : String.valueOf(playNum)).toString());//点赞数设置 ： 点赞后 （ 播放次数 / 3 ）
        // This lets the adapter's item-child click listener receive taps on ll_like.
        helper.addOnClickListener(R.id.ll_like);
    }
}
