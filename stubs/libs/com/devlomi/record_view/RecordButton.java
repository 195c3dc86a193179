// Stand-in for the unserved RecordView library (com.devlomi.record_view): the hold-to-record
// button. Pressing starts its RecordView, sliding left cancels, releasing finishes; a release
// also counts as a click for the OnRecordClickListener.
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class RecordButton extends ImageView {

    private RecordView recordView;
    private OnRecordClickListener clickListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#c2185b"));
            setBackground(circle);
        }
        setClickable(true);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public void setOnRecordClickListener(OnRecordClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (recordView != null) recordView.onActionDown(event.getRawX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recordView != null) recordView.onActionMove(event.getRawX());
                return true;
            case MotionEvent.ACTION_UP:
                if (recordView != null) recordView.onActionUp();
                // Every release also fires the click listener, even after a recording; the library
                // reports clicks only when set not to listen for recording.
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (recordView != null) recordView.cancel();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickListener != null) clickListener.onClick(this);
        return handled;
    }
}
