/*
 * Asks for a fixed set of runtime permissions through the Permissions library. It reports the
 * outcome in the isGranted field and, when one was given, to an OnPermissionGranted callback.
 */
package us.symevo.tasdeeq.Utils;

import android.content.Context;
import android.widget.Toast;

import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

import us.symevo.tasdeeq.Interfaces.OnPermissionGranted;

public class PermissionManager {

    private Context context;
    private String[] Permission;
    private OnPermissionGranted onPermissionGranted;
    /**
     * Written only by the handler callbacks; false until a grant is reported.
     */
    private boolean isGranted = false;

    public PermissionManager(Context context, String[] Permission) {
        this.context = context;
        this.Permission = Permission;
    }

    public PermissionManager(Context context, String[] Permission, OnPermissionGranted onPermissionGranted) {
        this.context = context;
        this.Permission = Permission;
        this.onPermissionGranted = onPermissionGranted;
    }

    public Boolean SetPermission() {

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // The string is the rationale text shown with the request.
        Permissions.check(context, Permission, "Please Provide Permissions to Do Further Process", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                isGranted = true;
                if (onPermissionGranted != null) {
                    onPermissionGranted.isPermissionGranted(true);
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // Denial shows a short toast in addition to the false callback.
                Toast.makeText(context, "Permission Denied", Toast.LENGTH_SHORT).show();
                isGranted = false;
                if (onPermissionGranted != null) {
                    onPermissionGranted.isPermissionGranted(false);
                }
            }
        });
        // Returns isGranted as it stands when check returns; a result the handler delivers
        // afterwards reaches only the field and the callback.
        return isGranted;
    }

}
