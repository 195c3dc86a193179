/*
 * Mutable holder for the picked deposit slip, kept both as a ready multipart part for upload and
 * as a Bitmap for display.
 */
package us.symevo.tasdeeq.model.worker;

import android.graphics.Bitmap;

import okhttp3.MultipartBody;

/**
 * Held in AppConstant.worker between screens: the chosen deposit slip, as the upload part and as the
 * picture shown.
 */
public class Worker {
    /**
     * Null until setInvoiceSlip runs; UploadInvoiceSlip takes such a part as its file argument.
     */
    private MultipartBody.Part invoiceSlip;
    private Bitmap image;

    public MultipartBody.Part getInvoiceSlip() {
        return invoiceSlip;
    }

    public void setInvoiceSlip(MultipartBody.Part invoiceSlip) {
        this.invoiceSlip = invoiceSlip;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }
}
