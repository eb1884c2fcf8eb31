/*
 * Binds each teacher record into one list row: a name label with the price recoloured, an avatar,
 * a description, a gold badge, a horizontal strip of subject tags and a marker driven by the
 * booking status. Each bound row builds its own TeacherTagAdapter for the tag strip. Taps on the
 * whole card reach the host through the adapter's child click listener.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.List;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class TeacherListAdapter extends BaseQuickAdapter<TeachersListBean.DataBean, BaseViewHolder> {
    public TeacherListAdapter(List<TeachersListBean.DataBean> data) {
        super(R.layout.item_teacher_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TeachersListBean.DataBean item) {
        ShadowRelativeLayout mAllItem = helper.getView(R.id.all_item);
        DensityUtil.getScreenWidth(mContext);
        // The label is the username, then the price, then a fixed suffix. The price string is also
        // passed on its own to SpannableUtil, together with the colour and the whole label.
        String baseString = item.getUsername().concat(item.getTeacherExt().getPrice().concat("课程点"));
        helper.setText(R.id.mName, SpannableUtil.changeTextColor(Color.parseColor("#ff3333"),
                baseString,
                item.getTeacherExt().getPrice()));
        ImageLoader.getInstance().loadImage((ImageView) helper.getView(R.id.mIcon), item.getTeacherExt().getIcon());
        helper.setText(R.id.mDesc, item.getTeacherExt().getDescribe());

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // The badge shows only when isGold is exactly 1. INVISIBLE, unlike GONE, keeps the badge's
        // space in the layout.
        if (item.getTeacherExt().getIsGold() == 1) {
            helper.getView(R.id.mGold).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.mGold).setVisibility(View.INVISIBLE);
        }
        RecyclerView mTagRecycle = helper.getView(R.id.mTagRecycle);
        // A null or empty subject list hides the strip with GONE so it takes no space. Otherwise a
        // new horizontal manager and a new tag adapter are set on every bind, because this holder
        // is recycled between teachers.
        if (item.getSubjects() != null && item.getSubjects().size() > 0){
            mTagRecycle.setVisibility(View.VISIBLE);
            mTagRecycle.setLayoutManager(manager);
            TeacherTagAdapter adapter = new TeacherTagAdapter(item.getSubjects());
            mTagRecycle.setAdapter(adapter);
        } else {
            mTagRecycle.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.all_item);
        TextView mOver = helper.getView(R.id.mOver);
        // Any non-zero makeStatus shows the marker; only zero hides it.
        if (item.getMakeStatus() != 0){
            mOver.setVisibility(View.VISIBLE);
        } else {
            mOver.setVisibility(View.GONE);
        }
    }
}
