/*
 * Shows a vertical list of jobs that arrives as a JSON string in the launching intent, and opens a
 * detail screen for the job whose button is tapped. onCreate parses the list into models, and
 * SetAdapter hands that list to the adapter together with a click callback. The callback disables
 * the tapped button, remembers it in launchedButton and starts JobDescriptionActivity with the
 * job's fields as extras; onResume re-enables that button on return. A separate request checks the
 * user's CNIC document status and routes to card sign-up or login, and GetMapToList turns a
 * part-time job's day map into a seven-day schedule JSON string.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Adapter.ViewJobAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.Model.ViewJobModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityViewAllJobBinding;

public class ViewAllJobActivity extends AppCompatActivity implements View.OnClickListener, ButtonPostion {
    private ActivityViewAllJobBinding binding;
    /**
     * Parsed job list; adapter positions index straight into it, so it must stay in the same order
     * the adapter was given.
     */
    private ArrayList<ViewJobModel> models;
    private ViewJobAdapter adapter;
    /**
     * Progress dialog created in onCreate and shown and dismissed around the document-status
     * request.
     */
    private Dialog dialog;
    private SharedPref pref;
    /**
     * Button disabled by the most recent tap, kept so onResume can re-enable it; null when nothing
     * is pending.
     */
    private View launchedButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // View binding is inflated before anything touches binding.jobRV, which SetAdapter needs.
        super.onCreate(savedInstanceState);
        binding = ActivityViewAllJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.StatusColorChanger(ViewAllJobActivity.this, R.color.colorPrimaryDark);
        pref = new SharedPref(ViewAllJobActivity.this);
        Gson gson = new Gson();
        // The whole job list travels as one JSON string under the "JobModel" extra.
        String json = getIntent().getStringExtra("JobModel");
        // The TypeToken keeps the generic element type, so Gson builds ViewJobModel objects rather
        // than untyped maps.
        Type type = new TypeToken<ArrayList<ViewJobModel>>() {
        }.getType();
        models = new ArrayList<>();
        // The empty list made just above is replaced by whatever Gson parses here.
        models = gson.fromJson(json, type);

        // The dialog is created before SetAdapter so it already exists when a status request shows
        // it.
        dialog = UtilsDialog.progressDialog(ViewAllJobActivity.this);
        SetAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button disabled for the last launch is usable again once this list is back.
        if (launchedButton != null) {
            launchedButton.setEnabled(true);
            launchedButton = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is handled; any other view passed here is ignored.
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the slide-right animation applies to this screen closing.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    private void SetAdapter() {
        binding.jobRV.setLayoutManager(new LinearLayoutManager(ViewAllJobActivity.this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this anonymous callback, not the activity itself, so taps run this
        // code and never the empty OnButtonPosition at the end of the class.
        adapter = new ViewJobAdapter(models, ViewAllJobActivity.this, new ButtonPostion() {
            @Override
            public void OnButtonPosition(int position, View button) {
                // Disabling first blocks a second tap from starting a duplicate detail screen
                // before this one appears; launchedButton lets onResume undo it.
                button.setEnabled(false);
                launchedButton = button;
                startActivity(new Intent(ViewAllJobActivity.this, JobDescriptionActivity.class)
                        .putExtra("EnglishAddress", models.get(position).getAddressEn())
                        .putExtra("UrduAddress", models.get(position).getAddressUr())
                        .putExtra("JobDescription", models.get(position).getJobDescription())
                        .putExtra("JobID", models.get(position).getJobId())
                        .putExtra("JobStartDate", models.get(position).getJobStartDate())
                        .putExtra("JobTimePeriod", models.get(position).getJobTimePeriod())
                        .putExtra("JobType", models.get(position).getJobType())
                        .putExtra("JobDistance", models.get(position).getJobDistance())
                        .putExtra("ProfessionTitleEn", models.get(position).getProfessionModel().getProfessionTitleEn())
                        .putExtra("ProfessionTitleUr", models.get(position).getProfessionModel().getProfessionTitleUr())
                        .putExtra("ProfessionImage", models.get(position).getProfessionModel().getProfessionImage())
                        .putExtra("isAudioAvailable", models.get(position).isHasAudio())
                        .putExtra("Salary", models.get(position).getSalary())
                        .putExtra("AudioUrl", models.get(position).getJobAudio())
                        .putExtra("AppliedCount", models.get(position).getUserCount())
                        .putExtra("isApplied", models.get(position).isApplied())
                        .putExtra("Created_at", models.get(position).getCreatedAt()));
            }
        }, true);
        binding.jobRV.setAdapter(adapter);
    }

    /**
     * Shows the progress dialog, then asks the server for the user's verified documents, using the
     * token type joined directly to the access token plus the stored phone number. Every outcome
     * re-enables the passed button, so it never stays disabled after the request ends.
     */
    private void GetUserTasdeeqCardStatus(int position, View button) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // The body is turned to text and re-parsed with org.json; a null body becomes
                    // the text "null", which is not an object, so it ends up in the JSONException
                    // branch.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getInt("status") == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        // An empty data object means no document record exists, which is treated
                        // the same as a rejected side and opens card sign-up.
                        if (data.length() > 0) {
                            // Both keys must be present in a non-empty data object; a missing key
                            // throws JSONException and shows the connectivity snackbar.
                            int Back = data.getInt("CNIC Back");
                            int Front = data.getInt("CNIC Front");
                            // A status of 2 on either CNIC side sends the user to the card sign-up flow
                            if (Back == 2 || Front == 2) {
                                startActivity(new Intent(ViewAllJobActivity.this, TasdeeqCardIntroActivity.class));
                                button.setEnabled(true);
                            } else {
                                // Any other status pair leaves the user on this screen with the
                                // button usable again.
                                button.setEnabled(true);
                            }

                        } else {
                            startActivity(new Intent(ViewAllJobActivity.this, TasdeeqCardIntroActivity.class));
                            button.setEnabled(true);
                        }
                    } else {
                        // Any non-200 status clears the stored preferences and restarts at login;
                        // the two flags clear the existing task so Back cannot return to this
                        // list.
                        Utils.ClearAll(pref);
                        startActivity(new Intent(ViewAllJobActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        button.setEnabled(true);
                    }


                    // Runs after every branch of the try, including the one that starts no
                    // activity.
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(ViewAllJobActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                    button.setEnabled(true);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network-level failures get their own snackbar text, distinct from the
                // parse-error message in onResponse.
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(ViewAllJobActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
                button.setEnabled(true);
            }
        });
    }

    /**
     * Only jobs whose type at this position is exactly "PartTimeJob" get a schedule; every other
     * type returns null. The result always holds seven entries in Monday-to-Sunday order, whatever
     * order the map's keys have.
     */
    public String GetMapToList(HashMap jobEvent, int position) {
        if (models.get(position).getJobType().equals("PartTimeJob")) {
            // This local list shadows the models field from here on; the type check just above
            // still reads the field.
            ArrayList<ScheduleModel> models = new ArrayList<>();

            if (jobEvent.containsKey("Monday")) {
                Gson gson = new Gson();
                // The day's value is read through toString and must be text Gson can read as a
                // JSON array of strings.
                String json = jobEvent.get("Monday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                // Copies the parsed list into a plain array because ScheduleModel takes String[];
                // for example a Monday value of ["9:00","17:00"] yields a two-element array.
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Monday", stringa));
            } else {

                // A day absent from the map gets the one-element marker "NotAssign", so with only
                // Monday present the other six entries each hold {"NotAssign"}.
                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Monday", stringa));
            }

            // Tuesday follows the same parse-or-marker pattern as Monday, keeping its fixed
            // position in the list.
            if (jobEvent.containsKey("Tuesday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Tuesday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Tuesday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Tuesday", stringa));
            }

            // Wednesday, same pattern.
            if (jobEvent.containsKey("Wednesday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Wednesday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Wednesday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Wednesday", stringa));
            }

            // Thursday, same pattern.
            if (jobEvent.containsKey("Thursday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Thursday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Thursday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Thursday", stringa));
            }
            // Friday, same pattern.
            if (jobEvent.containsKey("Friday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Friday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Friday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Friday", stringa));
            }
            // Saturday, same pattern.
            if (jobEvent.containsKey("Saturday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Saturday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Saturday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Saturday", stringa));
            }
            // Sunday closes the fixed seven-day order.
            if (jobEvent.containsKey("Sunday")) {
                Gson gson = new Gson();
                String json = jobEvent.get("Sunday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> oldArray = new ArrayList<>();
                oldArray = gson.fromJson(json, type);
                String[] stringa = new String[oldArray.size()];
                for (int i = 0; i < oldArray.size(); i++) {
                    stringa[i] = oldArray.get(i);
                }
                models.add(new ScheduleModel("Sunday", stringa));
            } else {

                String[] stringa = {"NotAssign"};
                models.add(new ScheduleModel("Sunday", stringa));
            }
            Gson gson = new Gson();

            // The seven ScheduleModel entries are serialized back to one JSON string for the
            // caller.
            return gson.toJson(models);
        } else {

            return null;
        }
    }

    /**
     * The activity-level implementation does nothing; real clicks go to the callback built in
     * SetAdapter.
     */
    @Override
    public void OnButtonPosition(int position, View view) {

    }
}
