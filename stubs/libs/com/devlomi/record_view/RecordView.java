// Stand-in for the unserved RecordView library (com.devlomi.record_view): the strip shown while
// its RecordButton is held: a mic dot, a running timer and the slide-to-cancel text. It asks the
// permission handler before starting, and reports start, cancel (slide left), finish with the
// recorded time, or a take under one second when those are not allowed.
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordView extends LinearLayout {

    private final View mic;
    private final Chronometer timer;
    private final TextView slideToCancel;
    private final float density;
    private float cancelBoundsPx;
    private boolean lessThanSecondAllowed = true;
    private OnRecordListener recordListener;
    private OnBasketAnimationEnd basketListener;
    private RecordPermissionHandler permissionHandler;
    private boolean recording;
    private float startX;
    private long startTime;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        density = getResources().getDisplayMetrics().density;
        cancelBoundsPx = 8 * density;
        mic = new View(context);
        setSmallMicColor(Color.RED);
        int size = Math.round(12 * density);
        LayoutParams micParams = new LayoutParams(size, size);
        micParams.setMargins(size, 0, size, 0);
        addView(mic, micParams);
        timer = new Chronometer(context);
        addView(timer);
        slideToCancel = new TextView(context);
        slideToCancel.setGravity(Gravity.CENTER);
        setSlideToCancelText("Slide To Cancel");
        addView(slideToCancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        showRecording(false);
    }

    public void setCancelBounds(float dp) {
        cancelBoundsPx = dp * density;
    }

    public void setSmallMicColor(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        mic.setBackground(dot);
    }

    public void setLessThanSecondAllowed(boolean allowed) {
        lessThanSecondAllowed = allowed;
    }

    public void setSlideToCancelText(String text) {
        slideToCancel.setText("\u2039 " + text);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd listener) {
        basketListener = listener;
    }

    public void setRecordPermissionHandler(RecordPermissionHandler handler) {
        permissionHandler = handler;
    }

    void onActionDown(float rawX) {
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) return;
        recording = true;
        startX = rawX;
        startTime = SystemClock.elapsedRealtime();
        timer.setBase(startTime);
        timer.start();
        showRecording(true);
        if (recordListener != null) recordListener.onStart();
    }

    /** Sliding left by a third of the strip (at least the cancel bounds) cancels the take. */
    void onActionMove(float rawX) {
        float width = getWidth() > 0 ? getWidth() : 300 * density;
        if (recording && startX - rawX >= Math.max(width / 3f, cancelBoundsPx)) cancel();
    }

    void onActionUp() {
        if (!recording) return;
        stop();
        long time = SystemClock.elapsedRealtime() - startTime;
        if (recordListener == null) return;
        if (!lessThanSecondAllowed && time <= 1000) recordListener.onLessThanSecond();
        else recordListener.onFinish(time, false);
    }

    void cancel() {
        if (!recording) return;
        stop();
        if (recordListener != null) recordListener.onCancel();
        // The basket listener is told at once, since no mic-into-basket animation is played; the
        // library calls it only when that animation ends.
        if (basketListener != null) basketListener.onAnimationEnd();
    }

    private void stop() {
        recording = false;
        timer.stop();
        showRecording(false);
    }

    private void showRecording(boolean on) {
        int visibility = on ? VISIBLE : INVISIBLE;
        mic.setVisibility(visibility);
        timer.setVisibility(visibility);
        slideToCancel.setVisibility(visibility);
    }
}
