/*
 * Carries a content string, a long parentId and an int syncStatus in public fields that also have
 * getters and setters. The no-argument constructor leaves content null and both numbers at 0.
 */
package com.client.ytkorean.library_base.event;

public class RefreshMessageEvent {

    public RefreshMessageEvent() {
    }

    public String getContent() {
        return content;
    }

    public long getParentId() {
        return parentId;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String content;
    public long parentId;
    public int syncStatus;
    /**
     * Arguments follow the order content, parentId, syncStatus.
     */
    public RefreshMessageEvent(String content, long parentId, int syncStatus) {
        this.content = content;
        this.parentId = parentId;
        this.syncStatus = syncStatus;
    }
}
