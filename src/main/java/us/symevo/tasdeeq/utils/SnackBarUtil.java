/*
 * Thin wrappers that fix the action text and colour for each kind of message and hand the rest to
 * CustomSnackBar.show, plus a Toast for when only a Context is at hand.
 */
package us.symevo.tasdeeq.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import us.symevo.tasdeeq.Utils.CustomSnackBar;

/**
 * Success (green), warning (orange) and error (red) snack bars, shown for the given duration (a
 * Snackbar length constant, or milliseconds); the bars are CustomSnackBar's.
 */
public class SnackBarUtil {

    public static void greenSnackBar(Activity activity, String message, int duration) {
        CustomSnackBar.show(activity, message, "Done", CustomSnackBar.SUCCESS_COLOR, duration);
    }

    public static void orangeSnackBar(Activity activity, String message, int duration) {
        CustomSnackBar.show(activity, message, "Please try again", CustomSnackBar.WARNING_COLOR, duration);
    }

    public static void redSnackBar(Activity activity, String message, int duration) {
        CustomSnackBar.show(activity, message, "Something went Wrong!", CustomSnackBar.FAILED_COLOR, duration);
    }

    /**
     * Always Toast.LENGTH_SHORT, whatever the message's length; needs only a Context, not an
     * Activity.
     */
    public static void toastDynamic(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
