/*
 * Gson model of a response whose data is a list of lesson entries. Each entry has a cancel status,
 * start and end times, a lesson id, a teacher comment, an icon, a course link, a username and an
 * ongoing flag. As in the other beans here, numeric values are held as strings and parsed by the
 * getters on each call, with empty text giving 0. ongoing is a real boolean filled during parsing.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OneByOneCourseBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataBean> data;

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

    public static class DataBean implements Serializable{

        @SerializedName("cancelStatus")
        public String cancelStatus;
        @SerializedName("courseUrl")
        public String courseUrl;
        /**
         * Key endTime is stored in endDate, and startTime below is stored in startDate; the
         * getters parse both with Long.parseLong.
         */
        @SerializedName("endTime")
        public String endDate;
        @SerializedName("icon")
        public String icon;
        @SerializedName("lessonId")
        public String lessonId;
        /**
         * Primitive boolean, so an absent key leaves it false.
         */
        @SerializedName("ongoing")
        public boolean ongoing;
        @SerializedName("startTime")
        public String startDate;
        @SerializedName("teacherComment")
        public String teacherComment;
        @SerializedName("username")
        public String username;

        /**
         * An empty cancelStatus gives 0, the same as an explicit "0"; text such as "yes" throws
         * NumberFormatException.
         */
        public int getCancelStatus() {
            if (TextUtils.isEmpty(cancelStatus))
                return 0;
            return Integer.parseInt(cancelStatus);
        }

        public String getCourseUrl() {
            return courseUrl;
        }

        public long getEndDate() {
            if (TextUtils.isEmpty(endDate))
                return 0;
            return Long.parseLong(endDate);
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Uses Long.parseLong, so ids above int range such as "3000000000" parse here.
         */
        public long getLessonId() {
            if (TextUtils.isEmpty(lessonId))
                return 0;
            return Long.parseLong(lessonId);
        }

        public long getStartDate() {
            if (TextUtils.isEmpty(startDate))
                return 0;
            return Long.parseLong(startDate);
        }

        /**
         * teacherComment is parsed as an int, so only numeric text works: empty gives 0 and words
         * throw.
         */
        public int getTeacherComment() {
            if (TextUtils.isEmpty(teacherComment))
                return 0;

            return Integer.parseInt(teacherComment);
        }

        public String getUsername() {
            return username;
        }

        public boolean isOngoing() {
            return ongoing;
        }

        public void setCancelStatus(String cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public void setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
