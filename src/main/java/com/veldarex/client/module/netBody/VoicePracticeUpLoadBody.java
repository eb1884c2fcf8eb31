/*
 * Voice practice result sent as JSON with the int keys groupId, cost and totalTime.
 */
package com.veldarex.client.module.netBody;

import com.google.gson.annotations.SerializedName;

public class VoicePracticeUpLoadBody {
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("cost")
    public int cost;
    @SerializedName("totalTime")
    public int totalTime;

    /**
     * Takes cost before groupId, unlike the field order. Since all three parameters are int,
     * mixing them up still compiles and sends wrong values.
     */
    public VoicePracticeUpLoadBody(int cost, int groupId, int totalTime) {
        this.cost = cost;
        this.groupId = groupId;
        this.totalTime = totalTime;
    }

    public int getCost() {
        return cost;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
