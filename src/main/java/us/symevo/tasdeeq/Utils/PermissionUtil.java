/*
 * Checks one runtime permission at a time, in the order read storage, write storage, camera, and
 * requests only the first one that is missing. The answer arrives later in the activity's
 * permission callback, with request code 2 for the storage permissions and 1 for the camera.
 * Callers therefore ask again after that callback until the method returns true.
 */
package us.symevo.tasdeeq.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {



    /**
     * Returns true only when all three permissions are held, or on API levels below 23, where they
     * are granted at install. It returns false whenever it has just sent a request. Example: read
     * granted and write missing gives a write request with code 2 and false, and the camera is not
     * checked on that call.
     */
    @SuppressLint("ObsoleteSdkInt")
    //    Ask For Permissions...
    public static boolean askForPermission(Activity activityContext){
        boolean isPermissionACCEPT = false;
        // Activity.requestPermissions exists only from API 23, hence this guard.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if( ContextCompat.checkSelfPermission(activityContext, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activityContext,Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    // The rationale check does not change the outcome: both branches send the same
                    // request, and no explanation UI is shown.
                    activityContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }
                else {
                    // No explanation needed, we can request the permission.
                    activityContext.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
                }

            }
            else if( ContextCompat.checkSelfPermission(activityContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ){
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activityContext,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    activityContext.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                } else
                    // No explanation needed, we can request the permission.
                    activityContext.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

            }
            else if( ContextCompat.checkSelfPermission(activityContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED ) {
                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(activityContext,Manifest.permission.CAMERA)) {
                    // Request code 1 lets the activity tell the camera answer apart from the
                    // storage answers, which use 2.
                    activityContext.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                }
                else {
                    // No explanation needed, we can request the permission.
                    activityContext.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                }
            }
            else
                isPermissionACCEPT = true;
        }
        else
            isPermissionACCEPT = true;

        // False here does not mean denied. It can also mean a request dialog is now pending.
        return isPermissionACCEPT;
    }
}
