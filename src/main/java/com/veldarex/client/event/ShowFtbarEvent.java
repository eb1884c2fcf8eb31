/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package com.veldarex.client.event;

public class ShowFtbarEvent {
}
