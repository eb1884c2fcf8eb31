/*
 * Holds a phone area string set at construction; null is stored as given.
 */
package com.veldarex.client.event;

public class ChangePhoneAreaEvent {

    public String phoneArea;

    public ChangePhoneAreaEvent(String phoneArea) {
        this.phoneArea = phoneArea;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

}
