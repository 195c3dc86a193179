/*
 * Collects helpers used across the screens, plus two pieces of static state: a single TextToSpeech
 * engine and a weak reference to the no-internet dialog. Most helpers catch exceptions, log them
 * and return a neutral value (false, null or "-1") instead of throwing, so callers must handle
 * those values. Each dialog builder inflates a view binding into a title-less Dialog and passes it
 * through sizeAndCenter. DialogConfirmation shows its dialog, while FeedbackDialog and
 * VerificationCompleteDialog return theirs without showing it. GetLocation and GetProvince share
 * one reverse-geocoding lookup in getAddress.
 */
package us.symevo.tasdeeq.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.CustomKeysAndValues;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import us.symevo.tasdeeq.BuildConfig;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Interfaces.CouchMark;
import us.symevo.tasdeeq.Interfaces.FeedBackSubmit;
import us.symevo.tasdeeq.databinding.ConfirmationDialogBinding;
import us.symevo.tasdeeq.databinding.DialogFeedbackBinding;
import us.symevo.tasdeeq.databinding.InternetConnectivityDialogBinding;
import us.symevo.tasdeeq.databinding.TasdeeqcardCompletedDialogBinding;

/**
 * Static helpers shared by the screens: connectivity, location, dates, images, keyboard and the
 * common dialogs.
 */
public class Utils {

    /**
     * Runtime permissions for capture and device location. Storage is asked only below Android 13,
     * where it can still be granted.
     */
    public static String[] Permissions = buildPermissions();

    /**
     * Only one engine exists at a time; TextToSpeech shuts the previous one down before replacing
     * it.
     */
    private static TextToSpeech textToSpeech;
    /**
     * Weak, so the dialog of a closed screen can be collected. It is used only to avoid stacking a
     * second no-internet dialog on one that is already showing.
     */
    private static WeakReference<Dialog> noInternetDialog;

    /**
     * Builds the list from the running SDK. On Android 13 or later it holds only camera and the
     * two location permissions (3 entries); on Android 10 to 12 read storage is added (4); below
     * Android 10 write storage is added too (5).
     */
    private static String[] buildPermissions() {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        list.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return list.toArray(new String[0]);
    }

    // ---------------------------------------------------------------- connectivity / services

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager and having no active network both count as offline.
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Exception e) {
            Log.d("TAG", "isNetworkAvailable: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * Like isNetworkAvailable; when offline it also shows the no-internet dialog, whose OK button
     * restarts the screen so the check runs again.
     */
    public static boolean isNetworkAvailableForSplash(final Activity activity) {
        if (isNetworkAvailable(activity)) {
            return true;
        }
        // Nothing is shown for a finishing Activity, and no second dialog is stacked while one
        // from an earlier call is still showing; in both cases the method still reports offline.
        if (activity.isFinishing() || (noInternetDialog != null && noInternetDialog.get() != null && noInternetDialog.get().isShowing())) {
            return false;
        }
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            InternetConnectivityDialogBinding binding = InternetConnectivityDialogBinding.inflate(LayoutInflater.from(activity));
            dialog.setContentView(binding.getRoot());
            // Back and outside taps cannot close the dialog, so OK is the only way out.
            dialog.setCancelable(false);
            binding.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    activity.recreate();
                }
            });
            // Remembered before show, so the guard above sees it on the next offline call.
            noInternetDialog = new WeakReference<>(dialog);
            dialog.show();
        } catch (Exception e) {
            Log.d("TAG", "isNetworkAvailableForSplash: " + e.getLocalizedMessage());
            // If the dialog cannot be built or shown, a snackbar carries the message instead.
            CustomSnackBar.FailedSnackBar(activity, "Network Connectivity Error");
        }
        return false;
    }

    /**
     * True when Play Services can be used. Otherwise Play's own fix-it dialog is shown if there is one.
     */
    public static boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        if (status == ConnectionResult.SUCCESS) {
            return true;
        }
        try {
            // Only errors that Play marks as user-resolvable get a dialog, and getErrorDialog may
            // still return null, hence the check before show.
            if (availability.isUserResolvableError(status)) {
                Dialog dialog = availability.getErrorDialog(activity, status, 2404);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "isGooglePlayServicesAvailable: " + e.getLocalizedMessage());
        }
        return false;
    }

    public static void StatusColorChanger(Activity activity, int colorRes) {
        try {
            Window window = activity.getWindow();
            // Translucency is cleared and system-bar background drawing is enabled so that
            // setStatusBarColor takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        } catch (Exception e) {
            Log.d("TAG", "StatusColorChanger: " + e.getLocalizedMessage());
        }
    }

    // ---------------------------------------------------------------- location

    /**
     * True when the GPS provider is on. Shows nothing: callers show AlertLocationPermission.
     */
    public static boolean LocationEnableStatus(Activity activity) {
        try {
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Checks the GPS provider only, so a device with location on but GPS off can report
            // false here while isLocationEnabled reports true.
            return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            Log.d("TAG", "LocationEnableStatus: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * True when the device location service is on (any provider).
     */
    public static boolean isLocationEnabled(Activity activity) {
        try {
            LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Asks whether location as a whole is switched on, whichever providers are enabled.
            return lm != null && LocationManagerCompat.isLocationEnabled(lm);
        } catch (Exception e) {
            Log.d("TAG", "isLocationEnabled: " + e.getLocalizedMessage());
            return false;
        }
    }

    public static void AlertLocationPermission(final Activity activity) {
        // Yes opens the system location settings. The dialog is not cancelable, so one of the two
        // buttons must close it.
        new AlertDialog.Builder(activity)
                .setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                })
                .create()
                .show();
    }

    /**
     * Reverse-geocoded place name for the coordinates, or null when it cannot be found.
     */
    public static String GetLocation(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        if (address == null) {
            return null;
        }
        // Prefers the geocoder's first full address line; a name is assembled from the parts only
        // when that line is missing or empty.
        if (address.getMaxAddressLineIndex() >= 0 && !TextUtils.isEmpty(address.getAddressLine(0))) {
            return address.getAddressLine(0);
        }
        StringBuilder name = new StringBuilder();
        // Parts are joined from most local to country, and empty ones are skipped. For example, a
        // null sub-locality with locality "A", admin area "B" and country "C" gives "A, B, C"; if
        // all four are empty the result is null.
        for (String part : new String[]{address.getSubLocality(), address.getLocality(), address.getAdminArea(), address.getCountryName()}) {
            if (!TextUtils.isEmpty(part)) {
                if (name.length() > 0) {
                    name.append(", ");
                }
                name.append(part);
            }
        }
        return name.length() > 0 ? name.toString() : null;
    }

    /**
     * Province (admin area) for the coordinates, or null when it cannot be found.
     */
    public static String GetProvince(Context context, double latitude, double longitude) {
        Address address = getAddress(context, latitude, longitude);
        // Also null when an address is found but has no admin area.
        return address != null ? address.getAdminArea() : null;
    }

    @SuppressWarnings("deprecation")
    private static Address getAddress(Context context, double latitude, double longitude) {
        try {
            if (!Geocoder.isPresent()) {
                return null;
            }
            // Synchronous lookup that asks for at most one result. The English locale keeps
            // returned names in English whatever the device language.
            List<Address> addresses = new Geocoder(context, Locale.ENGLISH).getFromLocation(latitude, longitude, 1);
            return (addresses != null && !addresses.isEmpty()) ? addresses.get(0) : null;
        } catch (Exception e) {
            Log.d("TAG", "GetLocation: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * Great-circle (haversine) distance in km.
     */
    public static double CalculateDistance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // Example from (0,0) to (0,1): dLon is about 0.017453 rad and a is about 0.0000762, so the
        // result is about 111.19 km.
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public static String DecimalPlaces(int places, double value) {
        // NaN and infinities cannot be turned into a BigDecimal, so they come back as Java's own
        // text, for example "NaN".
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // BigDecimal.valueOf works from the double's shortest decimal string, so 2.675 at two
        // places rounds HALF_UP to "2.68" rather than "2.67". toPlainString avoids exponent
        // notation.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- dates and text

    public static String getDate(long millis, String pattern) {
        // A new formatter is built on each call, since SimpleDateFormat is not thread-safe. The
        // time is formatted in the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * "5 minutes ago" style text for an epoch time. shortForm gives "5m ago" (notification rows).
     * Older than a week shows the date.
     */
    public static String GetTimeAgo(long millis, boolean shortForm) throws ParseException {
        // A time in the future gives a negative difference and so also reads "just now".
        long diff = System.currentTimeMillis() - millis;
        if (diff < 60 * 1000L) {
            return "just now";
        }
        // Example: a difference of 3 h 20 min (12,000,000 ms) gives minutes 200, hours 3 and days
        // 0, so the text is "3 hours ago", or "3h ago" in short form.
        long minutes = diff / (60 * 1000L);
        long hours = minutes / 60;
        long days = hours / 24;
        // Seven or more whole days switches to an absolute date.
        if (days >= 7) {
            return getDate(millis, "dd MMM yyyy");
        }
        if (days > 0) {
            return ago(days, "d", "day", shortForm);
        }
        if (hours > 0) {
            return ago(hours, "h", "hour", shortForm);
        }
        return ago(minutes, "m", "minute", shortForm);
    }

    private static String ago(long n, String shortUnit, String unit, boolean shortForm) {
        if (shortForm) {
            return n + shortUnit + " ago";
        }
        // The plural s is added for every count except 1: "1 minute ago", "2 minutes ago".
        return n + " " + unit + (n == 1 ? "" : "s") + " ago";
    }

    public static String DateConverter(String date, String fromPattern, String toPattern) throws ParseException {
        // A null date is reported as a ParseException at offset 0, so callers handle it like an
        // unparseable string.
        if (date == null) {
            throw new ParseException("No date", 0);
        }
        // parse reads from the start of the string and ignores text after a match; if the start
        // does not match, it throws ParseException.
        Date parsed = new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date);
        return new SimpleDateFormat(toPattern, Locale.ENGLISH).format(parsed);
    }

    /**
     * Capitalises the first letter of every word and lower-cases the rest.
     */
    public static String Capitalized(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        boolean startOfWord = true;
        // Any whitespace, tabs included, starts a new word, but hyphens and apostrophes do not. So
        // "hELLO wORLD" becomes "Hello World" and "o'neil" becomes "O'neil".
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                startOfWord = true;
                out.append(c);
            } else {
                out.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
                startOfWord = false;
            }
        }
        return out.toString();
    }

    /**
     * Letters (any script, with their marks), spaces, dots, apostrophes and hyphens only.
     */
    public static boolean isValidName(String name) {
        // The trim check rejects names made only of spaces. The pattern must then match every
        // character, so a single digit rejects the name; \p{M} admits combining marks used in
        // non-Latin scripts.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(name.trim()) && name.matches("[\\p{L}\\p{M} .'-]+");
    }

    public static boolean EmailValidate(String email) {
        // The address is trimmed before matching, so surrounding spaces are accepted; null or
        // empty is invalid.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    // ---------------------------------------------------------------- images, lists, session

    public static Bitmap Base64ToBitmap(String base64) {
        return ImageUtil.convert(base64);
    }

    public static String BitmapToBase(Bitmap bitmap) {
        return ImageUtil.convert(bitmap);
    }

    /**
     * Drops later duplicates (by equals) and keeps the first-seen order.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        // Null input gives an empty list rather than null.
        if (list == null) {
            return new ArrayList<>();
        }
        // LinkedHashSet keeps the first occurrence of each element in encounter order, and the
        // input list itself is left unchanged.
        return new ArrayList<>(new LinkedHashSet<>(list));
    }

    /**
     * Wipes the stored session (SharedPref.RemoveAllShared keeps isAcceptPolicy) and the user's
     * in-memory state.
     */
    public static void ClearAll(SharedPref pref) {
        if (pref != null) {
            pref.RemoveAllShared();
        }
        // Also resets the cached images and the count flags in Constants, so nothing from the
        // cleared session stays in memory.
        Constants.USER_IMAGE = null;
        Constants.USER_NIC_FRONT = null;
        Constants.USER_NIC_BACK = null;
        Constants.TotalCount = 0;
        Constants.isCountAvailable = false;
    }

    public static CustomKeysAndValues FirebaseCrashBundle(SharedPref pref, Exception e, Context context) {
        // Defaults used when reading the session fails, so the crash bundle is always built.
        String phone = "";
        String userId = "";
        try {
            phone = pref.SharedGetString(Constants.PHONE);
            userId = pref.SharedGetString(Constants.U_ID);
        } catch (Exception ignored) {
        }
        // String.valueOf turns a null stored value into "null". Every key gets a value, even when
        // context or e is null.
        return new CustomKeysAndValues.Builder()
                .putString("phone", String.valueOf(phone))
                .putString("userId", String.valueOf(userId))
                .putString("screen", context != null ? context.getClass().getSimpleName() : "")
                .putString("exception", e != null ? e.getClass().getName() : "")
                .putString("message", e != null ? String.valueOf(e.getLocalizedMessage()) : "")
                .putString("appVersion", BuildConfig.VERSION_NAME)
                .putString("network", context != null ? String.valueOf(isNetworkAvailable(context)) : "")
                .build();
    }

    /**
     * Settings.Secure.ANDROID_ID, or "-1" when it is not available.
     */
    public static String GetDeviceID(Activity activity) {
        try {
            String id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null or empty id is reported as "-1", the same value returned on failure.
            return TextUtils.isEmpty(id) ? "-1" : id;
        } catch (Exception e) {
            Log.d("TAG", "GetDeviceID: " + e.getLocalizedMessage());
            return "-1";
        }
    }

    // ---------------------------------------------------------------- keyboard, call, speech

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // When no view has focus, the decor view's window token is used, so the keyboard is
            // still hidden.
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Log.d("TAG", "hideKeyboard: " + e.getLocalizedMessage());
        }
    }

    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) {
            return;
        }
        // Focus is taken first. SHOW_IMPLICIT is only a request, and the system may decline it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Calls the number directly when CALL_PHONE is granted, otherwise opens the dialer with it.
     */
    public static void MakeACall(Activity activity, String phone) {
        // The literal text "null" also counts as a missing number.
        if (TextUtils.isEmpty(phone) || phone.equalsIgnoreCase("null")) {
            CustomSnackBar.WarningSnackBar(activity, "Phone number not available");
            return;
        }
        boolean canCall = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // ACTION_CALL dials at once and needs CALL_PHONE; ACTION_DIAL only opens the dialer with
        // the number filled in.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // startActivity throws when no app can handle the intent, which ends in the failure
        // snackbar.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.d("TAG", "MakeACall: " + e.getLocalizedMessage());
            CustomSnackBar.FailedSnackBar(activity, "Unable to make a call");
        }
    }

    /**
     * Speaks the text once the engine is ready. One engine is kept; a new call replaces it.
     */
    public static void TextToSpeech(Activity activity, final String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Shutting down the old engine stops any speech in progress before the new text.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        // A one-element array lets the init listener reach the engine being built. The listener
        // checks holder[0] in case it runs before the assignment below.
        final TextToSpeech[] holder = new TextToSpeech[1];
        holder[0] = new TextToSpeech(activity.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS && holder[0] != null) {
                    holder[0].setLanguage(Locale.US);
                    // QUEUE_FLUSH drops anything still queued, so only this text is spoken.
                    holder[0].speak(text, TextToSpeech.QUEUE_FLUSH, null, "tasdeeq-tts");
                } else {
                    Log.d("TAG", "TextToSpeech: init failed " + status);
                }
            }
        });
        // Stored at once, so a call that arrives before init completes still shuts this engine
        // down.
        textToSpeech = holder[0];
    }

    // ---------------------------------------------------------------- coach mark and dialogs

    /**
     * Shows a hint bubble under the target view. Tapping it closes it and calls onTap.OnTapOn().
     */
    public static void showCouchMark(final View target, final Activity activity, final String text, final CouchMark onTap) {
        // Posted so it runs after the target is laid out and attached. The run re-checks the
        // window token and finishing state because either can change before it executes.
        target.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing() || target.getWindowToken() == null) {
                    return;
                }
                TextView hint = new TextView(activity);
                hint.setText(text);
                hint.setTextColor(Color.WHITE);
                hint.setBackgroundColor(Color.parseColor("#E6000000"));
                // 12 dp converted to pixels; at density 2.0 the padding is 24 px.
                int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
                hint.setPadding(pad, pad, pad, pad);
                // A focusable popup; with outside touch enabled and a background set, a tap
                // outside also closes it.
                final PopupWindow popup = new PopupWindow(hint, WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT, true);
                popup.setOutsideTouchable(true);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                hint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                // onTap is tied to dismissal rather than to the click, so it also runs when the
                // bubble is closed by an outside tap or back.
                popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (onTap != null) {
                            onTap.OnTapOn();
                        }
                    }
                });
                try {
                    popup.showAsDropDown(target);
                } catch (Exception e) {
                    Log.d("TAG", "showCouchMark: " + e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Builds and shows a two-language confirmation dialog. Yes closes it and calls onYes, No closes
     * it. infoOnly hides both buttons (a message the caller closes itself); cancelable lets back or
     * an outside tap close it.
     */
    public static Dialog DialogConfirmation(Activity activity, String textEn, String textUr, String yesEn, String yesUr,
                                            String noEn, String noUr, int imageRes, boolean infoOnly,
                                            final ButtonClick onYes, boolean cancelable) {
        final Dialog dialog = newDialog(activity);
        ConfirmationDialogBinding binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        // Back and outside taps both follow the cancelable flag.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        binding.tvDialogEn.setText(textEn);
        binding.tvDialogUr.setText(textUr);
        binding.tvBtnDialogYesEn.setText(yesEn);
        binding.tvBtnDialogYesUr.setText(yesUr);
        binding.tvBtnDialogNoEn.setText(noEn);
        binding.tvBtnDialogNoUr.setText(noUr);
        binding.ivPic.setImageResource(imageRes);
        // In infoOnly mode neither button is visible, so with cancelable false only a dismiss on
        // the returned Dialog closes it.
        binding.btnDialogYes.setVisibility(infoOnly ? View.GONE : View.VISIBLE);
        binding.btnDialogCancel.setVisibility(infoOnly ? View.GONE : View.VISIBLE);
        binding.btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so onYes runs with the dialog already closing.
                dialog.dismiss();
                if (onYes != null) {
                    onYes.OnButtonClick();
                }
            }
        });
        binding.btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sizeAndCenter(dialog);
        dialog.show();
        return dialog;
    }

    /**
     * Builds (does not show) the rating form. Submit passes a map of workerId, the six scores
     * (whole stars) and the comment, then closes the form.
     */
    public static Dialog FeedbackDialog(Activity activity, final String id, final FeedBackSubmit onSubmit) {
        final Dialog dialog = newDialog(activity);
        final DialogFeedbackBinding binding = DialogFeedbackBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.btnSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("workerId", id);
                // RatingBar gives floats, and Math.round turns them into whole stars; for example
                // 3.5 becomes the int 4.
                data.put("efficiency", Math.round(binding.EfficiencyRatingBar.getRating()));
                data.put("honesty", Math.round(binding.HonestRatingBar.getRating()));
                data.put("politeness", Math.round(binding.PolitenessRatingBar.getRating()));
                data.put("responsibility", Math.round(binding.ResponsibilityRatingBar.getRating()));
                data.put("trustWorthy", Math.round(binding.TrustRatingBar.getRating()));
                data.put("personalHygiene", Math.round(binding.hygineRatingBar.getRating()));
                // The comment is trimmed, and an empty box sends an empty string.
                data.put("feedback", binding.etComments.getText().toString().trim());
                dialog.dismiss();
                if (onSubmit != null) {
                    onSubmit.OnFeedBackSubmit(data);
                }
            }
        });
        sizeAndCenter(dialog);
        return dialog;
    }

    /**
     * Builds (does not show) the card-completed message. OK calls onOk, which closes it.
     */
    public static Dialog VerificationCompleteDialog(Activity activity, String textEn, String textUr, final ButtonClick onOk) {
        final Dialog dialog = newDialog(activity);
        TasdeeqcardCompletedDialogBinding binding = TasdeeqcardCompletedDialogBinding.inflate(LayoutInflater.from(activity));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        binding.tvEnText.setText(textEn);
        binding.tvUrduText.setText(textUr);
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onOk is set, the dialog is not dismissed here; the callback has to close
                // it.
                if (onOk != null) {
                    onOk.OnButtonClick();
                } else {
                    dialog.dismiss();
                }
            }
        });
        sizeAndCenter(dialog);
        return dialog;
    }

    private static Dialog newDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, which each builder calls after
        // this.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private static void sizeAndCenter(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape show. The width fills
            // the screen and the height wraps the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }
}
