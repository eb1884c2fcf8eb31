/*
 * Binds a list of user profiles into rows with an avatar, nickname, optional bio, membership badge
 * and a follow button. The two public setters change display state that every row reads, then
 * force a full rebind. The nickname is tinted pink where it contains the search keyword. The
 * follow button's look is picked from a three-way mutual-follow code, and its taps go to the
 * adapter's child-click callback.
 */
package com.veldarex.client.ui.community.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldarex.client.R;
import com.veldarex.client.module.community.PersonalHomePageBean;

import java.util.List;

public class CommunityUserAdapter extends BaseQuickAdapter<PersonalHomePageBean, BaseViewHolder> {
    /**
     * When false, every row hides its description view; change it through setShowPersonWords so
     * bound rows are redrawn.
     */
    public boolean showPersonWords=true;
    /**
     * Null or empty means no highlighting; convert reads it at bind time, so setKeyword must
     * rebind.
     */
    public String keyword;



    public CommunityUserAdapter(List<PersonalHomePageBean> data) {
        super(R.layout.item_community_user,data);
    }

    public void setShowPersonWords(boolean showPersonWords){
        this.showPersonWords=showPersonWords;
        notifyDataSetChanged();
    }

    public void setKeyword(String s){
        keyword=s;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, PersonalHomePageBean item) {

        RoundedImageView ivAvatar= (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvDesc = (TextView) holder.getView(R.id.tv_desc);
        TextView btFollow= (TextView) holder.getView(R.id.bt_follow);
        ImageView vipIv= (ImageView) holder.getView(R.id.vip_iv);

        ImageLoader.getInstance().loadImage(ivAvatar,item.getIcon(),R.drawable.default_headimg,R.drawable.default_headimg);

        // The empty case sets "" explicitly so a recycled row does not keep the previous user's
        // name.
        if(!TextUtils.isEmpty(item.getNickName())){
            // String.contains is case-sensitive, so "Kim" is not highlighted by the keyword "kim".
            if (!TextUtils.isEmpty(keyword)&&item.getNickName().contains(keyword)) {
                tvName.setText(StringUtils.getColorStr(item.getNickName(), keyword, Color.parseColor("#fc4e91")));
            } else {
                tvName.setText(item.getNickName());
            }
        }else {
            tvName.setText("");
        }
        //vip布局
        if (item.getIsMembers()==1){
            vipIv.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#F5A228"));
        }else {
            vipIv.setVisibility(View.GONE);
            tvName.setTextColor(Color.parseColor("#000000"));
        }

        // This stays null except in the mutual state, so setCompoundDrawables below clears any
        // icon left by a recycled row.
        Drawable drawable=null;
        //个人简介
        if(showPersonWords){
            tvDesc.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getPersonWords())){
                tvDesc.setText(item.getPersonWords());
            }else {
                tvDesc.setText("");
            }
        }else {
            tvDesc.setVisibility(View.GONE);

        }
        //互相关注
        int isMutualFollow=item.getIsMutualFollow();
        // 1 shows the grey following state, 2 shows the mutual state with an icon, and any other
        // value shows the plain follow button.
        if(isMutualFollow==1){
            btFollow.setBackgroundResource(R.drawable.bg_community_10);//关注状态
            btFollow.setText(R.string.follow_ing);
            btFollow.setTextColor(Color.parseColor("#909092"));
        }else if (isMutualFollow==2){
            btFollow.setBackgroundResource(R.drawable.bg_community_follow);
            btFollow.setText(R.string.follow_mutual);
            btFollow.setTextColor(Color.parseColor("#fc458e"));
            drawable=mContext.getResources().getDrawable(R.drawable.gz_xh);
        }else {
            btFollow.setBackgroundResource(R.drawable.bg_community_follow);
            btFollow.setText(R.string.follow_bt);
            btFollow.setTextColor(Color.parseColor("#fc458e"));

        }
        if(drawable!=null){
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken
            // from the drawable's minimum size.
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        }
        btFollow.setCompoundDrawables(drawable,null,null,null);

        // This registers bt_follow for BaseQuickAdapter's item-child click listener, so the
        // hosting screen handles follow taps by position.
        holder.addOnClickListener(R.id.bt_follow);
    }
}
