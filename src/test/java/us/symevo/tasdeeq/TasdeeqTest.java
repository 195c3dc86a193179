/*
 * Puts the employer's worker verification through its paths, starting from home's Tasdeeq card.
 * setUp creates an employer with an email, a CNIC and both card sides at 1. hub() signs in, opens
 * TasdeeqActivity and waits until the app's credit total matches the employer's free plus paid
 * verifications; it is static so other tests can reuse it. Helpers chain screens: home() leads to
 * quickVerify(), and stepOne(), stepTwo() and stepThree() build up full registration. Credits live
 * on the server record, so tests set freeVerifications and paidVerifications before opening a
 * screen and assert what remains after submitting. Workers registered through host.api appear in
 * TasdeeqWorkerList, where row() finds them by name.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.TasdeeqActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.TasdeeqWorkerList;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep1;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep2;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep3;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification.RegistrationStep4;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.MyInvoicesActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.QuickVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqHomeActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqMiniRegistrationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqWorkerDetail;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TransactionHistoryActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.stub.ApiServer;

/**
 * Worker verification (Tasdeeq), from home's Tasdeeq card: the employer's mini registration and card
 * gate, the verification home, quick and full verification that spend a credit, the registered
 * workers with their details, the end of an employment with its rating, and re-verification.
 */
@RunWith(RobolectricTestRunner.class)
public class TasdeeqTest {

    private static final long WAIT = 20_000;
    /**
     * The worker CNIC is kept in undashed, 13-digit form, as the server stores it.
     */
    private static final String PHONE = "03211234567", WORKER_CNIC = "4210112345671";
    private Host host;
    private ApiServer.User employer;

    @Before
    public void setUp() {
        host = new Host(false);
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, Ui.camera());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        employer = host.api.addUser(PHONE, "2468", "Bilal Ahmed", 2);
        employer.email = "bilal@example.com";
        employer.cnic = "3520212345671";
        employer.cnicFront = 1; // an approved employer card
        employer.cnicBack = 1;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private TasdeeqActivity hub() {
        return hub(host, employer);
    }

    /** Signs in and opens the Tasdeeq hub from home's card, once it has the credits left. */
    static TasdeeqActivity hub(Host host, ApiServer.User employer) {
        MainActivity main = Ui.signedIn(host, employer);
        main.findViewById(R.id.cvTasdeeq).performClick();
        TasdeeqActivity hub = host.runUntil(TasdeeqActivity.class, WAIT);
        int credits = employer.freeVerifications + employer.paidVerifications;
        // TotalCount is a static field set by the app, and waiting for it to equal the record's
        // sum means the credits have loaded before any card is tapped.
        assertTrue(host.runUntil(() -> Constants.TotalCount == credits, WAIT));
        return hub;
    }

    /**
     * Clicks the view, then waits for an activity of the given type and returns it, or whatever
     * runUntil gives if none appears in time.
     */
    private <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
        screen.findViewById(id).performClick();
        return host.runUntil(next, WAIT);
    }

    private TasdeeqHomeActivity home() {
        return tap(hub(), R.id.ivTasdeeq, TasdeeqHomeActivity.class);
    }

    /**
     * Only sets the text; nothing is submitted until the caller presses a button.
     */
    private void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * The purchase offer is recognised as a dialog that is showing and contains the count field
     * etNoVerificationCount.
     */
    private boolean purchaseOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.etNoVerificationCount) != null;
    }

    /** A worker the employer registered fully, as Household Driver in Lahore. */
    private ApiServer.TasdeeqWorker driver(String cnic, String name) {
        // registerWorker ties the worker to this employer; the remaining fields are set directly
        // on the server record.
        ApiServer.TasdeeqWorker w = host.api.registerWorker(employer, cnic, name, "03331234567");
        w.fatherName = "Ghulam Ali";
        w.categoryId = 1;
        w.tradeId = 1;
        w.workDuration = "Part Time";
        return w;
    }

    private TasdeeqWorkerList workers() {
        TasdeeqWorkerList list = tap(hub(), R.id.TasdeeqWorker, TasdeeqWorkerList.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until every adapter item has a laid-out row, because row() only searches attached
        // children and would miss a row not yet laid out.
        assertTrue(host.runUntil(() -> rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount(), WAIT));
        return list;
    }

    /** The row of the worker with this name. */
    private View row(TasdeeqWorkerList list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Scans attached rows by their workerName text and returns null when none matches.
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((TextView) rows.getChildAt(i).findViewById(R.id.workerName)).getText().toString().equals(name)) return rows.getChildAt(i);
        return null;
    }

    @Test
    public void anEmployerWithoutEmailRegistersFirstThenReachesTheHome() {
        // Without an email, the ivTasdeeq tap opens mini registration instead of the verification
        // home.
        employer.email = null;
        TasdeeqActivity hub = hub();
        TasdeeqMiniRegistrationActivity mini = tap(hub, R.id.ivTasdeeq, TasdeeqMiniRegistrationActivity.class);
        // The server's undashed CNIC is shown with dashes in 5-7-1 form.
        assertEquals("35202-1234567-1", ((EditText) mini.findViewById(R.id.cnic)).getText().toString());
        type(mini, R.id.emailAddress, "bilal@example.com");
        mini.findViewById(R.id.btnNext).performClick();
        assertNotNull(host.runUntil(TasdeeqActivity.class, WAIT));
        assertEquals("bilal@example.com", employer.email);
        // Once the email is saved, the same tap reaches the verification home.
        assertNotNull(tap(hub, R.id.ivTasdeeq, TasdeeqHomeActivity.class));
    }

    @Test
    public void aRejectedEmployerCardLeadsToItsVerification() {
        // Front side 2 with back side 1 leaves the employer card unverified, so the hub shows a
        // message and opens employer verification.
        employer.cnicFront = 2;
        TasdeeqActivity hub = hub();
        hub.findViewById(R.id.TasdeeqWorker).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(hub, "Your Employer Card is Not Verified"), WAIT));
        assertNotNull(host.runUntil(EmployerVerificationIntro.class, WAIT));
    }

    @Test
    public void theHomeMenuLeadsToInvoicesTransactionsAndMyWorkers() {
        TasdeeqHomeActivity home = home();
        // Each entry pairs a popup menu item id with the activity it opens.
        for (Object[] entry : new Object[][]{{R.id.invoices, MyInvoicesActivity.class},
                {R.id.trans_history, TransactionHistoryActivity.class}, {R.id.workerList, MyWorkerTabActivity.class}}) {
            home.findViewById(R.id.threeDots).performClick();
            PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            // The popup's listener is called directly with the menu item, as a tap on it would.
            shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem((int) entry[0]));
            Activity opened = host.runUntil((Class<? extends Activity>) entry[1], WAIT);
            assertNotNull(opened);
            // Finishing the opened screen returns to home, so the next round's threeDots click
            // lands on home.
            opened.finish();
            assertNotNull(host.runUntil(TasdeeqHomeActivity.class, WAIT));
        }
    }

    /** From the home's quick card, past the dialog that counts the credits left, submits a worker. */
    private QuickVerificationActivity quickVerify(String cnic) {
        QuickVerificationActivity quick = tap(home(), R.id.cvQuickVerification, QuickVerificationActivity.class);
        Dialog count = ShadowDialog.getLatestDialog();
        // The dialog shows the sum of credits; with 1 free and 2 paid it reads "3".
        assertEquals(String.valueOf(employer.freeVerifications + employer.paidVerifications), ((TextView) count.findViewById(R.id.tvCountWorker)).getText().toString());
        count.findViewById(R.id.btnProceed).performClick();
        type(quick, R.id.name, "Kashif Ali");
        type(quick, R.id.number, "03331234567");
        type(quick, R.id.cnic, cnic);
        ((CheckBox) quick.findViewById(R.id.Cb_TnC)).setChecked(true);
        quick.findViewById(R.id.btnNext).performClick();
        return quick;
    }

    @Test
    public void quickVerificationSubmitsAWorkerForACredit() {
        // With 1 free and 2 paid, one submission leaves 0 free and 2 paid, as asserted below.
        employer.freeVerifications = 1;
        employer.paidVerifications = 2;
        QuickVerificationActivity quick = quickVerify(WORKER_CNIC);
        assertTrue(host.runUntil(() -> Ui.shows(quick, "Worker registered successfully"), WAIT));
        assertNotNull(host.runUntil(TasdeeqHomeActivity.class, WAIT));
        ApiServer.TasdeeqWorker w = host.api.tasdeeqWorker(employer, WORKER_CNIC);
        assertEquals("Kashif Ali", w.name);
        assertEquals("03331234567", w.phone);
        assertEquals("pending", w.verificationStatus);
        assertEquals(0, employer.freeVerifications); // the free one goes first
        assertEquals(2, employer.paidVerifications);
    }

    @Test
    public void aCnicInTheWrongFormIsRefused() {
        employer.paidVerifications = 1;
        // A 9-digit CNIC is refused, and the test then checks that no worker was created and no
        // credit spent.
        QuickVerificationActivity quick = quickVerify("421011234");
        assertTrue(host.runUntil(() -> Ui.shows(quick, "Please Enter Valid CNIC"), WAIT));
        // Running one step lets any pending request finish before the test asserts that nothing
        // reached the server.
        host.step();
        assertTrue(host.api.tasdeeqWorkers.isEmpty());
        assertEquals(1, employer.paidVerifications);
    }

    @Test
    public void noCreditsLeftOfferToBuyMore() {
        // No credits are set here, and the test expects both cards to offer a purchase instead of
        // opening their screens.
        TasdeeqHomeActivity home = home();
        home.findViewById(R.id.cvQuickVerification).performClick();
        assertTrue(purchaseOffered());
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.cv_LevelTwoVerification).performClick();
        assertTrue(purchaseOffered());
        host.step();
        // The purchase offer leaves home on top, with no verification screen opened.
        assertEquals(home, host.top());
    }

    /** From the home's level two card through the count dialog to registration step 1. */
    private RegistrationStep1 stepOne() {
        LevelTwoVerificationActivity level = tap(home(), R.id.cv_LevelTwoVerification, LevelTwoVerificationActivity.class);
        // Proceed on the dialog that shows the credit count.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed).performClick();
        return tap(level, R.id.btnNext, RegistrationStep1.class);
    }

    private RegistrationStep2 stepTwo() {
        RegistrationStep1 one = stepOne();
        type(one, R.id.cnic, WORKER_CNIC);
        ((CheckBox) one.findViewById(R.id.Cb_TnC)).setChecked(true);
        return tap(one, R.id.btnNext, RegistrationStep2.class);
    }

    /** With a credit, the worker's photo taken: step 3, with both sides of the CNIC taken. */
    private RegistrationStep3 stepThree() {
        // One paid credit lets level two pass the credit check instead of stopping at the purchase
        // offer.
        employer.paidVerifications = 1;
        RegistrationStep2 two = stepTwo();
        Ui.takePhoto(host, two.findViewById(R.id.btnRelative));
        RegistrationStep3 three = tap(two, R.id.btnNext, RegistrationStep3.class);
        Ui.takePhoto(host, three.findViewById(R.id.btnRelativeFront));
        Ui.takePhoto(host, three.findViewById(R.id.btnRelativeBack));
        return three;
    }

    @Test
    public void fullRegistrationSendsPhotosAndDetailsForACredit() {
        RegistrationStep4 four = tap(stepThree(), R.id.btnNext, RegistrationStep4.class);
        type(four, R.id.name, "Kashif Ali");
        type(four, R.id.f_name, "Ghulam Ali");
        type(four, R.id.phone, "03331234567");
        type(four, R.id.etAddress, "House 12, Clifton");
        // Ui.select returns false when the spinner has no such item, so each assertion also proves
        // the option exists.
        assertTrue(Ui.select(host, four.findViewById(R.id.spinnerAreaHiring), "HouseHold/Domestic"));
        assertTrue(Ui.select(host, four.findViewById(R.id.spinnerTrade), "Cook"));
        assertTrue(Ui.select(host, four.findViewById(R.id.spinnerTime), "Full Time"));
        assertTrue(Ui.select(host, four.findViewById(R.id.spinnerProvince), "Sindh"));
        assertTrue(Ui.select(host, four.findViewById(R.id.SpinnerCity), "Karachi"));
        // Running one step lets the spinner selection callbacks finish before submitting.
        host.step();
        four.findViewById(R.id.btnSubmit).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(four, "Worker registered successfully"), WAIT));
        // A successful registration ends on MainActivity with the ShowReview extra set to true.
        assertTrue(host.runUntil(() -> host.top() instanceof MainActivity && host.top().getIntent().getBooleanExtra("ShowReview", false), WAIT));
        ApiServer.TasdeeqWorker w = host.api.tasdeeqWorker(employer, WORKER_CNIC);
        assertEquals(Arrays.asList("Kashif Ali", "Ghulam Ali", "03331234567", "House 12, Clifton", "Full Time", "Karachi"),
                Arrays.asList(w.name, w.fatherName, w.phone, w.address, w.workDuration, w.city));
        assertEquals(Arrays.asList(1, 2), Arrays.asList(w.categoryId, w.tradeId)); // Household, Cook
        for (String photo : new String[]{w.pictureUrl, w.cnicFrontUrl, w.cnicBackUrl})
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(host.api.file(photo), 2)); // JPEGs
        // The single paid credit set in stepThree is spent.
        assertEquals(0, employer.paidVerifications);
    }

    @Test
    public void offlineTheLastStepSaysSoAndLeavesNoWaitUp() {
        RegistrationStep3 three = stepThree();
        // Clearing the active network makes the app see no connection. It is done after step 3, so
        // the earlier steps still ran online.
        shadowOf((ConnectivityManager) three.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RegistrationStep4 four = tap(three, R.id.btnNext, RegistrationStep4.class);
        assertTrue(host.runUntil(() -> Ui.shows(four, "Network Connectivity Error"), WAIT));
        // Ui.waitIsOver checks that the failed request left no wait indicator behind.
        assertTrue(Ui.waitIsOver());
    }

    @Test
    public void aStepLeftIncompleteDoesNotGoOn() {
        employer.paidVerifications = 1;
        RegistrationStep2 two = stepTwo();
        // Next without a profile photo is refused, and step 2 stays on top.
        two.findViewById(R.id.btnNext).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(two, "Please Upload Profile Picture"), WAIT));
        host.step();
        assertEquals(two, host.top());
        Ui.takePhoto(host, two.findViewById(R.id.btnRelative));
        RegistrationStep3 three = tap(two, R.id.btnNext, RegistrationStep3.class);
        Ui.takePhoto(host, three.findViewById(R.id.btnRelativeFront));
        // From here the camera returns no result, so the back CNIC photo is never taken and step 3
        // refuses to go on.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, request -> null); // the camera closes without a photo
        Ui.takePhoto(host, three.findViewById(R.id.btnRelativeBack));
        three.findViewById(R.id.btnNext).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(three, "Please Upload CNIC Back Picture"), WAIT));
    }

    @Test
    public void myWorkersListWithPoliceResultsAndADetailEdited() {
        ApiServer.TasdeeqWorker kashif = driver(WORKER_CNIC, "Kashif Ali");
        // One worker gets a police result of true. The third worker belongs to another employer
        // and must not be listed, so there are 2 rows.
        host.api.policeResult(driver("4210112345672", "Zahid Khan"), true);
        host.api.registerWorker(host.api.addUser("03009876543", "1357", "Other Employer", 1), "4210112345673", "Not Mine", "03330000000");
        TasdeeqWorkerList list = workers();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(Ui.shows(list, "Under Process"));
        assertTrue(Ui.shows(list, "Record May Exist"));
        row(list, "Kashif Ali").performClick();
        TasdeeqWorkerDetail detail = host.runUntil(TasdeeqWorkerDetail.class, WAIT);
        Spinner trade = detail.findViewById(R.id.TradeSpinner), time = detail.findViewById(R.id.TimeSpinenr);
        // The trade spinner fills asynchronously, so the test waits until its selection shows the
        // worker's stored trade.
        assertTrue(host.runUntil(() -> trade.getSelectedItem() != null && trade.getSelectedItem().equals("Driver"), WAIT));
        assertEquals("Part Time", time.getSelectedItem());
        type(detail, R.id.etFullName, "Kashif Ali Khan");
        assertTrue(Ui.select(host, trade, "Gardener"));
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(detail, "Successfully Updated"), WAIT));
        assertEquals("Kashif Ali Khan", kashif.name);
        assertEquals(4, kashif.tradeId); // Household Gardener

        // opened offline, its trades never come: saving once online keeps the worker's own trade
        detail.onBackPressed();
        assertTrue(host.runUntil(() -> host.top() == list && row(list, "Kashif Ali Khan") != null, WAIT));
        ConnectivityManager network = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline open.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        row(list, "Kashif Ali Khan").performClick();
        TasdeeqWorkerDetail offline = host.runUntil(TasdeeqWorkerDetail.class, WAIT);
        // The network is restored once the detail has opened offline, so only the load of its
        // trades failed and the save goes through.
        shadowOf(network).setActiveNetworkInfo(online);
        offline.findViewById(R.id.btnSave).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(offline, "Successfully Updated"), WAIT));
        assertEquals(4, kashif.tradeId);
    }

    @Test
    public void endingAUsersEmploymentRatesItOnTheUser() {
        // The worker also has an app account with the same phone, the dashed form of WORKER_CNIC
        // and an approved card, which links the listed worker to a user.
        ApiServer.User worker = host.api.addUser("03331234567", "1357", "Kashif Ali", 1);
        worker.cnic = "42101-1234567-1";
        worker.cnicFront = 1;
        worker.cnicBack = 1;
        ApiServer.TasdeeqWorker kashif = driver(WORKER_CNIC, "Kashif Ali");
        TasdeeqWorkerList list = workers();
        assertEquals(View.VISIBLE, row(list, "Kashif Ali").findViewById(R.id.TasdeeqImage).getVisibility()); // holds a card
        row(list, "Kashif Ali").performClick();
        TasdeeqWorkerDetail detail = host.runUntil(TasdeeqWorkerDetail.class, WAIT);
        detail.findViewById(R.id.btnEndEmployment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // Free-text feedback and six ratings; the average is worked out at the rating assertion
        // below.
        Ui.feedback(host, "Careful driver", 5, 5, 5, 5, 5, 3);
        assertTrue(host.runUntil(() -> Ui.shows(detail, "Employment End Successfully"), WAIT));
        assertNotNull(host.runUntil(TasdeeqWorkerList.class, WAIT));
        // Ending the employment adds it to the server's list, links it to the worker's user
        // account and sets its end date.
        assertTrue(host.api.employments.contains(kashif.employment));
        assertEquals(worker, kashif.employment.worker);
        assertNotNull(kashif.employment.to);
        assertEquals(Integer.valueOf(5), kashif.employment.rating); // (5 * 5 + 3) / 6, rounded
        assertEquals("Careful driver", kashif.employment.feedback);
    }

    @Test
    public void reVerifyingAWorkerSpendsACredit() {
        employer.paidVerifications = 1;
        ApiServer.TasdeeqWorker kashif = driver(WORKER_CNIC, "Kashif Ali");
        host.api.policeResult(kashif, false);
        TasdeeqWorkerList list = workers();
        assertTrue(Ui.shows(list, "No Record Found"));
        // The list's counter shows the credits left, 1 here.
        assertEquals("1", ((TextView) list.findViewById(R.id.tvVerificationsCounts)).getText().toString());
        row(list, "Kashif Ali").findViewById(R.id.btnReVerify).performClick();
        // Proceed on the confirmation dialog before re-verifying.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(list, "Worker Details Sent for Verification Successfully"), WAIT));
        // The row's status changes from "No Record Found" to "Under Process" once the
        // re-verification is sent.
        assertTrue(host.runUntil(() -> Ui.shows(list, "Under Process"), WAIT));
        assertEquals("pending", kashif.verificationStatus);
        assertEquals(0, employer.paidVerifications);
        // with none left, a second re-verify offers to buy more
        row(list, "Kashif Ali").findViewById(R.id.btnReVerify).performClick();
        assertTrue(purchaseOffered());
    }
}
