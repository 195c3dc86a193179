/*
 * Delivers the result of a Play update check together with its manager, so the receiver can start
 * the flow.
 */
package us.symevo.tasdeeq.Utils;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/**
 * Callback of InAppUpdateFlow.CheckUpdate: the Play update info and the manager that produced it,
 * so the receiver can start an update flow with it.
 */
public interface AppUpdate {
    void onAppUpdate(AppUpdateInfo info, AppUpdateManager manager);
}
