/*
 * Loads the image named by the "filePath" extra, passes it through ImageUtil.ResizeImage and keeps
 * it in bitmap. The onBackgroundCropped task turns that bitmap into a string with
 * ImageUtil.convert on a worker thread. It stores the string in SharedPref under "Cropped" and
 * closes the screen with RESULT_OK, so the caller reads the image from preferences, not from the
 * result intent. Back presses do nothing on this screen.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.ImageUtil;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityDocumnetBinding;

public class DocumentActivity extends AppCompatActivity {
    ActivityDocumnetBinding binding;
    private String value;
    private SharedPref pref;
    private Dialog dialog;
    private boolean isCropped = false;
    private Bitmap resultBitmap;
    private File file;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityDocumnetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dialog = UtilsDialog.progressDialog(this);
        pref = new SharedPref(this);

        String filePath = getIntent().getStringExtra("filePath");
        // The extra must be present, because a null path makes equals throw. An empty path, or a
        // file that cannot be opened, leaves bitmap null and only prints a stack trace.
        if (!filePath.equals("")) {
            file = new File(filePath);
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
                bitmap = ImageUtil.ResizeImage(bitmap, 1024.0f, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        binding.btnImageCrop.setEnabled(true);


    }

    /**
     * Returns a copy of src turned by i degrees about its origin, with filtering on. It recycles
     * src, so callers must use only the returned bitmap afterwards.
     */
    private static Bitmap rotateImage(Bitmap src, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        Bitmap createBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        src.recycle();
        return createBitmap;
    }

    class onBackgroundCropped extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            UtilsDialog.showDialog(dialog);
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // value is written here on the worker thread and read in onPostExecute. AsyncTask
            // makes this write visible on the UI thread there.
            value = ImageUtil.convert(bitmap);
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            UtilsDialog.dismissDialog(dialog);
            // The result travels only in preferences under "Cropped"; temp_intent carries no
            // extras. The last write leaves the converted string stored.
            pref.SharedSetString("Cropped", "");
            Intent temp_intent = new Intent();
            pref.SharedSetString("Cropped", value);
            setResult(-1, temp_intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);

        }
    }


    /**
     * The body does not call super, so the back key never closes this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
