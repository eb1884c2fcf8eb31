/*
 * Models a course-detail response read by Gson. The payload DataBean holds course-level fields and
 * a list of DataUnitBean sections, and each section holds a list of DataSubBean lessons. Most
 * numeric values are kept as the raw JSON strings, and the typed getters convert them on each
 * read: an empty string becomes a default, and text that is not a plain in-range number throws
 * NumberFormatException. Sections and lessons implement MultiItemEntity with item types 0 and 1,
 * so one adapter list can mix both kinds of row, and sections carry expandable children through
 * AbstractExpandableItem.
 */
package com.client.ytkorean.netschool.module.my;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.module.BaseDataT;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * DataBean is the type argument given to BaseDataT, so it is the payload type this response
 * carries.
 */
public class MyCourseDetailBean extends BaseDataT<MyCourseDetailBean.DataBean> implements Serializable {

    /**
     * Course-level block. Counts, ids, flags and times are stored as Strings exactly as received
     * and are parsed again on every getter call, so a setter accepts any text and a bad value only
     * fails when the matching getter runs.
     */
    public static class DataBean implements Serializable {

        @SerializedName("applyNum")
        public String applyNum;
        @SerializedName("coerceSign")
        public String coerceSign;
        @SerializedName("collectNum")
        public String collectNum;
        /**
         * Unlike the string-held ids, this one is a primitive int, so getCommotidyId returns it
         * without parsing and an absent key leaves it at 0.
         */
        @SerializedName("commotidyId")
        public int commotidyId;
        @SerializedName("contractStatus")
        public String contractStatus;
        @SerializedName("courseIntroUrl")
        public String courseIntroUrl;
        @SerializedName("courseIntroduce")
        public String courseIntroduce;
        @SerializedName("courseName")
        public String courseName;
        @SerializedName("lastLessonId")
        public String lastLessonId;
        @SerializedName("lastLessonNumber")
        public String lastLessonNumber;
        @SerializedName("lastLessonTime")
        public String lastLessonTime;
        @SerializedName("lessonTotalNum")
        public String lessonTotalNum;
        @SerializedName("status")
        public String status;
        @SerializedName("studyingNum")
        public String studyingNum;
        /**
         * Section list from the "sections" key. It stays null if the key is absent, and
         * getSections returns this same reference, so callers need a null check before iterating.
         */
        @SerializedName("sections")
        public List<DataUnitBean> sections;

        /**
         * An empty applyNum counts as 0; otherwise Long.parseLong reads it, so "1500" gives 1500
         * while "1,500" or " 1500" throws NumberFormatException.
         */
        public long getApplyNum() {
            if (TextUtils.isEmpty(applyNum))
                return 0;
            return Long.parseLong(applyNum);
        }

        /**
         * Uses android.text.TextUtils by full name, while most getters here use the imported
         * arouter TextUtils. Either way an empty string takes the 0 branch before Integer.parseInt
         * runs.
         */
        public int getCoerceSign() {
            if (android.text.TextUtils.isEmpty(coerceSign))
                return 0;
            return Integer.parseInt(coerceSign);
        }

        /**
         * Returned as int while applyNum and studyingNum come back as long, so a count above
         * 2147483647 throws here but would parse in those two getters.
         */
        public int getCollectNum() {
            if (TextUtils.isEmpty(collectNum))
                return 0;
            return Integer.parseInt(collectNum);
        }

        public int getCommotidyId() {
            return commotidyId;
        }

        /**
         * Same empty-to-0 rule as getCoerceSign; a value such as "2147483648" is past int range
         * and makes Integer.parseInt throw.
         */
        public int getContractStatus() {
            if (android.text.TextUtils.isEmpty(contractStatus))
                return 0;
            return Integer.parseInt(contractStatus);
        }

        public String getCourseIntroUrl() {
            return courseIntroUrl;
        }

        public String getCourseIntroduce() {
            return courseIntroduce;
        }

        public String getCourseName() {
            return courseName;
        }

        /**
         * Parsed as long, so an id string beyond int range, such as "3000000000", still converts
         * here.
         */
        public long getLastLessonId() {
            if (TextUtils.isEmpty(lastLessonId))
                return 0;
            return Long.parseLong(lastLessonId);
        }

        public int getLastLessonNumber() {
            if (TextUtils.isEmpty(lastLessonNumber))
                return 0;
            return Integer.parseInt(lastLessonNumber);
        }

        /**
         * An empty lastLessonTime also yields 0, so a caller cannot tell an empty value from a
         * real 0.
         */
        public long getLastLessonTime() {
            if (TextUtils.isEmpty(lastLessonTime))
                return 0;
            return Long.parseLong(lastLessonTime);
        }

        public int getLessonTotalNum() {
            if (TextUtils.isEmpty(lessonTotalNum))
                return 0;
            return Integer.parseInt(lessonTotalNum);
        }

        public List<DataUnitBean> getSections() {
            return sections;
        }

        /**
         * Status text must be numeric: "1" gives 1, empty gives 0, and any word throws
         * NumberFormatException.
         */
        public int getStatus() {
            if (TextUtils.isEmpty(status))
                return 0;
            return Integer.parseInt(status);
        }

        public long getStudyingNum() {
            if (TextUtils.isEmpty(studyingNum))
                return 0;
            return Long.parseLong(studyingNum);
        }

        public void setApplyNum(String applyNum) {
            this.applyNum = applyNum;
        }

        public void setCoerceSign(String coerceSign) {
            this.coerceSign = coerceSign;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public void setCommotidyId(int commotidyId) {
            this.commotidyId = commotidyId;
        }

        public void setContractStatus(String contractStatus) {
            this.contractStatus = contractStatus;
        }

        public void setCourseIntroUrl(String courseIntroUrl) {
            this.courseIntroUrl = courseIntroUrl;
        }

        public void setCourseIntroduce(String courseIntroduce) {
            this.courseIntroduce = courseIntroduce;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLastLessonId(String lastLessonId) {
            this.lastLessonId = lastLessonId;
        }

        public void setLastLessonNumber(String lastLessonNumber) {
            this.lastLessonNumber = lastLessonNumber;
        }

        public void setLastLessonTime(String lastLessonTime) {
            this.lastLessonTime = lastLessonTime;
        }

        public void setLessonTotalNum(String lessonTotalNum) {
            this.lessonTotalNum = lessonTotalNum;
        }

        public void setSections(List<DataUnitBean> sections) {
            this.sections = sections;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStudyingNum(String studyingNum) {
            this.studyingNum = studyingNum;
        }

        /**
         * One section row. It extends AbstractExpandableItem typed on DataSubBean so an adapter
         * can expand it into lesson rows. The lessons field is a separate list filled by Gson, and
         * nothing in this class copies it into the base class's sub-items.
         */
        public static class DataUnitBean extends AbstractExpandableItem<DataUnitBean.DataSubBean> implements Serializable, MultiItemEntity {

            @SerializedName("lessonNum")
            public String lessonNum;
            @SerializedName("sectionId")
            public String sectionId;
            @SerializedName("sectionName")
            public String sectionName;
            @SerializedName("lessons")
            public List<DataSubBean> lessons;

            /**
             * Has no SerializedName annotation, unlike the fields above. getSectionNum and
             * setSectionNum read and write it directly as an int whose default is 0.
             */
            public int sectionNum;


            /**
             * lessonNum is parsed on each call, with empty giving 0, and the result is never
             * compared against the size of lessons.
             */
            public int getLessonNum() {
                if (TextUtils.isEmpty(lessonNum))
                    return 0;
                return Integer.parseInt(lessonNum);
            }

            public List<DataSubBean> getLessons() {
                return lessons;
            }

            /**
             * Parses sectionId with Long.parseLong, whereas DataSubBean.getSectionId parses its
             * own sectionId with Integer.parseInt, so a value such as "3000000000" converts here
             * but throws there.
             */
            public long getSectionId() {
                if (TextUtils.isEmpty(sectionId))
                    return 0;
                return Long.parseLong(sectionId);
            }

            public String getSectionName() {
                return sectionName;
            }

            public int getSectionNum() {
                return sectionNum;
            }

            public void setLessonNum(String lessonNum) {
                this.lessonNum = lessonNum;
            }

            public void setLessons(List<DataSubBean> lessons) {
                this.lessons = lessons;
            }

            public void setSectionId(String sectionId) {
                this.sectionId = sectionId;
            }

            public void setSectionName(String sectionName) {
                this.sectionName = sectionName;
            }

            public void setSectionNum(int sectionNum) {
                this.sectionNum = sectionNum;
            }

            /**
             * Item type 0 marks section rows and DataSubBean returns 1; a multi-item adapter uses
             * these values to choose which layout to bind.
             */
            @Override
            public int getItemType() {
                return 0;
            }

            /**
             * Level 0 places every section at the top of the expandable hierarchy.
             */
            @Override
            public int getLevel() {
                return 0;
            }

            /**
             * One lesson row inside a section. Several fields are bound to JSON keys under
             * different Java names: endTime to endDate, startTime to startDate, number to
             * lessonsIndex, name to subTitle and courseName to title. To find where a key lands,
             * search the annotation rather than the field name.
             */
            public static class DataSubBean implements Serializable, MultiItemEntity {

                @SerializedName("actualEndTime")
                public String actualEndTime;
                @SerializedName("actualStartTime")
                public String actualStartTime;
                @SerializedName("cancelRequestTime")
                public String cancelRequestTime;
                @SerializedName("chatUrl")
                public String chatUrl;
                @SerializedName("classificationType")
                public String classificationType;
                @SerializedName("consentTime")
                public String consentTime;
                @SerializedName("courseAuthLevel")
                public String courseAuthLevel;
                @SerializedName("courseId")
                public String courseId;
                @SerializedName("courseUrl")
                public String courseUrl;
                @SerializedName("createTime")
                public String createTime;
                @SerializedName("ctype")
                public String ctype;
                @SerializedName("domain")
                public String domain;
                @SerializedName("eccId")
                public String eccId;
                @SerializedName("endTime")
                public String endDate;
                @SerializedName("evaluate")
                public String evaluate;
                @SerializedName("id")
                public String id;
                @SerializedName("imageUrl")
                public String imageUrl;
                @SerializedName("isAuthorization")
                public String isAuthorization;
                /**
                 * The annotation key is spelled isConllect while the field and its accessors are
                 * spelled isCollect; changing the annotation string would stop Gson from filling
                 * this field.
                 */
                @SerializedName("isConllect")
                public String isCollect;
                @SerializedName("lessonType")
                public String lessonType;
                /**
                 * Bound from key "number" as a primitive long, so getLessonsIndex returns it
                 * without string parsing, and an absent key leaves 0.
                 */
                @SerializedName("number")
                public long lessonsIndex;
                @SerializedName("orderCode")
                public String orderCode;
                @SerializedName("progress")
                public String progress;
                /**
                 * Like lessonsIndex, this is a primitive long read directly, unlike the
                 * string-held times around it.
                 */
                @SerializedName("progressFrameTime")
                public long progressFrameTime;
                @SerializedName("recordUrl")
                public String recordUrl;
                @SerializedName("sectionId")
                public String sectionId;
                @SerializedName("showPlayback")
                public String showPlayback;
                @SerializedName("startTime")
                public String startDate;
                @SerializedName("status")
                public String status;
                @SerializedName("name")
                public String subTitle;
                @SerializedName("teacherComment")
                public String teacherComment;
                @SerializedName("teacherIcon")
                public String teacherIcon;
                @SerializedName("teacherPic")
                public String teacherPic;
                @SerializedName("tid")
                public String tid;
                /**
                 * title reads the lesson's own courseName key, the same key name that DataBean
                 * binds to its courseName field at course level.
                 */
                @SerializedName("courseName")
                public String title;
                @SerializedName("uid")
                public String uid;
                @SerializedName("zuid")
                public String zuid;

                /**
                 * Time strings in this class are parsed with Long.parseLong, so values longer than
                 * ten digits fit, where int parsing would overflow; empty gives 0.
                 */
                public long getActualEndTime() {
                    if (TextUtils.isEmpty(actualEndTime))
                        return 0;
                    return Long.parseLong(actualEndTime);
                }

                public long getActualStartTime() {
                    if (TextUtils.isEmpty(actualStartTime))
                        return 0;
                    return Long.parseLong(actualStartTime);
                }

                public long getCancelRequestTime() {
                    if (TextUtils.isEmpty(cancelRequestTime))
                        return 0;
                    return Long.parseLong(cancelRequestTime);
                }

                public String getChatUrl() {
                    return chatUrl;
                }

                /**
                 * Defaults to 1, not 0, when classificationType is empty, so an empty value and an
                 * explicit "1" give the same result.
                 */
                public int getClassificationType() {
                    if (TextUtils.isEmpty(classificationType))
                        return 1;
                    return Integer.parseInt(classificationType);
                }

                public long getConsentTime() {
                    if (TextUtils.isEmpty(consentTime))
                        return 0;
                    return Long.parseLong(consentTime);
                }

                public int getCourseAuthLevel() {
                    if (TextUtils.isEmpty(courseAuthLevel))
                        return 0;
                    return Integer.parseInt(courseAuthLevel);
                }

                public long getCourseId() {
                    if (TextUtils.isEmpty(courseId))
                        return 0;
                    return Long.parseLong(courseId);
                }

                public String getCourseUrl() {
                    return courseUrl;
                }

                public long getCreateTime() {
                    if (TextUtils.isEmpty(createTime))
                        return 0;
                    return Long.parseLong(createTime);
                }

                public int getCtype() {
                    if (TextUtils.isEmpty(ctype))
                        return 0;
                    return Integer.parseInt(ctype);
                }

                /**
                 * domain also defaults to 1 when empty; "2" returns 2 and any non-numeric text
                 * throws.
                 */
                public int getDomain() {
                    if (TextUtils.isEmpty(domain))
                        return 1;
                    return Integer.parseInt(domain);
                }

                public String getEccId() {
                    return eccId;
                }

                public long getEndDate() {
                    if (TextUtils.isEmpty(endDate))
                        return 0;
                    return Long.parseLong(endDate);
                }

                public int getEvaluate() {
                    if (TextUtils.isEmpty(evaluate))
                        return 0;
                    return Integer.parseInt(evaluate);
                }

                public long getId() {
                    if (TextUtils.isEmpty(id))
                        return 0;
                    return Long.parseLong(id);
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                /**
                 * An empty flag reads the same as "0"; only numeric text is accepted.
                 */
                public int getIsAuthorization() {
                    if (TextUtils.isEmpty(isAuthorization))
                        return 0;
                    return Integer.parseInt(isAuthorization);
                }

                public int getIsCollect() {
                    if (TextUtils.isEmpty(isCollect))
                        return 0;
                    return Integer.parseInt(isCollect);
                }

                public int getLessonType() {
                    if (TextUtils.isEmpty(lessonType))
                        return 0;
                    return Integer.parseInt(lessonType);
                }

                public long getLessonsIndex() {
                    return lessonsIndex;
                }

                public int getOrderCode() {
                    if (TextUtils.isEmpty(orderCode))
                        return 0;
                    return Integer.parseInt(orderCode);
                }

                /**
                 * progress is returned as the stored string without parsing, so whatever text was
                 * set passes through unchanged.
                 */
                public String getProgress() {
                    return progress;
                }

                public long getProgressFrameTime() {
                    return progressFrameTime;
                }

                public String getRecordUrl() {
                    return recordUrl;
                }

                public int getSectionId() {
                    if (TextUtils.isEmpty(sectionId))
                        return 0;
                    return Integer.parseInt(sectionId);
                }

                public int getShowPlayback() {
                    if (TextUtils.isEmpty(showPlayback))
                        return 0;
                    return Integer.parseInt(showPlayback);
                }

                public long getStartDate() {
                    if (TextUtils.isEmpty(startDate))
                        return 0;
                    return Long.parseLong(startDate);
                }

                public int getStatus() {
                    if (TextUtils.isEmpty(status))
                        return 0;
                    return Integer.parseInt(status);
                }

                public String getSubTitle() {
                    return subTitle;
                }

                /**
                 * teacherComment is read as a number, not as text: empty gives 0, and any
                 * non-numeric comment throws NumberFormatException.
                 */
                public int getTeacherComment() {
                    if (TextUtils.isEmpty(teacherComment))
                        return 0;
                    return Integer.parseInt(teacherComment);
                }

                public String getTeacherIcon() {
                    return teacherIcon;
                }

                public String getTeacherPic() {
                    return teacherPic;
                }

                public String getTid() {
                    return tid;
                }

                public String getTitle() {
                    return title;
                }

                public String getUid() {
                    return uid;
                }

                public String getZuid() {
                    return zuid;
                }

                public void setActualEndTime(String actualEndTime) {
                    this.actualEndTime = actualEndTime;
                }

                public void setActualStartTime(String actualStartTime) {
                    this.actualStartTime = actualStartTime;
                }

                public void setCancelRequestTime(String cancelRequestTime) {
                    this.cancelRequestTime = cancelRequestTime;
                }

                public void setChatUrl(String chatUrl) {
                    this.chatUrl = chatUrl;
                }

                public void setClassificationType(String classificationType) {
                    this.classificationType = classificationType;
                }

                public void setConsentTime(String consentTime) {
                    this.consentTime = consentTime;
                }

                public void setCourseAuthLevel(String courseAuthLevel) {
                    this.courseAuthLevel = courseAuthLevel;
                }

                public void setCourseId(String courseId) {
                    this.courseId = courseId;
                }

                public void setCourseUrl(String courseUrl) {
                    this.courseUrl = courseUrl;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCtype(String ctype) {
                    this.ctype = ctype;
                }

                public void setDomain(String domain) {
                    this.domain = domain;
                }

                public void setEccId(String eccId) {
                    this.eccId = eccId;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public void setEvaluate(String evaluate) {
                    this.evaluate = evaluate;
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

                public void setIsCollect(String isCollect) {
                    this.isCollect = isCollect;
                }

                public void setLessonType(String lessonType) {
                    this.lessonType = lessonType;
                }

                public void setLessonsIndex(long lessonsIndex) {
                    this.lessonsIndex = lessonsIndex;
                }

                public void setOrderCode(String orderCode) {
                    this.orderCode = orderCode;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public void setProgressFrameTime(long progressFrameTime) {
                    this.progressFrameTime = progressFrameTime;
                }

                public void setRecordUrl(String recordUrl) {
                    this.recordUrl = recordUrl;
                }

                public void setSectionId(String sectionId) {
                    this.sectionId = sectionId;
                }

                public void setShowPlayback(String showPlayback) {
                    this.showPlayback = showPlayback;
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

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public void setZuid(String zuid) {
                    this.zuid = zuid;
                }

                /**
                 * Type 1 distinguishes lesson rows from section rows, which return 0.
                 */
                @Override
                public int getItemType() {
                    return 1;
                }
            }
        }

    }
}
