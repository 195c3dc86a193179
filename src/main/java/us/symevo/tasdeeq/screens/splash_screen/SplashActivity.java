/*
 * Decides where the app starts after a 1.5-second splash. onCreate and each onResume ask
 * InAppUpdate whether an update is in progress; when none is and the isSplashWorkStart flag is
 * still false, splashWork routes the user. A stored OTP time leads to OtpVerification, no signup
 * flag leads to IntroActivity, and a saved access token triggers a silent loginApi re-login that
 * ends on HomeActivity or LoginActivity; otherwise the user goes to LoginActivity. AppVersionCheck
 * and UpdateAlert offer a server-side version check that can send the user to the store listing.
 */
package us.symevo.tasdeeq.screens.splash_screen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.WebAPI.Auth_Services;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivitySplashBinding;
import us.symevo.tasdeeq.in_app_feature.InAppUpdate;
import us.symevo.tasdeeq.model.LoginResponse;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpVerification;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    /**
     * Set synchronously at the start of splashWork and never reset here, so the guarded callers in
     * onCreate and onResume start it at most once. AppVersionCheck calls splashWork without
     * checking it.
     */
    private boolean isSplashWorkStart = false;
    private InAppUpdate inAppUpdate = new InAppUpdate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, null);

        // init runs before the first checkUpdate call.
        inAppUpdate.init(this);
        // The callback runs splashWork only when no update is in progress and no run has started.
        inAppUpdate.checkUpdate(this, isUpdating -> {
            if (!isUpdating && !isSplashWorkStart) {
                splashWork();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only if no run has started yet, e.g. on the first resume right after onCreate.
        // Each call schedules its own delayed navigation.
        if (!isSplashWorkStart) {
            splashWork();
        }

        // Checked again on every resume, e.g. when the user returns to the screen from an update
        // flow.
        inAppUpdate.checkUpdate(this, isUpdating -> {
            if (!isUpdating && !isSplashWorkStart) {
                splashWork();
            }
        });
    }

    private void splashWork() {
        isSplashWorkStart = true;
        // Routing runs on the main looper 1500 ms after the call.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                // Any non-null OTP time takes priority over every other route; the extra tells
                // OtpVerification it was opened from the splash.
                if (Util.getOTPLastTime(activityContext) != null) {
                    Intent intent = new Intent(activityContext, OtpVerification.class);
                    intent.putExtra("isFromSplash", true);
                    IntentUtil.sendIntentClearPreviousActivity(activityContext, intent, 0);
                } else {
                    SharedPreferences sharedPreferences = getSharedPreferences("Info", MODE_PRIVATE);

                    // A false or missing "info" flag sends the user to the intro screens.
                    boolean isUserSignup = sharedPreferences.getBoolean("info", false);

                    if (!isUserSignup) {
                        IntentUtil.sendIntentClearPreviousActivity(activityContext, IntroActivity.class, 0);
                    } else {
                        // The token only has to exist; loginApi sends the saved mobile and
                        // password (empty strings if missing) to get a fresh token.
                        String AccessToken = sharedPreferences.getString("AccessToken", null);
                        String mobileNo = sharedPreferences.getString("Mobile", "");
                        String password = sharedPreferences.getString("Password", "");
                        if (AccessToken != null) {
                            loginApi(mobileNo, password);
                        } else {
                            IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
            }
        }, 1500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to InAppUpdate before the superclass handles it.
        inAppUpdate.onActivityResult(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * "Yes" opens the store app's listing for this package and falls back to the web listing if no
     * activity handles that link; "No" finishes the activity.
     */
    private void UpdateAlert() {
        AlertUtil.alertOptionsYesNoButtons(activityContext, "New Version Available", "Your App is out-dated kindly update your app!", Gravity.CENTER,
                R.color.Tasdeeq_Orange, R.color.white,
                (dialog, isYes) -> {
                    dialog.dismiss();
                    if (isYes) {
                        final String appPackageName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("https://play.google.com/store/apps/details?id="
                                            + appPackageName)));
                        }
                    } else {
                        finish();
                    }
                });
    }

    public void loginApi(final String mobileNo, final String pass) {

        startProgress();
        isGoingIntoSuccess = "not in success";
        RestClient.get().Login(Auth_Services.LoginBody(mobileNo, pass)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Progress stops on every response before the branches below.
                    stopProgress();
                    isGoingIntoSuccess = "in success";

                    if (response.isSuccessful()) {
                        // Only exactly 200 counts as a login; any other code, such as 201, goes to
                        // LoginActivity.
                        if (response.code() == 200) {

                            LoginResponse loginResponse = new Gson().fromJson(response.body(), LoginResponse.class);

                            String token = loginResponse.getAccessToken();
                            // Stored in the static ApiConstant.ACCESS_TOKEN, which
                            // NotifcationActivity sends as its bearer token.
                            ApiConstant.ACCESS_TOKEN = token;

                            // Saves the new token together with the credentials that were used.
                            SPUtil.putCredentialsSP(activityContext, token, mobileNo, pass);
                            SnackBarUtil.greenSnackBar(activityContext, "Logged In Successfully!", Snackbar.LENGTH_SHORT);

                            IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 500);

                        } else {
                            IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
                        }
                    } else {
                        IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A network failure still moves on to LoginActivity, so the splash screen is
                    // not left waiting.
                    apiOnFailureSetup(false);
                    IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
                    apiOnFailureLog("LOGIN", t);
                });
            }
        });

    }


    /**
     * A 200 starts splashWork, and any other success code shows UpdateAlert. On an error, the body
     * is read as MyResponse: status 400 with "new version" in the message shows UpdateAlert, other
     * errors show the server message in a warning, and an unreadable body is only printed.
     */
    private void AppVersionCheck(String appVersion) {
        RestClient.get().versionNumber(appVersion).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (response.isSuccessful()) {
                        // Progress is stopped here only for success codes.
                        stopProgress();
                        if (response.code() == 200) {
                            splashWork();
                        } else {
                            UpdateAlert();
                        }
                    } else {
                        try {
                            MyResponse response_ = new Gson().fromJson(response.errorBody().charStream(), MyResponse.class);
                            if (response_.getStatus() == 400 && response_.getMessage().contains("new version"))
                                UpdateAlert();
                            else
                                AlertUtil.alertNoteWithOkButton(activityContext, "Warning", response_.getMessage(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                });
            }
        });
    }

}
