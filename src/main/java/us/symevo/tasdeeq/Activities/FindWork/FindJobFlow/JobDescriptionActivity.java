/*
 * Shows one job posting from values carried in the launching Intent and lets the worker apply for
 * it. onCreate sets up the binding, progress dialog, shared preferences and media objects, then
 * GetIntents fills the views. GetIntents stores the job kind in the JobType field, and ApplyForJob
 * later matches it against "task", "full" and "part" to choose the request body and endpoint.
 * Tapping Apply first asks the server which identity documents are verified. Only when both card
 * sides are verified does a confirmation dialog call OnButtonClick, which sends the application;
 * on success the task is cleared and JobMainActivity starts after two seconds.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Adapter.SchedulerAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonClick;
import us.symevo.tasdeeq.Interfaces.CouchMark;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityJobDescriptionBinding;

/**
 * Implements ButtonClick so that OnButtonClick can start the application request, both from the
 * confirmation dialog and through the click field.
 */
public class JobDescriptionActivity extends AppCompatActivity implements View.OnClickListener, ButtonClick {
    /**
     * Holds the raw job kind from the Intent and is null until GetIntents runs; ApplyForJob calls
     * toLowerCase on it, so the apply flow needs GetIntents to have reached JobType.
     */
    private String JobType;
    /**
     * Stays empty unless the Intent sets isAudioAvailable, in which case it takes the AudioUrl
     * extra.
     */
    private String AudioUrl = "";
    ActivityJobDescriptionBinding binding;
    private SharedPref pref;
    /**
     * Progress dialog shared by all four network calls; each one shows it before enqueueing and
     * dismisses it in its callbacks.
     */
    private Dialog dialog;
    private MediaPlay mediaPlay;
    /**
     * Player handed to MediaPlay for the help voice-over; it is separate from the job's own audio
     * player view.
     */
    private MediaPlayer player;
    private String JobId;
    /**
     * Starts as a bare Dialog and is replaced by whatever Utils.DialogConfirmation returns; the
     * delayed success runnables dismiss whichever dialog it holds at that moment.
     */
    private Dialog ConfirmationDialog;
    /**
     * Method reference to OnButtonClick, passed to Utils.DialogConfirmation in the success
     * branches of the three apply calls.
     */
    private ButtonClick click;
    private SchedulerAdapter adapter;
    /**
     * Backing list for the schedule adapter built in SetAdapter; the part-time branch of JobType
     * clears it.
     */
    private ArrayList<ScheduleModel> ModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any other step, since every later helper reads views
        // through it.
        binding = ActivityJobDescriptionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ModelArrayList = new ArrayList<>();
        // Binds the ButtonClick callback to this activity's OnButtonClick.
        click = this::OnButtonClick;
        dialog = UtilsDialog.progressDialog(this);
        pref = new SharedPref(this);
        mediaPlay = MediaPlay.getInstance();
        player = new MediaPlayer();
        ConfirmationDialog = new Dialog(this);

        // The status bar colour is changed only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        // A ParseException from the date conversions is only logged. Any views that GetIntents
        // would have filled after the failing call keep their layout defaults.
        try {
            GetIntents();
        } catch (ParseException e) {
            e.printStackTrace();
            Log.d("TAG", "onCreate: " + e.getLocalizedMessage());
        }

    }

    /**
     * Copies the Intent extras into the views in order. JobType runs before the date conversions,
     * so the apply flow still works if a date later fails to parse.
     */
    private void GetIntents() throws ParseException {
        binding.tvProfessionEnglishTitle.setText(getIntent().getStringExtra("ProfessionTitleEn"));
        binding.tvProfessionUrduTitle.setText(getIntent().getStringExtra("ProfessionTitleUr"));

        Glide.with(this)
                .load(getIntent().getStringExtra("ProfessionImage"))
                .placeholder(R.drawable.profile_dummy)
                .into(binding.ivProfessionImage);
        // A missing isApplied extra counts as not applied, which shows the Apply button.
        isApplied(getIntent().getBooleanExtra("isApplied", false));


        binding.tvJobAddress.setText(getIntent().getStringExtra("EnglishAddress"));
        // The posted-by label and icon are fixed to Home, whatever the extras contain.
        binding.tvJobPostedBy.setText("Home");
        Glide.with(this).load(R.drawable.ic_home).into(binding.ivJobPostedBy);
        // The job id sent as the target id in each apply request map.
        JobId = getIntent().getStringExtra("JobID");
        binding.tvJobDescription.setText(getIntent().getStringExtra("JobDescription"));
        // The JobType extra must be present, because JobType calls toLowerCase on it.
        JobType(getIntent().getStringExtra("JobType"));


        // A Created_at of 0, which is also the default when the extra is absent, is treated as
        // missing, and the age is then computed from the current time instead.
        Long Created = getIntent().getLongExtra("Created_at", 0);
        if (Created != 0) {

            binding.date.setText(Utils.GetTimeAgo(Created, false));
        } else {
            binding.date.setText(Utils.GetTimeAgo(System.currentTimeMillis(), false));

        }
        // The audio card is shown, and the player given its URL, only when isAudioAvailable is
        // true.
        if (getIntent().getBooleanExtra("isAudioAvailable", false)) {
            binding.cvAudio.setVisibility(View.VISIBLE);
            AudioUrl = getIntent().getStringExtra("AudioUrl");
            binding.voicePlayerView.setAudio(AudioUrl);

        }
        // Reformats JobStartDate from yyyy-MM-dd into a dd-MMM-yyyy string with a three-letter
        // month, which SetUrduMonths then matches by its month letters.
        SetUrduMonths(Utils.DateConverter(getIntent().getStringExtra("JobStartDate"), "yyyy-MM-dd", "dd-MMM-yyyy"));

        // Reads the same JobStartDate extra again, this time to get the weekday name.
        SetUrduDay();


    }

    /**
     * Shows exactly one of the Apply and Applied buttons. When the job is not yet applied for, it
     * also adds a coach-mark hint to Apply on Android O and later.
     */
    private void isApplied(boolean isApplied) {


        try {


            if (isApplied) {
                binding.btnApply.setVisibility(View.GONE);
                binding.btnApplied.setVisibility(View.VISIBLE);

            } else {
                binding.btnApply.setVisibility(View.VISIBLE);
                binding.btnApplied.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The coach-mark tap callback does nothing, so the hint only points at the
                    // button.
                    Utils.showCouchMark(binding.btnApply, this, "Send your Application to this job", new CouchMark() {
                        @Override
                        public void OnTapOn() {

                        }
                    });
                }


            }

        } catch (Exception e) {
            // If the toggling throws, crash details go to Crashlytics custom keys and the Apply
            // button is disabled so that no application can start from an unknown state.
            FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e,this));
            Log.d("TAG", "isApplied: " + e.getLocalizedMessage());
            binding.btnApply.setEnabled(false);

        }


    }

    /**
     * Saves the job kind, formats the distance extra, and switches the type-specific views.
     */
    private void JobType(String JobType) {
        this.JobType = JobType;
        double distance = getIntent().getDoubleExtra("JobDistance", 0);
        // Distances are in kilometres, and values under 1 are shown in metres with one decimal.
        // For example, 0.35 becomes 350.0 M and 2.456 becomes 2.5 KM, because %.1f rounds.
        if (distance < 1) {
            binding.tvDistance.setText(String.format("%.1f", distance * 1000) + " M");

        } else {

            binding.tvDistance.setText(String.format("%.1f", distance) + " KM");

        }
        // The match is a case-insensitive substring test checked in the order task, full, part, so
        // a value containing several keywords takes the first branch. ApplyForJob uses the same
        // order, so the view shown and the request sent agree; a value matching none leaves these
        // views untouched.
        if (JobType.toLowerCase().contains("task")) {
            //task
            binding.tvJobTypeEn.setText("Task ");
            binding.tvJobTypeUr.setText("مختصرکام");
            // Task jobs show no salary; they hide the salary box, centre view and amount and show
            // the time table with the work period instead.
            binding.RLSalaryBox.setVisibility(View.GONE);
            binding.CenterView.setVisibility(View.GONE);

            // Only the task branch reads JobTimePeriod, and that extra must be present there
            // because JobTimePeriod lower-cases it.
            JobTimePeriod(getIntent().getStringExtra("JobTimePeriod"));
            binding.tvAmount.setVisibility(View.GONE);
            binding.cvTimeTable.setVisibility(View.VISIBLE);

        } else if (JobType.toLowerCase().contains("full")) {
            //fulltime
            binding.tvJobTypeEn.setText("Full-Time ");
            binding.tvJobTypeUr.setText("پوراوقت");
            // The salary extra is shown with an Rs prefix as given, without any number formatting.
            binding.tvAmount.setText("Rs " + getIntent().getStringExtra("Salary"));
            binding.tvAmount.setVisibility(View.VISIBLE);

            binding.cvTimeTable.setVisibility(View.GONE);

        } else if (JobType.toLowerCase().contains("part")) {
            //parttime
            binding.tvJobTypeEn.setText("Part-Time ");
            binding.tvJobTypeUr.setText("پارٹ ٹائم");
            binding.tvAmount.setText("Rs " + getIntent().getStringExtra("Salary"));

            // The part-time branch empties the schedule list and does not change cvTimeTable,
            // which keeps its layout visibility.
            ModelArrayList.clear();
            binding.tvAmount.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Shows the period as given in English and picks the Urdu label from the TimePeriod array.
     * Morning, afternoon and evening map to entries 0 to 2, ignoring case, and any other value
     * maps to entry 3, so the array needs at least four items.
     */
    private void JobTimePeriod(String timePeriod) {
        if (timePeriod.toLowerCase().equals("morning")) {
            binding.tvJobPeriodEn.setText(timePeriod);
            binding.tvJobPeriodUr.setText(getResources().getStringArray(R.array.TimePeriod)[0]);

        } else if (timePeriod.toLowerCase().equals("afternoon")) {
            binding.tvJobPeriodEn.setText(timePeriod);
            binding.tvJobPeriodUr.setText(getResources().getStringArray(R.array.TimePeriod)[1]);

        } else if (timePeriod.toLowerCase().equals("evening")) {
            binding.tvJobPeriodEn.setText(timePeriod);
            binding.tvJobPeriodUr.setText(getResources().getStringArray(R.array.TimePeriod)[2]);

        } else {
            binding.tvJobPeriodEn.setText(timePeriod);
            binding.tvJobPeriodUr.setText(getResources().getStringArray(R.array.TimePeriod)[3]);
        }
    }


    /**
     * The English view gets the date as given. The Urdu view gets it lower-cased, with the first
     * matching month abbreviation replaced by its entry in the Months array, 0 for jan through 11
     * for dec. For example, a date containing Mar becomes lower case and mar is swapped for
     * Months[2]. If no abbreviation matches, the Urdu view is left unchanged.
     */
    private void SetUrduMonths(String date) {

        binding.tvJobStartedDateEn.setText(date);
        if (date.toLowerCase().contains("jan")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("jan", getResources().getStringArray(R.array.Months)[0]));

        } else if (date.toLowerCase().contains("feb")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("feb", getResources().getStringArray(R.array.Months)[1]));

        } else if (date.toLowerCase().contains("mar")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("mar", getResources().getStringArray(R.array.Months)[2]));

        } else if (date.toLowerCase().contains("apr")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("apr", getResources().getStringArray(R.array.Months)[3]));

        } else if (date.toLowerCase().contains("may")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("may", getResources().getStringArray(R.array.Months)[4]));


        } else if (date.toLowerCase().contains("jun")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("jun", getResources().getStringArray(R.array.Months)[5]));

        } else if (date.toLowerCase().contains("jul")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("jul", getResources().getStringArray(R.array.Months)[6]));

        } else if (date.toLowerCase().contains("aug")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("aug", getResources().getStringArray(R.array.Months)[7]));

        } else if (date.toLowerCase().contains("sep")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("sep", getResources().getStringArray(R.array.Months)[8]));

        } else if (date.toLowerCase().contains("oct")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("oct", getResources().getStringArray(R.array.Months)[9]));

        } else if (date.toLowerCase().contains("nov")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("nov", getResources().getStringArray(R.array.Months)[10]));

        } else if (date.toLowerCase().contains("dec")) {
            binding.tvJobStartedDateUr.setText(date.toLowerCase().replace("dec", getResources().getStringArray(R.array.Months)[11]));

        }
    }

    /**
     * Formats the start date as a full weekday name with the EEEE pattern and maps it into the
     * Days array, which is expected in order from Monday (index 0) to Sunday (index 6). A name
     * that is not an English weekday leaves the Urdu view unchanged.
     */
    private void SetUrduDay() throws ParseException {
        String day = Utils.DateConverter(getIntent().getStringExtra("JobStartDate"), "yyyy-MM-dd", "EEEE");
        binding.tvJobStartedDayEn.setText(day);

        if (day.toLowerCase().equals("monday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[0]);

        } else if (day.toLowerCase().equals("tuesday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[1]);

        } else if (day.toLowerCase().equals("wednesday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[2]);

        } else if (day.toLowerCase().equals("thursday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[3]);

        } else if (day.toLowerCase().equals("friday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[4]);

        } else if (day.toLowerCase().equals("saturday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[5]);
        } else if (day.toLowerCase().equals("sunday")) {
            binding.tvJobStartedDayUr.setText(getResources().getStringArray(R.array.Days)[6]);

        }


    }


    /**
     * Sends a task application with the given map. The auth header value is the stored token type
     * followed directly by the access token, with nothing inserted between them.
     */
    private void ApplyForTaskJob(HashMap map) {
        UtilsDialog.showDialog(dialog);

        RestClient.get().ApplyForTaskJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + response.body());
                try {
                    // Retrofit leaves body() null for non-2xx replies, so their message is read
                    // from the error body instead.
                    JSONObject object = new JSONObject(response.isSuccessful() ? String.valueOf(response.body()) : response.errorBody().string());
                    // Success needs both HTTP 200 and a body status of 200. An HTTP 200 with any
                    // other status shows nothing and only closes the spinner, while other HTTP
                    // codes show the server's message from the error body.
                    if (response.code() == 200) {
                        int Status = object.getInt("status");
                        if (Status == 200) {
                            try {
                                // If building the success dialog throws, the activity finishes,
                                // but the code still goes on to the snackbar and the scheduled
                                // runnable below.
                                ConfirmationDialog = Utils.DialogConfirmation(JobDescriptionActivity.this, "Your application has  been sent", "آپ کی درخواست بھیج دی گئی ہے۔", "YES", "جی ہاں", "Not Yet", "ابھی نہیں", R.drawable.sent_job_app, true, click, true);
                            } catch (Exception e) {
                                finish();
                                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                            }
                            CustomSnackBar.AccessSnackBar(JobDescriptionActivity.this, "Job Application Send Successfully");
                            // After 2000 ms, the runnable dismisses the dialog and starts
                            // JobMainActivity with NEW_TASK and CLEAR_TASK, which removes this
                            // screen from the back stack. Only the task variant adds the
                            // isFromDescription extra.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ConfirmationDialog.dismiss();
                                    startActivity(new Intent(JobDescriptionActivity.this, JobMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("isFromDescription", true));
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                                }
                            }, 2000);
                        }

                    } else {
                        CustomSnackBar.WarningSnackBar(JobDescriptionActivity.this, object.getString("message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                // Runs on every onResponse path, including after a caught exception.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * Follows the same flow as ApplyForTaskJob but uses the part-time endpoint, and the screen it
     * opens carries no isFromDescription extra.
     */
    private void ApplyForPartTimeJob(HashMap map) {
        UtilsDialog.showDialog(dialog);

        RestClient.get().ApplyForPartTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + response.body());
                try {
                    // Non-2xx replies are read from the error body, as in the task request.
                    JSONObject object = new JSONObject(response.isSuccessful() ? String.valueOf(response.body()) : response.errorBody().string());
                    if (response.code() == 200) {
                        int Status = object.getInt("status");
                        if (Status == 200) {
                            try {
                                ConfirmationDialog = Utils.DialogConfirmation(JobDescriptionActivity.this, "Your application has been sent", "آپ کی درخواست بھیج دی گئی ہے۔", "YES", "جی ہاں", "Not Yet", "ابھی نہیں", R.drawable.sent_job_app, true, click, true);
                            } catch (Exception e) {
                                finish();
                                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                            }
                            CustomSnackBar.AccessSnackBar(JobDescriptionActivity.this, "Job Application Send Successfully");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ConfirmationDialog.dismiss();
                                    startActivity(new Intent(JobDescriptionActivity.this, JobMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                                }
                            }, 2000);
                        }
                    } else {
                        CustomSnackBar.WarningSnackBar(JobDescriptionActivity.this, object.getString("message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * Follows the same flow as the part-time request against the full-time endpoint. The one
     * difference is that it issues the success snackbar both before building the dialog and after
     * it.
     */
    private void ApplyForFullTimeJob(HashMap map) {
        UtilsDialog.showDialog(dialog);

        RestClient.get().ApplyForFullTimeJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + response.body());
                try {
                    JSONObject object = new JSONObject(response.isSuccessful() ? String.valueOf(response.body()) : response.errorBody().string());
                    if (response.code() == 200) {
                        int Status = object.getInt("status");
                        if (Status == 200) {
                            CustomSnackBar.AccessSnackBar(JobDescriptionActivity.this, "Job Application Send Successfully");
                            try {
                                ConfirmationDialog = Utils.DialogConfirmation(JobDescriptionActivity.this, "Your application has been sent", "آپ کی درخواست بھیج دی گئی ہے۔", "YES", "جی ہاں", "Not Yet", "ابھی نہیں", R.drawable.sent_job_app, true, click, true);
                            } catch (Exception e) {
                                finish();
                                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                            }
                            CustomSnackBar.AccessSnackBar(JobDescriptionActivity.this, "Job Application Send Successfully");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ConfirmationDialog.dismiss();
                                    startActivity(new Intent(JobDescriptionActivity.this, JobMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                                }
                            }, 2000);
                        }
                    } else {
                        CustomSnackBar.WarningSnackBar(JobDescriptionActivity.this, object.getString("message"));
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * Makes the schedule card visible and binds a horizontal list to ModelArrayList, the same list
     * that the part-time branch clears.
     */
    private void SetAdapter() {
        binding.cvJobSchedule.setVisibility(View.VISIBLE);
        binding.scheduleRV.setLayoutManager(new LinearLayoutManager(JobDescriptionActivity.this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SchedulerAdapter(ModelArrayList, this);
        binding.scheduleRV.setAdapter(adapter);
    }


    /**
     * Apply goes through the document check first rather than sending an application straight
     * away. The help button plays the Jobscreenworker voice-over through the shared player, and
     * the back icon goes the same way as the system back action.
     */
    @Override
    public void onClick(View v) {

        if (v == binding.btnApply) {
            GetUserTasdeeqCardStatus();
        }

        if (v == binding.includedLayout.btnMadad) {
            mediaPlay.VoiceOverPlayer(JobDescriptionActivity.this, "Jobscreenworker", player);
        }
        if (v == binding.ivBack) {
            onBackPressed();
        }
    }


    /**
     * Stops the job audio if it is playing before leaving. Any exception is recorded to
     * Crashlytics keys and then ignored, so the activity still finishes with the slide animation.
     */
    @Override
    public void onBackPressed() {
        try {

            if (binding.voicePlayerView.getMediaPlayer().isPlaying()) {
                binding.voicePlayerView.getMediaPlayer().stop();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e,this));

            Log.d("TAG", "onBackPressed: " + e.getLocalizedMessage());
        }

        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Entry point from the confirmation dialog in GetUserTasdeeqCardStatus, and also the target of
     * the click field.
     */
    @Override
    public void OnButtonClick() {
        ApplyForJob();
    }

    /**
     * Builds the request map for the job kind and calls the matching endpoint, but only when the
     * network is available. Keyword order matches JobType, and a kind matching no keyword sends
     * nothing.
     */
    private void ApplyForJob() {
        if (JobType.toLowerCase().contains("task")) {
            //task
            if (Utils.isNetworkAvailable(this)) {
                // Task and full-time requests use snake_case keys, and the job id goes under a key
                // specific to the job kind.
                HashMap map = new HashMap();
                map.put("user_id", pref.SharedGetString(Constants.U_ID));
                map.put("task_id", JobId);
                // The coordinates come from static values in Constants, not from a fresh location
                // read on this screen.
                map.put("latitude", Constants.getLatitude);
                map.put("longitude", Constants.getLongitude);
                ApplyForTaskJob(map);

            } else {
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connectivity Error");
            }


        } else if (JobType.toLowerCase().contains("full")) {
            //fulltime

            if (Utils.isNetworkAvailable(this)) {
                HashMap map = new HashMap();
                map.put("user_id", pref.SharedGetString(Constants.U_ID));
                map.put("fulltime_job_id", JobId);
                map.put("latitude", Constants.getLatitude);
                map.put("longitude", Constants.getLongitude);
                ApplyForFullTimeJob(map);

            } else {
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connectivity Error");
            }

        } else if (JobType.toLowerCase().contains("part")) {
            //parttime

            if (Utils.isNetworkAvailable(this)) {
                // The part-time request uses camelCase keys, userId and parttimeJobId, unlike the
                // other two kinds.
                HashMap map = new HashMap();
                map.put("userId", pref.SharedGetString(Constants.U_ID));
                map.put("parttimeJobId", JobId);
                map.put("latitude", Constants.getLatitude);
                map.put("longitude", Constants.getLongitude);
                ApplyForPartTimeJob(map);

            } else {
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connectivity Error");
            }

        }
    }

    /**
     * Looks up the user's verified documents by the stored phone number. The spinner is dismissed
     * as soon as any response arrives, before parsing.
     */
    private void GetUserTasdeeqCardStatus() {
        UtilsDialog.showDialog(dialog);

        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // The body is parsed without checking the HTTP code. A non-2xx reply has a
                    // null body, which String.valueOf turns into the text null; that is not a JSON
                    // object, so it ends in the JSONException handler with a connectivity message.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    int Status = object.getInt("status");
                    if (Status == 200) {
                        JSONObject data = object.getJSONObject("data");
                        // An empty data object means no card record, so the user is sent to the
                        // card introduction screen.
                        if (data.length() > 0) {
                            int CNIC_BACK = data.getInt("CNIC Back");
                            int CNIC_FRONT = data.getInt("CNIC Front");
                            // Both sides equal to 1 opens the confirmation dialog, whose positive
                            // action calls OnButtonClick. Both equal to 0 means the card is still
                            // under process. Any mix, such as front 1 and back 0, goes to the card
                            // introduction screen.
                            if (CNIC_BACK == 1 && CNIC_FRONT == 1) {
                                try {
                                    ConfirmationDialog = Utils.DialogConfirmation(JobDescriptionActivity.this, "Do you want to send the application?", "کیا آپ درخواست دینا چاہتے ہیں؟", "YES", "جی ہاں", "Not Yet", "ابھی نہیں", R.drawable.send_job_app, false, () -> OnButtonClick(), false);
                                } catch (Exception e) {
                                    finish();
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

                                }
                            } else if (CNIC_BACK == 0 && CNIC_FRONT == 0) {
                                CustomSnackBar.WarningSnackBar(JobDescriptionActivity.this, "Your Tasdeeq Card is Under Process");
                            } else {
                                startActivity(new Intent(JobDescriptionActivity.this, TasdeeqCardIntroActivity.class));
                            }

                        } else {
                            startActivity(new Intent(JobDescriptionActivity.this, TasdeeqCardIntroActivity.class));
                        }
                    } else {
                        CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connectivity Error");
                        Log.d("Response", "onResponse: " + object.toString());

                    }

                    // The slide-left transition is applied after every parsed response, including
                    // those that start no new activity.
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();

                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(JobDescriptionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

}
