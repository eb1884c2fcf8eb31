/*
 * Carries one path string, given to the constructor and read back unchanged.
 */
package com.client.ytkorean.library_base.event;

public class ContractsFinishEvent {

    public String finishPath;

    public ContractsFinishEvent(String finishPath) {
        this.finishPath = finishPath;
    }

    public String getFinishPath() {
        return finishPath;
    }
}
