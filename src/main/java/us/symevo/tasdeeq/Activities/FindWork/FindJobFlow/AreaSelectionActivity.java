/*
 * Shows a town list passed in as JSON, lets the user filter it by typing and, on a tap, records
 * the chosen town's coordinates and English name in static Constants fields before finishing with
 * RESULT_OK. The result intent carries no extras; the choice lives only in Constants, where
 * AppliedJobActivity reads the coordinates to compute distances.
 */
package us.symevo.tasdeeq.Activities.FindWork.FindJobFlow;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import us.symevo.tasdeeq.Adapter.AreaSelectionAdapter;
import us.symevo.tasdeeq.Interfaces.ItemClick;
import us.symevo.tasdeeq.Model.CityModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityAreaSelectionBinding;

public class AreaSelectionActivity extends AppCompatActivity implements ItemClick, View.OnClickListener {
    private ActivityAreaSelectionBinding binding;
    private SharedPref pref;
    private AreaSelectionAdapter adapter;

    private ArrayList<CityModel> models;
    private Boolean ForResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAreaSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        pref = new SharedPref(this);
        models = new ArrayList<>();

        Type type = new TypeToken<ArrayList<CityModel>>() {
        }.getType();

        ForResult = getIntent().getBooleanExtra("ForResult", false);
        // The list arrives as a JSON array in the TownList extra and is rebuilt as CityModel
        // objects through the TypeToken; if the extra is absent Gson returns null, replacing the
        // empty list made above.
        models = new Gson().fromJson(getIntent().getStringExtra("TownList"), type);

        if (Build.VERSION.SDK_INT >= 21) {
            Utils.StatusColorChanger(AreaSelectionActivity.this, R.color.colorPrimaryDark);
        }

        SetAdapter();
        SearchView();

    }

    private void SetAdapter() {
        binding.AreaRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity both as context and as the ItemClick listener, so taps
        // come back to OnItemClick.
        adapter = new AreaSelectionAdapter(models, this, this);
        binding.AreaRV.setAdapter(adapter);
    }

    @Override
    public void OnItemClick(int pos) {
        try {
            Intent intent = new Intent();

            // A running location fetch is stopped before the picked town's coordinates are written
            // into the shared static fields.
            if (Constants.isLocationFetch) {
                Constants.StopGettingLocation();
            }

            Constants.getLongitude = models.get(pos).getLongitude();
            Constants.getLatitude = models.get(pos).getLatitude();
            Constants.getLocationName = models.get(pos).getCityEnglishName();

            // The empty intent means RESULT_OK alone signals that a town was picked.
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        } catch (Exception e) {
            // Any failure is recorded as Crashlytics custom keys and logged, and the screen stays
            // open.
            FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e, this));
            Log.d("TAG", "OnItemClick: " + e.getLocalizedMessage());
        }


    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View view) {
        // Back arrow follows the same path as the system back button, including the slide
        // animation.
        if (view == binding.ivBack) {
            onBackPressed();
        }
    }

    public void SearchView() {
        binding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Filtering runs on each change here and again in afterTextChanged, so every
                    // edit filters twice with the same text.
                    adapter.getFilter().filter(s);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e, AreaSelectionActivity.this));
                    Log.d("TAG", "onTextChanged: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    adapter.getFilter().filter(editable);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().setCustomKeys(Utils.FirebaseCrashBundle(pref, e, AreaSelectionActivity.this));
                    Log.d("TAG", "onTextChanged: " + e.getLocalizedMessage());
                }
            }
        });
    }


}
