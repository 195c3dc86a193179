// Stand-in for the unserved CircleTimeView library (net.crosp.libs.android.circletimeview): the
// app only inflates it (no calls), so it draws the timer's outline circle and nothing more.
package net.crosp.libs.android.circletimeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleTimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Draws only a gray ring; the library's picker also shows the time and takes touch input.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f - paint.getStrokeWidth();
        if (r > 0) canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
    }
}
