/*
 * Collects the user's name, CNIC and email, prefilling them from stored preferences, and checks
 * them. It then sends them with the stored phone number to a profile-update call, saves them
 * locally and closes the screen. onCreate loads the stored values into the fields Name, CnicNo and
 * EmailAddress, and Validation overwrites them with the form input on each press of the next
 * button. UpdateUserProfile runs the call asynchronously and writes preferences only in its
 * success callback. RequestBody builds a multipart form with the same four fields.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Objects;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
import us.symevo.tasdeeq.databinding.ActivityTasdeeqMiniRegistrationBinding;

public class TasdeeqMiniRegistrationActivity extends AppCompatActivity {

    private ActivityTasdeeqMiniRegistrationBinding binding;
    private Dialog dialog;
    private SharedPref pref;
    String Name, CnicNo, EmailAddress;
    String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqMiniRegistrationBinding.inflate(getLayoutInflater());
        // The status bar colour is changed only on API level 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        setContentView(binding.getRoot());

        dialog = UtilsDialog.progressDialog(this);
        pref = new SharedPref(this);

        // Stored values equal to Constants.DEFAULT or the literal text "null" count as unset, so
        // those fields stay empty.
        CnicNo = pref.SharedGetString(Constants.CNIC);
        Name = pref.SharedGetString(Constants.NAME);
        EmailAddress = pref.SharedGetString(Constants.EMAIL);

        if (!Name.equalsIgnoreCase(Constants.DEFAULT) && !Name.equalsIgnoreCase("null")) {
            binding.name.setText(Name);
        }
        if (!CnicNo.equalsIgnoreCase(Constants.DEFAULT) && !CnicNo.equalsIgnoreCase("null")) {
            binding.cnic.setText(CnicNo);
            binding.cnic.setEnabled(true);
        }
        if (!EmailAddress.equalsIgnoreCase(Constants.DEFAULT) && !EmailAddress.equalsIgnoreCase("null")) {
            binding.emailAddress.setText(EmailAddress);
        }
    }

    /**
     * Identifies the clicked view by comparing it with binding views, and the two checks run
     * independently of each other.
     */
    public void onClick(View v) {
        if (v == binding.btnNext) {
            Validation();
        }
        if (v == binding.ivBack) {
            onBackPressed();
        }
    }

    private void Validation() {
        Name = Objects.requireNonNull(binding.name.getText()).toString();
        // Dashes are stripped before the length check, so "35202-1234567-1" becomes
        // "3520212345671", which has 13 characters and passes.
        CnicNo = Objects.requireNonNull(binding.cnic.getText()).toString().replace("-", "");
        EmailAddress = Objects.requireNonNull(binding.emailAddress.getText()).toString();
        // The checks run in order and stop at the first failure, which sets the field error, shows
        // a warning snackbar and focuses that field; the request is built only when every check
        // passes.
        if (TextUtils.isEmpty(Name)) {
            binding.name.setError("Enter Your Name");
            CustomSnackBar.WarningSnackBar(TasdeeqMiniRegistrationActivity.this, "Enter Your Name");
            binding.name.requestFocus();
        } else if (TextUtils.isEmpty(CnicNo)) {
            binding.cnic.setError("Enter Your CNIC No");
            CustomSnackBar.WarningSnackBar(TasdeeqMiniRegistrationActivity.this, "Enter Your CNIC No");
            binding.cnic.requestFocus();
        } else if (CnicNo.length() != 13) {
            binding.cnic.setError("Enter Your Valid CNIC No");
            CustomSnackBar.WarningSnackBar(TasdeeqMiniRegistrationActivity.this, "Enter Your Valid CNIC No");
            binding.cnic.requestFocus();
        } else if (TextUtils.isEmpty(EmailAddress)) {
            binding.emailAddress.setError("Enter Your Email Address");
            CustomSnackBar.WarningSnackBar(TasdeeqMiniRegistrationActivity.this, "Enter Your Email Address");
            binding.emailAddress.requestFocus();
        } else if (!EmailAddress.matches(emailPattern)) {
            binding.emailAddress.setError("Enter Your Valid Email Address");
            CustomSnackBar.WarningSnackBar(TasdeeqMiniRegistrationActivity.this, "Enter Your Valid Email Address");
            binding.emailAddress.requestFocus();
        } else {
            HashMap<String, String> request = new HashMap<>();
            // The phone number comes from preferences, not from the form.
            request.put("phoneNumber", pref.SharedGetString(Constants.PHONE));
            request.put("name", Name);
            request.put("email", EmailAddress);
            request.put("cnic", CnicNo);
            UpdateUserProfile(request);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // The slide animation is applied after finish so the screen leaves to the right.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    private void UpdateUserProfile(HashMap request) {
        // Without a network, only a snackbar is shown, and no progress dialog or call is made.
        if (Utils.isNetworkAvailable(TasdeeqMiniRegistrationActivity.this)) {
            UtilsDialog.showDialog(dialog);
            // The token type is concatenated directly with the access token and no separator is
            // added, so any space must already be part of the stored token type.
            Call<JsonObject> call = RestClient.get().UpdateTapEmployer(
                    pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), request);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            CustomSnackBar.AccessSnackBar(TasdeeqMiniRegistrationActivity.this, "Registration Successful");
                            // The success snackbar is shown before the body is parsed, so it still
                            // appears when parsing fails.
                            Log.d("TAG", "onResponse: UserProfile " + response.body().toString());
                            // Throws on a malformed body, which skips saving the profile
                            new JSONObject(response.body().toString());

                            // The saved values are taken from the sent request after passing
                            // through Constants.GetData; nothing is read from the response body.
                            pref.SharedSetString(Constants.EMAIL, Constants.GetData(String.valueOf(request.get("email"))));
                            pref.SharedSetString(Constants.NAME, Constants.GetData(String.valueOf(request.get("name"))));
                            pref.SharedSetString(Constants.CNIC, Constants.GetData(String.valueOf(request.get("cnic"))));

                            UtilsDialog.dismissDialog(dialog);
                            // Waiting 1000 ms before finishing leaves the success snackbar on
                            // screen briefly after the dialog is dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                }
                            }, 1000);
                        } catch (Exception e) {
                            // On a parse failure the dialog is closed and the screen stays open
                            // with the form unchanged.
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            UtilsDialog.dismissDialog(dialog);
                        }
                    } else {
                        // Any non-2xx response is reported as a connectivity error.
                        CustomSnackBar.FailedSnackBar(TasdeeqMiniRegistrationActivity.this, "Network Connectivity Error");
                        UtilsDialog.dismissDialog(dialog);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A transport failure only logs and closes the dialog, so the user sees no
                    // message.
                    Log.d("TAG", "onResponse: " + t.getMessage());
                    UtilsDialog.dismissDialog(dialog);
                }
            });
        } else {
            CustomSnackBar.FailedSnackBar(TasdeeqMiniRegistrationActivity.this, "Network Connectivity Error");
        }

    }

    private RequestBody RequestBody(String Name, String email, String cnic) {
        // Sends the same four fields as the map request, with the phone number again read from
        // preferences.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("phoneNumber", pref.SharedGetString(Constants.PHONE));
        builder.addFormDataPart("name", Name);
        builder.addFormDataPart("email", email);
        builder.addFormDataPart("cnic", cnic);
        return builder.build();
    }
}
