/*
 * Maps the exam list response through Gson: code and msg beside a list of DataBean exams. Each
 * exam has its category, name, user count, fid, id, image, status and a list of ExamDetailBean
 * entries. ExamDetailBean repeats the exam fields except examUserNum and examDetail, so the
 * nesting stops at two levels. The outer class is not Serializable while both nested classes are,
 * so one exam or detail can go through Java serialization but the whole response cannot.
 */
package com.veldarex.client.module.exam;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamListBean {


    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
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

    public static class DataBean implements Serializable{

        @SerializedName("category")
        public int category;
        @SerializedName("examName")
        public String examName;
        @SerializedName("examUserNum")
        public int examUserNum;
        @SerializedName("fid")
        public int fid;
        @SerializedName("id")
        public int id;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("status")
        public int status;
        /**
         * Gson leaves this null when the response lacks the key or sends null. Only getExamDetail
         * guards against that, so code that reads the public field directly must still check for
         * null.
         */
        @SerializedName("examDetail")
        public List<ExamDetailBean> examDetail;

        public int getCategory() {
            return category;
        }

        public String getExamName() {
            return examName;
        }

        public int getExamUserNum() {
            return examUserNum;
        }

        public int getFid() {
            return fid;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Never returns null: a missing list is replaced with a new ArrayList stored in the field,
         * so items added through the returned list stay in the bean. For example, an exam parsed
         * without examDetail gives an empty list on the first call and that same list on the
         * second. After setExamDetail(null), the next call creates a fresh empty list.
         */
        public List<ExamDetailBean> getExamDetail() {
            if (examDetail == null){
                examDetail = new ArrayList<>();
            }
            return examDetail;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setExamUserNum(int examUserNum) {
            this.examUserNum = examUserNum;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExamDetail(List<ExamDetailBean> examDetail) {
            this.examDetail = examDetail;
        }

        /**
         * One entry under an exam, read into its own fields. Its category, fid and status are
         * independent of the parent's, and nothing here copies or compares them.
         */
        public static class ExamDetailBean implements Serializable{

            @SerializedName("category")
            public int category;
            @SerializedName("examName")
            public String examName;
            @SerializedName("fid")
            public int fid;
            @SerializedName("id")
            public int id;
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("status")
            public int status;

            public int getCategory() {
                return category;
            }

            public String getExamName() {
                return examName;
            }

            public int getFid() {
                return fid;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
