// Stand-in for the unserved SegmentedTab library (com.marozzi.segmentedtab): one segment of a
// SegmentedGroup, a radio button drawn as a centred label without the radio circle.
package com.marozzi.segmentedtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import android.widget.RadioButton;

public class SegmentedTab extends RadioButton {

    public SegmentedTab(Context context) {
        this(context, null);
    }

    public SegmentedTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER);
    }
}
