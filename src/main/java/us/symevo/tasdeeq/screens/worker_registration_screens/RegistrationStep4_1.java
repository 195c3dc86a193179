package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep4;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep41Binding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SnackBarUtil;

/**
 * First screen of step 4. It chooses the worker type and passes it to the registration form
 * (RegistrationStep4).
 */
public class RegistrationStep4_1 extends BaseActivity<ActivityRegistrationStep41Binding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, "Worker Registration: Step 4 of 4");
        System.gc();
    }

    public void ClickListener(View view) {
        try{

            Intent intent = new Intent(activityContext, RegistrationStep4.class);

            // Only houseLayout gives "HouseHold/Domestic"; any other view gives "Business
            // Premisses". These strings are sent as the "workerType" extra exactly as written, so
            // editing one changes the value the form receives.
            if (view.getId() == binding.houseLayout.getId()) { //house hold
                intent.putExtra("workerType", "HouseHold/Domestic");
            } else intent.putExtra("workerType", "Business Premisses");

            IntentUtil.sendIntentNormal(activityContext, intent, false, 0);
        } catch (Exception e) {
            SnackBarUtil.orangeSnackBar(this, "Error:" + e.getMessage(), Snackbar.LENGTH_LONG);
        }
    }
}
