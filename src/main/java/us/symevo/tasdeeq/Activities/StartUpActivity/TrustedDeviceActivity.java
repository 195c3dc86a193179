/*
 * Asks the user whether to register this device as trusted, and either way ends on the main screen
 * with a cleared task. Yes reads the device id and sends it with the saved phone number under the
 * saved token, with both buttons disabled while the request runs; No goes straight to the main
 * screen. Every outcome of the request ends in MoveToHome, with a snackbar describing it.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTrustedDeviceBinding;

public class TrustedDeviceActivity extends AppCompatActivity {

    private ActivityTrustedDeviceBinding binding;
    private SharedPref pref;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrustedDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
    }

    /**
     * Synchronized on the activity, so two calls cannot interleave; Yes also disables the buttons
     * to stop repeated requests while one is pending.
     */
    public synchronized void onClick(View view) {
        if (view == binding.btnYes) {
            if (Utils.isNetworkAvailable(this)) {
                UtilsDialog.showDialog(dialog);
                isButtonsEnable(false);
                HashMap<String, String> hashMap = new HashMap<>();

                String deviceId = Utils.GetDeviceID(this);

                // A device id of "-1" is treated as unavailable: nothing is sent and the buttons
                // are enabled again.
                if (deviceId.equals("-1")) {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(TrustedDeviceActivity.this, "Something went Wrong!");
                    isButtonsEnable(true);
                    return;
                }

                hashMap.put("deviceId", deviceId);
                // The username field carries the phone number saved in preferences.
                hashMap.put("username", pref.SharedGetString(Constants.PHONE));
                AddTrustedDevice(hashMap);
            } else {
                CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            }
        }
        if (view == binding.btnNo) {
            startActivity(new Intent(TrustedDeviceActivity.this, MainActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
    }

    private void AddTrustedDevice(HashMap<String, String> hashMap) {
        // Authorization is the saved token type joined directly to the access token.
        RestClient.get().AddTrustedDevice(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), hashMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        // Success depends on the body's "status" field being 200, not only on the
                        // HTTP code; any other status shows the server's "message" text.
                        if (jsonObject.getInt("status") == 200) {
                            CustomSnackBar.AccessSnackBar(TrustedDeviceActivity.this, "Successfully Added As Trusted Device");
                            MoveToHome();
                        } else {
                            // Each failure path re-enables the buttons, yet MoveToHome still
                            // follows.
                            isButtonsEnable(true);
                            CustomSnackBar.FailedSnackBar(TrustedDeviceActivity.this, jsonObject.getString("message"));
                            Log.d("TAG", "onResponse: " + response.message().toString());
                            MoveToHome();
                        }
                    } catch (JSONException e) {
                        isButtonsEnable(true);
                        Log.d("TAG", "onResponse: " + e.getMessage());
                        CustomSnackBar.FailedSnackBar(TrustedDeviceActivity.this, "Something went wrong");
                        e.printStackTrace();
                        MoveToHome();
                    }

                } else {
                    isButtonsEnable(true);
                    CustomSnackBar.FailedSnackBar(TrustedDeviceActivity.this, "Something went wrong");
                    Log.d("TAG", "onResponse: " + response.message().toString());
                    MoveToHome();
                }
                // Runs before navigation starts, because MoveToHome only posts its work.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                UtilsDialog.dismissDialog(dialog);
                isButtonsEnable(true);
                MoveToHome();
                CustomSnackBar.FailedSnackBar(TrustedDeviceActivity.this, "Something went wrong");

            }
        });
    }

    /**
     * Enables or disables both choice buttons together.
     */
    private void isButtonsEnable(Boolean p){
        binding.btnYes.setEnabled(p);
        binding.btnNo.setEnabled(p);
    }

    private void MoveToHome() {
        // A zero delay still defers the start to a later turn of the main loop, after the current
        // callback and its dialog dismissal finish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(TrustedDeviceActivity.this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }, 0);

    }
}
