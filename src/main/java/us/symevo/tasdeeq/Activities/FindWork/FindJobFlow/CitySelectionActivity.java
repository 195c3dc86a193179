/*
 * Lets the user pick a city. It fetches the city list from the server once, on creation, if the
 * network is available. Major cities go into a two-column grid and the rest become chips sorted by
 * name. Picking a city stops any running location fetch, writes the city's coordinates and English
 * name into static Constants fields, and finishes with RESULT_OK. When the isFromOTP extra is
 * true, the result also carries the city id and a province derived from its coordinates. A major
 * city with towns, outside that flow, opens AreaSelectionActivity instead, and an OK result from
 * it is passed straight back.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Adapter.CitySelectorAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.CityModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityCitySelectionBinding;

public class CitySelectionActivity extends AppCompatActivity implements ItemClick, View.OnClickListener {
    private ActivityCitySelectionBinding binding;
    private Dialog dialog;
    /**
     * MajorCityModels is the list handed to the grid adapter, and OnItemClick indexes it by
     * adapter position. NonMajorCityModel feeds the chips. Both start empty and only GetCities
     * fills them.
     */
    private ArrayList<CityModel> MajorCityModels, NonMajorCityModel;
    private SharedPref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCitySelectionBinding.inflate(getLayoutInflater());
        dialog = UtilsDialog.progressDialog(this);
        setContentView(binding.getRoot());
        pref = new SharedPref(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        MajorCityModels = new ArrayList<>();
        NonMajorCityModel = new ArrayList<>();
        // With no network no request is sent, so both lists stay empty and no cities appear.
        if (Utils.isNetworkAvailable(this)) {
            GetCities();
        }
    }

    /**
     * Sorts the list in place by English name, ignoring case, then adds one Chip per city to the
     * chip group. Chip text is the English and Urdu names joined by a tab. The click handler
     * splits the text on that tab to recover the English name and acts on the first city whose
     * name matches exactly.
     */
    private void setTag(List<CityModel> list) {
        Collections.sort(list, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel item1, CityModel item2) {
                return item1.getCityEnglishName().compareToIgnoreCase(item2.getCityEnglishName());
            }
        });
        for (int x = 0; x < list.size(); x++) {
            String city = list.get(x).getCityEnglishName()+"\t"+list.get(x).getCityUrduName();
            Chip chip = new Chip(this);
            // Converts 10 dp to pixels for the current screen density; for example, at density 3.0
            // this gives 30 px on every side.
            int paddingDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics());
            chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp);
            chip.setText(city);
            chip.setOnClickListener(view -> {
                for (int y = 0; y < list.size(); y++) {
                    if (list.get(y).getCityEnglishName().equals(chip.getText().toString().split("\t")[0])) {
                        Log.d("TAG", "onClick: "+list.get(y).getLatitude()+"  "+list.get(y).getLongitude());
                        Intent intent = new Intent();
                        // A running location fetch is stopped first, because the chosen city now
                        // supplies the coordinates.
                        if (Constants.isLocationFetch){
                            Constants.StopGettingLocation();
                        }
                        // Only the OTP caller receives the id and province in the result intent.
                        // Other callers read the choice from the Constants fields set just below.
                        if (getIntent().getBooleanExtra("isFromOTP", false)){
                            intent.putExtra("cityId",list.get(y).getID());
                            intent.putExtra("Province",Utils.GetProvince(getApplicationContext(),
                                    Double.valueOf(list.get(y).getLatitude()),
                                    Double.valueOf(list.get(y).getLongitude())));
                        }
                        // These static fields are shared across screens; LocationSelectionActivity
                        // also reads Constants.getLatitude and getLongitude.
                        Constants.getLongitude = list.get(y).getLongitude();
                        Constants.getLatitude = list.get(y).getLatitude();
                        Constants.getLocationName = list.get(y).getCityEnglishName();
                        // The result is set before finish() so that the calling activity receives
                        // it.
                        setResult(RESULT_OK,intent);
                        finish();
                        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                        // Stops at the first matching name, so a duplicate English name later in
                        // the list is never reached.
                        break;
                    }
                }

            });
            binding.cityChipgroup.addView(chip);
        }
    }


    /**
     * OnItemClick later uses the position it receives to index MajorCityModels, which is the same
     * list given to the adapter here, so the two must stay in step.
     */
    private void SetAdapter(ArrayList<CityModel> MajorCityModels) {
        binding.cityRV.setLayoutManager(new GridLayoutManager(this, 2));
        CitySelectorAdapter adapter = new CitySelectorAdapter(MajorCityModels, this,this);
        binding.cityRV.setAdapter(adapter);
    }

    /**
     * Only entries whose isMajor is true react to a tap. There are three outcomes: return the city
     * directly when it has no towns, return it directly in the OTP flow, or open area selection.
     */
    @Override
    public void OnItemClick(int Position) {
        if (MajorCityModels.get(Position).isMajor()) {
            // A null town list means the city has no areas, so it is returned the same way as a
            // chip tap.
            if (MajorCityModels.get(Position).getTownList() == null) {
                Log.d("TAG", "onClick: "+MajorCityModels.get(Position).getLatitude()+"  "+MajorCityModels.get(Position).getLongitude());
                Intent intent = new Intent();
                if (Constants.isLocationFetch){
                    Constants.StopGettingLocation();
                }
                if (getIntent().getBooleanExtra("isFromOTP", false)){
                    intent.putExtra("cityId",MajorCityModels.get(Position).getID());
                    intent.putExtra("Province",Utils.GetProvince(getApplicationContext(),
                            Double.valueOf(MajorCityModels.get(Position).getLatitude()),
                            Double.valueOf(MajorCityModels.get(Position).getLongitude())));
                }
                Constants.getLongitude = MajorCityModels.get(Position).getLongitude();
                Constants.getLatitude = MajorCityModels.get(Position).getLatitude();
                Constants.getLocationName = MajorCityModels.get(Position).getCityEnglishName();
                setResult(RESULT_OK,intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            } else {
                // In the OTP flow the city itself is returned even when it has towns, and area
                // picking is skipped.
                if (getIntent().getBooleanExtra("isFromOTP", false)){
                    Intent intent = new Intent();
                    intent.putExtra("cityId",MajorCityModels.get(Position).getID());
                    intent.putExtra("Province",Utils.GetProvince(getApplicationContext(),
                            Double.valueOf(MajorCityModels.get(Position).getLatitude()),
                            Double.valueOf(MajorCityModels.get(Position).getLongitude())));
                    Constants.getLongitude = MajorCityModels.get(Position).getLongitude();
                    Constants.getLatitude = MajorCityModels.get(Position).getLatitude();
                    Constants.getLocationName = MajorCityModels.get(Position).getCityEnglishName();
                    setResult(RESULT_OK,intent);
                    finish();
                    overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                }else {
                    // The towns are serialised to JSON with Gson and passed as the TownList extra.
                    // Constants are not touched here, so any location update must come from the
                    // area screen.
                    String arr = new Gson().toJson(MajorCityModels.get(Position).getTownList());
                    startActivityForResult(new Intent(getApplicationContext(), AreaSelectionActivity.class).putExtra("TownList", arr), Constants.LOCATION_CHANGE_REQUEST_CODE);
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the area screen is passed on as RESULT_OK with an empty intent, with
        // no id or province. Any other result leaves this screen open.
        if (requestCode == Constants.LOCATION_CHANGE_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            setResult(RESULT_OK,intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        }
    }
    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.ivBack){
            onBackPressed();
        }
    }
    /**
     * The Authorization value is the stored token type and access token joined directly, with no
     * separator added. The dialog is shown before the call, and each handled outcome below
     * dismisses it.
     */
    private void GetCities(){
        UtilsDialog.showDialog(dialog);
        RestClient.get().GetCities(pref.SharedGetString(Constants.TOKEN_TYPE)+pref.SharedGetString(Constants.ACCESS_TOKEN)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: for TaskJob "+response.body());
                if (response.code() == 200) {
                    try {
                        // The Gson body is parsed again through its string form. Every entry of
                        // data must have id, englishName, urduName, imageUrl, latitude, longitude
                        // and major. A missing key throws JSONException, which is handled below.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray array = jsonObject.getJSONArray("data");
                        MajorCityModels.clear();
                        for (int x = 0; x < array.length(); x++) {
                            int ID = array.getJSONObject(x).getInt("id");
                            String EnglishName = array.getJSONObject(x).getString("englishName");
                            String UrduName = array.getJSONObject(x).getString("urduName");
                            String ImageUrl = array.getJSONObject(x).getString("imageUrl");
                            double latitude = array.getJSONObject(x).getDouble("latitude");
                            double longitude = array.getJSONObject(x).getDouble("longitude");
                            // Major cities keep their image URL and towns. Town entries use the
                            // snake_case keys english_name and urdu_name along with latitude and
                            // longitude. A major city with an empty townList is built without a
                            // town list.
                            if (array.getJSONObject(x).getBoolean("major")) {
                                ArrayList<CityModel> TownList = new ArrayList<>();
                                JSONArray townList = array.getJSONObject(x).getJSONArray("townList");
                                if (townList.length() > 0) {
                                    for (int j = 0; j < townList.length(); j++) {
                                        TownList.add(new CityModel(townList.getJSONObject(j).getString
                                                ("english_name"), townList.getJSONObject(j)
                                                .getString("urdu_name"), townList.getJSONObject(j).getDouble
                                                ("latitude"), townList.getJSONObject(j).getDouble("longitude")));
                                    }
                                    MajorCityModels.add(new CityModel(ID, EnglishName, UrduName, ImageUrl, true, true, latitude, longitude, TownList));
                                } else {
                                    MajorCityModels.add(new CityModel(ID, EnglishName, UrduName, ImageUrl, true, false,latitude,longitude));
                                }
                            } else {
                                // Non-major cities are built without an image URL.
                                NonMajorCityModel.add(new CityModel(ID, EnglishName, UrduName, false,
                                        false,latitude,longitude));
                            }
                        }
                        // Both views are filled only after every entry has parsed; if a
                        // JSONException occurs partway through, neither the grid nor the chips are
                        // populated.
                        SetAdapter(MajorCityModels);
                        setTag(NonMajorCityModel);
                        UtilsDialog.dismissDialog(dialog);
                    } catch (JSONException e) {
                        UtilsDialog.dismissDialog(dialog);
                        // Parse errors show the same message as network errors.
                        CustomSnackBar.FailedSnackBar(CitySelectionActivity.this, "Network Connectivity Error");
                        Log.d("Response", "onResponse: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    // Any status other than 200 shows the error and leaves both views empty.
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(CitySelectionActivity.this, "Network Connectivity Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Reached on transport failures, such as no connection or a timeout, rather than
                // on HTTP error codes.
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(CitySelectionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }
}
