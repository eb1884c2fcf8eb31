/*
 * Gson model of a practice-statistics response: an int code, a message and a data object of seven
 * int counters. The counters cover app reviews, correct and mistaken answers, reviews, studies,
 * tests and today's studies. Both the outer class and DataBean implement Serializable, and every
 * field is an int, a String or a DataBean, so a whole instance can go through Java serialization.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPracticeBean implements  Serializable{

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the field as parsed; it is null when the response has no data key, unlike
     * NumShareData.getData().
     */
    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every counter is a primitive int, so a missing key reads as 0; correct 0 with mistake 0 can
     * mean either no answers or no keys.
     */
    public static class DataBean implements Serializable{
        /**
         * appReviewCount : 0
         * correct : 0
         * mistake : 0
         * reviewCount : 0
         * studyCount : 0
         * testCount : 0
         * todayStudyCount : 0
         */

        @SerializedName("appReviewCount")
        public int appReviewCount;
        @SerializedName("correct")
        public int correct;
        @SerializedName("mistake")
        public int mistake;
        @SerializedName("reviewCount")
        public int reviewCount;
        @SerializedName("studyCount")
        public int studyCount;
        @SerializedName("testCount")
        public int testCount;
        @SerializedName("todayStudyCount")
        public int todayStudyCount;

        public int getAppReviewCount() {
            return appReviewCount;
        }

        public int getCorrect() {
            return correct;
        }

        public int getMistake() {
            return mistake;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public int getStudyCount() {
            return studyCount;
        }

        public int getTestCount() {
            return testCount;
        }

        public int getTodayStudyCount() {
            return todayStudyCount;
        }

        public void setAppReviewCount(int appReviewCount) {
            this.appReviewCount = appReviewCount;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setMistake(int mistake) {
            this.mistake = mistake;
        }

        public void setReviewCount(int reviewCount) {
            this.reviewCount = reviewCount;
        }

        public void setStudyCount(int studyCount) {
            this.studyCount = studyCount;
        }

        public void setTestCount(int testCount) {
            this.testCount = testCount;
        }

        public void setTodayStudyCount(int todayStudyCount) {
            this.todayStudyCount = todayStudyCount;
        }
    }
}
