// Stand-in for the Facebook SDK's app-event logger (the SDK needs the maker's app id and sends to
// Facebook's servers): sends nothing anywhere; each event is only written to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " " + parameters);
    }
}
