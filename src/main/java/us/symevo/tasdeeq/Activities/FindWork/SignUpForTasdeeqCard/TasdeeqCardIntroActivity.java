/*
 * Intro screen for the Tasdeeq card sign-up. The Madad button plays a help voice-over through the
 * MediaPlay helper, using this screen's MediaPlayer, whose lifetime follows onStart and onStop.
 * Next opens TasdeeqCardActivity with isEmployeeCard set to false. It does so only after three
 * checks pass in this order: location services on, permissions granted through PermissionManager,
 * network available.
 */
package us.symevo.tasdeeq.Activities.FindWork.SignUpForTasdeeqCard;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import us.symevo.tasdeeq.R;
import us.symevo.tasdeeq.Utils.CustomSnackBar;
import us.symevo.tasdeeq.Utils.MediaPlay;
import us.symevo.tasdeeq.Utils.PermissionManager;
import us.symevo.tasdeeq.Utils.SharedPref;
import us.symevo.tasdeeq.Utils.Utils;
import us.symevo.tasdeeq.Utils.UtilsDialog;
import us.symevo.tasdeeq.databinding.ActivityTasdeeqcardIntroBinding;

public class TasdeeqCardIntroActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityTasdeeqcardIntroBinding binding;
    Dialog dialog;
    SharedPref pref;
    private PermissionManager manager;
    private MediaPlayer player;
    private MediaPlay mediaPlay;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTasdeeqcardIntroBinding.inflate(getLayoutInflater());
        dialog = UtilsDialog.progressDialog(this);
        setContentView(binding.getRoot());
        Utils.StatusColorChanger(this, R.color.white);

        // The helper comes from MediaPlay.getInstance rather than being built here. The player
        // passed to it on each tap is this screen's own.
        mediaPlay = MediaPlay.getInstance();
        // A player serves the help voice-over; it is released in onStop and recreated in onStart.
        player = new MediaPlayer();
        // The manager is built over the permission list in Utils.Permissions and is asked again on
        // each Next tap.
        manager = new PermissionManager(this, Utils.Permissions);
        pref = new SharedPref(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // After onStop has released and nulled the player, a return to the screen creates a new
        // one before the voice-over button can use it.
        if (player == null) {
            player = new MediaPlayer();
        }
    }



    @Override
    public void onBackPressed() {
        // Back finishes this screen without calling super and plays the slide-to-the-right exit
        // animation.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.includedLayout.btnMadad) {
            mediaPlay.VoiceOverPlayer(this,"WorkerTasdeeqCard",player);
        }
        if (v == binding.btnNext) {
            // A disabled location service shows the location alert before any permission is
            // requested. When SetPermission returns false, the tap does nothing further here.
            if (Utils.LocationEnableStatus(TasdeeqCardIntroActivity.this)) {
                if (manager.SetPermission()) {
                    if (Utils.isNetworkAvailable(TasdeeqCardIntroActivity.this)) {
                        try {
                            startActivity(new Intent(TasdeeqCardIntroActivity.this, TasdeeqCardActivity.class).putExtra("isEmployeeCard",false));
                            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                        }catch (Exception ex){
                            Log.d("TAG", "onClick: "+ex.getLocalizedMessage());
                        }
                    } else {
                        // Without a connection the user sees a warning snackbar and stays on this
                        // screen.
                        CustomSnackBar.WarningSnackBar(this, "Network Connectivity Error");
                    }
                }
            } else {
                Utils.AlertLocationPermission(TasdeeqCardIntroActivity.this);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        player.stop();
        player.release();
        // Setting the released player to null is what tells onStart to create a fresh one.
        player = null;
    }
}
