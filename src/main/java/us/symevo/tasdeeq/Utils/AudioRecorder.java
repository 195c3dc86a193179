/*
 * Keeps at most one MediaRecorder: start builds and starts a new one, and the field holds it only
 * once it is really recording, so stop always has a live recorder to stop and release.
 */
package us.symevo.tasdeeq.Utils;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;

/**
 * Records the microphone to a file with MediaRecorder (AAC in an MPEG-4 container, whatever the
 * file's extension). One recording at a time: start() ends any recording still running.
 */
public class AudioRecorder {

    private MediaRecorder mediaRecorder;

    /**
     * Needs the RECORD_AUDIO permission. If preparing fails the IOException is passed on and no
     * recording runs.
     */
    public void start(String filePath) throws IOException {
        // Ending the previous recording first means two recorders never hold the microphone at
        // once.
        stop();
        MediaRecorder recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and its
        // settings, then the file, then prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioEncodingBitRate(64000);
        recorder.setAudioSamplingRate(44100);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            throw e;
        }
        // Assigned only after start succeeds, so a failed start leaves the field null and stop
        // does nothing.
        mediaRecorder = recorder;
    }

    /**
     * Safe to call at any time: without a running recording it does nothing. A recording too short
     * to hold any audio makes MediaRecorder.stop throw; that is logged and the recorder released.
     */
    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.d("AudioRecorder", "stop: " + e.getLocalizedMessage());
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
