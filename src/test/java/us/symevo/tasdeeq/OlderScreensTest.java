/*
 * Checks that every older screen works with the session from this version's sign-in. After
 * sign-in, the token stored through SharedPref must match the static ApiConstant.ACCESS_TOKEN that
 * those screens send. The test then goes through SCREENS in order: each must resolve as a declared
 * activity and reach RESUMED when the host launches it. Each is then given a fixed number of host
 * steps to handle its first calls before the next screen opens.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.PaymentForVerificationActivity;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.TransactionFileActivity;
import us.symevo.tasdeeq.screens.ReactivateActivity;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordNumber;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordOtp;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordPassword;
import us.symevo.tasdeeq.screens.splash_screen.IntroActivity;
import us.symevo.tasdeeq.screens.splash_screen.Phase1Activity;
import us.symevo.tasdeeq.screens.splash_screen.SplashActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.ChangePasswordActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.DeactivateAccountActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.EditProfileActivity;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpForUnVerified;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpVerification;
import us.symevo.tasdeeq.screens.user_screens.signup.SignupActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.screens.worker_registration_screens.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.screens.worker_registration_screens.QuickVerificationActivity;
import us.symevo.tasdeeq.screens.worker_registration_screens.RegistrationStep4_1;
import us.symevo.tasdeeq.screens.worker_screens.WorkerDetails;
import us.symevo.tasdeeq.screens.worker_screens.rating.RatingFeedback;
import us.symevo.tasdeeq.screens.worker_screens.worker_history.WorkerHistory;
import us.symevo.tasdeeq.screens.worker_screens.worker_list_add.WorkerListActivity;
import us.symevo.tasdeeq.screens.worker_tasdeeq_status.TasdeeqStatus;

/** The older screens: after this version's sign-in, each opens through the host. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Every screen here is launched in this order in one session. A new screen only needs adding
     * here to be covered.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            HomeActivity.class, EditProfileActivity.class, ChangePasswordActivity.class,
            DeactivateAccountActivity.class, QuickVerificationActivity.class, LevelTwoVerificationActivity.class,
            RegistrationStep4_1.class, WorkerListActivity.class, WorkerDetails.class, WorkerHistory.class,
            RatingFeedback.class, TasdeeqStatus.class, PaymentForVerificationActivity.class,
            TransactionFileActivity.class, SignupActivity.class, OtpVerification.class, OtpForUnVerified.class,
            ReactivateActivity.class, ForgetPasswordNumber.class, ForgetPasswordOtp.class,
            ForgetPasswordPassword.class, IntroActivity.class, Phase1Activity.class, SplashActivity.class);

    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void eachOlderScreenOpensWithTheSignInsSession() {
        assertNotNull(Ui.signedIn(host, "03001234567", "Ali Raza", 1));
        // The token stored under Constants.ACCESS_TOKEN at sign-in must be non-empty and equal to
        // the static one.
        String token = new SharedPref(RuntimeEnvironment.getApplication()).SharedGetString(Constants.ACCESS_TOKEN);
        // the older screens send the token this version's sign-in got
        assertFalse(token.isEmpty());
        assertEquals(token, ApiConstant.ACCESS_TOKEN);
        for (Class<? extends Activity> screen : SCREENS) {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), screen);
            // A null resolution means the manifest does not declare the screen. The message names
            // which one.
            assertNotNull(screen.getSimpleName() + " declared", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
            Activity opened = host.launch(screen);
            // The cast expects every screen to be a LifecycleOwner. Anything short of RESUMED
            // fails with the screen's name.
            assertTrue(screen.getSimpleName(), ((LifecycleOwner) opened).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED);
            // its first calls are answered (404 where the stand-in has no such endpoint yet) and handled
            for (int i = 0; i < 25; i++) host.step();
        }
    }
}
