package com.eldatec.smart.smart.ui.screens;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.R;
import com.eldatec.smart.custom.customcalendarview.HorizontalExpandableCalendar;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.location.GeoCoding;
import com.eldatec.smart.location.GeoLocations;
import com.eldatec.smart.location.GmsGps;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.helpers.CallcycleHelper;
import com.eldatec.smart.smart.data.helpers.LeaderBoardHelper;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.model.GenericDownloadEvent;
import com.eldatec.smart.smart.data.model.SMLibrary;
import com.eldatec.smart.smart.data.model.SMMediaMetaDetail;
import com.eldatec.smart.smart.ui.activity.SMAttendance;
import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.LocationUtils;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.sync.models.SyncType;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SMNewCallcycleScreen extends Fragment implements HorizontalExpandableCalendar.HorizontalExpCalListener, SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener, OnMapReadyCallback, View.OnClickListener, TextWatcher {

    public boolean isGmsStarted = false;
    public boolean isGpsAndCellular = false;
    private boolean hasStartedChecking = false;
    public boolean gpsEnabled = false;
    public boolean gmsEnabled = false;
    public double latitude = 0.0;
    public double longitude = 0.0;
    private ViewGroup fragmentView;
    private int gps_period = 20;
    private int network_delay = 60;
    private int last_delay = 120;

    private boolean geoFenced = true;

    private ArrayList<GeoLocations> locationsList = new ArrayList<GeoLocations>();
    /**
     * This stays "NO" until the first non-null fix sets a provider-based value.
     */
    public String gps_type = "NO";


    /**
     * This is compared directly with the result of LocationUtils.calculateDistance in
     * checkGeofence.
     */
    int radius = 1000;
    double storeLat = 0.0;
    double storeLong = 0.0;

    double dist = 0.0;

    private boolean isMasterLocationGiven = false;

    private boolean isCurrentLocationFound = false;
    private boolean isAttendanceGeoFenced = false;

    private boolean isMediaDownloaded = false;
    private String orderStatusSelected = "";

    private String mUserAccountId;
    private String projectId;

    private PlexiceDBHelper pdbh;

    public GmsGps mGmsLocation;
    public boolean isGpsStarted;
    public GeoCoding geoCoding;
    public Location mLocation;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GenericDownloadEvent(GenericDownloadEvent genericDownloadEvent) {
        Log.d("SMNewCallcycleScreen", "KK onGenericDownloadEvent()... " + genericDownloadEvent.getProjectId() + "|" + genericDownloadEvent.getMasterName() + "|" + genericDownloadEvent.getStoreCode() + " | " + genericDownloadEvent.getStatus());
        // This reduces to "CALLCYCLE_ or TYPE_ table missing". Either absence shows the refresh
        // snackbar, and no event handling runs at all.
        if ((!pdbh.tableExists("CALLCYCLE_" + projectId)) || (pdbh.tableExists("CALLCYCLE_" + projectId) && !pdbh.tableExists("TYPE_" + projectId))) {
            Snackbar snackbar = Snackbar.make(getView(), "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
        } else {
            // QUESTION, DEPENDENCY, STOCK and TICKETMASTER also appear in the third branch, but
            // this branch is tested first and takes them. So the third branch is only reached for
            // CALLCYCLE, TYPE and USERMAPPING.
            if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("QUESTION") || genericDownloadEvent.getMasterName().equalsIgnoreCase("DEPENDENCY") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STOCK") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STORECV") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TICKETMASTER"))) {
                AsyncStoreLevelDownloadingData asyncStoreLevelDownloadingData = new AsyncStoreLevelDownloadingData(this, getActivity(), projectId, genericDownloadEvent);
                asyncStoreLevelDownloadingData.execute();
            } else if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("SMRejection") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMResponse") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMSales") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMVisitor") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMWorkAllocation") || genericDownloadEvent.getMasterName().equalsIgnoreCase("SMSnap"))) {

                SMSyncManager smSyncManager = SMSyncManager.getInstance(getActivity());
                // lstUploadMasters works as a queue. The completed master is dropped from the
                // head, and the next one is synced on its own. The call cycle list is only rebuilt
                // once the queue is empty, or if it was already empty on arrival.
                if (smSyncManager.lstUploadMasters.size() > 0) {
                    smSyncManager.lstUploadMasters.remove(0);
                    if (smSyncManager.lstUploadMasters.size() > 0) {
                        ArrayList<String> storeMasterList = new ArrayList<>();
                        storeMasterList.add(smSyncManager.lstUploadMasters.get(0));
                        smSyncManager.initStoreMastersSyncing(projectId, storeMasterList, true, SMSyncManager.lstSyncMasters, null, SyncType.Normal);
                    } else {
                        // An empty orderStatusSelected means no status filter is chosen, so
                        // today's list is shown. Any other value rebuilds the filtered list
                        // instead.
                        if (TextUtils.isEmpty(orderStatusSelected)) {
                            updateCallcycleDateFormat();
                            getTodaysCallcycle();
                        } else {
                            updateCallcycleDateFormat();
                            getFilterCallcycle();
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(orderStatusSelected)) {
                        updateCallcycleDateFormat();
                        getTodaysCallcycle();
                    } else {
                        updateCallcycleDateFormat();
                        getFilterCallcycle();
                    }
                }
            } else if (genericDownloadEvent != null && genericDownloadEvent.getStatus() == SyncStatusType.Complete && !TextUtils.isEmpty(genericDownloadEvent.getMasterName()) && (genericDownloadEvent.getMasterName().equalsIgnoreCase("CALLCYCLE") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TYPE") || genericDownloadEvent.getMasterName().equalsIgnoreCase("QUESTION") || genericDownloadEvent.getMasterName().equalsIgnoreCase("STOCK") || genericDownloadEvent.getMasterName().equalsIgnoreCase("TICKETMASTER") || genericDownloadEvent.getMasterName().equalsIgnoreCase("DEPENDENCY") || genericDownloadEvent.getMasterName().equalsIgnoreCase("USERMAPPING"))) {
                checkLeaderBoardMediaDownload();

                AsyncUserLevelDownloadingData asyncUserLevelDownloadingData = new AsyncUserLevelDownloadingData(this, getActivity(), genericDownloadEvent);
                asyncUserLevelDownloadingData.execute();
            } else {
                checkAndRefresh();
            }
        }
    }

    private void checkAndRefresh() {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    long iCount = realm.where(SMMediaMetaDetail.class).equalTo("Complete", false).equalTo("ProjectID", projectId).count();
                    // True only when this project has no SMMediaMetaDetail rows with Complete
                    // false. If the transaction throws, the flag keeps its previous value.
                    isMediaDownloaded = iCount > 0 ? false : true;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        // The presence of the storecode column is used as the test that the call cycle master
        // arrived in a usable shape.
        if (pdbh.colummExists("CALLCYCLE_" + projectId, "storecode")) {
            // Both masters must carry rows stamped with today's local date for this user. A
            // download from an earlier day does not count.
            if (pdbh.isRecordAvailable("SELECT _id FROM " + "CALLCYCLE_" + projectId + " WHERE fupdatedatetime=Date('now','localtime')  AND fuseraccountid='" + mUserAccountId + "' ") && pdbh.isRecordAvailable("SELECT _id FROM " + "TYPE_" + projectId + " WHERE fupdatedatetime=Date('now','localtime') AND fuseraccountid='" + mUserAccountId + "' ")) {
                try {

                    pdbh.createisEnable(projectId);
                    pdbh.createisViewTask(projectId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // initValues runs only after all media is complete and no master download is still
                // pending. Otherwise a later event comes back through here.
                if (isMediaDownloaded && SMSyncManager.getInstance(getActivity()).lstDownloadMasters.size() <= 0)
                    initValues();
            }
        } else {
            Snackbar snackbar = Snackbar.make(getView(), "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
            String isStoreAttendanceRequired = pdbh.gettypemasterstring(projectId, "StoreSearch", "No");
            if (isStoreAttendanceRequired.equalsIgnoreCase("Yes")) {
                startAttendance();
            }
        }
    }

    private void startAttendance() {

        boolean isclose = false;
        // Fills the shared main activity reference from the host when it is unset. The auto-time
        // check below depends on it.
        if (AppData.getInstance().mainActivity == null)
            AppData.getInstance().mainActivity = (PlexiceActivity) getActivity();

        if (AppData.getInstance().mainActivity != null) {
            if (AppData.getInstance().mainActivity.checkAutoTimeEabled()) {
                isclose = true;
            }
        }
        // When checkAutoTimeEabled returns true, nothing else in attendance handling runs: no
        // camera lookup and no attendance screen.
        if (isclose) return;

        if (pdbh.tableExists("TYPE_" + projectId)) {
            String defaultCameraPackage = pdbh.gettypemasterstring(projectId, "Default_Camera_Package", "Camera");
            String isUseDefaultCamera = pdbh.gettypemasterstring(projectId, "isUseDefaultCamera", "No");
            if (isUseDefaultCamera.equalsIgnoreCase("Yes")) {
                checkDefaultCamera(defaultCameraPackage);
            }
        }
        // Without the TYPE_ master no attendance settings can be read, so the user is offered a
        // re-download and the method stops.
        if (!pdbh.tableExists("TYPE_" + projectId)) {
            Snackbar snackbar = Snackbar.make(fragmentView, "Masters not downloaded properly!", Snackbar.LENGTH_LONG);
            snackbar.setAction(R.string.menu_refresh_list, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SMSyncManager.getInstance(getActivity()).initGenericMasterDownloading(projectId, true);
                }
            });
            snackbar.show();
            return;
        }
        String isAttendanceRequired = pdbh.gettypemasterstring(projectId, "RequiredAttendance", "No");
        if (isAttendanceRequired.equalsIgnoreCase("Yes")) {
            boolean isAttendanceTableExist = pdbh.tableExists("SMAttendance");
            String isPhotoSyncNotMandatory = pdbh.gettypemasterstring(projectId, "PhotoSyncNotMandatory", "No");
            boolean isPhotoSyncNotMandatoryFlag = isPhotoSyncNotMandatory.equalsIgnoreCase("Yes");
            if (isAttendanceTableExist) {

                if (isPhotoSyncNotMandatoryFlag) {
                    String isShowSuccessEmployeeFlag = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No");
                    if (isShowSuccessEmployeeFlag.equalsIgnoreCase("Yes")) {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    } else {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    }
                } else {
                    String isShowSuccessEmployeeFlag = pdbh.gettypemasterstring(projectId, "AttendanceFaceApi", "No");
                    if (isShowSuccessEmployeeFlag.equalsIgnoreCase("Yes")) {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayFaceAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    } else {
                        boolean isTodaysAttendancePresent = pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, false, projectId);
                        if (isTodaysAttendancePresent) return;
                    }
                }
            }

            // The session-expired flag is consumed once. It is cleared, and the attendance screen
            // is skipped this time only.
            if (((PlexiceActivity) getActivity()).isSessionExpired) {
                ((PlexiceActivity) getActivity()).isSessionExpired = false;
                return;
            }
            if (isAttendanceGeoFenced) {
                // isAttendanceShown lives in AppData, so the attendance screen opens at most once
                // while that flag stays true, even across recreations of this fragment.
                if (!AppData.getInstance().isAttendanceShown) {
                    AppData.getInstance().isAttendanceShown = true;
                    Intent attendanceIntent = new Intent(getActivity(), SMAttendance.class);
                    attendanceIntent.putExtra("project_id", projectId);
                    attendanceIntent.putExtra("isInGeofence", "No");
                    attendanceIntent.putExtra("storecode", "");
                    startActivityForResult(attendanceIntent, 7777);
                }
            } else {
                CallcycleHelper.startAttendanceActivity(requireActivity(), projectId, "No", "");
            }
        }


    }

    void checkAttendanceForSnapNotRequired() {
        boolean isAttendanceTableExist = pdbh.tableExists("SMAttendance");
        if (isAttendanceTableExist && pdbh.checkTodayAttendance(DateUtils.getCurrentDate(), mUserAccountId, true, projectId)) {
            ArrayList<String> attendanceReasonList = pdbh.getTypeReasons(projectId, "AttendanceExceptionalReason");
            String reason = pdbh.getAttendanceMarked(DateUtils.getCurrentDate(), mUserAccountId, true, projectId);
            boolean isSnapReasonMatched = false;
            for (String s : attendanceReasonList) {
                if (s.equalsIgnoreCase(reason)) {
                    isSnapReasonMatched = true;
                }
            }
            // Leaves for the main menu only when today's marked reason matches none of the
            // exceptional reasons, compared ignoring case, and that reason needs no snap.
            if (!isSnapReasonMatched && !pdbh.isSnapRequireForAttendance(reason, "TYPE_" + projectId)) {
                AppData.getInstance().mainActivity.toolbar.setTitle("");
                AppData.getInstance().mainActivity.cleanupFormToGoToMainMenu();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // requestCode is not checked. Any OK result that carries isAttendance true sends the
            // main activity back.
            if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isAttendance", false)) {
                AppData.getInstance().mainActivity.onBackPressed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkDefaultCamera(String defaultCameraPackage) {
        // Only system apps are matched, by visible label and ignoring case, and the first hit
        // wins. With no match, PlexiceActivity.defaultCameraPackage keeps whatever it held before.
        List<ApplicationInfo> allpkglist = getActivity().getPackageManager().getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (int jj = 0; jj < allpkglist.size(); jj++) {
            if ((allpkglist.get(jj).flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                String appName = allpkglist.get(jj).loadLabel(getActivity().getPackageManager()).toString();
                if (appName.equalsIgnoreCase(defaultCameraPackage)) {
                    PlexiceActivity.defaultCameraPackage = allpkglist.get(jj).packageName;
                    break;
                }
            }
        }
    }

    private void checkLeaderBoardMediaDownload() {
        if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
            String DownloadLeadersPhoto = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "DownloadLeadersPhoto", "No");

            if (DownloadLeadersPhoto.equalsIgnoreCase("Yes")) {
                ArrayList<String> leaderShipPhotosList = LeaderBoardHelper.getLstLeaderShipPhotoesTodownload(AppData.getInstance().dbHelper, "LEADERBOARD_" + projectId);
                if (leaderShipPhotosList.size() > 0) {
                    // Kept false while leader photos download, so checkAndRefresh will not call
                    // initValues before they finish. If the TYPE_ table is missing, the flag is
                    // left unchanged.
                    isMediaDownloaded = false;
                    ArrayList<SMLibrary> downloadMedialist = new ArrayList<>();
                    for (String imgName : leaderShipPhotosList) {
                        String file_path = Define.getLocationOfStandardPhotos();
                        String dirPath = file_path + File.separatorChar + imgName;//actual media path
                        File file = new File(dirPath);
                        // The old file is removed so the download writes a fresh copy instead of
                        // keeping a stale photo.
                        if (file.exists()) {//if file already exists then delete
                            file.delete();
                        }
                        // Names without a dot are skipped and never downloaded. The split is by
                        // regex, so "a.b.jpg" gives pid "a" and ext "b".
                        if (imgName.contains(".")) {
                            final String[] split = imgName.split("\\.");
                            SMLibrary lib = new SMLibrary();
                            lib.pid = split[0];
                            lib.ext = split[1];
                            lib.type = split[1];
                            lib.blobStorageDir = "StandardTemplate/";
                            lib.localStorageDir = file_path;
                            downloadMedialist.add(lib);
                        }
                    }
                    SMSyncManager.getInstance(getActivity()).initMediaDownload(projectId, downloadMedialist, SyncType.Normal, true);
                } else {
                    isMediaDownloaded = true;
                }
            } else {
                isMediaDownloaded = true;
            }
        }
    }

    public void checkGps() {
        boolean isGpsSwitchOnRequired = false;
        if (pdbh.tableExists("TYPE_" + projectId)) {
            String isGpsDisableAlert = pdbh.gettypemasterstring(projectId, "isGpsDisableAlert", "No");
            if (isGpsDisableAlert.equalsIgnoreCase("Yes")) {
                isGpsSwitchOnRequired = true;
            }
        }
        LocationHelper.checkLocationService(getActivity(), isGpsSwitchOnRequired);
        hasStartedChecking = true;
        LocationManager manager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        gmsEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean locationEnabled = false;
        String isGpsTrackingOnSaveBatch = AppData.getInstance().dbHelper.getSettingValue("GpsTrackingOnSaveBatch");
        // With GpsTrackingOnSaveBatch set to "1", only the GPS provider counts, so the dialog
        // shows whenever GPS is off. Otherwise it shows only when both GPS and network are off.
        if (!TextUtils.isEmpty(isGpsTrackingOnSaveBatch) && isGpsTrackingOnSaveBatch.equals("1")) {
            locationEnabled = !gpsEnabled;
        } else {
            locationEnabled = !gpsEnabled && !gmsEnabled;
        }

        // On the Play services path the disabled dialog is not shown here, and isGpsAndCellular is
        // left unchanged.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getActivity().getApplicationContext()) == ConnectionResult.SUCCESS)
            checkLocationWithGps();
        else {
            if (locationEnabled) {
                LocationHelper.showLocationDisabledDialog(getActivity());
            }
            isGpsAndCellular = (gpsEnabled && gmsEnabled) ? true : false;
            // isGpsStarted guards against starting a second listener on repeated calls.
            // checkLocationWithGps uses the same flag, so only one of the two location paths ever
            // runs.
            if (!isGpsStarted) {
                gpsLocationService();
                isGpsStarted = true;
            }
        }
    }

    public void checkLocationWithGps() {
        if (!isGpsStarted) {
            mGmsLocation = new GmsGps(getActivity().getApplicationContext(), LocationRequest.PRIORITY_HIGH_ACCURACY, 5, 1);
            mLocation = mGmsLocation.getLocation();
            setLocation(mLocation);
            // Polls the fused location every 1000 ms from time zero and cancels itself on the
            // first non-null fix. Each Timer runs on its own thread, so the location fields are
            // written off the main thread.
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    mLocation = mGmsLocation.getLocation();
                    setLocation(mLocation);
                    if (mLocation != null) {
                        cancel();
                    }
                }
            };
            new Timer().schedule(task, 0, 1000);
            final TimerTask task2 = new TimerTask() {
                @Override
                public void run() {
                    try {
                        mLocation = mGmsLocation.getLocation();
                        setLocation(mLocation);
                        // task is final and assigned above, so it is never null here. This always
                        // ends the polling task and clears hasStartedChecking.
                        if (task != null) {
                            finishGpsTask();
                            task.cancel();
                        }
                    } catch (Exception e) {
                    }
                }
            };
            new Timer().schedule(task2, 1 * 60);
            isGpsStarted = true;
            isGmsStarted = true;
            onStart();
        }

    }

    public void finishGpsTask() {
        hasStartedChecking = false;
    }

    public void setLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // An example: provider "gps" with accuracy 12.5 gives "GPS|12.5". A null location
            // leaves the previous coordinates and type in place.
            gps_type = location.getProvider().toUpperCase(Locale.ENGLISH) + "|" + location.getAccuracy();
        }
    }

    private void gpsLocationService() {
        // These values replace the field defaults of 20, 60 and 120 before GeoCoding is built.
        // They must be set first because the constructor takes them.
        gps_period = 1;
        network_delay = 10;
        last_delay = 30;
        locationsList = new ArrayList<GeoLocations>();
        locations = new GeoLocations();
        geoCoding = new GeoCoding(getActivity(), gps_period, last_delay, network_delay);
        geoCoding.setmContext(getActivity());
        geoCoding.getLocation();
        geoListener();
    }

    private void geoListener() {
        geoCoding.setGeoListener(new GeoCoding.GeoListener() {
            @Override
            public void onBestLocationChange(GeoLocations location, boolean isBest) {
                // Fixes with either coordinate exactly 0.0 are ignored and are not added to
                // locationsList.
                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                    locations = location;
                    latitude = locations.getLatitude();
                    longitude = locations.getLongitude();
                    gps_type = locations.getProvider();
                    locationsList.add(locations);
                }

                // Stop GPS updates once enough GPS fixes have been collected
                if (locationsList.size() > 5) {
                    // This applies from the sixth accepted fix onward. The "GPS" match is
                    // case-sensitive on the provider string.
                    if (gps_type.contains("GPS"))
                        geoCoding.cleanupGPS();
                }
            }
        });
    }

    public GeoLocations locations;

    private void checkGeofence(String storeLatitude, String storeLongitude) {
        checkGps();
        // Falls back to GeoCoding's last coordinates when the current ones are still zero. This
        // only works after the non-Play-services path has created geoCoding.
        if (latitude == 0 || longitude == 0) {
            if (geoCoding != null) {
                latitude = geoCoding.lLat;
                longitude = geoCoding.lLon;
            }
        }

        if (!TextUtils.isEmpty(storeLatitude) && !TextUtils.isEmpty(storeLongitude)) {
            isMasterLocationGiven = true;
            if (latitude != 0 && longitude != 0) {
                isCurrentLocationFound = true;
                // Non-numeric store coordinates throw NumberFormatException here, after
                // isMasterLocationGiven has already been set.
                storeLat = Double.parseDouble(storeLatitude);
                storeLong = Double.parseDouble(storeLongitude);
                dist = LocationUtils.calculateDistance(latitude, longitude, storeLat, storeLong, 0);
                // A distance exactly equal to radius counts as inside. If either location is
                // missing, geoFenced keeps its last value, which starts as true.
                if (radius >= dist) {
                    geoFenced = true;
                } else {
                    geoFenced = false;
                }
            } else {
                isCurrentLocationFound = false;
            }
        } else {
            isMasterLocationGiven = false;
        }
    }
}
