/*
 * Puts sign-in with a texted code through its paths: the right code, a wrong code, a short code, a
 * resent code, voice help and sign-out. setUp adds a user, launches SplashActivity, follows it to
 * LoginActivity, enters the phone number and presses Next, then waits until the code step's field
 * exists, so every test begins on the code step. The code the server sent is read back from
 * host.api.lastCode, which lets tests submit the right code, a wrong one or an outdated one.
 * Session state is checked through SharedPref (isLogin, NAME, ACCESS_TOKEN), and every MediaPlayer
 * the app creates is recorded so the help test can find the one that played.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;

/** Sign in with a phone number and the code texted to it; the code step; voice help; sign out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "03001234567";
    private static final long WAIT = 10_000;
    private Host host;
    private Activity login;
    /**
     * Filled by the create listener in setUp, with one shadow for every MediaPlayer created during
     * the test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // the device's player plays what it is given
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Recording each new player's shadow lets a test inspect later every player the app made,
        // including its data source and state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        host = new Host(false);
        host.api.addUser(PHONE, "0000", "Ali Raza", 2);
        // from the launcher, which stores the voice-overs on the way
        host.launch(SplashActivity.class);
        // The wait here is longer than WAIT because the path from the splash screen to login takes
        // longer than a single step.
        login = host.runUntil(LoginActivity.class, 20_000);
        ((EditText) login.findViewById(R.id.phoneView)).setText(PHONE);
        login.findViewById(R.id.btnNext).performClick();
        // Next moves the same LoginActivity on to its code step rather than starting a new
        // activity, so the wait is for the code view to appear.
        host.runUntil(() -> login.findViewById(R.id.otp_view) != null, WAIT);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void enterCode(String code) {
        ((EditText) login.findViewById(R.id.otp_view)).setText(code);
        login.findViewById(R.id.btnNext).performClick();
    }

    private SharedPref pref() {
        return new SharedPref(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theTextedCodeSignsInAndReachesMain() {
        enterCode(host.api.lastCode(PHONE));
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
        assertEquals("Ali Raza", pref().SharedGetString(Constants.NAME));
    }

    @Test
    public void aWrongCodeKeepsTheUserOnLoginWithNoSession() {
        String code = host.api.lastCode(PHONE);
        // Picks a code that always differs from the real one: 4321 when the sent code happens to
        // be 1234, and 1234 otherwise.
        enterCode(code.equals("1234") ? "4321" : "1234");
        // the answer has come once the progress dialog is gone
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), WAIT);
        // The same LoginActivity instance is still on top, so no other screen was opened.
        assertSame(login, host.top());
        assertFalse(pref().SharedGetBoolean(Constants.isLogin));
    }

    @Test
    public void theCodeStepRefusesAShortCodeAndGoesBackWithTheNumberKept() {
        enterCode("12");
        host.runUntil(() -> Ui.shows(login, "Please Enter the Code sent to " + PHONE), WAIT);
        assertTrue(Ui.shows(login, "Please Enter the Code sent to " + PHONE));
        assertNotNull(host.api.lastCode(PHONE)); // nothing was sent
        login.findViewById(R.id.ivBack).performClick();
        // Back restores the number in its formatted form, with a dash after the fourth digit
        // (03001234567 becomes 0300-1234567).
        assertEquals("0300-1234567", ((EditText) login.findViewById(R.id.phoneView)).getText().toString());
        // A null lookup shows the code step's view was removed by going back.
        assertTrue(login.findViewById(R.id.otp_view) == null);
    }

    @Test
    public void sendAgainAfterTheCountdownReplacesTheCode() {
        String old = host.api.lastCode(PHONE);
        assertFalse(login.findViewById(R.id.btnSendAgain).isEnabled());
        // Idling the main looper for 61 seconds runs the countdown's scheduled callbacks in
        // simulated time. The button is disabled before and enabled after, so the countdown lasts
        // no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(login.findViewById(R.id.btnSendAgain).isEnabled());
        login.findViewById(R.id.btnSendAgain).performClick();
        // Resending replaces the code on the server, so this polls until lastCode returns a
        // different value.
        host.runUntil(() -> !old.equals(host.api.lastCode(PHONE)), WAIT);
        String fresh = host.api.lastCode(PHONE);
        assertNotEquals(old, fresh);
        // The replaced code is expected to fail just as a wrong one does, leaving no session, and
        // only the fresh code reaches main.
        enterCode(old);
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), WAIT);
        assertFalse(pref().SharedGetBoolean(Constants.isLogin));
        enterCode(fresh);
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
    }

    @Test
    public void theHelpButtonPlaysTheScreensVoiceOver() {
        login.findViewById(R.id.btnMadad).performClick();
        // The launcher stores voice-over URLs in the VoiceOvers preferences, keyed by screen name;
        // the code step's key is OtpScreen.
        String url = RuntimeEnvironment.getApplication().getSharedPreferences(Constants.VoiceOvers, 0).getString("OtpScreen", null);
        assertEquals(host.api.url() + "voice-overs/OtpScreen.wav", url);
        boolean played = false;
        for (ShadowMediaPlayer p : players)
            played |= DataSource.toDataSource(url).equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED;
        assertTrue(played);
    }

    @Test
    public void signingOutClearsTheSessionAndARestartGoesToLogin() {
        enterCode(host.api.lastCode(PHONE));
        MainActivity main = host.runUntil(MainActivity.class, WAIT);
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(5, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        assertFalse(pref().SharedGetBoolean(Constants.isLogin));
        // Signing out resets the token to Constants.DEFAULT rather than removing it.
        assertEquals(Constants.DEFAULT, pref().SharedGetString(Constants.ACCESS_TOKEN));
        host.launch(SplashActivity.class);
        // The condition is never true, so this simply runs the app for 3 seconds to let the
        // restart settle.
        host.runUntil(() -> false, 3000);
        assertTrue(host.top() instanceof LoginActivity);
    }
}
