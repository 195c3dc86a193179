/*
 * Holds the app's preference key names and request codes, the location and card-photo state that
 * screens share through statics, and two helpers. GetData normalises server strings before they
 * are stored; GetProfessionList fetches all professions into the preferences and then hands
 * control back through a callback. Location updates start and stop through FusedLocationHelper,
 * and their results reach the statics only through SplashActivity's receiver.
 */
package us.symevo.tasdeeq.Utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.WebAPI.RestClient;

/**
 * Preference key names, request codes and the state shared between screens. The shared fields are
 * plain statics, so they live as long as the process.
 */
public class Constants {

    // Preference key names ("MyPref" file, see SharedPref).
    public static final String ACCESS_TOKEN = "AccessToken";
    /**
     * TOKEN_TYPE and ACCESS_TOKEN are joined, type first, to form each request's authorization
     * value.
     */
    public static final String TOKEN_TYPE = "TokenType";
    /**
     * The stored phone is also what profile requests send as phoneNumber or as a request
     * parameter.
     */
    public static final String PHONE = "Phone";
    public static final String U_ID = "UserID";
    public static final String NAME = "Name";
    public static final String F_NAME = "FatherName";
    public static final String EMAIL = "Email";
    // Card screens read the literal key "NIC", so this must stay "NIC".
    public static final String CNIC = "NIC";
    public static final String ADDRESS = "Address";
    public static final String PROFILE = "Profile";
    public static final String OTP_CODE = "OtpCode";
    // Stored as "latitude,longitude".
    public static final String LAST_LOGIN_LOCATION = "LastLoginLocation";
    public static final String CNIC_ISSUE_DATE = "CnicIssueDate";
    public static final String CNIC_EXPIRY_DATE = "CnicExpiryDate";
    public static final String DOB = "DOB";
    public static final String CNIC_CITY = "CnicCity";
    /**
     * These two are key names, not flags; the values live in the preferences.
     */
    public static final String isLogin = "isLogin";
    public static final String isAcceptPolicy = "isAcceptPolicy";

    /**
     * What SharedPref returns for a missing key, and what GetData stores for an absent server value.
     * "N/A" is also the placeholder MyJobPostedActivity stores for a missing audio URL (which
     * JobDetailActivity tests against DEFAULT) and the name WorkerAdapter shows for a missing name.
     */
    public static final String DEFAULT = "N/A";
    /**
     * Preference file of the voice-over URLs. SplashActivity writes that file by the literal name.
     */
    public static final String VoiceOvers = "VoiceOvers";

    // Request codes: distinct, 16-bit, and apart from the literals 12, 69, 103 and 1021 used by
    // the same screens.
    public static final int LOCATION_CHANGE_REQUEST_CODE = 2001;
    public static final int PICK_IMAGE_CAMERA = 2002;
    public static final int PICK_IMAGE_GALLERY = 2003;

    public static final int SPLASH_TIME_OUT = 2000;

    /**
     * Both location permissions in one array, the form runtime permission requests take.
     */
    public static final String[] LocationPermission = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    // Shared state. A latitude or longitude of exactly 0 means "no fix yet".
    public static double getLatitude = 0;
    public static double getLongitude = 0;
    /**
     * Null until the receiver sets it.
     */
    public static String getLocationName;
    /** True while location updates run (set by StartGettingLocation, cleared by StopGettingLocation). */
    public static boolean isLocationFetch = false;
    public static boolean isFromFindWorker = false;
    public static int TotalCount = 0;
    public static int PaymentPrice = 0;
    public static boolean isCountAvailable = false;
    // Card photos as Base64, null until taken.
    public static String USER_IMAGE;
    public static String USER_NIC_FRONT;
    public static String USER_NIC_BACK;

    /**
     * Starts device-location updates. Fixes arrive as broadcasts that SplashActivity.mLocationUpdated
     * turns into getLatitude/getLongitude/getLocationName. Without permission nothing starts and
     * isLocationFetch stays false, so a later call tries again.
     */
    public static void StartGettingLocation() {
        try {
            FusedLocationHelper helper = FusedLocationHelper.getInstance();
            // The receiver is registered before updates start, so the first fix has a listener.
            helper.registerLocationReceiver(SplashActivity.mLocationUpdated);
            helper.startLocationUpdates();
            isLocationFetch = helper.isUpdating();
        } catch (Exception e) {
            Log.d("TAG", "StartGettingLocation: " + e.getLocalizedMessage());
        }
    }

    /**
     * Stops updates and stops listening, so coordinates chosen by hand are not overwritten.
     */
    public static void StopGettingLocation() {
        // Cleared first, so it reads false even if stopping throws.
        isLocationFetch = false;
        try {
            FusedLocationHelper helper = FusedLocationHelper.getInstance();
            helper.stopLocationUpdates();
            helper.unregisterLocationReceiver(SplashActivity.mLocationUpdated);
        } catch (Exception e) {
            Log.d("TAG", "StopGettingLocation: " + e.getLocalizedMessage());
        }
    }

    /**
     * Normalises a server string before it is stored: null, empty and the org.json literal "null"
     * become DEFAULT, which readers treat as absent (and which SharedSetString does store, unlike
     * "null" or "").
     */
    public static String GetData(String value) {
        // The test uses the trimmed value but the original is returned: " Ali " stays " Ali ",
        // while "  " and " NULL " both become DEFAULT.
        if (value == null || TextUtils.isEmpty(value.trim()) || value.trim().equalsIgnoreCase("null")) {
            return DEFAULT;
        }
        return value;
    }

    /**
     * Loads all professions into the pref key "Professions" (Gson list of ProfessionModel, the
     * format PostJobActivity and WorkerFinderMainActivity read), then calls onLoaded. On failure a
     * snack bar is shown and onLoaded is not called.
     */
    public static void GetProfessionList(final Activity activity, final Dialog dialog, final SharedPref pref, final ButtonClick onLoaded) {
        // Without a network the dialog is never shown and onLoaded is not called.
        if (!Utils.isNetworkAvailable(activity)) {
            CustomSnackBar.FailedSnackBar(activity, "Network Connectivity Error");
            return;
        }
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetAllProfessions(pref.SharedGetString(TOKEN_TYPE) + pref.SharedGetString(ACCESS_TOKEN))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(dialog);
                        try {
                            // Non-success responses have no body; "null" fails to parse and goes
                            // to the catch like any malformed reply.
                            JSONArray array = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                            // An empty list counts as a failure, so the stored list is never
                            // replaced by an empty one.
                            if (array.length() == 0) {
                                CustomSnackBar.FailedSnackBar(activity, "Network Connectivity Error");
                                return;
                            }
                            ArrayList<ProfessionModel> professions = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                // Ids arrive as strings and are parsed; one non-numeric id aborts
                                // the whole load.
                                professions.add(new ProfessionModel(Integer.parseInt(item.getString("id")),
                                        item.getString("englishTitle"), item.getString("urduTitle"),
                                        item.getString("image"), false));
                            }
                            // Written only after every item parsed, so the pref holds either the
                            // old list or a complete new one.
                            pref.SharedSetString("Professions", new Gson().toJson(professions));
                        } catch (JSONException | NumberFormatException e) {
                            Log.d("Response", "GetProfessionList: " + e.getMessage());
                            CustomSnackBar.FailedSnackBar(activity, "Network Connectivity Error");
                            return;
                        }
                        // Called outside the try, so an error it throws is not shown as a load
                        // failure.
                        if (onLoaded != null) {
                            onLoaded.OnButtonClick();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "GetProfessionList: " + t.getMessage());
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(activity, "Network Connection Error");
                    }
                });
    }
}
