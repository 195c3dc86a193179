/*
 * Entry screen for full registration verification. The next button leads into the registration
 * steps or to a payment dialog, depending on the shared Constants.TotalCount. Both back actions
 * return to the home screen with earlier activities cleared.
 */
package us.symevo.tasdeeq.screens.worker_registration_screens;

import android.os.Bundle;
import android.view.View;

import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep1;
import us.symevo.tasdeeq.databinding.ActivityLevelTwoVerificationBinding;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.VerificationDialog;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;

public class LevelTwoVerificationActivity extends BaseActivity<ActivityLevelTwoVerificationBinding> implements View.OnClickListener {
    //==============================================================================================Activity Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, "Complete Registration Verification");
        initIDs();
    }

    private void initIDs() {
        // Runs on each creation and writes false through SPUtil.WriteReviewInSp before any click
        // can be handled.
        SPUtil.WriteReviewInSp(activityContext, false);

    }

    @Override public boolean onSupportNavigateUp() {
        // Toolbar up and system back share one path, so both land on HomeActivity instead of
        // popping the stack.
        onBackPressed();
        return true;
    }

    @Override public void onBackPressed() {
        IntentUtil.sendIntentClearPreviousActivity(activityContext, HomeActivity.class, 0);
    }

    @Override public void onClick(View v) {
        if (v == binding.btnNext) {
            // A positive count opens the registration step. At 0 or below, the payment dialog
            // opens with Constants.PaymentPrice instead.
            if (Constants.TotalCount > 0) {
                IntentUtil.sendIntentNormal(activityContext, RegistrationStep1.class, false, 0);
            } else {
                new VerificationDialog(this, Constants.PaymentPrice, true).DialogPop().show();
            }
        }

    }
}
