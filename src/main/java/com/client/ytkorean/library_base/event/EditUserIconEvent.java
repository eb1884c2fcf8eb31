/*
 * Holds one path string, set by the constructor and returned by getPath.
 */
package com.client.ytkorean.library_base.event;

public class EditUserIconEvent {

    public String path;

    public EditUserIconEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
