/*
 * Asks whether to complete the profile: yes opens CompleteProfileActivity with a forward slide,
 * while no and back both close this screen with the reverse slide.
 */
package us.symevo.tasdeeq.Activities.StartUpActivity.NewSignUpFlow;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.databinding.ActivityCreateProfileIntroBinding;

public class CreateProfileIntroActivity extends AppCompatActivity {

    private ActivityCreateProfileIntroBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateProfileIntroBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
    }

    public void onClick(View v) {
        ImageButton button = binding.includedLayout.btnMadad;
        // This screen is not finished here, so backing out of step one of CompleteProfileActivity
        // returns to it.
        if (v == binding.btnYes) {
            startActivity(new Intent(this, CompleteProfileActivity.class));
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        }
        if (v == binding.btnNo) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        finish(); overridePendingTransition(R.anim.anim_slide_in_right,R.anim.anim_slide_out_right);
    }
}
