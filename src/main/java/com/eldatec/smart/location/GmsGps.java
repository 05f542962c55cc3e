package com.eldatec.smart.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the latest location fix for screens that poll it. onStart starts the updates: through the
 * fused location provider when Google Play services is available, otherwise straight from the
 * LocationManager providers. onStop ends them. Nothing is requested until onStart, but
 * getLocation already answers with the last known fix.
 */
public class GmsGps {

    private static final String TAG = "GmsGps";

    private final Context mContext;
    private final int mPriority;
    private final long mIntervalMillis;
    private final long mFastestIntervalMillis;

    private FusedLocationProviderClient mFusedClient;
    private LocationCallback mLocationCallback;
    private LocationManager mLocationManager;
    private LocationListener mLocationListener;

    /**
     * Written by the update callbacks on the main thread and read by the polling timer threads.
     */
    private volatile Location mLocation;
    private volatile boolean mConnected;

    /**
     * @param priority         a LocationRequest priority, e.g. PRIORITY_HIGH_ACCURACY (100)
     * @param interval         seconds between updates
     * @param fastestInterval  seconds between updates at the fastest
     */
    public GmsGps(Context context, int priority, long interval, long fastestInterval) {
        mContext = context;
        mPriority = priority;
        mIntervalMillis = TimeUnit.SECONDS.toMillis(interval);
        mFastestIntervalMillis = TimeUnit.SECONDS.toMillis(fastestInterval);
    }

    /**
     * The newest fix received since onStart, or else the last known one; null while there is
     * none.
     */
    public Location getLocation() {
        if (mLocation == null) {
            mLocation = getLastKnownLocation();
        }
        return mLocation;
    }

    /**
     * 1 while the updates run, 0 otherwise.
     */
    public int isConnected() {
        return mConnected ? 1 : 0;
    }

    public void onStart() {
        if (mConnected)
            return;
        try {
            if (isPlayServicesAvailable()) {
                startFusedUpdates();
            } else {
                startLocationManagerUpdates();
            }
            mConnected = true;
        } catch (SecurityException e) {
            Log.e(TAG, "Location permission not granted", e);
        } catch (Exception e) {
            Log.e(TAG, "Could not start location updates", e);
        }
    }

    public void onStop() {
        try {
            if (mFusedClient != null && mLocationCallback != null) {
                mFusedClient.removeLocationUpdates(mLocationCallback);
            }
            if (mLocationManager != null && mLocationListener != null) {
                mLocationManager.removeUpdates(mLocationListener);
            }
        } catch (Exception e) {
            Log.e(TAG, "Could not stop location updates", e);
        }
        mLocationCallback = null;
        mLocationListener = null;
        mConnected = false;
    }

    private boolean isPlayServicesAvailable() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) == ConnectionResult.SUCCESS;
    }

    private void startFusedUpdates() {
        mFusedClient = LocationServices.getFusedLocationProviderClient(mContext);
        LocationRequest request = LocationRequest.create()
                .setPriority(mPriority)
                .setInterval(mIntervalMillis)
                .setFastestInterval(mFastestIntervalMillis);
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null && locationResult.getLastLocation() != null) {
                    mLocation = locationResult.getLastLocation();
                }
            }
        };
        mFusedClient.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper());
        mFusedClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null && mLocation == null) {
                mLocation = location;
            }
        });
    }

    /**
     * High accuracy listens to GPS and network; the other priorities to the network only.
     */
    private void startLocationManagerUpdates() {
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    mLocation = location;
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        if (mPriority == LocationRequest.PRIORITY_HIGH_ACCURACY && mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, mIntervalMillis, 0, mLocationListener, Looper.getMainLooper());
        }
        if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, mIntervalMillis, 0, mLocationListener, Looper.getMainLooper());
        }
    }

    /**
     * The most recent of the providers' last known fixes; null without one or without permission.
     */
    private Location getLastKnownLocation() {
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }
}
