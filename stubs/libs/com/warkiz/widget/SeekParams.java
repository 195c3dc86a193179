// Stand-in for the unserved IndicatorSeekBar library (com.warkiz.widget): what onSeeking reports.
package com.warkiz.widget;

/**
 * Unlike the library's SeekParams, this stub has no thumbPosition or tickText fields.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
