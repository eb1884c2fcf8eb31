/*
 * Pages through short-video posts in a ViewPager, reusing page views and keeping PreloadManager's
 * tasks in step with the live pages. instantiateItem takes a recycled view or inflates a new one.
 * It then registers a preload task for the post's video URL at that position and binds the post
 * through the holder. destroyItem detaches the view, removes that URL's preload task and keeps the
 * view for reuse. The listener reaches a holder only when the holder is created.
 */
package com.veldarex.client.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.veldarex.client.R;
import com.veldarex.client.module.community.CommunityBean;
import com.veldarex.client.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频详情列表适配器
 */
public class ShotVideoDetailAdapter extends PagerAdapter {

    /**
     * Handed to each holder in its constructor, so it should be set before the first pages are
     * created.
     */
    public OnShotVideoAdapterListener listener;
    public List<CommunityBean> beans;
    /**
     * Detached page views waiting for reuse; each still carries its holder in its tag.
     */
    public List<View> recycledViews = new ArrayList<>();

    public ShotVideoDetailAdapter(List<CommunityBean> beans) {
        this.beans = beans;
    }

    public void setListener(OnShotVideoAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        // The bean is looked up again by position, which assumes beans has not shrunk since the
        // page was created.
        CommunityBean bean = beans.get(position);
        if (bean!=null&&bean.getVideo()!=null&&!TextUtils.isEmpty(bean.getVideo().getUrl())){
            PreloadManager.getInstance(container.getContext())
                    .removePreloadTask(bean.getVideo().getUrl());
        }
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        // The first pooled view is taken, so no inflation is needed once a few pages have been
        // destroyed.
        View view = recycledViews.size() > 0 ? recycledViews.get(0) : null;
        if (view != null) {
            recycledViews.remove(0);
        }

        CommunityBean bean = beans.get(position);
        final ShotVideoDetailViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.fragment_shot_video_detail, container, false);
            holder = new ShotVideoDetailViewHolder(view, listener);
        } else {
            // A reused view's tag must hold its ShotVideoDetailViewHolder; otherwise the cast
            // fails or holder is null.
            holder = (ShotVideoDetailViewHolder) view.getTag();
        }
        if (bean!=null&&bean.getVideo()!=null&&!TextUtils.isEmpty(bean.getVideo().getUrl())){
            PreloadManager.getInstance(context)
                    .addPreloadTask(bean.getVideo().getUrl(), position);
        }
        // The position is stored on the holder before bindData, so the holder's callbacks see the
        // page's current position.
        holder.position=position;
        //绑定所需的视频数据
        holder.bindData(bean,context);
        container.addView(view);
        return view;
    }

    public interface OnShotVideoAdapterListener {
        void onLikeClick(CommunityBean bean);

        void onCommentClick(CommunityBean bean);

        void onShareClick(CommunityBean bean);

        void onFollowClick(CommunityBean bean);

        void onUserClick(CommunityBean bean);

        void onTopicClick(CommunityBean bean);

        void onDescClick(CommunityBean bean);

        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
