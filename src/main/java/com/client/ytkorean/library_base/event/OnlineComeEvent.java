/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.client.ytkorean.library_base.event;

public class OnlineComeEvent {
}
