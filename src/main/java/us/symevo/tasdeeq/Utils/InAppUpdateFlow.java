/*
 * Runs one asynchronous Play update check per CheckUpdate call. The manager is created once per
 * instance from the Activity. When the check succeeds, the AppUpdateInfo goes to the listener
 * together with that same manager; a failure is only logged.
 */
package us.symevo.tasdeeq.Utils;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Asks Google Play whether an update of the app is available and hands the answer, with the
 * manager to start the update flow, to the AppUpdate listener.
 * If Play cannot answer (no Play Store, side-loaded build) the listener is not called.
 */
public class InAppUpdateFlow {

    private final AppUpdate listener;
    private final AppUpdateManager manager;

    public InAppUpdateFlow(Activity activity, AppUpdate listener) {
        this.listener = listener;
        this.manager = AppUpdateManagerFactory.create(activity);
    }

    public void CheckUpdate() {
        // The listener runs on the main thread once Play answers. It gets the manager that fetched
        // the info so the caller can start the update flow with it.
        manager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo info) {
                listener.onAppUpdate(info, manager);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.d("TAG", "CheckUpdate: " + e.getLocalizedMessage());
            }
        });
    }
}
