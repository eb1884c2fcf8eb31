package com.client.ytkorean.module_experience.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One tag of a public class video; the last one of the row is drawn with the end layout.
 */
public class VideoTagBean implements MultiItemEntity {
    public String name;
    public boolean last;

    public VideoTagBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /** The last tag of the row has its own layout (type 1). */
    @Override
    public int getItemType() {
        return last ? 1 : 0;
    }
}
