/*
 * Shows the professions fetched from the server, filters them as the user types, and handles a
 * choice in one of two ways. When launched with isFromCreateAJob, it returns the chosen
 * profession's index as an activity result. Otherwise it opens WorkerFinderMainActivity with that
 * profession's details and a pair of coordinates. GetProfessionList fills professionModels and
 * then SetAdapter saves the list as JSON in SharedPref and builds the adapter, which the search
 * box's TextWatcher then filters. The isCurrent extra decides whether the coordinates come from
 * the device location, after a permission check, or from the coordinates this screen was launched
 * with.
 */
package us.symevo.tasdeeq.Activities.FindWork.PostJob;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.WorkerProfessionAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivitySelectWorkerProfessionBinding;

public class SelectWorkerActivity extends AppCompatActivity implements ItemClick {

    private ActivitySelectWorkerProfessionBinding binding;
    private ArrayList<ProfessionModel> professionModels ;
    private WorkerProfessionAdapter adapter;
    private Dialog dialog;
    private SharedPref pref;
    /**
     * When this is true, a tap returns a result to the caller instead of opening the worker
     * finder.
     */
    private Boolean isFromCreateAJob=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectWorkerProfessionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        professionModels=new ArrayList<>();
        pref = new SharedPref(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            Utils.StatusColorChanger(this,R.color.colorPrimaryDark);
        // The manager is built once from Utils.Permissions and consulted in OnItemClick before the
        // device location is used.
        manager = new PermissionManager(this, Utils.Permissions);
        isFromCreateAJob = getIntent().getBooleanExtra("isFromCreateAJob",false);
        dialog = UtilsDialog.progressDialog(this);
        GetProfessionList();
        Utils.hideKeyboard(this);
        SearchView();
    }
    /**
     * synchronized only covers clearing the list and queuing the call. The Retrofit callback runs
     * later and outside this lock.
     */
    private synchronized void GetProfessionList() {
        UtilsDialog.showDialog(dialog);
        // The list is cleared before each request so that repeated loads do not append duplicates.
        professionModels.clear();
        RestClient.get().GetAllProfessions(pref.SharedGetString(Constants.TOKEN_TYPE)+pref.SharedGetString(Constants.ACCESS_TOKEN))
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        UtilsDialog.dismissDialog(dialog);
                        Log.d("Response", "onResponse: Success "+response);
                        Log.d("Response", "onResponse: SuccessBody "+response.body());
                        try {
                            // As elsewhere, a null body becomes the text "null", fails to parse,
                            // and ends in the catch block.
                            JSONArray object = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                            // An empty data array is treated as a failure: no adapter is built, so
                            // until a load succeeds, typing in the search box hits the
                            // null-adapter path that the TextWatcher catches.
                            if(object.length()!=0) {
                                for (int i = 0; i < object.length(); i++) {
                                    // The id arrives as text and is converted with
                                    // Integer.parseInt. A NumberFormatException is not a
                                    // JSONException, so this catch block does not handle it.
                                    int id = Integer.parseInt(object.getJSONObject(i).getString("id"));
                                    String englishTitle = object.getJSONObject(i).getString("englishTitle");
                                    String urduTitle = object.getJSONObject(i).getString("urduTitle");
                                    String image = object.getJSONObject(i).getString("image");
                                    professionModels.add(new ProfessionModel(id, englishTitle, urduTitle, image, false));
                                }
                                SetAdapter();
                            }else {
                                UtilsDialog.dismissDialog(dialog);
                                CustomSnackBar.FailedSnackBar(SelectWorkerActivity.this,"Network Connectivity Error");
                            }
                        } catch (JSONException e) {
                            CustomSnackBar.FailedSnackBar(SelectWorkerActivity.this,"Network Connectivity Error");
                            Log.d("Response", "onResponse: Error " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        Log.d("Response", "onFailure: " + t.getMessage());
                        CustomSnackBar.FailedSnackBar(SelectWorkerActivity.this,"Network Connection Error");
                        UtilsDialog.dismissDialog(dialog);
                    }
                });
    }

    /**
     * Both onTextChanged and afterTextChanged filter with the same text, so each edit triggers two
     * filter passes. The try blocks absorb the case where the adapter does not exist yet.
     */
    public void SearchView(){
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {
                    adapter.getFilter().filter(cs);
                }
                catch (Exception e){
                    Log.d("TAG", "onTextChanged: "+e.getLocalizedMessage());
                }
            }
            @Override
            public void afterTextChanged(Editable arg0) {
                try {
                    adapter.getFilter().filter(arg0);
                }
                catch (Exception e){
                    Log.d("TAG", "onTextChanged: "+e.getLocalizedMessage());
                }
            }
        });
    }

    private void SetAdapter() {
        // The full list, not the filtered one, is stored under the "Professions" key each time the
        // adapter is rebuilt.
        String professionNames = new Gson().toJson(professionModels);
        pref.SharedSetString("Professions",professionNames);
        binding.RVWorkers.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter =new WorkerProfessionAdapter(professionModels,this,this);
        UtilsDialog.dismissDialog(dialog);
        binding.RVWorkers.setAdapter(adapter);
    }

    /**
     * position indexes the adapter's datalist, which may be filtered. indexOf maps it back to the
     * full list: for example, if the filter leaves only the third profession, position 0 becomes
     * index 2.
     */
    @Override
    public void OnItemClick(int position) {
        // isCurrent defaults to true, so without the extra the device location path is taken.
        boolean isCurrent = getIntent().getBooleanExtra("isCurrent", true);
        if (isFromCreateAJob){
            Intent intent = new Intent();
            intent.putExtra("position",professionModels.indexOf(adapter.datalist.get(position)));
            setResult(Activity.RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
        else {
            Intent intent = new Intent(this, WorkerFinderMainActivity.class);
            intent.putExtra("isCurrent", isCurrent);
            intent.putExtra("professionIndex",professionModels.indexOf(adapter.datalist.get(position)));
            intent.putExtra("professionName", adapter.datalist.get(position).getProfessionTitleEn());
            intent.putExtra("professionImage", adapter.datalist.get(position).getProfessionImage());
            try {
                if (isCurrent) {
                    // If SetPermission returns false, no activity starts, but the slide animation
                    // call below still runs.
                    if (manager.SetPermission()) {
                        // The coordinates are read immediately after location updates may have
                        // just been started, so they are whatever Constants holds at that moment.
                        if (!Constants.isLocationFetch)
                            Constants.StartGettingLocation();
                        intent.putExtra("CurrentLat", Constants.getLatitude);
                        intent.putExtra("CurrentLong", Constants.getLongitude);
                        startActivity(intent);
                    }
                } else {
                    // Otherwise the coordinates this screen received are passed through unchanged,
                    // and each missing value becomes 0.
                    intent.putExtra("CurrentLat", getIntent().getDoubleExtra("CurrentLat", 0));
                    intent.putExtra("CurrentLong", getIntent().getDoubleExtra("CurrentLong", 0));
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            } catch (Exception e) {
                Log.d("TAG", "onCreate: "+e.getLocalizedMessage());
            }
        }
    }
    public void onClick(View view) {
        if(view == binding.ivBack) onBackPressed();
    }
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
    PermissionManager manager;
}
