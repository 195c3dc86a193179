/*
 * Drives the older sign-up, verification, reactivation and intro screens from start to finish
 * under Robolectric against the host's stub API, then checks both the screens and the user records
 * the stub holds. Each test gets a fresh Host in setUp and stops it in tearDown, so no screen or
 * stub data carries over between tests. The helpers build on each other: sendCode asks for a code,
 * and signUpForm types the texted code back to reach a filled form that the tests then finish or
 * break. Waits go through host.runUntil with WAIT as the limit, because the screens answer the
 * stub asynchronously.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.screens.ReactivateActivity;
import us.symevo.tasdeeq.screens.splash_screen.IntroActivity;
import us.symevo.tasdeeq.screens.splash_screen.Phase1Activity;
import us.symevo.tasdeeq.screens.splash_screen.SplashActivity;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpForUnVerified;
import us.symevo.tasdeeq.screens.user_screens.signup.OtpVerification;
import us.symevo.tasdeeq.screens.user_screens.signup.SignupActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** The older screens' way in: sign up with a texted code, verify an unverified number, reactivate, the intro. */
@RunWith(RobolectricTestRunner.class)
public class OlderSignUpTest {

    /**
     * Limit handed to every runUntil; a screen or condition that does not come within it fails the
     * test at that wait.
     */
    private static final long WAIT = 20_000;
    /**
     * One number for the whole class, so the stub's lastCode and user lookups always key on the
     * same entry.
     */
    private static final String PHONE = "03211234567";
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Starts a screen with the extras its caller gives it. */
    private <T extends Activity> T start(Class<T> screen, String extra, String value) {
        // The application context is not an activity, so the intent needs FLAG_ACTIVITY_NEW_TASK;
        // the single extra carries what the screen would get from its caller, such as phoneNumber
        // or userNumber.
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), screen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(extra, value));
        return host.runUntil(screen, WAIT);
    }

    /** On the code screen: enters the number and waits until a code is texted to it. */
    private OtpVerification sendCode() {
        OtpVerification otp = host.launch(OtpVerification.class);
        ((EditText) otp.findViewById(R.id.number)).setText(PHONE);
        otp.findViewById(R.id.btnsendCode).performClick();
        // The code field only shows once the stub has answered the send, so waiting on it also
        // waits for the code to exist.
        assertTrue(host.runUntil(() -> otp.findViewById(R.id.otpField).isShown(), WAIT));
        return otp;
    }

    /** The sign-up form, reached with the number's code; its places chain down to a police station by themselves. */
    private SignupActivity signUpForm() {
        OtpVerification otp = sendCode();
        ((EditText) otp.findViewById(R.id.otpField)).setText(host.api.lastCode(PHONE));
        SignupActivity form = host.runUntil(SignupActivity.class, WAIT);
        Spinner police = form.findViewById(R.id.policeStation);
        // More than one entry means the province, city and station chain has loaded past its first
        // item; filling fields earlier could race those loads.
        assertTrue(host.runUntil(() -> police.getCount() > 1, WAIT));
        ((EditText) form.findViewById(R.id.name)).setText("Sara Khan");
        ((EditText) form.findViewById(R.id.email)).setText("sara@example.com");
        ((EditText) form.findViewById(R.id.cnic)).setText("4210112345671");
        ((EditText) form.findViewById(R.id.address)).setText("House 4, Clifton");
        ((EditText) form.findViewById(R.id.password)).setText("sara-pass1");
        // Confirm password is left empty, so each test chooses whether the repeat matches.
        form.findViewById(R.id.termscheckbox).performClick();
        return form;
    }

    @Test
    public void signUpWithTheTextedCodeMakesAnActiveAccount() {
        SignupActivity form = signUpForm();
        // The chained defaults, checked before a station is picked.
        assertEquals("Sindh", ((Spinner) form.findViewById(R.id.province)).getSelectedItem());
        assertEquals("Karachi", ((Spinner) form.findViewById(R.id.city)).getSelectedItem());
        ((Spinner) form.findViewById(R.id.policeStation)).setSelection(2);
        ((EditText) form.findViewById(R.id.confirmPassword)).setText("sara-pass1");
        form.findViewById(R.id.signupBtn).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(form, "Your account has been registered successfully"), WAIT));
        Ui.tap(form, "Yes");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        ApiServer.User user = host.api.user(PHONE);
        assertEquals("Sara Khan", user.name);
        assertEquals("4210112345671", user.cnic);
        assertEquals("sara-pass1", user.password);
        // Karachi, the default city on the form, is stored as city id 1.
        assertEquals(Integer.valueOf(1), user.cityId);
        assertTrue(user.active);
    }

    @Test
    public void aPasswordRepeatThatDiffersIsRefused() {
        SignupActivity form = signUpForm();
        EditText repeat = form.findViewById(R.id.confirmPassword);
        repeat.setText("sara-pass2");
        form.findViewById(R.id.signupBtn).performClick();
        // The mismatch is caught on the screen as a field error, before anything is sent.
        assertEquals("Password does not match", String.valueOf(repeat.getError()));
        // Twenty-five steps let any queued work run; the form staying on top and no user in the
        // stub show that nothing was sent.
        for (int i = 0; i < 25; i++) host.step();
        assertSame(form, host.top());
        assertNull(host.api.user(PHONE));
    }

    @Test
    public void aWrongCodeIsRefused() {
        OtpVerification otp = sendCode();
        String code = host.api.lastCode(PHONE);
        ((EditText) otp.findViewById(R.id.otpField)).setText(code.equals("1234") ? "4321" : "1234");
        assertTrue(host.runUntil(() -> Ui.shows(otp, "Wrong OTP!"), WAIT));
        assertSame(otp, host.top());
        assertEquals(code, host.api.lastCode(PHONE)); // still the one to use
        assertNull(host.api.user(PHONE));
    }

    @Test
    public void aDeactivatedNumberIsReactivatedWithItsCode() {
        // The stub holds a deactivated account for the number, so sending a code leads to
        // reactivation instead of sign-up.
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Sara Khan", 1);
        user.active = false;
        OtpVerification otp = host.launch(OtpVerification.class);
        ((EditText) otp.findViewById(R.id.number)).setText(PHONE);
        otp.findViewById(R.id.btnsendCode).performClick();
        ReactivateActivity reactivate = host.runUntil(ReactivateActivity.class, WAIT);
        Ui.tap(reactivate, "Reactivate");
        // Both must hold: back on the code screen and a fresh code texted; the account is not
        // active yet.
        assertTrue(host.runUntil(() -> host.top() == otp && host.api.lastCode(PHONE) != null, WAIT));
        assertFalse(user.active); // not before the code
        ((EditText) otp.findViewById(R.id.otpField)).setText(host.api.lastCode(PHONE));
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        assertTrue(user.active);
    }

    @Test
    public void reactivateFromItsScreen() {
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Sara Khan", 1);
        user.active = false;
        // Starting the screen directly with the number skips the code step, and reactivating here
        // goes straight to sign-in.
        ReactivateActivity reactivate = start(ReactivateActivity.class, "phoneNumber", PHONE);
        Ui.tap(reactivate, "Reactivate");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        assertTrue(user.active);
    }

    @Test
    public void anUnverifiedNumberIsVerifiedWithTheCodeTextedToIt() {
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Sara Khan", 1);
        user.active = false;
        OtpForUnVerified otp = start(OtpForUnVerified.class, "userNumber", PHONE);
        assertTrue(host.runUntil(() -> host.api.lastCode(PHONE) != null, WAIT));
        // The number came with the screen, so its phone entry is hidden and the code is sent on
        // start.
        assertEquals(View.GONE, otp.findViewById(R.id.bg_phone).getVisibility());
        ((EditText) otp.findViewById(R.id.otpField)).setText(host.api.lastCode(PHONE));
        assertTrue(host.runUntil(() -> Ui.shows(otp, "your account is created successfully"), WAIT));
        assertTrue(user.active);
        Ui.tap(otp, "Yes");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
    }

    @Test
    public void theIntroShowsOnceThenTheStartGoesToSignIn() {
        host.launch(SplashActivity.class);
        Ui.tap(host.runUntil(IntroActivity.class, WAIT), "Get Started");
        Ui.tap(host.runUntil(Phase1Activity.class, WAIT), "Skip");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        host.launch(SplashActivity.class);
        // On the second launch the splash moves on by itself; the intro, once seen, is not shown
        // again.
        assertTrue(host.runUntil(() -> !(host.top() instanceof SplashActivity), WAIT));
        assertTrue(host.top() instanceof LoginActivity);
    }
}
