/*
 * Records one review answer as a Gson request body: whether it was correct, a type, a word id, a
 * random number and a code. The constructors set either three or four fields and leave the rest at
 * 0. Setters fill the others, including paired forms for isCorrect and quetionCode.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class SaveReviewResultsBody {
    @SerializedName("isCorrect")
    public boolean isCorrect;
    @SerializedName("type")
    public int type;
    @SerializedName("randomNum")
    public long randomNum;
    @SerializedName("wordId")
    public int wordId;
    /**
     * The JSON key is spelled quetionCode, the same as the field, so the server receives that
     * exact key.
     */
    @SerializedName("quetionCode")
    public int quetionCode;

    public SaveReviewResultsBody() {
    }

    /**
     * Boxes the int field, so it never returns null.
     */
    public Integer getQuetionCode() {
        return quetionCode;
    }

    public long getRandomNum() {
        return randomNum;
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
     * Returns the same field as isCorrect(), so the two accessors are interchangeable.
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

    public void setQuetionCode(int quetionCode) {
        this.quetionCode = quetionCode;
    }
    public void setRandomNum(long randomNum) {
        this.randomNum = randomNum;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException. A plain int
     * argument selects the int overload above instead.
     */
    public void setQuetionCode(Integer quetionCode) {
        this.quetionCode = quetionCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    /**
     * With this form, randomNum and quetionCode stay 0 and are still sent as 0.
     */
    public SaveReviewResultsBody(boolean isCorrect, int type, int wordId) {
        this.isCorrect = isCorrect;
        this.type = type;
        this.wordId = wordId;
    }

    public SaveReviewResultsBody(boolean isCorrect, int type, int wordId, long randomNum) {
        this.isCorrect = isCorrect;
        this.type = type;
        this.wordId = wordId;
        this.randomNum = randomNum;
    }
}
