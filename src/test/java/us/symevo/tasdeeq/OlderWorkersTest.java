/*
 * Tests the older home screen and the employer's registered-worker screens reached from its
 * drawer, against the stub API server. Each test seeds one user, usually with one worker made by
 * cook, then navigates by taps while Host.runUntil turns the main looper. It checks both what the
 * screens show and what the server's records hold. The helpers build on one another: details opens
 * the list and taps its first row, and endEmployment opens details and confirms the end, so each
 * assumes the worker from cook is row 0. setUp makes a fresh Host and user per test, and tearDown
 * stops that Host's server.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import java.io.ByteArrayOutputStream;
import java.util.List;

import us.symevo.tasdeeq.Activities.StartUpActivity.LoginActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.constant.ApiConstant;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.PaymentForVerificationActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.screens.worker_registration_screens.QuickVerificationActivity;
import us.symevo.tasdeeq.screens.worker_screens.WorkerDetails;
import us.symevo.tasdeeq.screens.worker_screens.rating.RatingFeedback;
import us.symevo.tasdeeq.screens.worker_screens.worker_history.WorkerHistory;
import us.symevo.tasdeeq.screens.worker_screens.worker_list_add.WorkerListActivity;
import us.symevo.tasdeeq.screens.worker_tasdeeq_status.TasdeeqStatus;
import us.symevo.tasdeeq.stub.ApiServer;

/** The older screens' home and the employer's registered workers: list, re-verify, details, rating, history, status. */
@RunWith(RobolectricTestRunner.class)
public class OlderWorkersTest {

    /**
     * Upper bound in milliseconds for every runUntil wait in this class.
     */
    private static final long WAIT = 20_000;
    /**
     * PHONE is the user's login and also the key the invoice lookup uses; CNIC is reused when
     * another user registers the same worker for the history test.
     */
    private static final String PHONE = "03001234567", CNIC = "3520212345679";
    private Host host;
    private ApiServer.User user;

    @Before
    public void setUp() {
        host = new Host(false);
        // Every test starts from this one user, and the tests change its credit counts on the
        // server record directly.
        user = host.api.addUser(PHONE, "2468", "Imran Qureshi", 2);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** A worker the user registered: a cook for a household in Lahore, full time. */
    private ApiServer.TasdeeqWorker cook() {
        ApiServer.TasdeeqWorker w = host.api.registerWorker(user, CNIC, "Bilal Ahmed", "03111234567");
        // The assertions below show these ids as the category Household and the trade Cook.
        w.categoryId = 1;
        w.tradeId = 2;
        w.city = "Lahore";
        w.workDuration = "Full Time";
        w.fatherName = "Ahmed Khan";
        return w;
    }

    /** The worker list, opened from the older home's drawer. */
    private WorkerListActivity list() {
        Ui.olderDrawer(host, Ui.olderHome(host, user), "Workers");
        WorkerListActivity list = host.runUntil(WorkerListActivity.class, WAIT);
        assertNotNull(list);
        return list;
    }

    /** The row of the list's worker at this position, once shown. */
    private View row(WorkerListActivity list, int position) {
        return Ui.row(host, list.findViewById(R.id.recyclerView), position);
    }

    /** The details of the list's first worker, once loaded. */
    private WorkerDetails details() {
        row(list(), 0).findViewById(R.id.linearlayout_worker_1).performClick();
        WorkerDetails details = host.runUntil(WorkerDetails.class, WAIT);
        assertNotNull(details);
        Spinner trades = details.findViewById(R.id.tradeSpinner);
        // The details screen loads its trades after opening; waiting for the spinner's adapter
        // lets callers select trades or tap buttons at once.
        assertTrue(host.runUntil(() -> trades.getAdapter() != null, WAIT));
        return details;
    }

    /** Ends the worker's employment from its details; returns the rating screen that follows. */
    private RatingFeedback endEmployment() {
        WorkerDetails details = details();
        // Both taps find their button by its shown text, the second on the confirmation that End
        // Employment opens.
        Ui.tap(details, "End Employment");
        Ui.tap(details, "Yes");
        RatingFeedback rating = host.runUntil(RatingFeedback.class, WAIT);
        assertNotNull(rating);
        return rating;
    }

    private static void rate(RatingFeedback rating, int category, int choice) {
        // Each category holds its own copy of the choice ids, such as good, so the choice is
        // looked up inside its category; a lookup from the screen's root would reach only one
        // copy.
        rating.findViewById(category).findViewById(choice).performClick();
    }

    @Test
    public void homeShowsTheProfileTheUnreadCountAndUsesTheCredits() {
        user.paidVerifications = 2;
        user.freeVerifications = 1;
        host.api.notify(user, "Verification result", "Bilal Ahmed: No Record Found");
        host.api.notify(user, "Verification result", "Asif Ali: Record May Exist");
        HomeActivity home = Ui.olderHome(host, user);
        // Two paid credits plus one free give a total of 3 in the app's static counter.
        assertEquals(3, Constants.TotalCount);
        TextView unread = home.findViewById(R.id.notiCount);
        // Both notifications are unread, so the badge should read 2 once the home has loaded them.
        assertTrue(host.runUntil(() -> unread.getText().toString().equals("2"), WAIT));
        TextView name = home.findViewById(R.id.navName);
        assertTrue(host.runUntil(() -> name.getText().toString().equals("Imran Qureshi"), WAIT));
        // with credits left, a verification card opens its screen, not the purchase
        home.findViewById(R.id.cvQuickVerification).performClick();
        assertNotNull(host.runUntil(QuickVerificationActivity.class, WAIT));
    }

    @Test
    public void logoutEndsTheSession() {
        Ui.olderDrawer(host, Ui.olderHome(host, user), "Logout");
        assertNotNull(host.runUntil(LoginActivity.class, WAIT));
        // Logging out empties the static token and removes it from the Info preferences, while
        // Mobile is kept as an empty string rather than removed.
        assertEquals("", ApiConstant.ACCESS_TOKEN);
        SharedPreferences info = RuntimeEnvironment.getApplication().getSharedPreferences("Info", Context.MODE_PRIVATE);
        assertNull(info.getString("AccessToken", null));
        assertEquals("", info.getString("Mobile", null));
    }

    @Test
    public void theListShowsEachWorkersPoliceAnswer() {
        ApiServer.TasdeeqWorker w = cook();
        // A 320 x 240 image is compressed to JPEG at quality 90 and stored on the server; the
        // worker's picture URL points at it.
        Bitmap photo = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        w.pictureUrl = host.api.store(jpeg.toByteArray(), "jpg");
        host.api.policeResult(w, false);
        // This second worker has no police result, so its row should read Under Process.
        host.api.registerWorker(user, "4210112345671", "Asif Ali", "03221234567");
        WorkerListActivity list = list();
        View cook = row(list, 0);
        assertEquals("Bilal Ahmed", text(cook, R.id.workerName));
        assertEquals("Household", text(cook, R.id.workerBusinessType));
        assertEquals("No Record Found", text(cook, R.id.verficationStatus_));
        // never employed anywhere before: no history to open
        assertEquals(View.GONE, cook.findViewById(R.id.viewWorkerHistory).getVisibility());
        // the worker's photo, cropped to the row's 100 x 100 circle
        ImageView image = cook.findViewById(R.id.workerImage);
        // The wait ends once the loaded drawable's bitmap is 100 pixels wide, the cropped size,
        // not the stored 320.
        assertTrue(host.runUntil(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 100, WAIT));
        View other = row(list, 1);
        assertEquals("Asif Ali", text(other, R.id.workerName));
        assertEquals("Under Process", text(other, R.id.verficationStatus_));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reVerifyingAWorkerSpendsACredit() {
        user.freeVerifications = 1;
        ApiServer.TasdeeqWorker w = cook();
        host.api.policeResult(w, false);
        WorkerListActivity list = list();
        row(list, 0).findViewById(R.id.workerTasdeeqButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation shows one credit, the single free one set at the start.
        assertEquals("1", ((TextView) confirm.findViewById(R.id.tvCountWorker)).getText().toString());
        confirm.findViewById(R.id.btnProceed).performClick();
        assertTrue(host.runUntil(() -> "pending".equals(w.verificationStatus), WAIT));
        // The free credit is spent, leaving 0.
        assertEquals(0, user.freeVerifications);
        // the list opens again with the worker under process and no credit left
        WorkerListActivity again = host.runUntil(() -> host.top() instanceof WorkerListActivity && host.top() != list, WAIT)
                ? (WorkerListActivity) host.top() : null;
        assertNotNull(again);
        assertTrue(host.runUntil(() -> Ui.shows(again, "Under Process"), WAIT));
        // With the free credit spent, the static total drops to 0.
        assertEquals(0, Constants.TotalCount);
    }

    @Test
    public void reVerifyingWithNoCreditsOffersToBuyThem() {
        ApiServer.TasdeeqWorker w = cook();
        host.api.policeResult(w, false);
        WorkerListActivity list = list();
        row(list, 0).findViewById(R.id.workerTasdeeqButton).performClick();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(Ui.shows(list, "Rs. 500 per verification"));
        ((EditText) buy.findViewById(R.id.etNoVerificationCount)).setText("2");
        // Two verifications at Rs. 500 each give Rs. 1000.
        assertEquals("Rs. 1000", ((TextView) buy.findViewById(R.id.tvCountAmount)).getText().toString());
        buy.findViewById(R.id.cbAgreement).performClick();
        buy.findViewById(R.id.btnSubmit).performClick();
        PaymentForVerificationActivity payments = host.runUntil(PaymentForVerificationActivity.class, WAIT);
        assertNotNull(payments);
        assertTrue(host.runUntil(() -> Ui.shows(payments, "2 Workers") && Ui.shows(payments, "Rs. 1000"), WAIT));
        // an invoice to pay, and nothing spent: the worker keeps its answer
        List<ApiServer.Invoice> invoices = host.api.invoices(PHONE);
        // Submitting creates exactly one unpaid invoice and spends nothing, so the worker's answer
        // and the paid credits stay as they were.
        assertEquals(1, invoices.size());
        assertEquals("Unpaid", invoices.get(0).status);
        assertEquals("approved", w.verificationStatus);
        assertEquals(0, user.paidVerifications);
    }

    @Test
    public void theDetailsAreEditedAndSaved() {
        ApiServer.TasdeeqWorker w = cook();
        WorkerDetails details = details();
        assertEquals("Bilal Ahmed", ((EditText) details.findViewById(R.id.fullname)).getText().toString());
        assertEquals("Ahmed Khan", ((EditText) details.findViewById(R.id.fHusbName)).getText().toString());
        assertTrue(Ui.shows(details, "Area: Household"));
        assertEquals("Cook", ((Spinner) details.findViewById(R.id.tradeSpinner)).getSelectedItem());
        // The last trade in the spinner is selected first, to show the whole list is selectable,
        // before settling on Driver.
        assertTrue(Ui.select(host, details.findViewById(R.id.tradeSpinner), "Security Guard")); // the last trade too
        assertTrue(Ui.select(host, details.findViewById(R.id.tradeSpinner), "Driver"));
        assertTrue(Ui.select(host, details.findViewById(R.id.timeSpinner), "Part Time"));
        ((EditText) details.findViewById(R.id.mobilenumber)).setText("03121234567");
        Ui.tap(details, "Save");
        assertTrue(host.runUntil(() -> Ui.shows(details, "Details Updated Successfully!"), WAIT));
        assertEquals("03121234567", w.phone);
        assertEquals("Part Time", w.workDuration);
        // A household's driver is trade 1, changed from the cook's 2.
        assertEquals(1, w.tradeId); // a household's driver
    }

    @Test
    public void endingTheEmploymentLeadsToRatingTheWorker() {
        ApiServer.TasdeeqWorker w = cook();
        endEmployment();
        // recreate rebuilds the screen on top as a rotation would; the checks after it show the
        // worker's data survives.
        RatingFeedback rating = (RatingFeedback) host.recreate(); // the device turned: the worker stays
        assertTrue(Ui.shows(rating, "Bilal Ahmed") && Ui.shows(rating, CNIC) && Ui.shows(rating, "Cook"));
        rate(rating, R.id.honesty, R.id.excellent);
        // Honesty is rated Excellent and the other five Good; the stored rating for this mix is 4.
        for (int category : new int[]{R.id.politeness, R.id.efficiency, R.id.Responsibility, R.id.TrustWorthy, R.id.PersonalHygiene})
            rate(rating, category, R.id.good);
        ((EditText) rating.findViewById(R.id.feedback)).setText("Cooks well, always on time");
        Ui.tap(rating, "Submit");
        assertTrue(host.runUntil(() -> Ui.shows(rating, "Thank you for the Feedback!"), WAIT));
        assertNotNull(host.runUntil(WorkerListActivity.class, WAIT));
        assertEquals(Integer.valueOf(4), w.employment.rating);
        assertEquals("Cooks well, always on time", w.employment.feedback);
        assertNotNull(w.employment.to);
    }

    @Test
    public void aRatingWithNothingChosenCannotBeSent() {
        ApiServer.TasdeeqWorker w = cook();
        RatingFeedback rating = endEmployment();
        View submit = rating.findViewById(R.id.submitBtn);
        // Submit stays disabled until all six categories have a choice.
        assertFalse(submit.isEnabled());
        // five of the six still leave it off
        for (int category : new int[]{R.id.honesty, R.id.politeness, R.id.efficiency, R.id.Responsibility, R.id.TrustWorthy})
            rate(rating, category, R.id.poor);
        assertFalse(submit.isEnabled());
        rate(rating, R.id.PersonalHygiene, R.id.verypoor);
        assertTrue(submit.isEnabled());
        // Enabling Submit sends nothing, so the server still holds no rating.
        assertNull(w.employment.rating);
    }

    @Test
    public void theHistoryShowsWhereTheWorkerWasEmployedBefore() {
        ApiServer.User other = host.api.addUser("03009876543", "1357", "Sana Malik", 1);
        // Another user registers the same CNIC in Karachi; this earlier employment is what makes
        // the history show Karachi.
        host.api.registerWorker(other, CNIC, "Bilal Ahmed", "03111234567").city = "Karachi";
        cook();
        WorkerListActivity list = list();
        row(list, 0).findViewById(R.id.viewWorkerHistory).performClick();
        WorkerHistory history = host.runUntil(WorkerHistory.class, WAIT);
        assertNotNull(history);
        assertTrue(host.runUntil(() -> Ui.shows(history, "Karachi"), WAIT));
        assertTrue(Ui.shows(history, "Bilal Ahmed") && Ui.shows(history, CNIC) && Ui.shows(history, "Present"));
        // Opened from the list, the history does not show the Back to Registration button.
        assertFalse(Ui.shows(history, "Back to Registration"));
    }

    @Test
    public void theStatusShowsThePoliceAnswer() {
        // A true result should read Record May Exist, where a false one read No Record Found in
        // the list test.
        host.api.policeResult(cook(), true);
        WorkerDetails details = details();
        details.findViewById(R.id.workerTasdeeqButton).performClick();
        TasdeeqStatus status = host.runUntil(TasdeeqStatus.class, WAIT);
        assertNotNull(status);
        TextView answer = status.findViewById(R.id.verficationStatus);
        assertTrue(host.runUntil(() -> answer.getText().toString().equals("Record May Exist"), WAIT));
    }
}
