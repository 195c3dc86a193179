/*
 * Hub screen for worker verification. On create, if the network is up, it fetches the user's
 * verification counts into static fields on Constants. Every tile except back passes its target
 * class to SendIntent, which checks the stored email, CNIC and phone and then asks the server for
 * the user's document statuses. The target opens only when the CNIC statuses allow it; otherwise
 * the user is warned and sent to EmployerVerificationIntro a second later. One progress dialog is
 * shared by both server calls.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.HiredWorkerActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.Scan_QR_Activity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqHomeActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqMiniRegistrationActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqBinding;

public class TasdeeqActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityTasdeeqBinding binding;
    Dialog dialog;
    SharedPref pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The status bar colour is changed only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(TasdeeqActivity.this);

        binding = ActivityTasdeeqBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Without network the counts are not fetched, and the Constants fields keep whatever
        // values they held before.
        if (Utils.isNetworkAvailable(TasdeeqActivity.this))
            GetVerificationCount();
    }

    @Override
    public void onClick(View view) {
        // Each tile goes through SendIntent, so the same profile and document checks gate every
        // destination.
        if (view == binding.ivMyWorker) {
            SendIntent(HiredWorkerActivity.class);
        }
        if (view == binding.ivRegisterNewWorker) {
            SendIntent(LevelTwoVerificationActivity.class);
        }
        if (view == binding.TasdeeqWorker) {
            SendIntent(TasdeeqWorkerList.class);
        }
        if (view == binding.ivVerifybyQR) {
            SendIntent(Scan_QR_Activity.class);
        }
        if (view == binding.ivBack) {
            onBackPressed();
        }
        if (view == binding.ivTasdeeq) {
            SendIntent(TasdeeqHomeActivity.class);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens cls only if email, CNIC and phone are all stored with a value other than "null" or
     * Constants.DEFAULT, and the employer card passes GetUserEmployerVerificationStatus. Otherwise it
     * routes to mini registration. Every target receives isHiredWorker=false.
     */
    private void SendIntent(Class cls) {
        // Without network no check runs and nothing opens; only the error message shows.
        if (Utils.isNetworkAvailable(TasdeeqActivity.this)) {
            if (!pref.SharedGetString(Constants.EMAIL).equalsIgnoreCase("null") &&
                    !pref.SharedGetString(Constants.EMAIL).equalsIgnoreCase(Constants.DEFAULT) &&
                    !pref.SharedGetString(Constants.CNIC).equalsIgnoreCase("null") &&
                    !pref.SharedGetString(Constants.CNIC).equalsIgnoreCase(Constants.DEFAULT) &&
                    !pref.SharedGetString(Constants.PHONE).equalsIgnoreCase("null") &&
                    !pref.SharedGetString(Constants.PHONE).equalsIgnoreCase(Constants.DEFAULT))
                GetUserEmployerVerificationStatus(cls);
            else
                startActivity(new Intent(TasdeeqActivity.this, TasdeeqMiniRegistrationActivity.class));

            // This transition runs as soon as the request is queued, before
            // GetUserEmployerVerificationStatus has started any activity.
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }
    }

    /**
     * Fetches paid and free verification counts and the per-worker price into static Constants
     * fields that other screens can read.
     */
    public void GetVerificationCount() {

        UtilsDialog.showDialog(dialog);
        RestClient.get().GetUserVerificationDetails(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        try {
                            // A null body becomes the string "null", which fails to parse, so the
                            // catch below logs it and the Constants fields stay unchanged.
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            Log.d("TAG", "onResponse: " + jsonObject);
                            JSONObject obj = jsonObject.getJSONObject("data");
                            int pay = obj.getInt("paidAvailableVerifications");
                            int free = obj.getInt("freeVerifications");
                            Constants.PaymentPrice = obj.getInt("perWorkerAmount");
                            // The total is the sum of both kinds, so 3 paid and 2 free
                            // verifications give TotalCount 5.
                            Constants.TotalCount = pay + free;

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("TAG", "onResponse: " + e.getMessage());
                        }
                        // The dialog closes after both a parsed reply and a parse failure.
                        UtilsDialog.dismissDialog(dialog);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("TAG", "onFailure: " + t.getMessage());
                        UtilsDialog.dismissDialog(dialog);
                    }
                });
        // The flag is set once the call is queued, not when its answer arrives.
        Constants.isCountAvailable = true;
    }

    /**
     * Decides from the server's CNIC front and back statuses whether the requested screen opens or
     * the user is sent to employer verification.
     */
    private void GetUserEmployerVerificationStatus(Class<?> cls) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(dialog);
                        Log.d("TAG", "onResponse: " + response);
                        Log.d("TAG", "onResponse:1 " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            // This is the status field in the JSON body, not the HTTP code; any
                            // value other than 200 does nothing beyond closing the dialog.
                            int Status = jsonObject.getInt("status");
                            if (Status == 200) {
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (object.length() > 0) {
                                    // Both sides 1 opens the target; either side 2 goes to
                                    // employer verification; any other pair, such as 0 and 1, also
                                    // opens the target. So Front 1 and Back 2 leads to
                                    // EmployerIntent, while Front 0 and Back 0 opens cls. An empty
                                    // data object, or one missing either key, leads to
                                    // EmployerIntent.
                                    if (object.has("CNIC Front") && object.has("CNIC Back")){
                                        int CNIC_Back = object.getInt("CNIC Back");
                                        int CNIC_Front = object.getInt("CNIC Front");
                                        if (CNIC_Back == 1 && CNIC_Front == 1){
                                            startActivity(new Intent(TasdeeqActivity.this, cls).putExtra("isHiredWorker", false));
                                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                        }else if (CNIC_Back == 2 || CNIC_Front == 2){
                                            EmployerIntent();
                                        } else {
                                            startActivity(new Intent(TasdeeqActivity.this, cls).putExtra("isHiredWorker", false));
                                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                        }
                                    }else {
                                        EmployerIntent();
                                    }
                                } else {
                                    EmployerIntent();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CustomSnackBar.FailedSnackBar(TasdeeqActivity.this, "Network Connectivity Error");
                            Log.d("Response", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        CustomSnackBar.FailedSnackBar(TasdeeqActivity.this, "Network Connection Error");
                        UtilsDialog.dismissDialog(dialog);
                    }
                });
    }

    /**
     * Shows the warning, then opens EmployerVerificationIntro 1000 ms later through a Handler on
     * the current thread; this screen is not finished, so it stays beneath the intro.
     */
    private void EmployerIntent() {
        CustomSnackBar.FailedSnackBar(TasdeeqActivity.this, "Your Employer Card is Not Verified, Please Verify First");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(TasdeeqActivity.this, EmployerVerificationIntro.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }, 1000);
    }
}
