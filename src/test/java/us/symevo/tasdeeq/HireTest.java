/*
 * Drives the employer side of hiring through the real screens, with a stub API server behind them
 * and a signed-in, approved employer. Each test starts from the dashboard with the open helper,
 * reaches a screen by tapping real buttons and rows, and then checks both the text shown and the
 * records held by host.api (jobs, hires, employments). The setup adds a nearby worker who is a
 * Plumber. The finder, scan and hire helpers chain the same dialogs that several tests share.
 * Every wait goes through host.runUntil with the same timeout, so a screen that never appears
 * fails the test rather than hanging it.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.WorkerDetailActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.Scan_QR_Activity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.SelectWorkerActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.WorkerFinderMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.LevelTwoVerificationActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.QuickVerificationActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** Finding workers by profession, calling one, hiring one by QR code, CNIC or from the finder, and my worker's detail. */
@RunWith(RobolectricTestRunner.class)
public class HireTest {

    /**
     * Upper bound, in milliseconds, passed to every host.runUntil wait in this class.
     */
    private static final long WAIT = 20_000;
    /**
     * The worker's CNIC without dashes; the scan tests feed it as the QR text, and the manual
     * entry types the same digits as 35201-9876543-1.
     */
    private static final String WORKER_CNIC = "3520198765431";
    private Host host;
    private ApiServer.User employer, worker;

    @Before
    public void setUp() {
        host = new Host(false);
        // Granted up front so scanning (camera) and Intent.ACTION_CALL (phone) run without a
        // permission prompt stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // The employer must exist before the worker so that the dashboard helpers sign in as this
        // employer; the worker is only a record in the stub server.
        employer = PostWorkTest.employer(host, 1, 1);
        worker = host.api.addUser("03009876543", "1357", "Asif Khan", 2);
        worker.cnic = WORKER_CNIC;
        worker.cnicFront = 1;
        worker.cnicBack = 1;
        worker.professions.add(1); // Plumber
        // About 0.01 degree of latitude north of the host's location, roughly 1.1 km, so Asif
        // falls inside the finder's nearest list.
        worker.latitude = Host.LATITUDE + 0.01;
        worker.longitude = Host.LONGITUDE;
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Opens the approved employer's dashboard, clicks the given entry view and waits for the
     * expected activity, returning it typed; it fails via runUntil if that screen never comes.
     */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        PostWorkTest.dashboard(host, employer, "APPROVED").findViewById(entry).performClick();
        return host.runUntil(screen, WAIT);
    }

    /** The finder for the profession at this place in the list, once it lists a worker. */
    private WorkerFinderMainActivity finder(int profession) {
        // The profession argument is a row position in the list, not a profession id: row 0 is
        // used for Plumber and row 1 for Electrician in the tests below.
        SelectWorkerActivity professions = open(R.id.iv_searchWorker, SelectWorkerActivity.class);
        Ui.tapRow(host, professions.findViewById(R.id.RV_workers), profession);
        WorkerFinderMainActivity finder = host.runUntil(WorkerFinderMainActivity.class, WAIT);
        // The finder loads its workers asynchronously, so the wait on Asif's name is what
        // guarantees the lists are filled before a caller taps a row.
        assertTrue(host.runUntil(() -> Ui.shows(finder, "Asif Khan"), WAIT));
        return finder;
    }

    /** Connect on the nearest worker: the contact dialog. */
    private Dialog contact(WorkerFinderMainActivity finder) {
        RecyclerView near = finder.findViewById(R.id.RV_recentWorker);
        Ui.tapRow(host, near, 0);
        // Row 0 is tapped first and its Connect button clicked after, so the view holder at
        // position 0 must be laid out, which tapRow is relied on to ensure.
        near.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnConnect).performClick();
        // The contact dialog is whatever dialog was shown last, so no other dialog may open
        // between the click and this call.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void findAPlumberNearbyAndCallHim() {
        WorkerFinderMainActivity finder = finder(0);
        Dialog contact = contact(finder);
        // Checked against the finder, as the contact dialog shows the worker's police-record
        // status there.
        assertTrue(Ui.shows(finder, "No Police Record"));
        contact.findViewById(R.id.btnDialogYes).performClick();
        // Yes on the contact dialog raises a second AlertDialog; its positive button is what
        // actually places the call.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work so that the ACTION_CALL intent is recorded before the last entry of
        // host.leftToSystem is read.
        host.step();
        Intent call = host.leftToSystem.get(host.leftToSystem.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:03009876543", call.getDataString());
    }

    @Test
    public void aFartherWorkerTappedAfterTheDistanceChangesIsTheOneShown() {
        String[] names = {"Kamran Ali", "Tariq Aziz"};
        // Both extra workers are Plumbers with cleared cards, differing only in distance, so the
        // distance filter alone decides which list each one is in.
        for (int i = 0; i < names.length; i++) { // about 6 and 8 km away
            ApiServer.User other = host.api.addUser("0300111222" + i, "1357", names[i], 2);
            other.cnic = "352010000000" + i;
            other.cnicFront = other.cnicBack = 1;
            other.professions.add(1);
            // 0.054 and 0.072 degrees of latitude, at about 111 km a degree, give about 6.0 and
            // 8.0 km, bracketing the 7 km step set below.
            other.latitude = Host.LATITUDE + 0.054 + 0.018 * i;
            other.longitude = Host.LONGITUDE;
        }
        WorkerFinderMainActivity finder = finder(0);
        RecyclerView more = finder.findViewById(R.id.RVMoreWorker);
        // Reads row 1 of the far list first, so that list is already showing its rows when the
        // distance changes under it.
        Ui.row(host, more, 1);
        // The SeekBar is the first child of the distanceSeekbar container, not the container
        // itself.
        SeekBar distance = (SeekBar) ((ViewGroup) finder.findViewById(R.id.distanceSeekbar)).getChildAt(0);
        distance.setProgress(2); // 7 km: Kamran comes near
        // setProgress alone does not notify the screen; invoking onStopTrackingTouch mimics the
        // user lifting a finger, which is what triggers the reload.
        shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);
        host.step();
        // After the reload Kamran (about 6 km) has moved into range, so row 0 of the far list now
        // belongs to another worker than before.
        View row = Ui.row(host, more, 0);
        String shown = ((TextView) row.findViewById(R.id.tvName)).getText().toString();
        row.findViewById(R.id.btnConnect).performClick();
        // The dialog must name the worker whose row was clicked, proving the click reads the
        // reloaded list and not the rows shown before the distance changed.
        assertEquals(shown, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void hireFromTheFinderWithoutAPostedJobAsATaskNeededNow() {
        // Adding profession 2 makes Asif appear under the second row, which the finder then lists.
        worker.professions.add(2);
        Dialog contact = contact(finder(1)); // Electrician
        contact.findViewById(R.id.btnHire).performClick();
        Scan_QR_Activity hire = host.runUntil(Scan_QR_Activity.class, WAIT);
        // no open job of this employer: quick hire, with the professions to choose from
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSubmit) != null, WAIT));
        // Submits the quick-hire dialog with its default choice; the job record below shows that
        // this choice is profession 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogSubmit).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(hire, "Successful"), WAIT));
        ApiServer.Job job = host.api.jobs.get(0);
        // The stub job must be a TaskJob needed now, dated today, for profession 2, built from the
        // quick-hire dialog and not from any posted job.
        assertEquals(Arrays.asList("TaskJob", "Need Now", LocalDate.now().toString(), 2),
                Arrays.asList(job.type, job.time, job.date, job.profession));
        assertEquals(worker, job.hires.get(0).worker);
    }

    /** Scans the QR code that holds this text, as the device's scanner reads it. */
    private void scan(Scan_QR_Activity screen, String code) {
        // Registers a canned result for CaptureActivity, so the scanner returns this text under
        // Intents.Scan.RESULT instead of opening a camera.
        host.answer(CaptureActivity.class.getName(), request -> new Intent().putExtra(Intents.Scan.RESULT, code));
        screen.findViewById(R.id.QR_btn).performClick();
    }

    /** Yes on the worker's dialog, the first open job, confirm. */
    private void hireIntoTheJob(Scan_QR_Activity screen) {
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Asif Khan"), WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // The job list dialog comes after a server round trip; the wait ends once its RecyclerView
        // exists.
        host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Dialog_RV) != null, WAIT);
        Dialog jobs = ShadowDialog.getLatestDialog();
        // Row 0 is the first open job, which in these tests is the one made by postedJob.
        Ui.tapRow(host, jobs.findViewById(R.id.Dialog_RV), 0);
        jobs.findViewById(R.id.btnConfirm).performClick();
    }

    /**
     * Adds an open PartTimeJob for profession 1 at the host's location, with a salary set after
     * creation.
     */
    private ApiServer.Job postedJob() {
        ApiServer.Job job = host.api.addJob(employer, "PartTimeJob", 1, Host.LATITUDE, Host.LONGITUDE, "Gulberg, Lahore", "Fix the kitchen pipes");
        job.salary = "20000";
        return job;
    }

    @Test
    public void scanAWorkersCardAndHireHimIntoAPostedJob() {
        ApiServer.Job job = postedJob();
        Scan_QR_Activity screen = open(R.id.iv_verifybyQR, Scan_QR_Activity.class);
        scan(screen, WORKER_CNIC);
        hireIntoTheJob(screen);
        // The hire is written by the stub server after the confirm click, so this waits for it
        // instead of asserting at once.
        assertTrue(host.runUntil(() -> job.hires.size() == 1, WAIT));
        assertEquals(worker, job.hires.get(0).worker);
        ApiServer.Employment employment = host.api.employments.get(0);
        // The employment records Ali Traders as employer and Plumber as profession, starts today
        // and has no end date yet.
        assertEquals(Arrays.asList(worker, "Ali Traders", "Plumber", LocalDate.now().toString()),
                Arrays.asList(employment.worker, employment.employer, employment.profession, employment.from));
        assertNull(employment.to);
    }

    @Test
    public void theSameWorkerIsHiredForAJobOnlyOnce() {
        ApiServer.Job job = postedJob();
        // Hires Asif directly on the server first, so the app's later attempt meets an existing
        // hire.
        host.api.hire(job, worker, Host.LATITUDE, Host.LONGITUDE);
        Scan_QR_Activity screen = open(R.id.iv_verifybyQR, Scan_QR_Activity.class);
        ((EditText) screen.findViewById(R.id.etNIC)).setText("35201-9876543-1");
        // Manual entry with dashes takes the same path as a scan and opens the same worker dialog.
        screen.findViewById(R.id.submit_btn).performClick();
        hireIntoTheJob(screen);
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Already Hired for This Job"), WAIT));
        // Neither the hire nor the employment is duplicated by the refused attempt.
        assertEquals(1, job.hires.size());
        assertEquals(1, host.api.employments.size());
    }

    @Test
    public void anUnknownCodeOffersToVerifyTheWorker() {
        Scan_QR_Activity screen = open(R.id.iv_verifybyQR, Scan_QR_Activity.class);
        // A well-formed CNIC that belongs to no user in the stub server.
        scan(screen, "3520100000001");
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Quick Verification"), WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.quickVerification).performClick();
        // The verification screen receives the scanned CNIC under the extra key CNIC.
        assertEquals("3520100000001", host.runUntil(QuickVerificationActivity.class, WAIT).getIntent().getStringExtra("CNIC"));
    }

    @Test
    public void aCnicIsRefusedWhenShortOwnOrOfAWorkerNotCleared() {
        Scan_QR_Activity screen = open(R.id.iv_verifybyQR, Scan_QR_Activity.class);
        EditText cnic = screen.findViewById(R.id.etNIC);
        // Too few digits: refused before any lookup with the valid CNIC message.
        cnic.setText("35201-98765");
        screen.findViewById(R.id.submit_btn).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Enter Valid CNIC Number"), WAIT));
        // The message awaited shows this number is treated as the signed-in employer's own.
        cnic.setText("35202-1234567-1");
        screen.findViewById(R.id.submit_btn).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(screen, "You're not able to hire yourself!"), WAIT));
        worker.cnicBack = 0; // the card, and its police check, still under process
        cnic.setText("35201-9876543-1");
        screen.findViewById(R.id.submit_btn).performClick();
        // With the back side not cleared the app reports Under Process, and Yes on that dialog
        // still refuses the hire as not verified.
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Under Process"), WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(screen, "because it's not verified"), WAIT));
    }

    /** Dashboard, my workers, the Nokri tab: the detail of its first worker. */
    private WorkerDetailActivity myWorker() {
        MyWorkerTabActivity tabs = open(R.id.iv_myWorker, MyWorkerTabActivity.class);
        ((ViewPager) tabs.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Tab 1 of the pager is the Nokri tab; row 0 is the worker hired just before.
        Ui.tapRow(host, tabs.findViewById(R.id.NokriWorkerRV), 0);
        WorkerDetailActivity detail = host.runUntil(WorkerDetailActivity.class, WAIT);
        assertTrue(Ui.shows(detail, "Asif Khan"));
        return detail;
    }

    @Test
    public void myWorkerIsCalledThenHisEmploymentEndsWithARating() {
        // The Hire is kept so its end date, rating and feedback can be read after the app writes
        // them.
        ApiServer.Hire hire = host.api.hire(postedJob(), worker, Host.LATITUDE, Host.LONGITUDE);
        WorkerDetailActivity detail = myWorker();
        detail.findViewById(R.id.btnPhoneCall).performClick();
        host.step();
        assertEquals("tel:03009876543", host.leftToSystem.get(host.leftToSystem.size() - 1).getDataString());

        detail.findViewById(R.id.btnEndEmployment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // Confirming the end of employment opens the feedback dialog only after the server
        // answers.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmitFeedback) != null, WAIT));
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Three bars at 4 and trust at 5; the stored rating comes out as 4, which these four
        // values give when averaged and rounded down.
        for (int bar : new int[]{R.id.EfficiencyRatingBar, R.id.HonestRatingBar, R.id.PolitenessRatingBar})
            ((RatingBar) feedback.findViewById(bar)).setRating(4);
        ((RatingBar) feedback.findViewById(R.id.TrustRatingBar)).setRating(5);
        ((EditText) feedback.findViewById(R.id.etComments)).setText("Neat and on time");
        feedback.findViewById(R.id.btnSubmitFeedback).performClick();
        assertNotNull(host.runUntil(MyWorkerTabActivity.class, WAIT));
        // Ending the employment sets the hire's end and the employment's end date to today.
        assertNotNull(hire.ended);
        assertEquals(LocalDate.now().toString(), hire.employment.to);
        assertEquals(Integer.valueOf(4), hire.employment.rating);
        assertEquals("Neat and on time", hire.employment.feedback);
    }

    @Test
    public void verifyingMyWorkerAgainNeedsCredits() {
        // With no free verifications, re-verifying shows the paid offer rather than proceeding.
        host.api.hire(postedJob(), worker, Host.LATITUDE, Host.LONGITUDE);
        WorkerDetailActivity detail = myWorker();
        detail.findViewById(R.id.btnReVerify).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(detail, "Rs. 500 per verification"), WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        host.step();
        // Closing the paid offer must leave no dialog showing, so the loading spinner opened for
        // the request must be dismissed too.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // nor the wait's spinner
        employer.freeVerifications = 2;
        detail.findViewById(R.id.btnVerification).performClick();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed) != null, WAIT));
        // The proceed dialog shows the employer's free verifications, here the two set just
        // before.
        assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCountWorker)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed).performClick();
        assertNotNull(host.runUntil(LevelTwoVerificationActivity.class, WAIT));
    }
}
