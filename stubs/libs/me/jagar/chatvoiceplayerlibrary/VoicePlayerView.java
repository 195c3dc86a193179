// Stand-in for the unserved chat voice player library (me.jagar.chatvoiceplayerlibrary): a row
// with a play/pause button, a seek bar and the time, playing a file path or URL given to
// setAudio() with a platform MediaPlayer (getMediaPlayer() hands it out).
package me.jagar.chatvoiceplayerlibrary;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class VoicePlayerView extends LinearLayout {

    private final Button playPause;
    private final SeekBar seekBar;
    private final TextView time;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) return;
            try {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                time.setText(format(mediaPlayer.getCurrentPosition()));
                if (mediaPlayer.isPlaying()) handler.postDelayed(this, 500);
            } catch (IllegalStateException released) {
                prepared = false;
            }
        }
    };

    public VoicePlayerView(Context context) {
        this(context, null);
    }

    public VoicePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playPause = new Button(context);
        playPause.setText("\u25B6");
        playPause.setEnabled(false);
        addView(playPause);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        time = new TextView(context);
        time.setText(format(0));
        addView(time);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int position, boolean fromUser) {
                if (fromUser && prepared) mediaPlayer.seekTo(position);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Loads a new audio source (path or URL), replacing the previous player. */
    public void setAudio(String audioPath) {
        if (mediaPlayer != null) mediaPlayer.release();
        prepared = false;
        playPause.setEnabled(false);
        playPause.setText("\u25B6");
        mediaPlayer = new MediaPlayer();
        final MediaPlayer player = mediaPlayer;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (player != mediaPlayer) return;
                prepared = true;
                seekBar.setMax(mp.getDuration());
                time.setText(format(mp.getDuration()));
                playPause.setEnabled(true);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPause.setText("\u25B6");
                seekBar.setProgress(0);
            }
        });
        try {
            player.setDataSource(audioPath);
            player.prepareAsync();
        } catch (Exception e) {
            Log.e("VoicePlayerView", "can't load " + audioPath, e);
        }
    }

    private void togglePlay() {
        if (!prepared) return;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playPause.setText("\u25B6");
            } else {
                mediaPlayer.start();
                playPause.setText("\u275A\u275A");
                handler.post(progress);
            }
        } catch (IllegalStateException released) {
            // The caller may have released the player (getMediaPlayer().release()).
            prepared = false;
            playPause.setEnabled(false);
        }
    }

    private static String format(int ms) {
        int s = ms / 1000;
        return String.format(Locale.US, "%d:%02d", s / 60, s % 60);
    }
}
