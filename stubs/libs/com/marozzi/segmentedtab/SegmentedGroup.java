// Stand-in for the unserved SegmentedTab library (com.marozzi.segmentedtab): a horizontal
// RadioGroup of SegmentedTabs that tells its listener which tab was selected. Enabling or
// disabling the group does the same to its tabs.
package com.marozzi.segmentedtab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class SegmentedGroup extends RadioGroup {

    public interface OnSegmentedGroupListener {
        void onSegmentedTabSelected(SegmentedTab tab, int checkedId);
    }

    public SegmentedGroup(Context context) {
        this(context, null);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSegmentedGroupListener(final OnSegmentedGroupListener listener) {
        setOnCheckedChangeListener(listener == null ? null : new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Object tab = checkedId == NO_ID ? null : findViewById(checkedId);
                if (tab instanceof SegmentedTab) listener.onSegmentedTabSelected((SegmentedTab) tab, checkedId);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setEnabled(enabled);
    }
}
