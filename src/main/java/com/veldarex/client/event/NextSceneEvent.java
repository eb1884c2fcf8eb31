/*
 * Holds one int scene id set at construction, readable through a getter.
 */
package com.veldarex.client.event;

public class NextSceneEvent {

    public int sceneId;

    public NextSceneEvent(int sceneId) {
        this.sceneId = sceneId;
    }

    public int getSceneId() {
        return sceneId;
    }

}
