/*
 * Static writers for a private SharedPreferences file; each method opens an editor, puts its keys
 * and calls apply(), which updates the in-memory values at once and writes to disk in the
 * background. Util reads the OTP keys back through the shared package-private constants.
 */
package us.symevo.tasdeeq.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes the "Info" preferences that the older screens read: the session (AccessToken, Mobile,
 * Password; a null token removes it), the sign-up flag "info", the pending OTP and the review flag.
 */
public class SPUtil {

    /**
     * Package-private so Util.getOTPLastTime opens the same file and reads the keys saveOTPTime
     * writes; changing one side alone loses the stored code.
     */
    static final String FILE = "Info";
    static final String OTP_TIME = "OtpTime", OTP_MOBILE = "OtpMobile";

    /**
     * A fresh editor per call: the puts chained on it are written together by the single apply().
     */
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
    }

    public static void putCredentialsSP(Context context, String token, String mobile, String password) {
        edit(context).putString("AccessToken", token).putString("Mobile", mobile).putString("Password", password).apply();
    }

    public static void updatePasswordSP(Context context, String password) {
        edit(context).putString("Password", password).apply();
    }

    /** Marks sign-up as done: the splash then goes on to the sign-in instead of the introduction. */
    public static void putFirstTimeSP(Context context, boolean done) {
        edit(context).putBoolean("info", done).apply();
    }

    /** When a code was sent, and to which number; time 0 clears it (see Util.getOTPLastTime). */
    public static void saveOTPTime(Context context, long time, String mobile) {
        edit(context).putLong(OTP_TIME, time).putString(OTP_MOBILE, mobile).apply();
    }

    public static void WriteReviewInSp(Context context, boolean review) {
        edit(context).putBoolean("Review", review).apply();
    }
}
