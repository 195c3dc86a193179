/*
 * Builds a non-cancelable popup where the user types a number of verifications, sees that number
 * times the per-verification price, accepts the terms and submits an invoice request. The class
 * extends the base activity but is created with new and never started, so the constructor points
 * activityContext at the caller. DialogPop wires every view and returns the dialog without showing
 * it, and the caller shows it. A valid submit calls PostUserInvoice, which posts the stored phone
 * number, amount, count and construction time. On success it shows a green snack bar and opens the
 * payments screen; on an error response it toasts the server's message.
 */
package us.symevo.tasdeeq.screens.PaymentsForVerifications;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class VerificationDialog extends BaseActivity {


    private Context context;
    /**
     * Held as long although the constructor takes an int, so count * CountPrice is multiplied in
     * long arithmetic.
     */
    private long CountPrice;
    /**
     * Latest count parsed from the text field; the submit handler reads it at click time rather
     * than reparsing the field.
     */
    private long count;
    private Dialog dialog;
    private boolean isFromWorker;
    /**
     * Taken once in the constructor and sent as creationTime, so every submit from dialogs built
     * by this instance carries the same time.
     */
    private long dateLong;

    /**
     * context must be an Activity: the constructor, the success snack bar and the navigation all
     * cast it.
     */
    public VerificationDialog(Context context, int CountPrice, boolean isFromWorker) {
        this.context = context;
        // made with new, not started: the base activity's progress, snack bars and logs go to the caller's
        activityContext = (Activity) context;
        this.isFromWorker = isFromWorker;
        this.CountPrice = CountPrice;

        dateLong = System.currentTimeMillis();

    }

    /**
     * Returns the dialog unshown. The views are local and reached only through the listeners, so
     * each call yields an independent dialog.
     */
    public Dialog DialogPop() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_verification_dialog);
        dialog.setCancelable(false);

        EditText etVerificationCount = dialog.findViewById(R.id.etNoVerificationCount);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        TextView tvPricePerVerification = dialog.findViewById(R.id.tvPricePerVerification);
        TextView tvCountAmount = dialog.findViewById(R.id.tvCountAmount);
        CheckBox cbAgreement = dialog.findViewById(R.id.cbAgreement);
        TextView tvTnC = dialog.findViewById(R.id.tvTnC);
        TextView tvAlert = dialog.findViewById(R.id.tvAlert);
        TextView tvForDetails = dialog.findViewById(R.id.forDetails);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

        //set the per verification price
        tvPricePerVerification.setText("Rs. " + CountPrice + " per verification");

        // The alert text stays visible only when the dialog is opened from the worker flow.
        if (!isFromWorker) {
            tvAlert.setVisibility(View.GONE);
        }

        etVerificationCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputes the total on every keystroke: typing 3 with a price of 50 gives count
                // 3 and shows Rs. 150, and clearing the field resets count to 0. Long.valueOf
                // needs the text to be plain digits within long range.
                if (charSequence.length() > 0) {
                    count = Long.valueOf(String.valueOf(charSequence));
                    tvCountAmount.setText("Rs. " + count * CountPrice);
                } else {
                    count = 0;
                    tvCountAmount.setText("Rs. " + count * CountPrice);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Opens the details page in whatever app handles ACTION_VIEW, started from the caller's
        // context.
        tvForDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/verification-service"));
                context.startActivity(browserIntent);
            }
        });
        if (!isFromWorker) {
            tvAlert.setVisibility(View.GONE);
        }
        // Closing only dismisses; no request is sent and count is left as it was.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        // Read once here, but getString runs inside the click, so the phone number is the value
        // stored when Submit is pressed.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Info", MODE_PRIVATE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: terms accepted, then count at least 1, then network
                // available. Each failure shows its own toast and keeps the dialog open.
                if (cbAgreement.isChecked()) {

                    Log.d("TAG", "onClick: " + count * CountPrice + " " + count);
                    // Built before the count check; the keys are the request fields
                    // PostUserInvoice sends unchanged.
                    HashMap<Object, Object> mainbody = new HashMap<>();
                    mainbody.put("userPhoneNumber", sharedPreferences.getString("Mobile", ""));
                    mainbody.put("amount", count * CountPrice);
                    mainbody.put("workerCount", count);
                    mainbody.put("creationTime", dateLong);

                    if (count > 0) {
                        if (Utils.isNetworkAvailable(context)) {
                            // Dismissed before the request, so the same dialog cannot submit twice
                            // while the call is pending.
                            dialog.dismiss();
                            PostUserInvoice(mainbody, dialog);
                        } else {
                            Toasty.error(context, "Please Check your Internet Connection!").show();
                        }
                    } else {
                        Toasty.info(context, "No of Verification Should be 1 or more").show();
                    }

                } else {
                    Toasty.error(context, "Please accept Terms and Conditions").show();
                }
            }
        });

        tvTnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/terms-and-conditions/"));
                context.startActivity(browserIntent);
            }
        });


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return dialog;

    }

    /**
     * Sends the body asynchronously with the bearer token. Progress starts here and is stopped in
     * onResponse, or through apiOnFailureSetup on failure, on the caller's views through
     * activityContext.
     */
    public void PostUserInvoice(HashMap mainbody, Dialog dialog) {
        startProgress();
        Call<JsonObject> branches = RestClient.get().PostUserInvoice("Bearer " + ApiConstant.ACCESS_TOKEN, mainbody);
        branches.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    try {
                        // The body is reparsed only to log it; a JSONException skips the snack bar
                        // and the navigation but still falls through to stopProgress.
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + object);
                        if (response.isSuccessful()) {
                            SnackBarUtil.greenSnackBar((Activity) context, "Invoice Generated Successfully", Snackbar.LENGTH_LONG);
                            IntentUtil.sendIntentNormal((Activity) context, new Intent(context, PaymentForVerificationActivity.class), true, 0);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }

                } else {
                    try {
                        // An error body is expected to be JSON with a message field; if it is not,
                        // nothing is shown and the exception is only logged.
                        JSONObject object = new JSONObject(response.errorBody().string());

                        Toasty.info(context, object.getString("message")).show();
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                // Runs after both branches, so progress stops whether or not the invoice was
                // created.
                stopProgress();
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Stops progress, shows the red no-internet snack bar and logs the failure under
                // the screen name Payment Count.
                new Handler(Looper.getMainLooper()).post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("Payment Count", t);

                });

                dialog.dismiss();
                Log.d("TAG", "onFailure: " + t.getMessage());
            }
        });
    }

}
