/*
 * Stand-in for DecoView's DecoEvent (JitPack only): show the series, or move one series to a
 * value, after a delay and over a duration.
 */
package com.hookedonplay.decoviewlib.events;

public class DecoEvent {
    public enum EventType {
        EVENT_SHOW,
        EVENT_MOVE
    }

    public EventType eventType;
    public float endPosition;
    public int index = -1;
    public long delay;
    public long duration;

    public static class Builder {
        public final DecoEvent event = new DecoEvent();

        public Builder(EventType eventType, boolean show) {
            event.eventType = eventType;
        }

        public Builder(float endPosition) {
            event.eventType = EventType.EVENT_MOVE;
            event.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            event.index = index;
            return this;
        }

        public Builder setDelay(long delay) {
            event.delay = delay;
            return this;
        }

        public Builder setDuration(long duration) {
            event.duration = duration;
            return this;
        }

        public DecoEvent build() {
            return event;
        }
    }
}
