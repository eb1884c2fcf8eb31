/*
 * Holds the getHighfrequencyListInfo response: msg plus a data object with two lists. The types
 * list pairs each parentCode with a list of code strings, and the videos list holds the rows for
 * the requested page. Gson fills the public fields by their annotated keys, leaving a list null
 * rather than empty when its key is missing, and an int 0.
 */
package com.client.ytkorean.module_experience.module;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoListData {

    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {

        /**
         * Either list may be null when the server leaves its key out.
         */
        @SerializedName("types")
        public List<TypesBean> types;
        @SerializedName("videos")
        public List<VideosBean> videos;

        public List<TypesBean> getTypes() {
            return types;
        }

        public List<VideosBean> getVideos() {
            return videos;
        }

        public static class PageInfoBean {

        }

        public static class TypesBean {
            /**
             * parentCode : sc
             * code : ["响应 ","听力"]
             */

            @SerializedName("parentCode")
            public String parentCode;
            /**
             * Here code is a JSON array of strings, while VideosBean.code is a single string;
             * entries can carry trailing spaces, as the sample's first one does.
             */
            @SerializedName("code")
            public List<String> code;

            public List<String> getCode() {
                return code;
            }

            public String getParentCode() {
                return parentCode;
            }
        }

        /**
         * One video row; status, questionsId and hot parse as ints and read as 0 when absent.
         */
        public static class VideosBean {

            @SerializedName("ftitle")
            public String ftitle;
            @SerializedName("title")
            public String title;
            @SerializedName("status")
            public int status;
            @SerializedName("questionsId")
            public int questionsId;
            @SerializedName("imageUrl")
            public String imageUrl;
            /**
             * The key is spelled vidioUrl, the same spelling FrequencyVideoBean uses for its video
             * field.
             */
            @SerializedName("vidioUrl")
            public String vidioUrl;
            @SerializedName("hot")
            public int hot;
            @SerializedName("code")
            public String code;

            public String getCode() {
                return code;
            }

            public String getFtitle() {
                return ftitle;
            }

            public int getHot() {
                return hot;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getQuestionsId() {
                return questionsId;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public String getVidioUrl() {
                return vidioUrl;
            }
        }
    }
}
