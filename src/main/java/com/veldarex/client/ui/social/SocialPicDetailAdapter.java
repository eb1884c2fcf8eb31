/*
 * Supplies pager pages for a photo list and reuses page views. A page removed by destroyItem is
 * parked in recycledViews, and instantiateItem takes the oldest parked view before it inflates a
 * new one. Each page is bound through a SocialPicDetailViewHolder, which the holder itself stores
 * as the view's tag.
 */
package com.veldarex.client.ui.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.veldarex.client.R;

import java.util.ArrayList;
import java.util.List;

public class SocialPicDetailAdapter extends PagerAdapter {

    public List<PhotoInfo> photoList;
    /**
     * Pool of detached page views; it grows only through destroyItem and shrinks as
     * instantiateItem reuses entries.
     */
    public List<View> recycledViews = new ArrayList<>();

    public interface OnShotVideoAdapterListener {

    }

    public SocialPicDetailAdapter(List<PhotoInfo> photoList) {
        this.photoList = photoList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager shows nothing rather than failing.
        return photoList == null ? 0 : photoList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        View recycledView = null;
        if (recycledViews.size() > 0) {
            recycledView = recycledViews.get(0);
            recycledViews.remove(0);
        }

        PhotoInfo photoInfo = photoList.get(position);
        SocialPicDetailViewHolder viewHolder;
        if (recycledView == null) {
            recycledView = LayoutInflater.from(context).inflate(R.layout.gf_adapter_preview_viewpgaer_item, container, false);
            viewHolder = new SocialPicDetailViewHolder(recycledView);
        } else {
            // A reused view always carries its holder here, because bindData sets the holder as
            // the item view's tag on every bind.
            viewHolder = (SocialPicDetailViewHolder) recycledView.getTag();
        }
        viewHolder.position = position;
        viewHolder.bindData(photoInfo, context);
        container.addView(recycledView);
        return recycledView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity comparison
        // is enough.
        return view == object;
    }
}
