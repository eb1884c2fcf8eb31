/*
 * Maps a course-evaluation response into objects. Gson fills the public fields straight from the
 * JSON keys named in each @SerializedName, not from the field names: a top-level code and msg, a
 * data object with a total, and a list of evaluation entries. Entry values are kept as strings,
 * and the numeric getters parse them on every call, turning null or empty into zero. Each class
 * implements Serializable, so a whole parsed tree can go through Java serialization.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CourseEvaluateBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean implements Serializable {

        @SerializedName("total")
        public String total;
        /**
         * Read from the key "eduCourseEvaluatas", not "dataList". Renaming the Java field is
         * harmless, but the key must match the server's key. The field is null when the key is
         * absent.
         */
        @SerializedName("eduCourseEvaluatas")
        public List<DataSubBean> dataList;

        public List<DataSubBean> getDataList() {
            return dataList;
        }

        public String getTotal() {
            return total;
        }

        public void setDataList(List<DataSubBean> dataList) {
            this.dataList = dataList;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Numbers are stored as strings, and Gson's String handling also accepts JSON number
         * tokens, so either form from the server loads. Conversion happens only in the getters.
         */
        public static class DataSubBean implements Serializable {

            @SerializedName("content")
            public String content;
            @SerializedName("courseNum")
            public String courseNum;
            @SerializedName("courseTime")
            public String courseTime;
            @SerializedName("createTime")
            public String createTime;
            @SerializedName("star")
            public String star;
            @SerializedName("uid")
            public String uid;
            @SerializedName("userIcon")
            public String userIcon;
            @SerializedName("userNickName")
            public String userNickName;

            public String getContent() {
                return content;
            }

            /**
             * Null or empty gives 0 instead of an exception. Other text goes to Long.parseLong, so
             * "12" gives 12, while "12.0" or " 12" throws NumberFormatException.
             */
            public long getCourseNum() {
                if(TextUtils.isEmpty(courseNum)){
                    return 0;
                }
                return Long.parseLong(courseNum);
            }

            public long getCourseTime() {
                if(TextUtils.isEmpty(courseTime)){
                    return 0;
                }
                return Long.parseLong(courseTime);
            }

            public long getCreateTime() {
                if(TextUtils.isEmpty(createTime)){
                    return 0;
                }
                return Long.parseLong(createTime);
            }

            /**
             * Unlike the long getters, Float.parseFloat allows decimals and trims spaces, so " 4.5
             * " gives 4.5f. Null or empty gives 0f, and text such as "abc" throws
             * NumberFormatException.
             */
            public float getStar() {
                if(TextUtils.isEmpty(star)){
                    return 0;
                }
                return Float.parseFloat(star);
            }

            public String getUid() {
                return uid;
            }

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Stores the raw string unchecked, so a bad value fails only later, when getCourseNum
             * parses it.
             */
            public void setCourseNum(String courseNum) {
                this.courseNum = courseNum;
            }

            public void setCourseTime(String courseTime) {
                this.courseTime = courseTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserIcon(String userIcon) {
                this.userIcon = userIcon;
            }

            public void setUserNickName(String userNickName) {
                this.userNickName = userNickName;
            }
        }
    }
}
