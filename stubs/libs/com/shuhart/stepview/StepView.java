// Stand-in for the unserved StepView library (com.shuhart.stepview): draws numbered step circles
// joined by lines, done steps with a check mark, and tracks the current step. The number of steps
// comes from getState().stepsNumber(n).commit() or an XML attribute named "sv_stepsNumber" (when
// the app declares it). As in the library, go() ignores steps outside 0..count-1.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class StepView extends View {

    private final State state = new State();
    private int currentStep;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        state.selectedCircleRadius = state.doneCircleRadius = Math.round(10 * d);
        state.stepLineWidth = Math.round(2 * d);
        state.stepNumberTextSize = Math.round(12 * d);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("sv_stepsNumber".equals(attrs.getAttributeName(i))) {
                    state.stepsNumber = Integer.parseInt(attrs.getAttributeValue(i));
                }
            }
        }
    }

    public State getState() {
        return state;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public int getStepCount() {
        return state.stepsNumber;
    }

    /**
     * The animate flag is ignored and the change is drawn at once; the library animates it.
     */
    public void go(int step, boolean animate) {
        if (step >= 0 && step < state.stepsNumber && step != currentStep) {
            currentStep = step;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int r = Math.max(state.selectedCircleRadius, state.doneCircleRadius);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(2 * r + getPaddingTop() + getPaddingBottom() + 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = state.stepsNumber;
        if (n <= 0) return;
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) n;
        float cy = getHeight() / 2f;
        paint.setTypeface(state.typeface);
        paint.setTextSize(state.stepNumberTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < n; i++) {
            float cx = getPaddingLeft() + slot * (i + 0.5f);
            if (i < n - 1) {
                paint.setColor(i < currentStep ? state.doneCircleColor : state.nextStepLineColor);
                paint.setStrokeWidth(state.stepLineWidth);
                canvas.drawLine(cx, cy, cx + slot, cy, paint);
            }
            boolean done = i < currentStep, current = i == currentStep;
            if (done || current || state.nextStepCircleEnabled) {
                paint.setColor(done ? state.doneCircleColor : current ? state.selectedCircleColor : state.nextStepCircleColor);
                canvas.drawCircle(cx, cy, done ? state.doneCircleRadius : state.selectedCircleRadius, paint);
            }
            paint.setColor(done ? state.doneStepMarkColor : current ? state.selectedStepNumberColor : state.selectedTextColor);
            canvas.drawText(done ? "\u2713" : String.valueOf(i + 1), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** Appearance settings, applied by commit(). */
    public class State {
        int selectedTextColor = Color.BLACK, selectedCircleColor = Color.BLUE, nextStepLineColor = Color.LTGRAY,
                selectedStepNumberColor = Color.WHITE, doneTextColor = Color.BLACK, doneStepMarkColor = Color.WHITE,
                doneCircleColor = Color.BLUE, nextStepCircleColor = Color.LTGRAY;
        /**
         * animationType, animationDuration, textSize and doneTextColor are stored but never used,
         * because this view draws no step labels and no animation, unlike the library.
         */
        int animationType, animationDuration, stepLineWidth, textSize, stepNumberTextSize, selectedCircleRadius,
                doneCircleRadius, stepsNumber;
        boolean nextStepCircleEnabled;
        Typeface typeface = Typeface.DEFAULT;

        public State selectedTextColor(int c) { selectedTextColor = c; return this; }
        public State animationType(int t) { animationType = t; return this; }
        public State selectedCircleColor(int c) { selectedCircleColor = c; return this; }
        public State nextStepLineColor(int c) { nextStepLineColor = c; return this; }
        public State selectedStepNumberColor(int c) { selectedStepNumberColor = c; return this; }
        public State doneTextColor(int c) { doneTextColor = c; return this; }
        public State doneStepMarkColor(int c) { doneStepMarkColor = c; return this; }
        public State doneCircleColor(int c) { doneCircleColor = c; return this; }
        public State animationDuration(int ms) { animationDuration = ms; return this; }
        public State stepLineWidth(int px) { stepLineWidth = px; return this; }
        public State textSize(int px) { textSize = px; return this; }
        public State stepNumberTextSize(int px) { stepNumberTextSize = px; return this; }
        public State selectedCircleRadius(int px) { selectedCircleRadius = px; return this; }
        public State doneCircleRadius(int px) { doneCircleRadius = px; return this; }
        public State nextStepCircleEnabled(boolean on) { nextStepCircleEnabled = on; return this; }
        public State nextStepCircleColor(int c) { nextStepCircleColor = c; return this; }
        public State typeface(Typeface t) { typeface = t == null ? Typeface.DEFAULT : t; return this; }
        public State stepsNumber(int n) { stepsNumber = n; return this; }

        public void commit() {
            if (currentStep >= stepsNumber) currentStep = Math.max(0, stepsNumber - 1);
            requestLayout();
            invalidate();
        }
    }
}
