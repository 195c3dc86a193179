/*
 * Deactivates the signed-in account after the user re-enters their password and confirms a yes/no
 * dialog. A text watcher keeps the deactivate button enabled only while the password box has text.
 * The click handler reads the stored mobile number from the "Info" preferences, builds a
 * phoneNumber/password map, and posts it with the bearer token. On a 200 reply the in-memory token
 * and the stored credentials are cleared, and the user is sent to LoginActivity. Other replies and
 * transport failures go to the inherited alert and log helpers.
 */
package us.symevo.tasdeeq.screens.user_screens.edit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityDactivateAccountBinding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class DeactivateAccountActivity extends BaseActivity<ActivityDactivateAccountBinding> {
    //activity Properties
    //SharePreferences
    private SharedPreferences sharedPreferences;

    //Lifecycle Codes

    /**
     * Initiates the screen components .
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // passes the corresponding binding of that particular activity
        init(true, "Deactivate Account", binding.bgMain, binding.loadingAnim);
        //sharedPreferences initializing
        sharedPreferences = getSharedPreferences("Info", Context.MODE_PRIVATE);
        // Only afterTextChanged does any work; it toggles the button by the length of the text, so
        // clearing the box disables the button again.
        binding.passwordConfrimation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String pass = binding.passwordConfrimation.getText().toString();
                // Typing one character enables the button; deleting back to length 0 disables it.
                if (pass.length() > 0) {
                    binding.btnDeactivate.setEnabled(true);
                } else {
                    binding.btnDeactivate.setEnabled(false);
                }
            }
        });
    }


    // Methods
    /**
     * Deactivate Account Button Click
     *
     * @param view activity xml
     */
    public void BtnDeactivate(View view) {
        // Falls back to an empty string when no mobile number was saved, and that empty value is
        // still put into the request.
        String userMobileNumber = sharedPreferences.getString("Mobile", "");
        String password = binding.passwordConfrimation.getText().toString();
        // isEmpty decides the branch; with an empty box the field is focused and flagged instead
        // of showing the dialog.
        if (password != null && !TextUtils.isEmpty(password)) {
            AlertUtil.alertOptionsYesNoButtons(activityContext, "Confirmation",
                    "Are you sure to deactivate your account?", Gravity.CENTER,
                    R.color.red, R.color.white,

                    (alertDialog, isLogOutClicked) -> {
                        // The dialog is dismissed for either answer; the second lambda argument is
                        // true only for the yes option.
                        alertDialog.dismiss();
                        // if user select yes in option alertBox
                        if (isLogOutClicked) {
                            // making request call for user deactivate
                            try {
                                // Uses the phone and password captured when the button was
                                // clicked, so edits made while the dialog is open are not sent.
                                HashMap<Object, Object> hashMap = new HashMap<>();
                                hashMap.put("phoneNumber", userMobileNumber);
                                hashMap.put("password", password);
                                // An exception thrown while building the map or starting the call
                                // is only printed, so it does not escape the dialog callback.
                                deactivateApi(hashMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
        } else {
            binding.passwordConfrimation.requestFocus();
            binding.passwordConfrimation.setError("Enter Password");
        }
    }

    /**
     * Cancel Button Click.
     *
     * @param view activity xml
     */
    public void BtnCancel(View view) {
        // Cancel behaves the same as the back action.
        onBackPressed();
    }

    /**
     * making post call of  Deactivate  Account.
     *
     * @param hashMap post parameters
     */
    private void deactivateApi(HashMap hashMap) {
        // The map is sent as the request body. The reply is read as a plain JsonObject because
        // only its status code is used.
        startProgress();
        RestClient.get().AccountDeactivate("Bearer " + ApiConstant.ACCESS_TOKEN, hashMap).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            stopProgress();
                            isGoingIntoSuccess = "in success";
                            if (response.isSuccessful()) {
                                // Only exactly 200 triggers the logout path; any other 2xx code
                                // just stops the progress.
                                if (response.code() == 200) {
                                    SnackBarUtil.greenSnackBar(activityContext, "Account Deactivated!", -1);
                                    //clear the singleton Token
                                    ApiConstant.ACCESS_TOKEN = "";
                                    //remove the SharedPreference details.
                                    SPUtil.putCredentialsSP(activityContext, null, "", "");
                                    // The token and stored credentials are wiped before
                                    // navigating, so nothing later on this path reuses them. The
                                    // 500 value is passed to IntentUtil unchanged.
                                    IntentUtil.sendIntentClearPreviousActivity(activityContext,
                                            new Intent(activityContext, LoginActivity.class), 500);
                                }
                            } else {
                                apiNotSuccessAlert(response);
                            }
                        });

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, final Throwable t) {
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> {
                            apiOnFailureSetup();
                            // The account is left untouched on this path; the error is logged
                            // under its own tag.
                            apiOnFailureLog("Deactivate Account API CALL ERROR", t);
                        });
                    }
                });
    }

}
