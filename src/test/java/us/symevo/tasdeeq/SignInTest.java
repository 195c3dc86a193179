package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;

/** Sign in with a phone number and the code texted to it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private static final String PHONE = "03001234567";
    private Host host;
    private Activity login;

    @Before
    public void setUp() {
        host = new Host(false);
        host.api.addUser(PHONE, "0000", "Ali Raza", 2);
        login = host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneView)).setText(PHONE);
        login.findViewById(R.id.btnNext).performClick();
        host.runUntil(() -> login.findViewById(R.id.otp_view) != null, 10_000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private void enterCode(String code) {
        ((EditText) login.findViewById(R.id.otp_view)).setText(code);
        login.findViewById(R.id.btnNext).performClick();
    }

    @Test
    public void theTextedCodeSignsInAndReachesMain() {
        enterCode(host.api.lastCode(PHONE));
        assertNotNull(host.runUntil(MainActivity.class, 10_000));
        assertEquals("Ali Raza", new SharedPref(RuntimeEnvironment.getApplication()).SharedGetString(Constants.NAME));
    }

    @Test
    public void aWrongCodeKeepsTheUserOnLoginWithNoSession() {
        String code = host.api.lastCode(PHONE);
        enterCode(code.equals("1234") ? "4321" : "1234");
        // the answer has come once the progress dialog is gone
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 10_000);
        assertSame(login, host.top());
        assertFalse(new SharedPref(RuntimeEnvironment.getApplication()).SharedGetBoolean(Constants.isLogin));
    }
}
