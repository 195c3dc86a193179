/*
 * Shows the user's employer verification state and gates the dashboard's job and worker actions on
 * that state. onCreate and each swipe-to-refresh call GetUserEmployerVerificationStatus. Its async
 * callback reads the document flags, paints the status text through SetVerificationStatus, and
 * stores the result in VerificationStatus and isAuthentic. onClick reads those two fields: a
 * status of 1 opens the chosen screen, 0 shows a pending warning, and any other value sends the
 * user to EmployerVerificationIntro. Tapping the status card while isAuthentic is false opens the
 * ReasonDialog, which shows ReasonOfRejection taken from the same response.
 */
package us.symevo.tasdeeq.Activities.FindWork;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.MyJobPostedActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.PostJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.Scan_QR_Activity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.SelectWorkerActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityJobDashboardBinding;

public class JobDashboardActivity extends AppCompatActivity implements View.OnClickListener {
    private SharedPref pref;
    private Dialog dialog;
    /**
     * True for the approved and pending states. False for rejected, for not verified, and before
     * any response arrives. Only the false state lets a tap on the status card open the reason
     * dialog.
     */
    private boolean isAuthentic = false;
    Dialog reasonDialog;
    /**
     * Holds 1 for approved, 0 for pending, 2 for rejected and -1 for not verified, as set in the
     * response handler. Until a response sets it, it keeps Java's default of 0, so every gated tap
     * shows the pending warning.
     */
    private int VerificationStatus;
    private ActivityJobDashboardBinding binding;
    /**
     * This text is shown in the reason dialog. It is replaced only when the response data has a
     * "reason" key, so a later response without that key keeps the earlier text.
     */
    String ReasonOfRejection = "No Reason ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (Build.VERSION.SDK_INT >= 21) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);

        // The status is fetched only when a network is available. Otherwise the fields keep their
        // defaults and the status labels keep whatever the layout set.
        if (Utils.isNetworkAvailable(JobDashboardActivity.this)) {
            GetUserEmployerVerificationStatus();
        } else {
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
        }


        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.cvStatus.setEnabled(true);
                if (Utils.isNetworkAvailable(JobDashboardActivity.this)) {
                    GetUserEmployerVerificationStatus();
                } else {
                    CustomSnackBar.FailedSnackBar(JobDashboardActivity.this, "Network Connectivity Error");
                }
                // The swipe spinner is cleared right after the call is enqueued, not when it
                // returns. The progress dialog shown by GetUserEmployerVerificationStatus covers
                // the wait instead.
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Each view is tested with its own if rather than else-if. A view matches at most one
        // binding field, so only one block runs per click.
        if (view == binding.ivBack) {
            onBackPressed();
        }

        if (view == binding.ivCreatePost) {
            // Creating a post, viewing workers and viewing posted jobs all need location turned on
            // and the permissions in Utils.Permissions granted before the verification check.
            // Searching workers and QR verification skip both checks.
            if (Utils.LocationEnableStatus(JobDashboardActivity.this)) {
                if (new PermissionManager(JobDashboardActivity.this, Utils.Permissions).SetPermission()) {
                    if (VerificationStatus == 1) {
                        // When the stored "Professions" value still equals Constants.DEFAULT, the
                        // list is fetched first and the screen opens from the callback. Otherwise
                        // the screen opens at once.
                        if (pref.SharedGetString("Professions").equals(Constants.DEFAULT)) {
                            Constants.GetProfessionList(this, dialog, pref, new ButtonClick() {
                                @Override
                                public void OnButtonClick() {
                                    startActivity(new Intent(JobDashboardActivity.this, PostJobActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(JobDashboardActivity.this, PostJobActivity.class));
                        }
                        // This runs straight after the branch, so in the fetch case the transition
                        // is set before the callback's startActivity runs.
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else if (VerificationStatus == 0) {
                        CustomSnackBar.WarningSnackBar(this, "Your Verification is under Process");
                    } else {
                        startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    }
                }
            }
        }


        if (view == binding.ivSearchWorker) {
            if (VerificationStatus == 1) {
                startActivity(new Intent(JobDashboardActivity.this, SelectWorkerActivity.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            } else if (VerificationStatus == 0) {
                CustomSnackBar.WarningSnackBar(this, "Your Verification is under Process");
            } else {
                startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }

        if (view == binding.ivMyWorker) {
            if (Utils.LocationEnableStatus(JobDashboardActivity.this)) {
                if (new PermissionManager(JobDashboardActivity.this, Utils.Permissions).SetPermission()) {
                    if (VerificationStatus == 1) {
                        if (pref.SharedGetString("Professions").equals(Constants.DEFAULT)) {
                            Constants.GetProfessionList(this, dialog, pref, new ButtonClick() {
                                @Override
                                public void OnButtonClick() {
                                    startActivity(new Intent(JobDashboardActivity.this, MyWorkerTabActivity.class).putExtra("isHiredWorker", false));
                                }
                            });
                        } else {
                            startActivity(new Intent(JobDashboardActivity.this, MyWorkerTabActivity.class).putExtra("isHiredWorker", false));
                        }
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else if (VerificationStatus == 0) {
                        CustomSnackBar.WarningSnackBar(this, "Your Verification is under Process");
                    } else {
                        startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    }
                }
            }
        }

        if (view == binding.ivMyPostedJob) {
            if (Utils.LocationEnableStatus(JobDashboardActivity.this)) {
                if (new PermissionManager(JobDashboardActivity.this, Utils.Permissions).SetPermission()) {
                    if (VerificationStatus == 1) {
                        if (pref.SharedGetString("Professions").equals(Constants.DEFAULT)) {
                            Constants.GetProfessionList(this, dialog, pref, new ButtonClick() {
                                @Override
                                public void OnButtonClick() {
                                    startActivity(new Intent(JobDashboardActivity.this, MyJobPostedActivity.class));
                                }
                            });

                        } else {
                            startActivity(new Intent(JobDashboardActivity.this, MyJobPostedActivity.class));
                        }
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else if (VerificationStatus == 0) {
                        CustomSnackBar.WarningSnackBar(this, "Your Verification is under Process");
                    } else {
                        startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    }
                }
            }
        }

        if (view == binding.ivVerifybyQR) {
            if (VerificationStatus == 1) {
                startActivity(new Intent(JobDashboardActivity.this, Scan_QR_Activity.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            } else if (VerificationStatus == 0) {
                CustomSnackBar.WarningSnackBar(this, "Your Verification is under Process");
            } else {
                startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }

        if (view == binding.cvStatus) {
            // Approved and pending states do nothing on a card tap. A new dialog is built on each
            // tap, so isShowing is false for that fresh instance.
            if (!isAuthentic) {
                reasonDialog = ReasonDialog();
                if (!reasonDialog.isShowing()) {
                    reasonDialog.show();
                }
            }
        }

    }

    /**
     * Builds a titleless dialog that spans the full width and fits its content height, and shows
     * ReasonOfRejection in it. The dialog is not cancelable, so the OK button is its way out; OK
     * dismisses the dialog and opens the verification intro.
     */
    private Dialog ReasonDialog() {
        Dialog ReasonDialog = new Dialog(this);
        ReasonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ReasonDialog.setContentView(R.layout.dialog_reason);
        ReasonDialog.setCancelable(false);
        ReasonDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ReasonDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog spans the width
        // and fits its content height.
        ReasonDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, -2);


        AppCompatButton btnOK = ReasonDialog.findViewById(R.id.btnOK);

        TextView tvReason = ReasonDialog.findViewById(R.id.tvReason);
        tvReason.setText(ReasonOfRejection);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReasonDialog.dismiss();
                startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

            }
        });


        return ReasonDialog;
    }

    @Override
    public void onBackPressed() {
        // Does not call super. Instead it starts MainActivity in a new task and clears the old
        // one, which removes this activity and anything beneath it.
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Requests the user's verified documents using the stored token and phone number, then maps
     * the CNIC flags to one of four states. For example, Front 1 and Back 1 give APPROVED and
     * status 1, and a 2 on either side gives REJECTED and 2. Front 1 with Back 0 matches neither
     * of those, so it gives PENDING and 0.
     */
    private void GetUserEmployerVerificationStatus() {
        UtilsDialog.showDialog(dialog);
        // The authorization argument is TOKEN_TYPE and ACCESS_TOKEN joined as stored, with no
        // separator added here.
        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // A null body becomes the string "null". The org.json JSONObject constructor
                    // rejects that string with a JSONException, so a null body ends up in the
                    // catch below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Any status other than 200 leaves every field and the status labels
                    // unchanged.
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject data_obj = jsonObject.getJSONObject("data");
                        if (data_obj.length() > 0) {

                            if (data_obj.has("reason")){
                                ReasonOfRejection = data_obj.getString("reason");
                            }

                            // Both keys must be present. A response with only one side is handled
                            // the same as one with neither.
                            if (data_obj.has("CNIC Front")
                                    && data_obj.has("CNIC Back")) {
                                int CNICBack = data_obj.getInt("CNIC Back");
                                int CNICFront = data_obj.getInt("CNIC Front");
                                // Approval needs both sides equal to 1. The rejected test comes
                                // second, so a 2 on either side wins over every combination except
                                // a double 1.
                                if (CNICBack == 1 && CNICFront == 1) {
                                    isAuthentic = true;
                                    SetVerificationStatus("APPROVED", "\u0645\u0646\u0638\u0648\u0631\u0634\u062f\u06c1", R.drawable.ic_approved, R.color.green);
                                    VerificationStatus = 1;
                                } else if (CNICBack == 2 || CNICFront == 2) {
                                    SetVerificationStatus("REJECTED", "\u0645\u0633\u062a\u0631\u062f", R.drawable.ic_cancel, R.color.Red);
                                    VerificationStatus = 2;
                                    isAuthentic = false;
                                } else {
                                    // Pending also sets isAuthentic to true, so a card tap during
                                    // review does not open the reason dialog.
                                    isAuthentic = true;
                                    SetVerificationStatus("PENDING", "\u0632\u06cc\u0631 \u0627\u0644\u062a\u0648\u0627", R.drawable.ic_pending, R.color.Amber);
                                    VerificationStatus = 0;
                                }
                            } else {
                                isAuthentic = false;
                                SetVerificationStatus("NOT VERIFIED", "\u063a\u06cc\u0631 \u062a\u0635\u062f\u06cc\u0642 \u0634\u062f\u06c1", R.drawable.ic_cancel, R.color.Red);
                                VerificationStatus = -1;
                                // Only this missing-keys case opens the intro automatically. An
                                // empty data object sets the same not-verified state without
                                // navigating.
                                startActivity(new Intent(JobDashboardActivity.this, EmployerVerificationIntro.class));
                            }
                        } else {
                            VerificationStatus = -1;
                            isAuthentic = false;

                            SetVerificationStatus("NOT VERIFIED", "\u063a\u06cc\u0631 \u062a\u0635\u062f\u06cc\u0642 \u0634\u062f\u06c1", R.drawable.ic_cancel, R.color.Red);
                        }
                        // This runs for every 200 response, whether or not an activity was started
                        // above.
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse failures report the same message as a lost connection. These include a
                    // missing status key and flags that are not integers.
                    CustomSnackBar.FailedSnackBar(JobDashboardActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDashboardActivity.this, "Network Connection Error");
                // The progress dialog is dismissed on failure too, so it never stays up after the
                // call ends.
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Writes the English and statusUr labels and puts the icon at the right end of the statusUr
     * label only. Both labels are coloured with the given colour resource.
     */
    private void SetVerificationStatus(String statusEn, String statusUr, int icon, int color) {
        binding.tvStatusEn.setText(statusEn);
        binding.tvStatusUr.setText(statusUr);
        binding.tvStatusUr.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        binding.tvStatusUr.setTextColor(ContextCompat.getColor(JobDashboardActivity.this, color));
        binding.tvStatusEn.setTextColor(ContextCompat.getColor(JobDashboardActivity.this, color));
    }

}
