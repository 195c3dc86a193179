/*
 * Bridges InAppUpdateFlow's update check to a boolean listener. init wires the flow's answer to
 * this object, checkUpdate stores the listener and starts the check, and answer decides whether to
 * launch an immediate update. Calls must go init first, then checkUpdate. The Activity must
 * forward its onActivityResult here so a cancelled or failed update reports false.
 */
package us.symevo.tasdeeq.in_app_feature;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import us.symevo.tasdeeq.Utils.InAppUpdateFlow;

/**
 * Starts Google Play's immediate update when one is available (or resumes one in progress), through
 * InAppUpdateFlow; the listener hears whether an update is under way.
 */
public class InAppUpdate {

    public interface UpdateListener {
        void onUpdate(boolean isUpdating);
    }

    /**
     * Request code handed to the update flow and matched again in onActivityResult.
     */
    static final int REQUEST_UPDATE = 530;

    private InAppUpdateFlow flow;
    private UpdateListener listener;

    public void init(Activity activity) {
        flow = new InAppUpdateFlow(activity, (info, manager) -> answer(activity, info, manager));
    }

    public void checkUpdate(Activity activity, UpdateListener listener) {
        this.listener = listener;
        flow.CheckUpdate();
    }

    private void answer(Activity activity, AppUpdateInfo info, AppUpdateManager manager) {
        // Example: UPDATE_AVAILABLE with only flexible updates allowed gives false, while an
        // update already in progress gives true whatever type is allowed.
        boolean update = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                || (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
        if (update) {
            try {
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                // The launch failed, so the listener hears false.
                update = false;
            }
        }
        listener.onUpdate(update);
    }

    /** An update that was cancelled or failed is no longer under way. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // RESULT_OK sends nothing more, since true was already reported when the flow started.
        if (requestCode == REQUEST_UPDATE && resultCode != Activity.RESULT_OK && listener != null) {
            listener.onUpdate(false);
        }
    }
}
