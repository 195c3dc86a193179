/*
 * Exercises the older account screens against the backend after a sign-in done through this
 * version's flow: forgot password by texted code, profile edit, password change and deactivation.
 * Tests type into fields by id and tap buttons or dialog options by their text through Ui. They
 * then read the backend's User object, which reflects what the screens sent. signedIn gives that
 * user a known password, so the change and deactivate screens have one to check. Each test gets a
 * new Host, and tearDown stops it.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordNumber;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordOtp;
import us.symevo.tasdeeq.screens.forget_password.ForgetPasswordPassword;
import us.symevo.tasdeeq.screens.user_screens.edit.ChangePasswordActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.DeactivateAccountActivity;
import us.symevo.tasdeeq.screens.user_screens.edit.EditProfileActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** The older screens' account: forgot password, edit profile, change password, deactivate. */
@RunWith(RobolectricTestRunner.class)
public class OlderAccountTest {

    private static final long WAIT = 20_000;
    private static final String PHONE = "03001234567";
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A user signed in through this version's sign-in, with a password the older screens set. */
    private ApiServer.User signedIn() {
        assertNotNull(Ui.signedIn(host, PHONE, "Ali Raza", 2));
        ApiServer.User user = host.api.user(PHONE);
        // Set directly on the backend user, because the sign-in flow used here sets no password.
        user.password = "ali-pass1";
        return user;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheTextedCode() {
        // Created straight on the backend without signing in, since forgot password starts from
        // the login side.
        ApiServer.User user = host.api.addUser(PHONE, "2468", "Ali Raza", 2);
        ForgetPasswordNumber number = host.launch(ForgetPasswordNumber.class);
        type(number, R.id.mobilenumber, PHONE);
        Ui.tap(number, "Next");
        ForgetPasswordOtp otp = host.runUntil(ForgetPasswordOtp.class, WAIT);
        // No button is tapped here: the OTP screen is expected to move on by itself once the
        // texted code is typed.
        type(otp, R.id.otpField, host.api.lastCode(PHONE));
        ForgetPasswordPassword password = host.runUntil(ForgetPasswordPassword.class, WAIT);
        type(password, R.id.password, "new-pass1");
        type(password, R.id.confirmPassword, "new-pass1");
        Ui.tap(password, "Change Password");
        assertTrue(host.runUntil(() -> Ui.shows(password, "Password Changed Successfully!"), WAIT));
        assertEquals("new-pass1", user.password);
        // Yes on the success message returns to login.
        Ui.tap(password, "Yes");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
    }

    @Test
    public void forgotPasswordForAnUnknownNumberSendsNoCode() {
        ForgetPasswordNumber number = host.launch(ForgetPasswordNumber.class);
        type(number, R.id.mobilenumber, PHONE);
        Ui.tap(number, "Next");
        assertTrue(host.runUntil(() -> Ui.shows(number, "The number you entered does not exists!"), WAIT));
        assertSame(number, host.top());
        // A null last code means the backend issued none for an unknown number.
        assertNull(host.api.lastCode(PHONE));
    }

    @Test
    public void editProfileSavesANewNameAndEmail() {
        ApiServer.User user = signedIn();
        EditProfileActivity edit = host.launch(EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.name);
        // Waits until the screen shows the stored name, so editing starts from the loaded profile
        // and not from empty fields.
        assertTrue(host.runUntil(() -> name.getText().toString().equals("Ali Raza"), WAIT));
        Ui.tap(edit, "Edit");
        name.setText("Ali Raza Khan");
        type(edit, R.id.email, "ali@example.com");
        Ui.tap(edit, "Save");
        assertTrue(host.runUntil(() -> Ui.shows(edit, "Profile Updated Successfully!"), WAIT));
        assertEquals("Ali Raza Khan", user.name);
        assertEquals("ali@example.com", user.email);
    }

    /** Changes the signed-in user's password from old to "ali-pass2"; returns the screen. */
    private ChangePasswordActivity changePassword(String old) {
        ChangePasswordActivity change = host.launch(ChangePasswordActivity.class);
        type(change, R.id.currentpass, old);
        type(change, R.id.newpass, "ali-pass2");
        type(change, R.id.renewpass, "ali-pass2");
        Ui.tap(change, "Update Password");
        return change;
    }

    @Test
    public void changePasswordWithTheOldOne() {
        ApiServer.User user = signedIn();
        ChangePasswordActivity change = changePassword("ali-pass1");
        assertTrue(host.runUntil(() -> Ui.shows(change, "Password Changed Successfully!"), WAIT));
        assertEquals("ali-pass2", user.password);
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        ApiServer.User user = signedIn();
        ChangePasswordActivity change = changePassword("not-my-pass");
        assertTrue(host.runUntil(() -> Ui.shows(change, "Old Password is Incorrect"), WAIT));
        // A refused change leaves the backend's password as signedIn set it.
        assertEquals("ali-pass1", user.password);
    }

    @Test
    public void deactivateEndsTheSession() {
        ApiServer.User user = signedIn();
        DeactivateAccountActivity deactivate = host.launch(DeactivateAccountActivity.class);
        type(deactivate, R.id.password_confrimation, "ali-pass1");
        Ui.tap(deactivate, "Deactivate");
        // The confirmation is checked without waiting, so it must appear as soon as Deactivate is
        // tapped, before any request.
        assertTrue(Ui.shows(deactivate, "Are you sure to deactivate your account?"));
        Ui.tap(deactivate, "Yes");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        assertFalse(user.active);
        // Ending the session clears the in-memory token. It also removes "AccessToken" from the
        // "Info" preferences, while "Mobile" stays present as an empty string.
        assertEquals("", ApiConstant.ACCESS_TOKEN);
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("Info", Context.MODE_PRIVATE);
        assertNull(info.getString("AccessToken", null));
        assertEquals("", info.getString("Mobile", null));
    }
}
