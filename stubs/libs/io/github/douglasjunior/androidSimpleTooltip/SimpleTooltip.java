// Stand-in for the unserved SimpleTooltip library (io.github.douglasjunior.androidSimpleTooltip):
// a popup text bubble shown next to its anchor view; touches inside/outside dismiss it when the
// builder says so.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {

    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;

    private SimpleTooltip(Builder b) {
        anchor = b.anchor;
        gravity = b.gravity;
        TextView text = new TextView(b.context);
        text.setText(b.text);
        text.setTextColor(Color.WHITE);
        int pad = Math.round(8 * b.context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xE0333333);
        bubble.setCornerRadius(pad);
        text.setBackground(bubble);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(b.dismissOnOutsideTouch);
        popup.setFocusable(b.dismissOnOutsideTouch);
        // Animation_Dialog only fades the popup in and out, whereas the library's animated(true)
        // moves the bubble back and forth for as long as it is shown.
        if (b.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
        if (b.dismissOnInsideTouch) {
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Shows the tooltip once the anchor is attached to a window: centred over the anchor for
     * Gravity.CENTER, under it otherwise.
     */
    public void show() {
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (anchor.getWindowToken() == null || popup.isShowing()) return;
                View content = popup.getContentView();
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (gravity == Gravity.CENTER) {
                    popup.showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2,
                            -(anchor.getHeight() + content.getMeasuredHeight()) / 2);
                } else {
                    // Gravity.TOP, START and END also land here, below the anchor, whereas the
                    // library places the bubble on the named side of the anchor.
                    popup.showAsDropDown(anchor, (anchor.getWidth() - content.getMeasuredWidth()) / 2, 0);
                }
            }
        });
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private CharSequence text = "";
        private int gravity = Gravity.BOTTOM;
        private boolean animated, dismissOnOutsideTouch = true, dismissOnInsideTouch = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        /** The overlay is always transparent here; no dimming is drawn. */
        public Builder transparentOverlay(boolean transparent) {
            return this;
        }

        public SimpleTooltip build() {
            if (anchor == null) throw new IllegalArgumentException("Anchor view not specified.");
            return new SimpleTooltip(this);
        }
    }
}
