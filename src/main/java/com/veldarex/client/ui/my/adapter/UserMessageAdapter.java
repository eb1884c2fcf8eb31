/*
 * Renders message rows in a RecyclerView built on the BaseAdapter it extends. onCreateViewHolder
 * inflates me_message and hands the item click listener to each ViewHolder. onBindViewHolder reads
 * the item at the position and fills the cover, the "@name" label, the content line, the sender
 * icon and name, the time, the headline and a trailing icon. Most of these choices are keyed on
 * the item's parentType, and the headline also depends on its type. Every view is set or hidden on
 * each bind, so a recycled row never shows another item's data.
 */
package com.veldarex.client.ui.my.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.dreamliner.rvhelper.adapter.BaseAdapter;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.dreamliner.rvhelper.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.user.UserMessageData;

public class UserMessageAdapter extends BaseAdapter<UserMessageData.DataBean, UserMessageAdapter.ViewHolder> {

    public UserMessageAdapter(ItemClickListener mItemClickListener) {
        super(mItemClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(inflate(R.layout.me_message, viewGroup), getItemClickListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cover and "@name" show only when the item has a dynamic; otherwise both are hidden.
        if (getDataList().get(position).getDynamic() != null) {
            // The cover URL is the dynamic's first picture when the list is non-empty and its URL
            // is not blank; otherwise it is the dynamic author's icon; otherwise it stays empty,
            // which hides the cover.
            String url = "";
            if (getDataList().get(position).getDynamic().getListPic() != null && getDataList().get(position).getDynamic().getListPic().size() > 0 && !TextUtils.isEmpty(getDataList().get(position).getDynamic().getListPic().get(0).getImageUrl())) {
                url = getDataList().get(position).getDynamic().getListPic().get(0).getImageUrl();
            } else if (getDataList().get(position).getDynamic().getUser() != null && !TextUtils.isEmpty(getDataList().get(position).getDynamic().getUser().getUserIcon())) {
                url = getDataList().get(position).getDynamic().getUser().getUserIcon();
            }
            if (!TextUtils.isEmpty(url)) {
                holder.iv_cover.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(holder.iv_cover, url);
            } else {
                holder.iv_cover.setVisibility(View.GONE);
            }
            // The author's nickname is shown as "@" plus the name, so "Mina" becomes "@Mina"; a
            // missing user or a blank name hides the view.
            if (getDataList().get(position).getDynamic().getUser() != null && !TextUtils.isEmpty(getDataList().get(position).getDynamic().getUser().getNikeName())) {
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.tv_name.setText("@" + getDataList().get(position).getDynamic().getUser().getNikeName());
            } else {
                holder.tv_name.setVisibility(View.GONE);
            }
        } else {
            holder.iv_cover.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
        }
        // strContent starts empty, so a parentType outside 1 to 4 with no dynamic leaves the
        // content line blank.
        String strContent = "";
        switch (getDataList().get(position).getParentType()) {
            // Types 1 and 3 show the 我的视频： label followed by the video title, or the bare label
            // when the item has no video work.
            case 1:
            case 3:
                if (getItem(position).getVideoUserWork() == null) {
                    strContent = "我的视频：";
                } else {
                    strContent = "我的视频：" + getItem(position).getVideoUserWork().getTitle();
                }
                break;
            // Type 2 shows the parent comment's text and falls back to the 我的评论： label when there
            // is no parent comment.
            case 2:
                if (getDataList().get(position).getParentComment() == null) {
                    strContent = "我的评论：";
                } else {
                    strContent = getDataList().get(position).getParentComment().getContent();
                }
                break;
            case 4:
                strContent = getDataList().get(position).getContent();
                // 只保留“评论:”之后的内容
                if (!TextUtils.isEmpty(strContent) && strContent.contains("评论:")) {
                    // The offset of 3 is the length of 评论: itself, so for "A评论:hi" indexOf returns
                    // 1 and substring(4) yields "hi". Only the first occurrence is used as the cut
                    // point.
                    strContent = strContent.substring(strContent.indexOf("评论:") + 3);
                }
                break;
            default:
                if (getDataList().get(position).getDynamic() != null) {
                    strContent = getDataList().get(position).getDynamic().getTextContent();
                }
                break;
        }
        holder.meMsgContent.setText(strContent);
        // Icon and nickname come from the sender user; without one both are cleared.
        if (getDataList().get(position).getSenderUser() != null) {
            Glide.with(getContext()).load(getDataList().get(position).getSenderUser().getIcon()).into(holder.meMsgIcon);
            if (!TextUtils.isEmpty(getDataList().get(position).getSenderUser().getNickName())) {
                holder.meMsgName.setText(getDataList().get(position).getSenderUser().getNickName());
            } else {
                holder.meMsgName.setText("");
            }
        } else {
            // With no sender, loading a null source into meMsgIcon replaces any image left from a
            // previously bound item.
            Glide.with(getContext()).load((String) null).into(holder.meMsgIcon);
            holder.meMsgName.setText("");
        }
        holder.meMsgTime.setText(TimeUtil.friendlyTime(getDataList().get(position).getCreateTime()));
        Spannable spanText = null;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The headline depends first on type. For type 1, parentType 2 prefixes 回复我： to the
        // content, while 4 and 3 show fixed texts without the content. For other types, parentType
        // 1 to 4 all use the 回复我： prefix. Any other parentType shows the raw content.
        if (getDataList().get(position).getType() == 1) {
            switch (getDataList().get(position).getParentType()) {
                case 2:
                    spanText = Spannable.Factory.getInstance().newSpannable("回复我：" + getDataList().get(position).getContent());
                    break;
                case 4:
                    spanText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的评论");
                    break;
                case 3:
                    spanText = Spannable.Factory.getInstance().newSpannable(" 点赞了我的视频");
                    break;
                default:
                    spanText = Spannable.Factory.getInstance().newSpannable(getDataList().get(position).getContent());
                    break;
            }

        } else {
            switch (getDataList().get(position).getParentType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                    spanText = Spannable.Factory.getInstance().newSpannable("回复我：" + getDataList().get(position).getContent());
                    break;
                default:
                    spanText = Spannable.Factory.getInstance().newSpannable(getDataList().get(position).getContent());
                    break;
            }

        }
        // The black span runs from index 0 to the full length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // it from extending to text inserted at either edge. A fresh builder is used on each bind.
        if (spanText != null) {
            //内容
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置指定位置文字的颜色
            builder.append(spanText);
            holder.meMsgTv.setText(builder);
        } else {
            holder.meMsgTv.setText("");
        }

        Drawable drawableRight = null;
        // Only parentType 5, 9 and 10 get the icon_dianz26 drawable to the right of the headline.
        // For any other type drawableRight stays null, and passing null below removes an icon left
        // on a reused row.
        if (getDataList().get(position).getParentType() == 5 || getDataList().get(position).getParentType() == 9 || getDataList().get(position).getParentType() == 10) {
            drawableRight = getContext().getResources().getDrawable(R.drawable.icon_dianz26);
        }
        // setCompoundDrawables draws with the drawable's current bounds, which stay empty until
        // they are set here. Sizing them to the minimum width and height shows the icon at its
        // natural size.
        if (drawableRight != null) {
            /// 这一步必须要做,否则不会显示.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        }
        holder.meMsgTv.setCompoundDrawables(null, null, drawableRight, null); // 设置位置
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.me_msg_tv)
        public TextView meMsgTv;

        @BindView(R.id.me_msg_content)
        public TextView meMsgContent;

        @BindView(R.id.me_msg_icon)
        public RoundedImageView meMsgIcon;

        @BindView(R.id.iv_unread)
        public RoundedImageView meMsgRed;

        @BindView(R.id.me_msg_name)
        public TextView meMsgName;

        @BindView(R.id.me_msg_time)
        public TextView meMsgTime;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.iv_cover)
        public ImageView iv_cover;

        /**
         * The holder registers itself as the row's click listener, and the listener passed in goes
         * to the superclass; onCreateViewHolder supplies it from getItemClickListener.
         */
        public ViewHolder(View convertView, ItemClickListener listener) {
            super(convertView, listener);
            ButterKnife.bind(this, convertView);
            convertView.setOnClickListener(this);
        }
    }
}
