/*
 * Displays the worker's stored name, photo and masked CNIC, plus a QR code that encodes the stored
 * CNIC. onStart reads these values from SharedPref each time the screen becomes visible. When no
 * CNIC is stored, onStart sends the user once to TasdeeqCardIntroActivity; if they come back still
 * without one, it closes this screen. GenerateQR sizes the code to three quarters of the display's
 * shorter side.
 */
package us.symevo.tasdeeq.Activities.FindWork;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements.Fragment_NIC;
import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardIntroActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityWorkerQrcodeBinding;

public class WorkerQRCodeActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityWorkerQrcodeBinding binding;
    SharedPref pref;
    /**
     * Set when the card intro is started, so the next onStart without a CNIC finishes this screen
     * instead of starting the intro again. It is a plain field, so it resets if the activity is
     * recreated.
     */
    boolean introLaunched;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWorkerQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pref=new SharedPref(this);
        if (Build.VERSION.SDK_INT >= 21) {
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);
        }
        // The QR is built from the CNIC stored at creation. onStart refreshes the name,
        // photo, CNIC text and QR on every return.
        GenerateQR();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The name is hidden rather than removed when it is the default, empty or the literal text
        // "null", so the layout keeps the space for it.
        if (pref.SharedGetString(Constants.NAME).equals(Constants.DEFAULT)||
                TextUtils.isEmpty(pref.SharedGetString(Constants.NAME))||
                pref.SharedGetString(Constants.NAME).equals("null")){
            binding.userTvName.setVisibility(View.INVISIBLE);
        }else{
            binding.userTvName.setVisibility(View.VISIBLE);
            binding.userTvName.setText(pref.SharedGetString(Constants.NAME));
        }

        // The photo loads only when a profile value is stored. Otherwise the image view keeps what
        // the layout gives it.
        if (!pref.SharedGetString(Constants.PROFILE).equals(Constants.DEFAULT)) {
            Glide.with(this).load(pref.SharedGetString(Constants.PROFILE))
                    .placeholder(R.drawable.profile_dummy).into(binding.userIv);
        }


        if (pref.SharedGetString(Constants.CNIC).equals(Constants.DEFAULT)) {
            if (introLaunched) {
                // Returned from the card flow without completing it.
                finish();
                return;
            }
            introLaunched = true;
            CustomSnackBar.WarningSnackBar(this, "Please Complete Tasdeeq Card");
            startActivity(new Intent(this, TasdeeqCardIntroActivity.class));
        } else {
            // Mask the last digits and format as XXXXX-XXXXXXX-X
            String CNIC = pref.SharedGetString(Constants.CNIC).substring(0, 9) + "XXXX";
            // The stored value's first nine characters plus four X's make 13 characters whenever
            // the stored value has at least nine; a shorter value makes substring throw. The loop
            // bound rereads CNIC.length() on each pass, so index 13 is reached only if addChar
            // lengthens the string.
            if (CNIC.length() == 13) {
                for (int i = 0; i < CNIC.length(); i++) {
                    if (i == 5 || i == 13) {
                        CNIC = Fragment_NIC.addChar(CNIC, '-', i);
                    }
                }
            }

            Log.d("TAG", "onCreate: SYS " + CNIC);
            // Only the masked text is shown on screen; the QR still encodes the full stored CNIC.
            binding.userTvNic.setText(CNIC);
            GenerateQR();
        }
    }

    @Override
    public void onClick(View view) {
        if (view==binding.ivBack){
            onBackPressed();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }


    /**
     * For example, a 1080 x 2340 display has a shorter side of 1080, giving a QR size of 810
     * pixels. Integer division drops any fraction.
     */
    private void GenerateQR() {

        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        int width = point.x;
        int height = point.y;
        int smallerDimension = width < height ? width : height;
        smallerDimension = smallerDimension * 3 / 4;

        Log.d("TAG", "GenerateQR: "+pref.SharedGetString(Constants.CNIC));
        // The CNIC is read again from SharedPref here. When called from onCreate, it encodes
        // whatever is stored at that point, which can still be Constants.DEFAULT.
        QRGEncoder qrgEncoder = new QRGEncoder(pref.SharedGetString(Constants.CNIC), null, "TEXT_TYPE", smallerDimension);
        try {

            Bitmap bitmap = qrgEncoder.encodeAsBitmap();
            binding.qrGeneratorIv.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e("Tag", e.toString());
        }
    }
}
