/*
 * Fetches the user's workers each time the fragment starts and parses each entry into a
 * WorkerApplicantModel. The shown list is replaced only when the whole reply parses; it is then
 * sorted newest first and bound to HiredWorkerAdapter, and a result count is shown. The fragment
 * is its own ItemClick listener, so a tapped row's position indexes straight into models to open
 * the worker's detail screen.
 */
package us.symevo.tasdeeq.Activities.FindWork.WorkerTab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import us.symevo.tasdeeq.databinding.FragmentNokriWorkerBinding;

public class NokriWorkerFragment extends Fragment implements ItemClick {
    private FragmentNokriWorkerBinding binding;
    private ArrayList<WorkerApplicantModel> models;
    private Dialog dialog;
    private SharedPref pref;
    private String JobId, JobType;

    public NokriWorkerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentNokriWorkerBinding.inflate(inflater, container, false);
        // These are created with each new view, before onStart runs the fetch, so a recreated view
        // starts with an empty list.
        dialog = UtilsDialog.progressDialog(getContext());
        pref = new SharedPref(getContext());
        models = new ArrayList<>();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs whenever the fragment becomes visible again, for example after returning
        // from the detail screen, so the list is refetched each time.
        if (Utils.isNetworkAvailable(getContext()))
            GetMyWorkers();
        else
            CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
    }

    private void GetMyWorkers() {
        UtilsDialog.showDialog(dialog);
        // Sends the token type and access token, joined, as the authorization value, along with
        // the stored user ID.
        RestClient.get().GetMyWorkers(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.U_ID)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // For non-2xx replies Retrofit's body is null, and the text null makes this
                    // parse throw. Such replies therefore show the failure snackbar rather than
                    // the warning below.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // The old rows are replaced only on HTTP 200, and only once every row parses.
                    if (response.code() == 200) {
                        ArrayList<WorkerApplicantModel> parsed = new ArrayList<>();
                        // The body's own status field must also be 200. Otherwise nothing changes
                        // and no message is shown.
                        if (object.getInt("status") == 200) {
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                WorkerApplicantModel model = new WorkerApplicantModel();
                                model.setApplicantId(array.getJSONObject(i).getString("id"));
                                model.setUserImage(array.getJSONObject(i).getString("userImage"));
                                model.setUserName(array.getJSONObject(i).getString("userName"));
                                model.setSindhPoliceVerificationStatus(array.getJSONObject(i).getString("sindhPoliceVerificationStatus"));
                                model.setCPLCVerificationStatus(array.getJSONObject(i).getString("cplcVerificationStatus"));
                                model.setIslamabadPoliceVerificationStatus(array.getJSONObject(i).getString("islamabadPoliceVerificationStatus"));
                                model.setRating(array.getJSONObject(i).getDouble("rating"));
                                model.setJobType(array.getJSONObject(i).getString("jobType"));
                                model.setJobId(array.getJSONObject(i).getString("jobId"));
                                model.setProfessionModel(new ProfessionModel(array.getJSONObject(i).getJSONObject("profession").getInt("id"), array.getJSONObject(i).getJSONObject("profession").getString("englishTitle"), array.getJSONObject(i).getJSONObject("profession").getString("urduTitle"), array.getJSONObject(i).getJSONObject("profession").getString("image")));
                                model.setPhoneNumber(array.getJSONObject(i).getString("phoneNumber"));
                                model.setRatingCount(array.getJSONObject(i).getInt("ratingCount"));
                                model.setLongitude(array.getJSONObject(i).getDouble("longitude"));
                                model.setLatitude(array.getJSONObject(i).getDouble("latitude"));
                                // The distance is computed from the worker's coordinates and the
                                // location values held in Constants.
                                model.setDistance(Utils.CalculateDistance(array.getJSONObject(i).getDouble("latitude"), array.getJSONObject(i).getDouble("longitude"), Constants.getLatitude, Constants.getLongitude));
                                model.setJobStatus(array.getJSONObject(i).getInt("jobStatus"));
                                // createdDate is a long formatted to a day-level dd/MM/yyyy
                                // string. The sort later parses this string back, so two rows from
                                // the same day compare equal.
                                model.setCreatedAt(Utils.getDate(array.getJSONObject(i).getLong("createdDate"), "dd/MM/yyyy"));
                                // Only rows with jobStatus 2 get an updated date; every other row
                                // leaves it unset.
                                if (array.getJSONObject(i).getInt("jobStatus") == 2)
                                    model.setUpdatedAt(Utils.getDate(array.getJSONObject(i).getLong("updatedDate"), "dd/MM/yyyy"));
                                parsed.add(model);
                            }
                            // Rows are swapped in only after the loop finishes. A JSON error
                            // partway through leaves the previous rows intact.
                            models.clear();
                            models.addAll(parsed);
                            SetAdapter();
                        }
                    } else
                        CustomSnackBar.WarningSnackBar(getActivity(),
                                "No Worker Hired");
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(getActivity(), "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                // Runs after every onResponse path, including the JSON failure.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(getActivity(), "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Sorts models in place and binds a fresh layout manager and adapter over the same list, so
     * adapter positions match models indices.
     */
    private void SetAdapter() {
        // Newest created first
        Collections.sort(models, new Comparator<WorkerApplicantModel>() {
            @Override
            public int compare(WorkerApplicantModel s1, WorkerApplicantModel s2) {

                Date d = null, d2 = null;
                try {
                    d = new SimpleDateFormat("dd/MM/yyyy").parse(s1.getCreatedAt());
                    d2 = new SimpleDateFormat("dd/MM/yyyy").parse(s2.getCreatedAt());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Comparing the second date to the first reverses the usual order. For example, a
                // row created on day 12 sorts before one from day 5. Collections.sort is stable,
                // so rows from the same day keep the server's order.
                return d2.compareTo(d);
            }
        });
        binding.NokriWorkerRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        HiredWorkerAdapter adapter = new HiredWorkerAdapter(models, getContext(), this);
        UtilsDialog.dismissDialog(dialog);
        binding.NokriWorkerRV.setAdapter(adapter);
        ShowResultCount(models.size());
    }

    /**
     * Uses the singular word for 0 and 1 and the plural otherwise; for example, 3 gives Showing 3
     * results with the count in bold. API 24 and above use the flagged fromHtml form, and older
     * versions use the single-argument form.
     */
    private void ShowResultCount(int num) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (num <= 1)
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + num + " result</strong></p>", Html.FROM_HTML_MODE_COMPACT));
            else
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + num + " results</strong></p>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            if (num <= 1)
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + num + " result</strong></p>"));
            else
                binding.tvResult.setText(Html.fromHtml("<p>Showing <strong>" + num + " results</strong></p>"));
        }
    }

    /**
     * Passes the model serialized with Gson as data, plus JobID, JobType and isFromDetails set to
     * false. Any exception, such as a position outside models, is only logged.
     */
    @Override
    public void OnItemClick(int position) {
        try {
            Log.d("TAG", "OnItemClick: " + new Gson().toJson(models.get(position)));
            startActivity(new Intent(getContext(), WorkerDetailActivity.class)
                    .putExtra("data", new Gson().toJson(models.get(position)))
                    .putExtra("JobID", models.get(position).getJobId())
                    .putExtra("isFromDetails", false)
                    .putExtra("JobType", models.get(position).getJobType()));
            ((Activity) getContext()).overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } catch (Exception e) {
            Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
        }
    }
}
