/*
 * Names the keys of app settings as string constants and looks up a stored setting value by key
 * from the default Realm, falling back to a caller-supplied default. The instance fields have
 * getters but no setters or constructor here.
 */
package com.eldatec.smart.entity;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.sync.models.Setting;

import io.realm.Realm;

public class SettingsDetail {

    private String settingName;
    private String settingValue;

    public static final String SKIPPROJECTSCREEN = "skipProjectScreen";
    public static final String DATEANDTIME = "DateAndTime";
    public static final String AUTOTIMEZONE = "AutoTimeZone";
    public static final String BEACONTRACKING = "BeaconTracking";
    public static final String SMARTPROJECTNUMBER = "SmartPrimaryProjectNo";
    public static final String CONNECTPROJECTNUMBER = "ConnectProjectNo";
    public static final String GPSREQUIRED_SAVE = "GpsTrackingOnSaveBatch";
    public static final String GPSREQURIED_SYNC = "GpsTrackingOnSync";
    public static final String HOMEBANNERURL = "HomeBannerImagesURL";
    public static final String API_URL = "ApiUrl";
    public static final String SM_SYNC_LOG_ENABLED = "SyncLogEnabled";
    public static final String DEFAULTPROJECT = "defaultProjecttoOpen";
    public static final String SM_CALLCYCLE_OLD = "SM_Callcycle_Old";
    public static final String ATTENDANCE_TASKNAME = "AttendanceTaskName";
    public static final String HELP_VIDEO = "HelpVideoURL";
    public static final String UNSYNCBACHESALERT = "ShowUnSyncBatchesAlert";
    public static final String SWIPELOCKINMINUTES = "SwipeLockInMinutes";
    public static final String SM_CALLCYCLE_GEO_CODE = "CallcycleGeocode";

    public static final String MFA_ENABLED = "MFA_Enabled";
    public static final String TOKENLIFETIMEHRS = "TokenLifeTimeHrs";
    public static final String ICON_SET_2 = "ICON_SET_2";

    public String getSettingName() {
        return settingName;
    }

    public String getSettingValue() {
        return settingValue;
    }


    /**
     * Opens the default Realm and finds the first Setting whose SettingName equals flag. It
     * returns that row's value unless the row is missing or the value is null or empty, in which
     * case settingFlagValue comes back unchanged. Example: for MFA_Enabled with no stored row and
     * a default of "false", the result is "false".
     */
    public static String getSettingFlagValue(String flag, String settingFlagValue) {
        Realm mPlexRealm = Realm.getDefaultInstance();
        Setting setting = mPlexRealm.where(Setting.class)
                .equalTo("SettingName", flag).findFirst();

        String value = settingFlagValue;
        if (setting != null && !StringUtil.isNullorEmptyString(setting.getSettingValue())) {
            value = setting.getSettingValue();
        }
        // The value was already copied into a local String, so it stays usable after this instance
        // is closed.
        mPlexRealm.close();
        return value;
    }
}
