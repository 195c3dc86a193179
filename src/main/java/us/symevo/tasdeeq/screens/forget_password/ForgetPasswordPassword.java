/*
 * Final recovery step: reads the new password twice and checks that both are non-empty and equal.
 * It then packs the password into a Newpass together with the user id from the "userId" extra and
 * sends it via SendNewPass. A 200 reply shows a success alert that is handed an intent for
 * LoginActivity. Other statuses go through showApiMessage, and network failures go to the base
 * helpers.
 */
package us.symevo.tasdeeq.screens.forget_password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ActivityForgetPasswordChangePassBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.user.Newpass;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class ForgetPasswordPassword extends BaseActivity<ActivityForgetPasswordChangePassBinding> {

    private String newPassword, newRePassword;
    /**
     * Rebuilt on every nextOnClick, so EditPass sends the values from the latest valid click.
     * EditPass must only run after nextOnClick has filled this object.
     */
    private Newpass change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Forget Password",binding.bgMain, binding.loadingAnim);
    }

    public void EditPass() {
        isGoingIntoSuccess="not in success";
        startProgress();
        RestClient.get().SendNewPass(change).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess="in success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            Intent loginIntent = new Intent(activityContext, LoginActivity.class);
                            AlertUtil.alertNoteWithOkButton(activityContext, "Password Change", "Password Changed Successfully!", Gravity.CENTER, R.color.TasdeepButton, R.color.white, false, false, loginIntent);
                        } else {
                            showApiMessage(response, false);
                        }
                    } else {
                        showApiMessage(response, true);

                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("FORGET PASSWORD PASS", t);
                });
            }
        });
    }

    public void nextOnClick(View view) {
        change = new Newpass();

        newPassword = binding.password.getText().toString();
        newRePassword = binding.confirmPassword.getText().toString();
        boolean changePassValid = true;
        // The two empty checks run independently so that each empty field gets its own error. The
        // equality check runs only when both fields are filled.
        if (newPassword.equals("")) {
            changePassValid = false;
            binding.password.setError("password should not be empty");
        }
        if (newRePassword.equals("")) {
            changePassValid = false;
            binding.confirmPassword.setError("password should not be empty");
        }
        if (changePassValid) {
            if (newPassword.equals(newRePassword)) {
                change.setPassword(newPassword);
                // The extras are read at submit time. getLong yields 0 if "userId" is missing, and
                // requireNonNull throws if there are no extras at all.
                Bundle extras = getIntent().getExtras();
                Objects.requireNonNull(extras);
                change.setId(extras.getLong("userId"));
                EditPass();
            } else {
                // A mismatch marks both fields, since either one may hold the typo.
                binding.password.setError("Password does not match");
                binding.confirmPassword.setError("Password does not match");
            }
        }
    }

    /**
     * Maps 406 to an alert and 405 to a snackbar. For other codes, isErrorMsg is true on
     * unsuccessful responses, which go to apiNotSuccessAlert with the whole response; otherwise
     * only the body goes to apiMessageAlert.
     */
    private void showApiMessage(Response<MyResponse> response, boolean isErrorMsg) {
        if (response.code() == 406) {
            AlertUtil.alertNoteWithOkButton(activityContext, "Password Change", "Old Password is Incorrect", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
        } else if (response.code() == 405) {
            SnackBarUtil.orangeSnackBar(activityContext, "Passwords do not match!", Snackbar.LENGTH_LONG);
        } else {
            if (isErrorMsg) {
                apiNotSuccessAlert(response);
            } else {
                apiMessageAlert(response.body());
            }
        }
    }
}
