/*
 * Final registration screen for a worker. It collects name, father or husband name, phone and
 * address, plus choices for area of hiring, timing, trade, province and city, and writes them into
 * the shared static RegistrationStep1.addWorkerModel before AddWorker posts the whole model.
 * onCreate fills the two fixed spinners from resources and requests provinces. Choosing a province
 * loads its cities, and choosing an area of hiring loads its trades. Every fetched list starts
 * with a "Select" entry of id 0, so a spinner position is also an index into its model list. After
 * a successful post the shared model is set to null and MainActivity is started in a fresh task.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Model.Model;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.LocationHelper;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep4Binding;

public class RegistrationStep4 extends AppCompatActivity {

    private ActivityRegistrationStep4Binding binding;

    private SharedPref pref;
    private Dialog dialog;
    /**
     * Id and label pairs in the same order as the trade spinner's items, so spinner position i
     * maps to TradeModel.get(i); index 0 is the placeholder with id 0.
     */
    private ArrayList<Model> TradeModel;
    /**
     * Only created when GetProvince runs, not alongside the other lists in onCreate; its items
     * back the province spinner position by position.
     */
    private ArrayList<Model> ProvincesModel;
    /**
     * City pairs for the chosen province, reset to the lone placeholder whenever the province
     * spinner returns to position 0.
     */
    private ArrayList<Model> CityModel;
    private LocationHelper locationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationStep4Binding.inflate(getLayoutInflater());
        // Starts location updates as the screen opens; AddWorker reads the coordinates from
        // Constants.getLatitude and Constants.getLongitude, not from this field.
        locationHelper = LocationHelper.getInstance(this);
        locationHelper.startLocationChangeListener();

        pref = new SharedPref(this);
        // One progress dialog is shared by every request on this screen; each request shows it and
        // each outcome path dismisses it.
        dialog = UtilsDialog.progressDialog(this);
        TradeModel = new ArrayList<>();
        CityModel = new ArrayList<>();
        // The layout is attached before the spinner helpers below run, since they set adapters on
        // views from this binding.
        setContentView(binding.getRoot());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        // The listeners are attached after the adapters, and a spinner reports its initial
        // position 0 once it is laid out, so the else branches first fill the trade and city
        // spinners with the placeholder.
        SetTimingSpinner();
        SetHiringSpinner();
        GetProvince();

        binding.spinnerAreaHiring.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 1 and 2 of the hiring_area array are taken as area ids 1 and 2. For
                // example, picking position 2 stores 2 in the model and fetches the trades for
                // area 2. Any other position, including the placeholder, takes the else branch.
                if (binding.spinnerAreaHiring.getSelectedItemPosition() == 1) {
                    RegistrationStep1.addWorkerModel.setAreaOfHiring((long) 1);
                    GetTrade((long) 1);

                } else if (binding.spinnerAreaHiring.getSelectedItemPosition() == 2) {
                    RegistrationStep1.addWorkerModel.setAreaOfHiring((long) 2);
                    GetTrade((long) 2);
                } else {
                    // Trades from a previously chosen area are dropped, leaving only "Select",
                    // which Validation then rejects.
                    TradeModel.clear();
                    TradeModel.add(new Model(0, "Select"));
                    SetTradeSpinner(TradeModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is used directly as an index, which works because
                // SetProvinceSpinner lists names in ProvincesModel order. Picking position 3 sends
                // ProvincesModel.get(3).getId().
                if (binding.spinnerProvince.getSelectedItemPosition() != 0) {
                    GetCityByProvince((long) ProvincesModel.get(i).getId());
                } else {
                    // With no province chosen, the city list shrinks to the placeholder so that no
                    // stale city can be submitted.
                    CityModel.clear();
                    CityModel.add(new Model(0, "Select"));
                    SetCitySpinner(CityModel);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The model gets the label text itself, not an id; going back to the placeholder
                // stores an empty string.
                if (binding.spinnerTime.getSelectedItemPosition() != 0) {
                    RegistrationStep1.addWorkerModel.setTime(binding.spinnerTime.getSelectedItem().toString());

                    Log.d("TAG", "onItemSelected: " + binding.spinnerTime.getSelectedItem().toString());
                } else {
                    RegistrationStep1.addWorkerModel.setTime("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the dialog before the network check, so the offline branch also has to dismiss it. The
     * response's "data" array becomes Model entries built from each item's "id" and "name".
     */
    private void GetProvince() {
        ProvincesModel = new ArrayList<>();
        UtilsDialog.showDialog(dialog);
        if (Utils.isNetworkAvailable(this)) {

            Call<JsonObject> call = RestClient.get().getProvince();

            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        try {
                            // Clearing and then adding the placeholder keeps "Select" at index 0,
                            // whatever the response holds.
                            ProvincesModel.clear();
                            ProvincesModel.add(new Model(0, "Select"));
                            // The Gson body is turned back into text and parsed again with
                            // org.json. A missing "data" array or item field throws JSONException,
                            // which is reported with the same connectivity message.
                            JSONObject object = new JSONObject(response.body().toString());
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                ProvincesModel.add(new Model(array.getJSONObject(i).getInt("id"), array.getJSONObject(i).getString("name")));
                            }
                            SetProvinceSpinner(ProvincesModel);
                            UtilsDialog.dismissDialog(dialog);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                        }

                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                }
            });
        } else {
            UtilsDialog.dismissDialog(dialog);
            CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");

        }

    }

    /**
     * Unlike GetProvince, the dialog is shown only after the network check passes, so the offline
     * path shows just the snackbar.
     */
    private void GetCityByProvince(Long id) {
        if (Utils.isNetworkAvailable(RegistrationStep4.this)) {
            UtilsDialog.showDialog(dialog);
            Call<JsonObject> call = RestClient.get().GetCitiesByProvince(id);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The city spinner is replaced only after a successful parse; on any failure
                    // it keeps the placeholder or the cities shown before.
                    if (response.isSuccessful()) {
                        try {
                            CityModel.clear();
                            CityModel.add(new Model(0, "Select"));

                            JSONObject object = new JSONObject(response.body().toString());
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                CityModel.add(new Model(array.getJSONObject(i).getInt("id"), array.getJSONObject(i).getString("name")));
                            }
                            SetCitySpinner(CityModel);
                            UtilsDialog.dismissDialog(dialog);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                        }

                    } else {
                        UtilsDialog.dismissDialog(dialog);
                        CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                    UtilsDialog.dismissDialog(dialog);
                }
            });

        } else {
            CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
        }
    }

    /**
     * The authorization argument is the stored token type and access token joined as they are,
     * with no separator added here. Trade labels come from each item's "type" field rather than
     * "name".
     */
    private void GetTrade(Long id) {
        if (Utils.isNetworkAvailable(RegistrationStep4.this)) {
            UtilsDialog.showDialog(dialog);
            Call<JsonObject> call = RestClient.get().GetWorkerTrade(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), id);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // An unsuccessful HTTP response shows no message here and leaves the trade
                    // spinner unchanged; the dismiss after this block runs on both paths.
                    if (response.isSuccessful()) {
                        try {
                            TradeModel.clear();
                            TradeModel.add(new Model(0, "Select"));
                            JSONObject object = new JSONObject(response.body().toString());
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                TradeModel.add(new Model(array.getJSONObject(i).getInt("id"), array.getJSONObject(i).getString("type")));
                            }
                            SetTradeSpinner(TradeModel);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.d("TAG", "onResponse: " + e.getLocalizedMessage());
                            UtilsDialog.dismissDialog(dialog);
                            CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                        }

                    }
                    UtilsDialog.dismissDialog(dialog);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    UtilsDialog.dismissDialog(dialog);
                    CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
                }
            });

        } else {
            CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
        }
    }

    /**
     * Matches the clicked view by identity against the back icon and the submit button; any other
     * view does nothing.
     */
    public void onClick(View view) {
        if (view == binding.ivBack)
            onBackPressed();
        if (view == binding.btnSubmit)
            Validation();
    }

    /**
     * Runs the checks in a fixed order and stops at the first one that fails with a warning
     * snackbar. Text fields also get an error marker with empty text. Only when every check
     * passes, and the network is up, are the fields copied into the shared model.
     */
    private void Validation() {

        String WorkerName = binding.name.getText().toString().trim();
        String FName = binding.fName.getText().toString().trim();
        // Dashes are removed before the length check. For example, "0300-1234567" becomes
        // "03001234567", which is 11 characters starting with "03" and so passes.
        String Phone = binding.phone.getText().toString().trim().replace("-", "");
        String Address = binding.etAddress.getText().toString().trim();

        if (TextUtils.isEmpty(WorkerName)) {
            binding.name.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Name");
        } else if (TextUtils.isEmpty(FName)) {
            binding.fName.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Father / Husband Name");
        } else if (TextUtils.isEmpty(Phone)) {
            binding.phone.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Phone Number");
        } else if (Phone.length() != 11) {
            binding.phone.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Valid Phone Number");
        } else if (!Phone.startsWith("03")) {
            binding.phone.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Valid Phone Number");
        } else if (!isSpinnerSelected(binding.spinnerAreaHiring)) {
            CustomSnackBar.WarningSnackBar(this, "Please Select Area of Hiring");
        } else if (!isSpinnerSelected(binding.spinnerTime)) {
            CustomSnackBar.WarningSnackBar(this, "Please Select Timing");
        } else if (!isSpinnerSelected(binding.spinnerTrade)) {
            CustomSnackBar.WarningSnackBar(this, "Please Select Trade");
        } else if (!isSpinnerSelected(binding.spinnerProvince)) {
            CustomSnackBar.WarningSnackBar(this, "Please Select Province");
        } else if (!isSpinnerSelected(binding.SpinnerCity)) {
            CustomSnackBar.WarningSnackBar(this, "Please Select City");
        } else if (TextUtils.isEmpty(Address)) {
            binding.etAddress.setError("");
            CustomSnackBar.WarningSnackBar(this, "Enter Address");
        } else {
            // Nothing is written to the shared model while offline, so a failed attempt leaves it
            // as earlier steps filled it.
            if (Utils.isNetworkAvailable(this)) {
                RegistrationStep1.addWorkerModel.setWorkerName(WorkerName);
                RegistrationStep1.addWorkerModel.setWorkerFatherName(FName);
                RegistrationStep1.addWorkerModel.setWorkerPHone(Phone);
                RegistrationStep1.addWorkerModel.setWorkerAddress(Address);
                // Each spinner position indexes its model list directly. The checks above ensure
                // no placeholder label is selected, so these entries come from server data.
                RegistrationStep1.addWorkerModel.setProvince(ProvincesModel.get(binding.spinnerProvince.getSelectedItemPosition()).getId());
                RegistrationStep1.addWorkerModel.setCity(CityModel.get(binding.SpinnerCity.getSelectedItemPosition()).getId());
                RegistrationStep1.addWorkerModel.setCityName(CityModel.get(binding.SpinnerCity.getSelectedItemPosition()).getName());
                RegistrationStep1.addWorkerModel.setTrade(TradeModel.get(binding.spinnerTrade.getSelectedItemPosition()).getId());
                AddWorker();
            } else {
                CustomSnackBar.FailedSnackBar(this, "Network Connectivity Error");
            }
        }
    }

    /**
     * Sends every field of the shared model: CNIC and images from earlier steps, the area of
     * hiring and timing from this screen's listeners, and the values just stored by Validation.
     * Latitude and longitude are read from Constants at the moment of the call.
     */
    private void AddWorker() {
        UtilsDialog.showDialog(dialog);

        Call<JsonObject> call = RestClient.get().AddWorker(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), RegistrationStep1.addWorkerModel.getWorkerCNIC(), RegistrationStep1.addWorkerModel.getWorkerProfile(), RegistrationStep1.addWorkerModel.getWorkerCnicFront(), RegistrationStep1.addWorkerModel.getWorkerCnicBack(), RegistrationStep1.addWorkerModel.getWorkerPHone(), RegistrationStep1.addWorkerModel.getWorkerAddress(), RegistrationStep1.addWorkerModel.getWorkerName(), RegistrationStep1.addWorkerModel.getWorkerFatherName(), Constants.getLatitude, Constants.getLongitude, RegistrationStep1.addWorkerModel.getTrade(), RegistrationStep1.addWorkerModel.getCity(), RegistrationStep1.addWorkerModel.getProvince(), RegistrationStep1.addWorkerModel.getTime(), RegistrationStep1.addWorkerModel.getCityName(), RegistrationStep1.addWorkerModel.getAreaOfHiring());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "onResponse: " + response.body().toString());
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        // An HTTP success still needs "status" equal to 200 in the body; otherwise
                        // the server's "message" is shown and the user stays on this screen.
                        if (object.getInt("status") == 200) {
                            CustomSnackBar.AccessSnackBar(RegistrationStep4.this, object.getString("message"));
                            UtilsDialog.dismissDialog(dialog);
                            final Dialog SuccessDialog = SuccessDialog(RegistrationStep4.this);
                            // After 2000 ms the success dialog closes, the shared model is set to
                            // null and MainActivity opens with the "ShowReview" extra. NEW_TASK
                            // together with CLEAR_TASK removes the registration screens from the
                            // back stack.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SuccessDialog.dismiss();
                                    RegistrationStep1.addWorkerModel = null;
                                    startActivity(new Intent(RegistrationStep4.this, MainActivity.class).putExtra("ShowReview", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);

                                }
                            }, 2000);
                        } else {
                            CustomSnackBar.AccessSnackBar(RegistrationStep4.this, object.getString("message"));
                            UtilsDialog.dismissDialog(dialog);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        UtilsDialog.dismissDialog(dialog);
                    }
                } else {
                    CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Something went wrong");
                    UtilsDialog.dismissDialog(dialog);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                UtilsDialog.dismissDialog(dialog);
                CustomSnackBar.FailedSnackBar(RegistrationStep4.this, "Network Connectivity Error");
            }
        });
    }


    /**
     * Names are added in model order, so item position i matches ProvincesModel index i, which the
     * province listener and Validation both rely on. The drop-down opens 70 pixels below its
     * default position.
     */
    private void SetProvinceSpinner(ArrayList<Model> arrayList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getName());
        }
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            binding.spinnerProvince.setAdapter(spinnerArrayAdapter);
            binding.spinnerProvince.setDropDownVerticalOffset(70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the trade adapter in TradeModel order, keeping positions aligned with that list for
     * Validation.
     */
    private void SetTradeSpinner(ArrayList<Model> arrayList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getName());
        }
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            binding.spinnerTrade.setAdapter(spinnerArrayAdapter);
            binding.spinnerTrade.setDropDownVerticalOffset(70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the city adapter on every call, which resets the spinner to its first item, the
     * placeholder.
     */
    private void SetCitySpinner(ArrayList<Model> arrayList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            list.add(arrayList.get(i).getName());
        }
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
            binding.SpinnerCity.setAdapter(spinnerArrayAdapter);
            binding.SpinnerCity.setDropDownVerticalOffset(70);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The hiring_area array must hold the placeholder at position 0 and the two areas at positions
     * 1 and 2, as the area listener expects.
     */
    private void SetHiringSpinner() {
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.hiring_area));
            binding.spinnerAreaHiring.setAdapter(spinnerArrayAdapter);
            binding.spinnerAreaHiring.setDropDownVerticalOffset(70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Timing choices come from the jobtitle array, and the selected label is stored in the model
     * as text.
     */
    private void SetTimingSpinner() {
        try {
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.jobtitle));
            binding.spinnerTime.setAdapter(spinnerArrayAdapter);
            binding.spinnerTime.setDropDownVerticalOffset(70);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Boolean isSpinnerSelected(Spinner spinner) {
        // This check compares the displayed text, not the position. A spinner counts as unselected
        // while it has no item or its chosen label reads "Select" in any letter case. The fixed arrays behind
        // the hiring and timing spinners need that label as their placeholder for the check to
        // hold.
        if (spinner.getSelectedItem() == null || spinner.getSelectedItem().toString().equalsIgnoreCase("Select")) {
            return false;
        }
        return true;
    }

    /**
     * Builds a full-width, centered, untitled dialog that cannot be cancelled and has a
     * transparent window background. It shows the dialog at once and returns it so that the caller
     * can dismiss it later.
     */
    public Dialog SuccessDialog(Context mContext) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_sucess);
        dialog.setCancelable(false);

        // The window's animation style and layout are set before show is called.
        dialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyleHorizontal;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

        TextView tvDialogUr = dialog.findViewById(R.id.tvDialogUr);
        TextView tvDialogEn = dialog.findViewById(R.id.tvDialogEn);

        tvDialogEn.setText("Worker registered successfully");
        // The second text view gets a fixed string written as Unicode escapes.
        tvDialogUr.setText("\u0645\u0644\u0627\u0632\u0645/ \u06a9\u0631\u0627\u06cc\u06c1 \u062f\u0627\u0631 \u06a9\u0627\u0645\u06cc\u0627\u0628\u06cc \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0631\u062c\u0633\u0679\u0631 \u06c1\u0648 \u06af\u06cc\u0627\u06d4");

        dialog.show();

        return dialog;
    }

    /**
     * Finishes without calling the superclass and slides out to the right; the shared model keeps
     * what has been filled so far.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
