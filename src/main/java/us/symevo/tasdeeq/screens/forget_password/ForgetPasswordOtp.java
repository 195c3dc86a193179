/*
 * Second recovery step: shows a four-minute countdown and takes a 4-digit code, which SendOtp
 * sends together with the phone number received from the previous screen. The code is submitted
 * automatically by a text watcher once the field holds four characters, or by the proceed button.
 * On a 200 reply, the response's data element is read as a long user id and forwarded to
 * ForgetPasswordPassword as "userId". The countdown is a self-rescheduling runnable on a
 * main-looper handler: it ticks each second, disables the proceed button at zero and is removed in
 * onDestroy.
 */
package us.symevo.tasdeeq.screens.forget_password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ActivityForgetPasswordOtpBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class ForgetPasswordOtp extends BaseActivity<ActivityForgetPasswordOtpBinding> {
    /**
     * Holds the last four-character code captured by the text watcher; otpAuthenticationAPI takes
     * the code as a parameter that shadows this field.
     */
    private String codeOtp;
    /**
     * Starts empty and is replaced by the "phonenumber" extra in onCreate; Bundle.getString
     * returns null if that key is absent.
     */
    private String phoneNumber = "";
    private Runnable otpExpireRunnable;
    /**
     * Remaining time in milliseconds: 4 * 60 * 1000 = 240000, four minutes, lowered by 1000 per
     * tick. The handler is bound to the main looper, so each tick may update views directly.
     */
    private long otpExpire = 4 * 60 * 1000;
    private Handler handlerOtpExpire = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Forget Password",binding.bgMain,binding.loadingAnim);

        // If there is no extras bundle, requireNonNull throws and the exception is only printed.
        // phoneNumber then stays empty while setup continues.
        try {
            Bundle extras = getIntent().getExtras();
            Objects.requireNonNull(extras);
             phoneNumber = extras.getString("phonenumber");

        } catch (Exception e) {
            e.printStackTrace();
        }


        listenerOTPCode();
        countDownStart();
    }


    /**
     * Manual path with the same four-character rule as the watcher. Any valid code has therefore
     * already been sent automatically, and pressing the button sends it again.
     */
    public void proceedOnClick(View view) {
        String otp = binding.otpField.getText().toString();
        if (otp.length() == 4) {
            otpAuthenticationAPI(otp);
        } else {
            binding.otpField.setError("Please enter the Correct Pin Code");
        }
    }

    private void updateCountDownText() {

        // Division by 1000 happens before the int cast. Example: 239000 ms gives 239 s, so minutes
        // 3 and seconds 59, formatted as "03:59".
        int minutes = (int) (otpExpire / 1000) / 60;
        int seconds = (int) (otpExpire / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        binding.timer.setText(timeLeftFormatted);
    }


    private void countDownStart() {
        // Each tick subtracts a second and reschedules itself until the time runs out. The first
        // tick runs at delay 0, so the display shows "03:59" immediately. When 1000 ms remain, the
        // next tick reaches 0, does not reschedule, and greys out and disables the proceed button.
        otpExpireRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    otpExpire -= 1000;
                    if (otpExpire <= 0) {
                        // Clears any pending copy of this runnable, so the countdown stops for
                        // good.
                        handlerOtpExpire.removeCallbacks(otpExpireRunnable);
                        changeActiveButtons(false, R.color.TasdeepButtonOpaque);
                    } else {
                        handlerOtpExpire.postDelayed(this, 1000);
                    }
                    // Runs after both branches, so the final "00:00" is also shown.
                    updateCountDownText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // otpExpireRunnable will run for the first time
        handlerOtpExpire.postDelayed(otpExpireRunnable, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Drops the pending tick so the runnable does not keep updating views after the
            // activity is destroyed.
            handlerOtpExpire.removeCallbacks(otpExpireRunnable);
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the enabled state and the background tint together; proceedColor is a color resource id
     * resolved through ContextCompat.
     */
    private void changeActiveButtons(Boolean proceedB, int proceedColor) {
        binding.proceedBtn.setEnabled(proceedB);
        binding.proceedBtn.setBackgroundTintList(ContextCompat.getColorStateList(activityContext, proceedColor));
    }


    private void listenerOTPCode() {

        binding.otpField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //send otp code when otp field is completely filled
                String code = binding.otpField.getText().toString();
                // Fires after every edit that leaves exactly four characters, so changing one
                // digit of a complete code sends a new request.
                if (code.length() == 4) {
                    codeOtp = code;

                    otpAuthenticationAPI(codeOtp);
                }
            }
        });
    }


    private void otpAuthenticationAPI(String codeOtp) {

        isGoingIntoSuccess="not in success";
        startProgress();
        RestClient.get().SendOtp(codeOtp, phoneNumber).enqueue(new Callback<MyResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<MyResponse<JsonElement>> call, Response<MyResponse<JsonElement>> response) {


                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess="in success";
                    if (response.isSuccessful()) {

                        if (response.code() == 200) {

                            try {

                                Intent intent = new Intent(activityContext, ForgetPasswordPassword.class);
                                // If the body is null, the int 0 is widened to long to match
                                // getAsLong, so the extra is always a long, which
                                // ForgetPasswordPassword reads with getLong. A null or non-numeric
                                // data element throws here, and the catch shows a red snackbar.
                                intent.putExtra("userId", response.body() != null ? response.body().getData().getAsLong() : 0);
                                IntentUtil.sendIntentNormal(activityContext, intent, true, 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                                SnackBarUtil.redSnackBar(activityContext, "Something went wrong!", Snackbar.LENGTH_SHORT);
                            }

                        } else if (response.code() == 400 || response.code() == 2000) {
                            binding.otpField.setError("Incorrect Code");
                            AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                        } else {
                            apiMessageAlert(response.body());
                        }
                    } else {
                        if (response.code() == 400 || response.code() == 2000) {
                            binding.otpField.setError("Incorrect Code");
                            AlertUtil.alertNoteWithOkButton(activityContext, "Otp Verification", "Wrong OTP! used wrong SMS verification code to verify the phone number", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
                        } else {
                            apiNotSuccessAlert(response);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<JsonElement>> call, Throwable t) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("FORGET PASS OTP", t);
                });
            }
        });
    }
}
