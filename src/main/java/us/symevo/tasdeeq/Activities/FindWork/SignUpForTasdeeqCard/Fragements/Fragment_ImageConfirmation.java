/*
 * Shows a captured bitmap for the user to confirm and lets them rotate it. The constructors carry
 * the bitmap, the step, the source file path, the file and an ImageRotate callback. onCreateView
 * inflates the layout, binds the views in UInit, sets bilingual headings by step and displays the
 * bitmap. Each tap on the rotate button replaces the stored bitmap with a rotated one, passes it
 * and the file to the callback, and shows it over a blurred copy of itself made by blur.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import us.symevo.tasdeeq.Interfaces.ImageRotate;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.ImageUtil;

public class Fragment_ImageConfirmation extends Fragment {

    ImageView ivUserImage;
    private CircleImageView rotate;
    int orientation;
    View v;
    private int Step;
    Bitmap bitmap;
    String filePath;
    private static final float BITMAP_SCALE = 0.4f;
    private static final float BLUR_RADIUS = 7.5f;
    private ImageRotate imageRotate;
    private File file;

    TextView tvurduHead, tvEnHead;
    /**
     * Defaults to 2, which makes onCreateView use FIT_CENTER; only the six-argument constructor
     * can change it.
     */
    int layoutType = 2;

    public Fragment_ImageConfirmation() {
    }

    public Fragment_ImageConfirmation(Bitmap imageUrl, int step) {
        this.bitmap = imageUrl;
        this.Step = step;
    }

    public Fragment_ImageConfirmation(Bitmap imageUrl, int step, String filePath, File file, ImageRotate imageRotate) {
        this.bitmap = imageUrl;
        this.filePath = filePath;
        this.Step = step;
        this.imageRotate = imageRotate;
        this.file = file;
    }

    public Fragment_ImageConfirmation(Bitmap imageUrl, int step, String filePath, File file, ImageRotate imageRotate, int layoutType) {
        this.bitmap = imageUrl;
        this.filePath = filePath;
        this.Step = step;
        this.imageRotate = imageRotate;
        this.file = file;
        this.layoutType = layoutType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_image_confirmation, container, false);
        UInit();
        Log.d("TAG", "onCreateView: " + Step);
        SetLayoutByStep();
        if (layoutType == 2) {
            ivUserImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (!TextUtils.isEmpty(filePath)) {
            ivUserImage.setImageBitmap(this.bitmap);
        } else {
            ivUserImage.setImageBitmap(this.bitmap);
        }


        // Rotation step, cycled 0..3 on each tap
        final int[] rotation = {-1};
        // A one-element array lets the anonymous listener change the counter. Starting at -1 makes
        // the first tap produce 0, then 1, 2 and 3, and the fifth tap wraps back to 0.
        rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotation[0] += 1;
                if (rotation[0] > 3) {
                    rotation[0] = 0;
                }
                try {
                    // The result replaces the bitmap field, so the next tap passes the latest
                    // bitmap along with the new rotation index. If an IOException is thrown, the
                    // field is left as it was and the callback is not called, but the view below
                    // is still refreshed.
                    bitmap = ImageUtil.rotateImageIfRequiredByRotation(bitmap, filePath, rotation[0]);
                    imageRotate.onImageRotate(file, bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
                ivUserImage.setImageBitmap(bitmap);
                ivUserImage.setBackground(blur(getContext(), bitmap));
            }
        });
        return v;
    }


    /**
     * Downscales by BITMAP_SCALE before blurring, so a 1000x750 bitmap becomes 400x300, which cuts
     * the work the blur has to do. The intrinsic blur runs with radius 7.5 on 8-bit four-channel
     * pixels and writes through tmpOut into outBitmap, which is wrapped as the returned drawable.
     */
    public static Drawable blur(Context context, Bitmap sentBitmap) {
        Bitmap bitmap = Bitmap.createScaledBitmap(sentBitmap,
                Math.round(sentBitmap.getWidth() * BITMAP_SCALE),
                Math.round(sentBitmap.getHeight() * BITMAP_SCALE),
                false);
        Bitmap outBitmap = Bitmap.createBitmap(bitmap);
        final RenderScript rs = RenderScript.create(context);
        final ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        final Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        final Allocation tmpOut = Allocation.createFromBitmap(rs, outBitmap);
        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outBitmap);
        return new BitmapDrawable(context.getResources(), outBitmap);
    }

    private void UInit() {
        ivUserImage = v.findViewById(R.id.iv_user_image);
        tvurduHead = v.findViewById(R.id.tvurduHead);
        rotate = v.findViewById(R.id.rotate);
        tvEnHead = v.findViewById(R.id.tvEnHead);
    }

    /**
     * Step 0 gets the picture-requirement strings, and steps 2 and 4 get the CNIC-requirement
     * strings; other steps keep the layout's own text. This depends on UInit having run first.
     */
    private void SetLayoutByStep() {
        if (Step == 0) {
            tvEnHead.setText(getContext().getResources().getText(R.string.take_picture_requir_En));
            tvurduHead.setText(getContext().getResources().getText(R.string.take_picture_requir_ur));
        }
        if (Step == 2 || Step == 4) {
            tvEnHead.setText(getContext().getResources().getText(R.string.take_cnic_requir_En));
            tvurduHead.setText(getContext().getResources().getText(R.string.take_cnic_requir_ur));
        }
    }
}
