/*
 * Shows a non-cancelable dialog where the user types how many verifications to buy and sees the
 * running total at a fixed per-verification price. If the terms box is ticked, submitting posts an
 * invoice request. The constructor stores the caller's context, price and worker flag. DialogPop
 * builds and returns the dialog without showing it, so the caller must call show on it. The text
 * watcher writes the typed count into the count field and the submit listener reads it back, so
 * that field is the only link between typing and the request; PostUserInvoice reports the server
 * outcome through the caller's activity.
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

import com.google.gson.JsonObject;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class PaymentSlipDialog extends BaseActivity {


    private Context context;
    private Dialog dialog;
    private boolean isFromWorker;
    /**
     * Price in rupees for one verification; every displayed and submitted total is the count times
     * this value.
     */
    private int CountPrice;
    /**
     * Last count parsed from the input field, or 0 while the field is empty; the submit listener
     * reads it when building the request.
     */
    private int count;

    public PaymentSlipDialog(Context context, int CountPrice, boolean isFromWorker){

        this.context = context;
        // made with new, not started: the base activity's progress, snack bars and logs go to the caller's
        activityContext = (Activity) context;

        this.isFromWorker = isFromWorker;

        this.CountPrice = CountPrice;

    }

    public Dialog DialogPop(){

        // A new local dialog on each call; the listeners below capture this instance, not a field.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payment_verification_dialog);
        dialog.setCancelable(false);

        EditText layout = dialog.findViewById(R.id.etNoVerificationCount);
        ImageView ivClose = dialog.findViewById(R.id.ivClose);
        TextView tvPricePerVerification = dialog.findViewById(R.id.tvPricePerVerification);
        TextView tvCountAmount = dialog.findViewById(R.id.tvCountAmount);
        CheckBox cbAgreement = dialog.findViewById(R.id.cbAgreement);
        TextView tvTnC = dialog.findViewById(R.id.tvTnC);
        TextView tvAlert = dialog.findViewById(R.id.tvAlert);
        Button btnSubmit = dialog.findViewById(R.id.btnSubmit);

        tvPricePerVerification.setText("Rs. " + CountPrice + " per verification");
        // The alert line belongs only to the worker flow; elsewhere it is removed from the layout
        // with GONE, so it takes no space.
        if(!isFromWorker){
            tvAlert.setVisibility(View.GONE);
        }

        layout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the total on every keystroke. For example, typing "3" at a price of
                // 500 stores 3 and shows "Rs. 1500"; clearing the field resets the count to 0 and
                // shows "Rs. 0".
                if (s.length() > 0){
                    PaymentSlipDialog.this.count = Integer.valueOf(String.valueOf(s));
                    tvCountAmount.setText("Rs. " + (PaymentSlipDialog.this.count * CountPrice));
                }else {
                    PaymentSlipDialog.this.count = 0;
                    tvCountAmount.setText("Rs. " + (PaymentSlipDialog.this.count * CountPrice));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if(!isFromWorker)
            tvAlert.setVisibility(View.GONE);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The phone number for the request is read from the "Info" preferences under "Mobile",
        // with an empty string when nothing is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Info", MODE_PRIVATE);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without the ticked agreement nothing is sent; the dialog stays open and an error
                // toast asks the user to accept the terms.
                if (cbAgreement.isChecked()){

                    dialog.dismiss();

                    Log.d("TAG", "onClick: " + (count * CountPrice) + " " + count);


                    // Request body: the stored phone number, the total amount and the count, all
                    // taken at the moment of the click.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userPhoneNumber",sharedPreferences.getString("Mobile",""));
                    map.put("amount",count * CountPrice);
                    map.put("workerCount",count);

                    PostUserInvoice(map,dialog);
                }else {
                    Toasty.error(context, "Please accept Term and Condition").show();
                }

            }
        });

        tvTnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the terms page to whichever app handles ACTION_VIEW for that address.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://app-site.example/terms-and-conditions/"));
                context.startActivity(intent);

            }
        });


        // A transparent window background lets the layout's own shape show through; the width
        // fills the screen and the height follows the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public void PostUserInvoice(HashMap<String, Object> map, Dialog dialog) {
        // The progress indicator is stopped in onResponse; the failure path relies on
        // apiOnFailureSetup instead.
        startProgress();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse on the main thread, so the UI calls there need no handler.
        RestClient.get().PostUserInvoice("Bearer " + ApiConstant.ACCESS_TOKEN,map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {

                    try {
                        // On a 2xx status the body is re-parsed into an org.json object and
                        // logged; if parsing fails, the error is logged and the success snack bar
                        // is skipped.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + jsonObject);
                        if (response.isSuccessful()) {

                            SnackBarUtil.greenSnackBar((Activity) context,"Invoice Generated Successfully",0);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();

                        Log.d("TAG", "onResponse: " + e.getMessage());
                    }

                } else {
                    try {
                        // On an error status the server's JSON "message" is shown in a toast; any
                        // failure while reading or parsing the error body is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toasty.info(context, jsonObject.getString("message")).show();
                    } catch (Exception e){
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }

                // Reached for both success and error statuses, after the message has been shown.
                stopProgress();
                dialog.dismiss();
            }




            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // The failure handlers touch the UI, so they are posted to the main looper.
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
