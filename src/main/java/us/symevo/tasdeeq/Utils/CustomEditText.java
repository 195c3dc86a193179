/*
 * Adds one optional listener to the AppCompat edit text that sees each key event before the IME
 * does; the event then goes on unchanged.
 */
package us.symevo.tasdeeq.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports keys seen before the IME handles them (e.g. BACK while the soft keyboard
 * is up) to a KeyImeChange listener. The key is then handled as usual, so BACK still closes the
 * keyboard.
 */
public class CustomEditText extends AppCompatEditText {

    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }

    private KeyImeChange keyImeChangeListener;

    /**
     * The three constructors match the framework's so the view can be created in code or inflated
     * from XML with or without a default style.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Called for both the down and the up event of a key, so a listener that must act once
        // should check event.getAction().
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
