/*
 * Intro screen for the employer card. Next must pass three checks in turn before
 * TasdeeqCardActivity opens: location service on, permissions granted, network up. The help button
 * plays the "EmployerTasdeeqCard" voice-over through the player that onStart creates and onStop
 * releases.
 */
package us.symevo.tasdeeq.Activities.FindWork.EmployeeFlow;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard.TasdeeqCardActivity;
import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.databinding.ActivityEmployeerVerificationIntroBinding;

/**
 * Employer twin of TasdeeqCardIntroActivity. Next runs the same checks (location service,
 * permissions, network) and opens TasdeeqCardActivity with isEmployeeCard set to true.
 */
public class EmployerVerificationIntro extends AppCompatActivity implements View.OnClickListener {

    private ActivityEmployeerVerificationIntroBinding binding;
    private PermissionManager manager;
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmployeerVerificationIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utils.StatusColorChanger(this, R.color.white);
        // Holds Utils.Permissions; each Next click asks it again through SetPermission.
        manager = new PermissionManager(this, Utils.Permissions);
        binding.btnNext.setOnClickListener(this);
        binding.includedLayout.btnMadad.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // One player per visible period serves the help voice-over; it is released in onStop.
        player = new MediaPlayer();
    }

    @Override
    public void onBackPressed() {
        // Leaves with the right-hand slide, the reverse of the left slide used when moving
        // forward.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Both checks run on every click; a view matches at most one of them.
        if (v == binding.includedLayout.btnMadad) {
            MediaPlay.getInstance().VoiceOverPlayer(this, "EmployerTasdeeqCard", player);
        }
        if (v == binding.btnNext) {
            if (Utils.LocationEnableStatus(this)) {
                // When SetPermission returns false, nothing is shown here and the screen stays.
                if (manager.SetPermission()) {
                    if (Utils.isNetworkAvailable(this)) {
                        try {
                            startActivity(new Intent(this, TasdeeqCardActivity.class).putExtra("isEmployeeCard", true));
                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        } catch (Exception ex) {
                            // A failed start is only logged, and the user stays on this screen.
                            Log.d("TAG", "onClick: " + ex.getLocalizedMessage());
                        }
                    } else {
                        CustomSnackBar.WarningSnackBar(this, "Network Connectivity Error");
                    }
                }
            } else {
                Utils.AlertLocationPermission(this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player made in onStart; the next onStart makes a fresh one.
        player.release();
    }
}
