/*
 * Request body of practice counts with two constructors, each of which fills a separate set of int
 * fields. Every field the chosen constructor does not set stays 0. Because int fields are never
 * null, Gson writes those zeros into the JSON as well. Setters can fill the remaining fields after
 * construction.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class LinePracticeBody {
    @SerializedName("correct")
    public int correct;
    @SerializedName("correctNum")
    public int correctNum;
    @SerializedName("count")
    public int count;
    @SerializedName("lineNum")
    public int lineNum ;
    @SerializedName("testCount")
    public int testCount ;
    @SerializedName("type")
    public int type ;
    @SerializedName("vocabularyHierarchyId")
    public int vocabularyHierarchyId ;

    public int getCorrect() {
        return correct;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public int getCount() {
        return count;
    }

    public int getLineNum() {
        return lineNum;
    }

    public int getTestCount() {
        return testCount;
    }

    public int getType() {
        return type;
    }

    public int getVocabularyHierarchyId() {
        return vocabularyHierarchyId;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }
    public void setCount(int count) {
        this.count = count;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setTestCount(int testCount) {
        this.testCount = testCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVocabularyHierarchyId(int vocabularyHierarchyId) {
        this.vocabularyHierarchyId = vocabularyHierarchyId;
    }

    /**
     * The four-argument form sets correct, count, lineNum and type, while correctNum, testCount
     * and vocabularyHierarchyId stay 0.
     */
    public LinePracticeBody(int correct, int count, int lineNum, int type) {
        this.correct = correct;
        this.count = count;
        this.lineNum = lineNum;
        this.type = type;
    }

    /**
     * Java picks this form over the four-argument one by argument count alone, since every
     * parameter is int. For example, new LinePracticeBody(8, 10, 3) gives correctNum 8, testCount
     * 10 and vocabularyHierarchyId 3, while correct, count, lineNum and type are sent as 0.
     */
    public LinePracticeBody(int correctNum, int testCount, int vocabularyHierarchyId) {
        this.correctNum = correctNum;
        this.testCount = testCount;
        this.vocabularyHierarchyId = vocabularyHierarchyId;
    }
}
