package com.veldarex.client.event;

/**
 * An answer given on the word practice screen: whether it was right, and the type of the question
 * answered (sent on as the review result's type).
 */
public class NextQuestionEvent {
    public boolean right;
    public int answer;

    public NextQuestionEvent(boolean right, int answer) {
        this.right = right;
        this.answer = answer;
    }

    public boolean isRight() {
        return right;
    }

    public int getAnswer() {
        return answer;
    }
}
