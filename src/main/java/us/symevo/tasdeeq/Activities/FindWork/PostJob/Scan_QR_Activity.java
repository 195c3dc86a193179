/*
 * Lets a job poster find a worker, either by scanning a QR code or by typing a CNIC, and then hire
 * them onto one of the poster's active posted jobs or through a quick hire for a chosen
 * profession. A scan or a submitted CNIC leads to GetWorkerDetail. A verified worker is shown in
 * ShowWorkerDetailDialog and can then be taken to GetPostedJobs, ShowPostedJobsDialog and
 * GetWorkerHiredForPostedJob. With no active jobs, or when quick hire is pressed, the path runs
 * through GetProfessionList, GetQuickHireDialog and GetHiredFromQuickJob. An unknown CNIC opens
 * NonVerifiedUser, which leads through GetVerificationCount to a verification screen. When
 * launched with the isForHired extra, onStart skips the lookup and opens the posted-jobs step for
 * the WorkerID passed in. The steps share WorkerID, ProfessionID, selectedModel,
 * VerificationStatus and one progress dialog.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.QuickVerificationActivity;
import us.symevo.tasdeeq.Adapter.CustomSpinnerAdapter;
import us.symevo.tasdeeq.Adapter.DialogPostedJobAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityScanQrBinding;

/**
 * Receives clicks from the screen's own buttons through onClick, and job-row selections from
 * DialogPostedJobAdapter through OnItemClick.
 */
public class Scan_QR_Activity extends AppCompatActivity implements View.OnClickListener, ItemClick {
    private ActivityScanQrBinding binding;
    /**
     * Single progress dialog, created once in onCreate. Every network call shows it before
     * enqueueing and dismisses it in its callbacks.
     */
    private Dialog dialog;
    private SharedPref pref;
    /**
     * Player handed to MediaPlay for the help voice-over. It is created once and reused for every
     * tap of the help button.
     */
    private MediaPlayer player;
    private MediaPlay mediaPlay;
    /**
     * Active jobs parsed by the latest GetPostedJobs call. OnItemClick indexes into this list, so
     * it must be the same list that the job adapter is showing.
     */
    private ArrayList<PostedJobModel> postedJobModels;
    /**
     * Professions loaded by GetProfessionList. The spinner adapter wraps this list, and the
     * spinner listener reads from it by position.
     */
    public ArrayList<ProfessionModel> CustomListViewValuesArr;
    private CustomSpinnerAdapter adapter;
    /**
     * WorkerID comes from the launch intent or from the "id" of a looked-up worker, and is sent
     * with both kinds of hire. ProfessionID is set only by the quick-hire spinner listener.
     */
    private int WorkerID, ProfessionID;
    /**
     * Job picked in the posted-jobs dialog. The confirm button refuses to proceed while it is
     * null, and it is cleared again after most hire outcomes.
     */
    private PostedJobModel selectedModel;
    /**
     * Police-check result for the displayed worker: -1 unknown, 0 pending, 1 approved, 2 rejected.
     * Only 1 lets the worker dialog's Yes button continue.
     */
    int VerificationStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding gives typed access to the layout's views, such as binding.etNIC and
        // binding.QRBtn, used in onClick.
        binding = ActivityScanQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mediaPlay = MediaPlay.getInstance();
        player = new MediaPlayer();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(Scan_QR_Activity.this, R.color.colorPrimaryDark);
        }
        pref = new SharedPref(Scan_QR_Activity.this);
        // Built once here and reused by every request in this activity through
        // UtilsDialog.showDialog and dismissDialog.
        dialog = UtilsDialog.progressDialog(Scan_QR_Activity.this);
        // Keeps the keyboard closed when the screen opens, even though the CNIC field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with a slide-to-the-right animation instead of the default transition.
        // The same pair is used everywhere this activity finishes itself.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // The checks are independent ifs and not else-ifs. Each compares against a distinct view,
        // so at most one branch matches a given click.
        if (view == binding.ivBack) {
            onBackPressed();
        }
        if (view == binding.QRBtn) {
            // Scanning goes ahead only when SetPermission returns true for the location permission
            // group and a network is available. A worker lookup follows the scan, so it needs the
            // network.
            if (new PermissionManager(Scan_QR_Activity.this, Constants.LocationPermission).SetPermission()) {
                if (Utils.isNetworkAvailable(Scan_QR_Activity.this)) {
                    ScanByQR();
                } else {
                    CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Internet Connectivity Error");
                }
            }
        }
        if (view == binding.includedLayout.btnMadad) {
            // Plays the help voice clip named by this key through the shared player.
            mediaPlay.VoiceOverPlayer(Scan_QR_Activity.this, "HireworkerQRandCNICemployer", player);
        }
        if (view == binding.submitBtn) {
            // Validation order is: not empty, then at least 15 characters as typed, then the
            // dashes are stripped. For example, "12345-1234567-1" passes the length check and is
            // looked up as "1234512345671".
            if (TextUtils.isEmpty(binding.etNIC.getText().toString())) {
                CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Enter CNIC Number");
            } else {
                if (binding.etNIC.getText().toString().length() < 15) {
                    CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Enter Valid CNIC Number");
                } else {
                    String cnic = binding.etNIC.getText().toString().replaceAll("-", "");
                    if (Utils.isNetworkAvailable(Scan_QR_Activity.this)) {
                        // Compared with the poster's own stored CNIC after the dashes are removed,
                        // so a poster cannot look up and hire themselves.
                        if(!cnic.equals(pref.SharedGetString(Constants.CNIC))){
                            GetWorkerDetail(cnic);
                        }
                        else{
                            CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "You're not able to hire yourself!");
                        }
                    } else {
                        CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Internet Connectivity Error");
                    }
                }
            }
        }
    }

    /**
     * Starts the ZXing scanner, and the result comes back in onActivityResult. It accepts every
     * barcode format, uses camera 0, turns the beep off and asks the scanner to keep the barcode
     * image.
     */
    private void ScanByQR() {
        IntentIntegrator integrator = new IntentIntegrator(Scan_QR_Activity.this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("Scan your Tasdeeq Card");
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.setBarcodeImageEnabled(true);
        integrator.initiateScan();
    }

    /**
     * Runs each time the activity becomes visible, not only on first creation. A hire-for-worker
     * launch therefore fetches posted jobs again whenever the user comes back to this screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // getBooleanExtra defaults to false, so ordinary launches skip this block and wait for a
        // scan or a CNIC.
        if (getIntent().getBooleanExtra("isForHired", false)) {
            WorkerID = getIntent().getIntExtra("WorkerID", 0);
            // 0 is the default for a missing "WorkerID" extra, so a hire-for-worker launch without
            // a worker closes immediately.
            if (WorkerID == 0) {
                finish();
                CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Worker Not Found!");
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            } else {
                // There is no worker dialog on this path, so a new Dialog that is never shown is
                // passed. GetPostedJobs dismisses it once the jobs arrive.
                GetPostedJobs(new Dialog(this));
            }
        }
    }

    /**
     * Fills and shows the worker card from the lookup response's "data" object. It records
     * WorkerID and VerificationStatus, which the Yes button and the later hire requests depend on.
     */
    private void ShowWorkerDetailDialog(JSONObject jsonObject) {
        Dialog WorkerDialog;
        CircleImageView userImage, professionImage;
        RelativeLayout yesButton;
        TextView userNameText, professionText, professionCountText, ratingText, ratedCountText, policeRecordText;
        LinearLayout policeLayout;
        RatingBar ratingBar;

        WorkerDialog = new Dialog(Scan_QR_Activity.this);
        WorkerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WorkerDialog.setContentView(R.layout.dialog_hired_worker);
        // Not cancelable, so the card closes only through the close icon or through GetPostedJobs
        // dismissing it after the Yes path.
        WorkerDialog.setCancelable(false);
        WorkerDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        WorkerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        yesButton = WorkerDialog.findViewById(R.id.btnDialogYes);
        userImage = WorkerDialog.findViewById(R.id.userImage);
        professionImage = WorkerDialog.findViewById(R.id.ivProfession);
        userNameText = WorkerDialog.findViewById(R.id.tvUserName);
        professionText = WorkerDialog.findViewById(R.id.tvProfession);
        professionCountText = WorkerDialog.findViewById(R.id.tvCountProfession);
        ratingText = WorkerDialog.findViewById(R.id.tvRating);
        ratingBar = WorkerDialog.findViewById(R.id.ratingBar);
        ratedCountText = WorkerDialog.findViewById(R.id.tvCountRated);
        policeLayout = WorkerDialog.findViewById(R.id.policeLayout);
        policeRecordText = WorkerDialog.findViewById(R.id.tvPoliceRecord);

        // Any missing field throws JSONException, which is logged here. The dialog is still shown
        // with whatever was filled before the failing field, and VerificationStatus keeps whatever
        // value it reached.
        try {
            JSONObject dataObject = jsonObject.getJSONObject("data");
            Glide.with(Scan_QR_Activity.this).load(dataObject.getString("pictureLink")).placeholder(R.drawable.profile_dummy).into(userImage);
            userNameText.setText(dataObject.getString("name"));
            ratingText.setText(dataObject.getString("rating"));
            ratingBar.setRating((float) dataObject.getDouble("rating"));
            ratedCountText.setText("(" + dataObject.getString("ratingCount") + ")");
            // The id is read as a string and parsed. A non-numeric value throws
            // NumberFormatException, which the JSONException catch does not handle.
            WorkerID = Integer.parseInt(dataObject.getString("id"));

            //Police Verification Check
            VerificationStatus = -1;
            // VerificationStatus is reset to -1 just above, so a result from an earlier lookup
            // cannot carry over. The three checks run in order and each can overwrite the one
            // before, so pending beats rejected and rejected beats approved. For example, cplc
            // approved with sindh pending ends as 0, "Under Process". If no source says approved,
            // rejected or pending, the layout keeps its default look and the status stays -1,
            // which blocks hiring.
            if (dataObject.getString("cplcVerificationStatus").equalsIgnoreCase("approved") || dataObject.getString("islamabadPoliceVerificationStatus").equalsIgnoreCase("approved") || dataObject.getString("sindhPoliceVerificationStatus").equalsIgnoreCase("approved")) {
                policeLayout.setBackgroundResource(R.drawable.custom_btn_green_);
                policeRecordText.setText("No Police Record ");
                VerificationStatus = 1;
            }
            if (dataObject.getString("cplcVerificationStatus").equalsIgnoreCase("rejected") || dataObject.getString("islamabadPoliceVerificationStatus").equalsIgnoreCase("rejected") || dataObject.getString("sindhPoliceVerificationStatus").equalsIgnoreCase("rejected")) {
                policeLayout.setBackgroundResource(R.drawable.custom_btn_red);
                policeRecordText.setText("Police Record Found");
                VerificationStatus = 2;

            }
            if (dataObject.getString("cplcVerificationStatus").equalsIgnoreCase("pending") || dataObject.getString("islamabadPoliceVerificationStatus").equalsIgnoreCase("pending") || dataObject.getString("sindhPoliceVerificationStatus").equalsIgnoreCase("pending")) {
                policeLayout.setBackgroundResource(R.drawable.custom_layout_amber);
                policeRecordText.setText("Under Process");
                VerificationStatus = 0;
            }

            //Worker's professions
            JSONArray professionArray = dataObject.getJSONArray("userProfessions");
            Log.d("TAG", "ShowWorkerDetailDialog: " + professionArray.length());
            if (professionArray != null && professionArray.length() > 0) {
                // The badge counts the professions after the first and is shown only when there is
                // more than one of them. For example, 4 professions produce "+3".
                if (professionArray.length() - 1 > 1) {
                    professionCountText.setVisibility(View.VISIBLE);
                    professionCountText.setText("+" + String.valueOf(professionArray.length() - 1));
                } else {
                    professionCountText.setVisibility(View.INVISIBLE);
                }
                professionImage.setVisibility(View.VISIBLE);
                // Only the first profession in the array is turned into a model and displayed,
                // with its English title and image.
                ProfessionModel professionModel = new ProfessionModel(professionArray.getJSONObject(0).getInt("id"), professionArray.getJSONObject(0).getString("englishTitle"), professionArray.getJSONObject(0).getString("urduTitle"), professionArray.getJSONObject(0).getString("image"));
                professionText.setText(professionModel.getProfessionTitleEn());
                Glide.with(Scan_QR_Activity.this).load(professionModel.getProfessionImage()).placeholder(R.drawable.profile_dummy).into(professionImage);
            } else {
                professionText.setText("No Profession Selected");
                professionImage.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            Log.d("TAG", "ShowWorkerDetailDialog: " + e.getMessage());
            e.printStackTrace();
        }

        WorkerDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkerDialog.dismiss();
            }
        });

        // A worker is hireable only after an approved police check. Otherwise a warning appears
        // and the dialog stays open. The dialog is passed on so GetPostedJobs can close it once
        // the jobs are loaded.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (VerificationStatus == 1)
                    GetPostedJobs(WorkerDialog);
                else
                    CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Worker not able to get a job, because it's not verified");
            }
        });
        // The size and gravity are applied after setContentView, so the card spans the screen
        // width and wraps its height.
        WorkerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WorkerDialog.getWindow().setGravity(Gravity.CENTER);
        WorkerDialog.show();
    }

    /**
     * Lists the poster's active jobs for the current worker. A row tap sets selectedModel through
     * OnItemClick; confirm hires the worker onto that job, and quick hire switches to the
     * profession-based flow.
     */
    private void ShowPostedJobsDialog(ArrayList<PostedJobModel> postedJobModels) {
        Dialog PostedJobDialog;
        RecyclerView jobsRecyclerView;
        RelativeLayout confirmButton, quickHireButton;

        PostedJobDialog = new Dialog(Scan_QR_Activity.this);
        PostedJobDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PostedJobDialog.setContentView(R.layout.dialog_job_selection);
        PostedJobDialog.setCancelable(false);
        PostedJobDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        PostedJobDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        jobsRecyclerView = PostedJobDialog.findViewById(R.id.Dialog_RV);
        confirmButton = PostedJobDialog.findViewById(R.id.btnConfirm);
        quickHireButton = PostedJobDialog.findViewById(R.id.btnQuickHire);
        // When this screen was opened only to hire one worker, closing the job list also closes
        // the activity, because nothing else is left to do here.
        PostedJobDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PostedJobDialog.dismiss();
                if (getIntent().getBooleanExtra("isForHired", false)) {
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedModel is set only by OnItemClick, so confirm needs a row tap first. It
                // can also still hold a job chosen in an earlier dialog if that earlier hire
                // returned status 201.
                if (selectedModel == null) {
                    CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Please Select a Job First");
                } else {
                    // Location updates are started when none have been fetched yet. The request is
                    // still built at once from the coordinates currently stored in Constants.
                    if (!Constants.isLocationFetch) {
                        Constants.StartGettingLocation();
                    }
                    // The hire body holds the chosen job's id and type, the worker shown earlier,
                    // and the poster's coordinates. This dialog is passed on so it is dismissed
                    // only after a successful hire.
                    HashMap<String, Object> postParam = new HashMap<>();
                    postParam.put("jobId", selectedModel.getJobID());
                    postParam.put("workerId", WorkerID);
                    postParam.put("jobType", selectedModel.getJobType());
                    postParam.put("latitude", Constants.getLatitude);
                    postParam.put("longitude", Constants.getLongitude);
                    GetWorkerHiredForPostedJob(postParam, PostedJobDialog);
                }
            }
        });
        // The profession list is reset and reloaded on each press. This dialog is handed over so
        // it closes only after the professions have loaded and the quick-hire dialog can replace
        // it.
        quickHireButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomListViewValuesArr = new ArrayList<>();
                if (Utils.isNetworkAvailable(Scan_QR_Activity.this)) {
                    GetProfessionList(PostedJobDialog);
                } else {
                    CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                }
            }
        });
        // Sorts in place, newest first, by the raw createdAt value. For example, a job at 2000
        // comes before one at 1000 because model2 is compared with model1. The list sorted here is
        // the same postedJobModels list that OnItemClick indexes.
        Collections.sort(postedJobModels, new Comparator<PostedJobModel>() {
            @Override
            public int compare(PostedJobModel model1, PostedJobModel model2) {
                return new Long(model2.getPostedDateLong()).compareTo(new Long(model1.getPostedDateLong()));
            }
        });
        jobsRecyclerView.setLayoutManager(new LinearLayoutManager(Scan_QR_Activity.this));
        // The adapter reports a tapped position back through OnItemClick, which maps it onto the
        // same sorted list.
        jobsRecyclerView.setAdapter(new DialogPostedJobAdapter(postedJobModels, Scan_QR_Activity.this, this::OnItemClick));
        PostedJobDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PostedJobDialog.getWindow().setGravity(Gravity.CENTER);
        PostedJobDialog.show();
    }

    /**
     * Quick hire for the current WorkerID with a profession chosen from CustomListViewValuesArr.
     * It is opened only by GetProfessionList after that list has been filled.
     */
    private void GetQuickHireDialog() {
        Dialog QuickHireDialog;
        RelativeLayout submitButton;
        Spinner professionSpinner;

        QuickHireDialog = new Dialog(Scan_QR_Activity.this);
        QuickHireDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        QuickHireDialog.setContentView(R.layout.dialog_quick_hiring);
        QuickHireDialog.setCancelable(false);
        QuickHireDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        QuickHireDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        submitButton = QuickHireDialog.findViewById(R.id.btnDialogSubmit);
        // SetSpinnerAdapter binds the spinner to the loaded professions and keeps ProfessionID in
        // step with the selection.
        professionSpinner = QuickHireDialog.findViewById(R.id.professionSpinner);
        //set adapter here
        SetSpinnerAdapter(professionSpinner, QuickHireDialog);

        // Same rule as the job dialog: in hire-for-worker mode, cancelling quick hire also closes
        // the activity.
        QuickHireDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickHireDialog.dismiss();
                if (getIntent().getBooleanExtra("isForHired", false)) {
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                }
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Location updates are started if they haven't run yet. Like the job hire, the
                // body takes the coordinates currently in Constants.
                if (!Constants.isLocationFetch) {
                    Constants.StartGettingLocation();
                }
                HashMap<String, Object> postParam = new HashMap<>();
                postParam.put("latitude", Constants.getLatitude);
                postParam.put("longitude", Constants.getLongitude);
                postParam.put("professionId", ProfessionID);
                // The poster id comes from SharedPref as a string, while workerUserId and
                // professionId are ints taken from the fields.
                postParam.put("posterUserId", pref.SharedGetString(Constants.U_ID));
                postParam.put("workerUserId", WorkerID);
                // The address text is produced by Utils.GetLocation from the same coordinates sent
                // above.
                postParam.put("address", Utils.GetLocation(Scan_QR_Activity.this, Constants.getLatitude, Constants.getLongitude));
                // Today's date in dd-MM-yyyy form, for example 05-03-2024. The time is the fixed
                // text "Need Now", which marks the task as immediate.
                postParam.put("taskDate", Utils.getDate(System.currentTimeMillis(), "dd-MM-yyyy"));
                postParam.put("taskTime", "Need Now");
                GetHiredFromQuickJob(postParam, QuickHireDialog);
            }
        });
        QuickHireDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        QuickHireDialog.getWindow().setGravity(Gravity.CENTER);
        QuickHireDialog.show();
    }

    /**
     * Shows a non-cancelable success card and returns it, so the caller can dismiss it after a
     * delay.
     */
    public Dialog SuccessDialog(Context context) {
        Dialog SuccessDialog;
        SuccessDialog = new Dialog(context);
        SuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SuccessDialog.setContentView(R.layout.dialog_sucess);
        SuccessDialog.setCancelable(false);
        SuccessDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        SuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SuccessDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SuccessDialog.getWindow().setGravity(Gravity.CENTER);
        SuccessDialog.show();
        return SuccessDialog;
    }

    /**
     * Loads the poster's jobs and keeps only the active ones. If at least one is active it opens
     * the job picker; if none are, it falls through to quick hire. WorkerDialog may be the worker
     * card or an unshown dialog from onStart, and it is dismissed once the jobs parse.
     */
    public void GetPostedJobs(Dialog WorkerDialog) {
        // A fresh list replaces the old one, so OnItemClick on a newly opened dialog never points
        // into jobs from an earlier fetch.
        postedJobModels = new ArrayList<>();
        UtilsDialog.showDialog(dialog);
        // The auth header is the stored token type joined directly to the access token. The stored
        // phone number identifies whose jobs to fetch.
        RestClient.get().GetAllPostedJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: for TaskJob " + response.body());
                postedJobModels.clear();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Success is judged by the "status" field inside the body, not by the HTTP
                    // code. A body without "status" throws and goes to the catch below.
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray postedJobsArr = jsonObject.getJSONArray("data");
                        String time;
                        ProfessionModel professionModel = null;
                        for (int i = 0; i < postedJobsArr.length(); i++) {
                            // Jobs without a "profession" object keep an empty ProfessionModel
                            // rather than null.
                            professionModel = new ProfessionModel();
                            int jobID = postedJobsArr.getJSONObject(i).getInt("id");
                            if (postedJobsArr.getJSONObject(i).has("profession")) {
                                professionModel = new ProfessionModel(postedJobsArr.getJSONObject(i).getJSONObject("profession").getInt("id"), postedJobsArr.getJSONObject(i).getJSONObject("profession").getString("englishTitle"), postedJobsArr.getJSONObject(i).getJSONObject("profession").getString("urduTitle"), postedJobsArr.getJSONObject(i).getJSONObject("profession").getString("image"));
                            }
                            // An empty audioUrl is stored as "N/A". A missing audioUrl key throws
                            // and aborts the whole list.
                            String audio = "N/A";
                            if (!TextUtils.isEmpty(postedJobsArr.getJSONObject(i).getString("audioUrl"))) {
                                audio = postedJobsArr.getJSONObject(i).getString("audioUrl");
                            }
                            int applicationCount = postedJobsArr.getJSONObject(i).getInt("userCount");
                            // createdAt is read twice: once as relative "time ago" text for
                            // display, and once as the raw number used for sorting.
                            String date = Utils.GetTimeAgo(postedJobsArr.getJSONObject(i).getLong("createdAt"), false);
                            long PostedDateLong = postedJobsArr.getJSONObject(i).getLong("createdAt");
                            String status = postedJobsArr.getJSONObject(i).getString("jobType");
                            int hireWorkers = postedJobsArr.getJSONObject(i).getInt("hiredWorkersCount");
                            String address = postedJobsArr.getJSONObject(i).getString("address");
                            String description = postedJobsArr.getJSONObject(i).getString("englishDescription");
                            boolean isActive = postedJobsArr.getJSONObject(i).getBoolean("active");
                            double latitude = postedJobsArr.getJSONObject(i).getDouble("latitude");
                            double longitude = postedJobsArr.getJSONObject(i).getDouble("longitude");

                            PostedJobModel postedJobModel = new PostedJobModel();
                            postedJobModel.setJobID(jobID);
                            postedJobModel.setProfessionModel(professionModel);
                            postedJobModel.setAudioURL(audio);
                            postedJobModel.setEndDate("");
                            postedJobModel.setApplicationReceivedCount(applicationCount);
                            postedJobModel.setPostedDate(date);
                            postedJobModel.setJobType((status));
                            postedJobModel.setSelected(false);
                            postedJobModel.setLatitude(latitude);
                            postedJobModel.setLongitude(longitude);
                            // Field sets differ by type. TaskJob reads time and date. Every other
                            // type reads salary, and PartTimeJob also reads a schedule.
                            if (!status.equals("TaskJob")) {
                                if (status.equals("PartTimeJob")) {
                                    try {
                                        JSONObject scheduleObject = postedJobsArr.getJSONObject(i).getJSONObject("schedule");
                                        // An empty schedule object leaves the model's schedule map
                                        // unset.
                                        if (postedJobsArr.getJSONObject(i).getJSONObject("schedule").length() != 0) {
                                            // Keys are day names, and only the days present in the
                                            // schedule are added. For example, a schedule with
                                            // Monday and Friday gives a two-entry map.
                                            HashMap timeMap = new HashMap<>();
                                            if (scheduleObject.has("Monday")) {
                                                timeMap.put("Monday", scheduleObject.getJSONArray("Monday"));
                                            }
                                            if (scheduleObject.has("Tuesday")) {
                                                timeMap.put("Tuesday", scheduleObject.getJSONArray("Tuesday"));
                                            }
                                            if (scheduleObject.has("Wednesday")) {
                                                timeMap.put("Wednesday", scheduleObject.getJSONArray("Wednesday"));
                                            }
                                            if (scheduleObject.has("Thursday")) {
                                                timeMap.put("Thursday", scheduleObject.getJSONArray("Thursday").toString());
                                            }
                                            if (scheduleObject.has("Friday")) {
                                                timeMap.put("Friday", scheduleObject.getJSONArray("Friday"));
                                            }
                                            if (scheduleObject.has("Saturday")) {
                                                timeMap.put("Saturday", scheduleObject.getJSONArray("Saturday"));
                                            }
                                            if (scheduleObject.has("Sunday")) {
                                                timeMap.put("Sunday", scheduleObject.getJSONArray("Sunday"));
                                            }
                                            postedJobModel.setScheduleMap(timeMap);
                                        }

                                    } catch (Exception e) {
                                        // A malformed schedule is only logged. The job is still
                                        // built and added, just without a schedule.
                                        Log.d("TAG", "onResponse: String Array Error " + e.getMessage());
                                    }
                                }
                                postedJobModel.setSalary(postedJobsArr.getJSONObject(i).getString("salary"));
                            } else {
                                time = postedJobsArr.getJSONObject(i).getString("time");
                                postedJobModel.setTime(time);
                                String date1 = postedJobsArr.getJSONObject(i).getString("date");
                                postedJobModel.setDate(date1);
                            }

                            postedJobModel.setHiredWorker(hireWorkers);
                            postedJobModel.setAddress(address);
                            postedJobModel.setPostedDateLong(PostedDateLong);
                            postedJobModel.setDescription(description);
                            // Inactive jobs are parsed but dropped, so they never appear in the
                            // picker and never count towards the empty-list fallback.
                            if (isActive)
                                postedJobModels.add(postedJobModel);
                        }
                        UtilsDialog.dismissDialog(dialog);
                        if (WorkerDialog != null) {
                            WorkerDialog.dismiss();
                        }

                        // With no active jobs the poster goes straight to quick hire. null is
                        // passed because no job dialog exists to close.
                        if (postedJobModels.size() > 0) {
                            ShowPostedJobsDialog(postedJobModels);
                        } else {
                            CustomListViewValuesArr = new ArrayList<ProfessionModel>();
                            if (Utils.isNetworkAvailable(Scan_QR_Activity.this)) {
                                GetProfessionList(null);
                            } else {
                                CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                            }
                        }
                    } else {
                        // Any status other than 200 is reported as no jobs, and the activity stays
                        // open.
                        CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "No Jobs Found");
                        UtilsDialog.dismissDialog(dialog);
                    }

                } catch (JSONException | ParseException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                    Log.d("TAG", "onResponse: " + e.getMessage());
                    UtilsDialog.dismissDialog(dialog);


                    // In hire-for-worker mode a parse failure closes the screen, because there is
                    // no lookup to fall back to.
                    if (getIntent().getBooleanExtra("isForHired", false)) {
                        finish();
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

                // Same as the parse-failure path: a transport failure closes a hire-for-worker
                // launch.
                if (getIntent().getBooleanExtra("isForHired", false)) {
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                }
            }
        });
    }

    /**
     * Wraps CustomListViewValuesArr in a spinner adapter. The spinner's initial position comes
     * from the "professionIndex" launch extra, and 0 is used when the extra is absent.
     */
    private void SetSpinnerAdapter(Spinner spinner, Dialog QuickHireDialog) {
        adapter = new CustomSpinnerAdapter(Scan_QR_Activity.this, R.layout.item_profession_horizontal, CustomListViewValuesArr);
        spinner.setAdapter(adapter);
        spinner.setSelection(getIntent().getIntExtra("professionIndex", 0));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // ProfessionID is written only here, so the submit sends the profession from the
                // most recent selection event.
                ProfessionID = CustomListViewValuesArr.get(i).getProfessionID();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Shown when the CNIC lookup finds no verified worker. The poster can start quick or complete
     * verification for that CNIC, displayed as given.
     */
    public Dialog NonVerifiedUser(Context context, String CNIC) {
        // Called with this activity as the context. The quick and complete buttons both read
        // verification counts before opening a verification screen.
        TextView cnicText;
        RelativeLayout quickVerificationLayout, completeVerificationLayout;
        ImageView closeImage;
        Dialog NonVerifiedDialog = new Dialog(context);
        NonVerifiedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        NonVerifiedDialog.setContentView(R.layout.non_verified_worker_dialog);
        NonVerifiedDialog.setCancelable(false);
        NonVerifiedDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        NonVerifiedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        NonVerifiedDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        NonVerifiedDialog.getWindow().setGravity(Gravity.CENTER);
        // show() runs before the lookups below. Views can still be found because setContentView
        // has already inflated the layout.
        NonVerifiedDialog.show();
        quickVerificationLayout = NonVerifiedDialog.findViewById(R.id.quickVerification);
        completeVerificationLayout = NonVerifiedDialog.findViewById(R.id.completeVerfication);
        cnicText = NonVerifiedDialog.findViewById(R.id.tvCnic);
        closeImage = NonVerifiedDialog.findViewById(R.id.ivClose);
        cnicText.setText(CNIC);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NonVerifiedDialog.dismiss();
            }
        });
        quickVerificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no network the tap does nothing and no message appears.
                if (Utils.isNetworkAvailable(context)) {
                    GetVerificationCount(false, context, NonVerifiedDialog, CNIC);
                }
            }
        });
        completeVerificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(context)) {
                    GetVerificationCount(true, context, NonVerifiedDialog, CNIC);
                }
            }
        });
        return NonVerifiedDialog;
    }

    /**
     * Fetches every profession into CustomListViewValuesArr and then opens the quick-hire dialog.
     * JobDialog is the dialog to close once the list is ready, or null when there is none.
     */
    private synchronized void GetProfessionList(Dialog JobDialog) {
        UtilsDialog.showDialog(dialog);
        // The list is cleared before the request, so a failed fetch leaves it empty rather than
        // holding stale entries.
        CustomListViewValuesArr.clear();
        RestClient.get().GetAllProfessions(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("Response", "onResponse: Success " + response);
                Log.d("Response", "onResponse: SuccessBody " + response.body());

                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    JSONArray jsonArray = object.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // The id arrives as a string and is parsed to int. A non-numeric id
                            // throws NumberFormatException, which the catch below does not handle.
                            int id = Integer.parseInt(jsonArray.getJSONObject(i).getString("id"));
                            String englishTitle = jsonArray.getJSONObject(i).getString("englishTitle");
                            String urduTitle = jsonArray.getJSONObject(i).getString("urduTitle");
                            String image = jsonArray.getJSONObject(i).getString("image");

                            CustomListViewValuesArr.add(new ProfessionModel(id, englishTitle, urduTitle, image, false));
                        }
                        // The previous dialog closes only after the professions are in the list,
                        // so the user is never left with no dialog open.
                        if (JobDialog != null)
                            JobDialog.dismiss();
                        GetQuickHireDialog();
                    } else {
                        // An empty profession list is treated as a failure and no quick-hire
                        // dialog is opened.
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");

                    }
                } catch (JSONException e) {
                    CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: Error " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });
    }

    /**
     * Looks up a worker by CNIC. HTTP 200 with status 200 opens the worker card. Any other
     * successful HTTP code, or 400, means the worker is not verified. Other errors show a network
     * message.
     */
    private void GetWorkerDetail(String CNIC) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetWorkerDetails(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), CNIC).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        // A 2xx code other than 200 takes the not-verified path below. HTTP 200
                        // with a body status other than 200 shows nothing.
                        if (response.code() == 200) {
                            if (jsonObject.getInt("status") == 200) {
                                ShowWorkerDetailDialog(jsonObject);
                            }
                        } else {
                            UtilsDialog.dismissDialog(dialog);
                            NonVerifiedUser(Scan_QR_Activity.this, CNIC);
                        }
                    } else {
                        if (response.code() == 400) {
                            UtilsDialog.dismissDialog(dialog);
                            NonVerifiedUser(Scan_QR_Activity.this, CNIC);
                        } else {
                            CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                // Runs after every onResponse branch, including the catch, so the progress dialog
                // never stays up after a response.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });
    }

    /**
     * Sends the job-hire request. On status 200 it closes the job dialog, shows success for one
     * second and then, in hire-for-worker mode, finishes the activity. Status 201 means the worker
     * is already hired for that job.
     */
    private void GetWorkerHiredForPostedJob(HashMap<String, Object> postParam, Dialog postedDialog) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetWorkerHiredForPostedJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), postParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    // Progress is dismissed once the body parses, before any branch runs. A body
                    // that fails to parse reaches the catch, which dismisses it there.
                    UtilsDialog.dismissDialog(dialog);

                    if (response.code() == 200) {
                        if (jsonObject.getInt("status") == 200) {
                            postedDialog.dismiss();
                            selectedModel = null;
                            Dialog successDialog = SuccessDialog(Scan_QR_Activity.this);
                            // The delay keeps the success card visible for 1000 ms before it
                            // closes, together with the activity when the screen was launched for
                            // a single worker.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (getIntent().getBooleanExtra("isForHired", false)) {
                                        finish();
                                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                    }
                                    successDialog.dismiss();
                                }
                            }, 1000);
                        } else if (jsonObject.getInt("status") == 201) {
                            // The job dialog stays open, so the poster can pick another job.
                            CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Already Hired for This Job");
                        }
                    } else {
                        // On an HTTP error the selection is cleared, so the poster must tap a job
                        // again before retrying.
                        selectedModel = null;
                        CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Worker Not Hired, Please try Again");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                    selectedModel = null;
                    UtilsDialog.dismissDialog(dialog);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the progress dialog is closed and the failure logged. No message is shown
                // to the user.
                UtilsDialog.dismissDialog(dialog);
                try {
                    JSONObject object = new JSONObject(String.valueOf(call));
                    Log.d("TAG", "onFailure: " + object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onFailure: " + e.getMessage());
                }
            }
        });
    }

    /**
     * Sends the quick-hire request. On HTTP 200 with status 200 it closes the quick-hire dialog
     * and shows success for one second; unlike the job hire, the activity stays open.
     */
    private void GetHiredFromQuickJob(HashMap<String, Object> postParam, Dialog quickjobDialog) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetHiredFromQuickJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), postParam).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    UtilsDialog.dismissDialog(dialog);

                    if (response.code() == 200) {
                        if (jsonObject.getInt("status") == 200) {
                            quickjobDialog.dismiss();
                            Dialog successDialog = SuccessDialog(Scan_QR_Activity.this);
                            // Only the success card is closed after 1000 ms, and the user stays on
                            // this screen.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    successDialog.dismiss();
                                }
                            }, 1000);
                        }
                    } else {
                        CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Worker Not Hired, Please try Again");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();

                    // In hire-for-worker mode a parse failure closes the activity.
                    if (getIntent().getBooleanExtra("isForHired", false)) {
                        finish();
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                    }
                    UtilsDialog.dismissDialog(dialog);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the progress dialog is closed and the failure logged. No message is shown
                // to the user.
                UtilsDialog.dismissDialog(dialog);
                try {
                    JSONObject object = new JSONObject(String.valueOf(call));
                    Log.d("TAG", "onFailure: " + object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onFailure: " + e.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing returns null when the request code isn't its scan request, so those results go to
        // super below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // Empty contents mean the scan was cancelled or nothing was read.
            if (TextUtils.isEmpty(result.getContents())) {
                CustomSnackBar.FailedSnackBar(Scan_QR_Activity.this, "User not Detected!");
            } else {
                if (!TextUtils.isEmpty(result.getContents())) {
                    try {
                        // Scanned contents are compared and looked up exactly as read, without the
                        // dash removal applied to typed CNICs.
                        if(result.getContents().equals(pref.SharedGetString(Constants.CNIC))){
                            CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "You're not able to hire yourself");
                        }
                        else if(Utils.isNetworkAvailable(Scan_QR_Activity.this)){
                            GetWorkerDetail(result.getContents());
                        }
                        else{
                            CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Network Connectivity Error");
                        }
                    } catch (Exception e) {
                        CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "No User Found");
                    }
                    Log.d("TAG", "onActivityResult: Scanned CNIC Detailed " + result.getContents());
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the poster's verification allowance, stores the price and the remaining total in
     * Constants, then opens LevelTwoVerificationActivity when isCompleteVerification is true, or
     * QuickVerificationActivity otherwise. The CNIC is passed along to that screen.
     */
    public void GetVerificationCount(boolean isCompleteVerification, Context context, Dialog NonVerifiedDialog, String CNIC) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetUserVerificationDetails(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Log.d("TAG", "onResponse: " + jsonObject);
                        JSONObject object = jsonObject.getJSONObject("data");
                        int paidAvailableVerifications = object.getInt("paidAvailableVerifications");
                        int freeVerifications = object.getInt("freeVerifications");
                        Constants.PaymentPrice = object.getInt("perWorkerAmount");
                        // Paid and free verifications are added together. For example, 2 paid and
                        // 3 free give a TotalCount of 5 for the next screen.
                        Constants.TotalCount = paidAvailableVerifications + freeVerifications;
                        UtilsDialog.dismissDialog(dialog);
                        // The non-verified dialog closes only on success. After an error it stays
                        // open, so the poster can try again.
                        NonVerifiedDialog.dismiss();
                        if (isCompleteVerification) {
                            startActivity(new Intent(context, LevelTwoVerificationActivity.class).putExtra("CNIC", CNIC));
                        } else {
                            startActivity(new Intent(context, QuickVerificationActivity.class).putExtra("CNIC", CNIC));
                        }
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.WarningSnackBar((Activity) context, "Network Connectivity Error");
                    }
                } catch (JSONException e) {
                    CustomSnackBar.WarningSnackBar((Activity) context, "Network Connectivity Error");
                    UtilsDialog.dismissDialog(dialog);

                    e.printStackTrace();
                    Log.d("TAG", "onResponse: " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CustomSnackBar.WarningSnackBar((Activity) context, "Network Connectivity Error");
                Log.d("TAG", "onFailure: " + t.getMessage());
                UtilsDialog.dismissDialog(dialog);

            }
        });
        // Set as soon as the request is queued, before any response arrives, whatever the outcome.
        Constants.isCountAvailable = true;
    }


    /**
     * Called by the job adapter with the tapped row. A position of -1 is treated as no selection
     * and warns instead of touching the list.
     */
    @Override
    public void OnItemClick(int position) {
        if (position != -1) {
            // The position indexes postedJobModels, which ShowPostedJobsDialog sorted in place, so
            // it lines up with the order the rows are shown in.
            selectedModel = postedJobModels.get(position);
        } else {
            CustomSnackBar.WarningSnackBar(Scan_QR_Activity.this, "Please Select a Job First");
        }
    }
}
