/*
 * Takes a mobile number for password recovery and sends it to the server with RestClient's
 * SendNumber call. A 200 reply opens ForgetPasswordOtp, passing the number as the "phonenumber"
 * extra. A 405 status shows a "number does not exist" snackbar whether it arrives on the
 * successful or the error branch. Any other status falls back to the base activity's alert
 * helpers. A network failure goes to its failure setup and log helpers.
 */
package us.symevo.tasdeeq.screens.forget_password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.databinding.ActivityForgetPasswordNumberBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class ForgetPasswordNumber extends BaseActivity<ActivityForgetPasswordNumberBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Forget Password",binding.bgMain, binding.loadingAnim);
    }


    /**
     * Validation sets only a lower bound: at least 11 characters, starting with "03". A
     * 10-character entry fails the first check, so it never gets the prefix message. Longer
     * entries are not rejected.
     */
    public void nextOnClick(View view) {
        String number = binding.mobilenumber.getText().toString();
        if (number == null || number.equals("") || number.length() < 11) {
            binding.mobilenumber.setError("Invalid Number");
            return;
        }
        if (!number.startsWith("03")) {
            binding.mobilenumber.setError("Number should start from 03");
            return;
        }
        // This flag is set to "not in success" before the request and to "in success" once any
        // response arrives; onFailure leaves it unchanged.
        isGoingIntoSuccess="not in success";
        startProgress();
        RestClient.get().SendNumber(number).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {

                // Response handling is posted to the main looper so that view updates run on the
                // UI thread. stopProgress comes first, so the loading animation is dismissed
                // whichever branch follows.
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    isGoingIntoSuccess="in success";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            Intent intent = new Intent(activityContext, ForgetPasswordOtp.class);
                            // The typed text is forwarded as is; ForgetPasswordOtp reads it under
                            // this same key and sends it along with the code.
                            intent.putExtra("phonenumber", number);
                            IntentUtil.sendIntentNormal(activityContext, intent, true, 0);

                        } else if (response.code() == 405) {
                            SnackBarUtil.orangeSnackBar(activityContext, "The number you entered does not exists!", Snackbar.LENGTH_SHORT);
                        } else {
                            apiMessageAlert(response.body());
                        }
                    } else {
                        if (response.code() == 405) {
                            SnackBarUtil.orangeSnackBar(activityContext, "The number you entered does not exists!", Snackbar.LENGTH_SHORT);
                        } else {
                            apiNotSuccessAlert(response);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("FORGET PASS NUMBER", t);
                });
            }

        });

    }


}
