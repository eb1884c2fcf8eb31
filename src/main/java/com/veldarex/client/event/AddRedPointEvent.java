/*
 * Defines a stateless class whose only constructor requires an int argument.
 */
package com.veldarex.client.event;

public class AddRedPointEvent {

    public AddRedPointEvent(int unRead) {
    }

}
