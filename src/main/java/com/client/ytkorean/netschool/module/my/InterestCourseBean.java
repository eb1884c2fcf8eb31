/*
 * Maps a response whose data is a list of course groups, three nested levels deep: each group
 * holds tabs, and each tab holds a list of course entries. Gson fills all three levels from the
 * keys in each @SerializedName. Several fields take a different name from their key, for example
 * subTitle from "desc" and courseNum from "selectNum", and the key "name" feeds tab in one class
 * and title in another. The type and id getters parse their strings on each call and return 0 for
 * null or empty, while the remaining string getters return the stored text as is.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InterestCourseBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public List<DataBean> data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {
        @SerializedName("title")
        public String title;
        @SerializedName("infos")
        public List<DataSubBean> subBean;
        @SerializedName("type")
        public String type;
        @SerializedName("desc")
        public String subTitle;
        @SerializedName("selectNum")
        public String courseNum;

        /**
         * Returns the raw "selectNum" text without parsing, so callers get null, not 0, when the
         * key is missing.
         */
        public String getCourseNum() {
            return courseNum;
        }

        public List<DataSubBean> getSubBean() {
            return subBean;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Null or empty gives 0; otherwise Integer.parseInt is used, so "2" gives 2, while "2.0"
         * or text outside the int range throws NumberFormatException.
         */
        public int getType() {
            if (TextUtils.isEmpty(type)) {
                return 0;
            } else {
                return Integer.parseInt(type);
            }
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public void setSubBean(List<DataSubBean> subBean) {
            this.subBean = subBean;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One tab: its label comes from "name" and its entries from "courseList". Both are null if
         * those keys are absent.
         */
        public static class DataSubBean implements Serializable {
            @SerializedName("courseList")
            public List<VideoBean> videoBean;
            @SerializedName("name")
            public String tab;

            public String getTab() {
                return tab;
            }

            public List<VideoBean> getVideoBean() {
                return videoBean;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public void setVideoBean(List<VideoBean> videoBean) {
                this.videoBean = videoBean;
            }

            public static class VideoBean implements Serializable {
                @SerializedName("name")
                public String title;
                @SerializedName("desc")
                public String subTitle;
                @SerializedName("imgUrl")
                public String coverUrl;
                @SerializedName("id")
                public String id;

                public String getCoverUrl() {
                    return coverUrl;
                }

                /**
                 * Parses id as a long, so "1001" gives 1001L. Null or empty also gives 0, which
                 * callers cannot tell apart from a real id of "0".
                 */
                public long getId() {
                    if (TextUtils.isEmpty(id)) {
                        return 0;
                    } else {
                        return Long.parseLong(id);
                    }
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                /**
                 * Takes the raw string, so a non-numeric id set here fails only when getId parses
                 * it.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
