/*
 * Bundles two int counts, leaveMessageSum and interactionSum, with a long currArticleId in public
 * fields that also have getters and setters. The no-argument constructor leaves all three at 0.
 */
package com.client.ytkorean.library_base.event;

public class InteractionSumtEvent {
    public InteractionSumtEvent(){
    }

    public int getLeaveMessageSum() {
        return leaveMessageSum;
    }

    public int getInteractionSum() {
        return interactionSum;
    }

    public void setLeaveMessageSum(int leaveMessageSum) {
        this.leaveMessageSum = leaveMessageSum;
    }

    public void setInteractionSum(int interactionSum) {
        this.interactionSum = interactionSum;
    }

    public int leaveMessageSum;
    public int interactionSum;

    public long getCurrArticleId() {
        return currArticleId;
    }

    public void setCurrArticleId(long currArticleId) {
        this.currArticleId = currArticleId;
    }

    public long currArticleId;

    /**
     * Argument order is leaveMessageSum, then interactionSum, then currArticleId. The two int
     * parameters share a type, so swapping them compiles and silently swaps the counts.
     */
    public InteractionSumtEvent(int leaveMessageSum, int interactionSum, long currArticleId){
        this.leaveMessageSum = leaveMessageSum;
        this.interactionSum = interactionSum;
        this.currArticleId = currArticleId;
    }
}
