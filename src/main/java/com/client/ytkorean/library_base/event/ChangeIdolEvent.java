/*
 * Carries no data; its type alone is the signal for receivers.
 */
package com.client.ytkorean.library_base.event;

public class ChangeIdolEvent {

    public ChangeIdolEvent(){

    }

}
