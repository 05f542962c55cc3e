package com.eldatec.smart.empowerment.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eldatec.smart.R;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Loads the stores of the empowerment map from the project's call cycle table (which the
 * EMUCALLCYCLE download fills for the user's area and filters) and hands them to the View: one
 * marker per store with a known position, the legend counts per marker colour, the radius circle
 * and the camera. The marker colour is the store's color_code and its legend label the store's
 * call_type.
 */
public class EMUMapScreenPresenter {
    private static final String TAG = "EMUMapScreenPresenter";

    /**
     * Legend key of the row counting all stores shown.
     */
    public static final String KEY_TOTAL = "TOTAL|Total";

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * What the map screen does with the loaded data.
     */
    public interface View {
        void clearMap();

        Circle addCircleOnMap(int radius);

        void addMarkersonMap(MarkerOptions marker);

        /**
         * data counts stores per "colourCode|label" key (plus KEY_TOTAL); keyList gives the display
         * order.
         */
        void addLegendsOnMap(HashMap<String, Integer> data, ArrayList<String> keyList);

        void animateCameraToCurrentLocation();

        void updateDataAccordingtoTab();
    }

    /**
     * The context is the application context the screens pass; the presenter needs no other.
     */
    public EMUMapScreenPresenter(View view, Context context) {
        this.view = view;
    }

    /**
     * Reads the stores on a background thread and delivers them on the main thread. With filters
     * on the tab, each selected value other than "ALL" must match its column; filters naming
     * columns the table lacks are ignored. The tab title is only logged.
     */
    public void loadMarkersData(final PlexiceDBHelper db, final String projectId, final HashMap<String, String> selectedFilters,
                                final boolean isFilterAvailable, final CharSequence tabTitle, final int radius) {
        final HashMap<String, String> filters = selectedFilters != null ? new HashMap<>(selectedFilters) : new HashMap<String, String>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<StoreMarker> stores = readStores(db, projectId, filters, isFilterAvailable);
                Log.d(TAG, "Loaded " + stores.size() + " stores for " + tabTitle);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showStores(stores, radius);
                    }
                });
            }
        }, "EMUMapLoader").start();
    }

    private static class StoreMarker {
        String storecode;
        String storename;
        double latitude;
        double longitude;
        String colorCode;
        String label;
    }

    private ArrayList<StoreMarker> readStores(PlexiceDBHelper db, String projectId, HashMap<String, String> filters, boolean isFilterAvailable) {
        ArrayList<StoreMarker> stores = new ArrayList<>();
        String table = "CALLCYCLE_" + projectId;
        if (db == null || !db.tableExists(table)) {
            return stores;
        }
        boolean hasColor = db.colummExists(table, "color_code");
        boolean hasLabel = db.colummExists(table, "call_type");
        String sql = "SELECT storecode, storename, latitude, longitude"
                + (hasColor ? ", color_code" : "")
                + (hasLabel ? ", call_type" : "")
                + " FROM " + table + " WHERE latitude IS NOT NULL AND longitude IS NOT NULL";
        ArrayList<String> args = new ArrayList<>();
        if (isFilterAvailable) {
            for (String key : filters.keySet()) {
                String value = filters.get(key);
                if (TextUtils.isEmpty(value) || value.equalsIgnoreCase("ALL") || !db.colummExists(table, key)) {
                    continue;
                }
                // Store name choices carry "name|code"; the name is what the table holds.
                if (key.toUpperCase().contains("STORENAME") && value.contains("|")) {
                    value = value.split("\\|")[0];
                }
                sql += " AND " + key + " = ?";
                args.add(value);
            }
        }
        sql += " GROUP BY storecode";

        Cursor cursor = null;
        try {
            cursor = SQLiteDatabaseHelper.getInstance().getCursorArgs(sql, args.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    StoreMarker store = new StoreMarker();
                    try {
                        store.latitude = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("latitude")).trim());
                        store.longitude = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("longitude")).trim());
                    } catch (NumberFormatException | NullPointerException e) {
                        continue;
                    }
                    // 0,0 is what stores without a position are saved with.
                    if (store.latitude == 0 && store.longitude == 0) {
                        continue;
                    }
                    store.storecode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                    store.storename = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                    store.colorCode = hasColor ? cursor.getString(cursor.getColumnIndexOrThrow("color_code")) : null;
                    store.label = hasLabel ? cursor.getString(cursor.getColumnIndexOrThrow("call_type")) : null;
                    if (TextUtils.isEmpty(store.colorCode)) {
                        store.colorCode = "3";
                    }
                    if (TextUtils.isEmpty(store.label)) {
                        store.label = "Stores";
                    }
                    stores.add(store);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to read the stores", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return stores;
    }

    private void showStores(ArrayList<StoreMarker> stores, int radius) {
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        for (StoreMarker store : stores) {
            MarkerOptions marker = new MarkerOptions()
                    .position(new LatLng(store.latitude, store.longitude))
                    .title(store.storename)
                    // The info window and the store click read "name$code$lat$lng".
                    .snippet(store.storename + "$" + store.storecode + "$" + store.latitude + "$" + store.longitude)
                    .visible(true);
            BitmapDescriptor icon = getMarkerIcon(store.colorCode);
            if (icon != null) {
                marker.icon(icon);
            }
            view.addMarkersonMap(marker);

            String key = store.colorCode + "|" + store.label;
            Integer count = counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
        }
        ArrayList<String> keyList = new ArrayList<>(counts.keySet());
        HashMap<String, Integer> data = new HashMap<>(counts);
        if (!stores.isEmpty()) {
            keyList.add(KEY_TOTAL);
            data.put(KEY_TOTAL, stores.size());
        }
        view.addLegendsOnMap(data, keyList);
        if (radius > 0) {
            view.addCircleOnMap(radius);
        }
        view.animateCameraToCurrentLocation();
    }

    /**
     * The same colour per code as the legend: unknown codes are green. Null when the map library
     * is not initialised.
     */
    private BitmapDescriptor getMarkerIcon(String code) {
        int resId;
        switch (code.trim().toUpperCase()) {
            case "1":
                resId = R.drawable.ic_marker_umber_outlet;
                break;
            case "2":
                resId = R.drawable.ic_marker_blue;
                break;
            case "4":
                resId = R.drawable.ic_marker_black;
                break;
            case "5":
                resId = R.drawable.ic_marker_pink;
                break;
            case "6":
                resId = R.drawable.ic_marker_maroon;
                break;
            case "7":
                resId = R.drawable.ic_marker_orange;
                break;
            case "8":
                resId = R.drawable.ic_marker_purple;
                break;
            case "9":
                resId = R.drawable.ic_marker_sky_blue;
                break;
            case "10":
                resId = R.drawable.ic_marker_light_blue;
                break;
            case "0":
                resId = R.drawable.ic_marker_maroon_outlet;
                break;
            case "120":
                resId = R.drawable.ic_marker_green_outlet;
                break;
            case "3":
            default:
                resId = R.drawable.ic_marker_green;
                break;
        }
        try {
            return BitmapDescriptorFactory.fromResource(resId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Marker icons unavailable", e);
            return null;
        }
    }
}
