/*
 * Collects an exam's answers for upload as an exam id plus two lists of per-question entries, all
 * serialized by Gson. Each SubjectivitysBean holds one question's answer, grade, ids, position
 * data and the user's answer. Callers can build up theSubjectivitys through its getter, which
 * creates the list on first use. subjectivitys, by contrast, must be assigned with its setter or
 * it stays null.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadExamBody {
    @SerializedName("examId")
    public int examId;
    /**
     * Never initialized in this class, so getSubjectivitys returns null until setSubjectivitys is
     * called.
     */
    @SerializedName("subjectivitys")
    public List<SubjectivitysBean> subjectivitys;
    @SerializedName("theSubjectivitys")
    public List<SubjectivitysBean> theSubjectivitys;

    public int getExamId() {
        return examId;
    }

    public List<SubjectivitysBean> getSubjectivitys() {
        return subjectivitys;
    }

    /**
     * Creates an empty ArrayList on first use and keeps it in the field, so adding to the returned
     * list changes what gets serialized. After setTheSubjectivitys(null), the next call creates a
     * fresh list.
     */
    public List<SubjectivitysBean> getTheSubjectivitys() {
        if(theSubjectivitys==null){
            theSubjectivitys=new ArrayList<>();
        }
        return theSubjectivitys;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setSubjectivitys(List<SubjectivitysBean> subjectivitys) {
        this.subjectivitys = subjectivitys;
    }

    public void setTheSubjectivitys(List<SubjectivitysBean> theSubjectivitys) {
        this.theSubjectivitys = theSubjectivitys;
    }

    /**
     * One question's entry, serialized inside either list under the keys shown on its fields.
     */
    public static class SubjectivitysBean {
        @SerializedName("answer")
        public String answer;
        @SerializedName("grade")
        public int grade;
        @SerializedName("id")
        public int id;
        @SerializedName("isAnswer")
        public int isAnswer;
        /**
         * The constructor always overwrites this empty default with its uAnswer argument, so a
         * null argument leaves the field null.
         */
        @SerializedName("uAnswer")
        public String uAnswer="";
        @SerializedName("questionCode")
        public int questionCode ;
        @SerializedName("categoryName")
        public String categoryName;
        @SerializedName("orderId")
        public int orderId;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        /**
         * pager and index are declared among the methods but are serialized like the other
         * annotated fields.
         */
        @SerializedName("pager")
        public int pager;
        @SerializedName("index")
        public int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getPager() {
            return pager;
        }

        public void setPager(int pager) {
            this.pager = pager;
        }

        public int getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(int questionCode) {
            this.questionCode = questionCode;
        }

        /**
         * orderId comes first in the parameter list although it is assigned later. The ten
         * positional arguments must match this order, and since several of them are int, a swap
         * would not be caught by the compiler.
         */
        public SubjectivitysBean(int orderId,String answer, int grade, int id, int isAnswer,String uAnswer,int questionCode,String categoryName,int pager,int index) {
            this.answer = answer;
            this.grade = grade;
            this.id = id;
            this.isAnswer = isAnswer;
            this.uAnswer = uAnswer;
            this.questionCode=questionCode;
            this.categoryName=categoryName;
            this.orderId=orderId;
            this.pager=pager;
            this.index=index;
        }

        public String getAnswer() {
            return answer;
        }

        public int getGrade() {
            return grade;
        }

        public int getId() {
            return id;
        }

        public int getIsAnswer() {
            return isAnswer;
        }

        /**
         * The accessor names use Uanswer, while the field and JSON key stay uAnswer.
         */
        public String getUanswer() {
            return uAnswer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsAnswer(int isAnswer) {
            this.isAnswer = isAnswer;
        }

        public void setUanswer(String uAnswer) {
            this.uAnswer = uAnswer;
        }
    }
}
