/*
 * Runs the registration screen: a phone number handed over by the previous screen is shown
 * read-only, and four cascading spinners for province, city, district and police station are
 * filled from the REST API one level at a time. Each real selection looks up the chosen name's id
 * in the last fetched list and requests the next level with it. When a response contains a
 * preferred name, the spinner builder moves it to index 1 and raises a flag, and the response
 * handler then selects it, which triggers the next level's load. On signup the form is validated,
 * a UserSignup model is posted, and the outcome is shown in dialogs and logged as an event.
 */
package us.symevo.tasdeeq.screens.user_screens.signup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ActivitySignupBinding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.general.CitiesDTO;
import us.symevo.tasdeeq.model.general.DistrictDTO;
import us.symevo.tasdeeq.model.general.PoliceDTO;
import us.symevo.tasdeeq.model.general.ProvinceDTO;
import us.symevo.tasdeeq.model.user.UserSignup;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.SpinnerUtil;
import us.symevo.tasdeeq.utils.TextUtil;
import us.symevo.tasdeeq.webapi.RestClient;

public class SignupActivity extends BaseActivity<ActivitySignupBinding> {

    /**
     * Each list holds the last response for its level; the spinner listeners search it by
     * displayed name to recover the id, so it must match what the spinner currently shows.
     */
    private List<PoliceDTO> policeDTOList = new ArrayList<>();
    private List<DistrictDTO> districtDTOS = new ArrayList<>();
    private List<CitiesDTO> citiesDTOS = new ArrayList<>();
    private List<ProvinceDTO> provinceDTOS = new ArrayList<>();

    //values
    private String userName, userNumber, userPassword, userConfirmPassword, userEmail, userCnic, userAddress;
    /**
     * Ids copied into the signup model. District and police station are not checked by
     * CheckAllFields, so those two can be sent as null.
     */
    private Long cityId, districtId, policeId, provinceId;
    /**
     * isProvince and isCity record that a real, non-placeholder item is chosen and gate
     * CheckAllFields. The three found-flags are raised by the setSpinner methods, and each
     * response handler resets its flag just before that call, so a true value from an earlier
     * response is not reused.
     */
    private boolean isCity = false, isProvince = false, isSindhFound = false, isKarachiFound = false, isKarachiSouthFound = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Only a hint to the runtime to collect garbage, issued each time the screen resumes.
        System.gc();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.init(true, null, binding.bgMain, binding.loadingAnim);

        // CheckAllFields reads this extra again rather than the disabled field, so the submitted
        // number is always the one passed in.
        userNumber = getIntent().getStringExtra("phone_number");

        binding.number.setMask(userNumber);
        binding.number.setText(userNumber);
        binding.number.setEnabled(false);

        // Every spinner starts with only its placeholder at index 0, so the listeners have an item
        // to read before any data arrives.
        setSpinnerForProvince(new ArrayList<>());
        setSpinnerForCity(new ArrayList<>());
        setSpinnerForDistrict(new ArrayList<>());
        setSpinnerForPoliceStation(new ArrayList<>());

        // The listeners are registered before the first request, so the automatic province
        // selection made in the response is seen by the province listener.
        selectedListeners();
        getProvinces();
    }

    private void selectedListeners() {

        SpinnerUtil.spinnerListener(binding.province, position -> {
            // The placeholder text must match the one inserted by setSpinnerForProvince exactly,
            // apart from case, or the placeholder would be treated as a province.
            if (!binding.province.getItemAtPosition(position).toString().equalsIgnoreCase("Province *")) {
                isProvince = true;
                for (ProvinceDTO obj : provinceDTOS) {
                    if (binding.province.getItemAtPosition(position).toString().equalsIgnoreCase(obj.getName())) {
                        provinceId = obj.getId();
                        break;
                    }
                }
                // No progress is started here; the getCities callbacks still call stopProgress,
                // which ends the progress begun in getProvinces when Sindh was selected
                // automatically.
                getCities(provinceId);
            } else{
                // Resetting the lower spinners to their placeholders keeps cities, districts and
                // stations of an earlier province from staying visible.
                isProvince = false;
                setSpinnerForCity(new ArrayList<>());
                setSpinnerForDistrict(new ArrayList<>());
                setSpinnerForPoliceStation(new ArrayList<>());
            }
        });

        SpinnerUtil.spinnerListener(binding.city, position -> {
            if (!binding.city.getItemAtPosition(position).toString().equalsIgnoreCase("City *")) {
                isCity = true;
                for (CitiesDTO obj : citiesDTOS) {
                    if (binding.city.getItemAtPosition(position).toString().equalsIgnoreCase(obj.getName())) {
                        cityId = obj.getId();
                        break;
                    }
                }
                getDistricts(cityId);
            } else{
                // Only district and police station are emptied here; the province spinner keeps
                // its selection.
                isCity = false;
                setSpinnerForDistrict(new ArrayList<>());
                setSpinnerForPoliceStation(new ArrayList<>());
            }
        });

        SpinnerUtil.spinnerListener(binding.district, position -> {
            // District has no isProvince-style flag because CheckAllFields does not require one.
            if (!binding.district.getItemAtPosition(position).toString().equalsIgnoreCase("District")) {
                for (DistrictDTO obj : districtDTOS) {
                    if (binding.district.getItemAtPosition(position).toString().equalsIgnoreCase(obj.getName())) {
                        districtId = obj.getId();
                        break;
                    }
                }
                getPoliceStations(districtId);
            } else {
                // Clearing the station list and districtId keeps ids from an earlier district out
                // of the signup model.
                binding.policeStation.setSelection(0, true);
                setSpinnerForPoliceStation(new ArrayList<>());
                districtId = null;
            }
        });

        SpinnerUtil.spinnerListener(binding.policeStation, position -> {
            // This check uses case-sensitive equals, unlike the other levels. The loop below has
            // no break, so when two stations share a name the last one wins.
            if (binding.policeStation.getItemAtPosition(position).toString().equals("Police Station")) {
                policeId = null;
            } else {
                for (PoliceDTO obj : policeDTOList) {
                    if (obj.getName().equalsIgnoreCase(binding.policeStation.getItemAtPosition(position).toString())) {
                        policeId = obj.getId();
                    }
                }
            }
        });
    }

    private void getProvinces() {
        // When a province is selected automatically this progress is not stopped here;
        // stopProgress runs in the getCities callbacks, which the province selection triggers.
        startProgress();
        RestClient.get().getProvince().enqueue(new Callback<MyResponse<List<ProvinceDTO>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<ProvinceDTO>>> call, Response<MyResponse<List<ProvinceDTO>>> response) {
                // Posting to the main looper keeps every view and field update on the UI thread,
                // whatever thread delivers the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    boolean autoSelected = false;
                    // Any other status, including other 2xx codes, leaves the province spinner
                    // with only its placeholder.
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            // A null body gives an empty list. Any exception while building the
                            // list is swallowed, which also leaves the spinner unchanged.
                            provinceDTOS = response.body() != null ? response.body().getData() : new ArrayList<>();
                            List<String> spinnerArrayList = new ArrayList<>();
                            for (ProvinceDTO obj : provinceDTOS) {
                                spinnerArrayList.add(obj.getName());
                            }
                            // The flag must be reset before the rebuild, because only
                            // setSpinnerForProvince can set it back to true.
                            isSindhFound = false;
                            setSpinnerForProvince(spinnerArrayList);
                            if (isSindhFound) {
                                // Index 1 is where setSpinnerForProvince placed Sindh. Selecting
                                // it fires the province listener and getCities, whose callbacks
                                // stop the progress.
                                binding.province.setSelection(1, true);
                                autoSelected = true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Without an automatic selection no city request follows, so the progress has
                    // to end here.
                    if (!autoSelected) {
                        stopProgress();
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<ProvinceDTO>>> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> stopProgress());
            }
        });
    }

    private void getCities(final Long id) {
        RestClient.get().getCities(id).enqueue(new Callback<MyResponse<List<CitiesDTO>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<CitiesDTO>>> call, Response<MyResponse<List<CitiesDTO>>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Progress is stopped before the body is checked, so failed or empty responses
                    // also clear it.
                    stopProgress();
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            citiesDTOS = response.body() != null ? response.body().getData() : new ArrayList<>();
                            List<String> spinnerArrayList = new ArrayList<>();
                            for (CitiesDTO obj : citiesDTOS) {
                                spinnerArrayList.add(obj.getName());
                            }
                            isKarachiFound = false;
                            setSpinnerForCity(spinnerArrayList);
                            // Selecting the Karachi entry at index 1 fires the city listener,
                            // which loads districts for that city in turn.
                            if (isKarachiFound) {
                                binding.city.setSelection(1, true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<CitiesDTO>>> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                });
            }
        });
    }

    private void getDistricts(final Long id) {
        RestClient.get().getAllDistricts(id).enqueue(new Callback<MyResponse<List<DistrictDTO>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<DistrictDTO>>> call, Response<MyResponse<List<DistrictDTO>>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            districtDTOS = response.body() != null ? response.body().getData() : new ArrayList<>();
                            List<String> spinnerArrayList = new ArrayList<>();
                            for (DistrictDTO obj : districtDTOS) {
                                spinnerArrayList.add(obj.getName());
                            }
                            isKarachiSouthFound = false;
                            setSpinnerForDistrict(spinnerArrayList);
                            // Selecting Karachi South at index 1 fires the district listener,
                            // which goes on to load police stations.
                            if (isKarachiSouthFound) {
                                binding.district.setSelection(1, true);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<DistrictDTO>>> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                });
            }
        });
    }

    private void getPoliceStations(final Long id) {
        RestClient.get().getAllPoliceStations(id).enqueue(new Callback<MyResponse<List<PoliceDTO>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<PoliceDTO>>> call, Response<MyResponse<List<PoliceDTO>>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            policeDTOList = response.body() != null ? response.body().getData() : new ArrayList<>();
                            List<String> spinnerArrayList = new ArrayList<>();
                            for (PoliceDTO obj : policeDTOList) {
                                spinnerArrayList.add(obj.getName());
                            }
                            // No police station is preferred, so this level is never selected
                            // automatically and policeId stays null until the user picks one.
                            setSpinnerForPoliceStation(spinnerArrayList);
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<PoliceDTO>>> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                });
            }
        });
    }

    public void setSpinnerForProvince(List<String> values) {
        // Example: ["Punjab", "Sindh", "KP"] becomes ["Province *", "Sindh", "Punjab", "KP"] and
        // isSindhFound is set; with no case-insensitive match, server order follows the
        // placeholder. A null list gives the placeholder alone.
        List<String> spinnerArrayList = new ArrayList<>();
        spinnerArrayList.add(0, "Province *");
        if (values != null) {
            for (String ps : values) {
                if (ps.equalsIgnoreCase("sindh")) {
                    // This removes the entry from the caller's own list. Breaking right after the
                    // removal ends the iteration before the iterator can throw a
                    // ConcurrentModificationException. It also stops addAll below from adding the
                    // entry a second time.
                    values.remove(ps);
                    isSindhFound = true;
                    spinnerArrayList.add(1, ps);
                    break;
                }
            }
            spinnerArrayList.addAll(values);
        }
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activityContext, R.layout.spinner_item, spinnerArrayList);
            binding.province.setAdapter(adapter);
            // The drop-down offset is in pixels.
            binding.province.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpinnerForCity(List<String> values) {
        List<String> spinnerArrayList = new ArrayList<>();
        spinnerArrayList.add(0, "City *");
        if (values != null) {
            for (String ps : values) {
                if (ps.equalsIgnoreCase("Karachi")) {
                    // Same move-to-index-1 rule as for provinces: the first case-insensitive
                    // Karachi match is taken out of values and the remaining names follow in
                    // server order.
                    values.remove(ps);
                    isKarachiFound = true;
                    spinnerArrayList.add(1, ps);
                    break;
                }
            }
            spinnerArrayList.addAll(values);
        }
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activityContext, R.layout.spinner_item, spinnerArrayList);
            binding.city.setAdapter(adapter);
            binding.city.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpinnerForDistrict(List<String> values) {
        List<String> spinnerArrayList = new ArrayList<>();
        // The district placeholder has no asterisk, and the district listener compares against
        // this same text.
        spinnerArrayList.add(0, "District");
        if (values != null) {
            for (String ps : values) {
                if (ps.equalsIgnoreCase("Karachi South")) {
                    // The flag is set before removal here, unlike the other two builders; the
                    // result is the same, since the loop breaks right away.
                    isKarachiSouthFound = true;
                    values.remove(ps);
                    spinnerArrayList.add(1, ps);
                    break;
                }
            }
            spinnerArrayList.addAll(values);
        }
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activityContext, R.layout.spinner_item, spinnerArrayList);
            binding.district.setAdapter(adapter);
            binding.district.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSpinnerForPoliceStation(List<String> values) {
        List<String> spinnerArrayList = new ArrayList<>();
        // The police station list keeps server order with no preferred entry; the police listener
        // compares with case-sensitive equals against this exact placeholder.
        spinnerArrayList.add(0, "Police Station");
        if (values != null) {
            spinnerArrayList.addAll(values);
        }
        try {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activityContext, R.layout.spinner_item, spinnerArrayList);
            binding.policeStation.setAdapter(adapter);
            binding.policeStation.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* **********************************************************************************************
       Handle and check view responses and input
     * **********************************************************************************************/

    public Boolean CheckAllFields() {

        //get the values from fields
        userName = binding.name.getText().toString();
        // The number comes from the intent, not from the field, so the field's display mask does
        // not affect the value sent.
        userNumber = getIntent().getStringExtra("phone_number");
        userEmail = binding.email.getText().toString();
        userCnic = binding.cnic.getRawText();
        userAddress = binding.address.getText().toString();
        userPassword = binding.password.getText().toString();
        userConfirmPassword = binding.confirmPassword.getText().toString();

        boolean isValid = true;

        // replaceAll on a null value throws, and the catch absorbs it, so a missing extra reaches
        // the checks below as null.
        try {
            userNumber = userNumber.replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            userCnic = userCnic.replaceAll("-", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Email is checked only for format here; there is no separate emptiness check.
        if (userEmail != null) {
            if (!Utils.EmailValidate(userEmail)) {
                binding.email.setError("Email format not correct");
                isValid = false;
            }
        }
        if (userName == null || userName.equals("")) {
            binding.name.setError("must be filled");
            isValid = false;
        }
        // This check runs even after an empty-name error, so its message replaces "must be filled"
        // when both fail.
        if (!Utils.isValidName(userName)) {
            binding.name.setError("Invalid Characters found");
            isValid = false;
        }
        if (userAddress == null || userAddress.equals("")) {
            binding.address.setError("must be filled");
            isValid = false;
        }
        if (userNumber == null || userNumber.equals("")) {
            binding.number.setError("must be filled");
            isValid = false;
        } else {
            if (!TextUtil.isValidPhone(userNumber)) {
                binding.number.setError("Format not correct");
                isValid = false;
            }
            // When both phone checks fail, this message replaces the format error, since setError
            // keeps only the last text.
            if (!userNumber.startsWith("03")) {
                binding.number.setError("Number should start from 03");
                isValid = false;
            }
        }
        if (userCnic == null || userCnic.equals("")) {
            binding.cnic.setError("must be filled");
            isValid = false;
        } else {
            // The CNIC is checked only for a minimum of 13 characters after dash removal; longer
            // values pass.
            if (userCnic.length() < 13) {
                binding.cnic.setError("Format not correct");
                isValid = false;
            }
        }
        if (userPassword == null || userPassword.equals("")) {
            binding.password.setError("must be filled");
            isValid = false;
        } else {
            if (userConfirmPassword == null || userConfirmPassword.equals("")) {
                binding.confirmPassword.setError("must be filled");
                isValid = false;
            } else {
                // A mismatch marks both password fields, so the user sees the error on either one.
                if (!userPassword.equals(userConfirmPassword)) {
                    binding.password.setError("Password does not match");
                    binding.confirmPassword.setError("Password does not match");
                    isValid = false;
                }
            }
        }

        // Province and city errors go to toasts because the spinners have no setError.
        if (!isProvince) {
            SnackBarUtil.toastDynamic(activityContext, "Please Select Province");
            isValid = false;
        }

        if(!isCity){
            SnackBarUtil.toastDynamic(activityContext, "Please Select City");
            isValid = false;
        }

        // the number must have exactly 11 digits
        if (userNumber.length() != 11) {
            // Example: an extra of 0300-1234567 becomes 03001234567 after dash removal, which has
            // 11 characters and passes.
            binding.number.setError("Number length should be 11");
            isValid = false;
        }

        // All checks run instead of returning early, so every invalid field shows its error in one
        // pass.
        return isValid;
    }

    public void onCheckboxClick(View view) {
        // The signup button's enabled state and tint follow the terms checkbox, so signup cannot
        // be tapped until it is ticked.
        if (binding.termscheckbox.isChecked()) {
            binding.signupBtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
            binding.signupBtn.setEnabled(true);
        } else {
            binding.signupBtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButtonOpaque));
            binding.signupBtn.setEnabled(false);
        }
    }

    /* **********************************************************************************************
       Post Register values to the server
     * **********************************************************************************************/

    public void onSignupClick(View view) {

        // The button is disabled first so repeated taps cannot send duplicate requests. Every path
        // below enables it again: failed validation, any HTTP response, or a network failure.
        binding.signupBtn.setEnabled(false);
        //before making request check if all parameters are valid
        if (CheckAllFields()) {

            //setup the model
            UserSignup userModel = new UserSignup();
            // The fields were filled by CheckAllFields just above, and the ids come from the
            // spinner listeners. districtId and policeId can be null.
            userModel.setEmail(userEmail);
            userModel.setName(userName);
            userModel.setPassword(userPassword);
            userModel.setPhoneNumber(userNumber);
            userModel.setCityId(cityId);
            userModel.setProvinceId(provinceId);
            userModel.setAddress(userAddress);
            userModel.setCnic(userCnic);
            userModel.setDistrictId(districtId);
            userModel.setPoliceStationId(policeId);

            //code for sending registration request
            isGoingIntoSuccess = "not in success";
            // isGoingIntoSuccess, set just before this call, is a base-class field; it is switched
            // to "in success" as soon as any HTTP response arrives.
            startProgress();
            RestClient.get().Signup(userModel).enqueue(new Callback<MyResponse>() {

                @Override
                public void onResponse(Call<MyResponse> call, Response<MyResponse> response) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        stopProgress();
                        isGoingIntoSuccess = "in success";
                        if (response.isSuccessful()) {

                            // Only a 200 response counts as registered. The dialog carries the
                            // intent for LoginActivity.
                            if (response.code() == 200) {
                                Intent targetLoginScreen = new Intent(activityContext, LoginActivity.class);
                                AlertUtil.alertNoteWithOkButton(activityContext,
                                        "Registration",
                                        "Your account has been registered successfully",
                                        Gravity.CENTER,
                                        R.color.TasdeepButton,
                                        R.color.white,
                                        false,
                                        false,
                                        targetLoginScreen);
                                // The event logs the phone number, name and CNIC with a fixed
                                // success text; the other paths log the server's message instead.
                                FBEvents.logEmployerSignUpEvent(activityContext, userModel.getPhoneNumber(), userModel.getName(), userModel.getCnic(), "Employer added succesfully");

                            } else {
                                // A successful status other than 200 is shown through the server's
                                // message in the body.
                                apiMessageAlert(response.body());
                                FBEvents.logEmployerSignUpEvent(activityContext, userModel.getPhoneNumber(), userModel.getName(), userModel.getCnic(), response.body().getMessage());

                            }
                        } else {
                            // apiNotSuccessAlert may return null, and the event is logged only
                            // when it returns a response.
                            MyResponse myResponse = apiNotSuccessAlert(response);
                            if (myResponse != null) {
                                FBEvents.logEmployerSignUpEvent(activityContext, userModel.getPhoneNumber(), userModel.getName(), userModel.getCnic(), myResponse.getMessage());
                            }

                        }
                        binding.signupBtn.setEnabled(true);
                    });
                }

                @Override
                public void onFailure(Call<MyResponse> call, Throwable t) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // A network failure gets the base-class failure handling and a log tagged
                        // SIGNUP, then an event with a fixed failure text.
                        apiOnFailureSetup();
                        binding.signupBtn.setEnabled(true);
                        apiOnFailureLog("SIGNUP", t);
                        FBEvents.logEmployerSignUpEvent(activityContext, userModel.getPhoneNumber(), userModel.getName(), userModel.getCnic(), "Something went wrong, Employer not added");

                    });
                }
            });
        } else {
            // Failed validation leaves the field errors and toasts on screen and only enables the
            // button again.
            binding.signupBtn.setEnabled(true);
        }
    }

    /* **********************************************************************************************
       Event handlers
     * **********************************************************************************************/

    // onClick of the term and conditions
    public void termViewOnclick(View view) {
        Intent targetIntent;
        try {
            // The terms page opens in an external viewer through ACTION_VIEW; any exception from
            // parsing or launching is only printed.
            Uri paksimUri = Uri.parse("https://www.signup-app.example/terms-and-conditions/");
            targetIntent = new Intent(Intent.ACTION_VIEW, paksimUri);
            IntentUtil.sendIntentNormal(activityContext, targetIntent, false,0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Custom back look
    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so Back never closes the screen directly; it always
        // asks for confirmation first.
        AlertUtil.alertOptionsYesNoButtons(activityContext,
                "Exit Registration",
                "Are you sure you want to exit registration?",
                Gravity.CENTER,
                R.color.logo_red,
                R.color.white,
                (dialog, isPositionSelected) -> {
                    dialog.dismiss();
                    // A yes answer opens LoginActivity and clears the earlier activities. A no
                    // answer only closes the dialog and keeps the form as filled.
                    if (isPositionSelected) {
                        IntentUtil.sendIntentClearPreviousActivity(activityContext,
                                LoginActivity.class, 0);
                    }
                });
    }

}
