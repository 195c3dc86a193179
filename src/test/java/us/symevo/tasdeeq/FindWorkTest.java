/*
 * Robolectric tests that drive the worker's job search through the app's real screens against a
 * test server held in host.api. Each test seeds users and jobs on that server, signs in through
 * Ui, taps views and waits with host.runUntil for screens, rows and messages. It then checks both
 * what the screens show and what the server recorded. The helpers carry the shared path and the
 * waiting, so each test reads as one route through the screens. A new Host is made before each
 * test and stopped after it, so no seeded data or open screen carries over.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.AppliedJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.AreaSelectionActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.CitySelectionActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobDescriptionActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.JobMainActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.LocationSelectionActivity;
import us.symevo.tasdeeq.Activities.FindWork.FindJobFlow.ViewAllJobActivity;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.Activities.FindWork.WorkerQRCodeActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.MainActivity;
import us.symevo.tasdeeq.Activities.StartUpActivity.NotificationActivity;
import us.symevo.tasdeeq.Model.ProfessionModel;
import us.symevo.tasdeeq.stub.ApiServer;

/**
 * Find work, from home's Nokri card: my professions, my location, the jobs near me by type, reading
 * a job and applying (behind the Tasdeeq card), and my applied jobs with withdrawing one.
 */
@RunWith(RobolectricTestRunner.class)
public class FindWorkTest {

    /**
     * Timeout in ms passed to each runUntil wait.
     */
    private static final long WAIT = 20_000;
    private Host host;
    private ApiServer.User employer;

    @Before
    public void setUp() {
        // The employer exists in every test, so each job() has the same poster and tests can later
        // sign in as it.
        host = new Host(false);
        employer = host.api.addUser("03001234567", "2468", "Ali Traders", 2);
    }

    @After
    public void tearDown() {
        // Runs in @After, so the host is stopped even when the test fails.
        host.stop();
    }

    /** A worker in Lahore with this card (null: none; 0 under process, 1 approved) and these professions. */
    private ApiServer.User worker(Integer card, Integer... professions) {
        // Always the same phone number, so one test makes one such worker.
        ApiServer.User user = host.api.addUser("03211234567", "2468", "Bilal Ahmed", 2);
        user.cnic = "3520212345671";
        // Front and back always get the same value in these tests, and that pair is what the card
        // state is read from.
        user.cnicFront = user.cnicBack = card;
        // Kept in the order given; jobScreen compares the list with equals, so order counts.
        user.professions.addAll(Arrays.asList(professions));
        return user;
    }

    /** The employer's open job of this type and profession, posted at these coordinates. */
    private ApiServer.Job job(String type, int profession, double latitude, double longitude) {
        // City and description are fixed; only type, profession and coordinates vary.
        ApiServer.Job job = host.api.addJob(employer, type, profession, latitude, longitude, "Lahore", "Work at a house");
        // Task jobs get a time of day and the others a salary of 25000, which the checks later
        // find as "Rs 25000" and "25000".
        if (type.equals("TaskJob")) job.time = "Morning";
        else job.salary = "25000";
        return job;
    }

    /** Home, once it holds the worker's professions; then Nokri, find a job: the job screen. */
    private JobMainActivity jobScreen(ApiServer.User user) {
        MainActivity main = Ui.signedIn(host, user);
        // Waits until home's filtered profession ids equal the server's list, order included, so
        // the job screen opens on the worker's current professions.
        host.runUntil(() -> {
            List<Integer> ids = new ArrayList<>();
            // Iterates a snapshot of the static list, so a change to it mid-loop cannot break the
            // loop.
            for (ProfessionModel p : new ArrayList<>(MainActivity.FilteredSelectedProfessionList)) ids.add(p.getProfessionID());
            synchronized (host.api) { // the stand-in changes them on its own thread
                return ids.equals(user.professions);
            }
        }, WAIT);
        Ui.nokri(main, R.id.cv_findJob);
        return host.runUntil(JobMainActivity.class, WAIT);
    }

    /** The list, once its rows come (a row of jobs ends with its "view all" row). */
    private RecyclerView rows(Activity screen, int list, int count) {
        RecyclerView rv = screen.findViewById(list);
        // All three must hold at once: the list shown, an adapter set and the exact count; rows(…,
        // 2) on a job list thus means one job plus its view-all row.
        assertTrue(host.runUntil(() -> rv.isShown() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count, WAIT));
        return rv;
    }

    private String text(RecyclerView list, int position, int view) {
        return ((TextView) Ui.row(host, list, position).findViewById(view)).getText().toString();
    }

    /** Taps the row (the list ignores taps for a moment after it is made) until the screen opens. */
    private <T extends Activity> T open(RecyclerView list, int position, int view, Class<T> screen) {
        // At most ten tries, each a tap and a half-second wait; nothing is tapped if the screen is
        // already on top.
        for (int i = 0; i < 10 && !screen.isInstance(host.top()); i++) {
            View row = Ui.row(host, list, position);
            (view == 0 ? row : row.findViewById(view)).performClick();
            host.runUntil(screen, 500);
        }
        return host.runUntil(screen, WAIT);
    }

    /** Picks the tab once the screen's wait is over; returns once its jobs replace the last ones. */
    private void tab(JobMainActivity screen, int tab) {
        assertTrue(host.runUntil(Ui::waitIsOver, WAIT));
        RecyclerView near = screen.findViewById(R.id.NearestJobRV);
        // The adapter object, not the row count, is compared, since the new tab may list as many
        // rows as the old one.
        Object before = near.getAdapter();
        screen.findViewById(tab).performClick();
        assertTrue(host.runUntil(() -> near.getAdapter() != before, WAIT));
    }

    private void yes() {
        // The wait result is not asserted: if no showing dialog with a yes button comes, the next
        // line fails on a null dialog or view.
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes) != null, WAIT);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogYes).performClick();
    }

    /** Taps a free place in the profession row: the sheet of all professions, once it lists them. */
    private RecyclerView professionSheet(JobMainActivity screen) {
        RecyclerView row = rows(screen, R.id.ProfessionRV, 5); // the chosen, then places to add
        // With one profession chosen, positions 1 to 4 are free places; the last is tapped.
        Ui.tapRow(host, row, 4);
        // Both the fragment, found by its tag, and its view must exist before the list inside can
        // be read.
        host.runUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet") != null
                && screen.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet").getView() != null, WAIT);
        View sheet = screen.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet").getView();
        RecyclerView all = sheet.findViewById(R.id.ProfessionRV);
        // Ten entries is the whole list the sheet must show before choosing.
        assertTrue(host.runUntil(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 10, WAIT));
        return all;
    }

    private void choose(RecyclerView sheet, int... positions) {
        for (int position : positions) {
            // One host.step() after each tap; submit is then found through the list's parent
            // layout.
            Ui.tapRow(host, sheet, position);
            host.step();
        }
        ((View) sheet.getParent()).findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void professionsAreAddedFromTheJobScreen() {
        ApiServer.User user = worker(1, 1);
        JobMainActivity screen = jobScreen(user);
        // Sheet positions 1 and 2 must add professions 2 and 3, giving the server [1, 2, 3].
        choose(professionSheet(screen), 1, 2); // Electrician, Carpenter
        assertTrue(host.runUntil(() -> {
            synchronized (host.api) {
                return user.professions.equals(Arrays.asList(1, 2, 3));
            }
        }, WAIT));
        // the screen opens again with the three
        assertTrue(host.runUntil(() -> host.top() instanceof JobMainActivity && host.top() != screen, WAIT));
        // Still five places: the three chosen plus two free.
        assertEquals(5, rows(host.top(), R.id.ProfessionRV, 5).getAdapter().getItemCount());
    }

    @Test
    public void fiveProfessionsAtMostAndOneAtLeast() {
        ApiServer.User user = worker(1, 1);
        JobMainActivity screen = jobScreen(user);
        // Five picks with the one held would make six, so the limit message appears and the server
        // keeps its list.
        choose(professionSheet(screen), 1, 2, 3, 4, 5);
        assertTrue(host.runUntil(() -> Ui.shows(screen, "You're not able to select more than 5"), WAIT));
        assertEquals(Collections.singletonList(1), user.professions);
        // The message dialog and then the sheet are dismissed, so the profession row beneath can
        // be tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDismiss).performClick();
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("exampleBottomSheet")).dismiss();

        // the last profession stays
        Ui.row(host, rows(screen, R.id.ProfessionRV, 5), 0).findViewById(R.id.civ_remove).performClick();
        // Removing the only profession brings a prompt instead, and the server's list is
        // unchanged.
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Please add another one"), WAIT));
        assertEquals(Collections.singletonList(1), user.professions);
    }

    @Test
    public void jobsNearMeByType() {
        // Professions 1 and 2; each job below tests one filter: distance, profession, the worker's
        // own post, a closed job, then type.
        ApiServer.User user = worker(1, 1, 2);
        job("PartTimeJob", 1, 31.5120, 74.3440); // Gulberg, under 2 km
        job("PartTimeJob", 2, 31.4000, 74.2800).schedule.put("Monday", Collections.singletonList("FullDay")); // about 15 km away
        job("PartTimeJob", 1, 24.8607, 67.0011); // Karachi: too far
        job("PartTimeJob", 6, 31.5120, 74.3440); // a cook's job
        host.api.addJob(user, "PartTimeJob", 1, 31.5120, 74.3440, "Lahore", "My own"); // the worker's own post
        job("PartTimeJob", 1, 31.5120, 74.3440).active = false; // closed
        job("TaskJob", 1, 31.4834, 74.3260).date = "2030-01-07"; // Model Town, a Monday
        job("FullTimeJob", 2, 31.5120, 74.3440).salary = "30000";

        JobMainActivity screen = jobScreen(user);
        RecyclerView near = rows(screen, R.id.NearestJobRV, 2), more = rows(screen, R.id.MoreJobRV, 2);
        // Profession 1 is shown as Plumber, and a near job's distance is given in KM.
        assertEquals("Plumber", text(near, 0, R.id.tvJobForEn));
        assertEquals("KM", text(near, 0, R.id.itemUnit));
        assertEquals("Electrician", text(more, 0, R.id.tvJobForEn));

        // the more row's last place opens all of its jobs, and one of them its description
        ViewAllJobActivity all = open(more, 1, R.id.civ_viewAll, ViewAllJobActivity.class);
        JobDescriptionActivity part = open(rows(all, R.id.jobRV, 1), 0, 0, JobDescriptionActivity.class);
        assertTrue(Ui.shows(part, "Part-Time") && Ui.shows(part, "Rs 25000") && Ui.shows(part, "Electrician"));
        part.onBackPressed();
        // Back on the list, the row is enabled again, so a second tap would open the job.
        assertTrue(Ui.row(host, host.runUntil(ViewAllJobActivity.class, WAIT).findViewById(R.id.jobRV), 0).isEnabled()); // it opens again
        all.onBackPressed();

        screen = host.runUntil(JobMainActivity.class, WAIT);
        // The task tab: its near list too must hold one job and the view-all row.
        tab(screen, R.id.element_two_one);
        JobDescriptionActivity task = open(rows(screen, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
        // The task's description shows its time of day, its date in dd-MMM-yyyy form and that
        // date's weekday.
        assertTrue(Ui.shows(task, "Task") && Ui.shows(task, "Morning") && Ui.shows(task, "07-Jan-2030") && Ui.shows(task, "Monday"));
        task.onBackPressed();

        JobMainActivity again = host.runUntil(JobMainActivity.class, WAIT);
        // The full-time tab; its near job is the one with a salary of 30000.
        tab(again, R.id.element_two_three);
        JobDescriptionActivity full = open(rows(again, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
        assertTrue(Ui.shows(full, "Full-Time") && Ui.shows(full, "Rs 30000"));
    }

    @Test
    public void anAreaChosenByNameBringsItsJobs() {
        ApiServer.User user = worker(1, 1);
        // The only job is in another city, so the worker's current location has no near jobs and
        // that block is hidden.
        job("PartTimeJob", 1, 24.9180, 67.0971); // Gulshan-e-Iqbal, Karachi
        JobMainActivity screen = jobScreen(user);
        RecyclerView near = screen.findViewById(R.id.NearestJobRV);
        assertTrue(host.runUntil(() -> near.getAdapter() != null, WAIT));
        assertEquals(View.GONE, screen.findViewById(R.id.LayoutNearJob).getVisibility()); // none near Lahore
        screen.findViewById(R.id.location_Layout).performClick();
        host.runUntil(LocationSelectionActivity.class, WAIT).findViewById(R.id.btnOtherLocation).performClick();
        CitySelectionActivity cities = host.runUntil(CitySelectionActivity.class, WAIT);
        // Four major cities are listed; the loop taps the one whose title matches, wherever it
        // stands.
        RecyclerView major = rows(cities, R.id.cityRV, 4);
        for (int i = 0; i < 4; i++)
            if (text(major, i, R.id.tv_gridTitle_en).equals("Karachi")) Ui.tapRow(host, major, i);
        AreaSelectionActivity areas = host.runUntil(AreaSelectionActivity.class, WAIT);
        ((EditText) areas.findViewById(R.id.search)).setText("Gul");
        RecyclerView found = rows(areas, R.id.AreaRV, 1);
        Ui.tapRow(host, found, 0);

        // Choosing an area returns to the same job screen instance rather than opening a new one.
        assertTrue(host.runUntil(() -> host.top() == screen, WAIT));
        assertEquals("Gulshan-e-Iqbal", ((TextView) screen.findViewById(R.id.tvLocationEn)).getText().toString());
        assertEquals("M", text(rows(screen, R.id.NearestJobRV, 2), 0, R.id.itemUnit)); // the job is where the worker chose
    }

    @Test
    public void aWorkerAppliesAndThePosterIsTold() {
        ApiServer.User user = worker(1, 1);
        ApiServer.Job job = job("PartTimeJob", 1, 31.5120, 74.3440);
        JobMainActivity screen = jobScreen(user);
        JobDescriptionActivity description = open(rows(screen, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
        description.findViewById(R.id.btnApply).performClick();
        // Apply first asks for confirmation, which yes() then accepts.
        assertTrue(host.runUntil(() -> Ui.shows(description, "Do you want to send the application?"), WAIT));
        yes();
        assertTrue(host.runUntil(() -> Ui.shows(description, "Your application has been sent"), WAIT));
        // The server holds one application, by this worker, made from the host's latitude.
        assertEquals(1, job.applications.size());
        assertEquals(user, job.applications.get(0).worker);
        assertEquals(Host.LATITUDE, job.applications.get(0).latitude, 0.0001);

        // after a moment the job screen opens anew, where the job is applied for
        JobMainActivity again = host.runUntil(JobMainActivity.class, WAIT);
        JobDescriptionActivity applied = open(rows(again, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
        // The reopened description shows the Applied button in place of Apply.
        assertEquals(View.VISIBLE, applied.findViewById(R.id.btnApplied).getVisibility());
        assertEquals(View.GONE, applied.findViewById(R.id.btnApply).getVisibility());

        // the employer is told
        Ui.signedIn(host, employer).findViewById(R.id.notificationRL).performClick();
        NotificationActivity notices = host.runUntil(NotificationActivity.class, WAIT);
        assertTrue(host.runUntil(() -> Ui.shows(notices, "Bilal Ahmed applied for your Plumber job"), WAIT));
    }

    @Test
    public void taskAndFullTimeJobsTakeApplicationsToo() {
        ApiServer.User user = worker(1, 1);
        ApiServer.Job task = job("TaskJob", 1, 31.5120, 74.3440), full = job("FullTimeJob", 1, 31.5120, 74.3440);
        JobMainActivity screen = jobScreen(user);
        // Each pair is a tab id and the job that tab should show; both are applied for the same
        // way.
        for (Object[] kind : new Object[][]{{R.id.element_two_one, task}, {R.id.element_two_three, full}}) {
            JobMainActivity shown = screen;
            assertTrue(host.runUntil(() -> Ui.shows(shown, "No Jobs Found"), WAIT)); // its part-time jobs came first
            tab(screen, (int) kind[0]);
            JobDescriptionActivity description = open(rows(screen, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
            description.findViewById(R.id.btnApply).performClick();
            yes();
            assertTrue(host.runUntil(() -> ((ApiServer.Job) kind[1]).applications.size() == 1, WAIT));
            // Applying opens a new job screen; the loop goes on with it, or with null if none came
            // in time.
            screen = host.runUntil(() -> host.top() instanceof JobMainActivity && host.top() != description, WAIT)
                    ? (JobMainActivity) host.top() : null;
        }
    }

    @Test
    public void applyingNeedsAnApprovedCardAndOnlyOnce() {
        // No card at all, so Apply leads to the card introduction screen instead of a dialog.
        ApiServer.User user = worker(null, 1);
        ApiServer.Job job = job("PartTimeJob", 1, 31.5120, 74.3440);
        JobMainActivity screen = jobScreen(user);
        JobDescriptionActivity description = open(rows(screen, R.id.NearestJobRV, 2), 0, 0, JobDescriptionActivity.class);
        description.findViewById(R.id.btnApply).performClick();
        assertNotNull(host.runUntil(TasdeeqCardIntroActivity.class, WAIT)); // no card yet
        host.top().onBackPressed();
        host.runUntil(() -> host.top() == description, WAIT);

        // The server's user is changed directly; the next tap reads the new card state.
        user.cnicFront = user.cnicBack = 0;
        description.findViewById(R.id.btnApply).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(description, "Your Tasdeeq Card is Under Process"), WAIT));

        // approved, while an application of the worker's (from elsewhere) is there already
        user.cnicFront = user.cnicBack = 1;
        // The application is made straight on the server; tapping Apply again then brings the
        // server's refusal, and no second application is stored.
        host.api.apply(job, user, Host.LATITUDE, Host.LONGITUDE);
        description.findViewById(R.id.btnApply).performClick();
        yes();
        assertTrue(host.runUntil(() -> Ui.shows(description, "You have already applied for this job"), WAIT));
        assertEquals(1, job.applications.size());
        // No other screen opens after the refusal.
        assertTrue(host.top() == description);
    }

    @Test
    public void myAppliedJobsAndWithdrawingOne() {
        ApiServer.User user = worker(1, 1);
        ApiServer.Job hired = job("TaskJob", 1, 31.5120, 74.3440), pending = job("FullTimeJob", 1, 31.5120, 74.3440);
        // hired gets this worker's application and hire; pending gets this worker's application
        // and one other's.
        host.api.apply(hired, user, Host.LATITUDE, Host.LONGITUDE);
        host.api.hire(hired, user, Host.LATITUDE, Host.LONGITUDE);
        host.api.apply(pending, user, Host.LATITUDE, Host.LONGITUDE);
        host.api.apply(pending, host.api.addUser("03331234567", "2468", "Kashif", 2), 31.5, 74.3);

        Ui.drawer(Ui.signedIn(host, user), "Applied Jobs");
        AppliedJobActivity applied = host.runUntil(AppliedJobActivity.class, WAIT);
        RecyclerView list = rows(applied, R.id.AppliedJobRV, 2);
        // the task the worker was hired for, then (shown above it, newest first) the full-time job
        assertEquals("Full-Time", text(list, 1, R.id.tvJobTypeEn));
        assertEquals("25000", text(list, 1, R.id.tvSalary));
        // The row's date must be today's, in dd-MM-yyyy format.
        assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date()), text(list, 1, R.id.tvDate));
        // A hired job's row hides its cancel control.
        assertEquals(View.INVISIBLE, Ui.row(host, list, 0).findViewById(R.id.Rl_cancel).getVisibility());
        Ui.tapRow(host, list, 0);
        // A fixed 200 ms run, since what is checked is that no dialog appears.
        host.runUntil(() -> false, 200);
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); // a hire stays

        Ui.tapRow(host, list, 1);
        assertTrue(host.runUntil(() -> Ui.shows(applied, "Full-Time Job") && Ui.shows(applied, "1+"), WAIT)); // one other applicant
        // The first dialog is the job's details; yes on it leads to the cancel question.
        yes();
        assertTrue(host.runUntil(() -> Ui.shows(applied, "Do you want to cancel the application?"), WAIT));
        yes();
        // The other applicant's application stays, so the count drops from 2 to 1.
        assertTrue(host.runUntil(() -> pending.applications.size() == 1, WAIT));
        assertTrue(host.runUntil(() -> list.getAdapter().getItemCount() == 1, WAIT));
        assertEquals(View.VISIBLE, Ui.row(host, list, 0).findViewById(R.id.linearTaskJob).getVisibility()); // the task is left
        // The hire is untouched.
        assertEquals(1, hired.applications.size());
    }

    @Test
    public void withdrawingTheOnlyApplicationEmptiesTheList() {
        ApiServer.User user = worker(1, 1);
        host.api.apply(job("FullTimeJob", 1, 31.5120, 74.3440), user, Host.LATITUDE, Host.LONGITUDE);
        Ui.drawer(Ui.signedIn(host, user), "Applied Jobs");
        AppliedJobActivity applied = host.runUntil(AppliedJobActivity.class, WAIT);
        RecyclerView list = rows(applied, R.id.AppliedJobRV, 1);
        // The same two dialogs as above: details, then the cancel question.
        Ui.tapRow(host, list, 0);
        yes();
        assertTrue(host.runUntil(() -> Ui.shows(applied, "Do you want to cancel the application?"), WAIT));
        yes();
        assertTrue(host.runUntil(() -> list.getChildCount() == 0, WAIT)); // no row left to tap
    }

    @Test
    public void noJobsAndNoApplications() {
        ApiServer.User user = worker(1, 1);
        job("PartTimeJob", 6, 31.5120, 74.3440); // a cook's job only
        JobMainActivity screen = jobScreen(user);
        assertTrue(host.runUntil(() -> Ui.shows(screen, "No Jobs Found"), WAIT));
        // With no matching job, the block with id collectorLinearLayout is gone too.
        assertEquals(View.GONE, screen.findViewById(R.id.collectorLinearLayout).getVisibility());
        // 0 stands for the tab already shown, so only the other two are tapped.
        for (int tab : new int[]{0, R.id.element_two_one, R.id.element_two_three}) { // each request's wait ends
            if (tab != 0) screen.findViewById(tab).performClick();
            assertTrue(host.runUntil(Ui::waitIsOver, WAIT));
        }
        screen.onBackPressed();
        // Back on home, the drawer opens the applied jobs screen.
        Ui.drawer(host.runUntil(MainActivity.class, WAIT), "Applied Jobs");
        AppliedJobActivity applied = host.runUntil(AppliedJobActivity.class, WAIT);
        assertTrue(host.runUntil(() -> Ui.shows(applied, "No Applied Jobs Available"), WAIT));
    }

    @Test
    public void theQrButtonFollowsTheCard() {
        // Card 0: under process.
        ApiServer.User user = worker(0, 1);
        JobMainActivity screen = jobScreen(user);
        assertTrue(host.runUntil(() -> Ui.shows(screen, "No Jobs Found"), WAIT)); // its jobs came first
        screen.findViewById(R.id.qr_btn).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Your Tasdeeq Card is Under Process"), WAIT));
        // The card state changes on the server between taps; each tap reads it afresh.
        user.cnicFront = user.cnicBack = 1;
        screen.findViewById(R.id.qr_btn).performClick();
        assertNotNull(host.runUntil(WorkerQRCodeActivity.class, WAIT));
        host.top().onBackPressed();
        host.runUntil(() -> host.top() == screen, WAIT);
        // null means no card, so the tap brings both the message and the card introduction.
        user.cnicFront = user.cnicBack = null;
        screen.findViewById(R.id.qr_btn).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(screen, "Please Create Tasdeeq Card First"), WAIT));
        assertNotNull(host.runUntil(TasdeeqCardIntroActivity.class, WAIT));
    }
}
