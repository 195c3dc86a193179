/*
 * Plays a voice-over through a MediaPlayer. VoiceOverPlayer looks up the source stored under a
 * name in the voice-over preferences, then prepares and starts it when the network is up, or shows
 * a failure snackbar otherwise.
 */
package us.symevo.tasdeeq.Utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class MediaPlay {

    private static MediaPlay mInstance= null;
    private MediaPlayer mediaPlayer;

    public static MediaPlay getInstance(){
        if(null == mInstance){
            mInstance = new MediaPlay();
        }
        return mInstance;
    }


    public synchronized void VoiceOverPlayer(Context context,String fileName, MediaPlayer mp) {
        if (Utils.isNetworkAvailable(context)) {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
                mp.reset();
            }
            // A player created here is local; the caller's reference stays null.
            if (mp == null)
                mp = new MediaPlayer();

            try {
                try {
                    mp.reset();
                    // A name with no stored entry yields Constants.DEFAULT as the source.
                    mp.setDataSource(new SharedPref(context).GetVoiceOvers(fileName));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                try {
                    mp.prepare();
                    mp.start();
                } catch (Exception e) {
                    Log.d("TAG", "StartVoiceOver: " + e.getLocalizedMessage());
                }
            } catch (Exception e) {
                Log.d("TAG", "VoiceOverPlayer: " + e.getLocalizedMessage());
            }
        } else {
            // Needs an Activity context; any other context fails this cast.
            CustomSnackBar.FailedSnackBar((Activity) context, "Can't Play,Network Connectivity Error");
        }

    }
}
