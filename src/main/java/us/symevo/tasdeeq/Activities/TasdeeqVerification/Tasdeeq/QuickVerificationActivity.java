/*
 * Collects a worker's name, phone number and CNIC, validates them locally and posts them with the
 * signed-in user's phone to the QuickVerify endpoint. Like the level-two screen it first checks
 * Constants.TotalCount, showing either a balance dialog or the payment prompt. Submit shows the
 * progress dialog pd, then branches on data.statusCode inside the response body. "200" shows a
 * success dialog, decrements the shared count, clears the fields and finishes. "400" and "212"
 * warn and finish after three seconds, and other codes warn and keep the screen open.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityQuickVerificationBinding;

public class QuickVerificationActivity extends AppCompatActivity {

    private ActivityQuickVerificationBinding binding;
    /**
     * Created once in onCreate and shown and dismissed around the network call through
     * UtilsDialog.
     */
    private Dialog pd;
    /**
     * Supplies the account owner's phone and the token type and access token that make up the
     * request's authorization value.
     */
    private SharedPref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuickVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pd = UtilsDialog.progressDialog(QuickVerificationActivity.this);
        pref = new SharedPref(QuickVerificationActivity.this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(QuickVerificationActivity.this , R.color.colorPrimaryDark);
        }

        // The close callback only calls onBackPressed, which finishes the activity, so the dialog
        // disappears with the screen.
        if (Constants.TotalCount >0) {

            DialogCount(QuickVerificationActivity.this, new ButtonClick() {
                @Override
                public void OnButtonClick() {
                    onBackPressed();
                }
            }).show();


        } else {
            new VerificationDialog(QuickVerificationActivity.this,Constants.PaymentPrice,true,null).DialogPop().show();
        }

        // Pre-fills the CNIC field when the caller passed a non-empty "CNIC" extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CNIC"))) {
            binding.cnic.setText(getIntent().getStringExtra("CNIC"));
        }

    }

    public void onClick(View view) {

        if (view == binding.ivBack) {
            onBackPressed();
        }

        if (view == binding.btnNext) {
            if (Constants.TotalCount >0) {
                String name = binding.name.getText().toString();
                // Dashes are stripped before validation, so "0300-1234567" becomes "03001234567",
                // which is 11 characters starting with "03" and passes the phone check.
                String phoneNo = binding.number.getText().toString().replace("-", "");
                String cnic = binding.cnic.getText().toString().replace("-", "");

                // Checks run in order and stop at the first failure, which gets an error marker on
                // its field (with an empty message) and a warning snackbar; later fields are not
                // checked until it is fixed.
                if (TextUtils.isEmpty(name)) {
                    binding.name.setError("");
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Enter Name");
                } else if (TextUtils.isEmpty(phoneNo)) {
                    binding.number.setError("");
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Enter Phone No");
                } else if (!phoneNo.startsWith("03") || phoneNo.length() != 11) {
                    binding.number.setError("");
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Enter Valid Phone No");
                } else if (TextUtils.isEmpty(cnic)) {
                    binding.cnic.setError("");
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Enter CNIC");
                } else if (cnic.length() != 13) {
                    binding.cnic.setError("");
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Enter Valid CNIC");
                } else if (!binding.CbTnC.isChecked()) {
                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Please Accept Terms and Condition");
                } else {

                    // Connectivity is checked before building the request, so an offline tap shows
                    // an error and never calls Submit.
                    if (Utils.isNetworkAvailable(QuickVerificationActivity.this)) {
                        HashMap<String, String> map = new HashMap<>();
                        // The signed-in user's own phone from preferences, distinct from the
                        // worker's phone sent as phoneNumber.
                        map.put("userPhoneNumber", pref.SharedGetString(Constants.PHONE));
                        map.put("fullName", name);
                        map.put("cnic", cnic);
                        map.put("phoneNumber", phoneNo);

                        Submit(map);
                    } else {
                        CustomSnackBar.FailedSnackBar(QuickVerificationActivity.this, "Network Connectivity Error");
                    }
                }

            } else {
                new VerificationDialog(QuickVerificationActivity.this,Constants.PaymentPrice,true,null).DialogPop().show();
            }
        }

        if (view == binding.tvCNICInfo) {
            // Opens the terms page in whatever app handles ACTION_VIEW for the URI.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://workers.example/terms-and-conditions/"));
            startActivity(browserIntent);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Sends one quick-verification request asynchronously; all UI outcomes are decided in the
     * callback, which runs on the main thread under Retrofit's Android default.
     */
    private void Submit(HashMap<String, String> map) {
        UtilsDialog.showDialog(pd);
        // The authorization value is TOKEN_TYPE and ACCESS_TOKEN concatenated directly, with no
        // separator added here.
        RestClient.get().QuickVerify(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                JSONObject jsonObject = null;
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is converted to its string form and reparsed with org.json
                        // so the code can use has and getJSONObject.
                        jsonObject = new JSONObject(String.valueOf(response.body()));

                        Log.d("TAG", "onResponse: " + jsonObject);

                        if (response.isSuccessful()) {
                            if (jsonObject.has("data")) {
                                // The business outcome is carried as a string in data.statusCode
                                // even when the HTTP call itself succeeded, so it is compared with
                                // equals, not as a number.
                                String statusCode = jsonObject.getJSONObject("data").getString("statusCode");
                                if (statusCode.equals("200")) {

                                    UtilsDialog.dismissDialog(pd);

                                    // SuccessDialog shows itself before returning, so the
                                    // reference is only needed for the timed dismissal below.
                                    Dialog dialog = SuccessDialog(QuickVerificationActivity.this);
                                    // After 2000 ms the success dialog is dismissed, and 500 ms
                                    // later the activity finishes, so the screen closes about 2.5
                                    // s after the response. Because the dialog is not cancelable,
                                    // it is normally still showing when the first runnable checks.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (dialog.isShowing()) {
                                                dialog.dismiss();
                                                // Lowers the shared balance by one so other screens
                                                // see the consumed verification immediately; the
                                                // home screen also re-fetches the real count in
                                                // onResume.
                                                Constants.TotalCount--;
                                                binding.number.getText().clear();
                                                binding.cnic.getText().clear();
                                                binding.name.getText().clear();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        finish();
                                                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                                    }
                                                }, 500);
                                            }
                                        }
                                    }, 2000);

                                } else if (statusCode.equals("400")) {
                                    // Treated as a duplicate submission: the warning is shown, the
                                    // fields are cleared and the screen closes after 3000 ms,
                                    // leaving time to read the message.
                                    CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, "Worker Already Submitted For Verification");

                                    binding.cnic.setText("");
                                    binding.number.setText("");
                                    binding.name.setText("");

                                    UtilsDialog.dismissDialog(pd);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 3000);

                                } else if (statusCode.equals("212")) {
                                    // For "212" the server's own message is shown and the screen
                                    // closes after 3000 ms, but only when the data object carries
                                    // a message.
                                    if (jsonObject.getJSONObject("data").has("message")) {
                                        CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, jsonObject.getJSONObject("data").getString("message"));

                                        binding.cnic.setText("");
                                        binding.number.setText("");
                                        binding.name.setText("");

                                        UtilsDialog.dismissDialog(pd);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 3000);

                                    }
                                } else {
                                    // Any other status keeps the screen open so the user can
                                    // correct and resubmit. Fields are cleared only when the
                                    // server sent a message, and otherwise a generic failure is
                                    // shown.
                                    if (jsonObject.getJSONObject("data").has("message")) {
                                        CustomSnackBar.WarningSnackBar(QuickVerificationActivity.this, jsonObject.getJSONObject("data").getString("message"));
                                        binding.cnic.setText("");
                                        binding.number.setText("");
                                        binding.name.setText("");
                                    } else {
                                        CustomSnackBar.FailedSnackBar(QuickVerificationActivity.this, "Something went wrong");
                                    }
                                    UtilsDialog.dismissDialog(pd);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed or unexpected body lands here, so the progress dialog is
                        // still dismissed and the error is only logged.
                        UtilsDialog.dismissDialog(pd);
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }

                } else {
                    try {
                        // For non-2xx responses the error body is parsed for a "message" to show.
                        // Any failure while reading or parsing it is logged and ignored, and the
                        // progress dialog is dismissed either way.
                        JSONObject jsonObject2 = new JSONObject(response.errorBody().string());
                        CustomSnackBar.FailedSnackBar(QuickVerificationActivity.this, jsonObject2.getString("message"));
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                    UtilsDialog.dismissDialog(pd);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure only hides the progress dialog, with no message to the user.
                UtilsDialog.dismissDialog(pd);
            }
        });
    }

    /**
     * Builds and immediately shows a non-cancelable centred success dialog and returns it so the
     * caller can dismiss it later. The literals -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and
     * gravity 17 is Gravity.CENTER.
     */
    public Dialog SuccessDialog(Context context) {
        Dialog BalanceDialog = new Dialog(context);
        BalanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BalanceDialog.setContentView(R.layout.dialog_sucess);
        BalanceDialog.setCancelable(false);
        WindowManager.LayoutParams wmlp = BalanceDialog.getWindow().getAttributes();
        // Sets the enter and exit animation by writing the style into the window's own attributes
        // object.
        wmlp.windowAnimations = R.style.MyAlertDialogStyleHorizontal;

        BalanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        BalanceDialog.getWindow().setLayout(-1, -2);

        BalanceDialog.getWindow().setGravity(17);

        TextView tvSubText = (TextView) BalanceDialog.findViewById(R.id.tvDialogUr);
        TextView tvMainText = (TextView) BalanceDialog.findViewById(R.id.tvDialogEn);

        tvMainText.setText("Worker registered successfully");
        tvSubText.setText("\u0645\u0644\u0627\u0632\u0645/ \u06a9\u0631\u0627\u06cc\u06c1 \u062f\u0627\u0631 \u06a9\u0627\u0645\u06cc\u0627\u0628\u06cc \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0631\u062c\u0633\u0679\u0631 \u06c1\u0648 \u06af\u06cc\u0627\u06d4");

        BalanceDialog.show();

        return BalanceDialog;

    }

    /**
     * Same balance dialog as on the level-two screen, built from the given context and returned
     * unshown. The close icon runs dialogClick, and Proceed only dismisses so the user stays on
     * the form.
     */
    public Dialog DialogCount(Context context, ButtonClick dialogClick) {
        Dialog BalanceDialog = new Dialog(context);
        BalanceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BalanceDialog.setContentView(R.layout.dialog_verification_worker);
        BalanceDialog.setCancelable(false);

        TextView tvMainLine = (TextView) BalanceDialog.findViewById(R.id.tvMainLine);
        TextView tvCountWorker = (TextView) BalanceDialog.findViewById(R.id.tvCountWorker);
        Button btnProceed = (Button) BalanceDialog.findViewById(R.id.btnProceed);
        ImageView ivClose = (ImageView) BalanceDialog.findViewById(R.id.ivClose);

        tvMainLine.setVisibility(View.GONE);
        btnProceed.setText("Proceed to add worker");
        btnProceed.setAllCaps(false);
        tvCountWorker.setText("" + Constants.TotalCount);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogClick.OnButtonClick();
            }
        });
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BalanceDialog.dismiss();
            }
        });

        BalanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        BalanceDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        return BalanceDialog;

    }

}
