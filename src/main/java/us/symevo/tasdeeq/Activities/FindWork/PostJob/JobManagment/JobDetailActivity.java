/*
 * Shows one posted job to the person who posted it and lets them close or repost it. onCreate
 * inflates the view binding and builds the shared progress dialog and token store. SetIntent then
 * decodes the job from the "Model" extra and fills in the labels, salary, audio player and
 * profession image, according to whether the job is open and what type it is. onClick either opens
 * the hired or applicant lists or raises DialogConfirmation, whose Yes button calls one of three
 * close requests chosen by job type, or the repost request. All four requests share one success
 * rule and one progress dialog, and on success the screen finishes one second later.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.SchedulerAdapter;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityJobDetailBinding;

/**
 * Acts as its own click listener, so onClick tells the tappable views apart by comparing
 * references rather than by id.
 */
public class JobDetailActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityJobDetailBinding binding;
    /**
     * Decoded once in SetIntent and read by every later handler, so SetIntent must run before any
     * click or request uses it.
     */
    private PostedJobModel model;
    /**
     * Readable address resolved from the job's latitude and longitude through Utils.GetLocation
     * and shown in tvAddress.
     */
    private String JobAddress;
    /**
     * Single progress dialog shared by all four request methods; each one shows it before queuing
     * its call and dismisses it on any failing path.
     */
    private Dialog dialog;
    /**
     * Defaults to "0", so a part-time or full-time job with no usable salary shows "Rs.\t0"
     * instead of an empty or "null" value.
     */
    private String Salary = "0";
    /**
     * Source of the token type and access token that are joined to authorise every request.
     */
    private SharedPref pref;

    /**
     * The binding must be set as content before SetIntent touches its views. The dialog and
     * preferences are built first so that any later click can start a request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = UtilsDialog.progressDialog(JobDetailActivity.this);
        pref = new SharedPref(this);

        // The status bar colour helper is only called on API 21 and above, the level at which
        // status bar colouring became available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(JobDetailActivity.this, R.color.colorPrimaryDark);
        }
        SetIntent();
    }

    /**
     * Decodes the job, then branches twice: on open or closed status for the action buttons, and
     * on job type for the period labels and salary row. Gson returns null for a missing "Model"
     * extra, and the first getter on model would then throw.
     */
    private void SetIntent() {
        model = new Gson().fromJson(getIntent().getStringExtra("Model"), PostedJobModel.class);
        Log.d("TAG", "SetIntent: " + model);
        // Keeps the salary only if it is neither empty nor the literal text "null". For example,
        // "15000" is kept, while "null" or null leaves Salary at "0".
        if (TextUtils.isEmpty(model.getSalary()) == false && !model.getSalary().equals("null")) {
            Salary = model.getSalary();
        }
        JobAddress = Utils.GetLocation(this, model.getLatitude(), model.getLongitude());
        // true means the job is open: the closed-on label and its divider are hidden. false means
        // closed: close and edit are hidden, repost is shown, and the label reads "Closed on "
        // followed by the end date.
        if (model.getJobStatus()) {
            binding.tvClosedJob.setVisibility(View.GONE);
            binding.viewHorizontalLine.setVisibility(View.GONE);
        } else {
            binding.JobClosedButton.setVisibility(View.GONE);
            binding.tvClosedJob.setText("Closed on " + model.getEndDate());
            binding.tvClosedJob.setVisibility(View.VISIBLE);
            binding.btnEditJob.setVisibility(View.GONE);
            binding.btnRepost.setVisibility(View.VISIBLE);
        }
        /***********************Audio Visibility**************/
        if (model.getAudioURL().equals(Constants.DEFAULT) || TextUtils.isEmpty(model.getAudioURL()) || model.getAudioURL().equals("null")) {
            // Reached when the audio URL equals Constants.DEFAULT, is empty, or is the string
            // "null"; the DEFAULT comparison is evaluated first, so the URL must be non-null
            // there. The else branch shows the player and loads the URL into it.
            binding.view.setVisibility(View.GONE);
            binding.LinearAudioLayout.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
        } else {
            binding.LinearAudioLayout.setVisibility(View.VISIBLE);
            binding.view.setVisibility(View.VISIBLE);
            binding.voicePlayerView.setAudio(model.getAudioURL());
        }
        // Job type drives the period labels. "TaskJob" hides the salary row and dividers,
        // "PartTimeJob" shows them, and any other value is treated as full-time. The task branch
        // hides view again, after the audio block may have shown it.
        if (model.getJobType().equals("TaskJob")) {
            binding.tvJobPeriodEn.setText("Task Job");
            binding.linearSalary.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.tvJobPeriodUr.setText(getResources().getString(R.string.taskJob));
            binding.viewLine.setVisibility(View.GONE);
        } else if (model.getJobType().equals("PartTimeJob")) {
            binding.tvJobPeriodEn.setText("Part-Time");
            binding.tvJobPeriodUr.setText(getResources().getString(R.string.partTime));
            binding.linearSalary.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            // The currency text and amount are separated by a tab, so a Salary of "15000" renders
            // as "Rs.\t15000".
            binding.tvSalary.setText("Rs.\t" + Salary);
        } else {
            binding.tvJobPeriodEn.setText("Full-Time");
            binding.tvJobPeriodUr.setText(getResources().getString(R.string.fulltime));
            binding.linearSalary.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.tvSalary.setText("Rs.\t" + Salary);
        }
        // The hired and applicant counts shown here are the same values that onClick checks before
        // opening either list.
        binding.tvAddress.setText(JobAddress);
        binding.tvHiredCount.setText(String.valueOf(model.getHiredWorker()));
        binding.tvApplicantCount.setText(String.valueOf(model.getApplicationReceivedCount()));
        binding.tvDescription.setText(model.getDescription());
        binding.tvJobPostedDate.setText(model.getPostedDate());
        binding.TvJobEn.setText(model.getProfessionModel().getProfessionTitleEn());
        binding.TvJobUr.setText(model.getProfessionModel().getProfessionTitleUr());
        // Glide loads the profession image asynchronously and shows the dummy profile drawable
        // while it loads.
        Glide.with(this).load(model.getProfessionModel().getProfessionImage()).placeholder(R.drawable.profile_dummy).into(binding.CivJob);

    }


    /**
     * Builds and shows a dialog listing the job's schedule, decoded from the "Schedule" extra into
     * a horizontal RecyclerView. Its local dialog shadows the progress-dialog field, so that field
     * is never touched here; the shown dialog is returned so the caller can dismiss it.
     */
    public Dialog SchedulePopUp(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.schdule_dialog);
        // Cancelable, unlike the confirmation dialog, so the back button closes it.
        dialog.setCancelable(true);

        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Full screen width, height fitted to content, centred vertically.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        RecyclerView rv = dialog.findViewById(R.id.scheduleRV);
        // TypeToken captures the generic ArrayList<ScheduleModel> type, which a plain class
        // literal cannot carry because of type erasure.
        ArrayList<ScheduleModel> schedule = new Gson().fromJson(getIntent().getStringExtra("Schedule"), new TypeToken<ArrayList<ScheduleModel>>() {
        }.getType());

        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(new SchedulerAdapter(schedule, context));

        dialog.show();
        return dialog;
    }

    /**
     * Shared by the close and repost flows. The texts, icon and Yes-button background are passed
     * in, and isForClosedJob decides what Yes does. The dialog is not cancelable, so back cannot
     * dismiss it.
     */
    private void DialogConfirmation(Context context, String heading, String headingUR, int img, String notesEn, String notesUr, int
            imgBackground, boolean isForClosedJob) {

        final Dialog ConfirmationDialog = new Dialog(context);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.confirmation_dialog_witht_notes);
        ConfirmationDialog.setCancelable(false);

        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvDialogEn = ConfirmationDialog.findViewById(R.id.tvDialogEn);
        TextView tvDialogUr = ConfirmationDialog.findViewById(R.id.tvDialogUr);
        TextView tvNotesEn = ConfirmationDialog.findViewById(R.id.tvNotesEn);
        TextView tvNotesUr = ConfirmationDialog.findViewById(R.id.tvNotesUr);
        RelativeLayout btnYes = ConfirmationDialog.findViewById(R.id.btnDialogYes);
        TextView tvBtnDialogYesEn = ConfirmationDialog.findViewById(R.id.tvBtnDialogYesEn);
        TextView tvBtnDialogYesUr = ConfirmationDialog.findViewById(R.id.tvBtnDialogYesUr);
        ImageView ivPic = ConfirmationDialog.findViewById(R.id.ivPic);

        RelativeLayout btnNo = ConfirmationDialog.findViewById(R.id.btnDialogCancel);
        TextView tvBtnDialogNoEn = ConfirmationDialog.findViewById(R.id.tvBtnDialogNoEn);
        TextView tvBtnDialogNoUr = ConfirmationDialog.findViewById(R.id.tvBtnDialogNoUr);

        tvDialogEn.setText(heading);
        tvDialogUr.setText(headingUR);
        // imgBackground is a drawable resource id; onClick passes a red button drawable for
        // closing and a green one for reposting.
        btnYes.setBackground(ContextCompat.getDrawable(context, imgBackground));
        // img is a drawable resource id that Glide loads the same way it would load a URL.
        Glide.with(context).load(img).placeholder(R.drawable.profile_dummy).into(ivPic);
        tvNotesEn.setText(notesEn);
        tvNotesUr.setText(notesUr);



        /*****************    Dialog button Click************/


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses a type-specific endpoint. "TaskJob" and "PartTimeJob" each have
                // their own, and every other type uses the full-time one, matching the fallback in
                // SetIntent.
                if (isForClosedJob) {
                    if (model.getJobType().equals("TaskJob")) {
                        EndTaskJob();
                    } else if (model.getJobType().equals("PartTimeJob")) {
                        EndPartTimeJob();
                    } else
                        EndFullTimeJob();
                } else {
                    // Repost sends the job type along with the id, so one endpoint serves every
                    // job type.
                    JobRepost();
                }

            }
        });

        // No is the only control that dismisses this dialog, because it is built as not
        // cancelable.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialog.dismiss();
            }
        });
        ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
        ConfirmationDialog.show();
    }


    /**
     * Requests a repost of this job. Success needs both an HTTP 200 and a body "status" of 200;
     * the server's message is then shown and the activity finishes one second later.
     */
    private void JobRepost() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The progress dialog goes up before the request is queued. Every failing path
                // dismisses it; on success it stays up until the activity finishes.
                UtilsDialog.showDialog(dialog);
            }
        });
        // The token value is the stored token type followed directly by the access token, with no
        // separator added here.
        RestClient.get().JobRepost(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), String.valueOf(model.getJobID()), String.valueOf(model.getJobType())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));


                try {
                    // The body is parsed before the HTTP code is checked. Retrofit gives a null
                    // body for non-2xx replies, String.valueOf turns that into "null", and
                    // JSONObject rejects it. Such replies therefore reach the catch block and its
                    // connectivity message rather than the else branch below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        // An HTTP 200 can still carry a failing status field. getInt throws
                        // JSONException if status is absent or not numeric, which also ends in the
                        // catch block.
                        if (jsonObject.getInt("status") == 200){
                            CustomSnackBar.AccessSnackBar(JobDetailActivity.this, jsonObject.getString("message"));
                            // The no-argument Handler binds to the current looper, which is the
                            // main thread because Retrofit on Android delivers callbacks there.
                            // The one-second delay gives the success snackbar time to be seen
                            // before finish.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                }
                            }, 1000);
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                        }
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                    }


                } catch (JSONException jerr) {
                    jerr.printStackTrace();
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + jerr.getMessage());
                    jerr.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, arrive here instead of
                // in onResponse.
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * The checks are independent ifs, but each compares against a different view, so a click
     * matches at most one. Close and repost only open the confirmation dialog, and no request
     * starts until its Yes button is pressed.
     */
    @Override
    public void onClick(View view) {
        AppCompatButton button = binding.btnEditJob;
        if (view == binding.JobClosedButton) {
            DialogConfirmation(JobDetailActivity.this, "Do you want to close this job?", "کیا آپ یہ نوکری بند کرنا چاہتے ہیں؟", R.drawable.circular_cancel, "You will not receive applications after the job is closed.", "نوکری بند ہونے کے بعد آپ کو درخواستیں موصول نہیں ہوں گی", R.drawable.custom_btn_red, true);
        }
        if (view == binding.btnRepost) {
            DialogConfirmation(JobDetailActivity.this, "Do you want to repost this job?", "کیا آپ اس نوکری کو دوبارہ پوسٹ کرنا چاہتے ہیں؟", R.drawable.repost_job_icon, "The same job will be posted again with a newly updated time", "اسی نوکری کو نئے اپ ڈیٹ شدہ وقت کے ساتھ دوبارہ پوسٹ کیا جائے گا۔", R.drawable.custom_btn_green_, false);
        }
        if (view == binding.ivBack) {
            onBackPressed();
        }
        if (view == binding.tvViewAllHired) {
            // The hired list opens only when there is at least one hire. The profession travels as
            // JSON so the next screen can rebuild it with Gson.
            if (model.getHiredWorker() > 0) {
                String profession = new Gson().toJson(model.getProfessionModel());

                startActivity(new Intent(JobDetailActivity.this, HiredWorkerActivity.class)
                        .putExtra("JobId", model.getJobID())
                        .putExtra("JobType", model.getJobType())
                        .putExtra("Profession", profession));
            } else {
                CustomSnackBar.WarningSnackBar(this, "No Worker Hired");
            }
        }
        if (view == binding.tvViewAllApplicant) {
            // The applicant list opens only when at least one application exists, and it receives
            // the open or closed status along with the job id and type.
            if (model.getApplicationReceivedCount() > 0) {
                startActivity(new Intent(JobDetailActivity.this, AppliedWorkerListActivity.class)
                        .putExtra("JobId", model.getJobID())
                        .putExtra("isJobOpen", model.getJobStatus())
                        .putExtra("JobType", model.getJobType()));
            } else {
                CustomSnackBar.WarningSnackBar(this, "No Worker Applied");
            }
        }
    }

    /**
     * Same request flow and response handling as JobRepost, but against the task-job close
     * endpoint and sending only the job id.
     */
    private void EndTaskJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // runOnUiThread runs the action at once when already on the main thread, as it is
                // after the Yes click, so the dialog is showing before the call is queued.
                UtilsDialog.showDialog(dialog);
            }
        });
        RestClient.get().EndTaskJob(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), String.valueOf(model.getJobID())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));


                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Both checks must pass. A failing status or a non-200 code dismisses the
                    // progress dialog and reports "Job Ended Failed".
                    if (response.code() == 200) {
                        if (jsonObject.getInt("status") == 200){
                            CustomSnackBar.AccessSnackBar(JobDetailActivity.this, jsonObject.getString("message"));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                }
                            }, 1000);
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                        }
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                    }


                } catch (JSONException jerr) {
                    jerr.printStackTrace();
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + jerr.getMessage());
                    jerr.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * Part-time counterpart of EndTaskJob; only the endpoint differs.
     */
    private void EndPartTimeJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });
        RestClient.get().EndPartTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), String.valueOf(model.getJobID())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));


                try {
                    // Null bodies from non-2xx replies fail to parse here and are reported as a
                    // connectivity error.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        if (jsonObject.getInt("status") == 200){
                            CustomSnackBar.AccessSnackBar(JobDetailActivity.this, jsonObject.getString("message"));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                }
                            }, 1000);
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                        }
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                    }


                } catch (JSONException jerr) {
                    jerr.printStackTrace();
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + jerr.getMessage());
                    jerr.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });
    }

    /**
     * Full-time counterpart of EndTaskJob, also used for any job type other than task or
     * part-time.
     */
    private void EndFullTimeJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });
        RestClient.get().EndFullTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), String.valueOf(model.getJobID())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));


                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        if (jsonObject.getInt("status") == 200){
                            CustomSnackBar.AccessSnackBar(JobDetailActivity.this, jsonObject.getString("message"));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                }
                            }, 1000);
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                        }
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Job Ended Failed");
                    }


                } catch (JSONException jerr) {
                    jerr.printStackTrace();
                    // This catch shows the snackbar before dismissing the dialog, the reverse of
                    // the other handlers; the visible result is the same.
                    CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + jerr.getMessage());
                    UtilsDialog.dismissDialog(dialog);

                    jerr.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDetailActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });
    }


    /**
     * Finishes directly instead of calling super, using the same slide-out animation as the
     * success paths, so every exit from this screen looks the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
