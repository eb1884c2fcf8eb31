/*
 * Parses a page of the knowledge circle: data wraps dataGroups, a list of groups. Each group holds
 * its title, introduction, fileUrl, androidWxCode and its pictures. Keys are mapped with
 * SerializedName, and msg sits beside data with no code field. The outer class and DataBean are
 * not Serializable, while DataGroupsBean and its picture entries are, so a group can be handed on
 * by itself.
 */
package com.veldarex.client.module.knowledgecircle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the knowledge circle: the knowledge groups (posts) with their pictures.
 */
public class KnowledgeCircleData {

    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("dataGroups")
        public List<DataGroupsBean> dataGroups;

        public List<DataGroupsBean> getDataGroups() {
            return dataGroups;
        }

        /**
         * Serializable: the circle hands one group to the detail screen under "data".
         */
        public static class DataGroupsBean implements Serializable {
            @SerializedName("id")
            public int id;
            @SerializedName("title")
            public String title;
            @SerializedName("introduce")
            public String introduce;
            @SerializedName("fileUrl")
            public String fileUrl;
            @SerializedName("androidWxCode")
            public String androidWxCode;
            /**
             * Serializing a group also writes this list, so its element type must stay
             * Serializable as DataGroupImagesBean is. A non-serializable element type would make
             * that write fail.
             */
            @SerializedName("dataGroupImages")
            public List<DataGroupImagesBean> dataGroupImages;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public String getAndroidWxCode() {
                return androidWxCode;
            }

            public List<DataGroupImagesBean> getDataGroupImages() {
                return dataGroupImages;
            }

            public static class DataGroupImagesBean implements Serializable {
                @SerializedName("imageUrl")
                public String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }
}
