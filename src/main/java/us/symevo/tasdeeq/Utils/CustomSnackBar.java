/*
 * Every message goes through show, which picks the fallback text, then builds and colours the
 * snack bar on the UI thread and falls back to a toast if that fails.
 */
package us.symevo.tasdeeq.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Success, failure and warning messages as coloured snack bars on the activity's content view.
 * A null, empty or "null" message (e.g. a missing server message) is replaced by a generic text.
 */
public class CustomSnackBar {

    /**
     * Parsed once when the class loads and reused for every bar.
     */
    public static final int SUCCESS_COLOR = Color.parseColor("#2E7D32");
    public static final int FAILED_COLOR = Color.parseColor("#D32F2F");
    public static final int WARNING_COLOR = Color.parseColor("#F57C00");

    public static void AccessSnackBar(Activity activity, String message) {
        show(activity, message, "Done", SUCCESS_COLOR, Snackbar.LENGTH_LONG);
    }

    public static void FailedSnackBar(Activity activity, String message) {
        show(activity, message, "Something went Wrong!", FAILED_COLOR, Snackbar.LENGTH_LONG);
    }

    public static void WarningSnackBar(Activity activity, String message) {
        show(activity, message, "Please try again", WARNING_COLOR, Snackbar.LENGTH_LONG);
    }

    /** duration: a Snackbar length constant, or milliseconds. */
    public static void show(final Activity activity, String message, String fallback, final int color, final int duration) {
        // A null or finishing activity gets nothing, so callbacks that answer after the screen
        // closed don't touch it.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Example: FailedSnackBar(activity, null) shows "Something went Wrong!"; " null " also
        // gets the fallback, but a blank "   " does not, because only the "null" check trims.
        final String text = (TextUtils.isEmpty(message) || message.trim().equalsIgnoreCase("null")) ? fallback : message;
        // Posting to the UI thread lets callers use this from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View root = activity.findViewById(android.R.id.content);
                    Snackbar snackbar = Snackbar.make(root, text, duration);
                    snackbar.setBackgroundTint(color);
                    snackbar.setTextColor(Color.WHITE);
                    // Longer server messages can wrap to three lines before being cut.
                    snackbar.setTextMaxLines(3);
                    snackbar.show();
                } catch (Exception e) {
                    // E.g. a theme the snack bar cannot inflate with: the message still shows.
                    Log.d("TAG", "SnackBar: " + e.getLocalizedMessage());
                    Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
