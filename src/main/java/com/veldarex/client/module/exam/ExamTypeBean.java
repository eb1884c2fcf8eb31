/*
 * Maps the exam category list response parsed by Gson: a code, a msg and a list of category
 * numbers with their names, in the shape the Javadoc sample shows.
 */
package com.veldarex.client.module.exam;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamTypeBean {

    /**
     * code : 0
     * data : [{"examCategory":0,"examCategoryName":""}]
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
     * Returns data as it is stored, so it is null when the response has no data key;
     * ExamQuestionListBean.getData, by contrast, supplies an empty list.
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
         * examCategory : 0
         * examCategoryName :
         */

        @SerializedName("examCategory")
        public int examCategory;
        /**
         * Has no default value, so it stays null when the key is absent.
         */
        @SerializedName("examCategoryName")
        public String examCategoryName;

        public int getExamCategory() {
            return examCategory;
        }

        public String getExamCategoryName() {
            return examCategoryName;
        }

        public void setExamCategory(int examCategory) {
            this.examCategory = examCategory;
        }

        public void setExamCategoryName(String examCategoryName) {
            this.examCategoryName = examCategoryName;
        }
    }
}
