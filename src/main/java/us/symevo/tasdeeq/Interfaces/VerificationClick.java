/*
 * Four row actions by position: deposit, invoice print, delete invoice, view reason.
 */
package us.symevo.tasdeeq.Interfaces;

public interface VerificationClick {
     public void onDepositButtonClick(int postion);
     public void onGetInvoicePrint(int postion);
     public void onDeleteInvoice(int position);
     public void onGetViewReason(int position);
}
