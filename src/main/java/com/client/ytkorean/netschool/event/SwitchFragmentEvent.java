package com.client.ytkorean.netschool.event;

/**
 * Asks the net school's main screen to show one of its pages (0 my courses, 1 exclusive course,
 * 2 course centre).
 */
public class SwitchFragmentEvent {
    public int fragmentIndex;
    public boolean smoothScroll;
    public boolean fromUser;

    public SwitchFragmentEvent(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }

    public boolean getSmoothScroll() {
        return smoothScroll;
    }

    public boolean getFromUser() {
        return fromUser;
    }
}
