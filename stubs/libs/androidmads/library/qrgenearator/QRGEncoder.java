// Stand-in for the unserved QRGenearator library (androidmads.library.qrgenearator): encodes text
// as a square QR code Bitmap with zxing's BarcodeEncoder. Only the text type ("TEXT_TYPE") is
// used by the app; the data is encoded as given.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class QRGEncoder {

    private final String contents;
    private final int dimension;

    /**
     * Ignores bundle and type, so data is always encoded as plain text; the library formats it per
     * type.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.contents = data == null || data.isEmpty() ? null : data;
        this.dimension = dimension;
    }

    /** Returns null when there is nothing to encode, as the library does. */
    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null) return null;
        return new BarcodeEncoder().encodeBitmap(contents, BarcodeFormat.QR_CODE, dimension, dimension);
    }
}
