package com.client.ytkorean.netschool.module.netBody;

/**
 * A lesson's evaluation as posted: the words, the lesson and the stars.
 */
public class EvaluateBody {
    public String content;
    public int lessonId;
    public int star;

    public EvaluateBody(String content, int lessonId, int star) {
        this.content = content;
        this.lessonId = lessonId;
        this.star = star;
    }
}
