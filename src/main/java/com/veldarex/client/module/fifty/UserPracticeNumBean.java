/*
 * Gson model of a practice-count response. Its data object holds a total, a study progress, right
 * and error counts, a review count, a coefficient and today's study count, all ints. The outer
 * class and DataBean are Serializable, so an instance can go through Java serialization.
 */
package com.veldarex.client.module.fifty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserPracticeNumBean  implements Serializable{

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

    public static class DataBean implements Serializable{

        @SerializedName("total")
        public int total;
        @SerializedName("studyProgress")
        public int studyProgress;
        /**
         * The Java names differ from the JSON keys: correct binds to rightNum and mistake to
         * errorNum, so renaming the keys means editing these annotations, not the fields.
         */
        @SerializedName("rightNum")
        public int correct;
        @SerializedName("errorNum")
        public int mistake;
        @SerializedName("review")
        public int review;
        /**
         * Has no getter or setter, so code reads and writes it through the public field.
         */
        @SerializedName("coefficient")
        public int coefficient;
        /**
         * The key spells Day with a capital D, and Gson key matching is case-sensitive, so
         * todayStudyCount would not bind.
         */
        @SerializedName("toDayStudyCount")
        public int toDayStudyCount ;//今日已学个数

        public int getCorrect() {
            return correct;
        }

        public int getMistake() {
            return mistake;
        }

        public int getReview() {
            return review;
        }

        public int getStudyProgress() {
            return studyProgress;
        }

        public int getToDayStudyCount() {
            return toDayStudyCount;
        }

        public int getTotal() {
            return total;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setMistake(int mistake) {
            this.mistake = mistake;
        }

        public void setReview(int review) {
            this.review = review;
        }

        public void setStudyProgress(int studyProgress) {
            this.studyProgress = studyProgress;
        }

        public void setToDayStudyCount(int toDayStudyCount) {
            this.toDayStudyCount = toDayStudyCount;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
