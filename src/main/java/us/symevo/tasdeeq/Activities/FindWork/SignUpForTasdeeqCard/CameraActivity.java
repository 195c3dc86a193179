/*
 * Returns an already captured image to the calling screen. onCreate reads the path from the
 * "filePath" extra. When that file exists, it decodes the file into myBitmap, sends the absolute
 * path back under "result" with RESULT_OK and finishes at once. When the file does not exist, the
 * screen stays open on its inflated layout.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.File;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityCameraBinding;

public class CameraActivity extends Activity implements View.OnClickListener {


    ActivityCameraBinding binding;


    Bitmap myBitmap;


    private SurfaceView preview = null;
    private SurfaceHolder previewHolder = null;
    private Camera camera = null;

    private MediaScannerConnection msConn;


    private View borderCamera;

    private boolean inPreview = false;
    Bitmap bmp;

    private Dialog pd;
    private SharedPref pref;
    public Context context;

    static Bitmap mutableBitmap;


    File imageFileName = null;
    File imageFileFolder = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pd = UtilsDialog.progressDialog(this);

        pref = new SharedPref(this);


        // The status bar colour call runs only on Lollipop (API 21) and later, so older devices
        // keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }

        // The caller must supply the "filePath" extra. new File(null) throws a
        // NullPointerException, so launching this screen without it crashes here.
        final File capturedImageFile = new File(getIntent().getStringExtra("filePath"));

        // An already captured image is returned to the caller right away
        if (capturedImageFile.exists()) {
            // The decoded bitmap is kept in myBitmap. The caller gets only the file path back, not
            // the pixels.
            myBitmap = BitmapFactory.decodeFile(capturedImageFile.getAbsolutePath());
            Intent intent = new Intent();
            intent.putExtra("result", capturedImageFile.getAbsolutePath());
            // -1 is Activity.RESULT_OK. The caller reads the image location from the "result"
            // extra as the file's absolute path.
            setResult(-1, intent);
            finish();
        }

    }




    @Override
    public void onClick(View v) {


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The calls after it add the
        // slide-to-the-right exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }



    @Override
    public void onPause() {
        super.onPause();


    }
}
