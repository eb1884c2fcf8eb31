/*
 * Stand-in (see IndicatorSeekBar): what the seek bar reports while and after it is dragged.
 */
package com.client.ytkorean.netschool.widget.indicatorseekbar;

public interface OnSeekChangeListener {
    void onSeekStart();

    void onSeeking(SeekParams seekParams);

    void onSeekStop(IndicatorSeekBar indicatorSeekBar);

    /** The user let go of the bar at a new progress. */
    void onSeekChanged(IndicatorSeekBar indicatorSeekBar);
}
