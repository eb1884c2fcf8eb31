package com.veldarex.client.event;

/**
 * The forty-tones progress, posted by FortyTonesFragment when it loads: the tones studied, the
 * tones left, and the title and type of the line studied last.
 */
public class FiftyTonesProgressEvent {
    public int count;
    public int learnedCount;
    public int remainCount;
    public String title;
    public String type;

    public FiftyTonesProgressEvent(int count, int learnedCount, int remainCount, String title, String type) {
        this.count = count;
        this.learnedCount = learnedCount;
        this.remainCount = remainCount;
        this.title = title;
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
