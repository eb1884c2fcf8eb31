/*
 * Holds one int record id set at construction, readable through a getter.
 */
package com.veldarex.client.event;

public class DelRecordEvent {
    public int recordId;

    public DelRecordEvent(int recordId) {
        this.recordId = recordId;
    }

    public int getRecordId() {
        return recordId;
    }
}
