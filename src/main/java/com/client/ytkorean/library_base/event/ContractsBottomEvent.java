/*
 * Carries one path string, assigned straight to the public field.
 */
package com.client.ytkorean.library_base.event;

public class ContractsBottomEvent {

    public String bottomPath;

    public String getBottomPath() {
        return bottomPath;
    }
}
