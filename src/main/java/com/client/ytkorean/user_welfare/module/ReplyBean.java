package com.client.ytkorean.user_welfare.module;

/**
 * One line of the questionnaire's chat: a question the app asks, or the user's answer.
 */
public class ReplyBean {

    public boolean isQuestion;
    public String content;

    public ReplyBean(boolean isQuestion, String content) {
        this.isQuestion = isQuestion;
        this.content = content;
    }

    public boolean isQuestion() {
        return isQuestion;
    }

    public String getContent() {
        return content;
    }
}
