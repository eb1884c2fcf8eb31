/*
 * Holds one int current id set at construction, readable through a getter.
 */
package com.veldarex.client.event;

public class SetCurrentIdEvent {

    public int currentId;

    public SetCurrentIdEvent(int currentId) {
        this.currentId = currentId;
    }

    public int getCurrentId() {
        return currentId;
    }

}
