/*
 * Second intro screen: the skip handler clears the image view's drawable before opening
 * LoginActivity through IntentUtil, passing 0 as the last argument.
 */
package us.symevo.tasdeeq.screens.splash_screen;

import android.os.Bundle;
import android.view.View;

import us.symevo.tasdeeq.databinding.ActivityPhase1Binding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.utils.IntentUtil;

public class Phase1Activity extends BaseActivity<ActivityPhase1Binding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, null);
    }

    public void onSkipPhase(View view) {
        // Removes the ImageView's reference to its drawable before the screen is left.
        binding.img.setImageDrawable(null);
        IntentUtil.sendIntentClearPreviousActivity(activityContext, LoginActivity.class, 0);
    }

}
