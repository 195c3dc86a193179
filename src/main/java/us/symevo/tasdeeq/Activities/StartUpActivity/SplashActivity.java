/*
 * Runs the app's start-up sequence. Each resume checks Play for a flexible update. Then, with
 * network and Play Services present, it starts the location listeners, makes sure GPS is on and
 * location permission is granted, and downloads voice-over titles and URLs into their own
 * preferences. After a fixed delay it reads the saved session and sends the user to login, to the
 * main screen, or to city selection when the server reports no province or city. The chosen
 * province name is mapped to an id through a province list fetched in parallel, then saved with
 * the city to the server; isFlowStarted and isUpdateOffered stop the resume-driven chain from
 * repeating.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.CitySelectionActivity;
import us.symevo.tasdeeq.Interfaces.OnPermissionGranted;
import us.symevo.tasdeeq.Model.Model;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.AppUpdate;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.FusedLocationHelper;
import us.symevo.tasdeeq.Utils.InAppUpdateFlow;
import us.symevo.tasdeeq.Utils.LocationHelper;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.AuthListener;
import us.symevo.tasdeeq.WebAPI.Auth_Services;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivitySplashBinding;

/**
 * this class helps to show the splash screen
 */

public class SplashActivity extends AppCompatActivity {

    /**
     * Static receiver that copies a broadcast location, read from the extra "lbmLocationUpdate",
     * into the shared Constants coordinates and resolves a place name for them.
     */
    public static BroadcastReceiver mLocationUpdated = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any exception, such as a missing extra or no last fused location, ends the update
            // silently; values already assigned stay and the rest keep their previous contents.
            try {
                Location nLastLocation = intent.getParcelableExtra("lbmLocationUpdate");
                Log.d("TAG", "onReceive: " + nLastLocation.getLatitude() + " Lon: " + nLastLocation.getLongitude());
                // A zero on either axis is treated as no fix: latitude 0.0 with any longitude
                // takes both values from the fused helper's last location, so the pair never mixes
                // sources.
                if (nLastLocation.getLongitude() == 0 || nLastLocation.getLatitude() == 0) {
                    Constants.getLatitude = FusedLocationHelper.getInstance().getLastLocation().getLatitude();
                    Constants.getLongitude = FusedLocationHelper.getInstance().getLastLocation().getLongitude();
                } else {
                    Constants.getLongitude = nLastLocation.getLongitude();
                    Constants.getLatitude = nLastLocation.getLatitude();
                }
                // Runs after either branch, so the name is resolved from the coordinates just
                // stored.
                Constants.getLocationName = Utils.GetLocation(context, Constants.getLatitude, Constants.getLongitude);
            } catch (Exception e) {

            }
        }

    };
    /*
     * Declare Globals
     * */
    private Boolean IsTrusted = false;
    private ActivitySplashBinding binding;
    private SharedPref pref;
    private Dialog dialog;
    private LocationHelper locationHelper;
    /**
     * Filled from the city selection result; ProvinceID keeps its previous value, initially 0,
     * when no province name matches.
     */
    int CityID, ProvinceID;
    /**
     * Province list loaded by GetProvince; index 0 is a placeholder with id 0, followed by the
     * server entries.
     */
    ArrayList<Model> ProvincesModel;
    /**
     * Set once location permission is granted and voice-overs are requested; reset on each
     * voice-over failure so the next onResume restarts the whole chain.
     */
    private boolean isFlowStarted = false;
    /**
     * Limits the flexible update prompt to one offer per activity instance, so declining it does
     * not re-prompt on every resume.
     */
    private boolean isUpdateOffered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = new SharedPref(this);
        // The progress dialog is created once here and shown or dismissed by GetProvince and the
        // city and province update call.
        dialog = UtilsDialog.progressDialog(SplashActivity.this);
    }

    /**
     * here we check if there any update on playstore for app
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume until the voice overs are fetched, and again after that fetch
        // fails. Coming back from the location settings screen re-runs the update check and the
        // whole permission flow.
        if (!isFlowStarted) {
            InAppUpdate();
        }
    }

    /**
     * InAppUpdateFlow delivers the update info to the callback; request code 1021 tags the result
     * of the update flow.
     */
    private void InAppUpdate() {
        InAppUpdateFlow inAppUpdateFlow = new InAppUpdateFlow(this, new AppUpdate() {
            @Override
            public void onAppUpdate(AppUpdateInfo info, AppUpdateManager manager) {

                // The update is offered only when it is available, allowed as FLEXIBLE and not yet
                // offered, and that pass skips the location and permission steps. When the update
                // screen closes and this activity resumes, isUpdateOffered sends the next check
                // down the else branch.
                if (!isUpdateOffered && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        isUpdateOffered = true;
                        manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE,
                                SplashActivity.this, 1021);
                    } catch (IntentSender.SendIntentException e) {
                        Log.d("TAG", "onAppUpdate: " + e.getLocalizedMessage());
                        e.printStackTrace();
                    }


                } else if (Utils.isNetworkAvailableForSplash(SplashActivity.this)) {


                    // Without network neither branch runs, so the flow waits for the next resume.
                    // Each location helper starts in its own try, so a failure in one does not
                    // stop the other or the permission step.
                    try {
                        locationHelper = LocationHelper.getInstance(SplashActivity.this);
                        locationHelper.startLocationChangeListener();
                    } catch (Exception e) {
                        Log.d("TAG", "onCreate: " + e.getLocalizedMessage());
                    }

                    try {
                        FusedLocationHelper.getInstance().startLocationUpdates();
                    } catch (Exception e) {
                        Log.d("TAG", "onResume: " + e.getLocalizedMessage());
                    }

                    // Without Play Services the permission step and everything after it are not
                    // reached.
                    if (Utils.isGooglePlayServicesAvailable(SplashActivity.this)) {
                        GetPermission();
                    }

                }
            }
        });

        inAppUpdateFlow.CheckUpdate();
    }


    /***
     * This method is used to get the location permission if not set before,
     * then start the flow to get the voice overs
     */
    private void GetPermission() {
        try {
            // LocationEnableStatus has already shown the enable-GPS dialog when it returns false.
            // Coming back from the location settings resumes this screen, which runs the flow again.
            if (LocationEnableStatus(this)) {
                // Only a grant continues; a denial leaves isFlowStarted false, so the chain runs
                // again on the next resume.
                PermissionManager permissionManager = new PermissionManager(this, Constants.LocationPermission, new OnPermissionGranted() {
                    @Override
                    public void isPermissionGranted(Boolean isPermissionGranted) {
                        try {
                            if (isPermissionGranted) {
                                Constants.StartGettingLocation();
                                // Set before the network call so that a resume during the
                                // voice-over request does not start a second chain.
                                isFlowStarted = true;
                                GetVoiceOvers();
                            }
                        } catch (Exception e) {
                            Log.d("TAG", "onCreate: " + e.getLocalizedMessage());
                        }

                    }

                });
                permissionManager.SetPermission();
            }


        } catch (Exception e) {
            // Any exception from the GPS check or the permission setup is reported as a
            // connectivity error.
            CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error");
            Log.d("TAG", "GetPermission: " + e.getLocalizedMessage());
        }
    }


    /***
     * this method is used to get voice overs from api before starting the app
     */
    private void GetVoiceOvers() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each entry in "data" is stored in the "VoiceOvers" preferences as voiceTitle mapped to
        // voiceUrl; an empty list still continues to SplashStart.
        RestClient.get().GetVoiceOvers().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                SharedPref VoicePref = new SharedPref(SplashActivity.this, "VoiceOvers");

                try {
                    if (response.isSuccessful()) {

                        // The body is turned into text and parsed with org.json; a missing "data"
                        // array throws JSONException, which resets the flag below without a
                        // snackbar.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        if (response.isSuccessful()) {
                            if (jsonArray.length() != 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // Entries are written in array order, so a title repeated
                                    // later in the array is written after the earlier one.
                                    VoicePref.SharedSetString(jsonArray.getJSONObject(i).getString("voiceTitle"), jsonArray.getJSONObject(i).getString("voiceUrl"));
                                }
                            }
                            SplashStart();
                        }
                    } else {
                        // Clearing the flag lets the next onResume retry from the update check.
                        isFlowStarted = false;
                        CustomSnackBar.WarningSnackBar(SplashActivity.this, "Network Connectivity Error");
                    }
                } catch (JSONException e) {
                    isFlowStarted = false;
                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onResponse: " + t.getMessage());
                // Hides the progress bar and clears the flag so the next resume retries.
                binding.progressBar.setVisibility(View.GONE);
                isFlowStarted = false;
                CustomSnackBar.WarningSnackBar(SplashActivity.this, "Network Connectivity Error");
            }
        });
    }


    /***
     * after a delay, this method checks the saved session and
     * moves to the login screen or to the main flow
     */
    private void SplashStart() {
        binding.progressBar.setVisibility(View.VISIBLE);

        // The session check runs after Constants.SPLASH_TIME_OUT through a handler on the thread
        // that called this, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                //  Check the session.
                if (pref.SharedGetBoolean(Constants.isLogin)) {
                    String Phone = pref.SharedGetString(Constants.PHONE);
                    String OTP = pref.SharedGetString(Constants.OTP_CODE);

                    /***
                     * if session is empty redirect to login screen
                     */
                    if (TextUtils.isEmpty(Phone) || TextUtils.isEmpty(OTP) ||
                            Phone.equals(Constants.DEFAULT) || OTP.equals(Constants.DEFAULT)) {
                        pref.RemoveAllShared();
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    } else {

                        /***
                         * login to Api and then move to MainActivity screen for full app session
                         */
                        new Auth_Services(Phone, OTP, pref, SplashActivity.this, new AuthListener() {
                            @Override
                            public void onAuthListener(Boolean result) {

                                // On success, Auth_Services' static isProvinceAvailable and
                                // isCityAvailable flags choose between the main screen and city
                                // selection; on failure the session is cleared and login opens.
                                if (result) {
                                    if (Auth_Services.isProvinceAvailable && Auth_Services.isCityAvailable) {
                                        startActivity(new Intent(SplashActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    } else {
                                        // The province list is requested while city selection
                                        // opens, so onActivityResult can map the chosen province
                                        // name to an id.
                                        GetProvince();
                                        startActivityForResult(
                                                new Intent(SplashActivity.this,
                                                        CitySelectionActivity.class).putExtra("isFromOTP", true),
                                                Constants.LOCATION_CHANGE_REQUEST_CODE);
                                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    }

                                } else {
                                    pref.RemoveAllShared();
                                    startActivity(new Intent(SplashActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                                }
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                            }
                        });
                    }
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                // Runs after every branch, including right after the auth request is created and
                // before its listener fires.
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }, Constants.SPLASH_TIME_OUT);
    }


    /**
     * this method is ued to ask from user to enable locationGPS permission
     */
    private void AlertLocationPermission(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by back or an outside touch. Yes opens the system
        // location settings, and returning resumes this screen; No calls GetPermission again,
        // which shows this dialog again while GPS stays off.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                        GetPermission();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * helper method to check if locationGPS is enabled, otherwise asks the user to enable it
     */
    private boolean LocationEnableStatus(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        // Only the GPS provider counts, so a device with only network location enabled still gets
        // the dialog and a false result.
        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gps_enabled) {
            AlertLocationPermission(context);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only an OK result from city selection is handled; it is read for "cityId", default 0,
        // and "Province".
        if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE && resultCode == RESULT_OK) {

            CityID = data.getIntExtra("cityId", 0);

            // The first province whose name appears inside the returned string wins, in list order
            // and starting with the placeholder. For example, a returned "North Region" matches an
            // entry named "North". A missing "Province" extra throws inside the try and is logged
            // once per item.
            for (Model item : ProvincesModel) {
                try {
                    if (data.getStringExtra("Province").contains(item.getName())) {
                        ProvinceID = item.getId();
                        break;
                    }
                } catch (Exception e) {
                    Log.d("TAG", "onActivityResult: " + e.getLocalizedMessage());
                }
            }

            // The saved user id is sent with the chosen ids.
            GetUpdateCityAndProvince(pref.SharedGetString(Constants.U_ID), CityID, ProvinceID, this);


        }
    }

    /***
     * this method calls API for provinces, so the province name returned by the
     * city selection screen can be mapped to its PROVINCEID
     */
    private void GetProvince() {
        // A fresh list is created on each call; the progress dialog shown here is dismissed on
        // every outcome.
        ProvincesModel = new ArrayList<>();
        UtilsDialog.showDialog(dialog);

        if (Utils.isNetworkAvailable(SplashActivity.this)) {
            RestClient.get().getProvince().enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {

                        try {
                            ProvincesModel.clear();
                            // The placeholder takes index 0 with id 0, so server provinces start
                            // at index 1.
                            ProvincesModel.add(0, new Model(0, "Select"));

                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            JSONArray jsonArray = jsonObject.getJSONArray("data");


                            for (int i = 0; i < jsonArray.length(); i++) {
                                ProvincesModel.add(
                                        new Model(
                                                jsonArray.getJSONObject(i).getInt("id"),
                                                jsonArray.getJSONObject(i).getString("name")
                                        )
                                );
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            Log.d("TAG", "onResponse: " + ex.getLocalizedMessage());
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error");
                        }

                        UtilsDialog.dismissDialog(dialog);
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error");
                }
            });

        } else {
            UtilsDialog.dismissDialog(dialog);
            CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error");
        }

    }


    /***
     * here we update cityId, provinceId, UID in DB
     *
     * @param UserId
     * @param CityID
     * @param ProvinceID
     * @param context
     */

    public void GetUpdateCityAndProvince(String UserId, int CityID, int ProvinceID, Context context) {
        Log.d("TAG", "GetUpdateCoordinates: " + CityID + " " + ProvinceID);
        // The authorization value is the saved token type joined directly to the access token; no
        // separator is added here.
        RestClient.get().UpdateCityAndProvince(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), UserId, CityID, ProvinceID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {

                    // The body is parsed before the success check. A null body becomes the text
                    // "null", which JSONObject rejects with a JSONException, so that case shows
                    // the error snackbar.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    Log.d("TAG", "onResponse: " + jsonObject.toString());
                    if (response.isSuccessful()) {

                        CustomSnackBar.AccessSnackBar(SplashActivity.this, "Welcome Back");

                        // The main screen opens one second after the welcome snackbar and clears
                        // the task.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                            }
                        }, 1000);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(SplashActivity.this, "Network Connectivity Error!");
                UtilsDialog.dismissDialog(dialog);
            }
        });

    }
}
