// Stand-in for the unserved Permissions library (com.nabinbhandari.android.permissions): checks
// runtime permissions with ContextCompat; if all are granted, calls onGranted() at once. Otherwise
// it asks for the missing ones through the activity's result registry (which calls
// ActivityCompat.requestPermissions), after a rationale dialog when Android says one should be
// shown, and then calls onGranted() or onDenied() with the permissions still missing.
package com.nabinbhandari.android.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Permissions {

    private static final AtomicInteger requests = new AtomicInteger();

    public static void check(final Context context, String[] permissions, String rationale, Options options,
                             final PermissionHandler handler) {
        final ArrayList<String> missing = missing(context, Arrays.asList(permissions));
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        Context c = context;
        while (!(c instanceof ComponentActivity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        // With no ComponentActivity behind the context, the request is denied at once; the library
        // asks through its own activity, so any context works there.
        if (!(c instanceof ComponentActivity)) {
            handler.onDenied(context, missing);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) c;
        boolean explain = false;
        for (String p : missing) explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
        if (rationale == null || !explain) {
            request(activity, missing, handler);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(options == null ? null : options.rationaleDialogTitle)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request(activity, missing, handler);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.onDenied(activity, missing);
                    }
                })
                .setCancelable(false)
                .show();
    }

    private static ArrayList<String> missing(Context context, Iterable<String> permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }

    private static void request(final ComponentActivity activity, final ArrayList<String> asked, final PermissionHandler handler) {
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register(
                "nabinbhandari.permissions#" + requests.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        ArrayList<String> denied = missing(activity, asked);
                        if (denied.isEmpty()) handler.onGranted();
                        else handler.onDenied(activity, denied);
                    }
                });
        launcher[0] = l;
        l.launch(asked.toArray(new String[0]));
    }

    /** Dialog texts; only the titles are set by the app. */
    public static class Options {
        String rationaleDialogTitle = "Permissions Required";
        String settingsDialogTitle = "Permissions Required";

        public Options setRationaleDialogTitle(String title) {
            rationaleDialogTitle = title;
            return this;
        }

        /**
         * The title is stored but no settings dialog is ever shown; the library offers one that
         * opens the app settings when permissions are blocked.
         */
        public Options setSettingsDialogTitle(String title) {
            settingsDialogTitle = title;
            return this;
        }
    }
}
