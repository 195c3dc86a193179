// Stand-in for the unserved FancyShowCaseView library (me.toptas.fancyshowcase): a dimmed overlay
// over the activity with a clear circle around the focused view and a title: in the middle, or
// with enableAutoTextPosition() above or below the view, on the side with more room. A tap
// anywhere removes it.
package me.toptas.fancyshowcase;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FancyShowCaseView extends FrameLayout {

    private final Activity activity;
    private final View focus;
    private final boolean autoTextPosition;
    private final TextView title;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cx, cy, radius;

    private FancyShowCaseView(Builder b) {
        super(b.activity);
        activity = b.activity;
        focus = b.focus;
        autoTextPosition = b.autoTextPosition;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        title = new TextView(activity);
        title.setText(b.title);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /** Adds the overlay to the activity's window once the focused view has been laid out. */
    public void show() {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        root.post(new Runnable() {
            @Override
            public void run() {
                if (getParent() != null || activity.isFinishing()) return;
                int[] me = new int[2], target = new int[2];
                root.getLocationInWindow(me);
                int height = root.getHeight();
                if (focus != null) {
                    focus.getLocationInWindow(target);
                    cx = target[0] - me[0] + focus.getWidth() / 2f;
                    cy = target[1] - me[1] + focus.getHeight() / 2f;
                    radius = (float) Math.hypot(focus.getWidth(), focus.getHeight()) / 2f + 16;
                }
                LayoutParams lp = (LayoutParams) title.getLayoutParams();
                if (focus != null && autoTextPosition) {
                    boolean below = cy < height / 2f;
                    lp.gravity = below ? Gravity.TOP : Gravity.BOTTOM;
                    lp.topMargin = below ? Math.round(cy + radius) : 0;
                    lp.bottomMargin = below ? 0 : Math.round(height - cy + radius);
                } else {
                    lp.gravity = Gravity.CENTER;
                }
                // The overlay appears at once and hide() removes it at once, whereas the library
                // fades the overlay in and out by default.
                root.addView(FancyShowCaseView.this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        });
    }

    public void hide() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xB3000000);
        if (focus != null) canvas.drawCircle(cx, cy, radius, clear);
    }

    public static class Builder {
        private final Activity activity;
        private View focus;
        private String title;
        private boolean autoTextPosition;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusOn(View view) {
            focus = view;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** Places the title above or below the focused view instead of in the middle. */
        public Builder enableAutoTextPosition() {
            autoTextPosition = true;
            return this;
        }

        public FancyShowCaseView build() {
            return new FancyShowCaseView(this);
        }
    }
}
