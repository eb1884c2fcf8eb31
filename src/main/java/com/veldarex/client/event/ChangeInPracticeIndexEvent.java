package com.veldarex.client.event;

/**
 * Tells the question page at practiceIndex to show its sub-question pageIndex.
 */
public class ChangeInPracticeIndexEvent {
    public int practiceIndex;
    public int pageIndex;

    public ChangeInPracticeIndexEvent(int practiceIndex, int pageIndex) {
        this.practiceIndex = practiceIndex;
        this.pageIndex = pageIndex;
    }

    public int getPracticeIndex() {
        return practiceIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
