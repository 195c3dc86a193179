/*
 * Tests the older payments screens against the backend: buying verifications makes an invoice, a
 * deposit slip picked from the gallery is uploaded for it, and invoices and the transaction file
 * open as PDFs. setUp creates the user, answers gallery picks with an image, grants camera and
 * storage permissions, and opens the older home screen. The helpers then chain:
 * paymentsWithAnInvoice opens the screen from the drawer and calls buy, and row and
 * slipFromTheGallery work on the invoice list it returns. Backend state is read through host.api
 * to see what was sent.
 */
package us.symevo.tasdeeq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.PaymentForVerificationActivity;
import us.symevo.tasdeeq.screens.PaymentsForVerifications.TransactionFileActivity;
import us.symevo.tasdeeq.screens.user_screens.welcome.HomeActivity;
import us.symevo.tasdeeq.stub.ApiServer;

/** The older screens' payments for verifications: invoices, their slips and PDFs, the transaction file. */
@RunWith(RobolectricTestRunner.class)
public class OlderPaymentsTest {

    private static final long WAIT = 20_000;
    private static final String PHONE = "03001234567";
    private Host host;
    /**
     * Created in setUp for every test. The credit check in
     * aDepositedSlipOnceApprovedGivesTheCredits reads paidVerifications on it.
     */
    private ApiServer.User user;
    private HomeActivity home;

    @Before
    public void setUp() {
        host = new Host(false);
        // Every gallery pick returns this one image, which is how a slip gets chosen without user
        // input.
        host.answer(Intent.ACTION_PICK, Ui.gallery(Color.rgb(200, 180, 90)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        user = host.api.addUser(PHONE, "2468", "Imran Qureshi", 2);
        // The older home screen for this user, used as the start of the drawer navigation.
        home = Ui.olderHome(host, user);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The payments screen from the drawer, after buying two verifications there. */
    private PaymentForVerificationActivity paymentsWithAnInvoice() {
        Ui.olderDrawer(host, home, "Payments for Verifications");
        // The first purchase is expected to carry INV-1001. A second buy expects INV-1002.
        return buy(host.runUntil(PaymentForVerificationActivity.class, WAIT), "INV-1001");
    }

    /** Buys two verifications on the payments screen; returns it opened again with the new invoice. */
    private PaymentForVerificationActivity buy(PaymentForVerificationActivity payments, String invoice) {
        Ui.tap(payments, "Additional Verification");
        Dialog buy = ShadowDialog.getLatestDialog();
        ((EditText) buy.findViewById(R.id.etNoVerificationCount)).setText("2");
        buy.findViewById(R.id.cbAgreement).performClick();
        buy.findViewById(R.id.btnSubmit).performClick();
        // Submitting a purchase opens a new payments screen instead of refreshing the old one. The
        // wait therefore needs a different instance on top, showing the new invoice and the two
        // bought verifications.
        assertTrue(host.runUntil(() -> host.top() instanceof PaymentForVerificationActivity && host.top() != payments
                && Ui.shows(host.top(), invoice) && Ui.shows(host.top(), "2 Workers"), WAIT));
        return (PaymentForVerificationActivity) host.top();
    }

    private static View row(PaymentForVerificationActivity payments) {
        // The first laid-out row, or null when the list is empty, which anInvoiceIsDeleted relies
        // on.
        return ((RecyclerView) payments.findViewById(R.id.VerificationRV)).getChildAt(0);
    }

    /** The row's deposit form, once a slip is picked from the gallery in it. */
    private Dialog slipFromTheGallery(PaymentForVerificationActivity payments, View row) {
        row.findViewById(R.id.LayoutDepositButton).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btnChooseFile).performClick();
        // The source choice is shown over the payments screen, so it is tapped there. The gallery
        // answer from setUp then supplies the image.
        Ui.tap(payments, "Choose from Gallery");
        TextView fileName = form.findViewById(R.id.tvFileName);
        // A file name ending in .jpg shows the picked image has reached this form.
        assertTrue(host.runUntil(() -> fileName.getText().toString().endsWith(".jpg"), WAIT));
        return form;
    }

    @Test
    public void aDepositedSlipOnceApprovedGivesTheCredits() {
        PaymentForVerificationActivity payments = paymentsWithAnInvoice();
        Dialog form = slipFromTheGallery(payments, row(payments));
        form.findViewById(R.id.btnSubmit).performClick();
        // Upload success is shown in a new dialog, so the latest dialog is polled until it has an
        // OK button.
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnOK) != null, WAIT));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        assertTrue(host.runUntil(() -> Ui.shows(payments, "Slip Uploaded"), WAIT));
        ApiServer.Invoice invoice = host.api.invoices(PHONE).get(0);
        assertEquals("Paid", invoice.status);
        assertNotNull(host.api.file(invoice.slip));
        // unpaid for credits until the admin approves the slip
        assertEquals(0, user.paidVerifications);
        // Approval happens only on the backend. Going back to home makes it load the counts again,
        // and TotalCount reaching 2 matches the two verifications bought.
        host.api.approveSlip(invoice);
        payments.findViewById(R.id.ivBack).performClick();
        assertNotNull(host.runUntil(HomeActivity.class, WAIT));
        assertTrue(host.runUntil(() -> Constants.TotalCount == 2, WAIT));
    }

    @Test
    public void aSlipPickedForOneInvoiceIsNotSentForAnother() {
        // Two invoices, INV-1001 and INV-1002. Row 1 is fetched before the gallery pick in row 0's
        // form, which is then closed without submitting.
        PaymentForVerificationActivity payments = buy(paymentsWithAnInvoice(), "INV-1002");
        RecyclerView list = payments.findViewById(R.id.VerificationRV);
        Ui.row(host, list, 1);
        slipFromTheGallery(payments, Ui.row(host, list, 0)).findViewById(R.id.ivClose).performClick();
        Ui.row(host, list, 1).findViewById(R.id.LayoutDepositButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        // Submitting row 1's form, where nothing was picked, must send no slip. The false result
        // means no invoice got one within 3000.
        assertFalse(host.runUntil(() -> host.api.invoices(PHONE).stream().anyMatch(i -> i.slip != null), 3000));
    }

    @Test
    public void anInvoiceIsDeleted() {
        PaymentForVerificationActivity payments = paymentsWithAnInvoice();
        row(payments).findViewById(R.id.delete).performClick();
        Ui.tap(payments, "Yes");
        assertTrue(host.runUntil(() -> Ui.shows(payments, "Invoice Deleted Successfully"), WAIT));
        // The deleted row must disappear from the list, and not just be reported as deleted.
        assertTrue(host.runUntil(() -> row(payments) == null, WAIT));
        assertTrue(host.api.invoices(PHONE).isEmpty());
    }

    @Test
    public void theInvoicePdfOpensInTheViewer() throws IOException {
        row(paymentsWithAnInvoice()).findViewById(R.id.printInvoice).performClick();
        // The PDF handed to the viewer must be this invoice's. Reading it is what can throw
        // IOException.
        assertTrue(Ui.viewedPdf(host).contains("Invoice INV-1001"));
    }

    @Test
    public void theTransactionFileIsSavedAndOpened() throws IOException {
        Ui.olderDrawer(host, home, "Transaction History");
        TransactionFileActivity transactions = host.runUntil(TransactionFileActivity.class, WAIT);
        assertNotNull(transactions);
        transactions.findViewById(R.id.cv_pdf).performClick();
        assertTrue(Ui.viewedPdf(host).contains("Transaction history of " + PHONE));
    }
}
