/*
 * Holds an exam result response parsed by Gson. Its data carries scores, the exam name and date,
 * and the answered questions grouped into categories. The categories reuse
 * ExamQuestionListBean.DataBean, so getErrorList here hands off to the same cut that keeps only
 * sub titles whose answer differs from uanswer. getData and getQuestionTypes create empty objects
 * on their first read, so the cut runs even when the response lacks those keys.
 */
package com.veldarex.client.module.exam;

import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ExamResultBean {

    @SerializedName("code")
    public int code;
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String msg;

    public int getCode() {
        return code;
    }

    /**
     * Creates and stores an empty DataBean when data is null, so the result getters return zeros
     * and a null examName instead of throwing.
     */
    public DataBean getData() {
        if (data == null) {
            data = new DataBean();
        }
        return data;
    }

    // Keeps only the wrongly answered sub titles in every question type
    public void getErrorList() {
        // Reads through getData, so a missing data is treated as empty. getQuestionTypes never
        // returns null, so only an empty list is skipped.
        if (ArrayListUtil.isNotEmpty(getData().getQuestionTypes())) {
            // Each category cuts its own questions in place. Calling this twice keeps the first
            // result, because each question caches its error list.
            for (ExamQuestionListBean.DataBean bean : getData().getQuestionTypes()) {
                bean.getErrorList();
            }
        }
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

    /**
     * The numeric fields read 0 when their keys are absent; examDate is a long, while the scores
     * are ints.
     */
    public static class DataBean {

        @SerializedName("averageScore")
        public int averageScore;
        @SerializedName("score")
        public int score;
        @SerializedName("examDate")
        public long examDate;
        @SerializedName("examName")
        public String examName;
        @SerializedName("overall")
        public int overall;
        @SerializedName("topScore")
        public int topScore;
        @SerializedName("accuracy")
        public int accuracy;
        @SerializedName("questionTypes")
        public List<ExamQuestionListBean.DataBean> questionTypes;

        public int getAccuracy() {
            return accuracy;
        }

        public int getAverageScore() {
            return averageScore;
        }

        public long getExamDate() {
            return examDate;
        }

        public String getExamName() {
            return examName;
        }

        public int getOverall() {
            return overall;
        }

        /**
         * Replaces a null list with a stored empty one, so callers can iterate and later reads
         * return that same list; the outer getErrorList relies on this.
         */
        public List<ExamQuestionListBean.DataBean> getQuestionTypes() {
            if (questionTypes == null) {
                questionTypes = new ArrayList<>();
            }
            return questionTypes;
        }

        public int getScore() {
            return score;
        }

        public int getTopScore() {
            return topScore;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public void setAverageScore(int averageScore) {
            this.averageScore = averageScore;
        }

        public void setExamDate(long examDate) {
            this.examDate = examDate;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setOverall(int overall) {
            this.overall = overall;
        }

        public void setQuestionTypes(List<ExamQuestionListBean.DataBean> questionTypes) {
            this.questionTypes = questionTypes;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setTopScore(int topScore) {
            this.topScore = topScore;
        }

    }
}
