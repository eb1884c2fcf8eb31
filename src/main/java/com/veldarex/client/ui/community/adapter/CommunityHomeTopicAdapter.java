/*
 * Shows community topics as fixed-width cards, each listing up to three sub-topics with an
 * optional badge. onCreateViewHolder inflates item_community_topic and hands the adapter's item
 * click listener to the holder, whose whole item view is clickable. onBindViewHolder sets the card
 * width from the screen width. It then fills the three name/tag slots from the item's list through
 * bindTopic, blanking each slot that has no entry.
 */
package com.veldarex.client.ui.community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityTopicBean;

public class CommunityHomeTopicAdapter extends BaseAdapter<CommunityTopicBean, CommunityHomeTopicAdapter.ViewHolder> {

        /**
         * The fields are filled by ButterKnife.bind in the constructor, so they are ready by the
         * time onBindViewHolder runs.
         */
        public class ViewHolder extends BaseViewHolder {
                @BindView(R.id.ll_root)
                public LinearLayout ll_root;
                @BindView(R.id.tv_name)
                public TextView tv_name;
                @BindView(R.id.tv_name_2)
                public TextView tv_name_2;
                @BindView(R.id.tv_name_3)
                public TextView tv_name_3;
                @BindView(R.id.iv_tag)
                public ImageView iv_tag;
                @BindView(R.id.iv_tag_2)
                public ImageView iv_tag_2;
                @BindView(R.id.iv_tag_3)
                public ImageView iv_tag_3;

                public ViewHolder(View itemView, ItemClickListener itemClick) {
                        super(itemView, itemClick);
                        ButterKnife.bind(this, itemView);
                        // setOnClickListener(this) relies on BaseViewHolder being a
                        // View.OnClickListener; the itemClick passed to the base class is what the
                        // tap reaches.
                        itemView.setOnClickListener(this);
                }
        }

        public CommunityHomeTopicAdapter(ItemClickListener itemClickListener) {
                super(itemClickListener);
        }

        /**
         * Tags 1, 2 and 3 each show their own drawable (icon_xin26, icon_tuij26, icon_re26), and
         * any other value hides the badge. The image and VISIBLE are set together because recycled
         * slots may have been hidden before.
         */
        public final void bindTopic(CommunityTopicBean bean, TextView tvName, ImageView ivTag) {
                if (!TextUtils.isEmpty(bean.getName())) {
                        tvName.setText(bean.getName());
                } else {
                        tvName.setText("");
                }
                int tag = bean.getTag();
                if (tag != 1) {
                        if (tag != 2) {
                                if (tag != 3) {
                                        ivTag.setVisibility(View.GONE);
                                } else {
                                        ivTag.setImageResource(R.drawable.icon_re26);
                                        ivTag.setVisibility(View.VISIBLE);
                                }
                        } else {
                                ivTag.setImageResource(R.drawable.icon_tuij26);
                                ivTag.setVisibility(View.VISIBLE);
                        }
                } else {
                        ivTag.setImageResource(R.drawable.icon_xin26);
                        ivTag.setVisibility(View.VISIBLE);
                }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = new ViewHolder(inflate(R.layout.item_community_topic, parent), getItemClickListener());
                return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.ll_root.getLayoutParams();
                // The card is half the screen width plus 20 dp. For example, on a 1080 px screen
                // where dip2px turns 20 dp into 60 px, the width is 540 + 60 = 600. The layout
                // params object is changed in place.
                lp.width = (DensityUtil.getScreenWidth(getContext()) / 2) + DensityUtil.dip2px(getContext(), 20.0f);
                CommunityTopicBean item = getItem(position);
                // getList must not be null, and its entries are cast to CommunityTopicBean. Slots
                // beyond the list size are blanked; for example, a list of 2 fills slots 1 and 2
                // and clears slot 3.
                if (item.getList().size() > 0) {
                        bindTopic((CommunityTopicBean) item.getList().get(0), holder.tv_name, holder.iv_tag);
                } else {
                        holder.tv_name.setText("");
                        holder.iv_tag.setVisibility(View.GONE);
                }
                if (item.getList().size() > 1) {
                        bindTopic((CommunityTopicBean) item.getList().get(1), holder.tv_name_2, holder.iv_tag_2);
                } else {
                        holder.tv_name_2.setText("");
                        holder.iv_tag_2.setVisibility(View.GONE);
                }
                if (item.getList().size() > 2) {
                        bindTopic((CommunityTopicBean) item.getList().get(2), holder.tv_name_3, holder.iv_tag_3);
                } else {
                        holder.tv_name_3.setText("");
                        holder.iv_tag_3.setVisibility(View.GONE);
                }
        }
}
