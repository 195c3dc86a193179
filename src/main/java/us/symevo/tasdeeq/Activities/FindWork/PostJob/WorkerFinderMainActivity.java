/*
 * Lets a user pick a profession, loads the workers registered for it from the server, and shows
 * them in three horizontal lists: near, more and top rated. The lists are split by each worker's
 * distance from the current location, compared against a distance slider. Control flows from
 * onStart, which builds the profession spinner, to its selection listener, then FetchData, then
 * SetAdapter. The slider listener re-splits the already loaded `models` into the same three list
 * objects the adapters hold. Tapping a worker opens a detail dialog with call and hire actions,
 * and the post-work button checks the employer's CNIC verification before opening the job form.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.LocationSelectionActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Adapter.CustomSpinnerAdapter;
import us.symevo.tasdeeq.Adapter.WorkerAdapter;
import us.symevo.tasdeeq.Interfaces.ButtonPostion;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.Model.WorkerApplicantModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.FusedLocationHelper;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityWorkerFinderMainBinding;

public class WorkerFinderMainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view lookup in this class goes through it.
     */
    ActivityWorkerFinderMainBinding binding;
    private SharedPref pref;
    /**
     * One progress dialog shared by both network calls; each callback path dismisses it.
     */
    private Dialog dialog;
    private CustomSpinnerAdapter adapter;
    /**
     * Every worker from the last fetch except the current user. It is cleared when a fetch starts
     * and replaced by the result of Utils.removeDuplicates in SetAdapter, and the slider listener
     * reads it.
     */
    private ArrayList<WorkerApplicantModel> models;
    private double CurrentLat;
    private double CurrentLong;
    /**
     * The three section lists. The adapters are built around these exact objects, so code clears
     * and refills them instead of reassigning them.
     */
    private ArrayList<WorkerApplicantModel> nearWorkersList;
    private ArrayList<WorkerApplicantModel> TopRatedWorkerList;
    private ArrayList<WorkerApplicantModel> MoreWorkersList;
    /**
     * Professions parsed from the "Professions" preference string; a spinner position is an index
     * into this list.
     */
    public ArrayList<ProfessionModel> CustomListViewValuesArr;
    /**
     * Title, id and image of the selected profession, set on each spinner selection. The dialog
     * shows the title and image for every worker.
     */
    private String SelectedProfession;
    private int ProfessionID;
    private boolean isCurrent =true;
    public static String PROFESSIONIMAGE , PROFESSIONAME;
    private String ProfessionImage;
    /**
     * Null until the first SetAdapter run. Each later fetch replaces them with new adapters over
     * the same lists.
     */
    WorkerAdapter MoreWorker , NearWorker,TopRated;
    String GetLocationName;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkerFinderMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref = new SharedPref(WorkerFinderMainActivity.this);
        dialog = UtilsDialog.progressDialog(this);
        models = new ArrayList<>();

        // Labels for the slider's ticks. The filters compare each worker's computed distance
        // directly with getProgress(), so both are treated as plain numbers on one scale.
        String[] customTickTexts = {"5 KM","10 KM","15 KM"," 20 KM"," 25 KM"};
        binding.distanceSeekbar.customTickTexts(customTickTexts);
        CustomListViewValuesArr= new ArrayList<>();
        Utils.StatusColorChanger(this, R.color.colorPrimaryDark);

        // Created once here. SetAdapter and the slider only clear and refill these objects, which
        // keeps them shared with the adapters.
        nearWorkersList = new ArrayList<>();
        TopRatedWorkerList = new ArrayList<>();
        MoreWorkersList = new ArrayList<>();


        // Constants holds the location state for the app, so tracking starts only if no earlier
        // screen has started it.
        if (!Constants.isLocationFetch) {
            Constants.StartGettingLocation();
        }
    }


    private void SetSpinnerAdapter() {
        Type type = new TypeToken<ArrayList<ProfessionModel>>() {
        }.getType();
        // A TypeToken keeps the generic element type, which is erased at runtime, so Gson builds
        // ProfessionModel objects and not maps.
        CustomListViewValuesArr = new Gson().fromJson(pref.SharedGetString("Professions"), type);
        adapter = new CustomSpinnerAdapter(WorkerFinderMainActivity.this, R.layout.item_spinner, CustomListViewValuesArr);
        binding.professionSpinner.setAdapter(adapter);

        // The start position comes from the "professionIndex" extra, default 0. The same index is
        // forwarded to the location, hire and post-job screens.
        binding.professionSpinner.setSelection(getIntent().getIntExtra("professionIndex", 0));
        // A Spinner reports its current selection to a newly attached listener once it is laid
        // out, so this triggers the first FetchData without any user input.
        binding.professionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes CustomListViewValuesArr, the same list the adapter displays.
                ProfessionID = CustomListViewValuesArr.get(i).getProfessionID();
                SelectedProfession = CustomListViewValuesArr.get(i).getProfessionTitleEn();
                ProfessionImage = CustomListViewValuesArr.get(i).getProfessionImage();

                // Each selection starts a fresh fetch, which clears `models` straight away.
                FetchData(ProfessionID);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void onStart() {
        // Runs every time the screen becomes visible, so returning from the location screen
        // rebuilds the spinner and refetches with the updated Constants location.
        super.onStart();

        if (Utils.isNetworkAvailable(WorkerFinderMainActivity.this)) {
            // A coordinate of exactly 0 counts as "no location yet". The last fused fix is then
            // used, and a place name is looked up for it. Any exception is only logged, which
            // leaves the values as they were.
            if (Constants.getLatitude == 0 || Constants.getLongitude == 0) {
                try {
                    Constants.getLatitude = FusedLocationHelper.getInstance().getLastLatitude();
                    Constants.getLongitude = FusedLocationHelper.getInstance().getLastLongitude();
                    Constants.getLocationName = Utils.GetLocation(WorkerFinderMainActivity.this, Constants.getLatitude, Constants.getLongitude);
                } catch (Exception e) {
                    Log.d("TAG", "onStart: " + e.getLocalizedMessage());
                }
            }
            // The label changes only when the network is available and a name exists; otherwise it
            // keeps whatever it showed.
            if (Constants.getLocationName != null) {
                binding.tvLocationEn.setText(Constants.getLocationName);
            }
        }

        // Rebuilt on each onStart, which re-selects the intent's profession index and fetches
        // again.
        SetSpinnerAdapter();

        // Only onStopTrackingTouch does work, so the lists are re-split once when a drag is
        // released, not at each step.
        binding.distanceSeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                Log.d("TAG", "onStopTrackingTouch: " + seekBar.getProgress());
                // With no workers loaded, the three lists are not cleared and only a warning
                // shows. The visibility and count steps below still run on whatever the lists
                // hold.
                if (models.size() > 0) {
                    nearWorkersList.clear();
                    MoreWorkersList.clear();
                    TopRatedWorkerList.clear();

                    // Example with the slider at 5: a worker at 3.2 goes to near; one at 7 goes to
                    // more, being past 5 and under 10; one at 12 goes only to top rated, being
                    // under 30; one at 35 goes nowhere.
                    for (int i = 0; i < models.size(); i++) {

                        if (models.get(i).getDistance() <= seekBar.getProgress()) {

                            nearWorkersList.add(models.get(i));
                        } else if (models.get(i).getDistance() > seekBar.getProgress()){
                            // Because of the fixed bound of 10, when the slider is at 10 or more,
                            // no worker qualifies for the more list here.
                            if (models.get(i).getDistance() < 10.0){
                                MoreWorkersList.add(models.get(i));
                            }
                        }
                        // For Top Rated
                        if (models.get(i).getDistance() < 30.0){
                            TopRatedWorkerList.add(models.get(i));
                        }
                    }

                    // This is for Near Worker
                    Collections.sort(nearWorkersList, new Comparator<WorkerApplicantModel>() {
                        @Override
                        public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                            // Low To High
                            return Double.compare(o1.getDistance(), o2.getDistance());
                        }
                    });

                    // this is for Top Rated

                    Collections.sort(TopRatedWorkerList, new Comparator<WorkerApplicantModel>() {
                        @Override
                        public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                            // High To Low
                            return Double.compare(o2.getRating(),o1.getRating());
                        }
                    });
                    Collections.sort(TopRatedWorkerList, new Comparator<WorkerApplicantModel>() {
                        @Override
                        public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                            return Double.compare(o2.getRating(),o1.getRating());
                        }
                    });

                } else {
                    CustomSnackBar.WarningSnackBar(WorkerFinderMainActivity.this, "No Worker Available");
                }

                // The three adapters were built around these same list objects, so refilling
                // them in place and notifying updates what they show. All three adapters stay null
                // until the first SetAdapter run, and the catch absorbs that. An exception in one
                // notify skips the ones after it.
                try {
                    MoreWorker.notifyDataSetChanged();
                    NearWorker.notifyDataSetChanged();
                    TopRated.notifyDataSetChanged();
                }catch (Exception e){
                    Log.d("TAG", "onStopTrackingTouch: "+e.getLocalizedMessage());
                }

                // Each section is hidden when its list is empty, so an empty horizontal list never
                // shows.
                if (nearWorkersList.size() <=0 ){
                    binding.LayoutNearWorker.setVisibility(View.GONE);
                }else {
                    binding.LayoutNearWorker.setVisibility(View.VISIBLE);
                }

                if (MoreWorkersList.size() <=0){
                    binding.LayoutMoreWorker.setVisibility(View.GONE);
                }else {
                    binding.LayoutMoreWorker.setVisibility(View.VISIBLE);
                }
                if (TopRatedWorkerList.size() <=0){
                    binding.LayoutTopRated.setVisibility(View.GONE);
                }else {
                    binding.LayoutTopRated.setVisibility(View.VISIBLE);
                }

                // The count comes from the near adapter. While that adapter is still null the call
                // throws, and the catch shows 0.
                try {
                    binding.tvWorkerCount.setText(NearWorker.getItemCount() + " Workers | ");
                }catch (Exception e){
                    Log.d("TAG", "onStopTrackingTouch: "+e.getLocalizedMessage());
                    binding.tvWorkerCount.setText( "0" + " Workers | ");
                }

            }
        });

    }

    // To set Adapter when data Fetch from Server
    private void SetAdapter() {

        // Rebuilds all three sections from `models` after a successful fetch. The lists are
        // cleared first because the adapters and the slider share these objects.
        nearWorkersList.clear();
        MoreWorkersList.clear();
        TopRatedWorkerList.clear();

        // Duplicates are dropped before splitting, and `models` is reassigned so later slider
        // moves work on the same reduced list.
        models = Utils.removeDuplicates(models);

            // The same flag goes to all three adapters, and it is false for every call in this
            // class.
            Boolean isNotAvailble = false;

            // Every worker lands in exactly one of near or more. Unlike the slider listener, there
            // is no cap of 10 on more here. Example with the slider at 5: 3.2 goes to near, 12
            // goes to more.
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getDistance() <= binding.distanceSeekbar.getProgress()) {
                    Log.d("TAG", "SetAdapter: " + models.get(i).getDistance());
                    nearWorkersList.add(models.get(i));
                } else if (models.get(i).getDistance() > binding.distanceSeekbar.getProgress() ) {
                        MoreWorkersList.add(models.get(i));
                }
            }

            // Near Worker
            Collections.sort(nearWorkersList, new Comparator<WorkerApplicantModel>() {
                @Override
                public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                    // Low To High
                    return Double.compare(o1.getDistance(), o2.getDistance());
                }
            });

            // For each adapter, a tap disables the tapped view, opens the dialog for the worker at
            // that position, and re-enables the view after 2000 ms. Further taps on that view are
            // ignored until then.
            NearWorker = new WorkerAdapter(nearWorkersList, WorkerFinderMainActivity.this, new ButtonPostion() {
                @Override
                public void OnButtonPosition(int position, View view) {
                    view.setEnabled(false);
                    // The position is read from nearWorkersList, the list this adapter displays.
                    ShowWorkerDetailDialog(nearWorkersList.get(position)).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    }, 2000);
                }
            },isNotAvailble);
            // Top Rated

        for (int i =0; i < models.size() ; i++){
            if (models.get(i).getDistance() <= binding.distanceSeekbar.getProgress()){
                TopRatedWorkerList.add(models.get(i));
            }
        }

        Collections.sort(TopRatedWorkerList, new Comparator<WorkerApplicantModel>() {
                @Override
                public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                    // High To Low
                    return Double.compare(o2.getRating(),o1.getRating());
                }
            });

            TopRated = new WorkerAdapter(TopRatedWorkerList, WorkerFinderMainActivity.this, new ButtonPostion() {
                @Override
                public void OnButtonPosition(int position, View view) {
                    view.setEnabled(false);
                    // The position is looked up in what Utils.removeDuplicates returns for the
                    // displayed top-rated list.
                    ShowWorkerDetailDialog(Utils.removeDuplicates(TopRatedWorkerList).get(position)).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    }, 2000);
                }
            },isNotAvailble);

            // More Worker
        Collections.sort(MoreWorkersList, new Comparator<WorkerApplicantModel>() {
            @Override
            public int compare(WorkerApplicantModel o1, WorkerApplicantModel o2) {
                return Double.compare(o1.getDistance(), o2.getDistance());
            }
        });
        // If creating this adapter throws, the error is only logged and MoreWorker keeps its
        // previous value.
        try {
            MoreWorker = new WorkerAdapter(MoreWorkersList, WorkerFinderMainActivity.this, new ButtonPostion() {
                @Override
                public void OnButtonPosition(int position, View view) {
                    view.setEnabled(false);
                    ShowWorkerDetailDialog(MoreWorkersList.get(position)).show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setEnabled(true);
                        }
                    }, 2000);
                }
            },isNotAvailble);
        }catch (Exception e){
            Log.d("TAG", "SetAdapter: "+e.getLocalizedMessage());
        }


            // All three lists scroll horizontally. Layout managers are set here, before the
            // adapters are attached below.
            binding.RVMoreWorker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.RVRecentWorker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            binding.RvTopWorker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Same empty-section hiding as in the slider listener, applied to the freshly built lists.
        if (nearWorkersList.size() <= 0) {
            binding.LayoutNearWorker.setVisibility(View.GONE);
        } else {
            binding.LayoutNearWorker.setVisibility(View.VISIBLE);
        }
        if (MoreWorkersList.size() <= 0) {
            binding.LayoutMoreWorker.setVisibility(View.GONE);
        } else {
            binding.LayoutMoreWorker.setVisibility(View.VISIBLE);
        }
        if (TopRatedWorkerList.size() <= 0) {
            binding.LayoutTopRated.setVisibility(View.GONE);
        } else {
            binding.LayoutTopRated.setVisibility(View.VISIBLE);
        }

            // Attaching replaces the adapters from any earlier fetch with the new objects built
            // above.
            binding.RVMoreWorker.setAdapter(MoreWorker);
            binding.RVRecentWorker.setAdapter(NearWorker);
            binding.RvTopWorker.setAdapter(TopRated);

            // The worker count shows only the near list, so it matches the slider's current
            // distance.
            binding.tvWorkerCount.setText(NearWorker.getItemCount() + " Workers | ");


            //For empty data
            if (models.size() <= 0) {
                CustomSnackBar.WarningSnackBar(this, "No Worker Available Yet");
            }
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound views, and each matching branch runs
        // independently.
        if (view == binding.cvPostwork) {
            // Posting work needs the employer's verification state first; that method decides
            // which screen opens.
            GetUserEmployerVerificationStatus();
        }
        if (view == binding.ivBack) {
            onBackPressed();
        }
        if (view == binding.qrBtn) {
            startActivity(new Intent(this, Scan_QR_Activity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
        if (view == binding.ivLocation) {
            try {
                // Sets the shared Constants.isFromFindWorker flag and forwards the current
                // profession index to the location screen. Any exception is only logged.
                Constants.isFromFindWorker = true;
                startActivity(new Intent(WorkerFinderMainActivity.this, LocationSelectionActivity.class).putExtra("professionIndex", getIntent().getIntExtra("professionIndex", 0)));
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            } catch (Exception e) {
                Log.d("TAG", "onClick: " + e.getLocalizedMessage());
            }
        }

    }

    /**
     * Returns at once with `models` just cleared and still empty. Retrofit runs the callback later
     * on the main thread, where `models` is filled and SetAdapter builds the sections.
     */
    private ArrayList<WorkerApplicantModel> FetchData(int professionID) {

        models.clear();

        UtilsDialog.showDialog(dialog);

        // The authorization value is the stored token type followed directly by the access token,
        // with no separator added here.
        RestClient.get().AllWorkersByProfession(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), professionID).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // The body is turned into a string and parsed again with org.json. A null body
                    // becomes the text "null", which is not an object, so it ends in the
                    // JSONException branch.
                    JSONObject objectData = new JSONObject(String.valueOf(response.body()));
                    // Workers are shown only when both the HTTP code and the body's "status" field
                    // are 200. A 200 with any other status only dismisses the progress dialog.
                    if (response.code() == 200) {

                        if (objectData.getInt("status") == 200) {

                            JSONArray jsonArray = objectData.getJSONArray("data");
                            models.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // The slider is enabled inside the loop, so this happens only when
                                // the array has at least one entry. The JSON error path disables
                                // it.
                                binding.distanceSeekbar.setEnabled(true);
                                // The current user's own entry is skipped by comparing ids
                                // case-insensitively with the stored user id.
                                if (!jsonArray.getJSONObject(i).getString("id").equalsIgnoreCase(pref.SharedGetString(Constants.U_ID))) {

                                    String Lat = jsonArray.getJSONObject(i).getString("latitude");
                                    String Long = jsonArray.getJSONObject(i).getString("longitude");
                                    double distance = 0;

                                    // Distance is computed only when both coordinates are present
                                    // and not the text "null". Otherwise it stays 0, which puts
                                    // the worker in the near list at any slider position.
                                    if (!TextUtils.isEmpty(Long) && !TextUtils.isEmpty(Lat) && !Long.equals("null") && !Lat.equals("null")) {

                                        // Measured from the shared Constants location, which may
                                        // still be 0 if no fix was available in onStart.
                                        distance = Utils.CalculateDistance(Constants.getLatitude, Constants.getLongitude, jsonArray.getJSONObject(i).getDouble("latitude"), jsonArray.getJSONObject(i).getDouble("longitude"));
                                    }

                                    WorkerApplicantModel model = new WorkerApplicantModel();
                                    model.setDistance(distance);
                                    model.setApplicantId(jsonArray.getJSONObject(i).getString("id"));
                                    model.setRating(jsonArray.getJSONObject(i).getDouble("rating"));
                                    model.setRatingCount(jsonArray.getJSONObject(i).getInt("ratingCount"));
                                    model.setPhoneNumber(jsonArray.getJSONObject(i).getString("phoneNumber"));
                                    Log.d("PHONE", "onResponse: "+ jsonArray.getJSONObject(i).getString("phoneNumber"));
                                    model.setUserName(jsonArray.getJSONObject(i).getString("name"));
                                    model.setSindhPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("sindhPoliceVerificationStatus"));
                                    model.setIslamabadPoliceVerificationStatus(jsonArray.getJSONObject(i).getString("islamabadPoliceVerificationStatus"));
                                    model.setCPLCVerificationStatus(jsonArray.getJSONObject(i).getString("cplcVerificationStatus"));
                                    model.setUserImage(jsonArray.getJSONObject(i).getString("pictureLink"));
                                    // Stores the number of professions minus one. Example: 3
                                    // professions give 2, and the dialog shows "+2". A worker with
                                    // 2 professions gets 1, which the dialog's "> 1" check does
                                    // not show.
                                    model.setProfessionCount(jsonArray.getJSONObject(i).getJSONArray("userProfessions").length()-1);
                                    models.add(model);

                                }

                            }

                            // Runs only after the whole array parses. A missing field in any entry
                            // throws a JSONException and skips SetAdapter entirely.
                            SetAdapter();

                        }

                    } else {

                        CustomSnackBar.WarningSnackBar(WorkerFinderMainActivity.this, "No Worker Hired");
                    }


                } catch (JSONException e) {
                    // On a parse failure, near and top rated are hidden, the more section is made
                    // visible, the slider is disabled, and a connectivity error shows.
                    e.printStackTrace();

                    binding.LayoutNearWorker.setVisibility(View.GONE);
                    binding.LayoutMoreWorker.setVisibility(View.VISIBLE);
                    binding.LayoutTopRated.setVisibility(View.GONE);
                    binding.distanceSeekbar.setEnabled(false);
                    CustomSnackBar.FailedSnackBar(WorkerFinderMainActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }

                // Reached after both the success path and the parse-failure path; onFailure
                // dismisses the dialog on its own.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(WorkerFinderMainActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);

            }
        });

        return models;

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without calling super, so the slide animation below applies to this
        // exit.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    private void GetUserEmployerVerificationStatus() {
        // Looks up the user's verified documents by the stored phone number and opens one of three
        // screens depending on the result.
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetUserVerifiedDocuments(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before parsing, so a parse error still leaves the progress dialog
                // closed.
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    JSONObject result = new JSONObject(String.valueOf(response.body()));
                    if (result.getInt("status") == 200) {
                        JSONObject data = result.getJSONObject("data");

                        // An empty data object clears all stored preferences and opens login with
                        // NEW_TASK and CLEAR_TASK, removing every screen behind it.
                        if (data.length() > 0) {
                            // Both CNIC keys must be present and both equal to 1 for the job form
                            // to open. Any other combination, such as front 1 and back 0, goes to
                            // the verification intro. A non-integer value throws and ends in the
                            // catch.
                            if (data.has("CNIC Front") && data.has("CNIC Back")) {
                                int cnicBack = data.getInt("CNIC Back");
                                int cnicFront = data.getInt("CNIC Front");

                                if (cnicBack == 1 && cnicFront == 1) {
                                    startActivity(new Intent(WorkerFinderMainActivity.this, PostJobActivity.class).putExtra("professionIndex", getIntent().getIntExtra("professionIndex", 0)));
                                } else {
                                    startActivity(new Intent(WorkerFinderMainActivity.this, EmployerVerificationIntro.class));
                                }
                            } else {
                                startActivity(new Intent(WorkerFinderMainActivity.this, EmployerVerificationIntro.class));
                            }
                        } else {
                            Utils.ClearAll(pref);
                            startActivity(new Intent(WorkerFinderMainActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        }


                        // Applied after whichever of the three screens was started. When "status"
                        // is not 200 nothing opens and no animation runs.
                        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    CustomSnackBar.FailedSnackBar(WorkerFinderMainActivity.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(WorkerFinderMainActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    private Dialog ShowWorkerDetailDialog(WorkerApplicantModel worker) {

        // A new dialog is built on every call. It is not cancelable, so it closes only through the
        // close or hire buttons.
        Dialog WorkerDialog = new Dialog(WorkerFinderMainActivity.this);
        WorkerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WorkerDialog.setContentView(R.layout.dialog_contact_worker);
        WorkerDialog.setCancelable(false);
        WorkerDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        WorkerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView btnDialogYes = (ImageView) WorkerDialog.findViewById(R.id.btnDialogYes);
        Button btnHire = WorkerDialog.findViewById(R.id.btnHire);
        CircleImageView userImage = WorkerDialog.findViewById(R.id.userImage);
        CircleImageView ivProfession = WorkerDialog.findViewById(R.id.ivProfession);
        TextView userName = WorkerDialog.findViewById(R.id.tvUserName);
        TextView tvProfession = WorkerDialog.findViewById(R.id.tvProfession);
        TextView tvCountProfession = WorkerDialog.findViewById(R.id.tvCountProfession);
        TextView tvRating = WorkerDialog.findViewById(R.id.tvRating);
        RatingBar ratingBar = WorkerDialog.findViewById(R.id.ratingBar);
        TextView tvCountRated = WorkerDialog.findViewById(R.id.tvCountRated);
        TextView btnDialogYesEn = (TextView) WorkerDialog.findViewById(R.id.tvBtnDialogYesEn);
        LinearLayout policeLayout = (LinearLayout) WorkerDialog.findViewById(R.id.policeLayout);
        TextView tvPoliceRecord = (TextView) WorkerDialog.findViewById(R.id.tvPoliceRecord);

        // Read before the try so the call button always has the number, even if filling the rest
        // of the dialog fails.
        String PhoneNumber = worker.getPhoneNumber();

        btnDialogYesEn.setText(PhoneNumber);

        // An exception at any step here is only logged. Later fields keep their layout defaults,
        // and the dialog is still returned with its listeners attached.
        try {

            Glide.with(WorkerFinderMainActivity.this).load(worker.getUserImage()).placeholder(R.drawable.profile_dummy).into(userImage);

            // The fetch stores names with getString, so a JSON null can arrive as the text "null";
            // either that or an empty name hides the field.
            if (!worker.getUserName().equals("null") && !TextUtils.isEmpty(worker.getUserName())){
                userName.setText(worker.getUserName());
            }else {
                userName.setVisibility(View.GONE);
            }
            tvRating.setText(String.valueOf(worker.getRating()));
            ratingBar.setRating((float) worker.getRating());
            tvCountRated.setText("(" + worker.getRatingCount() + ")");

            // These three checks run in order and each may overwrite the last, so pending wins
            // over rejected, which wins over approved. Example: CPLC approved and Sindh pending
            // shows "Under Process". When no status matches, the layout keeps its own default text
            // and background.
            if (worker.getCPLCVerificationStatus().equalsIgnoreCase("approved") || worker.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("approved") || worker.getSindhPoliceVerificationStatus().equalsIgnoreCase("approved")) {
                policeLayout.setBackgroundResource(R.drawable.custom_btn_green_);
                tvPoliceRecord.setText("No Police Record ");
            }


            if (worker.getCPLCVerificationStatus().equalsIgnoreCase("rejected") || worker.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("rejected") || worker.getSindhPoliceVerificationStatus().equalsIgnoreCase("rejected")) {
                policeLayout.setBackgroundResource(R.drawable.custom_btn_red);
                tvPoliceRecord.setText("Police Record Found");
            }

            if (worker.getCPLCVerificationStatus().equalsIgnoreCase("pending") || worker.getIslamabadPoliceVerificationStatus().equalsIgnoreCase("pending") || worker.getSindhPoliceVerificationStatus().equalsIgnoreCase("pending")) {
                policeLayout.setBackgroundResource(R.drawable.custom_layout_amber);
                tvPoliceRecord.setText("Under Process");
            }

            // The "+N" badge appears only for counts above 1. Otherwise it is INVISIBLE, which
            // keeps its space in the layout.
            if (worker.getProfessionCount() > 1){
                tvCountProfession.setVisibility(View.VISIBLE);
                tvCountProfession.setText("+"+String.valueOf(worker.getProfessionCount()));
            }else {
                tvCountProfession.setVisibility(View.INVISIBLE);
            }

            // This is for Profession Image , name
            ivProfession.setVisibility(View.VISIBLE);
            // The profession label and image come from the current spinner selection, not from the
            // worker's own data.
            tvProfession.setText(SelectedProfession);
            Glide.with(this).load(ProfessionImage).placeholder(R.drawable.profile_dummy).into(ivProfession);


        }catch (Exception e){
            Log.d("TAG", "ShowWorkerDetailDialog: "+e.getLocalizedMessage());
        }


        // The close icon only dismisses the dialog; no other state changes.
        WorkerDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkerDialog.dismiss();
            }
        });

        // Calling asks for confirmation first, in a separate AlertDialog.
        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog(PhoneNumber);
            }
        });

        Log.d("TAG", "ShowWorkerDetailDialog: " + worker.getApplicantId());
        // Hiring closes the dialog and opens the QR screen in hire mode with this worker's id.
        btnHire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WorkerDialog.dismiss();
                // WorkerID is sent as an int, so the applicant id must be numeric;
                // Integer.parseInt throws otherwise. The profession goes on as the quick hire's first choice.
                startActivity(new Intent(WorkerFinderMainActivity.this, Scan_QR_Activity.class).putExtra("isForHired", true).putExtra("WorkerID", Integer.parseInt(worker.getApplicantId()))
                        .putExtra("professionIndex", getIntent().getIntExtra("professionIndex", 0)));
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);


            }
        });

        // Set after the content so the window spans the full width and wraps its height, centered.
        WorkerDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WorkerDialog.getWindow().setGravity(Gravity.CENTER);

        return WorkerDialog;
    }


    /**
     * Builds a non-cancelable yes/no prompt. Only "Yes" can start a call.
     */
    private void AlertDialog(String PhoneNumber) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(WorkerFinderMainActivity.this);
        builder1.setMessage("Do you want to call this worker?");
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        String[] permissions = {Manifest.permission.CALL_PHONE};
                        PermissionManager permissionManager = new PermissionManager(WorkerFinderMainActivity.this, permissions);
                        // The call is placed only when SetPermission returns true; otherwise this
                        // click does nothing further.
                        if (permissionManager.SetPermission()) {
                            // ACTION_CALL dials straight away, without the dialer screen, which is
                            // why CALL_PHONE is requested above.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PhoneNumber));
                            startActivity(intent);
                        }
                    }
                });

        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // "No" only cancels the prompt. The worker dialog underneath stays open.
                        dialog.cancel();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }


}
