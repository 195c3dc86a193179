/*
 * Shows one worker's details, lets the user edit and save them, and lets the user end that
 * worker's employment and then rate the worker. The worker arrives as the Serializable extra
 * "worker". onCreate fills the form from that copy and starts GetWorkerByID, which updates the
 * same User object, then calls getWorkerTypes, which fills the trade spinner through
 * SetWorkerTypesSpinner. Save runs UpdateWorkerDetail. Ending employment runs
 * ShowEndEmploymentDialog, then SetEndEmployment, then the feedback dialog, then SetWorkerRating,
 * which closes the screen. Every request shares one progress dialog and builds its auth header
 * from the token type and access token kept in SharedPref.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Interfaces.FeedBackSubmit;
import us.symevo.tasdeeq.Model.WorkerDataUpdate;
import us.symevo.tasdeeq.Model.Worker_Item;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqWorkerDetailBinding;

public class TasdeeqWorkerDetail extends AppCompatActivity {
    private ActivityTasdeeqWorkerDetailBinding binding;
    private SharedPref pref;
    /**
     * One progress dialog shared by every request in this screen; each one shows it before
     * enqueuing and dismisses it in its callbacks.
     */
    private Dialog dialog;
    /**
     * The worker from the intent, changed in place by GetWorkerByID and read by every later step,
     * so it must be set before anything else runs.
     */
    private Worker_Item User;
    /**
     * Built again on each save and read again in the success callback to refresh the name shown on
     * screen.
     */
    WorkerDataUpdate update;
    /**
     * Trade names gathered from the server, in response order, and used directly as the spinner's
     * data.
     */
    private ArrayList<String> WorkerTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityTasdeeqWorkerDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref=new SharedPref(this);
        // The extra is required: the lines below and every request dereference User with no
        // fallback.
        User=(Worker_Item) getIntent().getSerializableExtra("worker");
        dialog= UtilsDialog.progressDialog(this);
        WorkerTypes =new ArrayList<>();
        // Without a network the server fetch is skipped, and the form keeps only what the intent
        // carried.
        if(Utils.isNetworkAvailable(this)){
            GetWorkerByID();
        }
        else {
            CustomSnackBar.FailedSnackBar(this,"Internet Not Available");
        }
        Utils.StatusColorChanger(this, R.color.TasdeeqBlue);
        // These fields come from the intent copy right away. The server response later changes
        // only the area text, the verified icon and the two spinners.
        binding.name.setText(Utils.Capitalized(User.getName()));
        binding.registrationDate.setText("Registration date - "+User.getRegistrationDate());
        binding.area.setText("Area: "+User.getWorkerAddress());
        Glide.with(this).load(User.getImageUrl()).placeholder(R.drawable.profile_dummy).into(binding.ivUser);
        binding.etFullName.setText(Utils.Capitalized(User.getName()));
        binding.etFatherName.setText(Utils.Capitalized(User.getWorkerFatherName()));
        binding.etPhoneNo.setText(User.getWorkerPhoneNumber());
    }

    /**
     * Fetches the trades for this worker and fills the trade spinner; GetWorkerByID calls it once
     * the worker's current trade is known.
     */
    public void getWorkerTypes() {
        UtilsDialog.showDialog(dialog);
        // The header is the stored token type followed directly by the access token; nothing is
        // inserted between them here.
        RestClient.get().GetWorkerTrade(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),User.getId().longValue()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        try {
                            JSONObject object = new JSONObject(response.body().toString());
                            if(object.has("data")){
                                JSONArray jsonArray=object.getJSONArray("data");
                                // An empty or missing "data" array leaves the trade spinner
                                // without an adapter, so its selected item stays null when saving.
                                if(jsonArray.length()!=0){
                                    for (int i=0; i<jsonArray.length(); i++){
                                        JSONObject object1 = jsonArray.getJSONObject(i);
                                        // Reads only the "type" field of each entry. Names are
                                        // appended to the existing list.
                                        WorkerTypes.add(object1.getString("type"));
                                    }
                                    SetWorkerTypesSpinner(WorkerTypes);
                            }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.d("TAG", "onResponse: " + response);
                    }
                }
                // Reached on every onResponse path, including JSON errors and non-200 codes, so
                // the progress dialog never stays up after a response.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                Log.d("TAG", "onFailure: "+t.getMessage());
                UtilsDialog.dismissDialog(dialog);
            }
        });

    }

    /**
     * Loads the worker's full record, copies its fields into User, updates the parts of the header
     * that depend on them, and then starts the trade lookup.
     */
    public void GetWorkerByID(){
        UtilsDialog.showDialog(dialog);
        // The Long id is unboxed and boxed again; the value sent is the worker's id unchanged.
        RestClient.get().GetWorkerDetails(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),Long.valueOf(User.getId().longValue())).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object=new JSONObject(response.body().toString());
                        // This is the "status" field inside the JSON body, checked separately from
                        // the HTTP code already confirmed by isSuccessful.
                        if(object.getInt("status")==200){

                            User.setWorkerDuration(object.getJSONObject("data").getString("workDuration"));
                            User.setWorkerPhoneNumber(object.getJSONObject("data").getString("phone"));
                            User.setWorkerCategory(object.getJSONObject("data").getString("workerCategory"));
                            User.setWorkerFatherName(object.getJSONObject("data").getString("fatherName"));
                            User.setWorkerType(object.getJSONObject("data").getString("workerType"));
                            User.setRegistrationDate(object.getJSONObject("data").getString("registrationDate"));
                            User.setVerified(object.getJSONObject("data").getBoolean("verified"));
                            // When the intent gave no usable address (empty, or the literal text
                            // "null"), the area line shows the worker category instead.
                            if (TextUtils.isEmpty(User.getWorkerAddress()) || User.getWorkerAddress().equalsIgnoreCase("null")) {
                                binding.area.setText("Area: "+Utils.Capitalized(User.getWorkerCategory()));
                            }
                            if(User.getVerified()){
                                binding.tasdeeqicon.setVisibility(View.VISIBLE);
                            }
                            // Called only after setWorkerType, so SetWorkerTypesSpinner can find
                            // the worker's current trade in the list it receives.
                            getWorkerTypes();
                            List<String> JobTimeList = Arrays.asList(getResources().getStringArray(R.array.Jobtime));
                            // Matches the stored duration against the Jobtime string array. The
                            // selection is one past the match, for example a match at 2 selects
                            // item 3, and no match (-1) selects item 0.
                            int index = JobTimeList.indexOf(User.getWorkerDuration());
                            binding.TimeSpinenr.setSelection(index+1);

                        }else{
                            CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                            // Logs the "message" object; if that key is missing or is not an
                            // object, the JSONException is caught below.
                            Log.d("TAG", "onResponse ".concat(String.valueOf(object.getJSONObject("message"))));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    UtilsDialog.dismissDialog(dialog);
                }else{
                    CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                    UtilsDialog.dismissDialog(dialog);
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure only hides the progress dialog; the form keeps the intent
                // data.
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Binds the trade names to the spinner with a plain item layout and preselects the worker's
     * current trade by exact, case-sensitive text match.
     */
    private void SetWorkerTypesSpinner(ArrayList<String> workerTypes) {
        int index = workerTypes.indexOf(User.getWorkerType());
        try{
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, workerTypes);
            binding.TradeSpinner.setAdapter(adapter);
            // Pushes the drop-down 70 pixels below the spinner.
            binding.TradeSpinner.setDropDownVerticalOffset(70);
            binding.TradeSpinner.setSelection(index);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen and plays the slide-out animation; calling the override after finish
     * applies it to this exit transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    /**
     * Single click handler that compares the view against the back, save and end-employment views
     * and runs the matching action.
     */
    public void onClick(View view) {
        if(view==binding.ivBack){
            onBackPressed();
        }
        if(view==binding.btnSave){
            UpdateWorkerDetail();
        }
        if(view==binding.btnEndEmployment){
            ShowEndEmploymentDialog();
        }
    }

    /**
     * Checks the inputs in order and stops at the first error, showing it on that field; only when
     * all pass does it send the update.
     */
    private void UpdateWorkerDetail() {
        update=new WorkerDataUpdate();
        // An empty name gets its own message, ahead of the character check done by
        // Utils.isValidName.
        if(binding.etFullName.getText().toString().equals("")){
            binding.etFullName.setError("Please Enter Full Name");
            return;
        }
        if(Utils.isValidName(binding.etFullName.getText().toString())){
            update.setFullName(binding.etFullName.getText().toString());
        }
        else{
            binding.etFullName.setError("Invalid Characters found");
            return;
        }
        if(binding.etFatherName.getText().toString().equals("")){
            binding.etFatherName.setError("Please Enter father/Husband Name");
            return;
        }
        if(Utils.isValidName(binding.etFatherName.getText().toString())){
            update.setFatherName(binding.etFatherName.getText().toString());
        }
        else{
            binding.etFatherName.setError("Invalid Characters found");
            return;
        }

        // The number must start with "03" and have more than 10 characters: "03001234567" (11)
        // passes, while "0300123456" (10) fails the length check.
        if(!binding.etPhoneNo.getText().toString().startsWith("03")){
            binding.etPhoneNo.setError("Number should start from 03");
            return;
        }
        else if(binding.etPhoneNo.getText().toString().length()<=10){
            binding.etPhoneNo.setError("Number format is not correct");
            return;
        }
        else{
            update.setPhoneNumber(binding.etPhoneNo.getText().toString());
        }
        // Both spinners are sent as their displayed text. Without a loaded or selected trade the
        // worker's current trade is kept.
        update.setWorkDuration(binding.TimeSpinenr.getSelectedItem().toString());
        Object trade = binding.TradeSpinner.getSelectedItem();
        update.setWorkerType(trade != null ? trade.toString() : User.getWorkerType());
        // The id comes from the intent worker, not from any editable field.
        update.setId(User.getId());
        if(Utils.isNetworkAvailable(this)){
            UtilsDialog.showDialog(dialog);
            RestClient.get().workerupdate(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                    update).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        // On success, only the name fields are refreshed, using the value just
                        // sent and capitalized. The father name and phone stay as typed.
                        binding.etFullName.setText(Utils.Capitalized(update.getFullName()));
                        binding.name.setText(Utils.Capitalized(update.getFullName()));
                        CustomSnackBar.AccessSnackBar(TasdeeqWorkerDetail.this, "Successfully Updated");
                    } else {
                        CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                    }
                    UtilsDialog.dismissDialog(dialog);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                    UtilsDialog.dismissDialog(dialog);
                }
            });
        }
        else {
            CustomSnackBar.FailedSnackBar(this,"Internet Not Available");
        }

    }

    /**
     * Builds a modal confirmation showing the worker's photo, name and trade; the profession icon
     * and police section are hidden for this use.
     */
    private void ShowEndEmploymentDialog() {
        final Dialog ConfirmationDialog = new Dialog(this);
        ConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfirmationDialog.setContentView(R.layout.dialog_end_employment);
        // The dialog cannot be cancelled by back or an outside tap; only Cancel or Yes closes it.
        ConfirmationDialog.setCancelable(false);
        ConfirmationDialog.getWindow().getAttributes().windowAnimations = R.style.MyAlertDialogStyle;
        ConfirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CircleImageView userImage = ConfirmationDialog.findViewById(R.id.userImage);
        CircleImageView ivProfession = ConfirmationDialog.findViewById(R.id.ivProfession);
        LinearLayout policeLayout = ConfirmationDialog.findViewById(R.id.policeLayout);
        TextView tvPoliceRecord = ConfirmationDialog.findViewById(R.id.tvPoliceRecord);
        TextView tvUserName = ConfirmationDialog.findViewById(R.id.tvUserName);
        TextView tvProfession = ConfirmationDialog.findViewById(R.id.tvProfession);
        RelativeLayout btnDialogCancel = ConfirmationDialog.findViewById(R.id.btnDialogCancel);
        RelativeLayout btnDialogYes = ConfirmationDialog.findViewById(R.id.btnDialogYes);

        // Uses the same Glide placeholder as the header, so a missing image URL still shows the
        // dummy profile picture.
        Glide.with(this).load(User.getImageUrl()).placeholder(R.drawable.profile_dummy).into(userImage);
        ivProfession.setVisibility(View.GONE);
        tvUserName.setText(Utils.Capitalized(User.getName()));
        tvProfession.setText(User.getWorkerType());
        policeLayout.setVisibility(View.GONE);


        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialog.dismiss();
            }
        });

        btnDialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetEndEmployment(ConfirmationDialog);
                // SetEndEmployment only enqueues the request, so the confirmation usually closes
                // here before the response arrives. The isShowing check avoids dismissing a dialog
                // that the callback has already closed.
                if(ConfirmationDialog.isShowing()){
                    ConfirmationDialog.dismiss();
                }
            }
        });

        ConfirmationDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ConfirmationDialog.getWindow().setGravity(Gravity.CENTER);
        ConfirmationDialog.show();
    }

    /**
     * Sends the end-employment request. A response with HTTP 200 and body status 200 opens the
     * feedback dialog, whose submission goes to SetWorkerRating.
     */
    private void SetEndEmployment(Dialog ConfirmationDialog) {
        UtilsDialog.showDialog(dialog);
        RestClient.get().WorkerEndEmployment(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),User.getId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // String.valueOf turns a null body into the text "null". JSONObject rejects
                    // that, so such a response ends in the JSONException branch and its error
                    // snackbar.
                    JSONObject object = new JSONObject(String.valueOf(response.body()));
                    // The "No Worker Hired" warning shows only for a non-200 HTTP code whose body
                    // still parses. HTTP 200 with another body status shows nothing.
                    if (response.code() == 200) {
                        if (object.getInt("status") == 200) {
                            ConfirmationDialog.dismiss();
                            // The feedback dialog receives the worker id as text and returns the
                            // user's input map, which is passed on as the rating request body.
                            Utils.FeedbackDialog(TasdeeqWorkerDetail.this, String.valueOf(User.getId()),new FeedBackSubmit(){
                                @Override
                                public void OnFeedBackSubmit(HashMap input) {
                                    SetWorkerRating(input);
                                }
                            }).show();
                        }
                    }
                    else {
                        CustomSnackBar.WarningSnackBar(TasdeeqWorkerDetail.this, "No Worker Hired");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                // Hides the shared progress dialog on every response path, whatever the outcome.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }

    /**
     * Posts the rating map and, on HTTP 200, shows the success message and closes the screen three
     * seconds later.
     */
    private void SetWorkerRating(HashMap input) {
        RestClient.get().AddRating(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN), input).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response);
                Log.d("TAG", "onResponse:1 " + response.body());
                try {
                    // The parsed object is discarded; the call only makes a null or non-JSON body
                    // fall into the error branch.
                    new JSONObject(String.valueOf(response.body()));
                    if (response.code() == 200) {

                        CustomSnackBar.AccessSnackBar(TasdeeqWorkerDetail.this, "Employment End Successfully ");

                        // The 3000 ms delay keeps the success snackbar visible before the activity
                        // finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },3000);


                    } 
                    // Runs whatever the response code, before the delayed finish, so it sets the
                    // transition at this point rather than at the moment the screen closes.
                    TasdeeqWorkerDetail.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
                } catch (JSONException e) {
                    e.printStackTrace();
                    CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connectivity Error");
                    Log.d("Response", "onResponse: " + e.getMessage());
                    e.printStackTrace();
                }
                // This request never showed the progress dialog; dismissing it here only closes it
                // if another request left it showing.
                UtilsDialog.dismissDialog(dialog);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed rating request leaves the screen open, so the user stays on this worker
                // after employment has already ended.
                Log.d("Response", "onFailure: " + t.getMessage());
                CustomSnackBar.FailedSnackBar(TasdeeqWorkerDetail.this, "Network Connection Error");
                UtilsDialog.dismissDialog(dialog);
            }
        });
    }
}
