/*
 * First registration step: the user enters a worker's CNIC and ticks two checkboxes, and the next
 * button stays disabled until the CNIC has 15 characters and both boxes are checked. Shared state
 * lives in AppConstant. A fresh Worker is created on start, receives the dash-free CNIC on next,
 * and is released in onDestroy. nextOnClick sends the CNIC to WorkerAPI.getVerification and routes
 * by HTTP code: 201 opens WorkerHistory, 202 opens RegistrationStep2, and other codes show a
 * message.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;

import java.util.Objects;

import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep1Binding;
import us.symevo.tasdeeq.listeners.DialogClick;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.worker.Worker;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.worker_screens.worker_history.WorkerHistory;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.webapi.Worker.WorkerAPI;

public class RegistrationStep1 extends BaseActivity<ActivityRegistrationStep1Binding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(true, "Worker Registration: Step 1 of 4", binding.bgMain, binding.loadingAnim);

        // Creating a new Worker here means each visit starts from an empty worker record.
        AppConstant.worker = new Worker();
        // Unlike the quick-verification screen, this count dialog is shown whatever
        // AppConstant.TotalCount is. Closing it calls onBackPressed.
        DialogCount(new DialogClick() {
            @Override
            public void onDialogClick() {
                onBackPressed();
            }
        }).show();

        binding.cnicField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same rule as onCheckboxClick, checked again on every edit. Deleting
                // a character after both boxes are ticked disables the button again.
                if ((binding.cnicField.length() == 15) && binding.checkBox.isChecked() && binding.checkBox2.isChecked()) {
                    binding.nextbtn.setEnabled(true);
                    binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
                } else {
                    binding.nextbtn.setEnabled(false);
                    binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButtonOpaque));
                }
            }
        });
    }


    //..................Verification
    public Dialog DialogCount(DialogClick dialogClick) {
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

        // Reads AppConstant.TotalCount once, when the dialog is built.
        count.setText("" + AppConstant.TotalCount);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogClick.onDialogClick();
            }
        });
        proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared worker so it does not outlive the screen. nextOnClick recreates it if
        // it is null.
        AppConstant.worker = null;
        System.gc();
    }

    public void onCheckboxClick(View view) {
        // There are three outcomes. A valid CNIC with both boxes ticked enables the button. Both
        // boxes with a wrong-length CNIC disables it and shows a hint that differs for empty and
        // partial input. Any unticked box simply disables it.
        if ((binding.cnicField.length() == 15) && binding.checkBox.isChecked() && binding.checkBox2.isChecked()) {
            setNextButtonColor(true, R.color.TasdeepButton);
        } else if ((binding.cnicField.length() != 15) && binding.checkBox.isChecked() && binding.checkBox2.isChecked()) {
            if (binding.cnicField.length() > 0)
                SnackBarUtil.orangeSnackBar(this, "Please Enter Valid CNIC also", Snackbar.LENGTH_SHORT);
            else
                SnackBarUtil.orangeSnackBar(this, "Please Enter CNIC also", Snackbar.LENGTH_SHORT);
            setNextButtonColor(false, R.color.TasdeepButtonOpaque);
        } else {
            setNextButtonColor(false, R.color.TasdeepButtonOpaque);
        }
    }

    private void setNextButtonColor(boolean isEnable, int btnColor) {
        binding.nextbtn.setEnabled(isEnable);
        binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), btnColor));
    }

    public void nextOnClick(View view) {
        // Guards the call itself: with any length other than 15, the click does nothing.
        if (Objects.requireNonNull(binding.cnicField.getText()).toString().length() == 15) {
            String cnic = binding.cnicField.getText().toString().trim().replace("-", "");
            if (AppConstant.worker == null)
                AppConstant.worker = new Worker();
            AppConstant.worker.setCnic(cnic);
            startProgress();
            // Set before the call and switched to "In Success" once any HTTP response arrives,
            // whatever its code.
            isGoingIntoSuccess = "Not In Success";
            WorkerAPI.getVerification(cnic, (response, error) -> {
                // A null response means the call failed outright, so the error goes to the shared
                // failure handlers instead of showVerificationMsg.
                if (response != null) {
                    stopProgress();
                    isGoingIntoSuccess = "In Success";
                    if (response.isSuccessful()) {
                        // Only 201 leads to WorkerHistory. Its data field is read as a long into
                        // AppConstant.workerIDForINsurance, or 0 when the body is null.
                        if (response.code() == 201) {
                            AppConstant.workerIDForINsurance = response.body() != null
                                    ? response.body().getData().getAsLong() : 0L;
                            WorkerHistory.isRegistration = true;
                            IntentUtil.sendIntentNormal(activityContext, WorkerHistory.class, false, 0);
                        } else {
                            // Other 2xx codes, such as 202 and 203, go with isErrorMsg false.
                            // Non-2xx codes, such as 400, go with true.
                            showVerificationMsg(response, false);
                        }
                    } else
                        showVerificationMsg(response, true);
                } else {
                    apiOnFailureSetup();
                    apiOnFailureLog("CNIC API", error);
                }
            });
        }
    }

    private void showVerificationMsg(Response<MyResponse<JsonElement>> response, boolean isErrorMsg) {
        // For example, a 202 reply fails the 201 test, arrives here and opens RegistrationStep2. A
        // 500 reply matches none of the codes and, being non-2xx, goes to apiNotSuccessAlert.
        if (response.code() == 203) {
            SnackBarUtil.greenSnackBar(activityContext, "You already have this worker registered!", 0);
        } else if (response.code() == 400) {
            SnackBarUtil.orangeSnackBar(activityContext, "Invalid Cnic!", 0);
        } else if (response.code() == 202) {
            IntentUtil.sendIntentNormal(activityContext, RegistrationStep2.class, false, 0);
        } else {
            // isErrorMsg picks the alert: the error-body handler for failed HTTP replies, or the
            // body's message for unexpected 2xx codes.
            if (isErrorMsg)
                apiNotSuccessAlert(response);
            else
                apiMessageAlert(response.body());
        }
    }
}
