/*
 * Carries one long currentId, passed in at construction and read through the public field.
 */
package com.client.ytkorean.library_base.event;

public class ExamedEvent {
    public long currentId;
    public ExamedEvent(long currentId){
        this.currentId = currentId;
    }
}
