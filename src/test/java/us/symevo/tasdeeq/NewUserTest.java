/*
 * Drives a first-time number through sign-in, the two-step Complete Profile form and the
 * trusted-device question, then checks the backend's record and the home screen. setUp gives the
 * app a fixed ANDROID_ID, a CAMERA grant and an answer for image-capture intents, so the photo and
 * NIC taps return a picture without user input. signIn feeds into stepOne, and each test continues
 * from the screen it returns. The backend user that host.api.user(PHONE) returns is read after the
 * flow to confirm what the app sent. Each test gets a new Host, and tearDown stops it.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow.CompleteProfileActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow.CreateProfileIntroActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.TrustedDeviceActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** A number that signs in for the first time: it picks a city, completes its profile and trusts the device. */
@RunWith(RobolectricTestRunner.class)
public class NewUserTest {

    /**
     * Cap passed to every runUntil wait, in the same unit as the fixed 3500 pause in
     * aCnicTooShortIsRefused.
     */
    private static final long WAIT = 20_000;
    /**
     * DEVICE becomes the ANDROID_ID in setUp, so it is the value the trusted-device list is
     * checked against. PHONE keys both the OTP lookup and the backend user.
     */
    private static final String PHONE = "03451234567", DEVICE = "a1b2c3d4e5f60718";
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
        // The profile photo and NIC image taps start the camera, and this answer lets the
        // host.step() after each tap receive a picture.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, Ui.camera());
        // the device's id, and the camera permission the user has given
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        // Granting CAMERA up front keeps those taps from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Signs the new number in through the screens and picks Lahore; returns the home screen. */
    private MainActivity signIn() {
        Activity login = host.launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phoneView)).setText(PHONE);
        login.findViewById(R.id.btnNext).performClick();
        // The OTP field exists only after the first Next reaches the backend, so it is waited for
        // before typing. The code is the last one the backend issued for PHONE.
        host.runUntil(() -> login.findViewById(R.id.otp_view) != null, WAIT);
        ((EditText) login.findViewById(R.id.otp_view)).setText(host.api.lastCode(PHONE));
        login.findViewById(R.id.btnNext).performClick();
        Ui.pickCity(host, "Multan");
        // stepOne asserts non-null on this result, since the wait can end without home appearing
        // within WAIT.
        return host.runUntil(MainActivity.class, WAIT);
    }

    /** From home's "Complete Profile" through step one (photo, name, father's name, gender). */
    private CompleteProfileActivity stepOne() {
        MainActivity main = signIn();
        assertNotNull(main);
        View complete = main.findViewById(R.id.CompleteProfileLL);
        assertEquals(View.VISIBLE, complete.getVisibility());
        complete.performClick();
        CreateProfileIntroActivity intro = host.runUntil(CreateProfileIntroActivity.class, WAIT);
        intro.findViewById(R.id.btnYes).performClick();
        CompleteProfileActivity form = host.runUntil(CompleteProfileActivity.class, WAIT);
        form.findViewById(R.id.UserImage).performClick();
        // Lets the camera's answer reach the form before the text fields are filled.
        host.step();
        ((EditText) form.findViewById(R.id.etName)).setText("Hina Akhtar");
        ((EditText) form.findViewById(R.id.etFatherName)).setText("Akhtar Ali");
        form.findViewById(R.id.radioFemale).performClick();
        form.findViewById(R.id.btnNext).performClick();
        host.step();
        // Next shows layout2 (the NIC part) only once step one is accepted, so its visibility
        // proves that step passed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout2).getVisibility());
        form.findViewById(R.id.NicImage).performClick();
        host.step();
        return form;
    }

    @Test
    public void aNewUserCompletesTheProfileAndTrustsTheDevice() {
        CompleteProfileActivity form = stepOne();
        ((EditText) form.findViewById(R.id.etNIC)).setText("3520212345671");
        form.findViewById(R.id.btnSubmit).performClick();
        TrustedDeviceActivity trust = host.runUntil(TrustedDeviceActivity.class, WAIT);
        assertNotNull(trust);
        trust.findViewById(R.id.btnYes).performClick();
        MainActivity home = host.runUntil(MainActivity.class, WAIT);
        assertNotNull(home);
        ApiServer.User user = host.api.user(PHONE);
        assertTrue(user.trustedDevices.contains(DEVICE));
        // The city chosen during sign-in must reach the backend as the user's cityId.
        assertEquals(Integer.valueOf(9), user.cityId);
        // the form's profile is the backend's, and home shows it
        assertEquals("Hina Akhtar", user.name);
        assertEquals("Akhtar Ali", user.fatherName);
        assertEquals("Female", user.gender);
        assertEquals("3520212345671", user.cnic);
        // The photo taken in step one is stored on the backend as a file that pictureLink names.
        assertNotNull(host.api.file(user.pictureLink));
        assertTrue(Ui.shows(home, "Hina Akhtar"));
        // A completed profile hides home's Complete Profile entry.
        assertEquals(View.GONE, home.findViewById(R.id.CompleteProfileLL).getVisibility());
    }

    @Test
    public void noAndADeviceAlreadyTrustedBothGoHome() {
        assertNotNull(signIn());
        host.launch(TrustedDeviceActivity.class).findViewById(R.id.btnNo).performClick();
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
        ApiServer.User user = host.api.user(PHONE);
        // No leaves the list empty. Adding DEVICE directly then makes the next launch a device
        // already trusted, and size 1 shows Yes added no duplicate.
        assertTrue(user.trustedDevices.isEmpty());
        user.trustedDevices.add(DEVICE);
        host.launch(TrustedDeviceActivity.class).findViewById(R.id.btnYes).performClick();
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
        assertEquals(1, user.trustedDevices.size());
    }

    @Test
    public void aCnicTooShortIsRefused() {
        CompleteProfileActivity form = stepOne();
        ((EditText) form.findViewById(R.id.etNIC)).setText("35202123");
        form.findViewById(R.id.btnSubmit).performClick();
        host.runUntil(() -> Ui.shows(form, "Please Enter Valid NIC no"), WAIT);
        assertTrue(Ui.shows(form, "Please Enter Valid NIC no"));
        // The condition never holds, so this waits the full 3500. The screen must then still be on
        // top, meaning the refusal led nowhere.
        host.runUntil(() -> false, 3500);
        assertSame(form, host.top());
        assertNull(host.api.user(PHONE).name); // nothing sent
    }
}
