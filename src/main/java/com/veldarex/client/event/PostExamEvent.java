/*
 * Holds two exam flags. The constructor takes passed first, then submitted, the reverse of the
 * field order.
 */
package com.veldarex.client.event;

public class PostExamEvent {
    public boolean submited;
    public boolean passed;

    public PostExamEvent(boolean passed, boolean submited) {
        this.submited = submited;
        this.passed = passed;
    }

    public boolean isSubmitted() {
        return submited;
    }


    public boolean isPassed() {
        return passed;
    }
}
