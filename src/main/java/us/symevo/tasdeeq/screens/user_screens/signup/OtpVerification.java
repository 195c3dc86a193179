/*
 * Runs phone-number verification for sign-up and account reactivation: it checks the entered
 * number with the server, sends an SMS code, counts down the code's lifetime and verifies a
 * 4-digit entry. The usual path is otpSendClick, then GetPhoneStatus, then OTPStart and SendOTP,
 * which starts the countdown; the text watcher then calls otpAuthenticationAPI. If the server
 * reports status 450, ReactivateActivity is opened, and its result (request 10) sets
 * isReactivateFlow before OTPStart runs, so a verified code leads to AccountActivate instead of
 * SignupActivity. The "isFromSplash" launch skips sending and resumes a saved number and time.
 * user_Number, otpExpire and result are shared by all these callbacks, which are posted back to
 * the main looper.
 */
package us.symevo.tasdeeq.screens.user_screens.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityOtpVerificationBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.general.TimeOfOTPRegistration;
import us.symevo.tasdeeq.screens.ReactivateActivity;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.TextUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

public class OtpVerification extends BaseActivity<ActivityOtpVerificationBinding> {

    /**
     * Set from the "Activated" extra returned by ReactivateActivity; sent to verifyPin as the
     * string "true" or "false" and decides where a verified code leads.
     */
    private boolean isReactivateFlow = false;
    /**
     * Last complete 4-character entry seen by the text watcher.
     */
    private String codeOtp;
    /**
     * True once the countdown reaches zero; it stops the watcher from sending codes automatically,
     * and resend sets it back to false.
     */
    private boolean result = false;
    /**
     * Taken from the number field or from the saved OTP record; dashes are stripped before each
     * request that uses it.
     */
    private String user_Number = "";
    /**
     * Remaining code lifetime in milliseconds; 240000 is four minutes, and each tick subtracts
     * 1000.
     */
    private long otpExpire = 240000;
    /**
     * Kept in a field so the pending tick can be removed on expiry and in onDestroy.
     */
    private Runnable otpExpireRunnable;
    /**
     * Main-looper handler, so each tick can touch views directly.
     */
    private Handler handlerOtpExpire = new Handler(Looper.getMainLooper());

    /**
     * Converts milliseconds to minutes and seconds, e.g. 239000 gives 239 s, so MM 3 and SS 59
     * shown as "03:59".
     */
    private void updateCountDownText() {
        long min = otpExpire;
        int MM = (int) ((min / 1000) / 60);
        int SS = (int) ((min / 1000) % 60);
        String getValue = String.format(Locale.getDefault(), "%02d:%02d", MM, SS);
        binding.timerText.setText(getValue);
    }

    /**
     * Posts a tick at once that reschedules itself every second until otpExpire is zero or below.
     */
    private void countDownStart() {

        otpExpireRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The first tick subtracts before updating the text, so a fresh 240000 is
                    // first shown as 03:59, not 04:00.
                    otpExpire -= 1000;
                    // A restored value of 0 seconds makes the very first tick expire the code.
                    if (otpExpire <= 0) {
                        handlerOtpExpire.removeCallbacks(otpExpireRunnable);
                        // On expiry, proceed is disabled and resend enabled, so the only way
                        // forward is a new code.
                        changeActiveButtons(false, true, R.color.TasdeepButtonOpaque, R.color.TasdeepButton);
                        binding.otpField.setEnabled(false);
                        result = true;
                        SnackBarUtil.redSnackBar(activityContext,  "Your entered OTP code is Expired!", Snackbar.LENGTH_SHORT);
                    } else
                        handlerOtpExpire.postDelayed(this, 1000);
                    // Runs on the final tick too, so the timer shows 00:00 when the code expires.
                    updateCountDownText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handlerOtpExpire.postDelayed(otpExpireRunnable, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Removes the pending tick so it cannot run against views after the activity is
            // destroyed.
            handlerOtpExpire.removeCallbacks(otpExpireRunnable);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both buttons' enabled states and tints from color resource ids; callers pair the opaque
     * color with whichever button they disable.
     */
    private void changeActiveButtons(Boolean proceedB, Boolean resendB, int proceedColor, int resendColor) {

        binding.proceedBtn.setEnabled(proceedB);
        binding.resendBtn.setEnabled(resendB);
        binding.proceedBtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, proceedColor));
        binding.resendBtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, resendColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, null, binding.bgMain, binding.loadingAnim);

        // Resuming from the splash screen: shows the code panel, restores the saved number and
        // seconds and starts the countdown without sending a new SMS.
        if (getIntent().getBooleanExtra("isFromSplash", false)) {
            binding.bgMain.setVisibility(View.VISIBLE);
            binding.bgPhone.setVisibility(View.GONE);
            TimeOfOTPRegistration timeOfOTPRegistration = Util.getOTPLastTime(activityContext);
            if (timeOfOTPRegistration != null) {
                user_Number = timeOfOTPRegistration.getMobile();
                otpExpire = timeOfOTPRegistration.getSeconds() * 1000L;
            }
            // Proceed on, resend off while the restored code is still counting down.
            changeActiveButtons(true, false, R.color.TasdeepButton, R.color.TasdeepButtonOpaque);
            countDownStart();
            listenerOTPCode();
        }

        binding.number.setOnEditorActionListener((v, actionId, event) -> {
            // Parsed as (event present and Enter) or IME action Next; either one submits the
            // number.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_NEXT) {
                otpSendClick(binding.proceedBtn);
            }
            // Returning false lets the keyboard's default handling of the action continue.
            return false;
        });
    }

    /**
     * Guards against adding a second watcher when OTPStart runs more than once, which would send
     * each code twice.
     */
    private boolean otpListenerAdded = false;

    private void listenerOTPCode() {
        if (otpListenerAdded)
            return;
        otpListenerAdded = true;
        binding.otpField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = binding.otpField.getText().toString();
                // Only an entry of exactly four characters is sent; longer text triggers nothing.
                if (s1.length() == 4) {
                    codeOtp = s1;
                    // Skipped once the code has expired, so a late entry makes no request.
                    if (!result) {
                        otpAuthenticationAPI(codeOtp);
                    }
                }
            }
        });
    }

    /**
     * Manual submit path; unlike the watcher it does not check whether the code has expired.
     */
    public void nextOnClick(View view) {
        String pin = binding.otpField.getText().toString();
        if (pin.length() == 4) {
            otpAuthenticationAPI(pin);
        } else {
            binding.otpField.setError("Please enter the Correct Pin Code");
        }
    }

    /**
     * Sends the number, the code and the reactivation flag; the response decides between sign-up,
     * reactivation and a wrong-code alert.
     */
    private void otpAuthenticationAPI(String pin_code) {
        isGoingIntoSuccess = "Not in Success";

        Util.removeFocusFromEditexts(findViewById(R.id.bg_main), activityContext);
        startProgress();
        RestClient.get().verifyPin(user_Number, pin_code, String.valueOf(isReactivateFlow)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in Success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {

                            // In the reactivation flow the verified number is reactivated next
                            // instead of opening sign-up.
                            if (isReactivateFlow)
                                AccountActivate();
                            else {
                                // Clears the saved OTP time and number so a later splash launch
                                // does not resume this verification.
                                SPUtil.saveOTPTime(activityContext, 0, "");
                                SnackBarUtil.greenSnackBar(activityContext,  "Your entered OTP code is accepted!", Snackbar.LENGTH_SHORT);
                                Intent intent = new Intent(activityContext, SignupActivity.class);
                                // SignupActivity receives the verified number under
                                // "phone_number".
                                intent.putExtra("phone_number", user_Number);
                                IntentUtil.sendIntentNormal(activityContext, intent, false, 0);
                            }

                        } else if (response.code() == 500)
                            AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                    } else if (response.code() == 500)
                        AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                    else
                        apiNotSuccessAlert(response);
                });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("OTP AUTHENTICATION", t);
                });
            }
        });

    }

    /**
     * Requests a fresh code for the same number and restarts the full four-minute countdown.
     */
    public void resendClick(View view) {
        isGoingIntoSuccess = "Not in Success";

        Util.removeFocusFromEditexts(findViewById(R.id.bg_main), activityContext);
        startProgress();
        RestClient.get().resendotp(user_Number).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in Success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // Saves the new send time with the number so a splash launch can
                            // resume from it.
                            SPUtil.saveOTPTime(activityContext, new Date().getTime(), user_Number);
                            SnackBarUtil.greenSnackBar(activityContext,  "Code sent Successfully!", Snackbar.LENGTH_SHORT);
                            // Clears the expired state and re-enables the field so the watcher
                            // sends codes again.
                            result = false;
                            binding.otpField.setEnabled(true);
                            otpExpire = 240000;
                            countDownStart();
                            changeActiveButtons(true, false, R.color.TasdeepButton, R.color.TasdeepButtonOpaque);

                        } else
                            apiMessageAlert(response.body());
                    } else
                        apiNotSuccessAlert(response);
                });
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("OTP RESEND", t);
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only a yes answer leaves, going to LoginActivity
        // with earlier activities cleared.
        AlertUtil.alertOptionsYesNoButtons(activityContext, "Exit Registration", "Are you sure you want to exit registration?", Gravity.CENTER, R.color.logo_red, R.color.white, (dialog, index) -> {
            dialog.dismiss();
            if (index) {
                IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
            }
        });
    }

    /**
     * Checks run in order: empty, isValidPhone, "03" prefix, then exactly 12 characters; the first
     * that fails sets the field error.
     */
    public void otpSendClick(View view) {
        user_Number = Objects.requireNonNull(binding.number.getText()).toString();

        if (user_Number == null || user_Number.equals("")) {
            binding.number.setError("must be filled");

        } else if (!TextUtil.isValidPhone(user_Number)) {
            binding.number.setError("Format not correct");

        } else {
            if (!user_Number.startsWith("03")) {
                binding.number.setError("Number should start from 03");

            } else {
                // Length is checked before dashes are removed, so a 12-character entry such as
                // 0300-1234567 is sent as the 11-character 03001234567.
                if (user_Number.length() != 12) {
                    binding.number.setError("Invalid Number");
                } else
                    GetPhoneStatus();
            }
        }
    }

    private void GetPhoneStatus() {
        isGoingIntoSuccess = "Not in Success";

        // Dashes are removed here, so each request below gets digits only.
        user_Number = user_Number.replace("-", "");
        startProgress();
        RestClient.get().GetPhoneStatus(user_Number).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in Success";
                    if (response.isSuccessful()) {
                        // 200 means the number may go on to receive a code.
                        if (response.code() == 200)
                            OTPStart();

                        else {
                            try {
                                // Other successful codes show the HTTP reason phrase as a warning.
                                AlertUtil.alertNoteWithOkButton(activityContext, "Warning", response.message().toString(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        try {
                            // Error bodies are parsed as MyResponse to read the server's own
                            // status; parse failures are only printed.
                            MyResponse myResponse = new Gson().fromJson(response.errorBody().charStream(), MyResponse.class);
                            // Status 450 opens ReactivateActivity, whose result arrives in
                            // onActivityResult under request code 10.
                            if (myResponse.getStatus() == 450) {
                                Intent intent = new Intent(activityContext, ReactivateActivity.class);
                                intent.putExtra("isFromSignUp", true);
                                startActivityForResult(intent, 10);
                            } else
                                AlertUtil.alertNoteWithOkButton(activityContext, "Warning", myResponse.getMessage(), Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("GetPhoneStatus", t);
                });
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves the phone panel showing and sends nothing.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // A null intent counts as not activated, so the normal sign-up path is used.
            isReactivateFlow = data != null && data.getBooleanExtra("Activated", false);
            binding.bgPhone.setVisibility(View.GONE);
            binding.bgMain.setVisibility(View.VISIBLE);
            OTPStart();
        }
    }

    /**
     * Called only after the code is verified in the reactivation flow; it posts the number under
     * "phoneNumber".
     */
    private void AccountActivate() {
        try {
            isGoingIntoSuccess = "Not in Success";

            HashMap<String, String> params = new HashMap<>();
            params.put("phoneNumber", user_Number);

            startProgress();
            RestClient.get().AccountReactivate(params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        stopProgress();
                        isGoingIntoSuccess = "in success";

                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                SnackBarUtil.greenSnackBar(activityContext,  "Account Reactivated, Please Login to Proceed!", Snackbar.LENGTH_SHORT);
                                // Clears the in-memory access token and saved credentials so the
                                // user must log in again after reactivation.
                                ApiConstant.ACCESS_TOKEN = "";
                                SPUtil.putCredentialsSP(activityContext, null, "", "");
                                Intent intent = new Intent(activityContext, LoginActivity.class);
                                IntentUtil.sendIntentClearPreviousActivity(activityContext, intent, 1000);
                            }
                        } else
                            apiNotSuccessAlert(response);

                    });
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        apiOnFailureSetup();
                        apiOnFailureLog("Deactivate Account API CALL ERROR", t);
                    });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void OTPStart() {

        try {
            // Saves the send time and number before sending; if saving throws, the previously
            // saved record supplies them.
            SPUtil.saveOTPTime(activityContext, new Date().getTime(), user_Number);
        } catch (Exception e) {
            e.printStackTrace();
            TimeOfOTPRegistration timeOfOTPRegistration = Util.getOTPLastTime(activityContext);
            if (timeOfOTPRegistration != null) {
                user_Number = timeOfOTPRegistration.getMobile();
                otpExpire = timeOfOTPRegistration.getSeconds() * 1000L;
            }
        }
        SendOTP();
        // Adds the text watcher the first time this runs.
        listenerOTPCode();
    }

    /**
     * Sends the SMS code; the countdown starts only after the server answers 200.
     */
    public void SendOTP() {
        isGoingIntoSuccess = "Not in Success";

        Util.removeFocusFromEditexts(findViewById(R.id.bg_main), activityContext);
        user_Number = user_Number.replace("-", "");
        startProgress();
        RestClient.get().smsVerification(user_Number).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in Success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // Records the send time again once the server confirms, then shows the
                            // code panel.
                            SPUtil.saveOTPTime(activityContext, new Date().getTime(), user_Number);
                            binding.bgPhone.setVisibility(View.GONE);
                            binding.bgMain.setVisibility(View.VISIBLE);
                            SnackBarUtil.greenSnackBar(activityContext,  "Code sent Successfully!", Snackbar.LENGTH_SHORT);
                            // Each successful send restarts from the full 240000 ms, overwriting
                            // any restored value.
                            otpExpire = 240000;
                            countDownStart();
                            // Proceed enabled, resend disabled until the new code expires.
                            changeActiveButtons(true, false, R.color.TasdeepButton, R.color.TasdeepButtonOpaque);

                        } else
                            apiMessageAlert(response.body());
                    } else
                        apiNotSuccessAlert(response);
                });
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("OTP RESEND API CALL ERROR", t);
                });
            }
        });
    }
}
