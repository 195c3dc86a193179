/*
 * Shows a prompt asking whether to reactivate a deactivated account and handles the button in one
 * of two ways. When launched with isFromSignUp true, it returns RESULT_OK with Activated=true to
 * the caller and finishes, without any network call. Otherwise it sends the phoneNumber extra to
 * the reactivation endpoint through RestClient and shows progress while waiting. On HTTP 200 it
 * clears the stored token and credentials and opens LoginActivity with earlier activities cleared.
 * Both callbacks repost their work to the main looper before touching the UI.
 */
package us.symevo.tasdeeq.screens;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.method.KeyListener;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityReactivateBinding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class ReactivateActivity extends BaseActivity<ActivityReactivateBinding> {

    private boolean isFromSignUp;
    private KeyListener listener;
    private String userphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Reactivate Account", binding.bgMain, binding.loadingAnim);

        initIds();
        // Read once at creation, before any click can happen. A missing extra defaults to false,
        // which selects the network path.
        isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);

    }

    private void initIds() {
        userphone = getIntent().getStringExtra("phoneNumber");
        listener = binding.tvDescription.getKeyListener();
        // On API 24 and above the FROM_HTML_MODE_COMPACT overload is used; older devices fall back
        // to the deprecated one-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.tvDescription.setText(Html.fromHtml(
                    "<p>" +
                            "Your account is Deactivated.," +
                            "<br>Do you wish to <b>reactivate</b> your account?" +
                            "</p>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.tvDescription.setText(Html.fromHtml("<h2>Title</h2><br><p>Description here</p>"));
        }
    }

    public void onBtnReactivate(View v) {

        // Sign-up path: no request is sent, and the caller receives Activated=true and decides
        // what happens next.
        if (isFromSignUp) {
            Intent intent = new Intent();
            intent.putExtra("Activated", true);
            setResult(RESULT_OK, intent);
            finish();

        } else {

            try {
                HashMap<String, Object> bodyMap = new HashMap<>();
                bodyMap.put("phoneNumber", userphone);

                // Set to "Not in success" before the call and changed to "in success" in
                // onResponse, so it records whether any response has arrived.
                isGoingIntoSuccess = "Not in success";
                startProgress();

                RestClient.get().AccountReactivate(bodyMap).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Posting to the main looper keeps stopProgress, the snackbar and
                        // navigation on the UI thread.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            stopProgress();
                            isGoingIntoSuccess = "in success";
                            if (response.isSuccessful()) {
                                // isSuccessful accepts any 2xx code, but only exactly 200 acts. A
                                // 204, for example, stops progress and nothing else, so the user
                                // stays on this screen.
                                if (response.code() == 200) {

                                    SnackBarUtil.greenSnackBar(activityContext, "Account Reactivated, Please Login to Proceed!", Snackbar.LENGTH_SHORT);
                                    // The token and saved credentials are cleared before
                                    // navigation, so LoginActivity opens with no session left
                                    // over.
                                    ApiConstant.ACCESS_TOKEN = "";

                                    SPUtil.putCredentialsSP(activityContext, null, "", "");
                                    IntentUtil.sendIntentClearPreviousActivity(activityContext, new Intent(activityContext, LoginActivity.class), 500);
                                }
                            } else {
                                apiNotSuccessAlert(response);
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Reached on transport or parsing failures, not on HTTP error codes, which
                        // go to apiNotSuccessAlert instead.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            apiOnFailureSetup();
                            apiOnFailureLog("Deactivate Account API CALL ERROR", t);
                        });
                    }
                });

            } catch (Exception e) {
                // Catches only exceptions thrown while building or enqueuing the request; code
                // inside the callbacks runs later and never reaches this block.
                e.printStackTrace();
            }
        }
    }
}
