package com.client.ytkorean.netschool.module.center;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.module.BaseData;

import java.util.List;

/** The open (free video) courses of one tag. */
public class AllCourseOpenBean extends BaseData {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A row of the course list (type 2, a video). */
    public static class DataBean implements MultiItemEntity {
        public String title;
        public String videoUrl;
        public String videoImg;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoImg() {
            return videoImg;
        }

        @Override
        public int getItemType() {
            return 2;
        }
    }
}
