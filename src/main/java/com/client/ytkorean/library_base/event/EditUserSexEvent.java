/*
 * Holds one int passed to the constructor, with no range check.
 */
package com.client.ytkorean.library_base.event;

public class EditUserSexEvent {

    public int sex;

    public EditUserSexEvent(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }
}
