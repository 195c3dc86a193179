package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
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
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.IOException;
import java.util.List;

import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.MyInvoicesActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TasdeeqHomeActivity;
import us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.TransactionHistoryActivity;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.WebAPI.RestClient;
import us.symevo.tasdeeq.stub.ApiServer;

/** Buying verification credits, the invoices' payment slips and PDFs, and the transaction history. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Upper bound for each wait, in milliseconds; at 20 ms a step, about a thousand steps.
     */
    private static final long WAIT = 20_000;
    /**
     * The account every test acts as; the server's lookups are keyed by it.
     */
    private static final String PHONE = "03001234567";
    private Host host;
    private TasdeeqHomeActivity home;

    @Before
    public void setUp() {
        // false: no screen log on standard output.
        host = new Host(false);
        // Both device apps answer only when the app starts them for a result; Ui.gallery is given
        // the RGB colour below as it stands.
        host.answer(MediaStore.ACTION_IMAGE_CAPTURE, Ui.camera());
        host.answer(Intent.ACTION_PICK, Ui.gallery(Color.rgb(200, 180, 90)));
        // Granted up front, so the app's checks for camera and storage permission pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = Ui.verificationHome(host, PHONE);
        assertNotNull(home);
        // the home has the user's count (none) and the price from the stand-in
        assertTrue(host.runUntil(() -> Constants.TotalCount == 0 && Constants.PaymentPrice == ApiServer.PRICE_PER_VERIFICATION, WAIT));
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Fills the buy-verifications dialog showing now and submits it. */
    private Dialog buy(String count) {
        // Whatever dialog was shown last; the caller must have opened the buy dialog first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etNoVerificationCount)).setText(count);
        // A click toggles the box, so calling this twice on the same dialog leaves it unticked.
        dialog.findViewById(R.id.cbAgreement).performClick();
        dialog.findViewById(R.id.btnSubmit).performClick();
        // Returned so that a caller can check the dialog stays open after a refused count.
        return dialog;
    }

    /** Opens an item of the verification home's menu. */
    private <T extends Activity> T menu(int item, Class<T> screen) {
        // The result isn't checked: if the home never comes back, the wait for the target screen
        // below fails instead.
        host.runUntil(TasdeeqHomeActivity.class, WAIT);
        home.findViewById(R.id.threeDots).performClick();
        // The popup's listener is called with the item directly, as a tap on that item would call
        // it.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener()
                .onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().findItem(item));
        // Null when the screen doesn't appear within WAIT.
        return host.runUntil(screen, WAIT);
    }

    /** My invoices, after buying two verifications there ("Additional Verification"). */
    private MyInvoicesActivity invoicesWithOne() {
        MyInvoicesActivity invoices = menu(R.id.invoices, MyInvoicesActivity.class);
        // bottom_layout opens the buy dialog that buy then fills.
        invoices.findViewById(R.id.bottom_layout).performClick();
        buy("2");
        assertTrue(host.runUntil(() -> row(invoices, 0) != null && Ui.shows(invoices, "INV-1001"), WAIT));
        return invoices;
    }

    private static View row(MyInvoicesActivity invoices, int i) {
        // getChildAt counts the rows laid out on screen, not adapter positions, and returns null
        // when fewer are shown.
        return ((RecyclerView) invoices.findViewById(R.id.VerificationRV)).getChildAt(i);
    }

    /** The row's deposit form, once a slip is picked in it from the camera (item 0) or the gallery (item 1). */
    private Dialog slipPicked(View row, int source) {
        row.findViewById(R.id.LayoutDepositButton).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The chooser is the latest dialog; clicking item 0 or 1 in its list starts the camera or
        // gallery request, which the Host answers on a later step.
        form.findViewById(R.id.btnChooseFile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, source, source);
        TextView fileName = form.findViewById(R.id.tvFileName);
        // The name appears only once that answer has come back, which takes steps; a .jpg name
        // means a slip is attached.
        assertTrue(host.runUntil(() -> fileName.getText().toString().endsWith(".jpg"), WAIT));
        return form;
    }

    /** Deposits a slip for the first invoice, from the camera (item 0) or the gallery (item 1). */
    private void deposit(MyInvoicesActivity invoices, int source) {
        slipPicked(row(invoices, 0), source).findViewById(R.id.btnSubmit).performClick();
        // The confirmation with btnOK appears only after the upload; its OK leads to the list
        // showing the uploaded state.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOK) != null, WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(invoices, "Slip Uploaded"), WAIT));
    }

    @Test
    public void withNoCreditsLeftTheUserBuysVerificationsAndSeesTheInvoice() {
        // With a count of zero, this card opens the buy dialog.
        home.findViewById(R.id.cvQuickVerification).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Ui.shows(home, "Rs. 500 per verification"));
        buy("3");
        // 3 × Rs. 500 gives the Rs. 1500 the dialog shows.
        assertEquals("Rs. 1500", ((TextView) dialog.findViewById(R.id.tvCountAmount)).getText().toString());
        MyInvoicesActivity invoices = host.runUntil(MyInvoicesActivity.class, WAIT);
        assertNotNull(invoices);
        assertTrue(host.runUntil(() -> Ui.shows(invoices, "3 Workers") && Ui.shows(invoices, "Rs. 1500"), WAIT));
        List<ApiServer.Invoice> list = host.api.invoices(PHONE);
        assertEquals(1, list.size());
        // The invoice exists but is unpaid, and no credits are granted before a slip is approved.
        assertEquals("Unpaid", list.get(0).status);
        assertEquals(0, host.api.user(PHONE).paidVerifications);
    }

    @Test
    public void aCountOfZeroIsRefused() {
        // A count of zero is refused on the client: the dialog stays open and the server gets no
        // invoice.
        home.findViewById(R.id.cv_LevelTwoVerification).performClick();
        Dialog dialog = buy("0");
        assertTrue(host.runUntil(() -> Ui.shows(home, "No of Verification Should be 1 or more"), WAIT));
        assertTrue(dialog.isShowing());
        assertTrue(host.api.invoices(PHONE).isEmpty());
    }

    @Test
    public void aSlipFromTheCameraOnceApprovedGivesTheCredits() {
        MyInvoicesActivity invoices = invoicesWithOne();
        deposit(invoices, 0);
        ApiServer.Invoice invoice = host.api.invoices(PHONE).get(0);
        // Depositing marks the invoice Paid and stores its slip file; approveSlip is the
        // server-side step that grants the two credits.
        assertEquals("Paid", invoice.status);
        assertNotNull(host.api.file(invoice.slip));
        host.api.approveSlip(invoice);
        invoices.findViewById(R.id.iv_back).performClick();
        // Going back reloads the home, whose count reaches the 2 that were bought.
        assertTrue(host.runUntil(() -> Constants.TotalCount == 2, WAIT));
        MyInvoicesActivity again = menu(R.id.invoices, MyInvoicesActivity.class);
        assertTrue(host.runUntil(() -> Ui.shows(again, "Payment Done"), WAIT));
        assertEquals(2, host.api.user(PHONE).paidVerifications);
    }

    @Test
    public void aRefusedSlipShowsWhyAndAnotherIsDepositedFromTheGallery() {
        MyInvoicesActivity invoices = invoicesWithOne();
        deposit(invoices, 0);
        // Rejected on the server with a reason; the list shows this only after it is opened again.
        host.api.rejectSlip(host.api.invoices(PHONE).get(0), "The amount on the slip is Rs. 500");
        invoices.findViewById(R.id.iv_back).performClick();
        MyInvoicesActivity again = menu(R.id.invoices, MyInvoicesActivity.class);
        assertTrue(host.runUntil(() -> Ui.shows(again, "Rejected"), WAIT));
        row(again, 0).findViewById(R.id.tvView).performClick();
        assertTrue(Ui.shows(again, "The amount on the slip is Rs. 500"));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_dismiss).performClick();
        // The second deposit comes from the gallery (item 1).
        deposit(again, 1);
        ApiServer.Invoice invoice = host.api.invoices(PHONE).get(0);
        // A new deposit sets the invoice back to pending and clears the old reason.
        assertEquals("pending", invoice.paymentStatus);
        assertEquals("", invoice.reason);
    }

    @Test
    public void aSlipFromTheGalleryLeavesThePhotoAndStaysWithItsOwnInvoice() {
        MyInvoicesActivity invoices = invoicesWithOne();
        invoices.findViewById(R.id.bottom_layout).performClick();
        // A second invoice, for three credits, so the list has two rows.
        buy("3");
        RecyclerView list = invoices.findViewById(R.id.VerificationRV);
        Ui.row(host, list, 1); // both are listed
        Dialog first = slipPicked(Ui.row(host, list, 0), 1);
        // Picking a slip from the gallery leaves the photo in place.
        assertTrue(Ui.lastPhotoKept());
        // The first form is closed with its slip still picked. The second invoice's form,
        // submitted with no slip of its own, is refused, which shows the slip didn't carry over.
        first.findViewById(R.id.ivClose).performClick();
        Ui.row(host, list, 1).findViewById(R.id.LayoutDepositButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(invoices, "Please Upload Deposit Slip"), WAIT));
        // Neither invoice got a slip on the server.
        for (ApiServer.Invoice invoice : host.api.invoices(PHONE)) assertNull(invoice.slip);
    }

    @Test
    public void anInvoiceIsDeleted() {
        MyInvoicesActivity invoices = invoicesWithOne();
        row(invoices, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(invoices, "Invoice Deleted Successfully"), WAIT));
        assertTrue(host.runUntil(() -> row(invoices, 0) == null, WAIT));
        assertTrue(host.api.invoices(PHONE).isEmpty());
    }

    @Test
    public void deletingAnInvoiceNoLongerThereSaysSo() throws IOException {
        MyInvoicesActivity invoices = invoicesWithOne();
        // the same account deletes it from another device, through the app's own client
        SharedPref pref = new SharedPref(RuntimeEnvironment.getApplication());
        // Deleted on the server with the stored token type and access token joined, before the
        // list reloads, so the row still shows the invoice.
        RestClient.get().DeleteInvoiceSlip(pref.SharedGetString(Constants.TOKEN_TYPE) + pref.SharedGetString(Constants.ACCESS_TOKEN),
                host.api.invoices(PHONE).get(0).id).execute();
        row(invoices, 0).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's not-found answer is what the screen shows.
        assertTrue(host.runUntil(() -> Ui.shows(invoices, "Invoice not found"), WAIT));
        assertTrue(host.api.invoices(PHONE).isEmpty());
    }

    @Test
    public void theInvoicePdfIsSavedAndOpenedInTheViewer() throws IOException {
        MyInvoicesActivity invoices = invoicesWithOne();
        row(invoices, 0).findViewById(R.id.printInvoice).performClick();
        // Read back as a string for the check below.
        String pdf = Ui.viewedPdf(host);
        assertTrue(pdf.contains("Invoice INV-1001"));
    }

    @Test
    public void theTransactionHistoryPdfListsTheInvoices() throws IOException {
        invoicesWithOne().findViewById(R.id.iv_back).performClick();
        TransactionHistoryActivity history = menu(R.id.trans_history, TransactionHistoryActivity.class);
        history.findViewById(R.id.cv_pdf).performClick();
        String pdf = Ui.viewedPdf(host);
        // The history PDF names the invoice and its two credits.
        assertTrue(pdf.contains("INV-1001") && pdf.contains("2 verifications"));
    }

    @Test
    public void aPdfTheStandInFailsToMakeIsNotOpened() {
        host.api.failPdfs(true);
        TransactionHistoryActivity history = menu(R.id.trans_history, TransactionHistoryActivity.class);
        history.findViewById(R.id.cv_pdf).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(history, "Network Connectivity Error"), WAIT));
        // No viewer was asked for, so nothing went to the system.
        assertTrue(host.leftToSystem.isEmpty());
    }
}
