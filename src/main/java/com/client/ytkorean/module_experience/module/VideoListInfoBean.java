/*
 * Gson model of the grouped video list: the response holds groups, each group holds its videos,
 * and each video reports a list item type from its first flag so that a multi-type adapter can
 * draw group heads.
 */
package com.client.ytkorean.module_experience.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The public class videos, in groups; the first video of each group is drawn with its group's
 * title.
 */
public class VideoListInfoBean {

    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One group; getVideoViewList returns null when the JSON has no videoViewList key.
     */
    public static class DataBean {
        @SerializedName("videoViewList")
        public List<VideoViewListBean> videoViewList;

        public List<VideoViewListBean> getVideoViewList() {
            return videoViewList;
        }

        public static class VideoViewListBean implements MultiItemEntity {
            @SerializedName("id")
            public int id;
            @SerializedName("title")
            public String title;
            @SerializedName("tag")
            public String tag;
            @SerializedName("hot")
            public int hot;
            @SerializedName("coverUrl")
            public String coverUrl;
            @SerializedName("curriculumType")
            public int curriculumType;
            public boolean first;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTag() {
                return tag;
            }

            public int getHot() {
                return hot;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getCurriculumType() {
                return curriculumType;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }

            /** The first video of a group is drawn under its group's title (type 1). */
            @Override
            public int getItemType() {
                // Example: in a group of three videos where only the first had setFirst(true), the
                // item types come out 1, 0, 0.
                return first ? 1 : 0;
            }
        }
    }
}
