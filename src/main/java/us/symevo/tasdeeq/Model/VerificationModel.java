/*
 * Holds one verification record as plain mutable fields, each with a getter and a setter. Nothing
 * is validated, converted or derived, so whatever a caller sets comes back unchanged.
 */
package us.symevo.tasdeeq.Model;

public class VerificationModel {
    private String Status;
    private String Date;
    private String Reason;
    private String invoiceNumber;
    /**
     * The only primitive field here, so an unset id reads as 0 while every other unset field reads
     * as null.
     */
    private int id;
    /**
     * Amount and CountWorker are kept as text, so callers must parse them before any arithmetic;
     * no numeric check happens here.
     */
    private String Amount;
    private String paymentStatus;
    private String CountWorker;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getCountWorker() {
        return CountWorker;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setCountWorker(String countWorker) {
        CountWorker = countWorker;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
