/*
 * Shows a list of workers in one of two modes, chosen by the isHiredWorker intent extra: the
 * applicants hired for one job, given by the JobId, JobType and Profession extras, or all workers
 * of the signed-in user, given by the stored user id. Each time the screen starts, and on every
 * swipe to refresh, the matching request is sent, authorized with the stored token type and access
 * token. The response's data array becomes WorkerApplicantModel entries that replace the shared
 * models list. SetAdapter then sorts that list newest first and binds it to a fresh adapter.
 * Tapping a row opens the worker detail screen with that entry serialized to JSON.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.WorkerDetailActivity;
import us.symevo.tasdeeq.Adapter.HiredWorkerAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityHiredWorkerBinding;

/**
 * Acts as its own click listener for the back arrow and as the row click handler passed to
 * HiredWorkerAdapter.
 */
public class HiredWorkerActivity extends AppCompatActivity implements View.OnClickListener, ItemClick {
    private ActivityHiredWorkerBinding binding;
    /**
     * The progress dialog shown while a request runs; it is dismissed on every response and
     * failure path.
     */
    private Dialog dialog, ConfirmationDialog;
    /**
     * JobId is kept as text because the hired-applicants request takes it as a string; in the
     * my-workers mode both fields stay null.
     */
    private String JobId, JobType;
    private SharedPref pref;
    private HiredWorkerAdapter adapter;
    /**
     * The same list object is refilled in place on each load and handed to every new adapter, so
     * row positions in OnItemClick index into it directly.
     */
    private ArrayList<WorkerApplicantModel> models;
    /**
     * Parsed from the Profession extra and attached to every hired applicant, because those
     * entries carry no profession of their own.
     */
    private ProfessionModel professionModel;
    /**
     * True selects the hired-applicants mode; onCreate reads it from the intent and uses true when
     * the extra is absent.
     */
    private Boolean isFromHiredWorker = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHiredWorkerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Starts location updates only if no location has been fetched yet; the coordinates kept
        // in Constants feed the distance of each parsed worker.
        if (!Constants.isLocationFetch) {
            Constants.StartGettingLocation();
        }

        models = new ArrayList<>();

        // The status bar color is changed only on Lollipop and later.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(HiredWorkerActivity.this, R.color.colorPrimaryDark);
        }

        pref = new SharedPref(this);
        dialog = UtilsDialog.progressDialog(this);
        isFromHiredWorker = getIntent().getBooleanExtra("isHiredWorker", true);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart rather than onCreate, so the list reloads every time the screen
        // becomes visible again, for example on return from the worker detail screen.
        if (isFromHiredWorker) {
            // A missing JobId extra becomes the text "0".
            JobId = String.valueOf(getIntent().getIntExtra("JobId", 0));
            JobType = getIntent().getStringExtra("JobType");
            professionModel = new Gson().fromJson(getIntent().getStringExtra("Profession"), ProfessionModel.class);
            GetAllHiredApplicants();
        } else {
            binding.titleEn.setText("My Workers | ");
            binding.titleUr.setText("میرے ملازمین");
            GetMyWorkers();
        }

        // The count is reset here; the request callback runs later on the main thread and
        // overwrites it with the real size once a list has been parsed.
        binding.tvCount.setText("Showing 0 Results");
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (isFromHiredWorker) {

                    GetAllHiredApplicants();
                } else {
                    GetMyWorkers();
                }
                // The refresh spinner stops as soon as the request is queued, not when it
                // completes; the progress dialog covers the wait instead.
                binding.SwipeToRefresh.setRefreshing(false);

            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the back arrow is handled, and it leaves by the same animated path as the system
        // back button.
        if (view == binding.ivBack) {
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish so that the slide-to-the-right transition replaces the default
        // exit animation.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

    }

    private void GetAllHiredApplicants() {
        UtilsDialog.showDialog(dialog);
        // The authorization value is the token type and the access token joined with nothing
        // between them, so any separator must already be part of the stored token type.
        Call<JsonObject> call = RestClient.get().GetAllHiredApplicants(pref.SharedGetString(Constants.TOKEN_TYPE)
                + pref.SharedGetString(Constants.ACCESS_TOKEN), JobId, JobType);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // String.valueOf turns a null body into the text null, which JSONObject
                    // rejects, so an empty response reaches the catch block before the code is
                    // checked.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        // The list is replaced only when the body status is also 200 and every
                        // entry parses. Otherwise the list already shown is kept.
                        ArrayList<WorkerApplicantModel> parsed = new ArrayList<>();
                        if (object.getInt("status") == 200) {
                            JSONArray jsonArray = object.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                WorkerApplicantModel model = new WorkerApplicantModel();
                                model.setApplicantId(jsonArray.getJSONObject(i).getString("id"));
                                model.setUserImage(jsonArray.getJSONObject(i).getString("userImage"));
                                model.setUserName(jsonArray.getJSONObject(i).getString("userName"));
                                model.setSindhPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("sindhPoliceVerificationStatus"));
                                model.setCPLCVerificationStatus(jsonArray.getJSONObject(i).getString("cplcVerificationStatus"));
                                model.setIslamabadPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("islamabadPoliceVerificationStatus"));
                                model.setRating(jsonArray.getJSONObject(i).getDouble("rating"));

                                model.setPhoneNumber(jsonArray.getJSONObject(i).getString("phoneNumber"));
                                model.setRatingCount(jsonArray.getJSONObject(i).getInt("ratingCount"));
                                model.setLongitude(jsonArray.getJSONObject(i).getDouble("longitude"));
                                model.setLatitude(jsonArray.getJSONObject(i).getDouble("latitude"));
                                // Distance pairs the worker's latitude and longitude with the
                                // device position last stored in Constants.
                                model.setDistance(Utils.CalculateDistance(jsonArray.getJSONObject(i).getDouble("latitude"), jsonArray.getJSONObject(i).getDouble("longitude"), Constants.getLatitude, Constants.getLongitude));
                                model.setJobStatus(jsonArray.getJSONObject(i).getInt("jobStatus"));
                                // createdDate is a long turned into dd/MM/yyyy text; SetAdapter
                                // parses that text back to order the list, so the two format
                                // strings must stay identical.
                                model.setCreatedAt(Utils.getDate(jsonArray.getJSONObject(i).getLong("createdDate"), "dd/MM/yyyy"));
                                // updatedDate is read only when jobStatus is 2; for any other
                                // status it need not be present, and updatedAt stays unset.
                                if (jsonArray.getJSONObject(i).getInt("jobStatus") == 2) {
                                    model.setUpdatedAt(Utils.getDate(jsonArray.getJSONObject(i).getLong("updatedDate"), "dd/MM/yyyy"));
                                }
                                // Every hired applicant shares the one ProfessionModel taken from
                                // the intent.
                                model.setProfessionModel(professionModel);
                                parsed.add(model);
                            }
                            models.clear();
                            models.addAll(parsed);
                            SetAdapter();

                        }


                    } else {
                        // Reached for a non-200 HTTP code whose body still parsed as JSON.
                        CustomSnackBar.WarningSnackBar(HiredWorkerActivity.this, "No Worker Hired");
                    }
                } catch (JSONException e) {
                    // A parse error shows the same kind of connectivity message as a network
                    // failure, and the earlier list stays on screen.
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(HiredWorkerActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                // Dismissed on every path through onResponse, even after SetAdapter has already
                // dismissed it.
                UtilsDialog.dismissDialog(dialog);

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                // Transport failures, such as no connection or a timeout, end here and leave the
                // list unchanged.
                CustomSnackBar.FailedSnackBar(HiredWorkerActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });


    }

    /**
     * Follows the same flow as GetAllHiredApplicants, but is keyed by the stored user id. It also
     * reads jobType, jobId and a nested profession object from each entry, because these workers
     * can come from different jobs.
     */
    private void GetMyWorkers() {
        UtilsDialog.showDialog(dialog);
        Call<JsonObject> call = RestClient.get().GetMyWorkers(pref.SharedGetString(Constants.TOKEN_TYPE)
                + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.U_ID));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        ArrayList<WorkerApplicantModel> parsed = new ArrayList<>();
                        if (object.getInt("status") == 200) {
                            JSONArray jsonArray = object.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                WorkerApplicantModel model = new WorkerApplicantModel();
                                model.setApplicantId(jsonArray.getJSONObject(i).getString("id"));
                                model.setUserImage(jsonArray.getJSONObject(i).getString("userImage"));
                                model.setUserName(jsonArray.getJSONObject(i).getString("userName"));
                                model.setSindhPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("sindhPoliceVerificationStatus"));
                                model.setCPLCVerificationStatus(jsonArray.getJSONObject(i).getString("cplcVerificationStatus"));
                                model.setIslamabadPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("islamabadPoliceVerificationStatus"));
                                model.setRating(jsonArray.getJSONObject(i).getDouble("rating"));
                                model.setJobType(jsonArray.getJSONObject(i).getString("jobType"));
                                model.setJobId(jsonArray.getJSONObject(i).getString("jobId"));
                                // Each entry's profession object must hold id, englishTitle,
                                // urduTitle and image, or the whole response is rejected.
                                model.setProfessionModel(new ProfessionModel(jsonArray.getJSONObject(i).getJSONObject("profession").getInt("id"),
                                        jsonArray.getJSONObject(i).getJSONObject("profession").getString("englishTitle"),
                                        jsonArray.getJSONObject(i).getJSONObject("profession").getString("urduTitle"),
                                        jsonArray.getJSONObject(i).getJSONObject("profession").getString("image")));
                                model.setPhoneNumber(jsonArray.getJSONObject(i).getString("phoneNumber"));
                                model.setRatingCount(jsonArray.getJSONObject(i).getInt("ratingCount"));
                                model.setLongitude(jsonArray.getJSONObject(i).getDouble("longitude"));
                                model.setLatitude(jsonArray.getJSONObject(i).getDouble("latitude"));
                                model.setDistance(Utils.CalculateDistance(jsonArray.getJSONObject(i).getDouble("latitude"), jsonArray.getJSONObject(i).getDouble("longitude"), Constants.getLatitude, Constants.getLongitude));
                                model.setJobStatus(jsonArray.getJSONObject(i).getInt("jobStatus"));
                                model.setCreatedAt(Utils.getDate(jsonArray.getJSONObject(i).getLong("createdDate"), "dd/MM/yyyy"));
                                if (jsonArray.getJSONObject(i).getInt("jobStatus") == 2) {
                                    model.setUpdatedAt(Utils.getDate(jsonArray.getJSONObject(i).getLong("updatedDate"), "dd/MM/yyyy"));
                                }

                                parsed.add(model);
                            }
                            models.clear();
                            models.addAll(parsed);
                            SetAdapter();

                        }


                    } else {
                        // As in the hired mode, this warning is shown for any non-200 code.
                        CustomSnackBar.WarningSnackBar(HiredWorkerActivity.this, "No Worker Hired");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(HiredWorkerActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                UtilsDialog.dismissDialog(dialog);

            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(HiredWorkerActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });


    }

    /**
     * Sorts the shared list, then binds a new layout manager and a new adapter on each call,
     * replacing whatever was bound before.
     */
    private void SetAdapter() {

        // Newest created first
        Collections.sort(models, new Comparator<WorkerApplicantModel>() {
            @Override
            public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                Date d1 = null;
                Date d2 = null;

                try {
                    // Dates compare at day resolution only. Two workers created on the same day
                    // compare equal, and because Collections.sort is stable they keep the order
                    // the server sent.
                    d1 = new SimpleDateFormat("dd/MM/yyyy").parse(o1.getCreatedAt());
                    d2 = new SimpleDateFormat("dd/MM/yyyy").parse(o2.getCreatedAt());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Comparing d2 to d1 reverses the natural order, so a later day sorts ahead of an
                // earlier one.
                return d2.compareTo(d1);
            }
        });
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new HiredWorkerAdapter(models, this, this);
        UtilsDialog.dismissDialog(dialog);
        // The count is set from the list just bound, so an empty data array shows Showing 0
        // Results.
        binding.tvCount.setText("Showing " + models.size() + " Results");

        binding.RecyclerView.setAdapter(adapter);
    }

    /**
     * position is an index into models, which holds the sorted order shown on screen.
     */
    @Override
    public void OnItemClick(int position) {
        try {
            Log.d("TAG", "OnItemClick: " + new Gson().toJson(models.get(position)));
            // JobID and JobType are copied from this screen's intent, not from the row; when
            // absent they arrive as 0 and null. The row's own jobId and jobType travel inside the
            // data JSON, and isFromDetails tells the detail screen which mode opened it.
            startActivity(new Intent(this, WorkerDetailActivity.class)
                    .putExtra("data", new Gson().toJson(models.get(position)))
                    .putExtra("JobID", getIntent().getIntExtra("JobId", 0))
                    .putExtra("isFromDetails", isFromHiredWorker)
                    .putExtra("JobType", getIntent().getStringExtra("JobType")));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } catch (Exception e) {
            Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
        }


    }
}
