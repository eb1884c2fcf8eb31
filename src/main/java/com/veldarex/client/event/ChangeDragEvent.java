/*
 * Holds one boolean, set at construction, readable by getter or public field.
 */
package com.veldarex.client.event;

public class ChangeDragEvent {

    public boolean notChange;

    public ChangeDragEvent(boolean notChange) {
        this.notChange = notChange;
    }

    public boolean getNotChange() {
        return notChange;
    }
}
