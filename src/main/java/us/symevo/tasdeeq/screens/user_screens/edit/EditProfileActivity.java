/*
 * Shows the user's name and email as read-only fields, fetches them from the server on start, and
 * lets the user unlock, check and save them. initIds removes the key listeners so the fields
 * cannot be typed into, dims the save button, shows a tooltip, and then calls GetProfile.
 * editOnClick hides the tooltip and its anchor view, restores the saved key listener, and restores
 * the save button's color. saveOnClick checks both fields into a fresh EditProfile and calls
 * UpdateProfile only when both pass. The remaining handlers open the change-password and
 * deactivate screens.
 */
package us.symevo.tasdeeq.screens.user_screens.edit;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.databinding.ActivityEditProfileBinding;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.user.EditProfile;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class EditProfileActivity extends BaseActivity<ActivityEditProfileBinding> {
    //Activity properties
    private String userName, userEmail;
    /**
     * Request body built in saveOnClick; UpdateProfile sends whatever this field holds, so it is
     * only reached after the checks pass.
     */
    private EditProfile edit;
    /**
     * The name field's original KeyListener, saved before it is cleared so that editing can be
     * switched back on later.
     */
    private KeyListener listener;
    /**
     * Built in initIds and may stay null if building it threw; the try/catch in editOnClick covers
     * that case.
     */
    private SimpleTooltip simpleTooltip;


    // Lifecycle Methods

    /**
     * initiate the activity Features.
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Profile", binding.bgMain, binding.loadingAnim);
        initIds();
    }

    // activity Methods

    /**
     * initializing the Activity UI Components.
     */
    private void initIds() {
        // Must be captured before the next line sets the listener to null, or editOnClick would
        // have nothing to restore.
        listener = binding.name.getKeyListener();
        binding.name.setKeyListener(null);
        binding.email.setKeyListener(null);
        // The opaque tint marks save as inactive until editOnClick switches it to the normal
        // button color.
        binding.saveBtn.setBackgroundTintList(ContextCompat.getColorStateList
                (getApplicationContext(), R.color.TasdeepButtonOpaque));
        // Tooltip errors are printed and ignored, so they cannot stop the profile from loading.
        try {
            simpleTooltip = new SimpleTooltip.Builder(activityContext)
                    .anchorView(binding.view).text("Tap here to edit your details").gravity(Gravity.CENTER).animated(true)
                    .dismissOnOutsideTouch(false).dismissOnInsideTouch(false).transparentOverlay(true).build();
            simpleTooltip.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fetch starts only after the fields are locked, so the server values land in
        // read-only fields.
        GetProfile();
    }

    /**
     * Get the profile information from the server
     */
    public void GetProfile() {
        isGoingIntoSuccess = "Not in Success ";
        startProgress();
        RestClient.get().GetProfile("Bearer " + ApiConstant.ACCESS_TOKEN).enqueue(new Callback<MyResponse<EditProfile>>() {
            @Override
            public void onResponse(Call<MyResponse<EditProfile>> call, final Response<MyResponse<EditProfile>> response) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    stopProgress();
                    isGoingIntoSuccess = "in Success ";
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {

                            // A null body or null data leaves the fields as they were rather than
                            // clearing them.
                            EditProfile data = response.body() != null ? response.body().getData() : null;
                            if (data != null) {

                                userName = data.getName();
                                userEmail = data.getEmail();

                                binding.name.setText(userName);
                                binding.email.setText(userEmail);
                            }
                        } else {
                            // A 2xx code other than 200 shows the server's message from the parsed
                            // body.
                            apiMessageAlert(response.body());
                        }
                    } else {

                        apiNotSuccessAlert(response);
                    }
                });

            }

            @Override
            public void onFailure(Call<MyResponse<EditProfile>> call, final Throwable t) {
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> {
                    apiOnFailureSetup();
                    apiOnFailureLog("GeT Profile", t);            // CALLING THE API ON FAILURE ERROR_LOG

                });
            }
        });
    }

    /**
     * Updates the Profile information by calling the API.
     */
    public void UpdateProfile() {
        // All request setup sits inside a try, so an exception while building or queuing the call
        // is only printed.
        try {
            isGoingIntoSuccess = "Not in success";
            startProgress();
            RestClient.get().EditProfile("Bearer " + ApiConstant.ACCESS_TOKEN, edit).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, final Response<JsonObject> response) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        stopProgress();
                        isGoingIntoSuccess = "in success";
                        if (response.isSuccessful()) {
                            // Only 200 shows the success alert; the userName and userEmail fields
                            // keep the values loaded by GetProfile.
                            if (response.code() == 200) {
                                AlertUtil.alertNoteWithOkButton(activityContext, "Profile Updated", "Profile Updated Successfully!", Gravity.CENTER,
                                        R.color.TasdeepButton, R.color.white, true, false, null);
                            }
                        } else {
                            apiNotSuccessAlert(response);
                        }
                    });

                }

                @Override
                public void onFailure(Call<JsonObject> call, final Throwable t) {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        apiOnFailureSetup();
                        apiOnFailureLog("UPDATE Profile", t);
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * validity of the user information
     */
    public void saveOnClick(View v) {
        // A new body on every click, so values from an earlier failed attempt are not reused. flag
        // collects every failure, so both fields can show errors in one pass.
        edit = new EditProfile();
        boolean flag = true;

        // The email is checked on its own first; for example, a bad email with an empty name marks
        // both fields and sends nothing.
        if (Utils.EmailValidate(binding.email.getText().toString())) {
            edit.setEmail(binding.email.getText().toString());
        } else {
            flag = false;
            binding.email.setError("Email format not correct");
        }

        // Emptiness is checked before Utils.isValidName, so an empty name gets the "fill" message
        // rather than "Invalid Characters".
        if (!binding.name.getText().toString().equals("")) {

            if (!Utils.isValidName((binding.name.getText().toString()))) {
                flag = false;
                binding.name.setError("Invalid Characters found");
            } else
                edit.setName(binding.name.getText().toString());

        } else {
            flag = false;
            binding.name.setError("You Should fill the Name Field!");
        }
        if (flag)
            UpdateProfile(); //calling the api

    }

    /**
     * edit button click used to allow the user to change the name and email.
     */
    public void editOnClick(View view) {
        try {
            // If the tooltip was never built, the catch below absorbs the failure and the
            // unlocking still runs.
            if (simpleTooltip.isShowing()) {
                simpleTooltip.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Hides the view the tooltip was anchored to.
            binding.view.setVisibility(View.GONE);
            binding.saveBtn.setClickable(true);
            binding.saveBtn.setEnabled(true);
            binding.saveBtn.setBackgroundTintList(ContextCompat.getColorStateList
                    (getApplicationContext(), R.color.TasdeepButton));
            // The listener saved from name is applied to email as well, since only that one was
            // kept.
            binding.name.setKeyListener(listener);
            binding.email.setKeyListener(listener);
            binding.name.requestFocus();
            // Puts the cursor after the last character, for example at position 4 for a
            // four-letter name.
            binding.name.setSelection(binding.name.getText().toString().length());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * change password click
     */
    public void changePasswordOnClick(View view) {
        // Neither navigation passes the loaded profile along; the target screens read the token
        // and preferences themselves.
        IntentUtil.sendIntentNormal(activityContext,
                ChangePasswordActivity.class, false, 0);
    }

    /**
     * delete account click.
     */
    public void DeleteAccountOnClick(View view) {
        IntentUtil.sendIntentNormal(activityContext, DeactivateAccountActivity.class,
                false, 0);

    }

    /**
     * Requests garbage collection when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; System.gc only asks for a collection, and the runtime may
        // ignore the request.
        System.gc();
    }
}
