/*
 * Covers the employer's job dashboard, the gate it puts on screens according to the state of the
 * employer's CNIC card, and the post-job form for task, part-time and full-time work, all against
 * the stub API. employer puts a user with a chosen card state into the stub, and dashboard signs
 * it in and opens the dashboard through home, waiting until the card's status shows; form builds
 * on both to reach the post form. Tests change the stub user's card fields while the dashboard is
 * open and refresh it to see the gate change. Posted jobs are read from host.api.jobs in the order
 * they were posted.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow.EmployerVerificationIntro;
import us.symevo.tasdeeq.Activities.FindWork.JobDashboardActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.JobManagment.MyJobPostedActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.PostJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.Scan_QR_Activity;
import us.symevo.tasdeeq.Activities.FindWork.PostJob.SelectWorkerActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerTab.MyWorkerTabActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** The employer's dashboard and its gate on the employer's card, and posting task, part-time and full-time work. */
@RunWith(RobolectricTestRunner.class)
public class PostWorkTest {

    private static final long WAIT = 20_000;
    private Host host;

    @Before
    public void setUp() {
        host = new Host(false);
        // posting asks for the app's permissions (camera and location); the user allows them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** An employer whose card is in this state (null: no card); home, once reached. */
    static ApiServer.User employer(Host host, Integer front, Integer back) {
        ApiServer.User user = host.api.addUser("03001234567", "2468", "Ali Traders", 2);
        user.cnic = "3520212345671";
        user.cnicFront = front;
        user.cnicBack = back;
        return user;
    }

    /** Home's Nokri card, find worker: the dashboard, once it shows the card's status. */
    static JobDashboardActivity dashboard(Host host, ApiServer.User employer, String status) {
        Ui.nokri(Ui.signedIn(host, employer), R.id.cv_findWorker);
        JobDashboardActivity dash = host.runUntil(JobDashboardActivity.class, WAIT);
        // The status arrives after the dashboard loads the user, so waiting for it means the gate
        // already reflects the card.
        assertTrue(host.runUntil(() -> Ui.shows(dash, status), WAIT));
        return dash;
    }

    private <T extends Activity> T opens(JobDashboardActivity dash, int entry, Class<T> screen) {
        dash.findViewById(entry).performClick();
        return host.runUntil(screen, WAIT);
    }

    @Test
    public void theDashboardLeadsToEachEmployerScreen() {
        dashboard(host, employer(host, 1, 1), "APPROVED");
        // Each pair is an icon id and the screen it must open when the card is approved.
        Object[][] entries = {{R.id.iv_searchWorker, SelectWorkerActivity.class}, {R.id.iv_verifybyQR, Scan_QR_Activity.class},
                {R.id.iv_myWorker, MyWorkerTabActivity.class}, {R.id.iv_myPostedJob, MyJobPostedActivity.class},
                {R.id.iv_create_post, PostJobActivity.class}};
        for (Object[] entry : entries) {
            // my posted jobs go back to a new dashboard
            JobDashboardActivity dash = host.runUntil(JobDashboardActivity.class, WAIT);
            assertTrue(host.runUntil(() -> Ui.shows(dash, "APPROVED"), WAIT));
            // The class comes out of an Object array, hence the unchecked cast for opens.
            assertNotNull(opens(dash, (int) entry[0], (Class<? extends Activity>) entry[1]));
            // Back from each screen returns to a dashboard for the next entry.
            host.top().onBackPressed();
        }
    }

    @Test
    public void theGateFollowsTheEmployersCard() {
        ApiServer.User user = employer(host, null, null);
        JobDashboardActivity dash = dashboard(host, user, "NOT VERIFIED");
        // With no card, the search entry leads to the employer verification intro instead of the
        // search.
        assertNotNull(opens(dash, R.id.iv_searchWorker, EmployerVerificationIntro.class));
        host.top().onBackPressed();
        JobDashboardActivity pending = host.runUntil(JobDashboardActivity.class, WAIT);
        // Zero for both photos moves the card to PENDING once the dashboard reloads.
        user.cnicFront = 0;
        user.cnicBack = 0;
        SwipeRefreshLayout swipe = pending.findViewById(R.id.SwipeToRefresh);
        // The refresh listener is held in the swipe layout's private mListener field; calling it
        // directly reloads the status without simulating a swipe gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertTrue(host.runUntil(() -> Ui.shows(pending, "PENDING"), WAIT));
        pending.findViewById(R.id.iv_verifybyQR).performClick();
        // While the card is pending, the QR entry shows a message and the dashboard stays on top,
        // as the next line checks.
        assertTrue(host.runUntil(() -> Ui.shows(pending, "Your Verification is under Process"), WAIT));
        assertTrue(host.top() == pending);

        // A back of 2 with a reason rejects the card; the reason shows when the status card is
        // tapped.
        user.cnicBack = 2;
        user.cardReason = "The CNIC back photo is blurred";
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertTrue(host.runUntil(() -> Ui.shows(pending, "REJECTED"), WAIT));
        pending.findViewById(R.id.cvStatus).performClick();
        assertTrue(Ui.shows(pending, "The CNIC back photo is blurred"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        // OK on the rejection dialog sends the employer back to the verification intro to submit
        // the card again.
        assertNotNull(host.runUntil(EmployerVerificationIntro.class, WAIT));
    }

    /** From the dashboard to the form, once it shows; picks the profession at this place in the list. */
    private PostJobActivity form(int profession) {
        JobDashboardActivity dash = dashboard(host, employer(host, 1, 1), "APPROVED");
        PostJobActivity post = opens(dash, R.id.iv_create_post, PostJobActivity.class);
        // The result of this wait is not asserted, so a form that never shows fails at a later
        // step instead.
        host.runUntil(() -> post.findViewById(R.id.layout).isShown(), WAIT);
        // A negative position leaves the profession unpicked, as the full-time test needs.
        if (profession >= 0) {
            post.findViewById(R.id.professionSelection).performClick();
            SelectWorkerActivity picker = host.runUntil(SelectWorkerActivity.class, WAIT);
            // The picker returns to the form; waiting for the form to be on top means the pick has
            // been applied before any typing.
            Ui.tapRow(host, picker.findViewById(R.id.RV_workers), profession);
            host.runUntil(() -> host.top() == post, WAIT);
        }
        return post;
    }

    private static void type(PostJobActivity post, int field, String text) {
        ((EditText) post.findViewById(field)).setText(text);
    }

    @Test
    public void aPartTimeJobIsPostedAndListed() {
        PostJobActivity post = form(1);
        // Position 1 in the picker gives Electrician, sent as profession 2; every test here sees
        // the stored profession as position plus one, 0 to 1 and 4 to 5.
        assertEquals("Electrician | ", ((TextView) post.findViewById(R.id.tvProfessionEnglishTitle)).getText().toString());
        type(post, R.id.tvSalary, "25000");
        type(post, R.id.tvLocation, "Gulberg, Lahore");
        type(post, R.id.etDescription, "Wiring for a new house");
        post.findViewById(R.id.btnPost).performClick();
        MyJobPostedActivity posted = host.runUntil(MyJobPostedActivity.class, WAIT);
        assertNotNull(posted);
        assertEquals(1, host.api.jobs.size());
        ApiServer.Job job = host.api.jobs.get(0);
        assertEquals("PartTimeJob", job.type);
        assertEquals(2, job.profession);
        assertEquals("25000", job.salary);
        assertEquals("Gulberg, Lahore", job.address);
        assertEquals("Wiring for a new house", job.description);
        // No schedule was chosen, and the part-time post sends Monday with FullDay.
        assertEquals(Collections.singletonMap("Monday", Collections.singletonList("FullDay")), job.schedule);
        assertTrue(host.runUntil(() -> Ui.shows(posted, "Electrician"), WAIT));
    }

    @Test
    public void aFullTimePostNeedsAProfessionAndASalaryAboveNothing() {
        PostJobActivity post = form(-1);
        // Full time is chosen and Post pressed with nothing filled, so the profession check comes
        // before the salary checks.
        post.findViewById(R.id.element_fullTime).performClick();
        post.findViewById(R.id.btnPost).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(post, "Please Select Profession"), WAIT));
        post.findViewById(R.id.professionSelection).performClick();
        Ui.tapRow(host, host.runUntil(SelectWorkerActivity.class, WAIT).findViewById(R.id.RV_workers), 4);
        host.runUntil(() -> host.top() == post, WAIT);
        type(post, R.id.tvLocation, "Model Town, Lahore");
        type(post, R.id.etDescription, "A driver for the family car");
        post.findViewById(R.id.btnPost).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(post, "Please Mention Salary For Job"), WAIT));
        type(post, R.id.tvSalary, "0");
        post.findViewById(R.id.btnPost).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(post, "Salary should be Greater than 0"), WAIT));
        // Runs for 500 more with a condition that never holds, giving any request that went out
        // time to reach the stub before checking that none was stored.
        host.runUntil(() -> false, 500);
        assertTrue(host.api.jobs.isEmpty());

        type(post, R.id.tvSalary, "40000");
        post.findViewById(R.id.btnPost).performClick();
        assertNotNull(host.runUntil(MyJobPostedActivity.class, WAIT));
        ApiServer.Job job = host.api.jobs.get(0);
        assertEquals(Arrays.asList("FullTimeJob", 5, "40000"), Arrays.asList(job.type, job.profession, job.salary));
    }

    @Test
    public void aTaskForLaterKeepsItsDayPeriodAndTheCityChosen() {
        PostJobActivity post = form(0);
        post.findViewById(R.id.element_task).performClick();
        post.findViewById(R.id.element_need_later).performClick();
        assertTrue(post.findViewById(R.id.dateCol).isShown());
        post.findViewById(R.id.dateCol).performClick();
        LocalDate day = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, hence the minus one; three days ahead keeps the date
        // in the future.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        post.findViewById(R.id.evening).performClick();
        post.findViewById(R.id.otherLocation).performClick();
        // The other-location tap opens another screen; the wait is for it to be on top before its
        // button is tapped.
        host.runUntil(() -> host.top() != post, WAIT);
        host.top().findViewById(R.id.btnOtherLocation).performClick();
        // Picking the city returns to the form with the location filled, and also sets the
        // coordinates checked below.
        Ui.pickCity(host, "Multan");
        assertTrue(host.runUntil(() -> host.top() == post
                && ((EditText) post.findViewById(R.id.tvLocation)).getText().toString().equals("Multan"), WAIT));
        type(post, R.id.etDescription, "Fix a leaking tap");
        post.findViewById(R.id.btnPost).performClick();
        assertNotNull(host.runUntil(MyJobPostedActivity.class, WAIT));
        ApiServer.Job job = host.api.jobs.get(0);
        assertEquals(Arrays.asList("TaskJob", 1, "Evening", day.toString(), "Multan"),
                Arrays.asList(job.type, job.profession, job.time, job.date, job.address));
        // The latitude comes from the city pick and is compared to within 0.001.
        assertEquals(30.1575, job.latitude, 0.001);
    }
}
