/*
 * Collects the worker's CNIC on the first screen of a multi-step registration, checks it, and
 * starts the second step. onCreate creates a fresh AddWorkerModel in a static field that later
 * screens fill in. It also reads the user's own CNIC from SharedPref so the two can be compared.
 * Next accepts the input only when, with dashes stripped, it is 13 characters long, the terms box
 * is ticked, and it differs from the stored CNIC.
 */
package us.symevo.tasdeeq.Activities.TasdeeqVerification.Tasdeeq.FullVerification;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.Model.AddWorkerModel;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.Constants;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityRegistrationStep1Binding;

public class RegistrationStep1 extends AppCompatActivity {

    private ActivityRegistrationStep1Binding binding;

    private String CNIC;
    /**
     * Static so the later registration screens can write into the same model. It is replaced each
     * time this screen is created, which drops anything entered in an earlier run.
     */
    public static AddWorkerModel addWorkerModel;
    private SharedPref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationStep1Binding.inflate(getLayoutInflater());
        pref = new SharedPref(this);
        CNIC = pref.SharedGetString(Constants.CNIC);
        setContentView(binding.getRoot());
        addWorkerModel = new AddWorkerModel();

        if (Build.VERSION.SDK_INT >= 21)
            Utils.StatusColorChanger(this, R.color.colorPrimaryDark);

        // A CNIC passed in the launching intent pre-fills the field. An absent or empty extra
        // leaves the field as laid out.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("CNIC")))
        {
            binding.cnic.setText(getIntent().getStringExtra("CNIC"));
        }

    }

    public void onClick(View view) {
        if (view == binding.ivBack) {
            onBackPressed();
        }

        if (view == binding.tvCNICInfo) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://verifyapp.example/terms-and-conditions/"));
            startActivity(browserIntent);
        }

        if (view == binding.btnNext) {
            // Dashes are removed before any check, so "12345-1234567-1" counts as 13 characters
            // and passes the length test.
            String cnic = binding.cnic.getText().toString().replace("-", "");
            if (TextUtils.isEmpty(cnic)) {
                binding.cnic.setError("Enter CNIC Number");
                CustomSnackBar.WarningSnackBar(this, "Please Enter CNIC Number");
            } else if (cnic.length() != 13) {
                binding.cnic.setError("Enter Valid CNIC Number");
                CustomSnackBar.WarningSnackBar(this, "Please Enter Valid CNIC Number");
            } else if (!binding.CbTnC.isChecked()) {
                CustomSnackBar.WarningSnackBar(this, "Please Accept Terms and Conditions");
            } else if (CNIC.equals(cnic)) {
                CustomSnackBar.WarningSnackBar(this, "You're not able to verfiy your self");
            } else {
                // Only the dash-free form is stored, and the later steps add their files to this
                // same model.
                addWorkerModel.setWorkerCNIC(cnic);
                Intent intent = new Intent(RegistrationStep1.this, RegistrationStep2.class);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
