package us.symevo.tasdeeq.screens.user_screens.signup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ActivityOtpVerificationBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.general.TimeOfOTPRegistration;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

public class OtpForUnVerified extends BaseActivity<ActivityOtpVerificationBinding> {

    private boolean result = false;
    private String user_Number = "", codeOtp;

    // OTP Countdown setup related Variables
    private long otpExpire = 240000;  // 4 * 60 * 1000 for expiry timer is 4 minutes
    private Handler handlerOtpExpire = new Handler(Looper.getMainLooper());
    private Runnable otpExpireRunnable;

    // OTP Countdown update method
    private void updateCountDownText() {
        int minutes = (int) (otpExpire / 1000) / 60;
        int seconds = (int) (otpExpire / 1000) % 60;
        String timerTextS = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timerText.setText(timerTextS);
    }

    // OTP timer setup
    private void countDownStart() {
        otpExpireRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    otpExpire -= 1000;

                    if (otpExpire <= 0) {
                        // Stop even handler processing
                        handlerOtpExpire.removeCallbacks(otpExpireRunnable);
                        // Enable the resend button once the OTP has expired
                        changeActiveButtons(false, true, R.color.TasdeepButtonOpaque, R.color.TasdeepButton);
                    } else
                        handlerOtpExpire.postDelayed(this, 1000); // tick again in one second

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
            handlerOtpExpire.removeCallbacks(otpExpireRunnable);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void changeActiveButtons(Boolean status, Boolean reverse, int buttonColor, int reverseColor) {
        binding.proceedBtn.setEnabled(status);
        binding.resendBtn.setEnabled(reverse);
        binding.proceedBtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, buttonColor));
        binding.resendBtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, reverseColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(true, null, binding.bgMain, binding.loadingAnim);

        // get Number from Sending Intent data from previous activity
        try {
            Bundle bundle = getIntent().getExtras();
            user_Number = Objects.requireNonNull(bundle).getString("userNumber");
            SPUtil.saveOTPTime(activityContext, new Date().getTime(), user_Number);
        } catch (Exception e) {
            e.printStackTrace();

            TimeOfOTPRegistration timeOfOTPRegistration = Util.getOTPLastTime(activityContext);
            if (timeOfOTPRegistration != null) {
                user_Number = timeOfOTPRegistration.getMobile();
                otpExpire = timeOfOTPRegistration.getSeconds() * 1000L;
            }
        }

        listenerOTPCode();

        resendClick(binding.resendBtn);
    }


    private void listenerOTPCode(){
        binding.otpField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String code = binding.otpField.getText().toString();
                if (code.length() == 4) {
                    codeOtp = code;
                    otpAuthenticationAPI(codeOtp);
                }
            }
        });
    }




    public void nextOnClick(View view) {
        String entered_code = binding.otpField.getText().toString();

        if (entered_code.length() == 4) {
            otpAuthenticationAPI(entered_code);
        } else {
            binding.otpField.setError("Please enter the Correct Pin Code");
        }
    }

    private void otpAuthenticationAPI(String entered_code) {
        isGoingIntoSuccess = "not in Success";
        Util.removeFocusFromEditexts(findViewById(R.id.bg_main), activityContext);
        startProgress();

        RestClient.get().verifyPin(user_Number, entered_code, String.valueOf(result)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
               new Handler(Looper.getMainLooper()).post(() -> {
                   stopProgress();
                   isGoingIntoSuccess = "in Success";
                   if (response.isSuccessful()) {
                       if (response.code() == 200) {
                           SPUtil.saveOTPTime(activityContext, 0L, "");
                           AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Your entered OTP code is accepted and your account is created successfully", Gravity.CENTER, R.color.whatsapp_green_dark, R.color.white, false, false, new Intent(activityContext, LoginActivity.class));
                       } else if (response.code() == 500) {
                           AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                       }

                   } else if (response.code() == 500) {
                       AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                   } else {
                       apiNotSuccessAlert(response);
                   }


               });
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("OTP AUTH", t);
                });
            }
        });
    }

    public void resendClick(View view) {
        isGoingIntoSuccess = "not in Success";
        Util.removeFocusFromEditexts(findViewById(R.id.bg_main), activityContext);
        startProgress();

        RestClient.get().smsVerification(user_Number).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(@NonNull Call<MyResponse> call, @NonNull Response<MyResponse> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                     stopProgress();
                    isGoingIntoSuccess = "in Success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            SPUtil.saveOTPTime(activityContext, new Date().getTime(), user_Number);
                            SnackBarUtil.greenSnackBar(activityContext, "Code sent Successfully!", -1);
                            otpExpire = 240000;     //Set the OTP Expiry time 4 minutes in mills (4*60*1000) then call the OTP schedule
                            countDownStart(); //start countdown
                            changeActiveButtons(true, false, R.color.TasdeepButton, R.color.TasdeepButtonOpaque);
                         } else {
                            apiMessageAlert(response.body());
                        }
                    } else {
                        apiNotSuccessAlert(response);
                    }

                });
            }

            @Override
            public void onFailure(@NonNull Call<MyResponse> call, @NonNull Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("OTP RESEND2", t);
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ask for confirmation before leaving registration
        AlertUtil.alertOptionsYesNoButtons(activityContext, "Exit Registration", "Are you sure you want to exit registration?", Gravity.CENTER, R.color.logo_red, R.color.white,
                (dialog, whichButton) -> {  //whichButton shows which button is pressed True=Yes, False=No
                    dialog.dismiss();
                    if (whichButton) {
                        IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
                    }
                });

    }
}
