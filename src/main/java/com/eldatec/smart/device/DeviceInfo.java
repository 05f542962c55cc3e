/*
 * Collects device, network and app facts as short strings, each getter querying an Android system
 * service or static build field through the Context passed to the constructor. Nothing is cached,
 * so every call reads the current state again and values can differ between calls. Several getters
 * turn platform states into fixed labels such as "wifi", "gps_on" or "bluetooth_absent" instead of
 * returning raw values.
 */
package com.eldatec.smart.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.eldatec.smart.sync.SyncThread;

public class DeviceInfo {
    /**
     * Context used for every system service lookup and for the package manager; it is stored as
     * passed and never replaced.
     */
    private Context mContext;

    public DeviceInfo(Context context) {
        this.mContext = context;
    }

    public String getDeviceIMEI() {
        return this.getTelephoneManager().getDeviceId();
    }

    public String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Fetches the telephony service fresh on each call; the IMEI, network type and operator
     * getters all go through it.
     */
    private TelephonyManager getTelephoneManager() {
        return (TelephonyManager) mContext.getSystemService(android.content.Context.TELEPHONY_SERVICE);
    }

    public String getSimCardNumber() {
        // Returns the four-letter text "null", not a null reference, so a caller testing for null
        // will not match it.
        String simNo = "null";
        return simNo;
    }

    public String getApplicationVersion() {
        // Reads a static field on SyncThread, so the result is whatever that field holds at the
        // moment of the call.
        return SyncThread.labelStrVersion;
    }

    public Context getContext() {
        return mContext;
    }

    public String getOSVersion() {
        // Reports the API level as text, for example 23 becomes "23", rather than a release name.
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getNetworkType() {
        TelephonyManager telephonyManager = getTelephoneManager();
        // The raw integer code is bucketed into a label: 13 gives "4g", five codes give "2g", nine
        // codes give "3g", and any other value, including 0, gives "unknown".
        int networkType = telephonyManager.getNetworkType();
        switch (networkType) {
            case 13:
                return "4g";
            case 11:
            case 7:
            case 4:
            case 2:
            case 1:
                return "2g";
            case 15:
            case 14:
            case 12:
            case 10:
            case 9:
            case 8:
            case 6:
            case 5:
            case 3:
                return "3g";
            default:
                return "unknown";
        }
    }

    public String getNetworkOperatot() {
        return getTelephoneManager().getNetworkOperatorName();
    }

    public String getNetworkConnection() {
        ConnectivityManager manager1 = (ConnectivityManager) mContext.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfoWifi = manager1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mNetwork = manager1.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        NetworkInfo netInfoDataPack = manager1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Order matters: mobile is tested before ethernet and wifi, so a device that reports
        // several types is labelled "datapack". Only whether an info object exists is tested, not
        // whether it is connected, and null is returned when none of the three exists.
        if (netInfoDataPack != null) {
            return "datapack";
        } else if (mNetwork != null) {
            return "ethernet";
        } else if (netInfoWifi != null) {
            return "wifi";

        }
        return null;
    }

    public String getGoogleServiceStatus() {
        // Stays 0 when the Google Play services package is not installed, so a result of "0" means
        // the package was not found.
        int versionCode = 0;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    "com.google.android.gms", 0);
            versionCode = packageInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(versionCode);
    }

    public String getBluetoothStatus() {
        // Three outcomes: no adapter gives "bluetooth_absent"; otherwise the enabled state picks
        // "bluetooth_on" or "bluetooth_off".
        String bluetoothStatus = "bluetooth_absent";
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                bluetoothStatus = "bluetooth_on";
            } else {
                bluetoothStatus = "bluetooth_off";
            }
        }
        return bluetoothStatus;
    }

    public String getGPSStatus() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; network-based location does not affect the result.
        boolean statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (statusOfGPS) {
            return "gps_on";
        } else {
            return "gps_off";
        }
    }
}
