package com.veldarex.client.event;

/**
 * A question was collected (isCollect 1) or uncollected (0) on the practice screen.
 */
public class CollectQuestionEvent {
    public int questionId;
    public int isCollect;

    public CollectQuestionEvent(int questionId, int isCollect) {
        this.questionId = questionId;
        this.isCollect = isCollect;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getIsCollect() {
        return isCollect;
    }
}
