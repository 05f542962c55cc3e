/*
 * Location helpers built around LocationManager and the Play services settings API. An instance
 * listens to the network and GPS providers and keeps the latest fix as floats until
 * killLocationServices removes its listener. Static methods check several signs of mock locations,
 * look for other installed apps that request the mock-location permission, and ask Play services
 * whether the location settings are met, then prompt or open settings. A dialog is also offered
 * that leads to the system location settings.
 */
package com.eldatec.smart.location;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;

import java.util.List;

public class LocationHelper {
    /**
     * Request code passed to startResolutionForResult. The user's answer comes back to that
     * activity's onActivityResult under this code.
     */
    public static final int REQUEST_CHECK_SETTINGS = 2;
    private Context mContext;
    private LocationManager locationManager;
    private MyLocationListener locationListener;
    /**
     * Written by MyLocationListener and narrowed from double to float, so some precision of the
     * fix is lost.
     */
    private float latitude, longitude;
    private boolean gotLocation;

    public LocationHelper(Context context) {
        this(context, false);
    }

    /**
     * With everywhere true, callbacks go to the main looper, so a thread without a Looper can call
     * this. Otherwise the calling thread's looper is used. A minimum time and distance of 0 ask
     * for every update, and a provider that is off now is never registered, even if it is turned
     * on later.
     */
    public LocationHelper(Context context, boolean everywhere) {
        latitude = 0.0F;
        longitude = 0.0F;
        gotLocation = false;
        mContext = context;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        locationListener = new MyLocationListener();

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (everywhere)
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
            else
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
        }

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (everywhere)
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
            else
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
        }
    }

    /**
     * One listener serves both providers, so this single call stops them all.
     */
    public void killLocationServices() {
        locationManager.removeUpdates(locationListener);
    }

    public float getLat() {
        return latitude;
    }

    public float getLong() {
        return longitude;
    }

    /**
     * Becomes true on the first callback and never goes back to false.
     */
    public Boolean gotLocation() {
        return gotLocation;
    }

    /**
     * Three signs are combined: the last GPS fix flagged as mock, on API below 23 a mock-location
     * setting that is not "0", and removeTestProvider succeeding. If any holds, GpsInvalidActivity
     * opens, unless the flag shows it is already open.
     */
    public static void checkLocationSpoofing(Context ctx) {
        LocationManager mLocationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);

        boolean isAppMockFlag = false;

        Location deviceLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        // getLastKnownLocation can return null. The resulting exception is caught, and the flag
        // stays false.
        try {
            isAppMockFlag = deviceLocation.isFromMockProvider();
        } catch (Exception e) {

        }

        boolean isMock = false;

        // From API 23 on, the setting is not read and only the other two signs count.
        if (Build.VERSION.SDK_INT < 23)
            isMock = !Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
        else
            isMock = false;

        // Removing the GPS test provider only succeeds when a mock provider is active
        boolean success = false;
        try {
            mLocationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
            success = true;
        } catch (Exception e) {
            success = false;
        }

        if ((isMock || success || isAppMockFlag) && !PlexiceActivity.isGpsInvalidActivityOpen) {
            Intent intent = new Intent(ctx, GpsInvalidActivity.class);
            ctx.startActivity(intent);
        }

    }

    /**
     * Counts packages other than this app whose requested permissions include
     * ACCESS_MOCK_LOCATION. A package that cannot be looked up is logged and skipped.
     */
    public static boolean areThereMockPermissionApps(Context context) {
        int count = 0;

        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo applicationInfo : packages) {
            try {
                PackageInfo packageInfo = pm.getPackageInfo(applicationInfo.packageName,
                        PackageManager.GET_PERMISSIONS);

                // Get Permissions
                String[] requestedPermissions = packageInfo.requestedPermissions;

                if (requestedPermissions != null) {
                    for (int i = 0; i < requestedPermissions.length; i++) {
                        if (requestedPermissions[i]
                                .equals("android.permission.ACCESS_MOCK_LOCATION")
                                && !applicationInfo.packageName.equals(context.getPackageName())) {
                            count++;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("Got exception ", e.getMessage());
            }
        }

        return count > 0;
    }

    public static boolean removeSpoofers() {

        return false;
    }

    /**
     * Asks for high accuracy with a 30 s interval and a 5 s fastest interval. setAlwaysShow asks
     * Play services to always show its enable prompt. The result comes back asynchronously, so
     * this method returns before any prompt or settings screen appears.
     */
    public static void checkLocationService(Context mContext, boolean showPrompt) {


        final Context finalContext = mContext;
        final boolean finalShowPrompt = showPrompt;

        final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();


        LocationRequest mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(30 * 1000)
                .setFastestInterval(5 * 1000);
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);


        builder.setAlwaysShow(true);


        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // The client exists only for this one check, so it is released once the result
                // comes in.
                mGoogleApiClient.disconnect();
                result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings can't be fixed from here: in airplane mode show
                        // the dialog, otherwise open the location settings.
                        try {
                            int airplaneMode = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
                            // A non-zero AIRPLANE_MODE_ON value means airplane mode is on.
                            if (airplaneMode != 0)
                                showLocationDisabledDialog(mContext);
                            else {
                                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                mContext.startActivity(settingsIntent);
                            }
                        } catch (Exception e) {
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        try {
                            // The prompt shows only when showPrompt is false. LocationActivity
                            // passes false, so it gets the prompt. The cast needs an Activity
                            // context, and any other context ends in the catch below.
                            if (!finalShowPrompt) {
                                status.startResolutionForResult((Activity) finalContext, REQUEST_CHECK_SETTINGS);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }


        });
    }

    /**
     * Cannot be cancelled and has a single button, so the only way to close it is to open the
     * location settings. The context has to be able to show a dialog, such as an Activity.
     */
    public static void showLocationDisabledDialog(final Context mCtx) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mCtx);
        builder.setCancelable(false);
        builder.setTitle(mCtx.getResources().getString(R.string.gps_location_services));
        builder.setMessage(mCtx.getResources().getString(R.string.gps_required));

        builder.setPositiveButton(mCtx.getResources().getString(R.string.gps_settings), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                dialog.dismiss();
                mCtx.startActivity(settingsIntent);
            }
        });


        builder.show();
    }

    /**
     * Inner class that writes the enclosing instance's fields, so each helper keeps its own fix.
     * Provider and status callbacks do nothing.
     */
    public class MyLocationListener implements LocationListener {
        public void onLocationChanged(Location loc) {
            latitude = (float) loc.getLatitude();
            longitude = (float) loc.getLongitude();
            gotLocation = true;
        }

        public void onProviderDisabled(String arg0) {
        }

        public void onProviderEnabled(String arg0) {
        }

        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
        }

    }
}
