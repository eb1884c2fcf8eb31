/*
 * Wraps one flag saying whether user data was edited; the no-argument constructor leaves it false.
 */
package com.veldarex.client.event;

public class EditExamUserDataEvent {

    public boolean userDataEdited;


    public EditExamUserDataEvent() {
    }

    public boolean isUserDataEdited() {
        return userDataEdited;
    }

    public EditExamUserDataEvent(boolean userDataEdited) {
        this.userDataEdited = userDataEdited;
    }
}
