/*
 * Reads the route-optimization screen on a background thread and turns it into a RouteRequest XML
 * string, or into one of the markers "Error", "Empty" or "NoGPS", or an empty string when input is
 * missing. The first Panel of the first screen container supplies the ticked checkboxes, whose
 * texts select rows from a data-list table. A radio group in the control at index 2 chooses the
 * start point, either the stored home destination or the device location. buildOptimizationRequest
 * sets the shared lat and longe fields before buildString reads them. It also sets the dlList and
 * column fields, which getSelectedValuesFromDb needs. onPostExecute shows a message for each
 * marker and otherwise hands the XML to GetRouteOptimization.
 */
package com.eldatec.smart.sync.routeOptimization;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.location.LocationService.LocationManagerService;
import com.eldatec.smart.ui.baseform.BaseForm;
import com.eldatec.smart.ui.components.Panel;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.ui.components.PlexiceCheckBox;
import com.eldatec.smart.ui.components.PlexiceContainer;
import com.eldatec.smart.ui.components.PlexiceRadioButton;

import java.util.ArrayList;
import java.util.List;

public class BuildRouteOptimizationRequest extends AsyncTask<Void, Void, String> {
    List<PlexiceContainer> screenList;
    /**
     * Start coordinates, set by buildOptimizationRequest or findCurrentLocation and written as
     * both the start and the end point of the request.
     */
    private double lat, longe;
    /**
     * Static, so the static showDialog uses the form passed to the most recently constructed task.
     */
    static BaseForm baseForm;
    PlexiceButton currentButton;
    Activity activity;
    /**
     * Data-list table name and filter column, taken from the last ticked checkbox and reset at the
     * start of each build.
     */
    String column = "", dlList = "";
    protected LocationManager locationManager;

    public BuildRouteOptimizationRequest(PlexiceButton currentButton, Activity activity, BaseForm baseForm) {
        this.currentButton = currentButton;
        this.activity = activity;
        screenList = baseForm.screenList;
        this.baseForm = baseForm;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {

        // Never null: an empty builder gives an empty string, which onPostExecute reports as
        // missing required fields.
        return buildOptimizationRequest().toString();

    }

    @Override
    protected void onPostExecute(String result) {
        // Markers are compared without regard to case; any other non-empty result is taken as
        // request XML.
        if (result.length() > 0) {
            if (result.equalsIgnoreCase("Error"))
                showDialog("Please set the home location first", false);
            else if (result.equalsIgnoreCase("Empty"))
                showDialog("Please set end destination first", false);
            else if (result.equalsIgnoreCase("NoGPS"))
                showDialog("No GPS Coordinates", false);
            else {
                new GetRouteOptimization(currentButton, activity, result).execute();
            }
        } else {
            showDialog("Optimization failed, please select required fields", false);
        }

    }

    /**
     * Any open popup on the form is dismissed first. In snack mode the form navigates away, then a
     * snackbar appears on the main activity's drawer layout; otherwise a dialog that can't be
     * cancelled, with a single Ok button, is shown.
     */
    public static void showDialog(String msg, boolean isSnack) {
        if (BaseForm.popMsge != null)
            BaseForm.popMsge.dismiss();

        if (isSnack) {
            baseForm.navigateFromButtonClick();
            Snackbar.make(AppData.getInstance().mainActivity.findViewById(R.id.drawer_layout), msg, Snackbar.LENGTH_LONG).show();
        } else {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(AppData.getInstance().mainActivity);
            builder1.setTitle("SMART");
            builder1.setMessage(msg);
            builder1.setCancelable(false);

            builder1.setPositiveButton(
                    "Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog alert11 = builder1.create();
            alert11.show();
        }

    }

    /**
     * Returns an empty builder when no checkbox is ticked, before the radio choice is looked at,
     * so no marker is produced in that case. With ticks, "Home" uses the stored home point, no
     * selected radio gives "Empty", and any other selected text uses the device location.
     */
    private StringBuilder buildOptimizationRequest() {

        List<String> chekedValuesList = new ArrayList<>();
        column = "";
        dlList = "";
        PlexiceCheckBox pcb;
        StringBuilder stb = new StringBuilder();
        // Only the first screen container is read, in a fixed layout: checkboxes in the first
        // Panel found, the radio group inside the control at index 2.
        PlexiceContainer container = screenList.get(0);
        List<View> controlList = container.Controls;
        for (int i = 0; i < controlList.size(); i++) {
            View vw = controlList.get(i);
            if (vw instanceof Panel) {

                Panel panel = (Panel) vw;
                if (panel instanceof Panel) {
                    for (View control : panel.Controls) {
                        if (control instanceof PlexiceCheckBox) {
                            pcb = (PlexiceCheckBox) control;
                            if (pcb.isChecked()) {
                                // Each ticked box overwrites these, so with several ticked the
                                // last one decides the table and column for the query.
                                dlList = pcb.dataListID;
                                column = pcb.dataListInputField.toLowerCase();
                                chekedValuesList.add(pcb.getText().toString());
                            }
                        }
                    }
                }
                // Stops after the first Panel, so checkboxes in later panels are not collected.
                break;
            }
        }
        String resultRadioButtonText = null;
        Panel panel_ = (Panel) container.Controls.get(2);
        List<View> controls = panel_.Controls;
        for (View control : controls) {
            if (control instanceof RadioGroup) {
                RadioGroup fragmentGroup = (RadioGroup) control;
                for (int i = 0; i <= fragmentGroup.getChildCount(); i++) {
                    PlexiceRadioButton rb = (PlexiceRadioButton) fragmentGroup.getChildAt(i);
                    if (rb != null) {

                        if (rb.isChecked()) {
                            resultRadioButtonText = rb.getText().toString();
                            // Only the first checked button's text is used.
                            break;
                        }
                    }
                }
                break;
            }
        }


        if (resultRadioButtonText == null) {
            resultRadioButtonText = "Empty";
        }

        if (chekedValuesList.size() > 0) {
            if (resultRadioButtonText.equalsIgnoreCase("Home")) {
                PlexiceDBHelper pdb = new PlexiceDBHelper(activity.getApplicationContext());
                Cursor cusr = pdb.selectQuery("select distinct * from THomeDestination");
                if (cusr.getCount() > 0) {
                    // When the table holds several rows, the last row read supplies the
                    // coordinates.
                    while (cusr.moveToNext()) {
                        int colLong = cusr.getColumnIndex("Longitude");
                        int colLat = cusr.getColumnIndex("Latitude");
                        // Values are read as float and widened to double, so they carry only float
                        // precision.
                        longe = cusr.getFloat(colLong);
                        lat = cusr.getFloat(colLat);
                    }
                    if (cusr != null) {
                        cusr.close();
                    }
                } else {
                    if (cusr != null) {
                        cusr.close();
                    }
                    stb.append("Error");
                    return stb;
                }

            } else if (resultRadioButtonText.equalsIgnoreCase("Empty")) {
                stb = new StringBuilder();
                stb.append("Empty");
                return stb;
            } else {
                // When no provider is enabled, "NoGPS" is returned so the no-GPS message is shown.
                if (!findCurrentLocation()) {
                    stb.append("NoGPS");
                    return stb;
                }
            }
            // lat and longe are set by this point, and buildString writes them as the start and
            // end.
            return buildString(stb, chekedValuesList);
        } else return stb;
    }

    /**
     * Start and end are both the start position, so the route is a round trip. A stop is added for
     * each row whose coordinates are both non-null and parse as numbers.
     */
    public StringBuilder buildString(StringBuilder stb, List<String> chekedValuesList) {

        // One row per distinct filter value from the table named by dlList.
        Cursor cursor = getSelectedValuesFromDb(chekedValuesList);
        String startLatt = lat + "";
        stb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        stb.append("<RouteRequest>");
        stb.append("<MappointStart Code=\"My Position\"");
        stb.append(" Lat=\"" + startLatt + "\" Long=\"" + longe + "\" />");
        String endLang;
        String endLatt;
        double endLangFloat = 0, endLattFloat = 0;
        while (cursor.moveToNext()) {
            // Coordinates are found under either spelling, flongitude or f_longitude, and likewise
            // for latitude.
            int fLongitudeIndex = cursor.getColumnIndex("flongitude");
            if (fLongitudeIndex < 0)
                fLongitudeIndex = cursor.getColumnIndex("f_longitude");

            int fLatituteIndex = cursor.getColumnIndex("flatitude");
            if (fLatituteIndex < 0)
                fLatituteIndex = cursor.getColumnIndex("f_latitude");

            endLang = cursor.getString(fLongitudeIndex);
            endLatt = cursor.getString(fLatituteIndex);
            if (endLang == null || endLatt == null) continue;
            // Quotes are stripped and a comma decimal separator becomes a dot, so "12,5" parses as
            // 12.5.
            endLang = endLang.replaceAll("\"", "").replaceAll(",", ".");
            endLatt = endLatt.replaceAll("\"", "").replaceAll(",", ".");
            // If parsing fails, no stop is written for this row.
            try {
                endLangFloat = Double.valueOf(endLang);
                endLattFloat = Double.valueOf(endLatt);
            } catch (Exception e) {
                continue;
            }
            // The stop Code is the value of the filter column. GetRouteOptimization turns "''"
            // back into "'" and "&amp;" back into "&" on the returned codes.
            int colStart = cursor.getColumnIndex(column.toLowerCase());
            endLang = cursor.getString(colStart);
            if (endLang.contains("&")) {
                // Escaped for the XML attribute: for example A&B is written as A&amp;amp;B, and
                // O'B as O&amp;apos;&amp;apos;B.
                endLang = endLang.replace("&", "&amp;amp;");
            }
            endLang = endLang.replace("'", "&amp;apos;&amp;apos;");
            stb.append("<MappointTravelStop Code=\"" + endLang + "\" Lat=\"" + endLattFloat + "\" Long=\"" + endLangFloat + "\" />");
        }
        stb.append("<MappointEnd Code=\"End Position\" Lat=\"" + startLatt + "\" Long=\"" + longe + "\" />");
        stb.append("</RouteRequest>");
        if (cursor != null) {
            cursor.close();
        }

        return stb;
    }

    /**
     * Builds a quoted IN list, doubling any apostrophe so it stays inside the SQL string; for
     * values A and O'B the list is 'A','O''B'. The table and column come from the dlList and
     * column fields, so buildOptimizationRequest must set them first. The group By keeps one row
     * per value.
     */
    public Cursor getSelectedValuesFromDb(List<String> selectedValuesList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectedValuesList.size(); i++) {
            if (i == 0)
                stringBuilder.append("'" + selectedValuesList.get(i).replace("'", "''") + "'");
            else if (i < selectedValuesList.size())
                stringBuilder.append(",'" + selectedValuesList.get(i).replace("'", "''") + "'");
        }

        String query = "select  distinct  *  from " + dlList
                + " where " + column + " IN (" + stringBuilder + ")"
                + " group By " + column;

        PlexiceDBHelper pdb = new PlexiceDBHelper(activity.getApplicationContext());
        Cursor cursor;
        cursor = pdb.selectQuery(query);
        // the caller reads and closes the cursor
        return cursor;
    }

    /**
     * Returns false only when neither the GPS nor the network provider is enabled. Otherwise it
     * asks the app's location service for a position, storing it in lat and longe. It returns true
     * even if both stay 0 after the retries, or after an exception is logged.
     */
    private boolean findCurrentLocation() {
        try {
            // Runs on the AsyncTask's worker thread, which may have no Looper, so one is prepared
            // for that thread if missing.
            if (Looper.myLooper() == null)
                Looper.prepare();
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGPSEnabled && !isNetworkEnabled) {
                // no location provider is enabled
                return false;
            } else {

                LocationManagerService locationManagerService = AppData.getInstance().mainActivity.locationSvc;
                locationManagerService.getLocation();

                longe = locationManagerService.getmLongitude();
                lat = locationManagerService.getmLatitude();


                // retry up to 20 times while no fix is available
                int i = 0;
                while (longe == 0 && lat == 0) {
                    locationManagerService.getLocation();
                    longe = locationManagerService.getmLongitude();
                    lat = locationManagerService.getmLatitude();
                    // The counter reaches 20 after 20 retries, so getLocation runs at most 21
                    // times in all.
                    if (++i >= 20)
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error : Location", "Impossible to connect to LocationManager", e);
        }
        return true;
    }
}
