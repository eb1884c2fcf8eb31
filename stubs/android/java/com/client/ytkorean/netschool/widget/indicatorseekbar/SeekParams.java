/*
 * Stand-in (see IndicatorSeekBar): one step of a drag.
 */
package com.client.ytkorean.netschool.widget.indicatorseekbar;

public class SeekParams {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
