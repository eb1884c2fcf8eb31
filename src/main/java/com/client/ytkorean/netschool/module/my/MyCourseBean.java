/*
 * Maps a response typed as BaseDataT over a list of courses, where each course has a name and one
 * lessons object with the lesson's details. Gson fills the public string fields from the keys in
 * each @SerializedName. The numeric getters then parse those strings on every call with
 * Integer.parseInt or Long.parseLong and return a default when the string is null or empty. That
 * default is 0 everywhere except getDomain, which returns 1. Text that is not a plain integer, or
 * an int field beyond the int range, throws NumberFormatException from the getter, not at load
 * time.
 */
package com.client.ytkorean.netschool.module.my;

import android.text.TextUtils;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The list type names MyCourseBean.DataBean in full because a member class is not in scope in its
 * own outer class's extends clause.
 */
public class MyCourseBean extends BaseDataT<List<MyCourseBean.DataBean>> implements Serializable {

    public static class DataBean implements Serializable {

        @SerializedName("courseName")
        public String courseName;
        /**
         * A single object, not a list: each course entry carries one lessons record, read from the
         * key "lessons".
         */
        @SerializedName("lessons")
        public DataSubBean lessons;

        public String getCourseName() {
            return courseName;
        }

        public DataSubBean getLessons() {
            return lessons;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLessons(DataSubBean lessons) {
            this.lessons = lessons;
        }

        /**
         * All values are strings, so Gson loads them whether the server sends them quoted or as
         * numbers. The getters decide whether each one is returned raw, as an int or as a long.
         */
        public static class DataSubBean implements Serializable {
            /**
             * Reads the key "courseName" at this level, the same key that DataBean.courseName
             * reads one level up, so the two can hold different values if the server sends them.
             */
            @SerializedName("courseName")
            public String title;
            /**
             * subTitle comes from the key "name", and startDate and endDate below come from
             * "startTime" and "endTime", so the Java names do not match the keys.
             */
            @SerializedName("name")
            public String subTitle;
            @SerializedName("startTime")
            public String startDate;
            @SerializedName("endTime")
            public String endDate;
            @SerializedName("lengthenNum")
            public String lengthenNum;
            /**
             * status arrives as text, and getStatus turns it into an int, with null or empty
             * mapped to 0.
             */
            @SerializedName("status")
            public String status;
            @SerializedName("showType")
            public String showType;
            @SerializedName("isAuthorization")
            public String isAuthorization;
            @SerializedName("teacherComment")
            public String teacherComment;
            @SerializedName("remarkStatus")
            public String remarkStatus;
            @SerializedName("teacherIcon")
            public String teacherIcon;
            @SerializedName("teacherPic")
            public String teacherPic;
            @SerializedName("courseId")
            public String courseId;
            @SerializedName("recordUrl")
            public String recordUrl;
            @SerializedName("courseUrl")
            public String courseUrl;
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("chatUrl")
            public String chatUrl;
            @SerializedName("contractStatus")
            public String contractStatus;
            @SerializedName("domain")
            public String domain;
            @SerializedName("tid")
            public String tid;
            @SerializedName("showPlayback")
            public String showPlayback;
            @SerializedName("orderCode")
            public String orderCode;
            @SerializedName("id")
            public String id;
            @SerializedName("lessonType")
            public String lessonType;
            @SerializedName("sectionId")
            public String sectionId;
            @SerializedName("classificationType")
            public String classificationType;
            @SerializedName("ctype")
            public String ctype;

            public String getChatUrl() {
                return chatUrl;
            }

            public String getClassificationType() {
                return classificationType;
            }

            /**
             * Null or empty gives 0 and "1" gives 1, but "1.0" or " 1" throws
             * NumberFormatException, because Integer.parseInt accepts neither a decimal point nor
             * spaces.
             */
            public int getContractStatus() {
                if (TextUtils.isEmpty(contractStatus)) {
                    return 0;
                } else {
                    return Integer.parseInt(contractStatus);
                }
            }

            /**
             * Parsed as a long, not an int, so a courseId such as "3000000000", above
             * Integer.MAX_VALUE (2147483647), still parses. Null or empty gives 0.
             */
            public long getCourseId() {
                if (TextUtils.isEmpty(courseId)) {
                    return 0;
                } else {
                    return Long.parseLong(courseId);
                }
            }

            public String getCourseUrl() {
                return courseUrl;
            }

            public int getCtype() {
                if (TextUtils.isEmpty(ctype)) {
                    return 0;
                } else {
                    return Integer.parseInt(ctype);
                }
            }

            /**
             * The one getter here whose empty default is 1: null or empty yields 1, the same as an
             * explicit "1", while "0" yields 0.
             */
            public int getDomain() {
                if (TextUtils.isEmpty(domain)) {
                    return 1;
                } else {
                    return Integer.parseInt(domain);
                }
            }

            /**
             * Returns the raw "endTime" number as a long with no unit conversion, so "500" gives
             * 500L. Null or empty gives 0.
             */
            public long getEndDate() {
                if (TextUtils.isEmpty(endDate)) {
                    return 0;
                } else {
                    return Long.parseLong(endDate);
                }
            }

            public long getId() {
                if (TextUtils.isEmpty(id)) {
                    return 0;
                } else {
                    return Long.parseLong(id);
                }
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * isAuthorization becomes an int, so "1" gives 1. The getter does not limit the result
             * to 0 or 1; any integer text passes through.
             */
            public int getIsAuthorization() {
                if (TextUtils.isEmpty(isAuthorization)) {
                    return 0;
                } else {
                    return Integer.parseInt(isAuthorization);
                }
            }

            public int getLengthenNum() {
                if (TextUtils.isEmpty(lengthenNum)) {
                    return 0;
                } else {
                    return Integer.parseInt(lengthenNum);
                }
            }

            /**
             * lessonType, like ctype, sectionId and showPlayback, is parsed to an int with the 0
             * default, so empty and "0" give the same result.
             */
            public int getLessonType() {
                if (TextUtils.isEmpty(lessonType)) {
                    return 0;
                } else {
                    return Integer.parseInt(lessonType);
                }
            }

            /**
             * orderCode is parsed as an int, not a long, so only values from -2147483648 to
             * 2147483647 parse; "3000000000" throws NumberFormatException here.
             */
            public int getOrderCode() {
                if (TextUtils.isEmpty(orderCode)) {
                    return 0;
                } else {
                    return Integer.parseInt(orderCode);
                }
            }

            public String getRecordUrl() {
                return recordUrl;
            }

            /**
             * Returned as raw text: unlike status or teacherComment, remarkStatus is never parsed,
             * so null stays null.
             */
            public String getRemarkStatus() {
                return remarkStatus;
            }

            public int getSectionId() {
                if (TextUtils.isEmpty(sectionId)) {
                    return 0;
                } else {
                    return Integer.parseInt(sectionId);
                }
            }

            public int getShowPlayback() {
                if (TextUtils.isEmpty(showPlayback)) {
                    return 0;
                } else {
                    return Integer.parseInt(showPlayback);
                }
            }

            public int getShowType() {
                if (TextUtils.isEmpty(showType)) {
                    return 0;
                } else {
                    return Integer.parseInt(showType);
                }
            }

            /**
             * Uses the same long parsing as getEndDate, so comparing the two compares the raw
             * numbers. An empty start gives 0, which sorts before any positive end.
             */
            public long getStartDate() {
                if (TextUtils.isEmpty(startDate)) {
                    return 0;
                } else {
                    return Long.parseLong(startDate);
                }
            }

            public int getStatus() {
                if (TextUtils.isEmpty(status)) {
                    return 0;
                } else {
                    return Integer.parseInt(status);
                }
            }

            public String getSubTitle() {
                return subTitle;
            }

            /**
             * teacherComment is read as an int, so "2" gives 2, but any non-numeric text makes
             * this getter throw NumberFormatException.
             */
            public int getTeacherComment() {
                if (TextUtils.isEmpty(teacherComment)) {
                    return 0;
                } else {
                    return Integer.parseInt(teacherComment);
                }
            }

            public String getTeacherIcon() {
                return teacherIcon;
            }

            public String getTeacherPic() {
                return teacherPic;
            }

            /**
             * tid is parsed as a long, like courseId and id, and null or empty gives 0.
             */
            public long getTid() {
                if (TextUtils.isEmpty(tid)) {
                    return 0;
                } else {
                    return Long.parseLong(tid);
                }
            }

            /**
             * Returns the lesson-level "courseName" text, not the outer DataBean's courseName.
             */
            public String getTitle() {
                return title;
            }

            public void setChatUrl(String chatUrl) {
                this.chatUrl = chatUrl;
            }

            public void setClassificationType(String classificationType) {
                this.classificationType = classificationType;
            }

            public void setContractStatus(String contractStatus) {
                this.contractStatus = contractStatus;
            }

            /**
             * Every setter takes the raw string and checks nothing, so a malformed value surfaces
             * only when the matching getter parses it.
             */
            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setCourseUrl(String courseUrl) {
                this.courseUrl = courseUrl;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }

            /**
             * Setting null or an empty string here makes getDomain return 1 again.
             */
            public void setDomain(String domain) {
                this.domain = domain;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIsAuthorization(String isAuthorization) {
                this.isAuthorization = isAuthorization;
            }

            public void setLengthenNum(String lengthenNum) {
                this.lengthenNum = lengthenNum;
            }

            public void setLessonType(String lessonType) {
                this.lessonType = lessonType;
            }

            public void setOrderCode(String orderCode) {
                this.orderCode = orderCode;
            }

            public void setRecordUrl(String recordUrl) {
                this.recordUrl = recordUrl;
            }

            public void setRemarkStatus(String remarkStatus) {
                this.remarkStatus = remarkStatus;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public void setShowPlayback(String showPlayback) {
                this.showPlayback = showPlayback;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setTeacherComment(String teacherComment) {
                this.teacherComment = teacherComment;
            }

            public void setTeacherIcon(String teacherIcon) {
                this.teacherIcon = teacherIcon;
            }

            public void setTeacherPic(String teacherPic) {
                this.teacherPic = teacherPic;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
