/*
 * Lists the jobs the signed-in user has posted and lets a spinner narrow the list to jobs whose
 * status is true or false. When a network is available, GetPostedJobs runs on each start and on
 * pull-to-refresh, parses every returned job into a PostedJobModel in models, and then rebuilds
 * the RecyclerView adapter for the spinner's current position. SetAdapter shows all of models and
 * SetFilterAdapter shows the matching subset in tempList, both sorted newest first, so a tapped
 * position indexes whichever list the adapter was built on. Tapping a job sends it as JSON to
 * JobDetailActivity, and the adapter reports filtered counts back through GetFilteredResult.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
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

import us.symevo.tasdeeq.Activities.FindWork.JobDashboardActivity;
import us.symevo.tasdeeq.Adapter.PostedJobAdapter;
import us.symevo.tasdeeq.Interfaces.FilteredResult;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.PostedJobModel;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.Model.ScheduleModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityJobPostedBinding;

public class MyJobPostedActivity extends AppCompatActivity implements ItemClick, FilteredResult {
    private ActivityJobPostedBinding binding;
    /**
     * Every job parsed from the last response; cleared when each response arrives and re-sorted in
     * place newest first whenever an adapter is built, so its indexes follow the on-screen order
     * of the unfiltered view.
     */
    private ArrayList<PostedJobModel> models;
    private PostedJobAdapter adapter;
    /**
     * Jobs matching the last filter chosen; null until SetFilterAdapter first runs, and rebuilt
     * from models on each call.
     */
    ArrayList<PostedJobModel> tempList;
    /**
     * Progress dialog shown while jobs are fetched, and dismissed when the fetch ends or after a
     * tapped job's screen has started.
     */
    private Dialog dialog;
    /**
     * Source of the token type, access token and phone number sent with the job request.
     */
    private SharedPref pref;

    /**
     * Sets up the binding, an empty models list and the shared dialog before any fetch can run,
     * then wires the filter spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobPostedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        models = new ArrayList<>();
        // The status bar colour is changed only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        dialog = UtilsDialog.progressDialog(MyJobPostedActivity.this);
        pref = new SharedPref(this);
        binding.filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Spinner positions map 0 to all jobs, 1 to jobs whose status is true and 2 to status
            // false; GetPostedJobs repeats the same mapping so a reload keeps the chosen filter.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    if (i == 0) {
                        SetAdapter();
                    } else if (i == 1) {
                        SetFilterAdapter(true);
                    } else if (i == 2) {
                        SetFilterAdapter(false);
                    }
                } catch (Exception e) {
                    Log.d("TAG", "onItemSelected: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches on every start, not only on create, so returning from JobDetailActivity reloads the
     * list; without a network nothing is requested and the current list stays.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (Utils.isNetworkAvailable(this)) {
                GetPostedJobs();
            }
        } catch (Exception e) {
            Log.d("TAG", "onStart: " + e.getLocalizedMessage());
        }
        // The listener is set again on each start, replacing the previous one.
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(MyJobPostedActivity.this)) {
                    // Resetting the spinner to position 0 before fetching means the list rebuilt
                    // after the reload is the full, unfiltered one.
                    binding.filterSpinner.setSelection(0);
                    GetPostedJobs();
                }
                // The refresh indicator is cleared at once, even without a network; the progress
                // dialog stands in for it during the fetch.
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Click handler for the back arrow; clicks on any other view are ignored.
     */
    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    /**
     * Builds a fresh adapter over models itself, so the adapter and models share one list and a
     * later clear of models shows through notifyDataSetChanged.
     */
    private void SetAdapter() {
        // The filter is disabled while there is nothing to filter.
        if (models.size() <= 0) {
            binding.filterSpinner.setEnabled(false);
        } else {
            binding.filterSpinner.setEnabled(true);
        }
        // Sorts descending by raw creation time: compare(job created at 100, job created at 200)
        // returns a positive value, so the job created at 200 comes first.
        Collections.sort(models, new Comparator<PostedJobModel>() {
            @Override
            public int compare(PostedJobModel postedJobModel, PostedJobModel t1) {
                Long o1 = postedJobModel.getPostedDateLong();
                Long o2 = t1.getPostedDateLong();
                return new Long(o2).compareTo(new Long(o1));
            }
        });
        // A new layout manager and adapter are made on every call instead of updating the previous
        // adapter.
        binding.RVJobs.setLayoutManager(new LinearLayoutManager(MyJobPostedActivity.this));
        adapter = new PostedJobAdapter(models, this, this::OnItemClick, this::GetFilteredResult);
        binding.RVJobs.setAdapter(adapter);
        binding.tvCount.setText("Showing " + models.size() + " Results");
    }

    /**
     * Builds an adapter over a new tempList holding only jobs whose status equals isActive, so
     * positions reported by this adapter index tempList rather than models.
     */
    private void SetFilterAdapter(boolean isActive) {
        if (models.size() <= 0) {
            binding.filterSpinner.setEnabled(false);
        } else {
            binding.filterSpinner.setEnabled(true);
        }
        // Sorting models before filtering keeps tempList newest first too, since the loop copies
        // jobs in list order.
        Collections.sort(models, new Comparator<PostedJobModel>() {
            @Override
            public int compare(PostedJobModel postedJobModel, PostedJobModel t1) {
                Long o1 = postedJobModel.getPostedDateLong();
                Long o2 = t1.getPostedDateLong();
                return new Long(o2).compareTo(new Long(o1));
            }
        });
        tempList = new ArrayList<>();
        for (PostedJobModel postedJobModel : models) {
            if (postedJobModel.getJobStatus() == isActive) {
                tempList.add(postedJobModel);
            }
        }
        binding.RVJobs.setLayoutManager(new LinearLayoutManager(MyJobPostedActivity.this));
        adapter = new PostedJobAdapter(tempList, this, this::OnItemClick, this::GetFilteredResult);
        binding.RVJobs.setAdapter(adapter);
        // The count shown here is the filtered size; GetFilteredResult may replace it later.
        binding.tvCount.setText("Showing " + tempList.size() + " Results");
    }


    /**
     * When opened with isFromProfile true, back just closes this screen; otherwise it starts
     * JobDashboardActivity with NEW_TASK and CLEAR_TASK, which clears the task so the dashboard
     * becomes its root. The default back handling is not called on either path.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isFromProfile", false)) {
            finish();
        } else {
            startActivity(new Intent(MyJobPostedActivity.this, JobDashboardActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // The slide-out animation is applied on both paths.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Each tap starts a new background task for the tapped adapter position.
     */
    @Override
    public void OnItemClick(int position) {
        new OnBackground(position).execute();
    }

    /**
     * Serializes the tapped job and opens JobDetailActivity, using the position captured at tap
     * time.
     */
    @SuppressLint("StaticFieldLeak")
    class OnBackground extends AsyncTask<Void, Void, Intent> {
        int position;

        public OnBackground(int position) {
            this.position = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Thread thread = new Thread() {
                public void run() {
                    UtilsDialog.showDialog(dialog);
                }
            };
            thread.setPriority(10);
        }

        @Override
        protected Intent doInBackground(Void... voids) {
            Intent intent = new Intent(MyJobPostedActivity.this, JobDetailActivity.class);
            // Picks the list by the spinner's text rather than its position: only an item reading
            // "All Jobs", in any letter case, uses models, and every other item uses tempList,
            // matching the list the current adapter was built on.
            if (binding.filterSpinner.getSelectedItem().toString().equalsIgnoreCase("All Jobs")) {
                // The whole job, including its schedule map, travels as a Gson JSON string under
                // the "Model" extra.
                String json = new Gson().toJson(models.get(position));
                intent.putExtra("Model", json);
                Log.d("TAG", "doInBackground: " + json);
            } else {
                String json = new Gson().toJson(tempList.get(position));
                intent.putExtra("Model", json);
                Log.d("TAG", "doInBackground: " + json);
            }
            return intent;
        }

        /**
         * Runs on the main thread, where starting an activity and dismissing the dialog are
         * allowed; the dialog is dismissed only after the new screen is started.
         */
        @Override
        protected void onPostExecute(Intent intent) {
            super.onPostExecute(intent);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            UtilsDialog.dismissDialog(dialog);
        }
    }

    /**
     * Requests the user's posted jobs. The authorization value is the stored token type joined
     * directly to the access token with nothing in between, so any space must already be part of
     * the stored token type; the stored phone number is sent alongside it. The response callback
     * runs on the main thread, replaces models and rebuilds the adapter.
     */
    private void GetPostedJobs() {
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetAllPostedJob(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: for TaskJob " + response.body());
                // Clearing first and notifying an existing adapter empties an unfiltered view at
                // once, since that adapter holds models itself; a filtered adapter holds tempList
                // and keeps showing it until it is rebuilt.
                models.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                try {
                    binding.filterSpinner.setEnabled(true);
                    // A null body becomes the text "null", which does not parse as an object and
                    // lands in the JSONException branch.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // Only a body status of 200 counts as success; any other status is reported as
                    // no jobs found.
                    if (object.getInt("status") == 200) {
                        JSONArray array = object.getJSONArray("data");
                        JSONObject object1;
                        ProfessionModel professionModel = null;
                        for (int i = 0; i < array.length(); i++) {
                            // Each job starts with an empty ProfessionModel that is replaced only
                            // when a "profession" object is present, so the model never receives a
                            // null profession.
                            professionModel = new ProfessionModel();
                            // Fields read with get* are required; a missing one throws
                            // JSONException, which ends the loop before any adapter is rebuilt and
                            // shows the connectivity error.
                            int jobID = array.getJSONObject(i).getInt("id");
                            if (array.getJSONObject(i).has("profession")) {
                                professionModel = new ProfessionModel(array.getJSONObject(i).getJSONObject("profession").getInt("id"), array.getJSONObject(i).getJSONObject("profession").getString("englishTitle"), array.getJSONObject(i).getJSONObject("profession").getString("urduTitle"), array.getJSONObject(i).getJSONObject("profession").getString("image"));
                            }
                            // An empty audio URL is stored as "N/A".
                            String audioURL = "N/A";
                            if (!TextUtils.isEmpty(array.getJSONObject(i).getString("audioUrl"))) {
                                audioURL = array.getJSONObject(i).getString("audioUrl");
                            }
                            int applicationsReceived = array.getJSONObject(i).getInt("userCount");
                            // createdAt is kept twice: formatted as dd/MM/yyyy for display, and as
                            // the raw long that the newest-first sort uses.
                            String postedDate = Utils.getDate(array.getJSONObject(i).getLong("createdAt"), "dd/MM/yyyy");
                            long postedDateLong = array.getJSONObject(i).getLong("createdAt");
                            String jobType = array.getJSONObject(i).getString("jobType");
                            int hiredWorker = array.getJSONObject(i).getInt("hiredWorkersCount");
                            String address = array.getJSONObject(i).getString("address");
                            String description = array.getJSONObject(i).getString("englishDescription");
                            Boolean status = array.getJSONObject(i).getBoolean("active");
                            String endDate = "";
                            // An end date is set only for inactive jobs that carry updatedAt; any
                            // failure while reading it leaves the end date empty instead of
                            // dropping the job.
                            try {
                                if (array.getJSONObject(i).has("updatedAt") && !status && !TextUtils.isEmpty(String.valueOf(array.getJSONObject(i).getLong("updatedAt"))) && String.valueOf(array.getJSONObject(i).getLong("updatedAt")) != null) {
                                    endDate = Utils.getDate(array.getJSONObject(i).getLong("updatedAt"), "dd/MM/yyyy");
                                }
                            } catch (Exception e) {
                                endDate = "";
                            }
                            double latitude = array.getJSONObject(i).getDouble("latitude");
                            double longitude = array.getJSONObject(i).getDouble("longitude");
                            PostedJobModel model = new PostedJobModel();
                            model.setJobID(jobID);
                            model.setProfessionModel(professionModel);
                            model.setAudioURL(audioURL);
                            model.setEndDate(endDate);
                            model.setApplicationReceivedCount(applicationsReceived);
                            model.setPostedDate(postedDate);
                            model.setJobType(jobType);
                            model.setLatitude(latitude);
                            model.setLongitude(longitude);
                            // The job type decides the extra fields: TaskJob takes time and date,
                            // PartTimeJob takes salary and a weekly schedule, and every other type
                            // takes salary only.
                            if (jobType.equals("TaskJob")) {
                                model.setTime(array.getJSONObject(i).getString("time"));
                                model.setDate(array.getJSONObject(i).getString("date"));
                            } else if (jobType.equals("PartTimeJob")) {
                                // Errors in the part-time block are only logged, so the job is
                                // still added; a missing schedule object throws before salary is
                                // read, leaving both unset.
                                try {
                                    object1 = array.getJSONObject(i).getJSONObject("schedule");
                                    model.setSalary(array.getJSONObject(i).getString("salary"));
                                    // An empty schedule object leaves the schedule map unset;
                                    // otherwise only the days present are copied.
                                    if (array.getJSONObject(i).getJSONObject("schedule").length() != 0) {
                                        HashMap<String, Object> scheduleMap = new HashMap<>();
                                        if (object1.has("Monday")) {
                                            scheduleMap.put("Monday", object1.getJSONArray("Monday"));
                                        }
                                        if (object1.has("Tuesday")) {
                                            scheduleMap.put("Tuesday", object1.getJSONArray("Tuesday"));
                                        }
                                        if (object1.has("Wednesday")) {
                                            scheduleMap.put("Wednesday", object1.getJSONArray("Wednesday"));
                                        }
                                        if (object1.has("Thursday")) {
                                            // Thursday is stored as the array's JSON text while
                                            // the other days keep the JSONArray; GetMapToList
                                            // calls toString on each value, which gives the same
                                            // JSON text for both forms.
                                            scheduleMap.put("Thursday", object1.getJSONArray("Thursday").toString());
                                        }
                                        if (object1.has("Friday")) {
                                            scheduleMap.put("Friday", object1.getJSONArray("Friday"));
                                        }
                                        if (object1.has("Saturday")) {
                                            scheduleMap.put("Saturday", object1.getJSONArray("Saturday"));
                                        }
                                        if (object1.has("Sunday")) {
                                            scheduleMap.put("Sunday", object1.getJSONArray("Sunday"));
                                        }
                                        model.setScheduleMap(scheduleMap);
                                    }
                                } catch (Exception e) {
                                    Log.d("TAG", "onResponse: String Array Error " + e.getMessage());
                                }

                            } else {
                                model.setSalary(array.getJSONObject(i).getString("salary"));
                            }
                            // Status is stored both as the text "true" or "false" and as the
                            // boolean that SetFilterAdapter compares against.
                            model.setStatus(String.valueOf(status));
                            model.setHiredWorker(hiredWorker);
                            model.setAddress(address);
                            model.setPostedDateLong(postedDateLong);
                            model.setDescription(description);
                            model.setJobStatus(status);
                            models.add(model);
                        }
                        // After the loop the adapter is rebuilt for the spinner's current
                        // position, so a reload keeps an active or inactive filter.
                        UtilsDialog.dismissDialog(dialog);
                        if (binding.filterSpinner.getSelectedItemPosition() == 1) {
                            SetFilterAdapter(true);
                        } else if (binding.filterSpinner.getSelectedItemPosition() == 2) {
                            SetFilterAdapter(false);
                        } else {
                            SetAdapter();
                        }
                    } else {
                        // Disabling the spinner on a non-200 status prevents filtering of an empty
                        // list.
                        binding.filterSpinner.setEnabled(false);
                        CustomSnackBar.WarningSnackBar(MyJobPostedActivity.this, "No Jobs Found");
                        UtilsDialog.dismissDialog(dialog);
                    }
                } catch (JSONException e) {
                    // Parse failures are shown as a connectivity error and disable the filter;
                    // models may hold the jobs parsed before the failure, but no adapter is
                    // rebuilt from them.
                    binding.filterSpinner.setEnabled(false);
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(MyJobPostedActivity.this, "Network Connectivity Error");
                    Log.d("TAG", "onResponse: " + e.getMessage());
                    UtilsDialog.dismissDialog(dialog);
                }
            }

            // A transport failure only shows a message and dismisses the dialog; models and the
            // spinner keep their previous state.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(MyJobPostedActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Method used to get Schedule map and convert it to ArrayList<ScheduleModel>
     *
     * @param schedule map with key == day and value == array of times
     * @param position of current job that selected
     * @return JSON of the {@link ScheduleModel} list, or null if the job is not part-time
     */
    public String GetMapToList(HashMap<String, Object> schedule, int position) {
        // The position indexes models, which is in newest-first order after any adapter build, and
        // not tempList.
        if (models.get(position).getJobType().equals("PartTimeJob")) {
            String[] timeArray;
            ArrayList<ScheduleModel> scheduleModels = new ArrayList<>();
            // Days are emitted in a fixed Monday-to-Sunday order, always seven entries. Each day's
            // value is turned into text, parsed by Gson as a list of strings and copied into an
            // array, while a missing day gets the single placeholder "NotAssign". For a schedule
            // holding only Monday with ["09:00","10:00"], the result has Monday with those two
            // times and each of the other six days with ["NotAssign"].
            if (schedule.containsKey("Monday")) {
                String jsonData = schedule.get("Monday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Monday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Monday", nulls));
            }
            if (schedule.containsKey("Tuesday")) {
                String jsonData = schedule.get("Tuesday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Tuesday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Tuesday", nulls));
            }
            if (schedule.containsKey("Wednesday")) {
                String jsonData = schedule.get("Wednesday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Wednesday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Wednesday", nulls));
            }
            if (schedule.containsKey("Thursday")) {
                String jsonData = schedule.get("Thursday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Thursday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Thursday", nulls));
            }
            if (schedule.containsKey("Friday")) {
                String jsonData = schedule.get("Friday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Friday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Friday", nulls));
            }
            if (schedule.containsKey("Saturday")) {
                String jsonData = schedule.get("Saturday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Saturday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Saturday", nulls));
            }
            if (schedule.containsKey("Sunday")) {
                String jsonData = schedule.get("Sunday").toString();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                ArrayList<String> list = new ArrayList<>();
                list = new Gson().fromJson(jsonData, type);
                timeArray = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    timeArray[i] = list.get(i);
                }
                scheduleModels.add(new ScheduleModel("Sunday", timeArray));
            } else {
                String[] nulls = {"NotAssign"};
                scheduleModels.add(new ScheduleModel("Sunday", nulls));
            }
            // The list is returned as Gson JSON text rather than as objects.
            return new Gson().toJson(scheduleModels);
        } else {
            return null;
        }
    }

    /**
     * Adapter callback carrying a count. In the unfiltered view (position 0) the reported count is
     * ignored and the size of models is shown; the filtered views show the reported count.
     */
    @Override
    public void GetFilteredResult(int counts) {
        if (binding.filterSpinner.getSelectedItemPosition() == 0) {
            binding.tvCount.setText("Showing " + models.size() + " Results");
        } else {
            binding.tvCount.setText("Showing " + counts + " Results");
        }
    }
}
