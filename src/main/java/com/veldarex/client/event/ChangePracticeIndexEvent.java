package com.veldarex.client.event;

/**
 * Asks the practice screen to jump to the question page at position, on the sub-question itemId.
 */
public class ChangePracticeIndexEvent {
    public int position;
    public int itemId;

    public ChangePracticeIndexEvent(int position, int itemId) {
        this.position = position;
        this.itemId = itemId;
    }

    public int getPosition() {
        return position;
    }

    public int getItemId() {
        return itemId;
    }
}
