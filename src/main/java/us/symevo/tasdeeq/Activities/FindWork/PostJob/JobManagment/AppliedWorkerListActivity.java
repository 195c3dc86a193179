/*
 * Loads the applicants for one posted job from the server, shows them in a list with their
 * distance from the device, and lets the poster hire one after a confirmation. onCreate reads the
 * job id and type from the launching intent and calls GetAllApplicants, which parses the reply
 * into models; SetAdapter then builds a fresh WorkerAdapter over that list. A tap on an applicant
 * opens a Yes/No dialog, and Yes leads to GetWorkerHiredForPostedJob, which posts the hire and on
 * success navigates away after one second. Both requests share one progress dialog and the JobId
 * and JobType fields, and both read the current position from Constants.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.PostJob.Scan_QR_Activity;
import us.symevo.tasdeeq.Adapter.WorkerAdapter;
import us.symevo.tasdeeq.Interfaces.FilteredResult;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityAppliedWorkerListBinding;

public class AppliedWorkerListActivity extends AppCompatActivity implements View.OnClickListener, ItemClick, FilteredResult {

    private ActivityAppliedWorkerListBinding binding;
    /**
     * The same list instance is handed to every WorkerAdapter built in SetAdapter, and OnItemClick
     * reads the applicant to hire from it by the clicked position.
     */
    private ArrayList<WorkerApplicantModel> models;
    private WorkerAdapter adapter;
    /**
     * This one progress dialog is shared by both requests: it is shown before each enqueue and
     * dismissed in the callbacks.
     */
    private Dialog dialog;
    private SharedPref pref;
    /**
     * JobId holds the int extra as text, so a missing extra becomes "0". JobType is null if its
     * extra is absent; both go into every request unchanged.
     */
    private String JobId,JobType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityAppliedWorkerListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = UtilsDialog.progressDialog(this);
        pref = new SharedPref(this);
        // Location updates are started here because the distances and the hire request read
        // Constants.getLatitude and Constants.getLongitude.
        if(!Constants.isLocationFetch) Constants.StartGettingLocation();
        JobId = String.valueOf(getIntent().getIntExtra("JobId",0));
        JobType = getIntent().getStringExtra("JobType");
        models=new ArrayList<>();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            Utils.StatusColorChanger(this,R.color.colorPrimaryDark);

        GetAllApplicants();
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetAllApplicants();
                // The spinner is stopped right after the request is queued, not when the reply
                // arrives; the progress dialog covers the wait instead.
                binding.SwipeToRefresh.setRefreshing(false);

            }
        });
    }
    @Override
    public void onClick(View view) {
        if(view==binding.ivBack) onBackPressed();
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
    /**
     * The authorization value is the token type and the access token joined directly, with no
     * separator added here.
     */
    private void GetAllApplicants() {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetAllApplicants(pref.SharedGetString(Constants.TOKEN_TYPE)+pref.SharedGetString(Constants.ACCESS_TOKEN),JobId,JobType).
                enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Log.d("TAG", "onResponse: "+response);
                        Log.d("TAG", "onResponse:1 "+response.body());
                        try {
                            // A null body, which Retrofit gives for non-2xx replies, becomes the
                            // text "null". That text does not parse as a JSONObject, so the call
                            // ends in the catch block with the connectivity message rather than
                            // the warning below.
                            JSONObject object = new JSONObject(String.valueOf(response.body()));
                            if (response.code()==200){
                                // models is replaced only when the body "status" is also 200 and
                                // every entry parses. Otherwise the list already shown is kept.
                                ArrayList<WorkerApplicantModel> parsed = new ArrayList<>();
                                // The body carries its own status apart from the HTTP code. When
                                // it is not 200, nothing is changed and no message is shown.
                                if(object.getInt("status")==200){
                                    JSONArray array = object.getJSONArray("data");
                                    for (int i=0;i<array.length();i++) {
                                        WorkerApplicantModel model = new WorkerApplicantModel();
                                        model.setApplicantId(array.getJSONObject(i).getString("id"));
                                        model.setUserImage(array.getJSONObject(i).getString("userImage"));
                                        model.setUserName(array.getJSONObject(i).getString("userName"));
                                        model.setSindhPoliceVerificationStatus(array.getJSONObject(i).getString("sindhPoliceVerificationStatus"));
                                        model.setCPLCVerificationStatus(array.getJSONObject(i).getString("cplcVerificationStatus"));
                                        model.setIslamabadPoliceVerificationStatus(array.getJSONObject(i).getString("islamabadPoliceVerificationStatus"));
                                        model.setPhoneNumber(array.getJSONObject(i).getString("phoneNumber"));
                                        model.setLatitude(array.getJSONObject(i).getDouble("latitude"));
                                        model.setLongitude(array.getJSONObject(i).getDouble("longitude"));
                                        // Distance runs from the applicant's coordinates to the
                                        // device position currently held in Constants, so its
                                        // value depends on how fresh that position is.
                                        model.setDistance(Utils.CalculateDistance(array.getJSONObject(i).getDouble("latitude"),array.getJSONObject(i).getDouble("longitude"),Constants.getLatitude,Constants.getLongitude));
                                        model.setRatingCount(array.getJSONObject(i).getInt("ratingCount"));
                                        model.setRating(array.getJSONObject(i).getDouble("rating"));
                                        parsed.add(model);
                                    }
                                    // The list is cleared and refilled in place, not replaced, so
                                    // references to this instance stay valid.
                                    models.clear();
                                    models.addAll(parsed);
                                    SetAdapter();
                                }
                            }else CustomSnackBar.WarningSnackBar(AppliedWorkerListActivity.this,"No Application Received");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CustomSnackBar.FailedSnackBar(AppliedWorkerListActivity.this,"Network Connectivity Error");
                            Log.d("Response", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                        // This runs after both a parsed reply and a JSONException, so the progress
                        // dialog is closed on either path.
                        UtilsDialog.dismissDialog(dialog);
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        CustomSnackBar.FailedSnackBar(AppliedWorkerListActivity.this,"Network Connection Error");
                        UtilsDialog.dismissDialog(dialog);
                    }
                });
    }
    /**
     * Each call builds a new adapter rather than updating the old one. The isJobOpen extra
     * defaults to true, and the count header is taken from the full list size.
     */
    private void SetAdapter() {
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter =new WorkerAdapter(models,this,this,true,getIntent().getBooleanExtra("isJobOpen",true));
        UtilsDialog.dismissDialog(dialog);
        binding.tvCount.setText("Showing "+models.size()+" Results");
        binding.RecyclerView.setAdapter(adapter);
    }
    @Override
    public void OnItemClick(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to hire this worker?");
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface postedDialog, int id) {
                        // If the CALL_PHONE check returns false, a warning is shown. If location
                        // services are off, nothing happens and the confirmation dialog stays
                        // open.
                        if (new PermissionManager(AppliedWorkerListActivity.this,new String[]{Manifest.permission.CALL_PHONE}).SetPermission()){
                            if (Utils.isLocationEnabled(AppliedWorkerListActivity.this))
                            {
                                // The request body uses these keys. jobId is sent as the string
                                // form of the int extra, and the coordinates are the values in
                                // Constants at the moment of the tap.
                                HashMap<String,Object> map=new HashMap<>();
                                map.put("jobId",JobId);
                                map.put("workerId",models.get(position).getApplicantId());
                                map.put("jobType",JobType);
                                map.put("latitude",Constants.getLatitude);
                                map.put("longitude",Constants.getLongitude);
                                GetWorkerHiredForPostedJob(map,postedDialog);
                            }

                        }
                        else CustomSnackBar.WarningSnackBar(AppliedWorkerListActivity.this,"Make Sure Your Location Permission is Enabled");

                    }
                });
        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();



    }
    /**
     * postedDialog is the Yes/No dialog. It is dismissed only after a successful hire, so on any
     * other outcome it stays on screen and the user can tap Yes again.
     */
    private void GetWorkerHiredForPostedJob(HashMap<String,Object>map,DialogInterface postedDialog) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetWorkerHiredForPostedJob(pref.SharedGetString(Constants.TOKEN_TYPE)+pref.SharedGetString(Constants.ACCESS_TOKEN),map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: "+response);
                Log.d("TAG", "onResponse:1 "+response.body());
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // The progress dialog is closed before the codes are checked, so it is gone on
                    // every parsed reply, whether or not the hire succeeded.
                    UtilsDialog.dismissDialog(dialog);
                    if (response.code()==200){
                        if(object.getInt("status")==200){
                            postedDialog.dismiss();
                            final Dialog successDialog = new Scan_QR_Activity().SuccessDialog(AppliedWorkerListActivity.this);
                            // After 1000 ms the screen navigates away, and only then is the
                            // success dialog dismissed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // With isForHired true this screen simply closes. Otherwise
                                    // MyJobPostedActivity starts with NEW_TASK and CLEAR_TASK,
                                    // which removes the current task's whole back stack, this
                                    // screen included.
                                    if (getIntent().getBooleanExtra("isForHired",false))finish();
                                   else startActivity(new Intent(AppliedWorkerListActivity.this,MyJobPostedActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                                    successDialog.dismiss();
                                }
                            }, 1000);




                        }
                    }else CustomSnackBar.WarningSnackBar(AppliedWorkerListActivity.this,"Worker Not Hired, Please try Again");
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(AppliedWorkerListActivity.this,"Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                    UtilsDialog.dismissDialog(dialog);

                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed call only closes the progress dialog and logs; the user sees no
                // message.
                UtilsDialog.dismissDialog(dialog);
                try {
                    Log.d("TAG", "onFailure: "+ new JSONObject(String.valueOf(call)).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("TAG", "onFailure: "+e.getMessage());
                }
            }
        });
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the given array: set writes through to the
     * array, while add and remove throw UnsupportedOperationException.
     */
    public static <T> List<T> convertArrayToList(T array[]) {
        List<T> list = Arrays.asList(array);
        return list;
    }

    /**
     * The adapter reports how many items remain after filtering, and this keeps the header in step
     * with that number instead of the full list size.
     */
    @Override
    public void GetFilteredResult(int count) {
        binding.tvCount.setText("Showing "+count+" Results");
    }
}
