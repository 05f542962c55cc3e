/*
 * Keeps one shared AppData object holding app-wide state: network handles, current and default
 * user info, selected task and project, screen size, the database helper and the location helper.
 * Other classes read and write the public fields through getInstance. ResourceManager reaches
 * dbHelper this way, so dbHelper must be set before flow sequences are saved.
 */
package com.eldatec.smart.data;

import com.eldatec.smart.PlexiceActivity;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.SyncDetail;
import com.eldatec.smart.location.LocationHelper;
import com.eldatec.smart.smart.data.remote.retrofit.APIInterface;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class AppData {
    public static final String LOG_TAG = "ELDATEC";
    public Retrofit retrofitInstance;


    public APIInterface apiInterface;

    public String displayTask;
    public boolean isAttendanceShown = false;
    public String selectedTask;
    public String selection;
    public int retryCount = 0;
    public SyncDetail syncDetail = new SyncDetail();
    public int mFaceAttemptedCount;
    public UserInfo userInfo = new UserInfo();
    public UserInfo defaultUserInfo = new UserInfo();
    public boolean userNotFound = true;
    public PlexiceActivity mainActivity;
    public int widthOfScreen;
    public int heightOfScreen;
    public PlexiceDBHelper dbHelper;
    private boolean StatusShowing = true;
    /**
     * Static and not initialized here, like contNameToKeep, so both stay null until other code
     * assigns them.
     */
    public static ArrayList<String> contNameToDrop;
    public static ArrayList<String> contNameToKeep;
    private static AppData instance;
    private ArrayList<String> mImagesToPotentiallyDelete = new ArrayList<>();
    public String selectedProjectId;

    /**
     * Creates the instance on the first call when none is set; later calls return that same
     * object.
     */
    public static AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    public static void setInstance(AppData instance) {
        AppData.instance = instance;
    }

    /**
     * Returns the stored list itself, so any change a caller makes alters AppData's state.
     */
    public ArrayList<String> getImagesToPotentiallyDelete() {
        return mImagesToPotentiallyDelete;
    }

    private LocationHelper locationHelper;

    public void setLocationHelper(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public LocationHelper getLocationHelper() {
        return locationHelper;
    }

    public boolean isStatusShowing() {
        return StatusShowing;
    }

    public void setStatusShowing(boolean statusShowing) {
        StatusShowing = statusShowing;
    }

}
