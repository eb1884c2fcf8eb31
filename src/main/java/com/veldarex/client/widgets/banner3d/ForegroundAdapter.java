/*
 * Supplies the pages of a looping single-image ViewPager banner. instantiateItem maps the pager
 * position onto the list by remainder, inflates a page, loads one image with Glide and wires its
 * click. A click goes to the BannerClickListener set through setClickListener when there is one.
 * Otherwise it goes to openBannerItem, which logs the click with Umeng, posts a
 * SaveUserOperationEvent and calls SimpleUtils.onAvClick. destroyItem and isViewFromObject rely on
 * the page view being the key object handed to the pager.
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

public class ForegroundAdapter extends PagerAdapter{

    public List<PopularVideoBean.DataBean.HomeSmallBean> items;
    /**
     * Null until setClickListener is called; while null, clicks fall back to openBannerItem. It is
     * read at click time, so a listener set after pages exist still applies to them.
     */
    public BannerClickListener clickListener;

    public  ForegroundAdapter(List<PopularVideoBean.DataBean.HomeSmallBean> items){
        this.items=items;
    }

    @Override
    public void destroyItem( ViewGroup container, int position, @NotNull Object object) {
        container.removeView((View) object);
    }

    // A single item is shown alone; otherwise the pager loops endlessly.
    @Override
    public int getCount() {
        return items.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        final Context context=container.getContext();
        // With an empty list no page is built and null is returned, before the remainder below
        // would divide by zero.
        if (items.size()<=0){
            return null;
        }

        // The remainder maps the pager position onto the list: with 4 items, position 10 shows
        // item 2.
        final PopularVideoBean.DataBean.HomeSmallBean bean=items.get(position%items.size());
        View itemView= LayoutInflater.from(container.getContext()).inflate(R.layout.item_foreground,container,false);

        ImageView ivMid=itemView.findViewById(R.id.iv_mid);

        // Middle image URL first, plain image URL as fallback; with both empty the view is made
        // INVISIBLE, which keeps its layout space.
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
                            // Makes GIFs repeat forever; returning false in both callbacks leaves
                            // display and failure handling to Glide.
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

        // Raw pager position, not the list index.
        itemView.setTag(position);
        ivMid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A set listener replaces the default handling entirely, so this adapter sends no
                // analytics or event for that click.
                if (clickListener!=null){
                    clickListener.onBannerItemClick(bean);
                }else {
                    openBannerItem(bean,context);
                }
            }
        });

        container.addView(itemView);
        return itemView;

    }

    /**
     * The analytics label is gotoUrl, or the item id as text when the URL is empty. The event is
     * posted before SimpleUtils.onAvClick acts on the link.
     */
    public void openBannerItem(PopularVideoBean.DataBean.HomeSmallBean item, Context context){
        String url=item.getGotoUrl();
        String bottomContent=item.getBottomContent();
        String umengId=TextUtils.isEmpty(url) ? item.getId()+"" : url;
        MobclickAgent.onEvent(context,"home_clockin",umengId);
        EventBus.getDefault().post(new SaveUserOperationEvent("banner",item.getExtendString()));
        SimpleUtils.onAvClick(context,context.getResources().getString(R.string.app_name),
                url,null,null,true,item.getMiniprogramPath(),item.getWinWeixin(),bottomContent,item.getExtendString());
    }

    /**
     * Lets the host take over clicks; it receives the list item behind the tapped page.
     */
    public interface BannerClickListener{
        void onBannerItemClick(PopularVideoBean.DataBean.HomeSmallBean item);
    }

    public void setClickListener(BannerClickListener clickListener1){
        clickListener=clickListener1;
    }
}
