/*
 * Lighter variant of the review result body that carries only isCorrect, type and wordId, so its
 * JSON has no randomNum or quetionCode keys.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class SaveReviewResultsBody1 {
    @SerializedName("isCorrect")
    public boolean isCorrect;
    @SerializedName("type")
    public int type;
    @SerializedName("wordId")
    public int wordId;

    /**
     * The no-argument form leaves isCorrect false and type and wordId 0 until the setters run.
     */
    public SaveReviewResultsBody1() {
    }

    public int getType() {
        return type;
    }

    public int getWordId() {
        return wordId;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    /**
     * Reads the same field as isCorrect(), and setCorrect and setIsCorrect likewise both write
     * that one field.
     */
    public boolean isIsCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }
    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setType(int type) {
        this.type = type;
    }
    public void setWordId(int wordId) {
        this.wordId = wordId;
    }
    public SaveReviewResultsBody1(boolean isCorrect, int type, int wordId) {
        this.isCorrect = isCorrect;
        this.type = type;
        this.wordId = wordId;
    }

    public SaveReviewResultsBody1(boolean isCorrect, int type, int wordId, int randomNum) {
        this.isCorrect = isCorrect;
        this.type = type;
        this.wordId = wordId;
    }
}
