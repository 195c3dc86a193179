/*
 * Builds a dialog for buying verifications: the user types a count, watches the total update,
 * accepts the terms and submits. DialogPop inflates the layout and wires the listeners. A
 * TextWatcher keeps the count field current, and the submit handler reads it to build the body for
 * PostUserInvoice. PostUserInvoice shows its own progress dialog and posts with the stored
 * authorization. On success it closes the form and hands control to the callback or to
 * MyInvoicesActivity.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.gson.JsonObject;

import java.util.HashMap;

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
import us.symevo.tasdeeq.databinding.PaymentVerificationDialogBinding;

/**
 * Builds the "buy verifications" dialog shown when no verifications are left. Submit posts an
 * invoice for count x price. On success the callback runs when given; otherwise My Invoices opens,
 * where the deposit slip is uploaded. context must be an Activity (snack bars need one).
 */
public class VerificationDialog {

    /** Called after the server has created the invoice. */
    public interface InvoiceGenerated {
        void onInvoiceGenerated();
    }

    private final Context context;
    /**
     * Stored as a long although the constructor takes an int, so count * CountPrice is computed in
     * long arithmetic.
     */
    private final long CountPrice;
    private final boolean isFromWorker;
    private final InvoiceGenerated callback;
    /**
     * Written by the TextWatcher and read by the submit handler; it starts at 0, so submitting an
     * untouched field fails the count check.
     */
    private long count;

    /**
     * callback may be null; isFromWorker only decides whether tvAlert is shown.
     */
    public VerificationDialog(Context context, int CountPrice, boolean isFromWorker, InvoiceGenerated callback) {
        this.context = context;
        this.CountPrice = CountPrice;
        this.isFromWorker = isFromWorker;
        this.callback = callback;
    }

    /**
     * Returns the dialog without showing it. It is not cancelable: the close icon or a finished
     * request dismisses it.
     */
    public Dialog DialogPop() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PaymentVerificationDialogBinding binding = PaymentVerificationDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);

        binding.tvPricePerVerification.setText("Rs. " + CountPrice + " per verification");
        binding.tvCountAmount.setText("Rs. 0");
        // The alert text is only for the worker flows.
        binding.tvAlert.setVisibility(isFromWorker ? View.VISIBLE : View.GONE);

        binding.etNoVerificationCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The length parameter is named c, so count below refers to the field, not a
            // parameter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int c) {
                // e.g. "3" at 50 per verification shows "Rs. 150"; anything unreadable counts as 0.
                try {
                    // Trimmed before parsing. "-2" parses and shows a negative total, which the
                    // count check rejects at submit. Twenty digits exceed the long range, throw,
                    // and count as 0.
                    count = s.length() > 0 ? Long.parseLong(s.toString().trim()) : 0;
                } catch (NumberFormatException e) {
                    count = 0;
                }
                binding.tvCountAmount.setText("Rs. " + count * CountPrice);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
        binding.forDetails.setOnClickListener(v -> OpenLink("https://service.example/verification-service"));
        binding.tvTnC.setOnClickListener(v -> OpenLink("https://service.example/terms-and-conditions/"));

        binding.btnSubmit.setOnClickListener(v -> {
            // Checks run in order: terms accepted, count of at least 1, network.
            if (!binding.cbAgreement.isChecked()) {
                CustomSnackBar.WarningSnackBar((Activity) context, "Please accept Terms and Conditions");
            } else if (count <= 0) {
                CustomSnackBar.WarningSnackBar((Activity) context, "No of Verification Should be 1 or more");
            } else if (!Utils.isNetworkAvailable(context)) {
                CustomSnackBar.FailedSnackBar((Activity) context, "Network Connectivity Error");
            } else {
                // amount uses the same count and price that are shown: 4 at 25 sends amount 100
                // and workerCount 4. creationTime is the device's epoch millis.
                SharedPref pref = new SharedPref(context);
                HashMap<String, Object> body = new HashMap<>();
                body.put("userPhoneNumber", pref.SharedGetString(Constants.PHONE));
                body.put("amount", count * CountPrice);
                body.put("workerCount", count);
                body.put("creationTime", System.currentTimeMillis());
                // The form dialog is passed along so it is dismissed only after the server accepts
                // the invoice.
                PostUserInvoice(pref, body, dialog);
            }
        });

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Any failure to start a viewer for the link, such as no app to handle it, is logged and
     * otherwise ignored.
     */
    private void OpenLink(String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.d("TAG", "OpenLink: " + e.getLocalizedMessage());
        }
    }

    private void PostUserInvoice(SharedPref pref, HashMap<String, Object> body, Dialog dialog) {
        // A separate progress dialog stacks over the form, and both callbacks dismiss it before
        // doing anything else.
        Dialog progress = UtilsDialog.progressDialog(context);
        UtilsDialog.showDialog(progress);
        RestClient.get().PostUserInvoice(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), body)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(progress);
                        // The callback replaces the default navigation rather than adding to it,
                        // so exactly one of the two runs.
                        if (response.isSuccessful()) {
                            dialog.dismiss();
                            CustomSnackBar.AccessSnackBar((Activity) context, "Invoice Generated Successfully");
                            if (callback != null) {
                                callback.onInvoiceGenerated();
                            } else {
                                context.startActivity(new Intent(context, MyInvoicesActivity.class));
                            }
                        } else {
                            // The form stays open so the user can correct it; the server's message is shown.
                            String message = "Something went wrong";
                            try {
                                // Reads the error body's "message" field; a missing field, an
                                // unreadable body or non-JSON text leaves the default message.
                                message = new JSONObject(response.errorBody().string()).getString("message");
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            }
                            CustomSnackBar.FailedSnackBar((Activity) context, message);
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        UtilsDialog.dismissDialog(progress);
                        // The form also stays open on a network failure, with count kept, so the
                        // user can submit again.
                        CustomSnackBar.FailedSnackBar((Activity) context, "Network Connectivity Error");
                    }
                });
    }
}
