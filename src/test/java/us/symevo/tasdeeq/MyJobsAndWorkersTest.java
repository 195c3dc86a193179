/*
 * Drives the employer's job-management screens end to end under Robolectric: each test seeds the
 * stub API server with users, jobs, applications and hires, walks the app by taps and confirmation
 * dialogs, waits on Host.runUntil until the expected screen or text appears, then checks the
 * server's records. setUp builds a fresh Host per test, so each test gets a new server and device
 * state, plus an employer and two job seekers; tearDown stops that server. The helpers must run in
 * order: postedJobs before detail, because a row can only be tapped once the list shows it, and
 * detail before confirm, because confirm answers the dialog the detail screen opens.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.WorkerDetailActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.AppliedWorkerListActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.HiredWorkerActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.JobDetailActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.MyJobPostedActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqHomeActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/**
 * The employer's posted jobs (closing, reposting, a job closed already), their applicants and
 * hiring one, a job's hired workers and the end of an employment with its rating (none given
 * too), and the Tasdeeq tab of my workers.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsAndWorkersTest {

    /**
     * Upper bound in milliseconds for every runUntil wait; each Host.step sleeps 20 ms, so one
     * wait runs at most about a thousand turns before it returns false or null.
     */
    private static final long WAIT = 20_000;
    private Host host;
    private ApiServer.User employer, asif, naveed;

    @Before
    public void setUp() {
        host = new Host(false);
        // These two are granted on top of the location permissions Host already grants, so the
        // app's permission checks for the camera and phone calls pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        employer = PostWorkTest.employer(host, 1, 1);
        employer.email = "ali@example.com";
        asif = worker("03009876543", "Asif Khan", "3520198765431");
        naveed = worker("03451112233", "Naveed Akhtar", "3520155555551");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A job seeker whose card, and so police check, is approved. */
    private ApiServer.User worker(String phone, String name, String cnic) {
        // The user is created on the stub server, and the test then changes fields on that record
        // directly to seed its state.
        ApiServer.User worker = host.api.addUser(phone, "1357", name, 2);
        worker.cnic = cnic;
        // Both card images are set, which, per this helper's doc, is what makes the card and its
        // police check count as approved.
        worker.cnicFront = 1;
        worker.cnicBack = 1;
        return worker;
    }

    private ApiServer.Job job(String type) {
        // Each job sits at Host's simulated GPS fix; only the type string TaskJob gets a time, and
        // every other type gets a salary.
        ApiServer.Job job = host.api.addJob(employer, type, 1, Host.LATITUDE, Host.LONGITUDE, "Gulberg, Lahore", "Fix the kitchen pipes");
        if (type.equals("TaskJob")) job.time = "Morning";
        else job.salary = "20000";
        return job;
    }

    private void apply(ApiServer.Job job, ApiServer.User worker) {
        // The applicant applies from 0.01 degrees of latitude north of the job, roughly 1.1 km
        // away, a point distinct from the job's own.
        host.api.apply(job, worker, Host.LATITUDE + 0.01, Host.LONGITUDE);
    }

    /** Dashboard, my posted jobs, once it lists one. */
    private MyJobPostedActivity postedJobs() {
        PostWorkTest.dashboard(host, employer, "APPROVED").findViewById(R.id.iv_myPostedJob).performClick();
        // runUntil returns null if the list never opens, so the next line would then fail instead
        // of waiting.
        MyJobPostedActivity list = host.runUntil(MyJobPostedActivity.class, WAIT);
        // The list loads its jobs after opening, so the helper waits for the seeded job's text
        // before a caller taps its row.
        assertTrue(host.runUntil(() -> Ui.shows(list, "Plumber"), WAIT));
        return list;
    }

    /** Details of the newest job on the list. */
    private JobDetailActivity detail(MyJobPostedActivity list) {
        RecyclerView rows = list.findViewById(R.id.RV_jobs);
        Ui.tapRow(host, rows, 0);
        // The details button is found inside row 0's item view, reached through that row's view
        // holder.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_btnDetails).performClick();
        return host.runUntil(JobDetailActivity.class, WAIT);
    }

    /** Taps the detail's button and Yes on the confirmation it opens. */
    private void confirm(JobDetailActivity detail, int button) {
        detail.findViewById(button).performClick();
        // getLatestDialog returns the dialog shown most recently, so this must follow the click
        // that opened the confirmation, with no other dialog opened in between.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
    }

    @Test
    public void closingAPartTimeJobClosesItsPendingApplications() {
        ApiServer.Job job = job("PartTimeJob");
        apply(job, asif);
        apply(job, naveed);
        // The second applicant is hired directly on the server; the first application stays
        // pending, which is what the close should change.
        host.api.hire(job, naveed, Host.LATITUDE, Host.LONGITUDE);
        MyJobPostedActivity list = postedJobs();
        JobDetailActivity detail = detail(list);
        assertTrue(Ui.shows(detail, "Part-Time"));
        // The count is 2 because it covers both applications, the hired one included.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tvApplicantCount)).getText().toString());
        confirm(detail, R.id.JobClosedButton);
        assertTrue(host.runUntil(() -> Ui.shows(detail, "Job Closed Successfully"), WAIT));
        // Once the detail screen finishes, Host.step pops it and resumes the list; waiting for
        // both conditions shows the list is on top and reflects the closed job.
        assertTrue(host.runUntil(() -> host.top() == list && Ui.shows(list, "Closed Job"), WAIT));
        assertFalse(job.active);
        // Closing the job leaves its updatedAt set; the repost test checks that reposting clears
        // it again.
        assertNotNull(job.updatedAt);
        assertEquals(2, job.applications.get(0).status); // closed with the job
        assertEquals(1, job.applications.get(1).status); // hired before
    }

    @Test
    public void aClosedTaskJobIsRepostedAndOpenAgain() {
        ApiServer.Job job = job("TaskJob");
        MyJobPostedActivity list = postedJobs();
        JobDetailActivity open = detail(list);
        // An open job hides Repost; after the close, the same screen hides Close and shows Repost
        // instead.
        assertEquals(View.GONE, open.findViewById(R.id.btnRepost).getVisibility());
        confirm(open, R.id.JobClosedButton);
        assertTrue(host.runUntil(() -> host.top() == list && Ui.shows(list, "Closed Job"), WAIT));
        // createdAt is read after the close, so the check after the repost can show the repost did
        // not move it backwards; >= allows a clock that has not ticked.
        long posted = job.createdAt;

        JobDetailActivity closed = detail(list);
        // The expected text is today's date in dd/MM/yyyy, e.g. 05/03/2024 for the fifth of March.
        assertTrue(Ui.shows(closed, "Closed on " + LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        assertEquals(View.GONE, closed.findViewById(R.id.JobClosedButton).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.btnRepost).getVisibility());
        confirm(closed, R.id.btnRepost);
        assertTrue(host.runUntil(() -> Ui.shows(closed, "Job Reposted Successfully"), WAIT));
        assertTrue(host.runUntil(() -> host.top() == list && Ui.shows(list, "Open Job"), WAIT));
        assertTrue(job.active);
        // Reposting clears updatedAt, the field the close had set, while the job becomes active
        // again.
        assertNull(job.updatedAt);
        assertTrue(job.createdAt >= posted);
    }

    @Test
    public void closingAJobClosedAlreadyIsRefused() {
        ApiServer.Job job = job("FullTimeJob");
        JobDetailActivity detail = detail(postedJobs());
        assertTrue(Ui.shows(detail, "Full-Time"));
        // Changing the server record behind the open screen leaves the screen offering Close for a
        // job the server already holds as closed.
        job.active = false; // closed meanwhile, from another device
        // A marker value, so the last check can prove the refused close did not overwrite it.
        job.updatedAt = 1L;
        confirm(detail, R.id.JobClosedButton);
        assertTrue(host.runUntil(() -> Ui.shows(detail, "Job Ended Failed"), WAIT));
        assertEquals(Long.valueOf(1L), job.updatedAt);
    }

    @Test
    public void anApplicantIsHiredThenTheJobsAreShownAgain() {
        ApiServer.Job job = job("PartTimeJob");
        apply(job, asif);
        apply(job, naveed);
        detail(postedJobs()).findViewById(R.id.tvViewAllApplicant).performClick();
        AppliedWorkerListActivity applicants = host.runUntil(AppliedWorkerListActivity.class, WAIT);
        RecyclerView rows = applicants.findViewById(R.id.RecyclerView);
        // Row 0 is checked for the first applicant's name and police text before the hire goes to
        // row 1.
        Ui.tapRow(host, rows, 0);
        assertTrue(Ui.shows(applicants, "Asif Khan") && Ui.shows(applicants, "No Police Record"));
        Ui.tapRow(host, rows, 1);
        View naveedsRow = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Naveed Akhtar", ((TextView) naveedsRow.findViewById(R.id.tvName)).getText().toString());
        naveedsRow.findViewById(R.id.btnHire).performClick();
        // The hire is confirmed with the alert's positive button, not the custom Yes button the
        // other confirmations use.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(host.runUntil(MyJobPostedActivity.class, WAIT));
        assertEquals(1, job.hires.size());
        assertEquals(naveed, job.hires.get(0).worker);
        // The hired application moves to status 1, the value the closing test marks as hired,
        // while the other stays at 0.
        assertEquals(Arrays.asList(0, 1), Arrays.asList(job.applications.get(0).status, job.applications.get(1).status));
    }

    /** Ends the employment on the worker's detail and submits the feedback form with these stars on every bar. */
    private void endAndRate(WorkerDetailActivity detail, float stars, String comment) {
        detail.findViewById(R.id.btnEndEmployment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
        // The same star count goes to all six bars, so one number decides the whole rating.
        Ui.feedback(host, comment, stars, stars, stars, stars, stars, stars);
    }

    @Test
    public void aJobsHiredWorkerLeavesWithARatingOnHisEmployment() {
        // The hire is made directly on the server, so no application is needed before the
        // employment exists.
        ApiServer.Hire hire = host.api.hire(job("FullTimeJob"), asif, Host.LATITUDE, Host.LONGITUDE);
        detail(postedJobs()).findViewById(R.id.tvViewAllHired).performClick();
        HiredWorkerActivity hired = host.runUntil(HiredWorkerActivity.class, WAIT);
        Ui.tapRow(host, hired.findViewById(R.id.RecyclerView), 0);
        WorkerDetailActivity detail = host.runUntil(WorkerDetailActivity.class, WAIT);
        assertTrue(Ui.shows(detail, "Asif Khan"));
        endAndRate(detail, 4, "Good work");
        assertNotNull(host.runUntil(MyJobPostedActivity.class, WAIT));
        // LocalDate.toString gives yyyy-MM-dd, so the employment's end must be stored as today's
        // ISO date.
        assertEquals(LocalDate.now().toString(), hire.employment.to);
        // Four stars on every bar are stored as a rating of 4.
        assertEquals(Integer.valueOf(4), hire.employment.rating);
        assertEquals("Good work", hire.employment.feedback);
    }

    @Test
    public void aRatingWithNoStarsEndsTheEmploymentUnrated() {
        ApiServer.Hire hire = host.api.hire(job("TaskJob"), asif, Host.LATITUDE, Host.LONGITUDE);
        // This reaches the same hired-worker screen through the hub's My Workers entry instead of
        // a job's detail.
        TasdeeqTest.hub(host, employer).findViewById(R.id.iv_myWorker).performClick();
        HiredWorkerActivity mine = host.runUntil(HiredWorkerActivity.class, WAIT);
        assertTrue(host.runUntil(() -> Ui.shows(mine, "My Workers"), WAIT));
        Ui.tapRow(host, mine.findViewById(R.id.RecyclerView), 0);
        endAndRate(host.runUntil(WorkerDetailActivity.class, WAIT), 0, "Left early");
        assertTrue(host.runUntil(() -> host.top() == mine, WAIT));
        assertEquals(LocalDate.now().toString(), hire.employment.to);
        // Zero stars on every bar leave the rating null rather than 0, while the comment is still
        // stored.
        assertNull(hire.employment.rating);
        assertEquals("Left early", hire.employment.feedback);
        // the list, loaded again, shows the employment's end under its start
        RecyclerView rows = mine.findViewById(R.id.RecyclerView);
        assertTrue(host.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null && ((TextView) rows
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_date)).getText().toString().contains("\n"), WAIT));
    }

    @Test
    public void theTasdeeqTabReVerifiesAWorkerWhileCreditsLast() {
        // Exactly one paid credit, so the first re-verify succeeds and the second finds none left.
        employer.paidVerifications = 1;
        ApiServer.TasdeeqWorker kashif = host.api.registerWorker(employer, "4210112345671", "Kashif Ali", "03331234567");
        host.api.policeResult(kashif, false);
        MyWorkerTabActivity tabs = tasdeeqTab();
        RecyclerView rows = tabs.findViewById(R.id.TasdeeqWorkerRV);
        assertTrue(Ui.shows(tabs, "Kashif Ali"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnReVerify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(tabs, "Worker Details Sent for Verification Successfully"), WAIT));
        assertEquals("pending", kashif.verificationStatus);
        // The credit is taken from the server's own counter, dropping it from 1 to 0.
        assertEquals(0, employer.paidVerifications);
        assertTrue(host.runUntil(() -> "0".equals(((TextView) tabs.findViewById(R.id.tvVerificationsCounts)).getText().toString()), WAIT));
        // none left: the offer to buy more instead
        assertTrue(host.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, WAIT));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnReVerify).performClick();
        // With no credits, the newest dialog is the one with a count field for buying more, not
        // the proceed confirmation.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.etNoVerificationCount));
    }

    @Test
    public void aReVerifyAnsweredAfterTheTabIsLeftClosesQuietly() {
        employer.paidVerifications = 1;
        ApiServer.TasdeeqWorker kashif = host.api.registerWorker(employer, "4210112345671", "Kashif Ali", "03331234567");
        MyWorkerTabActivity tabs = tasdeeqTab();
        RecyclerView rows = tabs.findViewById(R.id.TasdeeqWorkerRV);
        synchronized (host.api) { // the answer waits until the screen is gone
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnReVerify).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnProceed).performClick();
            tabs.onBackPressed();
            // runUntil runs inside the block, so the main looper keeps turning and the back press
            // destroys the screen while the lock on the server is still held.
            assertTrue(host.runUntil(tabs::isDestroyed, WAIT));
        }
        // Once the lock is released, 1.5 s of turns whose condition never holds give the late
        // answer time to reach the destroyed screen; the test passes if nothing throws and the
        // request stays pending.
        host.runUntil(() -> false, 1500);
        assertEquals("pending", kashif.verificationStatus);
    }

    /** The employer's workers, at the Tasdeeq tab, with its first row shown. */
    private MyWorkerTabActivity tasdeeqTab() {
        TasdeeqTest.hub(host, employer).findViewById(R.id.ivTasdeeq).performClick();
        TasdeeqHomeActivity home = host.runUntil(TasdeeqHomeActivity.class, WAIT);
        // The worker list is reached through the overflow popup on the Tasdeeq home.
        home.findViewById(R.id.threeDots).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The item is chosen by passing the workerList item to the popup's click listener, the
        // same listener a tap on that item reaches.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.workerList));
        MyWorkerTabActivity tabs = host.runUntil(MyWorkerTabActivity.class, WAIT);
        RecyclerView rows = tabs.findViewById(R.id.TasdeeqWorkerRV);
        // The first row's holder is null until the list has loaded and laid it out, so callers can
        // use it right away once this returns.
        assertTrue(host.runUntil(() -> rows.findViewHolderForAdapterPosition(0) != null, WAIT));
        return tabs;
    }

}
