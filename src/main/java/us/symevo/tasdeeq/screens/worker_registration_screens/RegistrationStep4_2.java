/*
 * Collects the last set of worker registration details (name, father or husband name, phone,
 * address, province, city, work duration and trade), checks them, and submits them with the data
 * already gathered on the shared AppConstant.worker object. On start it reads the worker category
 * from an intent extra and fills the province, city, work-hour and trade spinners. Data for the
 * province, city and trade spinners comes from the REST API, with Sindh, Karachi and a driver
 * trade preselected when they are present. Eight boolean flags track each input, and
 * ChangeButtonColor uses them to enable or disable the Next button. After a 200 response the new
 * worker id is saved and a dialog appears. Its OK button fetches the worker's status after five
 * seconds and leads on to the TasdeeqStatus screen.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.content.Intent;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import us.symevo.tasdeeq.utils.SPUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.constant.AppConstant;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep4Binding;
import us.symevo.tasdeeq.facebook.FBEvents;
import us.symevo.tasdeeq.model.MyResponse;
import us.symevo.tasdeeq.model.general.CitiesDTO;
import us.symevo.tasdeeq.model.general.ProvinceDTO;
import us.symevo.tasdeeq.model.worker.Worker;
import us.symevo.tasdeeq.model.worker.WorkerType;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.worker_tasdeeq_status.TasdeeqStatus;
import us.symevo.tasdeeq.utils.AlertUtil;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.LoadingUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;
import us.symevo.tasdeeq.utils.TextUtil;
import us.symevo.tasdeeq.webapi.RestClient;

/**
 * Views are reached through the inherited binding, and activityContext, startProgress,
 * stopProgress, apiOnFailureSetup and apiOnFailureLog come from BaseActivity rather than this
 * class.
 */
public class RegistrationStep4_2 extends BaseActivity<ActivityRegistrationStep4Binding> {

    /**
     * Worker types from the trade request, with any driver entry moved to the front. The trade
     * spinner lists them in this same order, and a selection is matched back to a type by name.
     * Each successful response is appended to this list rather than replacing it.
     */
    private List<WorkerType> workerTypeList = new ArrayList<>();
    /**
     * id is the worker category: 1 for household/domestic and 2 otherwise. It is sent with both
     * the trade request and AddWorker. provinceId and cityId are found from the selected spinner
     * names and stay null until a name matches a fetched record.
     */
    private Long id, provinceId, cityId;
    /**
     * One flag per input, and all eight must be true before ChangeButtonColor enables Next. isTime
     * and isTrade start true because the lists built here for their spinners have no placeholder
     * entry. The others start false until the user types or picks something.
     */
    private boolean isFullName = false, isFatherName = false, isContactNum = false, isAddress = false, isTime = true, isTrade = true, isCity = false, isProvince = false;
    /**
     * The last fetched city and province records, kept so that a selected spinner name can be
     * mapped back to its id.
     */
    private List<CitiesDTO> citiesDTOS = new ArrayList<>();
    private List<ProvinceDTO> provinceDTOS = new ArrayList<>();
    private String workerType;
    /**
     * setSpinnerForProvince and setSpinnerForCity set these when they move Sindh or Karachi to
     * index 1. The fetch callbacks reset them before each rebuild and read them right after it to
     * decide whether to preselect that entry.
     */
    private boolean isSindhFound = false, isKarachiFound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initIDs must run before getWorkerTypes, because the trade request sends the category id
        // that initIDs sets.
        init(true, "Worker Registration: Step 4 of 4", binding.bgMain, binding.loadingAnim);
        initIDs();
        try {
            // The selection listeners are attached before any adapter is set, so the selections
            // made by the setSpinner methods and by the Sindh and Karachi preselection reach them.
            selectedListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The province and city spinners hold only their placeholder entries until the API
            // responses rebuild them.
            setSpinnerForProvince(new ArrayList<>());
            setSpinnerForCity(new ArrayList<>());
            setSpinnerForWorkHour();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SetListener();
        // Both requests are enqueued without waiting for each other. The province request starts
        // the loading animation, and the trade list fills in whenever its own response arrives.
        getProvinces();
        getWorkerTypes();

        try {
            /*Processing Profile Image*/
            Bitmap bitmap = AppConstant.worker.getImage();
            Glide.with(activityContext)
                    .load(bitmap)
                    .transform(new RoundedCorners(12))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(binding.profileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIDs() {
        try {
            // If the extras bundle is missing, requireNonNull throws and the catch leaves
            // workerType null, which then takes the non-domestic branch below.
            Bundle bundle = getIntent().getExtras();
            Objects.requireNonNull(bundle);
            workerType = bundle.getString("workerType");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Only the exact text "HouseHold/Domestic" gives category 1 and hides the extra text
            // view. Any other value, including null, gives category 2 and shows it.
            if (workerType != null && workerType.equals("HouseHold/Domestic")) {
                id = 1L;
                binding.text.setVisibility(View.GONE);
            } else {
                id = 2L;
                binding.text.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This needs AppConstant.worker to be non-null here, since the category id is stored on it
        // outside the try blocks.
        AppConstant.worker.setWorkerCategoryId(id);
        // Both name fields are checked again with TextUtil.isValidName when Next is pressed.
        TextUtil.editTextLiternerValidations(binding.name);
        TextUtil.editTextLiternerValidations(binding.fatherHusbandName);
    }

    private void selectedListeners() {
        binding.province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any entry other than the placeholder marks the province as chosen. Its id comes
                // from a case-insensitive name match against the last fetched province list, and
                // that id is then used for the city request.
                if (!binding.province.getItemAtPosition(i).toString().equalsIgnoreCase("Province *")) {
                    isProvince = true;
                    for (ProvinceDTO dto : provinceDTOS) {
                        if (binding.province.getItemAtPosition(i).toString().equalsIgnoreCase(dto.getName())) {
                            provinceId = dto.getId();
                            break;
                        }
                    }
                    // Each change of province fetches a fresh city list, which replaces the city
                    // spinner when the response arrives.
                    getCities(provinceId);
                    ChangeButtonColor();
                } else {
                    isProvince = false;
                    // Going back to the placeholder shrinks the city spinner to its own
                    // placeholder only, so no stale cities remain for the old province.
                    setSpinnerForCity(new ArrayList<>());
                    ChangeButtonColor();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        binding.city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (binding.city.getItemAtPosition(i).toString().equalsIgnoreCase("City *")) {
                    isCity = false;
                    ChangeButtonColor();
                } else {
                    try {
                        isCity = true;
                        // The first record whose name matches the selection, ignoring case, gives
                        // the city id. Its name is also stored on the shared worker, because
                        // AddWorker sends it alongside the id.
                        for (CitiesDTO dto : citiesDTOS) {
                            if (binding.city.getItemAtPosition(i).toString().equalsIgnoreCase(dto.getName())) {
                                cityId = dto.getId();
                                AppConstant.worker.setCity(dto.getName());
                                break;
                            }
                        }
                        ChangeButtonColor();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // On any error the user is told, the province list is fetched again so
                        // both spinners are rebuilt, and the city is marked as not selected.
                        SnackBarUtil.redSnackBar(activityContext, "City not Selected OR Internet Issue", -1);
                        getProvinces();
                        isCity = false;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        binding.timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Neither entry built by setSpinnerForWorkHour equals this text. So picking either
                // one stores it as the work duration and keeps isTime true.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Part-Time/Full-Time")) {
                    isTime = false;
                    ChangeButtonColor();
                } else {
                    AppConstant.worker.setWorkDuration(binding.timeSpinner.getItemAtPosition(position).toString());
                    isTime = true;
                    ChangeButtonColor();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.tradeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setSpinner adds only the names of the fetched types, so this branch runs only if
                // the API returns this text as a type.
                if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select type of worker")) {
                    isTrade = false;
                    ChangeButtonColor();
                } else {
                    isTrade = true;
                    try {
                        // The selected name is matched back to its WorkerType, and the first
                        // match's id becomes the worker type id sent with AddWorker. Since driver
                        // sits at index 0 and setSpinner selects index 0, a driver id is stored by
                        // default.
                        for (WorkerType workerType : workerTypeList) {
                            if (workerType.getType().equalsIgnoreCase(binding.tradeSpinner.getItemAtPosition(position).toString())) {
                                AppConstant.worker.setWorkerTypeId(workerType.getId());
                                break;
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ChangeButtonColor();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The loading animation started here is stopped here on failure, on an unsuccessful response,
     * or when no Sindh entry is found. Otherwise it is stopped by the getCities response that the
     * Sindh selection triggers.
     */
    private void getProvinces() {
        LoadingUtil.startAnim(activityContext, binding.bgMain, binding.loadingAnim);
        RestClient.get().getProvince().enqueue(new Callback<MyResponse<List<ProvinceDTO>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<ProvinceDTO>>> call, Response<MyResponse<List<ProvinceDTO>>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (response.isSuccessful() && response.code() == 200) {
                        // A null body gives an empty list, which leaves the spinner with only its
                        // placeholder.
                        provinceDTOS = response.body() != null ? response.body().getData() : new ArrayList<>();
                        List<String> provinces = new ArrayList<>();
                        for (ProvinceDTO dto : provinceDTOS) {
                            provinces.add(dto.getName());
                        }
                        // The flag is cleared before the rebuild so that an earlier Sindh match
                        // cannot cause a preselection when the new list lacks it.
                        isSindhFound = false;
                        setSpinnerForProvince(provinces);
                        if (isSindhFound) {    // Setting Province to Sindh
                            // Selecting index 1 fires the province listener, which looks up
                            // Sindh's id and requests its cities.
                            binding.province.setSelection(1, true);
                        } else {
                            stopProgress();
                        }
                    } else {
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
                    // The animation is stopped before the status check, so it ends whether or not
                    // the city response succeeded.
                    stopProgress();
                    if (response.isSuccessful() && response.code() == 200) {
                        citiesDTOS = response.body() != null ? response.body().getData() : new ArrayList<>();
                        List<String> cities = new ArrayList<>();
                        for (CitiesDTO dto : citiesDTOS) {
                            cities.add(dto.getName());
                        }
                        // This follows the same pattern as the province callback: clear the flag,
                        // rebuild, and select Karachi at index 1 when present. That selection
                        // fires the city listener, which sets cityId.
                        isKarachiFound = false;
                        setSpinnerForCity(cities);
                        if (isKarachiFound) {
                            binding.city.setSelection(1, true);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<CitiesDTO>>> call, Throwable t) {
                // A failed city request only stops the animation, and the city spinner keeps its
                // previous entries.
                new Handler(Looper.getMainLooper()).post(() -> stopProgress());
            }
        });
    }

    /**
     * Builds the province list with "Province *" at index 0, then the first case-insensitive match
     * for Sindh at index 1, then the remaining names in their original order. For example, ["A",
     * "Sindh", "B"] becomes ["Province *", "Sindh", "A", "B"]. A null list gives just the
     * placeholder.
     */
    public void setSpinnerForProvince(List<String> provinces) {
        List<String> newProvinces = new ArrayList<>();
        newProvinces.add(0, "Province *");
        if (provinces != null) {
            for (String pr : provinces) {
                if (pr.equalsIgnoreCase("sindh")) {
                    // The match is removed from the caller's list so that addAll below does not
                    // add it twice. The loop breaks right away, because continuing a for-each
                    // after remove would throw.
                    provinces.remove(pr);
                    isSindhFound = true;
                    newProvinces.add(1, pr);
                    break;
                }
            }
            newProvinces.addAll(provinces);
        }

        try {
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activityContext, R.layout.spinner_item, newProvinces);
            binding.province.setAdapter(adp2);
            // The drop-down opens 100 pixels below its default position.
            binding.province.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same layout as the province list, with "City *" first and Karachi moved to index
     * 1 when present. Like the province version, it removes the matched name from the list passed
     * in.
     */
    public void setSpinnerForCity(List<String> cities) {
        List<String> newCities = new ArrayList<>();
        newCities.add(0, "City *");
        if (cities != null) {
            for (String pr : cities) {
                if (pr.equalsIgnoreCase("Karachi")) {
                    cities.remove(pr);
                    isKarachiFound = true;
                    newCities.add(1, pr);
                    break;
                }
            }
            newCities.addAll(cities);
        }
        try {
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activityContext, R.layout.spinner_item, newCities);
            binding.city.setAdapter(adp2);
            binding.city.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getWorkerTypes() {
        // The category id set in initIDs decides which trades are returned, and the access token
        // is sent as a bearer header.
        RestClient.get().GetWorkerTrade("Bearer " + ApiConstant.ACCESS_TOKEN, id).enqueue(new Callback<MyResponse<List<WorkerType>>>() {
            @Override
            public void onResponse(Call<MyResponse<List<WorkerType>>> call, Response<MyResponse<List<WorkerType>>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (response.isSuccessful() && response.code() == 200) {
                        try {
                            // Results are appended to the field, so a second successful response
                            // would place its types after the first batch.
                            workerTypeList.addAll(response.body() != null ? response.body().getData() : new ArrayList<>());
                            for (int i = 0; i < workerTypeList.size(); i++) {
                                // The first type whose lowercased name is exactly "driver" is
                                // moved to index 0. For example, ["Cook", "Driver", "Maid"]
                                // becomes ["Driver", "Cook", "Maid"]. The loop stops right after
                                // the move, so the shifted indices are never visited again.
                                if (workerTypeList.get(i).getType().toLowerCase().equals("driver")) {
                                    WorkerType workerType = workerTypeList.get(i);
                                    workerTypeList.remove(i);
                                    workerTypeList.add(0, workerType);
                                    break;
                                }
                            }

                            setSpinner();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<List<WorkerType>>> call, Throwable t) {
                // Only a network failure stops the animation here. An unsuccessful response leaves
                // the trade spinner without entries.
                new Handler(Looper.getMainLooper()).post(() -> stopProgress());
            }
        });
    }

    /**
     * Rebuilds the trade spinner from a copy of workerTypeList, with one name per type in the same
     * order. It then selects index 0 so the trade listener stores that type's id straight away.
     */
    public void setSpinner() {
        List<String> stringList = new ArrayList<>();
        List<WorkerType> workerTypeDTOS = new ArrayList<>(this.workerTypeList);

        for (WorkerType workerType : workerTypeDTOS) {
            stringList.add(workerType.getType());
        }

        try {
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activityContext, R.layout.spinner_item, stringList);
            binding.tradeSpinner.setAdapter(adp2);
            binding.tradeSpinner.setSelection(0, true);
            binding.tradeSpinner.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers "Full Time" and "Part Time" with no placeholder. Selecting index 0 makes the time
     * listener store "Full Time" as the default duration before the user touches the spinner.
     */
    public void setSpinnerForWorkHour() {
        List<String> stringList = new ArrayList<>();
        stringList.add(0, "Full Time");
        stringList.add("Part Time");
        try {
            ArrayAdapter<String> adp2 = new ArrayAdapter<>(activityContext, R.layout.spinner_item, stringList);
            binding.timeSpinner.setAdapter(adp2);
            binding.timeSpinner.setSelection(0, true);
            binding.timeSpinner.setDropDownVerticalOffset(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches one watcher per text field. After each change, the watcher sets its flag to whether
     * the field is non-empty and re-evaluates the Next button. Only emptiness is tracked here; the
     * name contents and the phone prefix and length are checked in nextOnClick.
     */
    public void SetListener() {
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.name.getText().toString().length() > 0) {
                    isFullName = true;
                    ChangeButtonColor();
                } else {
                    isFullName = false;
                    ChangeButtonColor();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.fatherHusbandName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.fatherHusbandName.getText().toString().length() > 0) {
                    isFatherName = true;
                    ChangeButtonColor();
                } else {
                    isFatherName = false;
                    ChangeButtonColor();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (binding.address.getText().toString().length() > 0) {
                    isAddress = true;
                    ChangeButtonColor();
                } else {
                    isAddress = false;
                    ChangeButtonColor();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.mobilenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The mobile field's text is passed through requireNonNull before its length is
                // read, unlike the other three fields.
                if (Objects.requireNonNull(binding.mobilenumber.getText()).toString().length() > 0) {
                    isContactNum = true;
                    ChangeButtonColor();
                } else {
                    isContactNum = false;
                    ChangeButtonColor();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * Next gets the solid colour and is enabled only when all eight flags are true. Any false flag
     * disables it and switches it to the opaque colour.
     */
    public void ChangeButtonColor() {
        if (isFullName && isFatherName && isContactNum && isAddress && isTime && isTrade && isCity && isProvince) {
            binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButton));
            binding.nextbtn.setEnabled(true);
        } else {
            binding.nextbtn.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.TasdeepButtonOpaque));
            binding.nextbtn.setEnabled(false);
        }
    }

    /**
     * Copies the form into the shared worker, validates it, and sends AddWorker everything
     * gathered across the registration steps. Name errors and a missing province or city only
     * clear flag, so several problems can be reported in one press. A bad phone prefix or length,
     * or a null id, returns at once.
     */
    public void nextOnClick(View view) {
        try {
            boolean flag = true;
            if (AppConstant.worker == null) {
                // A Worker created here carries none of the data from earlier steps, such as the
                // pictures or the CNIC.
                AppConstant.worker = new Worker();
            }

            AppConstant.worker.setFullName(binding.name.getText().toString());
            if (!TextUtil.isValidName(AppConstant.worker.getFullName())) {
                binding.name.setError("Invalid Characters found");
                flag = false;
            }

            AppConstant.worker.setFatherName(binding.fatherHusbandName.getText().toString());
            if (!TextUtil.isValidName(AppConstant.worker.getFatherName())) {
                binding.fatherHusbandName.setError("Invalid Characters found");
                flag = false;

            }

            AppConstant.worker.setAddress(binding.address.getText().toString());
            // The raw text is read and any hyphens are then stripped. For example, "0300-1234567"
            // becomes "03001234567".
            AppConstant.worker.setPhoneNumber(binding.mobilenumber.getRawText());
            try {
                AppConstant.worker.setPhoneNumber(AppConstant.worker.getPhoneNumber().replaceAll("-", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The prefix is checked before the province and city messages, so a wrong prefix
            // returns without showing them.
            if (!AppConstant.worker.getPhoneNumber().startsWith("03")) {
                binding.mobilenumber.setError("Number should start from 03");
                return;
            }

            if (!isProvince) {
                SnackBarUtil.toastDynamic(activityContext , "Please Select Province");
                flag = false;
            }

            if (!isCity) {
                SnackBarUtil.toastDynamic(activityContext , "Please Select City");
                flag = false;
            }


            // The length check comes after the province and city toasts. For example,
            // "03001234567" has 11 characters and passes, while "0300123456" stops here.
            if (AppConstant.worker.getPhoneNumber().length() != 11) {
                binding.mobilenumber.setError("Number length should be 11");
                return;
            }

            if (flag) {
                AppConstant.worker.setProvinceId(provinceId);
                AppConstant.worker.setCityId(cityId);

                // The flags can be true while an id is still null, for example when the selected
                // name matched no fetched record. So both ids are checked before the request is
                // sent.
                if (provinceId == null) {
                    AlertUtil.alertNoteWithOkButton(activityContext,
                            "Error",
                            "Province ID is null, Please select province",
                            Gravity.CENTER,
                            R.color.Tasdeeq_Orange,
                            R.color.TasdeeqBlue,
                            false,
                            false,
                            null);
                    return;
                }
                if (cityId == null) {
                    AlertUtil.alertNoteWithOkButton(activityContext,
                            "Error",
                            "City ID is null, Please select city",
                            Gravity.CENTER,
                            R.color.Tasdeeq_Orange,
                            R.color.TasdeeqBlue,
                            false,
                            false,
                            null);
                    return;
                }
                // The animation started here is stopped in the response callback, or by
                // apiOnFailureSetup on a network failure.
                startProgress();
                RestClient.get().AddWorker("Bearer " + ApiConstant.ACCESS_TOKEN
                        , AppConstant.worker.getCnic()
                        , AppConstant.worker.getPicture(),
                        AppConstant.worker.getCnicFrontPicture(),
                        AppConstant.worker.getCnicBackPicture(),
                        AppConstant.worker.getPhoneNumber(),
                        AppConstant.worker.getAddress(),
                        AppConstant.worker.getFullName(),
                        AppConstant.worker.getFatherName(),
                        AppConstant.worker.getLatitude(),
                        AppConstant.worker.getLongitude(),
                        AppConstant.worker.getWorkerTypeId(),
                        cityId,
                        provinceId,
                        AppConstant.worker.getWorkDuration(),
                        AppConstant.worker.getCity(), id).enqueue(new Callback<MyResponse<JsonElement>>() {
                    @Override
                    public void onResponse(Call<MyResponse<JsonElement>> call, Response<MyResponse<JsonElement>> response) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            stopProgress();
                            if (response.isSuccessful()) {
                                if (response.code() == 200) {
                                    try {
                                        // The response data holds the new worker's id, which
                                        // getStatus sends later. A null body stores 0, and a parse
                                        // error keeps whatever value was there before.
                                        AppConstant.workerIDForINsurance = response.body() != null ? response.body().getData().getAsLong() : 0L;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    AppConstant.isWorkerAdded = true;
                                    // The dialog's OK button calls getStatus, so the id above must
                                    // be stored before the dialog is shown.
                                    alertForWorkerRegistrationButton(activityContext,
                                            "Worker Registration",
                                            R.color.TasdeepButton,
                                            R.color.white
                                    );
                                    // The event reads the shared worker, so it must run before the
                                    // worker is cleared on the next line.
                                    FBEvents.logAddWorkerEvent(activityContext, AppConstant.worker.getFullName(), AppConstant.worker.getPhoneNumber(), AppConstant.worker.getCnic(), "Worker Added Successfully");
                                    AppConstant.worker = null;
                                    // After a success, the shared worker is dropped and
                                    // AppConstant.TotalCount goes down by one.
                                    AppConstant.TotalCount--;
                                    System.gc();
                                } else {
                                    if (response.errorBody() != null) {
                                        // The error body is parsed as a MyResponse. The alert text
                                        // puts the server message straight after the code with no
                                        // separator; for example, 409 and "Exists" give
                                        // "Unsuccessful with error code: 409Exists".
                                        MyResponse myResponse = new Gson().fromJson(response.errorBody().charStream(), MyResponse.class);
                                        if (myResponse != null && myResponse.getMessage() != null) {
                                            FBEvents.logAddWorkerEvent(activityContext, AppConstant.worker.getFullName(), AppConstant.worker.getPhoneNumber(), AppConstant.worker.getCnic(), myResponse.getMessage());
                                            AlertUtil.alertNoteWithOkButton(activityContext,
                                                    "Error",
                                                    "Unsuccessful with error code: " + response.code() + myResponse.getMessage(),
                                                    Gravity.CENTER,
                                                    R.color.Tasdeeq_Orange,
                                                    R.color.TasdeeqBlue,
                                                    false,
                                                    false,
                                                    null);
                                        }
                                        // The error is logged whenever an error body exists,
                                        // whether or not a message could be read from it.
                                        apiOnFailureLog("REGISTER WORKER Error", null);
                                    }
                                }
                            } else {
                                if (response.errorBody() != null) {
                                    // This applies the same handling as above to responses that
                                    // Retrofit reports as unsuccessful.
                                    MyResponse myResponse = new Gson().fromJson(response.errorBody().charStream(), MyResponse.class);
                                    if (myResponse != null && myResponse.getMessage() != null) {
                                        FBEvents.logAddWorkerEvent(activityContext, AppConstant.worker.getFullName(), AppConstant.worker.getPhoneNumber(), AppConstant.worker.getCnic(), myResponse.getMessage());
                                        AlertUtil.alertNoteWithOkButton(activityContext,
                                                "Error",
                                                "Unsuccessful with error code: " + response.code() + myResponse.getMessage(),
                                                Gravity.CENTER,
                                                R.color.Tasdeeq_Orange,
                                                R.color.TasdeeqBlue,
                                                false,
                                                false,
                                                null);
                                    }
                                    apiOnFailureLog("REGISTER WORKER Error", null);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<MyResponse<JsonElement>> call, Throwable t) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // Network failures go through the base class's failure setup, and the
                            // throwable is logged before the analytics event.
                            apiOnFailureSetup();
                            apiOnFailureLog("REGISTER WORKER Failure", t);
                            FBEvents.logAddWorkerEvent(activityContext, AppConstant.worker.getFullName(), AppConstant.worker.getPhoneNumber(), AppConstant.worker.getCnic(), "Something went wrong, worker not added");
                        });
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while filling or sending the request ends up here, and its
            // message is appended to the alert text.
            AlertUtil.alertNoteWithOkButton(activityContext,
                    "Error",
                    "Your profile/cnic images not found, Please restart the app or start the procedure from the add worker\n" + e.getMessage(),
                    Gravity.CENTER,
                    R.color.Tasdeeq_Orange,
                    R.color.TasdeeqBlue,
                    false,
                    false,
                    null);
        }
    }

    /**
     * Moved here from AlertUtil, this screen being its only caller. The context must be a
     * RegistrationStep4_2, because the OK handler casts it in order to call
     * getStatus().
     */
    public static void alertForWorkerRegistrationButton(Activity context, String titleTxt, int colorBgTitle, int titleFont) {
        try {
            System.gc();
            // The dialog uses the custom alert_dialog layout. The two colour resources tint the
            // title text, warning icon, title background and OK button.
            AlertDialog alert = new AlertDialog.Builder(context).create();
            LayoutInflater inflater = context.getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.alert_dialog, null);

            TextView title = dialogLayout.findViewById(R.id.noteTitle);
            title.setText(titleTxt);
            title.setTextColor(ContextCompat.getColor(context, titleFont));

            ImageView warningIcon = dialogLayout.findViewById(R.id.iconWarning);
            warningIcon.setImageTintList(ContextCompat.getColorStateList(context, titleFont));

            View titleColorBg = dialogLayout.findViewById(R.id.titleColor);
            titleColorBg.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            Button okBtn = dialogLayout.findViewById(R.id.yesbtn);
            okBtn.setTextColor(ContextCompat.getColor(context, titleFont));
            okBtn.setBackgroundTintList(ContextCompat.getColorStateList(context, colorBgTitle));

            // The dialog cannot be cancelled, so OK is the only way out. OK writes true through
            // SPUtil and then starts the status check.
            okBtn.setOnClickListener(view -> {
                alert.dismiss();
                SPUtil.WriteReviewInSp(context, true);
                ((RegistrationStep4_2) context).getStatus();
            });

            alert.setView(dialogLayout);
            alert.setCancelable(false);
            // The window's own background is made transparent so that only the inflated layout is
            // visible.
            Objects.requireNonNull(alert.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 5000 ms on the calling thread's looper, then requests the status of the worker id
     * saved after AddWorker. The result is shown in an alert that is given an intent for
     * TasdeeqStatus. A non-200 reply, an unsuccessful response or a network failure goes straight
     * to TasdeeqStatus through IntentUtil.
     */
    public void getStatus() {
        // The loading animation covers the five-second wait as well as the request itself.
        startProgress();
        new Handler().postDelayed(() -> RestClient.get().GetStatus("Bearer " + ApiConstant.ACCESS_TOKEN, AppConstant.workerIDForINsurance).enqueue(new Callback<MyResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<MyResponse<JsonElement>> call, Response<MyResponse<JsonElement>> response) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // A null body gives an empty status, which falls into the last branch.
                            String status = response.body() != null ? response.body().getData().getAsString() : "";
                            String msg;
                            int color;
                            // The status text maps as follows: "pending" shows Under Process in
                            // yellow, "rejected" shows Record May Exist in red, and any other
                            // value shows No Record Found in the button colour.
                            if (status.equals("pending")) {
                                msg = "Under Process";
                                color = R.color.TasdeeqYellow;
                            } else if (status.equals("rejected")) {
                                msg = "Record May Exist";
                                color = R.color.TasdeeqRed;
                            } else {
                                msg = "No Record Found";
                                color = R.color.TasdeepButton;
                            }

                            // The intent is handed to the alert rather than started here.
                            Intent intent = new Intent(activityContext, TasdeeqStatus.class);
                            AlertUtil.alertNoteWithOkButton(activityContext,
                                    "Tasdeeq Status",
                                    "Worker Status",
                                    msg,
                                    color,
                                    Gravity.CENTER,
                                    color,
                                    R.color.white,
                                    false,
                                    false,
                                    intent);
                        } else {
                            IntentUtil.sendIntentClearPreviousActivity(activityContext, TasdeeqStatus.class, 0);
                        }
                    } else {
                        IntentUtil.sendIntentClearPreviousActivity(activityContext, TasdeeqStatus.class, 0);
                    }
                });
            }

            @Override
            public void onFailure(Call<MyResponse<JsonElement>> call, Throwable t) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    stopProgress();
                    // On a network failure the user still reaches TasdeeqStatus, only without a
                    // status message.
                    IntentUtil.sendIntentClearPreviousActivity(activityContext, TasdeeqStatus.class, 0);
                });
            }
        }), 5000L);
    }
}
