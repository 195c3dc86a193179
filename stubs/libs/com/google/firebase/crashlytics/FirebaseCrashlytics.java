// Stand-in for Firebase Crashlytics (not served): sends nothing anywhere; custom keys are only
// written to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKeys(CustomKeysAndValues keysAndValues) {
        Log.i("Crashlytics", "custom keys " + keysAndValues.keysAndValues);
    }
}
