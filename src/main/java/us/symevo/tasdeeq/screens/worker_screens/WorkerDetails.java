/*
 * Loads one worker's record from the server, shows it, and lets the user edit the name,
 * father/husband name, phone, trade and work duration, or end the employment. onCreate calls
 * getData. A 200 from getData fills the views, derives workerID from the worker category, then
 * requests the trade list and builds the duration spinner. The trade spinner is built only when
 * GetWorkerTrade returns 200. The fields nameWorker, duration, workerID and
 * editWorkerEndEmployment are set by getData and read later by the spinner builders, Save and
 * endEmployment, so those depend on a loaded worker. Every Retrofit callback posts its work to the
 * main looper before it touches views or progress.
 */
package us.symevo.tasdeeq.screens.worker_screens;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityWorkerDetailsBinding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.worker.EditWorker;
import us.symevo.tasdeeq.Model.WorkerDataUpdate;
import us.symevo.tasdeeq.model.worker.WorkerType;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.worker_screens.rating.RatingFeedback;
import us.symevo.tasdeeq.screens.worker_tasdeeq_status.TasdeeqStatus;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.ImageUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.TextUtil;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * binding, activityContext, isGoingIntoSuccess and the progress and alert helpers are not declared
 * here, so they are inherited from BaseActivity.
 */
public class WorkerDetails extends BaseActivity<ActivityWorkerDetailsBinding> {
    /**
     * A new object is built on each Save call, so no values carry over between saves.
     */
    private WorkerDataUpdate update;
    /**
     * Holds the worker's current trade from getWorkerType, not the person's name. It becomes the
     * first trade spinner entry and the fallback trade in Save.
     */
    String nameWorker;
    /**
     * The current work duration from the server. It may be null, and setSpinnerForWorkHour handles
     * that case.
     */
    private String duration;
    /**
     * 1 for the "Household" category and 2 for any other. It is null until getData assigns it, and
     * it is passed to GetWorkerTrade and to the end-employment events.
     */
    Long workerID;
    /**
     * Trades are appended on each 200 from GetWorkerTrade. setSpinner reads them after the current
     * trade.
     */
    private List<WorkerType> workerTypeList = new ArrayList<>();
    /**
     * The last worker record fetched. It is reused when employment is ended and handed to
     * RatingFeedback.
     */
    EditWorker editWorkerEndEmployment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BaseActivity setup gets the title and the background and loading views before
        // getData starts the first request.
        super.init(true, "Worker Details", binding.bgMain, binding.loadingAnim);

        //unique IDs..
        initIds();

        // GET DATA from server...
        getData();
    }

    private void initIds() {
        // Lets the name view take focus on touch. onResume clears that focus each time the screen
        // returns.
        binding.name.setFocusableInTouchMode(true);
        // Input listeners go on both name fields here, and Save checks the same fields again with
        // Utils.isValidName before sending.
        TextUtil.editTextLiternerValidations(binding.fullname);
        TextUtil.editTextLiternerValidations(binding.fHusbName);
    }

    @Override
    protected void onResume() {
        super.onResume();  //this is important so that i can clear all the focus of views
        // Runs on every resume, not only the first, so the name view never comes back focused.
        binding.name.clearFocus();
        System.gc();
    }

    /*API --- Get Worker Trades..*/
    public void getWorkerTypes() {
        //START PROGRESS
        startProgress();
        // The request is keyed by workerID, the category code getData derives. It only reflects
        // this worker once getData has run, which is why getData calls this method after that
        // step.
        RestClient.get().GetWorkerTrade("Bearer " + ApiConstant.ACCESS_TOKEN, workerID).enqueue(new Callback<MyResponse<List<WorkerType>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<WorkerType>>> call, retrofit2.Response<MyResponse<List<WorkerType>>> response) {
                // Retrofit may deliver the callback off the UI thread, so progress and view work
                // are posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> {
                    //STOP PROGRESS
                    stopProgress();

                    // Only a 200 fills the list. Other codes, and failures, just stop progress
                    // with no alert, and the trade spinner is left without an adapter.
                    if (response.isSuccessful()) {
                        switch (response.code()) {
                            case 200: {
                                // A null body adds an empty list, so setSpinner still runs and
                                // offers only the current trade.
                                workerTypeList.addAll(response.body() != null ? response.body().getData() : new ArrayList<>());
                                setSpinner();
                            }
                            break;

                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<WorkerType>>> call, Throwable t) {
                // On failure only progress stops. Save then falls back to nameWorker because the
                // trade spinner has no selection.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // STOP PROGRESS
                    stopProgress();
                });
            }
        });
    }

    /*Get Data Of Worker*/
    private void getData() {
        // The marker is reset before each request and set to "in Success" as soon as any response
        // arrives, successful or not.
        isGoingIntoSuccess = "Not in Success";
        //Start Shimmer
        startProgress();

        // Uses the same AppConstant.workerIDForINsurance that Save sends as the update id and
        // endEmployment sends to GetWorker.
        RestClient.get().GetWorkerDetails("Bearer " + ApiConstant.ACCESS_TOKEN, AppConstant.workerIDForINsurance).enqueue(new Callback<MyResponse<EditWorker>>() {
            @Override
            public void onResponse(Call<MyResponse<EditWorker>> call, retrofit2.Response<MyResponse<EditWorker>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    //stop progress...
                    stopProgress();
                    isGoingIntoSuccess = "in Success";

                    if (response.isSuccessful()) {
                        switch (response.code()) {
                            case 200: {
                                /*Getting Edit Worker data..*/
                                try {
                                    // A null body or null data leaves the worker null, and every
                                    // view and spinner step below is skipped.
                                    editWorkerEndEmployment = response.body() != null ? response.body().getData() : null;

                                    if (editWorkerEndEmployment != null) {
                                        nameWorker = editWorkerEndEmployment.getWorkerType();
                                        duration = editWorkerEndEmployment.getWorkDuration();

                                /*WORKER CATEGORY BACK INTO DOMESTIC / INSTITUTIONAL*/
                                        try {
                                            // Maps the category to the trade-list key, e.g.
                                            // "Household" gives 1 and "Institutional" gives 2. If
                                            // getWorkerCategory returns null, equals throws, the
                                            // catch swallows it and workerID keeps its earlier
                                            // value. getWorkerTypes later in this block reads
                                            // whatever value is left.
                                            if (editWorkerEndEmployment.getWorkerCategory().equals("Household"))
                                                workerID = 1L;  //1
                                            else workerID = 2L; //2
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                /*==================SETTING UI RELATED DATA==================*/
                                        try {
                                            binding.name.setText(editWorkerEndEmployment.getName());
                                            binding.registrationDate.setText("Registration Date: " + editWorkerEndEmployment.getRegistrationDate());
                                            binding.area.setText("Area: " + editWorkerEndEmployment.getWorkerCategory());

                                            // Loads the picture with rounded corners; the shimmer
                                            // view is passed along for the loading state.
                                            ImageUtil.roundImageCorner(activityContext, binding.profileImage, editWorkerEndEmployment.getPictureUrl(), binding.shimmer);

                                            // SETTING ANOTHER VIEWS DATA FROM OBJECT
                                            binding.fullname.setText(editWorkerEndEmployment.getName());
                                            binding.fHusbName.setText(editWorkerEndEmployment.getFathername());
                                            binding.mobilenumber.setText(editWorkerEndEmployment.getPhone());

                                            //SHOW ICONS and Buttons..
                                            if (editWorkerEndEmployment.getVerified() != true) {
                                                binding.workerTasdeeqButton.setClickable(true);
                                                binding.tasdeeqicon.setVisibility(View.GONE);
                                            }

                                            // Each insurance icon is made visible only when its
                                            // flag is true; otherwise the layout's visibility
                                            // stays.
                                            if (editWorkerEndEmployment.getSelfInsured() == true) {
                                                binding.workerinsuranceicon.setVisibility(View.VISIBLE);
                                            }
                                            if (editWorkerEndEmployment.getFamilyInsured() == true) {
                                                binding.familyinsuranceicon.setVisibility(View.VISIBLE);
                                            }

                                            // GET LIST OF WORKER TYPES (GET WORKER ID FROM ABOVE FUNCTON>)
                                            getWorkerTypes();

                                            // GET LIST OF DURATIONS
                                            setSpinnerForWorkHour();


                                        } catch (Exception ex) {
                                            // Any exception here skips the remaining steps,
                                            // including the trade request and the duration
                                            // spinner, so Save would then fail on the time
                                            // spinner.
                                            ex.printStackTrace();
                                        }
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            break;

                            default: {
                                // Any other successful code shows the server's message instead of
                                // filling the screen.
                                apiMessageAlert(response.body());
                            }
                            break;
                        }
                    } else {
                        // Codes outside 2xx are handled by the shared alert helper.
                        apiNotSuccessAlert(response);
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<EditWorker>> call, Throwable t) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    // Transport failures run the shared failure setup and are logged under the
                    // "WORKER Details" tag.
                    apiOnFailureSetup();
                    apiOnFailureLog("WORKER Details", t);
                });
            }
        });
    }

    /**
     * Puts the current trade first, then each fetched trade whose name differs ignoring case, so
     * the current one appears once and at the top. E.g. nameWorker "Driver" with [Cook, driver,
     * Maid] gives [Driver, Cook, Maid].
     */
    public void setSpinner() {
        List<String> list_array = new ArrayList<>();

        list_array.add(nameWorker);
        for (WorkerType item : workerTypeList) {
            if (!item.getType().equalsIgnoreCase(nameWorker)) {
                list_array.add(item.getType());
            }
        }

        try {
            // SpinAdapter reports every row the list holds, so each entry added here appears in
            // the dropdown.
            SpinAdapter spinner_adapter = new SpinAdapter(activityContext, R.layout.spinner_item, list_array);
            binding.tradeSpinner.setAdapter(spinner_adapter);
            // The dropdown opens 100 pixels below the spinner's top.
            binding.tradeSpinner.setDropDownVerticalOffset(100);
            // nameWorker was added at index 0, and getPosition matches with equals, so the
            // selection lands on that first entry.
            int adapterIndex = spinner_adapter.getPosition(nameWorker);
            binding.tradeSpinner.setSelection(adapterIndex);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same ordering rule as setSpinner, over the two fixed values. E.g. duration "part time" gives
     * ["part time", "Full Time"], because the fixed "Part Time" matches it ignoring case.
     */
    public void setSpinnerForWorkHour() {
        String[] durations = new String[]{"Full Time", "Part Time"};

        try {
            List<String> list_array = new ArrayList<>();
            // A null duration adds nothing here. equalsIgnoreCase(null) is false, so both fixed
            // values are listed.
            if (duration != null) {
                list_array.add(duration);
            }

            for (String item : durations) {
                if (!item.equalsIgnoreCase(duration)) {
                    list_array.add(item);
                }
            }

            // A plain ArrayAdapter is used here, so every entry is shown.
            ArrayAdapter<String> idAdapter = new ArrayAdapter<>(activityContext, R.layout.spinner_item, list_array);
            binding.timeSpinner.setAdapter(idAdapter);
            binding.timeSpinner.setDropDownVerticalOffset(100);
            // With no known duration no selection is made, and the spinner shows its first entry,
            // "Full Time".
            if (duration != null) {
                int adapterIndex = idAdapter.getPosition(duration);
                binding.timeSpinner.setSelection(adapterIndex);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*Predefine Functions*/
    @Override
    public void onBackPressed() {
        //to hide the keyboard first.
        Utils.hideKeyboard(activityContext);
        // The keyboard is hidden before the default back handling runs.
        super.onBackPressed();
    }

    /*Spinner Adapter*/
    public class SpinAdapter extends ArrayAdapter<String> {
        /**
         * A plain ArrayAdapter on the spinner_item layout; only the dropdown rows are restyled.
         */
        public SpinAdapter(Context context, int tv, List<String> stringList) {
            super(context, tv, stringList);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The row view from super is recolored. Only a NullPointerException is caught, so the
            // cast relies on the row layout's root being a TextView.
            View v = super.getDropDownView(position, convertView, parent);
            try {
                ((TextView) v).setTextColor(ContextCompat.getColor(activityContext, R.color.TasdeeqBlue));
            } catch (NullPointerException e) {
            }
            return v;
        }
    }


    //====================================================================================================================================================//
    ////====================================================================================================================================================//
    //                             /*CLICKS AND API STUFF*/
    //====================================================================================================================================================//
    ///==============================================================================================================//

    public void endEmployment(View v) {
        // The request runs only after the user confirms. The dialog is dismissed for either
        // answer.
        AlertUtil.alertOptionsYesNoButtons(activityContext, "End Employment", "Are you sure. You want to end employment for this worker?", Gravity.CENTER,
                R.color.logo_red, R.color.white, (dialog, buttonYesClicked_noClicked) -> {

                    // dismissing alert dialog
                    dialog.dismiss();

                    // checking if user tapped on YES button or NO
                    if (buttonYesClicked_noClicked) {

                        //START PROGRESS
                        startProgress();
                        // The response data is a JsonElement read as a long employment id.
                        RestClient.get().GetWorker("Bearer " + ApiConstant.ACCESS_TOKEN, AppConstant.workerIDForINsurance).enqueue(new Callback<MyResponse<JsonElement>>() {
                            @Override
                            public void onResponse(Call<MyResponse<JsonElement>> call, retrofit2.Response<MyResponse<JsonElement>> response) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    //STOP PROGRESS
                                    stopProgress();

                                    if (response.isSuccessful()) {
                                        switch (response.code()) {
                                            case 200: {
                                                if (response.body() != null) {
                                                    if (response.body().getData() != null) {
                                                        // The employment id and the worker record are stored
                                                        // before the intent is sent, so they are already set
                                                        // when RatingFeedback is started.
                                                        AppConstant.employmentId = response.body().getData().getAsLong();
                                                        RatingFeedback.editWorker = editWorkerEndEmployment;
                                                        // The success event carries workerID and the trade
                                                        // held in nameWorker, not the person's name.
                                                        FBEvents.logEmploymenetEndEvent(activityContext, workerID, nameWorker, "Employment ended successfully ");
                                                        IntentUtil.sendIntentNormal(activityContext, RatingFeedback.class, true, 0);
                                                    }
                                                }
                                            }
                                            break;

                                            // Other successful codes are logged and alerted only
                                            // when the body has a message; otherwise nothing is
                                            // shown.
                                            default: {
                                                if (response.body() != null) {
                                                    if (response.body().getMessage() != null) {
                                                        FBEvents.logEmploymenetEndEvent(activityContext, workerID, nameWorker, response.body().getMessage());
                                                        apiMessageAlert(response.body());
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    } else {
                                        // apiNotSuccessAlert returns the parsed body, and its
                                        // message goes into the same event log.
                                        MyResponse responseBody = apiNotSuccessAlert(response);
                                        if (responseBody != null) {
                                            FBEvents.logEmploymenetEndEvent(activityContext, workerID, nameWorker, responseBody.getMessage());
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<MyResponse<JsonElement>> call, Throwable t) {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    // Transport failures are logged with a fixed message before
                                    // the shared failure setup runs.
                                    FBEvents.logEmploymenetEndEvent(activityContext, workerID, nameWorker, "Something went wrong, Employment not ended");
                                    apiOnFailureSetup();
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Fields are checked in order: full name, father/husband name, phone. The first failing field
     * gets an error and the method returns before any request.
     */
    public void Save(View v) {
        update = new WorkerDataUpdate();
        // Only an exactly empty string is caught here; other input goes on to Utils.isValidName.
        if (binding.fullname.getText().toString().equals("")) {
            binding.fullname.setError("Please Enter Full Name");
            return;
        }
        if (!Utils.isValidName(binding.fullname.getText().toString())) {
            binding.fullname.setError("Invalid Characters found");
            return;
        }
        update.setFullName(binding.fullname.getText().toString());

        if (binding.fHusbName.getText().toString().equals("")) {
            binding.fHusbName.setError("Please Enter father/Husband Name");
            return;
        }
        if (!Utils.isValidName(binding.fHusbName.getText().toString())) {
            binding.fHusbName.setError("Invalid Characters found");
            return;
        }
        update.setFatherName(binding.fHusbName.getText().toString());

        // The phone must start with "03" and be longer than 10 characters: "0300123456" (10) is
        // rejected, "03001234567" (11) passes. No upper length is checked.
        if (!binding.mobilenumber.getText().toString().startsWith("03")) {
            binding.mobilenumber.setError("Number should start from 03");
            return;
        }
        if (binding.mobilenumber.getText().toString().length() <= 10) {
            binding.mobilenumber.setError("Number format is not correct");
            return;
        }
        update.setPhoneNumber(binding.mobilenumber.getText().toString());

        // The time spinner must have an adapter by now. Otherwise getSelectedItem returns null and
        // toString throws. The trade spinner gets its adapter only after a 200 from
        // GetWorkerTrade; without it the current trade is kept.
        update.setWorkDuration(binding.timeSpinner.getSelectedItem().toString());

        // With no trade adapter the selection is null, and the current trade from nameWorker is
        // sent unchanged.
        Object selectedTrade = binding.tradeSpinner.getSelectedItem();
        update.setWorkerType(selectedTrade != null ? selectedTrade.toString() : nameWorker);
        // The same worker id that getData loaded identifies the record to update.
        update.setId(AppConstant.workerIDForINsurance);

        //START PROGRESS
        startProgress();

        RestClient.get().workerupdate("Bearer " + ApiConstant.ACCESS_TOKEN, update).enqueue(new Callback<MyResponse>() {
            @Override
            public void onResponse(Call<MyResponse> call, retrofit2.Response<MyResponse> response) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    //STOP PROGRESS
                    stopProgress();

                    if (response.isSuccessful()) {
                        switch (response.code()) {
                            case 200: {
                                // On a 200 a success note is shown; the form keeps the edited
                                // values and is not reloaded.
                                AlertUtil.alertNoteWithOkButton(activityContext, "Worker Details", "Details Updated Successfully!", Gravity.CENTER,
                                        R.color.TasdeepButton, R.color.white, true, false, null);
                            }
                            break;

                            default: {
                                // Other successful codes show the server's message.
                                apiMessageAlert(response.body());
                            }
                            break;
                        }

                    } else {
                        // Codes outside 2xx go to the shared alert helper.
                        apiNotSuccessAlert(response);
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Transport failures only run the shared failure setup; unlike getData,
                    // nothing is logged here.
                    apiOnFailureSetup();
                });
            }
        });
    }

    /**
     * Opens the status screen. The button's clickability was set in getData from the verified
     * flag.
     */
    public void workerTasdeeqBtnOnClick(View v) {
        IntentUtil.sendIntentNormal(activityContext, TasdeeqStatus.class, false, 0);
    }

}
