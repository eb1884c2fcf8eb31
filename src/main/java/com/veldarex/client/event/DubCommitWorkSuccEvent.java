package com.veldarex.client.event;

import java.util.List;

/**
 * Posted when a dubbed work has been uploaded: the new work's id, its title and the order in
 * which the share targets are offered.
 */
public class DubCommitWorkSuccEvent {
    public int workId;
    public String title;
    public List<Integer> shareOrder;

    public DubCommitWorkSuccEvent(int workId, String title, List<Integer> shareOrder) {
        this.workId = workId;
        this.title = title;
        this.shareOrder = shareOrder;
    }

    public int getWorkId() {
        return workId;
    }

    public String getTitle() {
        return title;
    }

    public List<Integer> getShareOrder() {
        return shareOrder;
    }
}
