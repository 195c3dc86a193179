/*
 * Collects a worker's name, phone number and CNIC, checks them locally, and posts them with the
 * signed-in user's stored mobile number for quick verification. onCreate reads the "Info"
 * preferences and shows a count dialog first when Constants.TotalCount is positive. The next
 * button runs Validation, which ends in a field error, the payment dialog when no credits remain,
 * or a call to QuickVerification. That call's handler reads data.statusCode from the JSON body to
 * choose between returning home, clearing the form or showing a message, and it changes
 * Constants.TotalCount for codes 200 and 212.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.databinding.ActivityQuickVerificationBinding;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.VerificationDialog;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * Submits a worker's name, phone and CNIC for quick verification. One unit of
 * Constants.TotalCount is used on success.
 */
public class QuickVerificationActivity extends BaseActivity<ActivityQuickVerificationBinding> implements View.OnClickListener {
    /**
     * Preferences file "Info". Its "Mobile" entry is both the requester number sent with the
     * request and the number a worker may not match. It is assigned in onCreate, so it is set
     * before any click reaches Validation.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, "Quick Verification");
        initIDs();
        sharedPreferences = getSharedPreferences("Info", MODE_PRIVATE);
        // The dialog appears only while credits remain. Its close button goes home through
        // onBackPressed, and its proceed button just dismisses it. With no credits, the payment
        // dialog waits until submit.
        if (Constants.TotalCount > 0) {
            DialogCount(new ButtonClick() {
                @Override
                public void OnButtonClick() {
                    onBackPressed();
                }
            }).show();
        }

        binding.cnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A formatted CNIC with dashes is 15 characters (13 digits plus two dashes).
                // Reaching that length means the input is complete, so the keyboard is hidden.
                if (s.length() == 15) {
                    Utils.hideKeyboard(QuickVerificationActivity.this);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initIDs() {
        SPUtil.WriteReviewInSp(activityContext, false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 0);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnNext) {
            Validation();
        }

    }

    /**
     * The checks run in order and only the first failure is reported, on the field it concerns.
     * For example, a blank name hides any phone or CNIC error.
     */
    private void Validation() {
        String name = binding.name.getText().toString().trim();
        String number = binding.number.getRawText().toString().replace("-", "").trim();
        String cnic = binding.cnic.getRawText().toString().replaceAll("-", "").trim();
        if (TextUtils.isEmpty(name)) {
            binding.name.requestFocus();
            binding.name.setError("Please Enter Worker Name");
        } else if (TextUtils.isEmpty(number)) {
            binding.number.requestFocus();
            binding.number.setError("Please Enter Worker Phone Number");
        } else if (!number.startsWith("03") || number.length() != 11) {
            binding.number.requestFocus();
            binding.number.setError("Please Enter Valid Phone Number");
        } else if (TextUtils.isEmpty(cnic)) {
            binding.cnic.requestFocus();
            binding.cnic.setError("Please Enter Worker CNIC Number");
        } else if (cnic.length() != 13) {
            binding.cnic.requestFocus();
            binding.cnic.setError("Please Enter Valid CNIC Number");
        } else if (!binding.CbTnC.isChecked()) {
            SnackBarUtil.orangeSnackBar(this, "Please Accept Terms and Condition", Snackbar.LENGTH_SHORT);
        } else if (number.equals(sharedPreferences.getString("Mobile", ""))) {
            SnackBarUtil.orangeSnackBar(this, "You're not able to Verify YourSelf", 0);
        } else {
            // Credits are checked again at submit time, because the onCreate dialog does not stop
            // a user with zero credits from filling in the form.
            if (Constants.TotalCount > 0) {
                if (Utils.isNetworkAvailable(this)) {
                    // The keys are the field names passed to QuickVerify. userPhoneNumber comes
                    // from preferences and the other three come from the validated form.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userPhoneNumber", sharedPreferences.getString("Mobile", ""));
                    map.put("fullName", name);
                    map.put("cnic", cnic);
                    map.put("phoneNumber", number);
                    QuickVerification(map);

                } else {
                    SnackBarUtil.orangeSnackBar(this, "Internet Connectivity Error", 0);
                }
            } else {
                new VerificationDialog(QuickVerificationActivity.this, Constants.PaymentPrice, true).DialogPop().show();
            }

        }
    }

    /**
     * Sends the map with the stored access token as a Bearer header and handles the reply in
     * Retrofit's asynchronous callback. The progress indicator started here is stopped on every
     * callback path, including parse failures.
     */
    public void QuickVerification(HashMap<String, String> body) {
        startProgress();
        Call<JsonObject> call = RestClient.get().QuickVerify("Bearer " + ApiConstant.ACCESS_TOKEN, body);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {


                JSONObject bodyObject = null;
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into text and reparsed with org.json, so
                        // nested fields can be read with has and getJSONObject.
                        bodyObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + bodyObject);
                        if (response.isSuccessful() && bodyObject.has("data")) {
                            stopProgress();
                            // The outcome comes from data.statusCode inside a successful HTTP
                            // reply, not from the HTTP status. A 200 reply can therefore still
                            // carry 400 or 212.
                            String status = bodyObject.getJSONObject("data").getString("statusCode");
                            if (status.equals("200")) {
                                SnackBarUtil.greenSnackBar(QuickVerificationActivity.this, "Worker Successfully Submitted For Verification", 1000);
                                // A credit is used up locally only after the server reports 200.
                                // Navigation home is given 1500, which is longer than the 1000
                                // given to the message.
                                Constants.TotalCount--;
                                IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 1500);
                            } else if (status.equals("400")) {
                                SnackBarUtil.orangeSnackBar(QuickVerificationActivity.this, "Worker Already Submitted For Verification", 1000);
                                binding.cnic.setText("");
                                binding.number.setText("");
                                binding.name.setText("");
                            } else if (status.equals("212")) {
                                if (bodyObject.getJSONObject("data").has("message")) {
                                    SnackBarUtil.orangeSnackBar(QuickVerificationActivity.this, bodyObject.getJSONObject("data").getString("message"), 1000);
                                    // On 212, the server's message is shown, all credits are
                                    // treated as spent by setting the count to zero, the form is
                                    // cleared, and the app returns home.
                                    Constants.TotalCount = 0;
                                    binding.cnic.setText("");
                                    binding.number.setText("");
                                    binding.name.setText("");
                                    IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 2000);
                                }

                            } else {


                                // Any other status clears the form only when the server sent a
                                // message. Otherwise a generic error appears and the entries stay
                                // for a retry.
                                if (bodyObject.getJSONObject("data").has("message")) {

                                    SnackBarUtil.redSnackBar(QuickVerificationActivity.this, bodyObject.getJSONObject("data").getString("message"), 1000);
                                    binding.cnic.setText("");
                                    binding.number.setText("");
                                    binding.name.setText("");
                                } else {
                                    SnackBarUtil.redSnackBar(QuickVerificationActivity.this, "Something went wrong", 1000);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }

                } else {
                    try {
                        // Non-2xx replies carry their message in the error body. A missing body or
                        // a missing message field lands in the catch and is only logged.
                        bodyObject = new JSONObject(response.errorBody().string());
                        SnackBarUtil.redSnackBar(QuickVerificationActivity.this, bodyObject.getString("message"), Snackbar.LENGTH_LONG);
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }

                stopProgress();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures only stop the progress indicator and log. No
                // message is shown to the user.
                stopProgress();
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });


    }

    //..................Verification
    public Dialog DialogCount(ButtonClick dialogClick) {
        // Builds the dialog but does not show it; the caller decides when. The dialog is not
        // cancellable, so back presses and outside taps cannot dismiss it, and the user must
        // choose close or proceed.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_worker);
        dialog.setCancelable(false);

        TextView heading = dialog.findViewById(R.id.tvMainLine);
        TextView count = dialog.findViewById(R.id.tvCountWorker);
        Button proceed = dialog.findViewById(R.id.btnProceed);
        ImageView close = dialog.findViewById(R.id.ivClose);

        heading.setVisibility(View.GONE);
        proceed.setText("Proceed to add worker");
        proceed.setAllCaps(false);

        // Shows the credit count as it is when the dialog is built. Later changes to
        // Constants.TotalCount are not reflected.
        count.setText("" + Constants.TotalCount);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClick.OnButtonClick();
            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // A transparent window background lets the layout's own background show. The width is
        // stretched to the screen and the height wraps the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
