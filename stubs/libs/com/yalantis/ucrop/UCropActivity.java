// Stand-in for the unserved uCrop library (com.yalantis.ucrop): a screenless crop step. It reads
// the input image, cuts the largest centred area of the requested aspect ratio, scales it down to
// the maximum result size, writes it as JPEG (at the requested quality, default 90) to the output
// Uri and returns that Uri with RESULT_OK, or UCrop.RESULT_ERROR with the error.
// Must be declared in the manifest: <activity android:name="com.yalantis.ucrop.UCropActivity"/>.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri input = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream stream = "file".equals(input.getScheme())
                    ? new FileInputStream(new File(input.getPath())) : getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(stream);
            }
            if (source == null) throw new IOException("Can't decode " + input);
            Bitmap cropped = crop(source, in.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_X, 0),
                    in.getFloatExtra(UCrop.Options.EXTRA_ASPECT_RATIO_Y, 0),
                    in.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_X, 0), in.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_Y, 0));
            try (OutputStream stream = "file".equals(output.getScheme())
                    ? new FileOutputStream(new File(output.getPath())) : getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, in.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int w = source.getWidth(), h = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            if (w * ratioY > h * ratioX) w = Math.round(h * ratioX / ratioY);
            else h = Math.round(w * ratioY / ratioX);
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        float scale = 1f;
        if (maxWidth > 0) scale = Math.min(scale, maxWidth / (float) w);
        if (maxHeight > 0) scale = Math.min(scale, maxHeight / (float) h);
        if (scale >= 1f) return cut;
        return Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
}
