/*
 * Holds one question cell of an answer card for a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. getItemType always returns 1, which equals
 * AnswerCardType.TYPE_QUESTION, so an adapter keyed on those constants treats this cell as a
 * question next to AnswerCardType rows.
 */
package com.veldarex.client.module.exam;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AnswerCardQuestionBean implements MultiItemEntity {
    public int index;
    public int id;
    public String answer;
    /**
     * Both constructors overwrite this "" default with their argument, so a null passed in stays
     * null.
     */
    public String userAnswer = "";
    public int pager;
    public int qIndex;

    /**
     * Leaves pager and qIndex at 0; use the six-argument constructor when those values matter.
     */
    public AnswerCardQuestionBean(int index, int id, String answer, String userAnswer) {
        this.index = index;
        this.id = id;
        this.answer = answer;
        this.userAnswer = userAnswer;
    }

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getPager() {
        return pager;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public int getqIndex() {
        return qIndex;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setqIndex(int qIndex) {
        this.qIndex = qIndex;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    public AnswerCardQuestionBean(int index, int id, String answer, String userAnswer, int pager, int qIndex) {
        this.index = index;
        this.id = id;
        this.answer = answer;
        this.userAnswer = userAnswer;
        this.pager = pager;
        this.qIndex = qIndex;
    }
}
