package com.client.ytkorean.netschool.module.center;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A section title of the course list (row type 3), with its line of description. */
public class CourseTitleBean implements MultiItemEntity {
    public String title;
    public String desc;

    public CourseTitleBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
