/*
 * Models a JSON reply whose data is a list of lesson entries, filled by Gson through
 * @SerializedName keys. Many DataBean getters convert the stored strings to int or long on every
 * call, so a setter stores text and the matching getter parses it. Several Java fields have names
 * that differ from their JSON keys, and the annotation, not the field name, decides the mapping.
 * The emptiness check comes from ARouter's TextUtils, not from android.text.TextUtils.
 */
package com.client.ytkorean.netschool.module.my;

import com.alibaba.android.arouter.utils.TextUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CollectLessonsBean implements Serializable {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    /**
     * Null when the reply has no "data" key and empty for an empty array, so callers must handle
     * both.
     */
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One lesson entry; apart from lessonsIndex, every value is held as a string.
     */
    public static class DataBean implements Serializable {

        @SerializedName("collectTime")
        public String collectTime;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("teacherIcon")
        public String teacherIcon;
        @SerializedName("tid")
        public String tid;
        @SerializedName("uid")
        public String uid;
        @SerializedName("courseId")
        public String courseId;
        /**
         * title comes from "courseName" and subTitle from "name". Swapping these annotations would
         * swap what getTitle and getSubTitle return.
         */
        @SerializedName("courseName")
        public String title;
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String subTitle;
        @SerializedName("teacherComment")
        public String teacherComment;
        @SerializedName("classificationType")
        public String classificationType;

        /**
         * Parses on read: null or "" gives 0, "2" gives 2, and non-numeric text makes
         * Integer.parseInt throw NumberFormatException.
         */
        public int getLessonType() {
            return TextUtils.isEmpty(lessonType) ? 0 : Integer.parseInt(lessonType);
        }

        public void setLessonType(String lessonType) {
            this.lessonType = lessonType;
        }

        /**
         * Unlike most getters here, an empty value yields 1 rather than 0. A literal "0" from the
         * server still yields 0, so 0 and a missing value can be told apart.
         */
        public int getClassificationType() {
            return TextUtils.isEmpty(classificationType) ? 1 : Integer.parseInt(classificationType);
        }

        public void setClassificationType(String classificationType) {
            this.classificationType = classificationType;
        }

        /**
         * Declared after the getLessonType and setLessonType methods that use it. Field order
         * inside a class does not affect method access, and Gson maps the field by its key
         * regardless of position.
         */
        @SerializedName("lessonType")
        public String lessonType;
        @SerializedName("teacherPic")
        public String teacherPic;
        @SerializedName("consentTime")
        public String consentTime;
        @SerializedName("cancelRequestTime")
        public String cancelRequestTime;
        @SerializedName("createTime")
        public String createTime;
        /**
         * startDate and endDate are filled from "startTime" and "endTime". getStartDate and
         * getEndDate parse them to long, with null or empty giving 0.
         */
        @SerializedName("startTime")
        public String startDate;
        @SerializedName("endTime")
        public String endDate;
        @SerializedName("zuid")
        public String zuid;
        @SerializedName("isAuthorization")
        public String isAuthorization;
        @SerializedName("remarkStatus")
        public String remarkStatus;
        @SerializedName("evaluate")
        public String evaluate;
        @SerializedName("status")
        public String status;
        @SerializedName("domain")
        public String domain;
        @SerializedName("courseAuthLevel")
        public String courseAuthLevel;
        @SerializedName("orderCode")
        public String orderCode;
        @SerializedName("courseUrl")
        public String courseUrl;
        @SerializedName("chatUrl")
        public String chatUrl;
        @SerializedName("eccId")
        public String eccId;
        @SerializedName("ctype")
        public String ctype;
        @SerializedName("sectionId")
        public String sectionId;
        @SerializedName("actualStartTime")
        public String actualStartTime;
        @SerializedName("actualEndTime")
        public String actualEndTime;
        @SerializedName("showPlayback")
        public String showPlayback;

        /**
         * Read from the JSON key "number" as a long, and left at 0 when the key is absent. Unlike
         * the string fields, a non-numeric JSON value here fails during Gson parsing rather than
         * in a getter.
         */
        @SerializedName("number")
        public long lessonsIndex;

        public long getLessonsIndex() {
            return lessonsIndex;
        }

        public void setLessonsIndex(long lessonsIndex) {
            this.lessonsIndex = lessonsIndex;
        }

        @SerializedName("recordUrl")
        public String recordUrl;

        public String getRecordUrl() {
            return recordUrl;
        }

        public void setRecordUrl(String recordUrl) {
            this.recordUrl = recordUrl;
        }

        /**
         * Arrives as text but is read as an int: "1" gives 1, and null gives 0.
         */
        public int getShowPlayback() {
            return TextUtils.isEmpty(showPlayback) ? 0 : Integer.parseInt(showPlayback);
        }

        public void setShowPlayback(String showPlayback) {
            this.showPlayback = showPlayback;
        }

        /**
         * Parsed as a long, so a value above 2147483647 such as "5000000000" works here, while the
         * int getters in this class would throw on the same text.
         */
        public long getActualStartTime() {
            return TextUtils.isEmpty(actualStartTime) ? 0 : Long.parseLong(actualStartTime);
        }

        public void setActualStartTime(String actualStartTime) {
            this.actualStartTime = actualStartTime;
        }

        public long getActualEndTime() {
            return TextUtils.isEmpty(actualEndTime) ? 0 : Long.parseLong(actualEndTime);
        }

        public void setActualEndTime(String actualEndTime) {
            this.actualEndTime = actualEndTime;
        }

        /**
         * sectionId is parsed as an int, not a long like courseId and id. The same digits can
         * therefore succeed in one getter and throw in the other once they pass 2147483647.
         */
        public int getSectionId() {
            return TextUtils.isEmpty(sectionId) ? 0 : Integer.parseInt(sectionId);
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public long getCreateTime() {
            return TextUtils.isEmpty(createTime) ? 0 : Long.parseLong(createTime);
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public long getEndDate() {
            return TextUtils.isEmpty(endDate) ? 0 : Long.parseLong(endDate);
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public long getStartDate() {
            return TextUtils.isEmpty(startDate) ? 0 : Long.parseLong(startDate);
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public long getCollectTime() {
            return TextUtils.isEmpty(collectTime) ? 0 : Long.parseLong(collectTime);
        }

        public void setCollectTime(String collectTime) {
            this.collectTime = collectTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTeacherIcon() {
            return teacherIcon;
        }

        public void setTeacherIcon(String teacherIcon) {
            this.teacherIcon = teacherIcon;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * courseId and id are parsed as longs. Null or empty gives 0, which callers cannot tell
         * apart from a real 0.
         */
        public long getCourseId() {
            return TextUtils.isEmpty(courseId) ? 0 : Long.parseLong(courseId);
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getId() {
            return TextUtils.isEmpty(id) ? 0 : Long.parseLong(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * teacherComment is stored as a string but this getter returns it as an int, so any
         * non-integer text throws NumberFormatException. The raw text is reachable only through
         * the public field.
         */
        public int getTeacherComment() {
            return TextUtils.isEmpty(teacherComment) ? 0 : Integer.parseInt(teacherComment);
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public String getTeacherPic() {
            return teacherPic;
        }

        public void setTeacherPic(String teacherPic) {
            this.teacherPic = teacherPic;
        }

        public long getConsentTime() {
            return TextUtils.isEmpty(consentTime) ? 0 : Long.parseLong(consentTime);
        }

        public void setConsentTime(String consentTime) {
            this.consentTime = consentTime;
        }

        public long getCancelRequestTime() {
            return TextUtils.isEmpty(cancelRequestTime) ? 0 : Long.parseLong(cancelRequestTime);
        }

        public void setCancelRequestTime(String cancelRequestTime) {
            this.cancelRequestTime = cancelRequestTime;
        }

        public String getZuid() {
            return zuid;
        }

        public void setZuid(String zuid) {
            this.zuid = zuid;
        }

        /**
         * isAuthorization, remarkStatus, evaluate and status all follow the same rule, each
         * returning 0 both for a missing value and for a literal "0".
         */
        public int getIsAuthorization() {
            return TextUtils.isEmpty(isAuthorization) ? 0 : Integer.parseInt(isAuthorization);
        }

        public void setIsAuthorization(String isAuthorization) {
            this.isAuthorization = isAuthorization;
        }

        public int getRemarkStatus() {
            return TextUtils.isEmpty(remarkStatus) ? 0 : Integer.parseInt(remarkStatus);
        }

        public void setRemarkStatus(String remarkStatus) {
            this.remarkStatus = remarkStatus;
        }

        public int getEvaluate() {
            return TextUtils.isEmpty(evaluate) ? 0 : Integer.parseInt(evaluate);
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public int getStatus() {
            return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * An empty domain yields 1, as getClassificationType does, while the other parsed fields
         * in this class default to 0.
         */
        public int getDomain() {
            return TextUtils.isEmpty(domain) ? 1 : Integer.parseInt(domain);
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getCourseAuthLevel() {
            return TextUtils.isEmpty(courseAuthLevel) ? 0 : Integer.parseInt(courseAuthLevel);
        }

        public void setCourseAuthLevel(String courseAuthLevel) {
            this.courseAuthLevel = courseAuthLevel;
        }

        /**
         * orderCode is parsed as an int, so a value above 2147483647 throws NumberFormatException
         * rather than wrapping.
         */
        public int getOrderCode() {
            return TextUtils.isEmpty(orderCode) ? 0 : Integer.parseInt(orderCode);
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Returned as stored with no parsing, so it is null when the "courseUrl" key was absent.
         */
        public String getCourseUrl() {
            return courseUrl;
        }

        public void setCourseUrl(String courseUrl) {
            this.courseUrl = courseUrl;
        }

        public String getChatUrl() {
            return chatUrl;
        }

        public void setChatUrl(String chatUrl) {
            this.chatUrl = chatUrl;
        }

        public String getEccId() {
            return eccId;
        }

        public void setEccId(String eccId) {
            this.eccId = eccId;
        }

        /**
         * Like every parse-on-read getter here, null or "" gives 0, and the int is recomputed on
         * every call rather than cached.
         */
        public int getCtype() {
            return TextUtils.isEmpty(ctype) ? 0 : Integer.parseInt(ctype);
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }
    }
}
