/*
 * Displays one capture-instruction screen whose bilingual titles and sample image depend on the
 * step passed to the constructor. onCreateView inflates the layout, builds a PermissionManager for
 * the camera and storage permissions, looks up the views in UInit, and then fills them in
 * SetLayoutByStep. That order matters because SetLayoutByStep writes to the views that UInit
 * assigns.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.Fragements;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.PermissionManager;

public class Fragment_ImageCapture extends Fragment {
    View v;
    private ImageView iv;
    private LinearLayout documentLinear;
    private String[] Permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    PermissionManager manager;
    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it at 0,
     * which matches neither branch of SetLayoutByStep.
     */
    private int Step;
    private TextView TitleUr, TitleEn;

    public Fragment_ImageCapture() {
    }

    public Fragment_ImageCapture(int step) {
        Step = step;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_step_one, container, false);

        manager = new PermissionManager(getContext(), Permissions);
        UInit();
        SetLayoutByStep();
        return v;
    }

    private void UInit() {
        TitleUr = v.findViewById(R.id.tvUrTitle);
        TitleEn = v.findViewById(R.id.tvEnTitle);
        iv = v.findViewById(R.id.IVSample);
        documentLinear = v.findViewById(R.id.documentLinear);
    }

    /**
     * Step 1 shows the face prompt and image, and step 2 shows the CNIC front prompt and image.
     * Any other step keeps whatever the layout defines.
     */
    private void SetLayoutByStep() {

        if (Step == 1) {
            TitleUr.setText("اپنے چہرے کی واضح تصویر لیں");
            TitleEn.setText("Upload a clear photo of your face");

            // The placeholder is shown until Glide finishes loading the face drawable into iv.
            Glide.with(getActivity()).load(R.drawable.ic_face_image)
                    .placeholder(R.drawable.profile_dummy)
                    .into(iv);
        }

        if (Step == 2) {
            TitleUr.setText("اپنے شناختی کارڈ کی سامنے والی واضح تصویر اپ لوڈ کریں۔");
            TitleEn.setText("Upload a clear front photo of your CNIC");

            Glide.with(getActivity()).load(R.drawable.cnic_front)
                    .into(iv);

        }
    }
}
