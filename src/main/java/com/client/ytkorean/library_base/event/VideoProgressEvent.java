/*
 * Pairs an int progress with a long position, both assigned through public fields.
 */
package com.client.ytkorean.library_base.event;

public class VideoProgressEvent {

    public int progress;
    public long position;

    public int getProgress() {
        return progress;
    }

    public long getPosition() {
        return position;
    }
}
