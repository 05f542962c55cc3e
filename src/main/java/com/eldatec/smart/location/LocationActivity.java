/*
 * Finds the device's coordinates and saves them into the form data of the project named by the
 * "ProjectID" intent extra. checkGps runs from onResume, and from onStart while no check is
 * pending. It reads which providers are on, may show a dialog that leads to location settings,
 * then takes one of two paths. Without Google Play services, GmsGps is polled once a second until
 * a fix arrives or a timeout passes. With Play services, a GeoCoding session reports fixes to a
 * listener. Both paths write the shared volatile latitude, longitude and gps_type, and
 * isGpsStarted lets only the first path chosen run for each instance.
 */
package com.eldatec.smart.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.eldatec.smart.MyApplication;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.ui.baseform.BaseForm;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LocationActivity extends Activity {
    private MyApplication app;
    private Context mContext;
    /**
     * Set only on the GmsGps path, so the onStop/onStart handling of mGmsLocation applies to that
     * path alone.
     */
    public boolean isGmsStarted = false;
    public GmsGps mGmsLocation;
    /**
     * Volatile because the GmsGps path writes these fields from a Timer thread, not the main
     * thread.
     */
    public volatile Location mLocation;
    public volatile double latitude = 0;
    public volatile double longitude = 0;
    public volatile String gps_type = "NO";
    public boolean isGpsAndCellular = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;

    public boolean isGpsStarted;
    private static String tag = "FSActivity";
    private Context mCtx;
    private String _projectID;
    public GeoCoding geoCoding;
    public GeoLocations locations;
    private ArrayList<GeoLocations> locationsList;
    /**
     * Defaults of 20, 60 and 120. gpsLocationService lowers them before building GeoCoding, while
     * the GmsGps path reads network_delay at its default of 60.
     */
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;

    @Override
    protected void onResume() {
        Log.d(tag, "onResume Called");
        super.onResume();
        checkGps();
    }

    @Override
    public void onBackPressed() {
        Log.d(tag, "onDestroy Called");
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        if (isGmsStarted && mGmsLocation != null) {
            // isConnected returns an int. The client is stopped only when it returns 1, and
            // onStart restarts it only when it returns 0.
            if (mGmsLocation.isConnected() == 1) {
                mGmsLocation.onStop();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(tag, "onDestroy Called");
        if (geoCoding != null) {
            geoCoding.cleanupGPS();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        Log.d(tag, "onStart Called");
        super.onStart();
        if (isGmsStarted && mGmsLocation != null) {
            if (mGmsLocation.isConnected() == 0) {
                mGmsLocation.onStart();
            }
        }
        // onResume also calls checkGps, so on the first launch both onStart and onResume call it;
        // isGpsStarted keeps a second session from starting.
        if (!hasStartedChecking) {
            checkGps();
        }

    }

    /**
     * Cleared by finishGpsTask, which can run on the Timer thread, so the next onStart checks
     * again.
     */
    private volatile boolean hasStartedChecking = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = ((MyApplication) getApplication());
        mContext = app.getApplicationContext();
        mCtx = LocationActivity.this;
        _projectID = getIntent().getStringExtra("ProjectID");
    }

    public void checkGps() {
        LocationHelper.checkLocationService(mCtx, false);
        hasStartedChecking = true;

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        gmsEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        boolean showDialog = false;
        String settingsvalue = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // With the setting "1", the GPS provider itself must be on. Otherwise either provider is
        // enough. For example, with GPS off and network on, only the "1" case shows the dialog.
        if (settingsvalue.equals("1")) {

            if (!gpsEnabled) {
                showDialog = true;
            }

        } else {

            if (!gpsEnabled && !gmsEnabled) {
                showDialog = true;
            }

        }

        // Any result other than SUCCESS sends the lookup through GmsGps, and no disabled dialog is
        // shown on that path.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mContext) != ConnectionResult.SUCCESS) {

            checkLocationWithGps();

        } else {

            boolean networkGPSOff = gpsEnabled && gmsEnabled ? true : false;

            if (showDialog) {
                LocationHelper.showLocationDisabledDialog(this);
            }

            isGpsAndCellular = networkGPSOff ? true : false;
            // Keeps later onResume calls from building another GeoCoding session.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }

        }

    }

    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getApplicationContext(),
                    100, 5L, 1L);
            Log.d(tag, "checkGps :" + gps_type + "|" + latitude + "|" + longitude);
            // Reads once right away, so a fix already held is stored before the timer starts.
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Polls every second until a location is available
            final TimerTask task = new TimerTask() {

                // Runs on the Timer thread. It saves and stops at the first non-null fix, and
                // until then leaves the coordinates as they were.
                @Override
                public void run() {

                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);

                    if (mLocation != null) {
                        finishGpsTask();
                        this.cancel();
                    }

                }
            };


            final Timer timer = new Timer();
            timer.schedule(task, 0, 1000);
            TimerTask finishTimerTask = new TimerTask() {
                @Override
                public void run() {
                    try {

                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);

                        // task is a final, non-null reference, so at the timeout finishGpsTask
                        // runs whether or not polling already saved a fix.
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                        }

                    } catch (Exception ex) {
                    }
                    // Ends the Timer thread even when the read above throws.
                    timer.cancel();
                }
            };
            // Fires once, network_delay seconds after scheduling. It saves whatever coordinates are
            // held then through finishGpsTask and cancels the polling task.
            timer.schedule(finishTimerTask, network_delay * 1000L);

            // Both flags are set before onStart so that onStart starts mGmsLocation when
            // isConnected is 0. Since hasStartedChecking is already true, onStart does not call
            // checkGps again.
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();

        }

    }

    /**
     * Saves whatever latitude and longitude are held now, which stay 0 if no fix has come in yet.
     */
    public void finishGpsTask() {
        hasStartedChecking = false;
        BaseForm baseForm = BaseForm.getInstance(mContext);
        baseForm.formDataHelper.setGpsLongitute(longitude);
        baseForm.formDataHelper.setGpsLatitude(latitude);
        baseForm.formDataHelper.writeToFile(_projectID, baseForm.allScrnComp);
    }

    /**
     * A null location is ignored, so earlier values are kept. A "gps" fix with accuracy 12.5 gives
     * gps_type "GPS|12.5".
     */
    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();


            Log.d(tag, "GMS LAT LONG :" + gps_type + "|" + latitude + "|" + longitude);
        }
    }


    private void gpsLocationService() {
        // Lowers the delays to 1, 10 and 30. GeoCoding's constructor takes them in the order
        // gps_period, last_delay, network_delay.
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(LocationActivity.this, gps_period, last_delay, network_delay);
        // Context and project ID are set before getLocation starts the lookup, and the listener is
        // attached right after it.
        geoCoding.setmContext(mContext);
        geoCoding.set_projectID(_projectID);
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations mlocations,
                                             boolean isBest) {

                // A fix with either coordinate exactly 0 is treated as no fix. It is neither
                // stored nor counted.
                if (mlocations.getLatitude() != 0 && mlocations.getLongitude() != 0) {
                    locations = mlocations;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                // From the sixth accepted fix on, GPS is stopped only if the latest provider name
                // contains "GPS".
                if (locationsList.size() > 5 ) {
                    if (gps_type.contains("GPS")) {
                        geoCoding.cleanupGPS();
                    }
                }

            }
        });
    }
}
