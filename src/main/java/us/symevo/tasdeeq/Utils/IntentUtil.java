/*
 * Starts activities after a delay, by posting to the calling activity's main-looper Handler. There
 * are two pairs of methods, each taking either a ready Intent or a Class. The "normal" pair can
 * finish the caller. The "clear" pair starts the target as the only activity of a new task.
 * Exceptions are caught and printed in two places: while posting, and inside the posted block.
 */
package us.symevo.tasdeeq.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

public class IntentUtil {

    /**
     * Even with delayTime 0 the start is posted, so it runs after the current main-thread message
     * finishes, not during this call.
     */
    public static void sendIntentNormal(Activity activityContext, Intent newActivity, Boolean isFinish, int delayTime){
        try {
            System.gc();
            // The delay is in milliseconds. The activity reference is held until the Runnable
            // runs.
            new Handler(activityContext.getMainLooper()).postDelayed(() -> {
                try {
                    activityContext.startActivity(newActivity);
                    // Finishing comes after startActivity, so the caller is closed only once the
                    // start did not throw.
                    if(isFinish)
                        activityContext.finish();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }, delayTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same as the Intent version, with a plain explicit Intent built from the class inside the
     * posted block.
     */
    public static <T> void sendIntentNormal(Activity activityContext,Class<T> newActivityClass,Boolean isFinish, int delayTime){
        try {
            System.gc();
            new Handler(activityContext.getMainLooper()).postDelayed(() -> {
                try {
                    activityContext.startActivity(new Intent(activityContext, newActivityClass));
                    if(isFinish)
                        activityContext.finish();
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }, delayTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs the caller's Intent as the only activity of a new task. The caller is not finished
     * explicitly, because clearing the task removes it.
     */
    public static void sendIntentClearPreviousActivity(Activity activityContext, Intent newActivity, int delayTime){
        try {
            System.gc();
            new Handler(activityContext.getMainLooper()).postDelayed(() -> {
                try {
                    // setFlags replaces, rather than adds to, any flags already on the passed
                    // Intent.
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activityContext.startActivity(newActivity);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }, delayTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Class form of the clear-task start. The Intent is built inside the posted block.
     */
    public static <T> void sendIntentClearPreviousActivity(Activity activityContext, Class<T> newActivityClass, int delayTime){
        try {
            System.gc();
            new Handler(activityContext.getMainLooper()).postDelayed(() -> {
                try {
                    Intent newActivity = new Intent(activityContext, newActivityClass);
                    newActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activityContext.startActivity(newActivity);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }, delayTime);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
