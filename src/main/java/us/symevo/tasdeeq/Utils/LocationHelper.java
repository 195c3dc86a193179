/*
 * Keeps one shared location source: the first getInstance(Context) builds it,
 * startLocationChangeListener registers it with the network and GPS providers, and
 * onLocationChanged stores each new fix. getLatitude and getLongitude return the stored values.
 * While a value is still 0.0, they return the last known location instead, trying the network
 * provider before GPS. Without fine or coarse permission, registration is skipped and the
 * fallbacks return 0.0.
 */
package us.symevo.tasdeeq.Utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;

public class LocationHelper implements LocationListener {

    private static final String TAG = "LocationHelper";

    /**
     * Stays null until getInstance(Context) runs, so the no-argument getInstance returns null
     * before that.
     */
    private static LocationHelper locationHelper;

    private final Context context;

    /**
     * Both come from the same LOCATION_SERVICE call and differ only in the provider each one
     * registers.
     */
    private final LocationManager locationManagerNetwork;
    private final LocationManager locationManagerGPS;

    /**
     * 0.0 means no fix yet, so a reading of exactly 0.0 also sends the getters to the last known
     * location.
     */
    private double longitude = 0.0;
    private double latitude = 0.0;

    private PermissionManager manager;

    private String[] Permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * True from construction until the first start or remove call. Start registers only while it
     * is true, and it clears the flag before the permission check, even when that call then
     * returns early.
     */
    private boolean hasListenerStarted;

    private LocationHelper(Context context) {
        this.context = context;
        hasListenerStarted = true;
        manager = new PermissionManager(this.context, Permissions);
        locationManagerNetwork = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        locationManagerGPS = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the first call's context is used; later calls return the existing instance.
     */
    public static LocationHelper getInstance(Context context) {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(context);
        }
        return locationHelper;
    }

    public static LocationHelper getInstance() {
        return locationHelper;
    }

    public void startLocationChangeListener() {

        try {
            if (hasListenerStarted) {
                hasListenerStarted = false;
                // Either permission is enough; only when both are denied does it return without
                // registering.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // Sets a minimum interval of 60 * 60 * 1000 = 3,600,000 ms (one hour) and a
                // minimum move of 10 metres between updates.
                locationManagerNetwork.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60 * 60 * 1000, 10, this);
                locationManagerGPS.requestLocationUpdates(LocationManager.GPS_PROVIDER, 60 * 60 * 1000, 10, this);
            }
        } catch (Exception e) {
            Log.d("TAG", "startLocationChangeListener: " + e.getLocalizedMessage());
        }

    }

    /**
     * With the flag now false, later getter calls do not register the listener again.
     */
    public void removeLocationChangeListener() {
        hasListenerStarted = false;
        try {
            locationManagerNetwork.removeUpdates(this);
            locationManagerGPS.removeUpdates(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before any update arrives, this returns the network provider's last longitude, else the GPS
     * one, else 0.0.
     */
    public double getLongitude() {
        if (!hasListenerStarted) {
            this.startLocationChangeListener();
        }

        if (longitude == 0.0) {
            return getLongitudeLastLocation();
        }

        return longitude;
    }

    public double getLatitude() {
        if (!hasListenerStarted) {
            this.startLocationChangeListener();
        }
        if (latitude == 0.0) {
            return getLatitudeLastLocation();
        }

        return latitude;
    }

    /**
     * Without either permission this prompts through the PermissionManager and returns 0.0; the
     * longitude version returns 0.0 without prompting.
     */
    private double getLatitudeLastLocation() {
        double latitude1 = 0.0;


        try {
            // Get a reference to the LocationManager object.
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (lm != null) {
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    manager.SetPermission();
                    return 0.0;
                }
                Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                // A null network result falls back to GPS; if both are null the method returns
                // 0.0.
                if (loc == null) {
                    loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (loc != null) {
                    latitude1 = loc.getLatitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return latitude1;
    }

    private double getLongitudeLastLocation() {
        double longitude1 = 0.0;


        try {
            // Get a reference to the LocationManager object.
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (lm != null) {

                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return 0.0;
                }
                Location loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                if (loc == null) {
                    loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if (loc != null) {
                    longitude1 = loc.getLongitude();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longitude1;
    }


    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d(TAG, "Status changed for location provider: " + provider + "; new status = " + status);
    }

    /**
     * Updates from either provider overwrite both fields, so the pair comes from one fix.
     */
    @Override
    public void onLocationChanged(final Location location) {
        Log.d(TAG, "onLocationChanged: " + location.toString());

        latitude = location.getLatitude();
        longitude = location.getLongitude();
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(TAG, "onProviderEnabled: " + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.d(TAG, "onProviderDisabled: " + provider);
    }

}
