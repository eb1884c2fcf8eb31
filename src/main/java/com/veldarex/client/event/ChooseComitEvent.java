/*
 * Holds one int choice set at construction, exposed through a getter.
 */
package com.veldarex.client.event;

public class ChooseComitEvent {

    public int choice;

    public ChooseComitEvent(int choice) {
        this.choice = choice;
    }

    public int getChoice() {
        return choice;
    }
}
