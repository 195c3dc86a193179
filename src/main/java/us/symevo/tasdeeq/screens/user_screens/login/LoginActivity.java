/*
 * Signs a user in by phone number and password in two chained requests. loginClick checks the
 * masked number and the password field, then posts them through RestClient. On a 200 reply the
 * token is put in ApiConstant.ACCESS_TOKEN, and CheckUserStatus fetches the profile with it. An
 * active profile saves the credentials and opens HomeActivity, while an inactive one opens
 * ReactivateActivity with the number. Any other login reply goes to setLoginStatus, which picks a
 * message by status code and counts wrong-password replies across attempts.
 */
package us.symevo.tasdeeq.screens.user_screens.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityLoginBinding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.model.LoginResponse;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.user.EditProfile;
import us.symevo.tasdeeq.screens.ReactivateActivity;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordNumber;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpVerification;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.TextUtil;
import us.symevo.tasdeeq.utils.Util;
import us.symevo.tasdeeq.webapi.RestClient;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Hold the number and password of the attempt in flight. loginClick sets them only after every
     * check passes, and the login callbacks and CheckUserStatus read them later, so a newer
     * attempt overwrites what older callbacks see.
     */
    private String finalEmail, finalPass;

    private int count = 0;
    /**
     * Counts 400 replies from login, and setLoginStatus resets it to 0 on the fourth one. It lives
     * as long as the activity, so it spans several attempts but not a recreated screen.
     */
    private int countPassowrd = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(true, null, binding.bgMain, binding.loadingAnim);
    }

    /**
     * The text is set even when hiding, so a hidden label keeps its last message.
     */
    private void setError(TextView textView, String error, boolean isShow) {
        textView.setText(error);
        if (isShow)
            textView.setVisibility(View.VISIBLE);
        else
            textView.setVisibility(View.GONE);
    }

    public void loginClick(View view) {
        // Both labels are hidden first, so only the failures of this attempt stay visible.
        binding.numberError.setVisibility(View.GONE);
        binding.passwordError.setVisibility(View.GONE);

        // Each check can clear allfine on its own, so number and password errors can show
        // together; the request is only sent if none failed.
        boolean allfine = true;
        String email = "", password = "";

        try {
            // The raw text of the masked field is passed to TextUtil with the limit 11; dashes are
            // stripped next.
            email = TextUtil.getStringFromMaskEditTextWithLengthLimit(binding.mobilenumber.getRawText(), 11);

            try {
                email = email.replaceAll("-", "");
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (!TextUtil.isValidPhone(email)) {
                setError(binding.numberError, "invalid number", true);
                allfine = false;
            }

            // This is checked apart from isValidPhone, so a number failing both ends up showing
            // this message, because it overwrites the label text.
            if (!email.startsWith("03")) {
                setError(binding.numberError, "Number should start from 03", true);
                allfine = false;
            }
        } catch (NullPointerException e) {
            setError(binding.numberError, "invalid number", true);
            allfine = false;
        }

        try {
            // The password is only guarded against null here; whatever TextUtil returns for the
            // limit 4 is sent as it is.
            password = TextUtil.getStringFromEditTextWithLengthLimit(binding.password.getText().toString(), 4);
        } catch (NullPointerException e) {
            setError(binding.passwordError, "invalid password", true);
            allfine = false;
        }


        if (allfine) {
            this.finalEmail = email;
            this.finalPass = password;
            // The BaseActivity field isGoingIntoSuccess is set to "not in Success" before the call
            // and to "in Success" once any reply arrives.
            isGoingIntoSuccess = "not in Success";
            // Progress stays on across both requests on the success path: CheckUserStatus stops it
            // when the status reply comes, and setLoginStatus stops it otherwise.
            startProgress();
            RestClient.get().Login(Util.createLoginBody(finalEmail, finalPass)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                    // Each reply is posted to the main looper before any view is touched.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        isGoingIntoSuccess = "in Success";
                        if (response.isSuccessful()) {
                            if (response.code() == 200) {
                                // The body is converted to LoginResponse only to read the token.
                                // It is stored in the shared ApiConstant field before the status
                                // request, and SPUtil saves it later if the user is active.
                                ApiConstant.ACCESS_TOKEN = new Gson().fromJson(response.body(), LoginResponse.class).getAccessToken();
                                CheckUserStatus(ApiConstant.ACCESS_TOKEN, finalEmail);

                                // The event is logged as a success as soon as the token arrives,
                                // before the status check ends, so an inactive user is logged this
                                // way too.
                                FBEvents.logEmployerLoginEvent(activityContext, finalEmail, "Successfully Login");

                            } else {
                                setLoginStatus(response);
                            }
                        } else {
                            // if response is somehow not successful
                            setLoginStatus(response);
                        }
                    });
                }

                @Override
                public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        apiOnFailureSetup();
                        apiOnFailureLog("LOGIN", t);

                        FBEvents.logEmployerLoginEvent(activityContext, finalEmail, "User not login, Something went wrong");
                    });
                }
            });

        } else {
            // Reached when any check failed; the field labels show which one.
            SnackBarUtil.orangeSnackBar(activityContext, "Please Enter Credentials Properly!", -1);
        }
    }

    @Override
    protected void onResume() {
        try {
            // Progress left on when the user moved away is hidden on return, and errors from
            // stopProgress are printed and ignored.
            stopProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("on resume");
        super.onResume();
    }

    public void onSignupClick(View view) {
        IntentUtil.sendIntentNormal(activityContext, new Intent(activityContext,
                OtpVerification.class), false, 0);
    }

    public void forgetPasswordOnClick(View view) {
        IntentUtil.sendIntentNormal(activityContext, ForgetPasswordNumber.class, false, 0);
    }

    private void CheckUserStatus(String accessToken, String phoneNumber) {
        // The token is prefixed with "Bearer " before it is passed to GetStatus.
        RestClient.get().GetStatus("Bearer " + accessToken).enqueue(new Callback<MyResponse<EditProfile>>() {
            @Override
            public void onResponse(@NonNull Call<MyResponse<EditProfile>> call, @NonNull Response<MyResponse<EditProfile>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    // Only a 200 reply is acted on; for any other status only stopProgress runs
                    // and the user sees nothing.
                    if (response.isSuccessful() && response.code() == 200) {
                        EditProfile editProfile = response.body().getData();
                        if (editProfile.getActive()) {
                            // A zero OTP time is saved for this number, then the token, number and
                            // password go to SPUtil before HomeActivity is opened with the
                            // previous activities cleared.
                            SPUtil.saveOTPTime(activityContext, 0L, finalEmail);
                            SPUtil.putCredentialsSP(activityContext, ApiConstant.ACCESS_TOKEN, finalEmail, finalPass);

                            SnackBarUtil.greenSnackBar(activityContext, "Logged In Successfully!", -1);

                            IntentUtil.sendIntentClearPreviousActivity(activityContext,
                                    HomeActivity.class, 500);
                        } else { // jab user inActive hoga
                            // For an inactive user both fields are cleared and focus is removed,
                            // so coming back shows an empty form; nothing is saved to SPUtil in
                            // this branch.
                            Intent intent = new Intent(activityContext, ReactivateActivity.class);
                            intent.putExtra("phoneNumber", phoneNumber);
                            binding.password.getText().clear();
                            Objects.requireNonNull(binding.mobilenumber.getText()).clear();

                            Util.removeFocusFromEditexts(binding.mobilenumber, activityContext);
                            IntentUtil.sendIntentNormal(activityContext, intent, false, 500);
                        }
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<MyResponse<EditProfile>> call, @NonNull Throwable t) {
                // Only the generic failure setup runs here; unlike a login failure, nothing is
                // logged.
                new Handler(Looper.getMainLooper()).post(() -> apiOnFailureSetup());
            }
        });
    }

    // set Login Status info from api response
    private void setLoginStatus(Response<JsonObject> response) {
        stopProgress();

        // The 401 and 400 texts are fixed in the client, not read from the body.
        if (response.code() == 401) {
            stopProgress();
            FBEvents.logEmployerLoginEvent(activityContext, finalEmail, "Mobile Number Not Registered!");
            SnackBarUtil.orangeSnackBar(activityContext, "Mobile Number Not Registered!", -1);
        } else if (response.code() == 400) {
            stopProgress();
            // Example: the first three 400 replies raise the count to 1, 2 and 3 and show
            // "Incorrect Password!". The fourth raises it to 4, resets it to 0 and opens
            // ForgetPasswordNumber.
            countPassowrd++;
            if (countPassowrd >= 4) {
                countPassowrd = 0;

                FBEvents.logEmployerLoginEvent(activityContext, finalEmail, "You Entered Wrong Password many Times!");
                SnackBarUtil.orangeSnackBar(activityContext, "You Entered Wrong Password many Times!", -1);

                IntentUtil.sendIntentNormal(activityContext,
                        new Intent(activityContext, ForgetPasswordNumber.class),
                        false, 1200);

            } else {
                SnackBarUtil.orangeSnackBar(activityContext, "Incorrect Password!", -1);
                FBEvents.logEmployerLoginEvent(activityContext, finalEmail, "Incorrect Password!");
            }

        } else {
            // else Error is There it is {Not Success} but Code is Other Than 401 and 400
            MyResponse myResponse = apiNotSuccessAlert(response);
            // apiNotSuccessAlert may return null, so the message is logged only when a MyResponse
            // comes back.
            if (myResponse != null) FBEvents.logEmployerLoginEvent(activityContext, finalEmail, myResponse.getMessage());
        }

    }
}
