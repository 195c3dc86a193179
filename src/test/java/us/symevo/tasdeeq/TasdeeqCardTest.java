/*
 * Drives the Tasdeeq card flow in Robolectric, from the intro through the StepView stages: face
 * photo, CNIC number, CNIC front photo, a details dialog, then submission. Each test starts from a
 * saved sign-in for one ApiServer account with professions 1 and 5. Camera requests are answered
 * by Ui.camera(), and the CAMERA permission is granted. The helpers chain together: home signs in,
 * cardScreen rejects the card so home offers resubmission, photoAndCnic fills the first two
 * stages, and makeCard completes the rest. Every step waits through Host for views or dialogs to
 * appear. The tests then check the finished card screen, what the ApiServer stored, the worker's
 * QR code and the employer route.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.shuhart.stepview.StepView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.JobDashboardActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardCompletedActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerQRCodeActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.SplashActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** The Tasdeeq card (photos, CNIC, details, submission, the finished card), my QR code, the employer's card. */
@RunWith(RobolectricTestRunner.class)
public class TasdeeqCardTest {

    private static final long WAIT = 20_000;
    private static final String PHONE = "03211234567", CNIC = "35202-1234567-1";
    private Host host;
    private ApiServer.User user;

    @Before
    public void setUp() {
        host = new Host(false);
        // Camera intents are answered by Ui.camera() for every test.
        // aPhotoTheCameraDidNotSaveIsAskedFor replaces this answer with an empty result.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, Ui.camera());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        user = host.api.addUser(PHONE, "2468", "Bilal Ahmed", 2);
        user.professions.add(1);
        user.professions.add(5);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Home, reached from the saved sign-in. */
    private MainActivity home() {
        Ui.saveSignIn(PHONE, "2468");
        host.launch(SplashActivity.class);
        return host.runUntil(MainActivity.class, WAIT);
    }

    /** The card screen, from the resubmit button home shows after a rejection. */
    private TasdeeqCardActivity cardScreen() {
        // A rejected card gives home the resubmit button, and that button is the only way this
        // helper reaches the card screen.
        host.api.rejectCard(user, "The photo is blurred");
        MainActivity main = home();
        tap(main, R.id.btnResubmit);
        tap(host.runUntil(TasdeeqCardIntroActivity.class, WAIT), R.id.btnNext);
        return host.runUntil(TasdeeqCardActivity.class, WAIT);
    }

    /** Taps the view once it shows, and lets the app take the tap. */
    private void tap(Activity screen, int id) {
        // Waits until the view exists and is visible, because stages and dialogs are shown
        // asynchronously and clicking a missing view would throw.
        host.runUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown(), WAIT);
        screen.findViewById(id).performClick();
        host.step();
    }

    /**
     * Returns StepView's current stage index. backStepsTheFlowDown shows 0 is the face photo, 1
     * the CNIC number and 2 the CNIC front photo.
     */
    private int step(TasdeeqCardActivity card) {
        return ((StepView) card.findViewById(R.id.step_view)).getCurrentStep();
    }

    /** Face photo taken, turned a quarter and confirmed, then the CNIC typed in. */
    private void photoAndCnic(TasdeeqCardActivity card, String cnic) {
        tap(card, R.id.btnRelative);
        tap(card, R.id.rotate);
        tap(card, R.id.btnNext);
        // The CNIC field belongs to the next stage, so the test waits for it after the photo is
        // confirmed.
        host.runUntil(() -> card.findViewById(R.id.tvNIC) != null, WAIT);
        ((EditText) card.findViewById(R.id.tvNIC)).setText(cnic);
        tap(card, R.id.btnNext);
    }

    /** The whole card: photo, CNIC, the CNIC's front (cropped), the details, submitted; OK on the message. */
    private void makeCard(TasdeeqCardActivity card) {
        photoAndCnic(card, CNIC);
        host.runUntil(() -> Ui.shows(card, "front photo of your CNIC"), WAIT);
        tap(card, R.id.btnRelative);
        tap(card, R.id.btnNext);
        // The details dialog is taken as the latest dialog once it holds a nationality field. Its
        // name comes prefilled from the account, and its CNIC is the one typed, still with dashes.
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvNationality) != null, WAIT);
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Bilal Ahmed", ((EditText) details.findViewById(R.id.tvName)).getText().toString());
        assertEquals(CNIC, ((EditText) details.findViewById(R.id.tvNIC)).getText().toString());
        ((EditText) details.findViewById(R.id.tvFName)).setText("Ahmed Din");
        ((EditText) details.findViewById(R.id.tvNationality)).setText("Pakistani");
        details.findViewById(R.id.btnNext).performClick();
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOK) != null, WAIT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
    }

    @Test
    public void aWorkerMakesTheCardAndSharesIt() {
        // Leaving only profession 1 means the finished card names a single profession, with
        // nothing counted beyond it.
        user.professions.remove(Integer.valueOf(5));
        makeCard(cardScreen());
        assertNotNull(host.runUntil(TasdeeqCardCompletedActivity.class, WAIT));
        // the device turned: the card keeps its details
        TasdeeqCardCompletedActivity done = (TasdeeqCardCompletedActivity) host.recreate();
        assertTrue(Ui.shows(done, "Bilal Ahmed"));
        // The card shows the CNIC without dashes, the same digits-only form the server stores.
        assertTrue(Ui.shows(done, "3520212345671"));
        // the one profession, with no "+N More"
        assertEquals("Plumber", ((TextView) done.findViewById(R.id.tvProfession)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.tv_moreProfession).getVisibility());
        // the face photo the camera took (320 x 240), turned upright
        assertEquals(240, ((BitmapDrawable) ((ImageView) done.findViewById(R.id.ivUserCard)).getDrawable()).getBitmap().getWidth());
        // the stand-in has the card under process, its photos, and the details
        assertEquals(Integer.valueOf(0), user.cnicFront);
        assertNull(user.cardReason);
        assertEquals("3520212345671", user.cnic);
        assertEquals("Ahmed Din", user.fatherName);
        // A card made through the worker's resubmit route is stored with employer false, unlike
        // the one in anEmployerWithoutACardMakesOne.
        assertFalse(host.api.card(user).employer);
        assertNotNull(host.api.file(host.api.card(user).cnicFront));
        assertNotNull(host.api.file(user.pictureLink));
        // shared as a picture of the card
        done.findViewById(R.id.sharebtn).performClick();
        // The share goes out as a chooser that the app does not handle itself. The chooser's
        // EXTRA_INTENT carries the actual ACTION_SEND with the image stream.
        host.runUntil(() -> !host.leftToSystem.isEmpty(), WAIT);
        Intent share = host.leftToSystem.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aCardMadeFromTheJobScreenCountsOnlyTheProfessions() {
        host.api.rejectCard(user, "The photo is blurred");
        MainActivity main = home();
        // Waits until home has filtered both of the account's professions, so the job screen opens
        // with them loaded.
        host.runUntil(() -> MainActivity.FilteredSelectedProfessionList.size() == 2, WAIT);
        Ui.nokri(main, R.id.cv_findJob);
        JobMainActivity jobs = host.runUntil(JobMainActivity.class, WAIT);
        assertTrue(host.runUntil(() -> Ui.shows(jobs, "No Jobs Found"), WAIT)); // its professions are padded to five
        jobs.findViewById(R.id.qr_btn).performClick();
        tap(host.runUntil(TasdeeqCardIntroActivity.class, WAIT), R.id.btnNext);
        makeCard(host.runUntil(TasdeeqCardActivity.class, WAIT));
        TasdeeqCardCompletedActivity done = host.runUntil(TasdeeqCardCompletedActivity.class, WAIT);
        assertEquals("Plumber", ((TextView) done.findViewById(R.id.tvProfession)).getText().toString());
        // Both professions count here, shown as the first one plus "+1 More", even though the job
        // screen padded its own list.
        assertEquals("+1 More", ((TextView) done.findViewById(R.id.tv_moreProfession)).getText().toString());
    }

    @Test
    public void aMalformedCnicOrOneAnotherUserHoldsIsRefused() {
        // Another account already holds the digits-only CNIC, so entering the dashed CNIC must
        // collide with it on the server.
        host.api.addUser("03009876543", "1357", "Other", 2).cnic = "3520212345671";
        TasdeeqCardActivity card = cardScreen();
        // An eight-digit number is refused on the CNIC stage before anything is sent.
        photoAndCnic(card, "35202123");
        assertTrue(Ui.shows(card, "Please Enter Your valid NIC number"));
        ((EditText) card.findViewById(R.id.tvNIC)).setText(CNIC);
        tap(card, R.id.btnNext);
        assertTrue(host.runUntil(() -> Ui.shows(card, "CNIC already Registered"), WAIT));
        // After the duplicate is refused, the flow stays on stage 1 with the field still present
        // for correction.
        assertEquals(1, step(card));
        assertNotNull(card.findViewById(R.id.tvNIC));
    }

    @Test
    public void aPhotoTheCameraDidNotSaveIsAskedFor() {
        // An empty result means no photo was saved, so the face stage shows an error and keeps
        // offering the camera instead of the rotate and confirm controls.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, request -> new Intent());
        TasdeeqCardActivity card = cardScreen();
        tap(card, R.id.btnRelative);
        assertTrue(host.runUntil(() -> Ui.shows(card, "Photo file can't be created, please try again"), WAIT));
        assertNull(card.findViewById(R.id.rotate));
        assertNotNull(card.findViewById(R.id.btnRelative));
    }

    @Test
    public void backStepsTheFlowDown() {
        TasdeeqCardActivity card = cardScreen();
        photoAndCnic(card, CNIC);
        host.runUntil(() -> step(card) == 2, WAIT);
        // Back on stage 2 returns to the CNIC stage with the typed number kept.
        tap(card, R.id.ivBack);
        assertEquals(1, step(card));
        assertEquals(CNIC, ((EditText) card.findViewById(R.id.tvNIC)).getText().toString());
        tap(card, R.id.ivBack);
        // the face photo taken, to confirm again
        assertEquals(0, step(card));
        assertNotNull(card.findViewById(R.id.rotate));
        // Back on stage 0 asks before leaving, and cancelling keeps the same card screen on top.
        tap(card, R.id.ivBack);
        Dialog leave = ShadowDialog.getLatestDialog();
        assertTrue(leave.isShowing());
        leave.findViewById(R.id.btnDialogCancel).performClick();
        assertFalse(leave.isShowing());
        assertSame(card, host.top());
    }

    @Test
    public void myQrCodeCarriesMyCnic() throws Exception {
        // The account gets an approved card with a CNIC before signing in, so the QR screen has
        // something to show.
        user.cnic = "3520212345671";
        host.api.approveCard(user);
        home();
        WorkerQRCodeActivity qr = host.launch(WorkerQRCodeActivity.class);
        assertTrue(Ui.shows(qr, "Bilal Ahmed"));
        // The screen masks part of the CNIC, but the QR code below it encodes the full digits.
        assertTrue(Ui.shows(qr, "35202-1234XXX-X"));
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_generator_iv)).getDrawable()).getBitmap();
        // The QR bitmap's pixels are read into an array and decoded with ZXing's QRCodeReader.
        // This checks the image itself rather than any text on screen.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("3520212345671", read);
    }

    @Test
    public void myQrCodeWithoutACardLeadsToTheCard() {
        home();
        WorkerQRCodeActivity qr = host.launch(WorkerQRCodeActivity.class);
        // Without a card, the QR screen sends the user to the card intro. Pressing back there must
        // finish the QR screen rather than reopen the intro.
        host.runUntil(TasdeeqCardIntroActivity.class, WAIT).onBackPressed();
        assertTrue(host.runUntil(() -> qr.isFinishing(), WAIT)); // not the card's intro again
    }

    @Test
    public void anEmployerWithoutACardMakesOne() {
        MainActivity main = home();
        tap(main, R.id.cvNokri);
        // The Nokri dialog's find-worker option opens the job dashboard, which reports the
        // employer as not verified.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_findWorker).performClick();
        JobDashboardActivity dashboard = host.runUntil(JobDashboardActivity.class, WAIT);
        host.runUntil(() -> Ui.shows(dashboard, "NOT VERIFIED"), WAIT);
        tap(dashboard, R.id.iv_searchWorker);
        tap(host.runUntil(EmployerVerificationIntro.class, WAIT), R.id.btnNext);
        makeCard(host.runUntil(TasdeeqCardActivity.class, WAIT));
        // The employer's card flow ends back at home rather than on the finished-card screen, and
        // the card is stored with employer true.
        assertNotNull(host.runUntil(MainActivity.class, WAIT));
        assertTrue(host.api.card(user).employer);
        assertEquals(Integer.valueOf(0), user.cnicBack);
    }
}
