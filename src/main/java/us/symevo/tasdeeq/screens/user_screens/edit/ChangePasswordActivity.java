/*
 * Lets a signed-in user change their password. A click handler reads three text fields and rejects
 * empty or mismatched entries with field errors. It then fills a ChangePass request and posts it
 * through RestClient with the bearer token from ApiConstant. The Retrofit callbacks move onto the
 * main looper before touching any view. They then either show a success alert and store the new
 * password through SPUtil, or pass the status code to passwordStatus, which picks a warning.
 */
package us.symevo.tasdeeq.screens.user_screens.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityChangePasswordBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.user.ChangePass;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.SPUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {

    /**
     * Request body rebuilt on every click; EditPass reads this field, so it must be filled before
     * EditPass runs.
     */
    private ChangePass changePassDto;
    /**
     * Kept as fields because the asynchronous response callback saves newPassword after
     * updatePasswordOnClick has already returned.
     */
    private String oldPassword, newPassword, newRePassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Change Password", binding.bgMain, binding.loadingAnim);
    }

    /**
     * Click handler (it takes a View); every click rebuilds the request from the current field
     * text.
     */
    public void updatePasswordOnClick(View view) {
        changePassDto = new ChangePass();
        oldPassword = binding.currentpass.getText().toString();
        newPassword = binding.newpass.getText().toString();
        newRePassword = binding.renewpass.getText().toString();

        // true only when all three password fields are filled
        boolean IsPasswordFilled = true;

        // All three checks run with no early return, so every empty field gets its own error at
        // once; leaving the current and confirm boxes blank, for example, marks both.
        if (oldPassword.equals("")) {
            binding.currentpass.setError("password should not be empty");
            IsPasswordFilled = false;
        }
        if (newPassword.equals("")) {
            binding.newpass.setError("password should not be empty");
            IsPasswordFilled = false;
        }
        if (newRePassword.equals("")) {
            binding.renewpass.setError("password should not be empty");
            IsPasswordFilled = false;
        }

        //used to send the request to the API
        if (IsPasswordFilled) {

            // Exact string comparison, so a trailing space in one box counts as a mismatch; on a
            // mismatch both new-password fields get the error and nothing is sent.
            if (newPassword.equals(newRePassword)) {
                changePassDto.setCurrentpass(oldPassword);
                changePassDto.setNewpass(newPassword);

                EditPass();
            } else {
                binding.newpass.setError("Password does not match");
                binding.renewpass.setError("Password does not match");
            }
        }
    }

    //used to call the Retrofit Change Password API
    public void EditPass() {
        // Set to a "not in success" marker before the call and changed to "in success" as soon as
        // any response arrives, even a failed one.
        isGoingIntoSuccess = "not in success ";
        startProgress();

        RestClient.get().ChangePassword("Bearer " + ApiConstant.ACCESS_TOKEN, changePassDto).enqueue(new Callback<MyResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<MyResponse<JsonElement>> call, final Response<MyResponse<JsonElement>> response) {
                // Posting to the main looper keeps all view and dialog work on the UI thread,
                // whatever thread Retrofit uses to deliver the callback.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in success ";
                    if (response.isSuccessful()) {
                        // isSuccessful covers every 2xx code, but only 200 counts as changed; a
                        // 204, for example, goes to passwordStatus with IsMessage true.
                        if (response.code() == 200) {

                            AlertUtil.alertNoteWithOkButton(activityContext, "Password Changed", "Password Changed Successfully!", Gravity.CENTER, R.color.TasdeepButton, R.color.white, true, false, null);
                            // The stored password is updated only after the server confirms, so a
                            // rejected change leaves the saved copy as it was.
                            SPUtil.updatePasswordSP(activityContext, newPassword);
                        } else {
                            passwordStatus(response.code(), true, response);
                        }
                    } else {
                        passwordStatus(response.code(), false, response);
                    }
                });

            }

            @Override
            public void onFailure(Call<MyResponse<JsonElement>> call, final Throwable t) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    // Transport or processing failures come here instead of onResponse and are
                    // logged under the "Change Password" tag.
                    apiOnFailureSetup();
                    apiOnFailureLog("Change Password", t);

                });
            }
        });
    }

    /**
     * Maps specific server codes to fixed warnings: 406 means the current password was wrong, and
     * 405 means the new one equals the old. Any other code falls back to the inherited alerts. The
     * parsed body is used when the response was a 2xx (IsMessage true), and the raw response
     * otherwise.
     */
    private void passwordStatus(int responseCode, boolean IsMessage, Response<MyResponse<JsonElement>> response) {
        if (responseCode == 406) {
            AlertUtil.alertNoteWithOkButton(activityContext, "Warning", "Old Password is Incorrect", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);

        } else if (responseCode == 405) {
            AlertUtil.alertNoteWithOkButton(activityContext, "Warning", "New password must be different than old password", Gravity.CENTER, R.color.Tasdeeq_Orange, R.color.TasdeeqBlue, false, false, null);
        } else {

            if (IsMessage)
                apiMessageAlert(response.body());
            else
                apiNotSuccessAlert(response);

        }
    }
}
