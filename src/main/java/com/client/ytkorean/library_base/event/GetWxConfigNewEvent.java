/*
 * Carries no data; receivers react to the event type alone.
 */
package com.client.ytkorean.library_base.event;

public class GetWxConfigNewEvent {
    public GetWxConfigNewEvent(){

    }
}
