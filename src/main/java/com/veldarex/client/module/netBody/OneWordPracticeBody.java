/*
 * Request body for a practice run holding a pattern, a test number and the ids of the selected
 * words, written by Gson under the keys pattern, testNumber and selectWordIds.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OneWordPracticeBody {
    @SerializedName("selectWordIds")
    public List<Integer> selectWordIds;
    @SerializedName("pattern")
    public int pattern;
    @SerializedName("testNumber")
    public int testNumber;

    /**
     * Stores the caller's list reference as is, so changes made to that list before serialization
     * show up in the JSON. A null list is omitted under Gson's default null handling.
     */
    public OneWordPracticeBody(int pattern, int testNumber, List<Integer> selectWordIds ) {
        this.pattern = pattern;
        this.testNumber = testNumber;
        this.selectWordIds = selectWordIds;

    }

    public int getPattern() {
        return pattern;
    }

    public List<Integer> getSelectWordIds() {
        return selectWordIds;
    }

    public int getTestNumber() {
        return testNumber;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setSelectWordIds(List<Integer> selectWordIds) {
        this.selectWordIds = selectWordIds;
    }

    public void setTestNumber(int testNumber) {
        this.testNumber = testNumber;
    }
}
