/*
 * Intro screen: the get-started handler records the first-time flag through SPUtil, then opens
 * Phase1Activity through IntentUtil, passing 0 as the last argument.
 */
package us.symevo.tasdeeq.screens.splash_screen;

import android.os.Bundle;
import android.view.View;

import us.symevo.tasdeeq.databinding.ActivityIntroductionBinding;
import us.symevo.tasdeeq.screens._base.BaseActivity;
import us.symevo.tasdeeq.utils.IntentUtil;
import us.symevo.tasdeeq.utils.SPUtil;

public class IntroActivity extends BaseActivity<ActivityIntroductionBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init(false, null);
    }

    public void onGetStartedClick(View view) {
        SPUtil.putFirstTimeSP(activityContext, true);
        IntentUtil.sendIntentClearPreviousActivity(activityContext, Phase1Activity.class, 0);
    }
}
