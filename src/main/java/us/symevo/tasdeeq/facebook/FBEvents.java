/*
 * Turns each event call into a bundle of string pairs plus a status entry. The bundle is sent
 * under a fixed event name through the Facebook app-event logger, with a new logger created for
 * each event.
 */
package us.symevo.tasdeeq.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;

/**
 * The older screens' analytics events, each with what the screen passes and the outcome ("status":
 * the server's message or a fixed text), reported through Facebook's app-event logger.
 */
public class FBEvents {

    public static void logEmployerSignUpEvent(Activity activity, String phone, String name, String cnic, String status) {
        log(activity, "EmployerSignUp", status, "phoneNumber", phone, "name", name, "cnic", cnic);
    }

    public static void logEmploymenetEndEvent(Activity activity, Long workerId, String workerType, String status) {
        // A null workerId reaches String.valueOf as an object and is logged as the text null.
        log(activity, "EmploymentEnd", status, "workerId", String.valueOf(workerId), "workerType", workerType);
    }

    public static void logFeedbackEvent(Activity activity, Long employmentId, String feedback, String status) {
        log(activity, "Feedback", status, "employmentId", String.valueOf(employmentId), "feedback", feedback);
    }

    public static void logWorkerStatusEvent(Activity activity, Long workerId, String verificationStatus, String status) {
        log(activity, "WorkerStatus", status, "workerId", String.valueOf(workerId), "verificationStatus", verificationStatus);
    }

    /** keysAndValues: parameter names, each followed by its value. */
    private static void log(Activity activity, String event, String status, String... keysAndValues) {
        Bundle params = new Bundle();
        // Reads pairs only while a value follows its key; with five varargs, indices 0-1 and 2-3
        // are stored and index 4 is dropped.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            params.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // This is put last, so a pair named status would be overwritten by it.
        params.putString("status", status);
        AppEventsLogger.newLogger(activity).logEvent(event, params);
    }
}
