/*
 * Shows a worker jobs matching their chosen professions, split by distance into a near list and a
 * farther list. The profession strip is backed by MainActivity's static
 * FilteredSelectedProfessionList, padded with placeholders. Its real ids are joined into
 * ProfessionsId, which each of the three job fetches sends with the coordinates and user id. The
 * segmented tab and three flags pick the fetch; each reply is parsed into ViewJobModel items,
 * bucketed into NearJobList and MoreJobsList, and shown by SetJobsAdapter. Saving a changed
 * profession set restarts the activity so everything reloads, and tapping a job opens its details
 * or a full list.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import static us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_ProfessionSelection.selectedValues;
import static us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity.AllProfessionsList;
import static us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity.FilteredSelectedProfessionList;
import static us.symevo.tasdeeq.Utils.Constants.getLatitude;
import static us.symevo.tasdeeq.Utils.Constants.getLongitude;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.marozzi.segmentedtab.SegmentedGroup;
import com.marozzi.segmentedtab.SegmentedTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_ProfessionSelection;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerQRCodeActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NotificationActivity;
import us.symevo.tasdeeq.Adapter.ProfessionSelectedAdapter;
import us.symevo.tasdeeq.Adapter.ViewJobAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Interfaces.ProfessionClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.Model.ViewJobModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityJobMainBinding;

/**
 * Serves as the profession strip's click handler, the view click handler and the listener for the
 * profession bottom sheet's confirm button, so all three routes end in methods of this class.
 */
public class JobMainActivity extends AppCompatActivity implements ProfessionClick, View.OnClickListener, Fragment_ProfessionSelection.BottomSheetListener {
    private ActivityJobMainBinding binding;
    /**
     * One bottom sheet instance is made in onCreate and reused; callers check isAdded or isVisible
     * before showing or dismissing it, so the same fragment instance is not shown twice.
     */
    Fragment_ProfessionSelection bottomSheet;
    private ProfessionSelectedAdapter adapter;
    private SharedPref pref;
    private Boolean isCurrent = true;
    /**
     * Comma-separated real profession ids sent to every job fetch, rebuilt by
     * GetCurrentProfessionID; it stays empty when no real id exists.
     */
    String ProfessionsId = "";
    /**
     * One progress dialog is shared by every request in this class: each request shows it, and its
     * callbacks or SetJobsAdapter dismiss it.
     */
    private Dialog dialog;
    private MediaPlayer player;
    private MediaPlay mediaPlay;
    /**
     * Jobs at a distance of 10 or less, as Utils.CalculateDistance reports it, from the current
     * location; filled by the latest fetch and emptied at the start of each successful reply or on
     * failure.
     */
    ArrayList<ViewJobModel> NearJobList;
    /**
     * Jobs above 10 and up to 20 away; anything farther appears in neither list.
     */
    ArrayList<ViewJobModel> MoreJobsList;
    FirebaseCrashlytics crashlytics;
    /**
     * After any tab switch exactly one of these is true. Part-time starts as true, so the first
     * load triggered by SetSelectedProfessionAdapter fetches part-time jobs; the tab listener
     * reads them to skip reloading the tab already shown.
     */
    private boolean isTaskJobSelected = false, isPartTimeJobSelected = true, isFullTimeJobSelected = false;
    private int UserStatus = 0;
    /**
     * Rebuilt on each SetJobsAdapter call; the click callbacks read these fields, so each one must
     * belong to the list whose positions it reports.
     */
    private ViewJobAdapter NearJobadapter, MoreJobAdapter;


    /**
     * Sets up the view binding, preferences, the reusable bottom sheet, both job lists, the media
     * player and the progress dialog. No job data is loaded here; onStart does the loading each
     * time the screen becomes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityJobMainBinding.inflate(getLayoutInflater());
        pref = new SharedPref(this);
        setContentView(binding.getRoot());
        crashlytics = FirebaseCrashlytics.getInstance();
        bottomSheet = new Fragment_ProfessionSelection(false);
        NearJobList = new ArrayList<>();
        MoreJobsList = new ArrayList<>();
        mediaPlay = MediaPlay.getInstance();
        player = new MediaPlayer();
        dialog = UtilsDialog.progressDialog(this);
        // The stored profile picture is loaded only when the value is non-empty and not
        // Constants.DEFAULT; otherwise the layout's own image stays in place.
        String user = pref.SharedGetString(Constants.PROFILE);
        if (!TextUtils.isEmpty(user) && !user.equals(Constants.DEFAULT)) {
            Glide.with(this).load(user).placeholder(R.drawable.profile_dummy).into(binding.userProfile);
        }
        // Status bar colouring is applied only on Lollipop (API 21) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }

    }

    /**
     * Runs whenever the activity becomes visible, including after SaveUserProfessions relaunches
     * it. Each run rebuilds the profession strip, triggers a fetch for the selected job type and
     * registers the tab and swipe listeners again.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A new location lookup starts only when no location name is known yet and the screen was
        // not opened with isFromDescription set. The label shows whatever name is known right now,
        // so it can be empty while a lookup is still in progress.
        if (TextUtils.isEmpty(Constants.getLocationName) && !getIntent().getBooleanExtra("isFromDescription", false)) {
            Constants.StartGettingLocation();
        }
        binding.tvLocationEn.setText(Constants.getLocationName);
        // ProfessionsId must be current before SetSelectedProfessionAdapter triggers a fetch; that
        // method also recomputes it after padding the list.
        GetCurrentProfessionID();
        SetSelectedProfessionAdapter();

        // elementTwoOne maps to task jobs, elementTwoTwo to part-time jobs and elementTwoThree to
        // full-time jobs. Each branch needs network and fetches only when its type is not already
        // the selected one. The group is disabled so further taps are ignored until the fetch
        // re-enables it. The flags are set right after the request is enqueued; the reply arrives
        // later, so they are already updated by then.
        binding.group.setOnSegmentedGroupListener(new SegmentedGroup.OnSegmentedGroupListener() {
            @Override
            public void onSegmentedTabSelected(SegmentedTab tab, int id) {
                if (id == binding.elementTwoOne.getId()) {
                    if (Utils.isNetworkAvailable(JobMainActivity.this)) {
                        if (!isTaskJobSelected) {
                            binding.group.setEnabled(false);
                            GetFindTaskJob();
                            isTaskJobSelected = true;
                            isPartTimeJobSelected = false;
                            isFullTimeJobSelected = false;
                        }
                    } else {
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                    }
                } else if (id == binding.elementTwoTwo.getId()) {
                    if (Utils.isNetworkAvailable(JobMainActivity.this)) {
                        if (!isPartTimeJobSelected) {
                            binding.group.setEnabled(false);
                            GetFindPartTimeJob();
                            isTaskJobSelected = false;
                            isPartTimeJobSelected = true;
                            isFullTimeJobSelected = false;
                        }
                    } else {
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                    }
                } else if (id == binding.elementTwoThree.getId()) {
                    if (Utils.isNetworkAvailable(JobMainActivity.this)) {
                        if (!isFullTimeJobSelected) {
                            binding.group.setEnabled(false);
                            GetFindFullTimeJob();
                            isTaskJobSelected = false;
                            isPartTimeJobSelected = false;
                            isFullTimeJobSelected = true;
                        }
                    } else {
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                    }
                }
            }
        });

        // A pull rebuilds the strip and refetches the current job type. The spinner is stopped at
        // once because the progress dialog shown by the fetch acts as the busy indicator.
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                SetSelectedProfessionAdapter();
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Joins every id other than the placeholder -1 with commas, then cuts the trailing comma.
     * Example: ids 3 and 7 plus three placeholders build "3,7," and trim it to "3,7". With no real
     * ids the string is empty, substring(0, -1) throws, and the catch leaves ProfessionsId empty.
     */
    private void GetCurrentProfessionID() {
        // Reset first so ids from an earlier call are not appended a second time.
        ProfessionsId = "";
        try {
            for (int i = 0; i < FilteredSelectedProfessionList.size(); i++) {
                if (FilteredSelectedProfessionList.get(i).getProfessionID() != -1) {
                    ProfessionsId = ProfessionsId + FilteredSelectedProfessionList.get(i).getProfessionID() + ",";
                }
            }
            ProfessionsId = ProfessionsId.substring(0, ProfessionsId.length() - 1);
        } catch (Exception e) {
            Log.d("TAG", "GetFindPartTimeJob: " + e.getLocalizedMessage());
        }
    }

    /**
     * Pads the shared list to five entries, binds it to the horizontal strip and fetches jobs for
     * whichever type flag is set. When the list is empty nothing happens, so no fetch runs until
     * at least one profession exists.
     */
    private void SetSelectedProfessionAdapter() {
        try {
            if (FilteredSelectedProfessionList.size() != 0) {
                // Example: with two chosen professions, 5 - 2 = 3 placeholder entries with id -1
                // are appended. The list is the static one owned by MainActivity, so the padding
                // stays across calls; a list already at five or more entries is left unchanged.
                if (FilteredSelectedProfessionList.size() < 5) {
                    int size = 5 - FilteredSelectedProfessionList.size(); // calculate the difference between the size of the filtered profession list and the size of the desired list of 5
                    for (int i = 0; i < size; i++) {
                        FilteredSelectedProfessionList.add(new ProfessionModel(-1, null, false, "")); // add a placeholder profession to fill up the difference in size
                    }
                }
                // A new adapter is created over the same list object on every call, replacing the
                // previous one rather than updating it.
                binding.ProfessionRV.setLayoutManager(new LinearLayoutManager(
                        this, RecyclerView.HORIZONTAL, false));
                adapter = new ProfessionSelectedAdapter(FilteredSelectedProfessionList, this, this);
                binding.ProfessionRV.setAdapter(adapter);
                // Recomputed after padding; placeholders are skipped, so the padding does not
                // change the ids.
                GetCurrentProfessionID();

                // Refetches the type currently chosen on the tab so the job lists match the strip
                // just bound.
                if (isTaskJobSelected) {
                    GetFindTaskJob();
                } else if (isPartTimeJobSelected) {
                    GetFindPartTimeJob();
                } else if (isFullTimeJobSelected) {
                    GetFindFullTimeJob();
                }
            }
        } catch (Exception e) {
            Log.d("TAG", "SetSelectedProfessionAdapter: " + e.getLocalizedMessage());
        }

    }


    /**
     * Returns to MainActivity in a new task instead of calling super. Clearing the task also
     * removes this activity, so back never lands on an older copy of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }


    /**
     * Opens the profession picker only for an entry whose isSelected is false; taps on chosen
     * entries do nothing here. The isAdded check prevents a second show of the same fragment
     * instance while it is still attached. An out-of-range position is caught and logged.
     */
    @Override
    public void OnProfessionSelection(int position) {
        try {
            if (!FilteredSelectedProfessionList.get(position).isSelected()) {
                if (bottomSheet.isAdded()) {
                    return;
                }
                bottomSheet.show(getSupportFragmentManager(), "exampleBottomSheet");
            }
        } catch (Exception e) {
            Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
        }

    }

    /**
     * Only a chosen entry can be removed. The position comes from the strip adapter and indexes
     * the same shared list; an out-of-range position is caught and logged.
     */
    @Override
    public void OnProfessionRemove(int position) {
        try {
            if (FilteredSelectedProfessionList.get(position).isSelected()) {
                UpdateProfessionSelectionsAndJobs(position);
            }
        } catch (Exception e) {
            Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
        }
    }


    /**
     * Dispatches by comparing the clicked view with the bound views; any other view is ignored.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.layoutIncluded.btnMadad) {
            // Plays this screen's voice-over clip through the shared MediaPlay helper, using this
            // activity's own player.
            mediaPlay.VoiceOverPlayer(this, "Jobscreenworker", player);
        } else if (view == binding.locationLayout) {
            Constants.isFromFindWorker = false;
            startActivity(new Intent(this, LocationSelectionActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        } else if (view == binding.notificationRL) {
            startActivity(new Intent(JobMainActivity.this, NotificationActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        } else if (view == binding.ivBack) {
            onBackPressed();
        } else if (view == binding.qrBtn) {
            // The QR button does not open the QR screen directly. It first asks the server for the
            // card status; see TasdeeqCardStatusForQR.
            TasdeeqCardStatusForQR();
        }
    }

    /**
     * Called by the bottom sheet with the chosen ids as strings. It converts up to five non-empty
     * ones to integers, saves them as the user's profession set, then closes the sheet. The save
     * reply relaunches the activity, so onStart rebuilds the strip afterwards.
     */
    @Override
    public void onButtonClicked(String text, ArrayList<String> selectedValue) {
        // The array keeps the length of the raw list, so blank entries and anything past the fifth
        // leave trailing null slots. Example: five raw values with one blank give an array of five
        // holding four ids and one null.
        Integer[] SelectedValues = new Integer[selectedValue.size()];
        ArrayList<String> listWithoutEmptyString = new ArrayList<>();
        for (String item : selectedValue) {
            if (item != null && item.length() > 0) {
                listWithoutEmptyString.add(item);
            }
        }
        // The counter advances only inside the if branch. At the sixth item (i = 5) the loop
        // breaks, so at most five ids are parsed.
        for (int i = 0; i < listWithoutEmptyString.size(); ) {
            if (i <= 4) {
                SelectedValues[i] = Integer.parseInt(listWithoutEmptyString.get(i));
                Log.d("TAG", "onButtonClicked: " + SelectedValues[i]);
                i++;
            } else {
                break;
            }
        }
        // Body for SaveUserProfessions: the stored phone number plus the id array.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber", pref.SharedGetString(Constants.PHONE));
        map.put("selectedProfessions", SelectedValues);
        SaveUserProfessions(this, map, true);
        bottomSheet.dismiss();
        bottomSheet.onDetach();
    }

    /**
     * Removes the entry at position from the shared list and unmarks it in AllProfessionsList and
     * in the picker's selectedValues, then saves the remaining ids. At least one real profession
     * must remain, so with a single real id the removal is refused with a warning. Example: ids 4
     * and 9 plus three placeholders count as two, so removing 9 proceeds and saves [4].
     */
    private void UpdateProfessionSelectionsAndJobs(int position) {
        try {
            ArrayList<Integer> ProfessionList = new ArrayList<>();
            for (int i = 0; i < FilteredSelectedProfessionList.size(); i++) {
                if (FilteredSelectedProfessionList.get(i).getProfessionID() != -1) {
                    ProfessionList.add(FilteredSelectedProfessionList.get(i).getProfessionID());
                }
            }

            if (ProfessionList.size() > 1) {
                if (AllProfessionsList.size() > 0) {
                    // Finds the same entry in the full catalogue through ProfessionModel's
                    // equality so its selected flag can be cleared there too. This step runs only
                    // when the catalogue has been loaded.
                    int pos = AllProfessionsList.indexOf(FilteredSelectedProfessionList.get(position));
                    AllProfessionsList.get(pos).setSelected(false);
                }
                // selectedValues holds ids as strings, so the id is converted to text before
                // removal to match the picker's form.
                selectedValues.remove(String.valueOf(FilteredSelectedProfessionList.get(position).getProfessionID()));
                FilteredSelectedProfessionList.remove(position);
                // Tells the strip which slots shifted; SetSelectedProfessionAdapter later replaces
                // the adapter anyway.
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, FilteredSelectedProfessionList.size());
                GetCurrentProfessionID();

                // The saved set is rebuilt from the list after removal, skipping placeholders.
                ArrayList<Integer> ModifiedProfessionList = new ArrayList<>();
                for (int i = 0; i < FilteredSelectedProfessionList.size(); i++) {
                    if (FilteredSelectedProfessionList.get(i).getProfessionID() != -1) {
                        ModifiedProfessionList.add(FilteredSelectedProfessionList.get(i).getProfessionID());
                    }
                }
                Integer[] intArray = ModifiedProfessionList.toArray(new Integer[ModifiedProfessionList.size()]);

                HashMap<String, Object> map = new HashMap<>();
                map.put("phoneNumber", pref.SharedGetString(Constants.PHONE));
                map.put("selectedProfessions", intArray);
                // Its reply relaunches the activity. Until then, the lines below refresh the strip
                // and refetch jobs for the current type, and SetSelectedProfessionAdapter pads the
                // shortened list back to five.
                SaveUserProfessions(this, map, false);
                adapter.notifyDataSetChanged();
                GetCurrentProfessionID();
                SetSelectedProfessionAdapter();
                if (isTaskJobSelected) {
                    GetFindTaskJob();
                } else if (isPartTimeJobSelected) {
                    GetFindPartTimeJob();
                } else if (isFullTimeJobSelected) {
                    GetFindFullTimeJob();
                }
            } else {
                CustomSnackBar.WarningSnackBar(this, " Before removing this profession" + ", Please add another one");
            }

        } catch (Exception e) {
            Log.d("TAG", "UpdateProfessionSelectionsAndJobs: " + e.getLocalizedMessage());
        }
    }

    /**
     * Requests task jobs for ProfessionsId at the stored coordinates and builds the two distance
     * lists from the reply. The dialog is shown via runOnUiThread so the method can be called from
     * any thread. synchronized covers only the enqueue, because Retrofit delivers the callback
     * later on the main thread. Each handled outcome re-enables the tab group and dismisses the
     * dialog, either directly or through SetJobsAdapter.
     */
    private synchronized void GetFindTaskJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });
        // The auth value is the stored token type followed directly by the access token. The
        // coordinates are passed longitude first, then latitude, then the user id.
        RestClient.get().GetFindTaskJobs
                (pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                        ProfessionsId, getLongitude, getLatitude, pref.SharedGetString(Constants.U_ID)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        binding.group.setEnabled(true);
                        if (response.isSuccessful()) {
                            // Both lists are emptied before parsing so a reply replaces the
                            // previous tab's jobs rather than adding to them.
                            NearJobList.clear();
                            MoreJobsList.clear();
                            try {
                                // The Gson JsonObject body is turned into text and parsed again
                                // with org.json. A missing data key and an empty array both lead
                                // to the no-jobs state.
                                JSONObject object = new JSONObject(String.valueOf(response.body().toString()));
                                Log.d("TAG", "onResponse: TaskJob" + object.toString());
                                if (object.has("data")) {
                                    JSONArray array = object.getJSONArray("data");
                                    if (array.length() > 0) {
                                        binding.collectorLinearLayout.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < array.length(); i++) {
                                            // Jobs whose posterUserId equals the stored U_ID are
                                            // the user's own posts and are skipped.
                                            if (!array.getJSONObject(i).getString("posterUserId").equals(pref.SharedGetString(Constants.U_ID))) {
                                                ViewJobModel viewJobModel = new ViewJobModel();
                                                viewJobModel.setCreatedBy(array.getJSONObject(i).getString("posterUserId"));
                                                viewJobModel.setJobId(array.getJSONObject(i).getString("id"));
                                                viewJobModel.setJobDescription(array.getJSONObject(i).getString("englishDescription"));
                                                viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("latitude"));
                                                viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("longitude"));
                                                viewJobModel.setJobType("TaskJob");
                                                try {
                                                    // Reverse geocoding through Utils.GetLocation may
                                                    // fail or return null. requireNonNull turns null
                                                    // into an exception, and either way the address
                                                    // falls back to an empty string, so one failed
                                                    // lookup does not drop the job.
                                                    viewJobModel.setAddressEn(Objects.requireNonNull(Utils.GetLocation(JobMainActivity.this,
                                                            array.getJSONObject(i).getDouble("latitude"), array.getJSONObject(i).getDouble("longitude"))));
                                                } catch (Exception e) {
                                                    Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                                                    viewJobModel.setAddressEn("");
                                                }
                                                viewJobModel.setJobTimePeriod(array.getJSONObject(i).getString("taskTime"));
                                                viewJobModel.setJobStartDate(array.getJSONObject(i).getString("taskDate"));
                                                viewJobModel.setJobFromEn("Home");
                                                viewJobModel.setUserCount(String.valueOf(array.getJSONObject(i).getString("userCount")));
                                                viewJobModel.setCreatedAt(array.getJSONObject(i).getLong("createdAt"));
                                                viewJobModel.setProfessionModel
                                                        (new ProfessionModel(array.getJSONObject(i).getJSONObject("profession").getInt("id"),
                                                                array.getJSONObject(i).getJSONObject("profession").getString("englishTitle"),
                                                                array.getJSONObject(i).getJSONObject("profession").getString("urduTitle"),
                                                                array.getJSONObject(i).getJSONObject("profession").getString("image")));
                                                viewJobModel.setApplied(array.getJSONObject(i).getBoolean("applied"));
                                                // A JSON null read through getString comes back as
                                                // the text "null", so both that and an empty string
                                                // mark the job as having no audio.
                                                if (!TextUtils.isEmpty(array.getJSONObject(i).getString("audioUrl")) && !array.getJSONObject(i).getString("audioUrl").equals("null")) {
                                                    viewJobModel.setJobAudio(array.getJSONObject(i).getString("audioUrl"));
                                                    viewJobModel.setHasAudio(true);
                                                } else {
                                                    viewJobModel.setHasAudio(false);
                                                }
                                                viewJobModel.setApplied(array.getJSONObject(i).getBoolean("applied"));

                                                // Distance from the current position decides the
                                                // bucket: up to 10 goes to NearJobList, above 10 and
                                                // up to 20 goes to MoreJobsList, and anything
                                                // farther is left out. Example: 7.5 lands in the
                                                // near list, 14 in the more list and 25 in neither.
                                                double distance = Utils.CalculateDistance(Constants.getLatitude, Constants.getLongitude,
                                                        array.getJSONObject(i).getDouble("latitude"), array.getJSONObject(i).getDouble("longitude"));
                                                Log.d("TAG", "onResponse: Distance " + distance + " " + distance * 1000);
                                                viewJobModel.setJobDistance(distance);

                                                if (distance <= 10) {
                                                    NearJobList.add(viewJobModel);
                                                } else if (distance > 10 && distance <= 20) {
                                                    MoreJobsList.add(viewJobModel);
                                                }

                                            }
                                        }
                                        // Also called when every job was filtered out; both
                                        // sections are then hidden by SetJobsAdapter while the
                                        // container stays visible.
                                        SetJobsAdapter(NearJobList, MoreJobsList);

                                    } else {
                                        binding.collectorLinearLayout.setVisibility(View.GONE);
                                        CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                                        UtilsDialog.dismissDialog(dialog);
                                    }
                                } else {
                                    NearJobList.clear();
                                    MoreJobsList.clear();
                                    binding.collectorLinearLayout.setVisibility(View.GONE);
                                    UtilsDialog.dismissDialog(dialog);
                                    CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                                }
                            } catch (JSONException e) {
                                // A malformed reply or a missing field in any job discards the
                                // whole list instead of showing the jobs parsed so far.
                                UtilsDialog.dismissDialog(dialog);
                                NearJobList.clear();
                                MoreJobsList.clear();
                                binding.collectorLinearLayout.setVisibility(View.GONE);
                                CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                                Log.d("Response", "onResponse: " + e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            NearJobList.clear();
                            MoreJobsList.clear();
                            binding.collectorLinearLayout.setVisibility(View.GONE);
                            CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                            UtilsDialog.dismissDialog(dialog);
                        }
                    }

                    // Network or conversion failure: both lists are cleared, the tabs are
                    // re-enabled and the job area is hidden.
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        UtilsDialog.dismissDialog(dialog);
                        NearJobList.clear();
                        MoreJobsList.clear();
                        binding.group.setEnabled(true);
                        binding.collectorLinearLayout.setVisibility(View.GONE);
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                        Log.d("Response", "onResponse: " + t.getMessage());
                    }
                });

    }

    /**
     * Follows the same flow as GetFindTaskJob for full-time jobs, but reads salary and
     * fulltimeJobDate in place of task time and date. It also requires a data key: getJSONArray
     * throws without one, and the JSONException branch shows that as no jobs.
     */
    private synchronized void GetFindFullTimeJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });

        // Here the tab group is re-enabled as soon as the request is enqueued rather than in the
        // reply; onFailure re-enables it as well.
        binding.group.setEnabled(true);
        RestClient.get().GetFindFullTime
                (pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                        ProfessionsId, getLongitude, getLatitude, pref.SharedGetString(Constants.U_ID)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.isSuccessful()) {
                            Log.d("TAG", "onResponse: for Full Time " + String.valueOf(response.body()));
                            NearJobList.clear();
                            MoreJobsList.clear();
                            try {
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                JSONArray array = object.getJSONArray("data");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        if (!array.getJSONObject(i).getString("posterUserId").equals(pref.SharedGetString(Constants.U_ID))) {
                                            ViewJobModel viewJobModel = new ViewJobModel();
                                            viewJobModel.setCreatedBy(array.getJSONObject(i).getString("posterUserId"));
                                            viewJobModel.setJobId(array.getJSONObject(i).getString("id"));
                                            viewJobModel.setJobDescription(array.getJSONObject(i).getString("englishDescription"));
                                            viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("latitude"));
                                            viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("longitude"));
                                            viewJobModel.setJobType("FullTimeJob");
                                            try {
                                                viewJobModel.setAddressEn(Objects.requireNonNull(Utils.GetLocation(JobMainActivity.this,
                                                                array.getJSONObject(i).getDouble("latitude"),
                                                                array.getJSONObject(i).getDouble("longitude"))));
                                            } catch (Exception e) {
                                                viewJobModel.setAddressEn("");
                                            }
                                            viewJobModel.setSalary(array.getJSONObject(i).getString("salary"));
                                            viewJobModel.setCreatedAt(array.getJSONObject(i).getLong("createdAt"));
                                            viewJobModel.setJobStartDate(array.getJSONObject(i).getString("fulltimeJobDate"));
                                            // userCount is read as an int and converted to text
                                            // for the model.
                                            viewJobModel.setUserCount(String.valueOf(array.getJSONObject(i).getInt("userCount")));
                                            // This value is overwritten further down by the
                                            // reply's applied field.
                                            viewJobModel.setApplied(true);
                                            viewJobModel.setJobFromEn("Home");
                                            viewJobModel.setProfessionModel
                                                    (new ProfessionModel(array.getJSONObject(i).getJSONObject("profession").getInt("id"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("englishTitle"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("urduTitle"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("image")));
                                            if (!TextUtils.isEmpty(array.getJSONObject(i).getString("audioUrl")) && !array.getJSONObject(i).getString("audioUrl").equals("null")) {
                                                viewJobModel.setJobAudio(array.getJSONObject(i).getString("audioUrl"));
                                                viewJobModel.setHasAudio(true);
                                            } else {
                                                viewJobModel.setHasAudio(false);
                                            }

                                            viewJobModel.setApplied(array.getJSONObject(i).getBoolean("applied"));
                                            UtilsDialog.dismissDialog(dialog);

                                            double distance = Utils.CalculateDistance(Constants.getLatitude,
                                                    Constants.getLongitude,
                                                    array.getJSONObject(i).getDouble("latitude"),
                                                    array.getJSONObject(i).getDouble("longitude"));

                                            viewJobModel.setJobDistance(distance);

                                            if (distance <= 10) {
                                                NearJobList.add(viewJobModel);
                                            } else if (distance > 10 && distance <= 20) {
                                                MoreJobsList.add(viewJobModel);
                                            }
                                        }
                                    }
                                    // The container is shown after the loop, so it appears even
                                    // when every job was the user's own or out of range;
                                    // SetJobsAdapter hides the empty sections.
                                    binding.collectorLinearLayout.setVisibility(View.VISIBLE);
                                    SetJobsAdapter(NearJobList, MoreJobsList);

                                } else {
                                    binding.collectorLinearLayout.setVisibility(View.GONE);
                                    CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                                    UtilsDialog.dismissDialog(dialog);
                                }
                            } catch (JSONException e) {
                                UtilsDialog.dismissDialog(dialog);
                                Log.d("Response", "onResponse: " + e.getMessage());
                                NearJobList.clear();
                                MoreJobsList.clear();
                                binding.collectorLinearLayout.setVisibility(View.GONE);
                                CustomSnackBar.FailedSnackBar(JobMainActivity.this, "No Jobs Found");
                                UtilsDialog.dismissDialog(dialog);
                                e.printStackTrace();
                            }

                        } else {
                            NearJobList.clear();
                            MoreJobsList.clear();
                            binding.collectorLinearLayout.setVisibility(View.GONE);
                            CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                            UtilsDialog.dismissDialog(dialog);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                        NearJobList.clear();
                        binding.group.setEnabled(true);
                        MoreJobsList.clear();
                        binding.collectorLinearLayout.setVisibility(View.GONE);
                        Log.d("Response", "onResponse: " + t.getMessage());
                    }
                });
    }

    /**
     * Part-time variant with the same request shape and bucketing as the others, plus a weekly
     * schedule copied into a map on each job. The tab group is re-enabled at the start of any
     * reply and in onFailure. onFailure shows "No Jobs Found" rather than a connectivity message.
     */
    private synchronized void GetFindPartTimeJob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });
        RestClient.get().GetFindPartTimeJob
                (pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                        ProfessionsId, getLongitude, getLatitude, pref.SharedGetString(Constants.U_ID)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        Log.d("TAG", "onResponse: for PartTime Job " + String.valueOf(response.body()));

                        binding.group.setEnabled(true);
                        if (response.isSuccessful()) {
                            NearJobList.clear();
                            MoreJobsList.clear();
                            try {
                                JSONObject object = new JSONObject(String.valueOf(response.body()));
                                JSONArray array = object.getJSONArray("data");
                                if (array.length() > 0) {
                                    for (int i = 0; i < array.length(); i++) {
                                        if (!array.getJSONObject(i).getString("posterUserId").equals(pref.SharedGetString(Constants.U_ID))) {
                                            ViewJobModel viewJobModel = new ViewJobModel();
                                            viewJobModel.setCreatedBy(array.getJSONObject(i).getString("id"));
                                            viewJobModel.setJobId(array.getJSONObject(i).getString("id"));
                                            viewJobModel.setJobDescription(array.getJSONObject(i).getString("englishDescription"));
                                            viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("latitude"));
                                            viewJobModel.setJobLatitude(array.getJSONObject(i).getDouble("longitude"));
                                            viewJobModel.setJobType("PartTimeJob");
                                            try {
                                                // No requireNonNull here, so a null lookup result is
                                                // stored as it is; only an exception from
                                                // GetLocation falls back to an empty string.
                                                viewJobModel.setAddressEn(Utils.GetLocation(JobMainActivity.this,
                                                        array.getJSONObject(i).getDouble("latitude"),
                                                        array.getJSONObject(i).getDouble("longitude")));
                                            } catch (Exception e) {
                                                viewJobModel.setAddressEn("");
                                            }
                                            viewJobModel.setSalary(array.getJSONObject(i).getString("salary"));
                                            viewJobModel.setCreatedAt(array.getJSONObject(i).getLong("createdAt"));
                                            viewJobModel.setJobStartDate(array.getJSONObject(i).getString("parttimeJobDate"));
                                            viewJobModel.setUserCount(String.valueOf(array.getJSONObject(i).getInt("userCount")));
                                            viewJobModel.setJobFromEn("Home");
                                            viewJobModel.setApplied(true);
                                            viewJobModel.setProfessionModel
                                                    (new ProfessionModel(array.getJSONObject(i).getJSONObject("profession").getInt("id"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("englishTitle"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("urduTitle"),
                                                            array.getJSONObject(i).getJSONObject("profession").getString("image")));

                                            if (!TextUtils.isEmpty(array.getJSONObject(i).getString("audioUrl")) && !array.getJSONObject(i).getString("audioUrl").equals("null")) {
                                                viewJobModel.setJobAudio(array.getJSONObject(i).getString("audioUrl"));
                                                viewJobModel.setHasAudio(true);
                                            } else {
                                                viewJobModel.setHasAudio(false);
                                            }
                                            viewJobModel.setApplied(array.getJSONObject(i).getBoolean("applied"));
                                            // Each weekday key present in schedule is copied into
                                            // a map keyed by the day name, and absent days are
                                            // left out. An empty schedule object leaves the model
                                            // without a map. A missing schedule key throws inside
                                            // this inner try, which logs the error and keeps the
                                            // job.
                                            try {
                                                JSONObject schedule = array.getJSONObject(i).getJSONObject("schedule");
                                                if (array.getJSONObject(i).getJSONObject("schedule").length() != 0) {
                                                    HashMap<String, Object> map = new HashMap<>();
                                                    if (schedule.has("Monday")) {
                                                        map.put("Monday", schedule.getJSONArray("Monday"));
                                                    }
                                                    if (schedule.has("Tuesday")) {
                                                        map.put("Tuesday", schedule.getJSONArray("Tuesday"));
                                                    }
                                                    if (schedule.has("Wednesday")) {
                                                        map.put("Wednesday", schedule.getJSONArray("Wednesday"));
                                                    }
                                                    if (schedule.has("Thursday")) {
                                                        map.put("Thursday", schedule.getJSONArray("Thursday").toString());
                                                    }
                                                    if (schedule.has("Friday")) {
                                                        map.put("Friday", schedule.getJSONArray("Friday"));
                                                    }
                                                    if (schedule.has("Saturday")) {
                                                        map.put("Saturday", schedule.getJSONArray("Saturday"));
                                                    }
                                                    if (schedule.has("Sunday")) {
                                                        map.put("Sunday", schedule.getJSONArray("Sunday"));
                                                    }
                                                    viewJobModel.setScheduleMap(map);
                                                }
                                            } catch (Exception e) {
                                                Log.d("TAG", "onResponse: String Array Error " + e.getLocalizedMessage());
                                            }
                                            UtilsDialog.dismissDialog(dialog);

                                            double distance = Utils.CalculateDistance(Constants.getLatitude,
                                                    Constants.getLongitude,
                                                    array.getJSONObject(i).getDouble("latitude"),
                                                    array.getJSONObject(i).getDouble("longitude"));

                                            viewJobModel.setJobDistance(distance);
                                            if (distance <= 10) {
                                                NearJobList.add(viewJobModel);
                                            } else if (distance > 10 && distance <= 20) {
                                                MoreJobsList.add(viewJobModel);
                                            }
                                        }
                                    }
                                    binding.collectorLinearLayout.setVisibility(View.VISIBLE);
                                    SetJobsAdapter(NearJobList, MoreJobsList);
                                } else {
                                    binding.collectorLinearLayout.setVisibility(View.GONE);
                                    CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                                    UtilsDialog.dismissDialog(dialog);
                                }
                            } catch (JSONException e) {
                                UtilsDialog.dismissDialog(dialog);
                                NearJobList.clear();
                                MoreJobsList.clear();
                                binding.collectorLinearLayout.setVisibility(View.GONE);
                                CustomSnackBar.FailedSnackBar(JobMainActivity.this, "No Jobs Found");
                                Log.d("Response", "onResponse: " + e.getMessage());
                                e.printStackTrace();
                            }
                        } else {
                            NearJobList.clear();
                            MoreJobsList.clear();
                            binding.collectorLinearLayout.setVisibility(View.GONE);
                            CustomSnackBar.WarningSnackBar(JobMainActivity.this, "No Jobs Found");
                            UtilsDialog.dismissDialog(dialog);
                        }

                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "No Jobs Found");
                        NearJobList.clear();
                        MoreJobsList.clear();
                        binding.collectorLinearLayout.setVisibility(View.GONE);
                        binding.group.setEnabled(true);
                        Log.d("Response", "onResponse: " + t.getMessage());
                    }
                });
    }


    /**
     * Posts the profession map to the server. Any HTTP reply, successful or not, closes the dialog
     * and relaunches this activity without animation, so onCreate and onStart rebuild the screen.
     * Only a 200 first runs SetSelectedProfessionAdapter, which enqueues a job fetch. A network
     * failure keeps the current screen and shows an error through the passed context, which must
     * be an Activity for the cast to succeed.
     */
    private synchronized void SaveUserProfessions(Context context, HashMap<String, Object> map, boolean success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });
        RestClient.get().SaveUserProfessions(pref.SharedGetString(Constants.TOKEN_TYPE) +
                pref.SharedGetString(Constants.ACCESS_TOKEN), map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + String.valueOf(response.body()));
                if (response.code() == 200) {
                    try {
                        SetSelectedProfessionAdapter();
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                UtilsDialog.dismissDialog(dialog);
                // Calling finish and then startActivity(getIntent()) relaunches with the same
                // extras. Both overridePendingTransition(0, 0) calls suppress the exit and enter
                // animations, so the reload appears in place.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar((Activity) context, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

    }

    /**
     * Sorts both lists in place by ascending distance, attaches a new adapter to each horizontal
     * list, and hides any section with no jobs. Every caller passes the NearJobList and
     * MoreJobsList fields, so the sort also reorders them and the adapters' positions index the
     * fields directly. Dismisses the progress dialog to end the fetch.
     */
    private void SetJobsAdapter(ArrayList<ViewJobModel> nearJobsLists, ArrayList<ViewJobModel> MoreJobsList) {
        binding.NearestJobRV.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        binding.MoreJobRV.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // Nearest first: distances 6.2, 1.5 and 3.0 become 1.5, 3.0 and 6.2.
        Collections.sort(nearJobsLists, new Comparator<ViewJobModel>() {
            public int compare(ViewJobModel obj1, ViewJobModel obj2) {
                // Compare the distances
                return obj1.getJobDistance().compareTo(obj2.getJobDistance());
            }
        });

        // The callback passes the tapped position, together with this adapter and its list, to
        // ViewAllJobs; true marks the near section.
        NearJobadapter = new ViewJobAdapter(nearJobsLists, this,
                new ButtonPostion() {
                    @Override
                    public void OnButtonPosition(int position, View view) {
                        ViewAllJobs(position, view, NearJobadapter, nearJobsLists, true);
                    }
                }, false);

        Collections.sort(MoreJobsList, new Comparator<ViewJobModel>() {
            public int compare(ViewJobModel obj1, ViewJobModel obj2) {
                // Compare the distances
                return obj1.getJobDistance().compareTo(obj2.getJobDistance());
            }
        });

        MoreJobAdapter = new ViewJobAdapter(MoreJobsList, this,
                new ButtonPostion() {
                    @Override
                    public void OnButtonPosition(int position, View view) {
                        ViewAllJobs(position, view, MoreJobAdapter, MoreJobsList, false);
                    }
                }, false);


        // A section with no jobs is hidden entirely, and one with jobs is shown again.
        if (nearJobsLists.size() <= 0) {
            binding.LayoutNearJob.setVisibility(View.GONE);
        } else {
            binding.LayoutNearJob.setVisibility(View.VISIBLE);
        }
        if (MoreJobsList.size() <= 0) {
            binding.LayoutMoreJobs.setVisibility(View.GONE);
        } else {
            binding.LayoutMoreJobs.setVisibility(View.VISIBLE);
        }


        binding.NearestJobRV.setAdapter(NearJobadapter);
        binding.MoreJobRV.setAdapter(MoreJobAdapter);
        UtilsDialog.dismissDialog(dialog);
    }

    /**
     * Checks the user's verified documents before opening a job. A CNIC Back or CNIC Front value
     * of 2, or no data at all, opens the card intro screen; any other values open the job at pos
     * in NearJobList or MoreJobsList. A body status other than 200 clears the stored preferences
     * and sends the user to login in a new task.
     */
    private void GetUserTasdeeqCardStatus(int pos, boolean isFromNearJob) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });

        RestClient.get().GetUserVerifiedDocuments
                (pref.SharedGetString(Constants.TOKEN_TYPE) +
                        pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(dialog);
                        Log.d("TAG", "onResponse: " + response);
                        Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));
                        try {
                            String Response = String.valueOf(response.body());
                            JSONObject object = new JSONObject(Response);
                            // The status checked is the one inside the JSON body, not the HTTP
                            // code. A null body becomes the text "null", fails to parse and lands
                            // in the JSONException branch.
                            if (object.getInt("status") == 200) {
                                JSONObject VerifiedDocRes = object.getJSONObject("data");
                                if (VerifiedDocRes.length() > 0) {
                                    // Both keys must exist when data is non-empty; a missing one
                                    // throws and shows the connectivity error.
                                    int CNICBack = VerifiedDocRes.getInt("CNIC Back");
                                    int CNICFront = VerifiedDocRes.getInt("CNIC Front");
                                    if (CNICBack == 2 || CNICFront == 2) {
                                        if (bottomSheet.isVisible()) {
                                            bottomSheet.dismiss();
                                        }
                                        startActivity(new Intent( JobMainActivity.this,
                                                TasdeeqCardIntroActivity.class));
                                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    } else {
                                        if (bottomSheet.isVisible()) {
                                            bottomSheet.dismiss();
                                        }
                                        if (isFromNearJob) {
                                            JobDescriptionIntent(NearJobList.get(pos));
                                        } else {
                                            JobDescriptionIntent(MoreJobsList.get(pos));
                                        }

                                    }
                                } else {
                                    if (bottomSheet.isVisible()) {
                                        bottomSheet.dismiss();
                                    }
                                    startActivity(new Intent(JobMainActivity.this,
                                            TasdeeqCardIntroActivity.class));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                }
                            } else {
                                if (bottomSheet.isVisible()) {
                                    bottomSheet.dismiss();
                                }
                                // Utils.ClearAll wipes the stored preferences before the login
                                // screen opens with the task cleared, so this screen cannot be
                                // returned to.
                                Utils.ClearAll(pref);
                                startActivity(new Intent(JobMainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                            Log.d("Response", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connection Error");
                        UtilsDialog.dismissDialog(dialog);

                    }
                });
    }

    /**
     * Performs the same document lookup as GetUserTasdeeqCardStatus, but decides where the QR
     * button leads. A 2 on either side opens the card intro, 1 on both sides opens the worker QR
     * screen, and any other pair only shows an under-process warning. Example: back 1 and front 0
     * give the warning; back 1 and front 2 open the intro, because the 2 check comes first. A body
     * status other than 200 only closes the dialog.
     */
    private void TasdeeqCardStatusForQR() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UtilsDialog.showDialog(dialog);
            }
        });

        RestClient.get().GetUserVerifiedDocuments
                (pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                        pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(dialog);
                        Log.d("TAG", "onResponse: " + response);
                        Log.d("TAG", "onResponse:1 " + String.valueOf(response.body()));
                        try {
                            JSONObject object = new JSONObject(String.valueOf(response.body()));
                            if (object.getInt("status") == 200) {
                                JSONObject VerifiedDocRes = object.getJSONObject("data");
                                if (VerifiedDocRes.length() > 0) {
                                    int CNICBack = VerifiedDocRes.getInt("CNIC Back");
                                    int CNICFront = VerifiedDocRes.getInt("CNIC Front");
                                    if (CNICBack == 2 || CNICFront == 2) {
                                        startActivity(new Intent(JobMainActivity.this,
                                                TasdeeqCardIntroActivity.class));
                                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    } else if (CNICBack == 1 && CNICFront == 1) {
                                        startActivity(new Intent(JobMainActivity.this, WorkerQRCodeActivity.class));
                                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                    } else {
                                        CustomSnackBar.WarningSnackBar(JobMainActivity.this, "Your Tasdeeq Card is Under Process");
                                    }
                                } else {
                                    CustomSnackBar.WarningSnackBar(JobMainActivity.this, "You're not verified Please Create Tasdeeq Card First");
                                    // With no document data the warning is shown first, and the
                                    // intro opens after 1000 ms so the warning is on screen before
                                    // the next screen slides in.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivity(new Intent(JobMainActivity.this,
                                                    TasdeeqCardIntroActivity.class));
                                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                                        }
                                    }, 1000);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connectivity Error");
                            Log.d("Response", "onResponse: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        CustomSnackBar.FailedSnackBar(JobMainActivity.this, "Network Connection Error");
                        UtilsDialog.dismissDialog(dialog);

                    }
                });
    }

    /**
     * Passes the job to JobDescriptionActivity as separate extras rather than as the model. Fields
     * a job type never sets, such as salary for task jobs or the time period for the others, are
     * sent with the model's default value. The schedule map built for part-time jobs is not among
     * the extras.
     */
    private void JobDescriptionIntent(ViewJobModel viewJobModel) {
        startActivity(new Intent(this, JobDescriptionActivity.class)
                .putExtra("EnglishAddress", viewJobModel.getAddressEn())
                .putExtra("UrduAddress", viewJobModel.getAddressUr())
                .putExtra("JobDescription", viewJobModel.getJobDescription())
                .putExtra("JobID", viewJobModel.getJobId())
                .putExtra("JobStartDate", viewJobModel.getJobStartDate())
                .putExtra("JobTimePeriod", viewJobModel.getJobTimePeriod())
                .putExtra("JobType", viewJobModel.getJobType())
                .putExtra("JobDistance", viewJobModel.getJobDistance())
                .putExtra("ProfessionTitleEn", viewJobModel.getProfessionModel().getProfessionTitleEn())
                .putExtra("ProfessionTitleUr", viewJobModel.getProfessionModel().getProfessionTitleUr())
                .putExtra("ProfessionImage", viewJobModel.getProfessionModel().getProfessionImage())
                .putExtra("isAudioAvailable", viewJobModel.isHasAudio())
                .putExtra("Salary", viewJobModel.getSalary())
                .putExtra("AudioUrl", viewJobModel.getJobAudio())
                .putExtra("JobDistance", viewJobModel.getJobDistance())
                .putExtra("isApplied", viewJobModel.isApplied())
                .putExtra("Created_at", viewJobModel.getCreatedAt())
                .putExtra("AppliedCount", viewJobModel.getUserCount())
        );
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

    }

    /**
     * Handles a tap from either job list. Any position except the adapter's last opens that job's
     * details, while the last position opens ViewAllJobActivity with the whole list as Gson JSON.
     * Example: with an item count of 4, positions 0 to 2 open details and position 3 opens the
     * full list.
     */
    private void ViewAllJobs(int position, View view, ViewJobAdapter adapter, ArrayList<ViewJobModel> modelArrayList, boolean isNearJob) {
        Log.d("TAG", "onClick 1: " + adapter.getItemCount());
        if (adapter.getItemCount() != (position + 1)) {
            if (bottomSheet.isVisible()) {
                bottomSheet.dismiss();
            }
            if (isNearJob) {
                JobDescriptionIntent(modelArrayList.get(position));
            } else {
                JobDescriptionIntent(modelArrayList.get(position));
            }
        } else {
            // On the full-list path, the tapped view and both lists are disabled, then re-enabled
            // by a post 2000 ms later to damp repeated taps.
            view.setEnabled(false);
            binding.NearestJobRV.setEnabled(false);
            binding.MoreJobRV.setEnabled(false);
            // The list is serialised with Gson into one string extra, so ViewJobModel has to stay
            // Gson-serialisable.
            startActivity(new Intent(JobMainActivity.this, ViewAllJobActivity.class).putExtra
                    ("JobModel", new Gson().toJson(modelArrayList)));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                    binding.NearestJobRV.setEnabled(true);
                    binding.MoreJobRV.setEnabled(true);
                }
            }, 2000);

        }
    }
}
