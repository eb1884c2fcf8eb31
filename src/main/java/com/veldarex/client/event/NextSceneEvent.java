package com.veldarex.client.event;

public class NextSceneEvent {

    public long sceneId;

    public NextSceneEvent(long sceneId) {
        // Stored unchecked; zero or negative ids pass through.
        this.sceneId = sceneId;
    }

    public long getSceneId() {
        return sceneId;
    }

}
