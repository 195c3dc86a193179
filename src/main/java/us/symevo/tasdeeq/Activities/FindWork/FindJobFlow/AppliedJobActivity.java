/*
 * Lists the jobs the signed-in worker has applied to and lets them withdraw an application that is
 * still pending. GetAllHiredApplicants fetches the list with the stored token and phone, rebuilds
 * the shared models list from the JSON and hands it to a new adapter through SetAdapter. Tapping a
 * row whose approval status is 0 opens a details dialog (GetCancelDialog) or goes straight to a
 * yes/no dialog (DialogConfirmation). Confirming posts a cancel request in
 * CancelJobRequestByWorker, which on success clears the list and fetches it again. One progress
 * dialog, created in onCreate, is shown and dismissed around each request.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.AppliedJobAdapter;
import us.symevo.tasdeeq.Interfaces.AppliedJobItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityAppliedJobBinding;

public class AppliedJobActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityAppliedJobBinding binding;
    private SharedPref pref;
    /**
     * Progress dialog shared by both requests; onCreate creates it before the first fetch because
     * GetAllHiredApplicants shows it straight away.
     */
    private Dialog dialog;
    /**
     * Backing list handed to every adapter; it is cleared on a successful fetch or cancel and
     * refilled only after a whole response has parsed.
     */
    private ArrayList<PostedJobModel> models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppliedJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The status bar colour is changed only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            Utils.StatusColorChanger(AppliedJobActivity.this, R.color.colorPrimaryDark);
        }

        pref = new SharedPref(this);

        dialog = UtilsDialog.progressDialog(AppliedJobActivity.this);

        models = new ArrayList<>();

        GetAllHiredApplicants();

        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                GetAllHiredApplicants();
                // The swipe spinner is stopped at once, before the request returns; the progress
                // dialog covers the wait instead.
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }


    /**
     * Fetches the worker's applications and rebuilds the list; it runs from onCreate, from
     * swipe-to-refresh and after a successful cancel.
     */
    private void GetAllHiredApplicants() {

        UtilsDialog.showDialog(dialog);
        // The authorization value is the token type and access token joined with no separator
        // added here, so any space must already be in the stored token type; the stored phone
        // number identifies the worker.
        RestClient.get().GetAllAppliedJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Log.d("TAG", "onResponse: " + response);
                        Log.d("TAG", "onResponse:1 " + response.body());

                        // With a null body, which Retrofit gives for non-2xx replies,
                        // String.valueOf yields "null", which JSONObject rejects, so such replies
                        // reach the catch block rather than the else branch below.
                        try {
                            // parsing string to json here
                            JSONObject jRoot = new JSONObject(String.valueOf(response.body()));
                            // Only HTTP 200 clears the list, and the adapter is told at once, so
                            // old rows vanish even when the body's status is not 200 or parsing
                            // fails later; in those cases the list stays empty.
                            if (response.code() == 200) {
                                models.clear();
                                notifyListChanged();
                                // A reply with HTTP 200 but another status value leaves the list
                                // empty and shows no message.
                                if (jRoot.getInt("status") == 200) {
                                    JSONArray jData = jRoot.getJSONArray("data");
                                    if (jData.length() != 0) {
                                        // Any required key missing from one entry throws
                                        // JSONException and stops the loop. Rows parsed so far
                                        // are discarded and never reach models.
                                        ArrayList<PostedJobModel> fetched = new ArrayList<>();
                                        for (int i = 0; i < jData.length(); i++) {
                                            PostedJobModel model = new PostedJobModel();
                                            // Entries with roleId 5 carry a poster name and image;
                                            // every other role is labelled "Home" and gets no
                                            // image.
                                            if (jData.getJSONObject(i).getInt("roleId") == 5) {
                                                model.setOrganizationName(jData.getJSONObject(i).getString("userName"));
                                                model.setOrganizationImageUrl(jData.getJSONObject(i).getString("userImage"));
                                            } else {
                                                model.setOrganizationName("Home");
                                            }

                                            ProfessionModel professionModel = new ProfessionModel();
                                            professionModel.setProfessionTitleEn(jData.getJSONObject(i).getJSONObject("profession").getString("englishTitle"));
                                            professionModel.setProfessionTitleUr(jData.getJSONObject(i).getJSONObject("profession").getString("urduTitle"));
                                            professionModel.setProfessionImage(jData.getJSONObject(i).getJSONObject("profession").getString("image"));
                                            model.setProfessionModel(professionModel);

                                            model.setJobType(jData.getJSONObject(i).getString("jobType"));

                                            // Only non-task jobs read salary, so a "TaskJob" entry
                                            // may lack that key without failing the parse.
                                            if (!jData.getJSONObject(i).getString("jobType").equals("TaskJob"))
                                                model.setSalary(jData.getJSONObject(i).getString("salary"));

                                            model.setApplicationReceivedCount(jData.getJSONObject(i).getInt("otherApplicantsCount"));

                                            Double Latitude, longitude;
                                            // getString returns a numeric coordinate as text, so
                                            // this only tests for an empty value; an empty
                                            // latitude becomes 0.0 both in the model and in the
                                            // local used for distance.
                                            if (TextUtils.isEmpty(jData.getJSONObject(i).getString("latitude"))) {
                                                model.setLatitude(0.0);
                                                Latitude = 0.0;
                                            } else {
                                                model.setLatitude(jData.getJSONObject(i).getDouble("latitude"));
                                                Latitude = jData.getJSONObject(i).getDouble("latitude");
                                            }

                                            if (TextUtils.isEmpty(jData.getJSONObject(i).getString("longitude"))) {
                                                model.setLongitude(0.0);
                                                longitude = 0.0;
                                            } else {
                                                model.setLongitude(jData.getJSONObject(i).getDouble("longitude"));
                                                longitude = jData.getJSONObject(i).getDouble("longitude");
                                            }

                                            // jobStatus becomes the approval status; a value of 0
                                            // is what lets a row be cancelled later.
                                            model.setApprovalStatus(jData.getJSONObject(i).getInt("jobStatus"));

                                            // Distance is measured from the static
                                            // Constants.getLatitude and getLongitude, which
                                            // AreaSelectionActivity sets when an area is picked; a
                                            // row with empty coordinates is measured to the point
                                            // 0.0, 0.0.
                                            model.setDistance(String.valueOf(Utils.CalculateDistance(Constants.getLatitude, Constants.getLongitude, Latitude, longitude)));

                                            // createdDate is read as a long and formatted with the
                                            // pattern dd-MM-yyyy.
                                            model.setPostedDate(Utils.getDate(jData.getJSONObject(i).getLong("createdDate"), "dd-MM-yyyy"));

                                            model.setJobID(jData.getJSONObject(i).getInt("jobId"));

                                            fetched.add(model);
                                        }
                                        models.addAll(fetched);
                                        SetAdapter();
                                    } else {
                                        // An empty array only warns; the list was already cleared
                                        // above.
                                        CustomSnackBar.WarningSnackBar(AppliedJobActivity.this, "No Applied Jobs Available");
                                    }
                                }
                            } else {
                                CustomSnackBar.WarningSnackBar(AppliedJobActivity.this, "No Applied Jobs Available");

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                            CustomSnackBar.FailedSnackBar(AppliedJobActivity.this, "Network Connectivity Error");

                            Log.d("Response", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                        // Runs after success, an empty array or a parse error alike; onFailure
                        // dismisses on its own.
                        UtilsDialog.dismissDialog(dialog);

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        // A transport failure leaves models as they were, since clearing happens
                        // only on an HTTP 200 reply.
                        CustomSnackBar.FailedSnackBar(AppliedJobActivity.this, "Network Connection Error");

                        UtilsDialog.dismissDialog(dialog);
                    }
                });

    }

    private void SetAdapter() {
        LinearLayoutManager lManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // With reverseLayout, position 0 sits at the bottom, so the last entry of models is drawn
        // at the top.
        lManager.setReverseLayout(true);
        lManager.setStackFromEnd(true);
        binding.AppliedJobRV.setLayoutManager(lManager);
        // A new adapter is built on every fetch over the same models list; both click paths act
        // only when the approval status is 0, so rows in any other status ignore taps.
        AppliedJobAdapter iAdapter = new AppliedJobAdapter(models, this, new AppliedJobItemClick() {

            @Override
            public void OnItemClick(int pos) {
                if (models.get(pos).getApprovalStatus() == 0) {
                    GetCancelDialog(models.get(pos));
                }
            }

            @Override
            public void OnItemCancelClick(int pos) {
                if (models.get(pos).getApprovalStatus() == 0) {
                    DialogConfirmation(AppliedJobActivity.this, models.get(pos));
                }
            }
        });
        // The progress dialog is dismissed here as well as at the end of onResponse.
        UtilsDialog.dismissDialog(dialog);
        binding.AppliedJobRV.setAdapter(iAdapter);
    }

    /**
     * Before the first SetAdapter the view has no adapter, so on the first fetch this does
     * nothing.
     */
    private void notifyListChanged() {
        RecyclerView.Adapter<?> adapter = binding.AppliedJobRV.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The slide-out animation must follow finish to replace the default exit transition.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Shows the job's address, applicant count, type and salary, with a yes button that leads on
     * to the cancel confirmation.
     */
    private void GetCancelDialog(PostedJobModel model) {
        Dialog ConfirmationDialog = new Dialog(this);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.dialog_cancel_application);
        // Not cancelable, so back and outside taps don't close it; only the close icon and the yes
        // button do.
        ConfirmationDialog.setCancelable(false);
        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvCountApplied = ConfirmationDialog.findViewById(R.id.tvCountApplied);
        TextView tvJobTypeEn = ConfirmationDialog.findViewById(R.id.tvJobTypeEn);
        TextView tvJobTypeUr = ConfirmationDialog.findViewById(R.id.tvJobTypeUr);
        TextView tvSalary = ConfirmationDialog.findViewById(R.id.tvSalary);
        TextView tvAddress = ConfirmationDialog.findViewById(R.id.tvAddress);
        LinearLayout FullTime = ConfirmationDialog.findViewById(R.id.fullTime);
        ImageView imgClose = ConfirmationDialog.findViewById(R.id.ivClose);


        RelativeLayout btnYes = ConfirmationDialog.findViewById(R.id.btnDialogYes);
        Log.d("TAG", "GetCancelDialog: " + model + " " + model.getApplicationReceivedCount());
        // Null coordinates fall back to 0.0 before Utils.GetLocation turns them into an address.
        tvAddress.setText(Utils.GetLocation(this, model.getLatitude() == null ? 0.0 : model.getLatitude(), model.getLongitude() == null ? 0.0 : model.getLongitude()));

        // A positive count gets a plus sign, e.g. 3 becomes "3+"; zero or a negative count shows
        // "0".
        if (model.getApplicationReceivedCount() >0){
            tvCountApplied.setText(model.getApplicationReceivedCount()+"+");
        }else {
            tvCountApplied.setText("0");
        }

        // Matching is by lowercase substring, so "TaskJob" gives the task labels and hides the
        // full-time row; a type matching none of the three keeps the layout's own text.
        if (model.getJobType().toLowerCase().contains("task")) {
            tvJobTypeEn.setText("Task Job");
            FullTime.setVisibility(View.GONE);
            tvJobTypeUr.setText("مختصرکام");
        } else if (model.getJobType().toLowerCase().contains("full")) {
            tvJobTypeEn.setText("Full-Time Job");
            tvJobTypeUr.setText("پوراوقت");
        } else if (model.getJobType().toLowerCase().contains("part")) {
            tvJobTypeEn.setText("Part-Time Job");
            tvJobTypeUr.setText("پارٹ ٹائم");

        }

        tvSalary.setText(model.getSalary());

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details dialog closes before the yes/no dialog opens, so only one is on
                // screen.
                ConfirmationDialog.dismiss();
                DialogConfirmation(AppliedJobActivity.this, model);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialog.dismiss();
            }
        });

        // Width and gravity are applied after setContentView; the window spans the screen width
        // and sits centred.
        ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
        ConfirmationDialog.show();
    }


    /**
     * Reuses the notes confirmation layout with both note titles hidden, asking whether to cancel
     * the given application.
     */
    private void DialogConfirmation(Context context, PostedJobModel model) {

        Dialog ConfirmationDialog = new Dialog(context);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.confirmation_dialog_witht_notes);
        ConfirmationDialog.setCancelable(false);

        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvDialogDescriptionEn = ConfirmationDialog.findViewById(R.id.tvDialogEn);
        TextView tvDialogDescriptionUr = ConfirmationDialog.findViewById(R.id.tvDialogUr);
        TextView tvTitleEn = ConfirmationDialog.findViewById(R.id.tvNotesEn);
        TextView tvTitleUr = ConfirmationDialog.findViewById(R.id.tvNotesUr);

        RelativeLayout btnYes = ConfirmationDialog.findViewById(R.id.btnDialogYes);
        RelativeLayout btnCancel = ConfirmationDialog.findViewById(R.id.btnDialogCancel);

        tvTitleUr.setVisibility(View.GONE);
        tvTitleEn.setVisibility(View.GONE);


        tvDialogDescriptionEn.setText("Do you want to cancel the application?");
        tvDialogDescriptionUr.setText("کیا آپ درخواست کو منسوخ کرنا چاہتے ہیں؟");

        btnYes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The request names the job, the worker id stored in preferences and the job type
                // as parsed from the list.
                HashMap<String, Object> params = new HashMap<>();
                params.put("jobId", model.getJobID());
                params.put("workerId", pref.SharedGetString(Constants.U_ID));
                params.put("jobType", model.getJobType());


                // With no network nothing happens and this dialog stays open for another try.
                if (Utils.isNetworkAvailable(AppliedJobActivity.this)) {
                    CancelJobRequestByWorker(params, ConfirmationDialog);

                }
            }
        });



        btnCancel.setOnClickListener(new View.OnClickListener() {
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
     * Dismisses the yes/no dialog first, then shows the shared progress dialog while the cancel
     * request runs.
     */
    private void CancelJobRequestByWorker(HashMap<String, Object> params, Dialog ConfirmationDialog) {
        ConfirmationDialog.dismiss();
        UtilsDialog.showDialog(dialog);
        RestClient.get().CancelJobRequestByWorker(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());

                try {
                    // parsing string to json here
                    JSONObject jRoot = new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {
                        // On success the list is emptied and fetched again; an HTTP 200 reply
                        // whose status is not 200 shows nothing.
                        if (jRoot.getInt("status") == 200) {
                            models.clear();
                            notifyListChanged();
                            // The refetch shows the same progress dialog, and the dismissal at the
                            // end of this callback then runs while the refetch is still pending.
                            GetAllHiredApplicants();
                        }
                    } else {

                        CustomSnackBar.WarningSnackBar(AppliedJobActivity.this, "Something went wrong!");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    CustomSnackBar.FailedSnackBar(AppliedJobActivity.this, "Network Connectivity Error");

                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                UtilsDialog.dismissDialog(dialog);

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(AppliedJobActivity.this, "Network Connection Error");

                UtilsDialog.dismissDialog(dialog);
            }
        });

    }

}
