/*
 * Static helpers for the older screens: keyboard dismissal on touch, focus clearing, failure text,
 * the code timer and image subsampling. getOTPLastTime reads what SPUtil.saveOTPTime wrote,
 * through SPUtil's package-private file and key names.
 */
package us.symevo.tasdeeq.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.model.general.TimeOfOTPRegistration;

/**
 * Helpers of the older screens (the keyboard, dates and the network check are Utils.Utils').
 */
public class Util {

    /** How long a sent code stays valid: the OTP screens count down from four minutes. */
    static final long OTP_VALIDITY = 240000;

    /** Every view outside an EditText hides the keyboard when touched. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupUI(View view, Activity activity) {
        // Recurses through the whole tree below view, so one call on the root covers every
        // descendant; returning false lets each touch go on to the view's own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                Utils.hideKeyboard(activity);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i), activity);
            }
        }
    }

    public static void removeFocusFromEditexts(View view, Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        // With a null view, focus is only cleared and the keyboard hidden.
        if (view != null) {
            view.requestFocus();
        }
        Utils.hideKeyboard(activity);
    }

    /** The failure as text for the error log; null when there is none. */
    public static String createErrorMessage(Throwable t) {
        return t == null ? "null" : t.getClass().getSimpleName() + ": " + t.getMessage();
    }

    /**
     * The code last sent (SPUtil.saveOTPTime), with the seconds it is still valid; null when none was
     * sent, it was used (time 0) or it has run out.
     */
    public static TimeOfOTPRegistration getOTPLastTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SPUtil.FILE, Context.MODE_PRIVATE);
        long time = sp.getLong(SPUtil.OTP_TIME, 0);
        // left is the validity still remaining in ms: saved at t and read at t + 60000, it is
        // 240000 - 60000 = 180000.
        long left = time + OTP_VALIDITY - System.currentTimeMillis();
        if (time == 0 || left <= 0) {
            return null;
        }
        TimeOfOTPRegistration record = new TimeOfOTPRegistration();
        record.setMobile(sp.getString(SPUtil.OTP_MOBILE, ""));
        record.setTimeOFOtp(time);
        // Integer division drops the fraction, so 1999 ms left gives 1 second, and 999 ms gives 0
        // seconds while the record is still returned.
        record.setSeconds(left / 1000);
        return record;
    }

    /** The largest power of two that keeps the decoded image at least as large as asked. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // options must already hold outWidth and outHeight. Example: 4000x3000 asked at 1000x1000:
        // size 2 halves it to 2000x1500, both large enough; size 4 would give a height of 750,
        // under 1000, so 2 is returned.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
