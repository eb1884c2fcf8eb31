/*
 * Supplies the pages of a looping ViewPager banner. instantiateItem maps the pager position onto
 * the list by remainder, inflates a page and configures its ZiRuLayout. It then loads the
 * foreground and middle images with Glide and wires clicks to openBannerItem. destroyItem and
 * isViewFromObject rely on the inflated page view itself being the key object handed back to the
 * pager. openBannerItem records the click with Umeng analytics and on the EventBus, then passes
 * the item's link data to SimpleUtils.onAvClick.
 */
package com.veldarex.client.widgets.banner3d;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.SaveUserOperationEvent;
import com.umeng.analytics.MobclickAgent;
import com.veldarex.client.R;
import com.veldarex.client.module.recommend.PopularVideoBean;
import com.veldarex.client.utils.SimpleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Pager adapter for the layered banner: each page stacks a middle image and a foreground image
 * inside a ZiRuLayout. Pages wrap around the list, so the list must hold at least one item.
 */
public class Foreground3DAdapter extends PagerAdapter{

    /**
     * Held by reference from the constructor and read on every getCount and instantiateItem call,
     * so a change in its size changes the page count.
     */
    public List<PopularVideoBean.DataBean.HomeSmallBean> items;

    public  Foreground3DAdapter(List<PopularVideoBean.DataBean.HomeSmallBean> items){
        this.items=items;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NotNull Object object) {
        // The object is the page view returned by instantiateItem, so the cast holds for every
        // page this adapter creates.
        container.removeView((View) object);
    }

    // A single item is shown alone; otherwise the pager loops endlessly.
    @Override
    public int getCount() {
        return items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final Context context=container.getContext();
        // Maps the possibly huge pager position onto the list by remainder: with 3 items, position
        // 7 shows item 7 % 3 = 1.
        PopularVideoBean.DataBean.HomeSmallBean bean=items.get(position%items.size());
        // attachToRoot is false because the view is added to the container explicitly just before
        // it is returned.
        View itemView= LayoutInflater.from(container.getContext()).inflate(R.layout.item_3d_foreground,container,false);

        ZiRuLayout sensorLayout=itemView.findViewById(R.id.sensor_layout);
        ImageView ivMid=itemView.findViewById(R.id.iv_mid);
        ImageView ivForeground=itemView.findViewById(R.id.iv_foreground);

        // Each page inflates a fresh ZiRuLayout, so direction and the ±60 bounds on both axes are
        // set here for every page.
        sensorLayout.setDirection(-1);

        sensorLayout.setDegreeXMax(60);
        sensorLayout.setDegreeXMin(-60);
        sensorLayout.setDegreeYMax(60);
        sensorLayout.setDegreeYMin(-60);

        if (!TextUtils.isEmpty(bean.getForegroundUrl())){

            // Requests go through BaseApplication.getContext() rather than the page's context, and
            // the view is made visible right away, before the image arrives.
            Glide.with(BaseApplication.getContext())
                    .load(bean.getForegroundUrl())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource) {
                            // Forces animated GIFs to repeat forever instead of stopping after the
                            // loop count stored in the file.
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(GifDrawable.LOOP_FOREVER);
                            }
                            // Returning false lets Glide go on to put the drawable into the target
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; the view keeps the
                            // VISIBLE state set when the load started.
                            return false;
                        }

                    })
                    .into(ivForeground);

            ivForeground.setVisibility(View.VISIBLE);

        }else{

            // INVISIBLE rather than GONE keeps the view's layout space, so the page keeps its
            // layout when an item has no foreground URL.
            ivForeground.setVisibility(View.INVISIBLE);

        }

        // Falls back to the plain image URL when no middle image is given; if both are empty, the
        // middle view is hidden instead.
        String midUrl=bean.getMiddleImageUrl();
        if (TextUtils.isEmpty(midUrl)){
            midUrl=bean.getImageUrl();
        }
        if (!TextUtils.isEmpty(midUrl)){
            Glide.with(BaseApplication.getContext())
                    .load(midUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(
                                Drawable resource,
                                Object model,
                                Target<Drawable> target,
                                DataSource dataSource,
                                boolean isFirstResource) {
                            if (resource instanceof GifDrawable) {
                                ((GifDrawable) resource).setLoopCount(GifDrawable.LOOP_FOREVER);
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(
                                @Nullable GlideException e,
                                Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
                            return false;
                        }

                    })
                    .into(ivMid);

            ivMid.setVisibility(View.VISIBLE);

        }else {
            ivMid.setVisibility(View.INVISIBLE);
        }

        // The tag is the raw pager position, not the list index: position 7 with 3 items is tagged
        // 7.
        itemView.setTag(position);
        // Both the middle image and the ZiRuLayout open the same item, the list entry captured for
        // this page.
        ivMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBannerItem(bean,context);
            }
        });
        sensorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBannerItem(bean,context);
            }
        });

        container.addView(itemView);
        return itemView;

    }

    /**
     * Uses gotoUrl as the analytics label, or the item id as text when the URL is empty (id 42
     * gives "42"). It logs that label and posts a SaveUserOperationEvent before
     * SimpleUtils.onAvClick acts on the URL, app name, mini-program and bottom-content fields.
     */
    public void openBannerItem(PopularVideoBean.DataBean.HomeSmallBean item, Context context){

        String url=item.getGotoUrl();

        String bottomContent=item.getBottomContent();

        String umengId=TextUtils.isEmpty(url) ? item.getId()+"" : url;
        MobclickAgent.onEvent(context,"home_clockin",umengId);
        EventBus.getDefault().post(new SaveUserOperationEvent("banner",item.getExtendString()));
        SimpleUtils.onAvClick(context,context.getResources().getString(R.string.app_name),
                url,null,null,true,item.getMiniprogramPath(),item.getWinWeixin(),
                bottomContent,item.getExtendString());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, since instantiateItem returns the page view itself as its key.
        return view==object;
    }
}
