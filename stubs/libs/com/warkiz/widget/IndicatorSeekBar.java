// Stand-in for the unserved IndicatorSeekBar library (com.warkiz.widget): a platform SeekBar with
// a row of tick labels under it (customTickTexts), reporting min + position as its progress to an
// OnSeekChangeListener. Range 0..100 unless XML attributes named "isb_min", "isb_max",
// "isb_progress" (when the app declares them) say otherwise.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class IndicatorSeekBar extends LinearLayout {

    private final SeekBar seekBar;
    private final LinearLayout ticks;
    private int min;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int max = 100, progress = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                int value = "isb_min".equals(name) || "isb_max".equals(name) || "isb_progress".equals(name)
                        ? Math.round(Float.parseFloat(attrs.getAttributeValue(i))) : 0;
                if ("isb_min".equals(name)) min = value;
                else if ("isb_max".equals(name)) max = value;
                else if ("isb_progress".equals(name)) progress = value;
            }
        }
        seekBar = new SeekBar(context);
        seekBar.setMax(Math.max(0, max - min));
        seekBar.setProgress(progress - min);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ticks = new LinearLayout(context);
        addView(ticks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                if (listener == null) return;
                SeekParams params = new SeekParams(IndicatorSeekBar.this);
                params.progress = getProgress();
                // progressFloat always equals the whole-number progress in this stub, whereas the
                // library reports fractional values when float progress is turned on.
                params.progressFloat = params.progress;
                params.fromUser = fromUser;
                listener.onSeeking(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStartTrackingTouch(IndicatorSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) listener.onStopTrackingTouch(IndicatorSeekBar.this);
            }
        });
    }

    public int getProgress() {
        return min + seekBar.getProgress();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /** Labels shown evenly spaced under the bar, first at the start and last at the end. */
    public void customTickTexts(String[] texts) {
        ticks.removeAllViews();
        for (int i = 0; i < texts.length; i++) {
            TextView label = new TextView(getContext());
            label.setText(texts[i]);
            label.setGravity(i == 0 ? Gravity.START : i == texts.length - 1 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
            ticks.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
