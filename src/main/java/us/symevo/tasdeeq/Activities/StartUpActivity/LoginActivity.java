/*
 * Runs both sign-in steps inside one activity by switching its content view between two bindings
 * inflated up front, so listeners are set once and the typed number survives the switch. The
 * validated number stays in Phone and is reused by SendCode, the resend button and SignIn.
 * isOtpStep tells back navigation which step is showing, and a CountDownTimer gates resending.
 * After a sign-in without city or province, onActivityResult maps the chosen province name onto
 * the list GetProvince loaded and saves both ids before opening home.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.CitySelectionActivity;
import us.symevo.tasdeeq.Model.Model;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.AuthListener;
import us.symevo.tasdeeq.WebAPI.Auth_Services;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityLoginBinding;
import us.symevo.tasdeeq.databinding.ActivityOtpBinding;

/**
 * Phone + code sign-in. Step 1 (activity_login) asks for the mobile number and requests a code;
 * step 2 (activity_otp) takes the code and signs in through Auth_Services, which stores the
 * session. Routing afterwards is SplashActivity's: MainActivity when the profile has a city and
 * province, otherwise city selection first.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Wait before resend is enabled again, in milliseconds: one minute.
     */
    private static final long RESEND_WAIT = 60000;

    private ActivityLoginBinding binding;
    private ActivityOtpBinding otpBinding;
    private SharedPref pref;
    private Dialog dialog;
    private MediaPlayer player;
    private CountDownTimer timer;
    private String Phone;
    /**
     * True while the code layout is showing; only ShowOtpStep and ShowPhoneStep change it.
     */
    private boolean isOtpStep = false;
    /**
     * Filled asynchronously by GetProvince; onActivityResult reads it to turn a province name into
     * its id.
     */
    private ArrayList<Model> ProvincesModel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        otpBinding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
        binding.validationTv.setVisibility(View.GONE);
        // Views of both layouts share this listener, so onClick tells them apart by identity with
        // ==.
        for (View v : new View[]{binding.btnNext, binding.btnMadad, otpBinding.btnNext, otpBinding.btnMadad,
                otpBinding.btnSendAgain, otpBinding.ivBack}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One player per visible period serves the voice-overs; onStop releases it.
        player = new MediaPlayer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending countdown so its onFinish never touches the bindings after the activity
        // is gone.
        if (timer != null) timer.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnMadad) {
            MediaPlay.getInstance().VoiceOverPlayer(this, "LoginScreen", player);
        } else if (v == otpBinding.btnMadad) {
            MediaPlay.getInstance().VoiceOverPlayer(this, "OtpScreen", player);
        } else if (v == binding.btnNext) {
            // Only digits count, so a masked "0300-1234567" gives "03001234567".
            String phone = binding.phoneView.getText().toString().replaceAll("[^0-9]", "");
            // Accepts exactly 11 digits beginning with 03. "3001234567" (10 digits) and
            // "04001234567" both get the hint.
            if (phone.length() != 11 || !phone.startsWith("03")) {
                binding.validationTv.setText("Please Enter Valid Mobile Number e.g. 03001234567");
                binding.validationTv.setVisibility(View.VISIBLE);
                return;
            }
            binding.validationTv.setVisibility(View.GONE);
            // Set only after the check passes, so SendCode and SignIn always use a checked number.
            Phone = phone;
            SendCode();
        } else if (v == otpBinding.btnSendAgain) {
            // Resends to the stored Phone; the button stays disabled until the countdown ends.
            SendCode();
        } else if (v == otpBinding.btnNext) {
            String code = otpBinding.otpView.getText().toString().trim();
            // Any trimmed code of four or more characters goes to the server; shorter ones only
            // trigger the warning.
            if (code.length() < 4) {
                CustomSnackBar.WarningSnackBar(this, "Please Enter the Code sent to " + Phone);
                return;
            }
            SignIn(code);
        } else if (v == otpBinding.ivBack) {
            ShowPhoneStep();
        }
    }

    @Override
    public void onBackPressed() {
        if (isOtpStep) {
            // Back from the code step returns to the number step instead of closing the activity.
            ShowPhoneStep();
        } else {
            super.onBackPressed();
        }
    }

    private void ShowPhoneStep() {
        isOtpStep = false;
        // Cancelling keeps an older countdown from re-enabling resend after the user has left the
        // code step.
        if (timer != null) timer.cancel();
        setContentView(binding.getRoot());
    }

    private void ShowOtpStep() {
        // Only the first call clears the code field and switches layout. A resend while already on
        // the code step just restarts the countdown below.
        if (!isOtpStep) {
            isOtpStep = true;
            otpBinding.otpView.setText("");
            otpBinding.tvHeadEn.setText("Enter the code sent to " + Phone);
            setContentView(otpBinding.getRoot());
        }
        // Resend is allowed again once the wait is over.
        otpBinding.btnSendAgain.setEnabled(false);
        otpBinding.btnSendAgain.setAlpha(0.5f);
        if (timer != null) timer.cancel();
        // onTick is empty; only onFinish acts, once RESEND_WAIT has passed.
        timer = new CountDownTimer(RESEND_WAIT, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                otpBinding.btnSendAgain.setEnabled(true);
                otpBinding.btnSendAgain.setAlpha(1f);
            }
        }.start();
    }

    /** Asks the server to send a sign-in code to Phone. */
    private void SendCode() {
        if (!Utils.isNetworkAvailable(this)) {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            return;
        }
        UtilsDialog.showDialog(dialog);
        // A successful response opens the code step or restarts its countdown; an error response
        // shows the server's message.
        RestClient.get().SendLoginOtp(Phone).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                if (response.isSuccessful()) {
                    CustomSnackBar.AccessSnackBar(LoginActivity.this, "Code sent Successfully!");
                    ShowOtpStep();
                } else {
                    CustomSnackBar.FailedSnackBar(LoginActivity.this, ErrorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);
                CustomSnackBar.FailedSnackBar(LoginActivity.this, "Network Connectivity Error");
            }
        });
    }

    /**
     * Reads "message" from a JSON error body. A missing body, non-JSON text or a missing key all
     * fall back to the generic text.
     */
    private String ErrorMessage(Response<?> response) {
        try {
            return new JSONObject(response.errorBody().string()).getString("message");
        } catch (Exception e) {
            return "Something went wrong";
        }
    }

    private void SignIn(String code) {
        if (!Utils.isNetworkAvailable(this)) {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            return;
        }
        UtilsDialog.showDialog(dialog);
        // The outcome comes back through onAuthListener. After a true result, the static flags
        // isProvinceAvailable and isCityAvailable of Auth_Services pick the next screen.
        new Auth_Services(Phone, code, pref, this, new AuthListener() {
            @Override
            public void onAuthListener(Boolean result) {
                UtilsDialog.dismissDialog(dialog);
                if (!result) {
                    CustomSnackBar.FailedSnackBar(LoginActivity.this, "Invalid Code, Please try again");
                } else if (Auth_Services.isProvinceAvailable && Auth_Services.isCityAvailable) {
                    OpenHome();
                } else {
                    // Same as the splash: provinces are loaded so the province name returned by
                    // city selection can be mapped to its id.
                    GetProvince();
                    startActivityForResult(new Intent(LoginActivity.this, CitySelectionActivity.class)
                            .putExtra("isFromOTP", true), Constants.LOCATION_CHANGE_REQUEST_CODE);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
            }
        });
    }

    private void OpenHome() {
        // Clearing the task means Back from MainActivity cannot return to this sign-in screen.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
    }

    private void GetProvince() {
        // A fresh list for each call; entries arrive later in onResponse.
        ProvincesModel = new ArrayList<>();
        RestClient.get().getProvince().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // A null body becomes the text "null", which fails to parse; the failure is
                    // only logged and the list stays empty.
                    JSONArray jsonArray = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ProvincesModel.add(new Model(jsonArray.getJSONObject(i).getInt("id"), jsonArray.getJSONObject(i).getString("name")));
                    }
                } catch (Exception e) {
                    Log.d("TAG", "GetProvince: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "GetProvince: " + t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // cityId defaults to 0 when the extra is absent. ProvinceID stays 0 when no loaded
            // name occurs in the returned text; "Punjab, Pakistan" would match a province named
            // Punjab.
            int CityID = data.getIntExtra("cityId", 0);
            int ProvinceID = 0;
            String province = data.getStringExtra("Province");
            // The first province whose name appears in the returned province text wins.
            for (Model item : ProvincesModel) {
                if (province != null && province.contains(item.getName())) {
                    ProvinceID = item.getId();
                    break;
                }
            }
            UpdateCityAndProvince(CityID, ProvinceID);
        }
    }

    private void UpdateCityAndProvince(int CityID, int ProvinceID) {
        UtilsDialog.showDialog(dialog);
        // The authorization value is the stored token type followed by the access token, joined as
        // stored, plus the user id from preferences.
        RestClient.get().UpdateCityAndProvince(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                pref.SharedGetString(Constants.U_ID), CityID, ProvinceID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                // Only a successful response leads home; any other response or a failure keeps the
                // user here with the same message.
                if (response.isSuccessful()) {
                    OpenHome();
                } else {
                    CustomSnackBar.FailedSnackBar(LoginActivity.this, "Network Connectivity Error!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);
                CustomSnackBar.FailedSnackBar(LoginActivity.this, "Network Connectivity Error!");
            }
        });
    }
}
