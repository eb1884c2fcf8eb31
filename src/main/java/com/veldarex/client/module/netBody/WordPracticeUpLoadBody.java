/*
 * Word practice result holding the total count, the right count and a group id, all ints set by
 * the constructor. With no annotations, Gson's default naming would use the field names as the
 * JSON keys.
 */
package com.veldarex.client.module.netBody;

public class WordPracticeUpLoadBody {
    public int allCount;
    public int rightCount;
    public int groupId;

    public WordPracticeUpLoadBody(int allCount, int rightCount, int groupId) {
        this.allCount = allCount;
        this.rightCount = rightCount;
        this.groupId = groupId;
    }

    public int getAllCount() {
        return allCount;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }
}
