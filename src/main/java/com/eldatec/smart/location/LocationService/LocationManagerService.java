/*
 * Wraps Android's LocationManager for callers that construct it directly with a Context and then
 * poll it. The constructor and recheckProviders record whether the GPS and network providers are
 * enabled. getLocation uses those flags to register this object for periodic updates and to seed
 * mLocation from each provider's last known fix, preferring GPS. The coordinate getters and
 * canGetLocation read the state getLocation left behind, and stopUsingGPS unregisters the
 * listener. The listener callbacks do nothing, so the stored location changes only when
 * getLocation runs again.
 */
package com.eldatec.smart.location.LocationService;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.ui.baseform.FormDataHelper;

public class LocationManagerService extends Service implements LocationListener {

    /**
     * These flags are set only at construction and in recheckProviders, so they do not follow
     * later settings changes by themselves.
     */
    boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    /**
     * getLocation sets this to true when either provider flag was set at its last call and to
     * false otherwise; it is false before the first call.
     */
    boolean canGetLocation = false;
    Location mLocation;
    /**
     * The cached coordinates stay 0.0 until a last known fix has been read.
     */
    double mLatitude;
    double mLongitude;


    // The minimum distance to change Updates in meters

    public static final long MIN_DISTANCE_FOR_CHANGE = 10;


    // The minimum time between updates in milliseconds

    public static final long MIN_TIME_BETWEEN_UPDATES = 1000 * 60 * 1;

    // Declaring a Location Manager

    protected LocationManager locationManager;
    private final Context mContext;

    /**
     * getSystemService is called on the given Context rather than on the service itself, and the
     * flags read here are not refreshed until recheckProviders runs.
     */
    public LocationManagerService(Context context) {
        this.mContext = context;
        locationManager = (LocationManager) mContext
                .getSystemService(LOCATION_SERVICE);
        isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * Call this before getLocation if providers may have been switched on or off since
     * construction.
     */
    public void recheckProviders()
    {
        isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    public boolean getIsGPSEnabled() {
        return isGPSEnabled;
    }

    public boolean getIsNetworkEnabled() {
        return isNetworkEnabled;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public Location getLocation() {
        try {
            // The network fix is read first, and a non-null GPS fix then overwrites it, so GPS
            // wins when both have one. If neither provider returns a fix, mLocation keeps its
            // previous value, which may be null.
            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true;
                // First get location from Network Provider

                if (isNetworkEnabled) {
                    // Updates are requested at most every 60000 ms and 10 m, and are delivered on
                    // the main looper.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_FOR_CHANGE,this, Looper.getMainLooper());
                    Log.d("GPS_SERVICE", "Network updates");

                    if (locationManager != null) {
                        mLocation = locationManager
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (mLocation != null) {
                            mLongitude = mLocation.getLongitude();
                            mLatitude = mLocation.getLatitude();
                        }
                    }
                }
                // if GPS is enabled, get location from GPS

                if (isGPSEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BETWEEN_UPDATES,
                            MIN_DISTANCE_FOR_CHANGE,this, Looper.getMainLooper());
                    Log.d("GPS_SERVICE", "GPS Updates");

                    if (locationManager != null) {
                        Location gpsLocation = locationManager
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (gpsLocation != null) {
                            mLocation = gpsLocation;
                            mLongitude = mLocation.getLongitude();
                            mLatitude = mLocation.getLatitude();
                        }
                    }
                }
            } else {
                this.canGetLocation = false;
                // The toast is shown only when AppData holds a main activity. It goes through
                // runOnUiThread so that it appears on the UI thread whatever thread called
                // getLocation.
                if (AppData.getInstance().mainActivity == null)
                    ;
                else
                    AppData.getInstance().mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // A duration of 1 is Toast.LENGTH_LONG.
                            Toast.makeText(mContext,"No Location Provider enabled!",1).show();
                        }
                    });
            }
        } catch (Exception e) {
            // Any failure, such as a SecurityException when location permission is missing, is
            // logged and reported through FormDataHelper, and the method still returns whatever
            // mLocation held.
            e.printStackTrace();
            FormDataHelper.setError(e,"Error getting location");
        }
        return mLocation;
    }

    /**
     * Stop using GPS listener
     * Calling this function will stop using GPS in your app
     */
    public void stopUsingGPS() {
        if (locationManager != null) {
            // Both provider registrations used this listener, so this one call removes both.
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Function to get mLongitude
     */
    public double getmLongitude() {
        // Falls back to the cached value, which is 0.0 if no fix has ever been read.
        if (mLocation != null) {
            mLongitude = mLocation.getLongitude();
        }

        // return mLongitude
        return mLongitude;
    }

    /**
     * Function to get mLatitude
     */
    public double getmLatitude() {
        // Same fallback as getmLongitude: the cached value, or 0.0 before any fix.
        if (mLocation != null) {
            mLatitude = mLocation.getLatitude();
        }

        // return mLatitude
        return mLatitude;
    }

    /**
     * Function to check GPS/wifi enabled
     *
     * @return boolean
     */
    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Updates delivered here are ignored, so mLocation is refreshed only by calling getLocation.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
