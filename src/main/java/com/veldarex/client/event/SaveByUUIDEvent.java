/*
 * Defines a stateless class whose only constructor requires a String argument.
 */
package com.veldarex.client.event;

public class SaveByUUIDEvent {

    public SaveByUUIDEvent(String uuid) {
    }

}
