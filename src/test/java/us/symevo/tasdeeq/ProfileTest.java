/*
 * Drives a signed-in user's profile screens under Robolectric against the host's ApiServer, and
 * checks both what the screens show and what the server-side user record holds afterwards. setUp
 * makes the camera intent answerable and creates one user whose father's name and CNIC are set
 * directly on the server record. Every test reaches the profile through profile(), which signs in,
 * opens it from home and waits for the card status; details() goes one screen further. Work
 * happens asynchronously, so results are polled with host.runUntil, and tearDown stops the host
 * after each test.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.LocationSelectionActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.UserProfile.MoreDetailActivity;
import us.symevo.tasdeeq.Activities.UserProfile.MySelectedProfessionActivity;
import us.symevo.tasdeeq.Activities.UserProfile.MyWorkHistoryActivity;
import us.symevo.tasdeeq.Activities.UserProfile.ProfileActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** My profile, reached from home, and its detail screens: more details, my professions, my work history. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Upper bound in milliseconds for every runUntil wait; a condition still false by then makes
     * the surrounding assertTrue fail instead of hanging.
     */
    private static final long WAIT = 20_000;
    private static final String PHONE = "03001234567";
    private Host host;
    private ApiServer.User user;

    @Before
    public void setUp() {
        // A new host is built for each test, and tearDown stops it.
        host = new Host(false);
        // Capture intents are answered by Ui.camera(), so taking a photo completes without a
        // device camera; the gallery test adds its own answer for ACTION_PICK.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, Ui.camera());
        // Granting these up front lets the app's permission checks pass without a runtime prompt
        // appearing mid-test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fields set after addUser go straight onto the server record, so the profile has to
        // load them through the API to show them.
        user = host.api.addUser(PHONE, "2468", "Bilal Ahmed", 2);
        user.fatherName = "Ahmed Khan";
        user.cnic = "35202-1234567-1";
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Signs in, opens the profile from home's header and waits until it has the card status. */
    private ProfileActivity profile(String status) {
        MainActivity main = Ui.signedIn(host, user);
        main.findViewById(R.id.HeadCv).performClick();
        ProfileActivity profile = host.runUntil(ProfileActivity.class, WAIT);
        TextView shown = profile.findViewById(R.id.tvStatus_En);
        // The status text only changes once the profile's request has answered, so waiting on it
        // also means the rest of the profile's data is loaded before the caller reads it.
        assertTrue(host.runUntil(() -> shown.getText().toString().equals(status), WAIT));
        return profile;
    }

    /** From the profile's header to its more details. */
    private MoreDetailActivity details(ProfileActivity profile) {
        profile.findViewById(R.id.head).performClick();
        return host.runUntil(MoreDetailActivity.class, WAIT);
    }

    /**
     * Setting the text alone saves nothing; the save is triggered by IME_ACTION_DONE, the same
     * route as pressing Done on the keyboard.
     */
    private static void done(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void myProfileShowsTheUserAndSavesANewName() {
        // With both card sides at 0 the profile reports "Under Process", which profile() then
        // waits for.
        user.cnicFront = 0;
        user.cnicBack = 0;
        ProfileActivity profile = profile("Under Process");
        assertTrue(Ui.shows(profile, "Ahmed Khan"));
        assertTrue(Ui.shows(profile, "35202-1234567-1"));
        profile.findViewById(R.id.ivEditName).performClick();
        done(profile.findViewById(R.id.etName), "Bilal Ahmed Khan");
        // Polling user.name shows that the new name reached the server, not just the edit field.
        assertTrue(host.runUntil(() -> "Bilal Ahmed Khan".equals(user.name), WAIT));
        assertTrue(host.runUntil(() -> Ui.shows(profile, "Profile Updated Successfully"), WAIT));
    }

    @Test
    public void anEmptyNameIsRefused() {
        ProfileActivity profile = profile("Not Verified");
        profile.findViewById(R.id.ivEditName).performClick();
        EditText name = profile.findViewById(R.id.etName);
        // Input made only of spaces; the refusal leaves the field showing the old name and the
        // server record unchanged.
        done(name, "  ");
        assertTrue(host.runUntil(() -> Ui.shows(profile, "Invalid Characters found"), WAIT));
        assertEquals("Bilal Ahmed", name.getText().toString());
        assertEquals("Bilal Ahmed", user.name);
    }

    @Test
    public void theEmployersRatingShowsAndOpensTheWorkHistory() {
        // Two finished employments rated 4 and 5, and the shown rating is their average: (4 + 5) /
        // 2 = 4.5.
        for (int stars : new int[]{4, 5}) {
            ApiServer.Employment job = new ApiServer.Employment(user, "Ali Traders", "Plumber", "2023-01-10");
            job.to = "2023-06-30";
            job.rating = stars;
            host.api.employments.add(job);
        }
        ProfileActivity profile = profile("Not Verified");
        TextView rating = profile.findViewById(R.id.ratingBar);
        assertTrue(host.runUntil(() -> rating.getText().toString().equals("4.5"), WAIT));
        rating.performClick();
        assertNotNull(host.runUntil(MyWorkHistoryActivity.class, WAIT));
    }

    @Test
    public void moreDetailsTakeANewPictureWithTheCamera() {
        MoreDetailActivity details = details(profile("Not Verified"));
        details.findViewById(R.id.ivProfileUpdate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0); // Take Photo
        assertTrue(host.runUntil(() -> Ui.shows(details, "Are you sure you want to Update Profile Image?"), WAIT));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // pictureLink is only set once the upload has been stored, so this also waits out the
        // upload.
        assertTrue(host.runUntil(() -> user.pictureLink != null, WAIT));
        byte[] picture = host.api.file(user.pictureLink);
        // FF D8 is the JPEG start-of-image marker, so the stored file is an encoded JPEG rather
        // than raw pixels.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(picture, 2)); // a JPEG
    }

    @Test
    public void moreDetailsTakeAPictureFromTheGalleryAndLeaveThePhoto() {
        // The gallery pick is answered with a single-colour image from Ui.gallery.
        host.answer(Intent.ACTION_PICK, Ui.gallery(Color.rgb(90, 140, 200)));
        MoreDetailActivity details = details(profile("Not Verified"));
        details.findViewById(R.id.ivProfileUpdate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // Choose From Gallery
        assertTrue(host.runUntil(() -> Ui.shows(details, "Are you sure you want to Update Profile Image?"), WAIT));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> user.pictureLink != null, WAIT));
        // This is checked only after pictureLink is set, so it runs after the whole upload path
        // has finished.
        assertTrue(Ui.lastPhotoKept());
    }

    @Test
    public void moreDetailsSaveAnEmailAndACityPicked() {
        MoreDetailActivity details = details(profile("Not Verified"));
        details.findViewById(R.id.ivEditEmail).performClick();
        done(details.findViewById(R.id.etEmail), "bilal@example.com");
        assertTrue(host.runUntil(() -> "bilal@example.com".equals(user.email), WAIT));
        details.findViewById(R.id.ivEditCity).performClick();
        // Other location leads to the city picker that Ui.pickCity drives.
        host.runUntil(LocationSelectionActivity.class, WAIT).findViewById(R.id.btnOtherLocation).performClick();
        Ui.pickCity(host, "Multan");
        // The null check comes first because latitude is a boxed value that stays unset until the
        // save lands, and unboxing null would throw; the comparison allows a 1e-3 tolerance for
        // floating point.
        assertTrue(host.runUntil(() -> user.latitude != null && Math.abs(user.latitude - 30.1575) < 1e-3, WAIT));
        // After the pick, control comes back to more details rather than staying on the location
        // screens.
        assertTrue(host.top() instanceof MoreDetailActivity);
    }

    @Test
    public void aVerifiedCardLocksTheProfile() {
        // With both sides at 1 the status reads "Verified", and the edit controls on both screens
        // are hidden.
        user.cnicFront = 1;
        user.cnicBack = 1;
        ProfileActivity profile = profile("Verified");
        assertEquals(View.GONE, profile.findViewById(R.id.ivEditName).getVisibility());
        MoreDetailActivity details = details(profile);
        for (int id : new int[]{R.id.ivProfileUpdate, R.id.ivEditEmail, R.id.ivEditCity})
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
    }

    @Test
    public void myProfessionsRemoveOneButNeverTheLast() {
        // Profession ids 1 and 2 show in the list as Plumber and Electrician.
        user.professions.addAll(Arrays.asList(1, 2));
        ProfileActivity profile = profile("Not Verified");
        TextView count = profile.findViewById(R.id.professionCount);
        assertTrue(host.runUntil(() -> count.getText().toString().equals("2"), WAIT));
        count.performClick();
        MySelectedProfessionActivity mine = host.runUntil(MySelectedProfessionActivity.class, WAIT);
        RecyclerView list = mine.findViewById(R.id.RecyclerView);
        assertTrue(host.runUntil(() -> Ui.shows(mine, "Plumber") && Ui.shows(mine, "Electrician"), WAIT));
        // Child 0 is the first laid-out row. After the first removal the remaining profession
        // moves into row 0, so the same index reaches it on the second click.
        list.getChildAt(0).findViewById(R.id.remove_profession).performClick();
        assertTrue(host.runUntil(() -> user.professions.equals(Collections.singletonList(2)), WAIT));
        assertTrue(host.runUntil(() -> !Ui.shows(mine, "Plumber"), WAIT));
        list.getChildAt(0).findViewById(R.id.remove_profession).performClick();
        // Removing the last profession is refused with a message, and the server list keeps its
        // single entry.
        assertTrue(host.runUntil(() -> Ui.shows(mine, "Please add another one"), WAIT));
        assertEquals(Collections.singletonList(2), user.professions);
    }
}
