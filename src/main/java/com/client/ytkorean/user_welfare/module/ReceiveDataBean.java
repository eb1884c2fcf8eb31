/*
 * Gson model of a response whose JSON keys are mapped by SerializedName: a top-level data object
 * and msg text, with data holding countDown, userNum, level, a list of icon strings and a list of
 * entries, each with a cover image, a title and labels. Fields are public and have no initial
 * values, so a missing key leaves an object field null and a numeric one zero.
 */
package com.client.ytkorean.user_welfare.module;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ReceiveDataBean {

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
        @SerializedName("countDown")
        public long countDown;
        @SerializedName("datas")
        public List<DatasBean> datas;
        @SerializedName("icons")
        public List<String> icons;
        @SerializedName("level")
        public String level;
        @SerializedName("userNum")
        public int userNum;

        public long getCountDown() {
            return countDown;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public List<String> getIcons() {
            return icons;
        }

        public String getLevel() {
            return level;
        }

        public int getUserNum() {
            return userNum;
        }

        public static class DatasBean {
            @SerializedName("coverImg")
            public String coverImg;
            @SerializedName("title")
            public String title;
            @SerializedName("labels")
            public List<String> labels;

            public String getCoverImg() {
                return coverImg;
            }

            /**
             * Unlike the other getters this never returns null: a missing labels array is replaced
             * by an empty list that is stored, so later calls return that same list and anything
             * added to it persists.
             */
            public List<String> getLabels() {
                if (null == labels) {
                    labels = new ArrayList<>();
                }
                return labels;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
