package com.veldarex.client.module.fifty;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A section title in the mastered-tones grid (item type 0).
 */
public class MasteredTitle implements MultiItemEntity {

    public String title;

    public MasteredTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
