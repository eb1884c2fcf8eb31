/*
 * Maps the list of taken exams from a Gson-parsed response, each entry carrying an id, a date, two
 * name fields and an image URL. The envelope of code, msg and data matches the other exam beans,
 * and getData returns the list as it is stored.
 */
package com.veldarex.client.module.exam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamWorkedList {

    /**
     * code : 0
     * data : [{"examDate":0,"examName":"","fexamName":"","id":0,"imageUrl":""}]
     * msg :
     */

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * Returns null when the response lacks data, so callers must check before iterating.
     */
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

    public static class DataBean {
        /**
         * examDate : 0
         * examName :
         * fexamName :
         * id : 0
         * imageUrl :
         */

        @SerializedName("examDate")
        public long examDate;
        /**
         * examName and fexamName default to empty strings, so an entry without those keys gives ""
         * from the getters, while a missing imageUrl gives null.
         */
        @SerializedName("examName")
        public String examName = "";
        @SerializedName("fexamName")
        public String fexamName = "";
        @SerializedName("id")
        public int id;
        @SerializedName("imageUrl")
        public String imageUrl;

        public long getExamDate() {
            return examDate;
        }

        public String getExamName() {
            return examName;
        }

        public String getFexamName() {
            return fexamName;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setExamDate(long examDate) {
            this.examDate = examDate;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setFexamName(String fexamName) {
            this.fexamName = fexamName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
