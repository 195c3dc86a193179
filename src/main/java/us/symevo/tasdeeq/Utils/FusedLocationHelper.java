/*
 * Wraps the fused location provider in a lazily created singleton that turns its fixes into
 * broadcasts inside this app. startLocationUpdates registers one LocationCallback for periodic
 * high-accuracy fixes on the main looper and also asks for the provider's cached fix. Every
 * accepted fix goes through publish, which stores it in lastLocation and broadcasts it. Screens
 * subscribe through registerLocationReceiver and read the stored fix through the getters. The
 * updating flag, guarded by the instance lock, makes start and stop return early when repeated,
 * and the receivers set keeps each registration paired with its unregistration.
 */
package us.symevo.tasdeeq.Utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Singleton around the Play-services fused location provider. It keeps the latest fix and
 * publishes each new one as a broadcast (action {@link #ACTION_LOCATION_UPDATE}) with the Location
 * under the extra {@link #EXTRA_LOCATION}, the extra that SplashActivity.mLocationUpdated reads.
 * <p>
 * It holds the application Context, so once created it can be started and stopped from code that
 * has no Context (Constants.StartGettingLocation / StopGettingLocation): it takes the running
 * Application's.
 */
public class FusedLocationHelper {

    private static final String TAG = "FusedLocationHelper";

    public static final String ACTION_LOCATION_UPDATE = "us.symevo.tasdeeq.LOCATION_UPDATE";
    public static final String EXTRA_LOCATION = "lbmLocationUpdate";

    /**
     * Requested interval of 10 * 1000 = 10,000 ms; the provider may deliver sooner, but
     * FASTEST_INTERVAL limits that to at most one fix per 5,000 ms.
     */
    private static final long UPDATE_INTERVAL = 10 * 1000;
    private static final long FASTEST_INTERVAL = 5 * 1000;

    /**
     * Created once by getInstance and then kept for the life of the process; read and written only
     * under the class lock.
     */
    private static FusedLocationHelper instance;

    private final Context context;
    private FusedLocationProviderClient client;
    /**
     * Receivers currently registered on context. The set makes a second register a no-op and lets
     * unregister skip receivers that were never registered, which Context.unregisterReceiver would
     * reject with an exception.
     */
    private final Set<BroadcastReceiver> receivers = new HashSet<>();
    /**
     * Written only by publish. It is null until the first fix, which the getters and the
     * cached-fix check in startLocationUpdates rely on.
     */
    private Location lastLocation;
    /**
     * True from a start call until stop or a failed request. Start and stop return early on it, so
     * the callback is never registered twice.
     */
    private boolean updating;

    /**
     * A single callback object is reused, so removeLocationUpdates drops the same registration
     * that requestLocationUpdates made.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            // A result may carry several fixes; only the newest is published, and a result without
            // one is ignored.
            Location location = result.getLastLocation();
            if (location != null) {
                publish(location);
            }
        }
    };

    private FusedLocationHelper(Context context) {
        // The application context is kept so the singleton does not hold on to an Activity; the
        // given context is used only when there is no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Throws IllegalStateException if no instance exists yet and no Application is running.
     */
    public static synchronized FusedLocationHelper getInstance() {
        // Creation happens under the class lock, so concurrent first calls still build a single
        // instance.
        if (instance == null) {
            Context app = currentApplication();
            if (app == null) {
                throw new IllegalStateException("FusedLocationHelper has no Context yet");
            }
            instance = new FusedLocationHelper(app);
        }
        return instance;
    }

    /**
     * Reads the process Application by reflection. Any failure along the way (class or method not
     * found, invocation error, wrong type) is logged and gives null, which makes getInstance
     * throw.
     */
    private static Context currentApplication() {
        try {
            // The running Application, as the framework records it for the process.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (Exception e) {
            Log.d(TAG, "currentApplication: " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * The client is built on first use from the application context and then reused by start and
     * stop.
     */
    private FusedLocationProviderClient getClient() {
        if (client == null) {
            client = LocationServices.getFusedLocationProviderClient(context);
        }
        return client;
    }

    /**
     * Starts periodic updates if they are not running. Without location permission nothing
     * starts (the provider throws SecurityException, which is logged).
     */
    @SuppressLint("MissingPermission")
    public synchronized void startLocationUpdates() {
        if (updating) {
            return;
        }
        try {
            FusedLocationProviderClient c = getClient();
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL)
                    .setMinUpdateIntervalMillis(FASTEST_INTERVAL)
                    .build();
            // Callbacks are delivered on the main looper, so fixes from the periodic updates are
            // published on the main thread whatever thread called start.
            c.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // E.g. no permission yet: a later start may try again.
                            Log.d(TAG, "requestLocationUpdates: " + e.getLocalizedMessage());
                            // Takes the same lock as start and stop, so clearing the flag cannot
                            // interleave with them.
                            synchronized (FusedLocationHelper.this) {
                                updating = false;
                            }
                        }
                    });
            // Set right after the request is handed over. An asynchronous failure clears it again
            // through the listener above, so a later start retries.
            updating = true;
            // The provider's cached fix is published at once, so receivers can get a position
            // before the first periodic update arrives.
            c.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // A fresh fix from the updates wins over the provider's cached one.
                    if (location != null && lastLocation == null) {
                        publish(location);
                    }
                }
            });
        } catch (SecurityException e) {
            Log.d(TAG, "startLocationUpdates: no location permission");
        } catch (Exception e) {
            Log.d(TAG, "startLocationUpdates: " + e.getLocalizedMessage());
        }
    }

    public synchronized void stopLocationUpdates() {
        if (!updating) {
            return;
        }
        // Cleared before the removal call, so even if removal throws, the helper can be started
        // again.
        updating = false;
        try {
            // lastLocation is left as it is, so the getters keep returning the last fix after
            // updates stop.
            getClient().removeLocationUpdates(locationCallback);
        } catch (Exception e) {
            Log.d(TAG, "stopLocationUpdates: " + e.getLocalizedMessage());
        }
    }

    public boolean isUpdating() {
        return updating;
    }

    /**
     * Registers a receiver (not exported) for the location broadcasts. Registering the same
     * receiver again does nothing.
     */
    public synchronized void registerLocationReceiver(BroadcastReceiver receiver) {
        // add returns false for a receiver already in the set, so only the first call registers it
        // with the system.
        if (receivers.add(receiver)) {
            ContextCompat.registerReceiver(context, receiver, new IntentFilter(ACTION_LOCATION_UPDATE),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public synchronized void unregisterLocationReceiver(BroadcastReceiver receiver) {
        // The receiver is removed from the set before the system call, so even if unregistering
        // throws, it counts as gone and can be registered again.
        if (receivers.remove(receiver)) {
            try {
                context.unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.d(TAG, "unregisterLocationReceiver: " + e.getLocalizedMessage());
            }
        }
    }

    private void publish(Location location) {
        lastLocation = location;
        Intent intent = new Intent(ACTION_LOCATION_UPDATE);
        // Naming the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LOCATION, location);
        context.sendBroadcast(intent);
    }

    /**
     * The latest fix, or null before the first one.
     */
    public Location getLastLocation() {
        return lastLocation;
    }

    /**
     * 0 before the first fix, which callers take as "no fix yet".
     */
    public double getLastLatitude() {
        return lastLocation != null ? lastLocation.getLatitude() : 0;
    }

    /**
     * Same rule as getLastLatitude: 0 until the first fix.
     */
    public double getLastLongitude() {
        return lastLocation != null ? lastLocation.getLongitude() : 0;
    }
}
