// Stand-in for the unserved Tooltip library (com.tooltip): a popup text bubble shown under its
// anchor view. The style given to the Builder is applied as the text appearance.
package com.tooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public class Tooltip {

    private final PopupWindow popup;

    private Tooltip(Builder builder) {
        TextView text = new TextView(builder.anchor.getContext());
        text.setTextColor(Color.WHITE);
        if (builder.style != 0) TextViewCompat.setTextAppearance(text, builder.style);
        text.setText(builder.text);
        int pad = Math.round(8 * builder.anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        // A plain rounded bubble with no arrow pointing at the anchor, which the library draws.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xE0333333);
        bubble.setCornerRadius(pad);
        text.setBackground(bubble);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        private final View anchor;
        private final int style;
        private CharSequence text;

        public Builder(View anchor, int styleResId) {
            this.anchor = anchor;
            this.style = styleResId;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Tooltip build() {
            return new Tooltip(this);
        }

        /** Builds the tooltip and shows it under the anchor once the anchor is attached. */
        public Tooltip show() {
            final Tooltip tooltip = build();
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    if (anchor.getWindowToken() != null) tooltip.popup.showAsDropDown(anchor);
                }
            });
            return tooltip;
        }
    }
}
