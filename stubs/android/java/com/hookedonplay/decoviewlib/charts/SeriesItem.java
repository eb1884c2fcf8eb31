/*
 * Stand-in for DecoView's SeriesItem (JitPack only): one arc's colour, range, value and width.
 */
package com.hookedonplay.decoviewlib.charts;

public class SeriesItem {
    public int color;
    public float min;
    public float max = 100;
    public float current;
    public float lineWidth = 10;
    public boolean visible = true;

    public static class Builder {
        public final SeriesItem item = new SeriesItem();

        public Builder(int color) {
            item.color = color;
        }

        public Builder setRange(float min, float max, float initial) {
            item.min = min;
            item.max = max;
            item.current = initial;
            return this;
        }

        public Builder setInitialVisibility(boolean visible) {
            item.visible = visible;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            item.lineWidth = lineWidth;
            return this;
        }

        /**
         * Returns the builder's own item, which later setters still change; DecoView's builds a
         * new item.
         */
        public SeriesItem build() {
            return item;
        }
    }
}
