package com.client.ytkorean.module_experience.widgets.recyclerbanner;

/**
 * The banners' item tap listener.
 */
public class BannerLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
