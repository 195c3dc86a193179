/*
 * Shows the user's selected professions in a list backed by the static
 * MainActivity.FilteredSelectedProfessionList, which is shared with other screens. On resume, a
 * non-empty shared list is shown at once; otherwise GetSelectedProfessionStatus fetches it.
 * Removing an item or confirming picks in the bottom sheet builds a map of the phone number and up
 * to five profession IDs and posts it through SaveUserProfessions. A 200 reply to that post calls
 * GetSelectedProfessionStatus again, which clears and refills the shared list and rebinds it with
 * SetAdapter. One progress dialog instance is shown and dismissed around each request.
 */
package us.symevo.tasdeeq.Activities.UserProfile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_ProfessionSelection;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Adapter.MySelectedProfessionAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityMySelectedProfessionBinding;

public class MySelectedProfessionActivity extends AppCompatActivity implements ItemClick, Fragment_ProfessionSelection.BottomSheetListener {

    private ActivityMySelectedProfessionBinding binding;
    private SharedPref pref;
    private Dialog dialog;
    private MySelectedProfessionAdapter adapter;
    /**
     * Created once in onCreate and reused, so OnProfessionAdd can test isAdded on the same
     * instance before showing it again.
     */
    Fragment_ProfessionSelection bottomSheet;
    /**
     * Holds the IDs from the most recent bottom-sheet confirmation, at most five.
     */
    Integer[] ProfID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMySelectedProfessionBinding.inflate(getLayoutInflater());
        dialog = UtilsDialog.progressDialog(this);
        setContentView(binding.getRoot());
        pref = new SharedPref(this);
        bottomSheet = new Fragment_ProfessionSelection(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A shared list that is already filled is displayed without a request; only an empty or
        // null list leads to a fetch.
        if (MainActivity.FilteredSelectedProfessionList != null && MainActivity.FilteredSelectedProfessionList.size() > 0) {
            SetAdapter(MainActivity.FilteredSelectedProfessionList);
        } else {
            if (Utils.isNetworkAvailable(this)) {
                GetSelectedProfessionStatus();
            } else {
                CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            }
        }

        // Registered again on every resume; each new listener replaces the previous one.
        binding.SwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(MySelectedProfessionActivity.this)) {
                    GetSelectedProfessionStatus();
                } else {
                    CustomSnackBar.FailedSnackBar(MySelectedProfessionActivity.this, "Network Connectivity Error");
                }
                // Stops the swipe spinner right after the request is enqueued, not when it
                // completes, so the progress dialog is the only sign of the pending call.
                binding.SwipeToRefresh.setRefreshing(false);
            }
        });
    }

    private void SetAdapter(ArrayList<ProfessionModel> list) {
        binding.RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MySelectedProfessionAdapter(list, this, this::OnItemClick);
        // SetAdapter is the end point of the cached path and of a successful fetch, so it closes
        // the dialog for both.
        UtilsDialog.dismissDialog(dialog);
        binding.RecyclerView.setAdapter(adapter);
    }

    private void GetSelectedProfessionStatus() {
        UtilsDialog.showDialog(dialog);
        // The authorization value is the token type joined directly to the access token, with
        // nothing inserted between them; the phone number identifies the user.
        Call<JsonObject> call = RestClient.get().GetSelectedProfessionStatus(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), pref.SharedGetString(Constants.PHONE));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                UtilsDialog.dismissDialog(dialog);
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                if (response.code() == 200) {
                    JSONArray jsonArray = null;
                    try {
                        // The Gson body is turned into text and reparsed with org.json to read the
                        // "data" array; a missing "data" key throws JSONException, which ends in
                        // the failure snackbar below.
                        jsonArray = new JSONObject(String.valueOf(response.body())).getJSONArray("data");
                        // The clear runs only after the "data" array has been found, so a
                        // malformed body leaves the previous list untouched.
                        MainActivity.FilteredSelectedProfessionList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each entry is parsed on its own, so one entry missing a field is
                            // logged and skipped while the rest are still added.
                            try {
                                int ProfID = jsonArray.getJSONObject(i).getInt("id");
                                String Image = jsonArray.getJSONObject(i).getString("image");
                                String EngTitle = jsonArray.getJSONObject(i).getString("englishTitle");
                                String UrdTitle = jsonArray.getJSONObject(i).getString("urduTitle");
                                MainActivity.FilteredSelectedProfessionList.add(new ProfessionModel(ProfID, EngTitle, UrdTitle, Image, true));
                            } catch (Exception e) {
                                Log.d("TAG", "onResponse: Error" + e.getLocalizedMessage());
                            }
                        }
                        // Rebinds even when the array was empty, which leaves the list blank.
                        SetAdapter(MainActivity.FilteredSelectedProfessionList);
                    } catch (JSONException e) {
                        CustomSnackBar.FailedSnackBar(MySelectedProfessionActivity.this, "Network Connectivity Error");
                        Log.d("Response", "onResponse: " + e.getMessage());
                        e.printStackTrace();
                    }
                } else {
                    CustomSnackBar.FailedSnackBar(MySelectedProfessionActivity.this, "Network Connectivity Error");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(MySelectedProfessionActivity.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    @Override
    public void OnItemClick(int pos) {
        // At least one profession must remain: with exactly one item the removal is refused and a
        // warning is shown.
        if (MainActivity.FilteredSelectedProfessionList.size() != 1) {
            UtilsDialog.showDialog(dialog);
            try {
                // Removes the entry from the shared list in place; an out-of-range position
                // throws, and the catch below closes the dialog.
                MainActivity.FilteredSelectedProfessionList.remove(pos);
                adapter.notifyDataSetChanged();
                int count = 0;
                Integer[] SelectedProfessionsArray;
                SelectedProfessionsArray = new Integer[MainActivity.FilteredSelectedProfessionList.size()];
                // Copies at most the first five remaining IDs. For example, with four items left
                // after the removal, all four IDs go into the request.
                while (count < MainActivity.FilteredSelectedProfessionList.size() && count <= 4) {
                    SelectedProfessionsArray[count] = MainActivity.FilteredSelectedProfessionList.get(count).getProfessionID();
                    Log.d("TAG", "onButtonClicked: " + SelectedProfessionsArray[count]);
                    count++;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("phoneNumber", pref.SharedGetString(Constants.PHONE));
                map.put("selectedProfessions", SelectedProfessionsArray);
                // A successful save triggers a refetch, which rebuilds the list from the server's
                // copy.
                SaveUserProfessions(MySelectedProfessionActivity.this, map, true);
            } catch (Exception e) {
                Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
                UtilsDialog.dismissDialog(dialog);
            }
        } else {
            CustomSnackBar.WarningSnackBar(MySelectedProfessionActivity.this, " Before removing this profession, Please add another one");
        }
    }

    /**
     * The lock covers only building and enqueuing the call; the response arrives later through the
     * callback.
     */
    private synchronized void SaveUserProfessions(final Context context, HashMap<String, Object> map, boolean refresh) {
        UtilsDialog.showDialog(dialog);
        Call<JsonObject> call = RestClient.get().SaveUserProfessions(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), map);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.message());
                Log.d("TAG", "onResponse: " + response.body());
                // Only a 200 reply leads to a refresh; other codes close the dialog without a
                // message.
                if (response.code() == 200) {
                    try {
                        GetSelectedProfessionStatus();
                    } catch (Exception e) {
                        Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                    }
                }
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("TAG", "onFailure: " + t.getMessage());
                // The cast needs an Activity; both callers pass this activity.
                CustomSnackBar.FailedSnackBar((Activity) context, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    public void OnProfessionAdd(View view) {
        // Guards against a second tap while the sheet is still attached, since showing a fragment
        // that is already added would throw.
        if (bottomSheet.isAdded()) {
            return;
        }
        bottomSheet.show(getSupportFragmentManager(), "exampleBottomSheet");
    }

    @Override
    public void onButtonClicked(String text, ArrayList<String> array) {
        int count = 0;
        // The array size is min(selected, 5). With seven picks the array holds five, and the loop
        // keeps the first five IDs.
        if (array.size() < 5) {
            ProfID = new Integer[array.size()];
        } else {
            ProfID = new Integer[5];
        }
        while (count < array.size() && count <= 4) {
            // The IDs arrive as strings; a non-numeric entry throws NumberFormatException here,
            // and this method does not catch it.
            ProfID[count] = Integer.parseInt(array.get(count));
            Log.d("TAG", "onButtonClicked: " + ProfID[count]);
            count++;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phoneNumber", pref.SharedGetString(Constants.PHONE));
        map.put("selectedProfessions", ProfID);
        SaveUserProfessions(this, map, true);
        // The sheet is closed once the save request is enqueued, without waiting for its reply.
        bottomSheet.dismiss();
        bottomSheet.onDetach();
    }

    public void onClick(View view) {
        // Only the back arrow is handled; clicks from other views are ignored.
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends the activity explicitly and replaces the default exit with the right-slide
        // animation.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
