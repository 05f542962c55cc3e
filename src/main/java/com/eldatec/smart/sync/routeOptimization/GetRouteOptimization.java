/*
 * Sends the RouteRequest XML to a SOAP route service and stores the optimized route it returns.
 * onPreExecute loads the stored auth details, refreshing them when the token is old, and disables
 * the triggering button. doInBackground calls the service with the auth's URL, database name and
 * transaction GUID, then parses the RoutesOptimized part of the reply. It replaces the
 * OptimizedRoutes record in Realm and rewrites the SQLite table DL0 with one row per route.
 * onPostExecute and onCancelled re-enable the button, and the result chooses a success snackbar or
 * a failure dialog.
 */
package com.eldatec.smart.sync.routeOptimization;

import android.app.Activity;
import android.content.ContentValues;
import android.os.AsyncTask;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.entity.OptomizedRoute;
import com.eldatec.smart.parser.RouteOptomizationParser;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.OptimizedRouteObject;
import com.eldatec.smart.sync.models.OptimizedRoutes;
import com.eldatec.smart.ui.components.PlexiceButton;
import com.eldatec.smart.webservice.RouteOptomizeService;

import io.realm.Realm;
import io.realm.RealmList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GetRouteOptimization extends AsyncTask<Void, Void, Boolean> {
    /**
     * Filled in onPreExecute and read in doInBackground; it is a detached copy, so it stays
     * readable after the Realm is closed.
     */
    AuthDetailModel auth;
    public PlexiceDBHelper pdbh;
    public Activity activity;
    public PlexiceButton currentButton;
    /**
     * Holds the most recently constructed task.
     */
    public static GetRouteOptimization instance = null;
    public String request;

    public GetRouteOptimization(PlexiceButton currentButton, Activity activity, String s) {
        this.currentButton = currentButton;
        this.activity = activity;
        this.request = s;
        instance = this;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so auth is loaded by the time the request
        // is sent.
        authenticateAndCheckTokenValid();
        currentButton.setEnabled(false);
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return getRouteOptomization(request);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        currentButton.setEnabled(true);
        if (aBoolean)
            BuildRouteOptimizationRequest.showDialog("Route optimization completed successfully", true);
        else
            BuildRouteOptimizationRequest.showDialog("Route optimization failed", false);
        super.onPostExecute(aBoolean);
    }

    @Override
    protected void onCancelled() {
        currentButton.setEnabled(true);
        super.onCancelled();
    }

    public void authenticateAndCheckTokenValid() {
        Realm realm = Realm.getDefaultInstance();
        // Only the record with Id 1 is used; copyFromRealm detaches it so it can be read after
        // realm.close.
        AuthDetailModel storedAuth = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
        auth = storedAuth != null ? realm.copyFromRealm(storedAuth) : null;

        try {
            // Defaults to now, so a missing or empty token date never triggers a refresh. A token
            // last valid 90 minutes ago falls before the one-hour cutoff and triggers one; a token
            // from 30 minutes ago does not.
            Date tokenLastValidDate = new Date();
            if (auth != null) {
                DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
                if (!StringUtil.isNullorEmpty(auth.getTokenValid()))
                    tokenLastValidDate = formatter.parse(auth.getTokenValid());
            }
            // refresh the auth details when the token expired more than an hour ago
            if (auth != null && auth.getApiUrl() != null && tokenLastValidDate.before(new Date(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)))) {
                // The stored session is kept: Authenticator logs in again on an expired token and
                // keeps the session's last sync date.
                Authenticator.getAuthDetail(activity, new SMCallback<AuthDetailModel>() {
                    @Override
                    public void onCompleted(Exception e, AuthDetailModel result) {
                        // The details delivered to the callback replace auth when it fires.
                        auth = result;
                    }
                });
            }
        } catch (Exception e) {
            realm.close();
        } finally {
            realm.close();
        }
    }

    public boolean getRouteOptomization(String s) {
        String responseString = null;
        Realm realm = Realm.getDefaultInstance();
        boolean isSuccess = false;
        try {
            // A null auth throws here, and the catch turns that into false.
            String connectionString = auth.getSoapUrl();
            String databaseName = auth.getDatabaseName();
            realm.close();
            // Drops the first and last characters, so a stored value such as (abc) becomes abc.
            databaseName = databaseName.substring(1, databaseName.length() - 1);
            RouteOptomizeService smDetailsService = new RouteOptomizeService(connectionString);
            smDetailsService.setInfo(auth.getTransactionGuid(), "sql1", databaseName, "Plexice", s);
            // Blocks this background thread until the service replies.
            Object response = smDetailsService.connect();
            if (response != null)
                responseString = response.toString();
            if (responseString != null) {
                // Any occurrence of error or Error anywhere in the reply counts as failure.
                if (responseString.indexOf("error") != -1 || responseString.indexOf("Error") != -1) {
                    realm.close();
                    return isSuccess;
                }
                // Keeps the text from the RoutesOptimized tag onward; if the tag is absent,
                // indexOf gives -1, substring throws, and the catch reports failure.
                responseString = responseString.substring(responseString.indexOf("<RoutesOptimized>"));
                responseString = "<?xml version=\"1.0\"?>" + responseString;
                // Every occurrence of the text null in the reply becomes 0 before parsing.
                responseString = responseString.replace("null", "0");
                RouteOptomizationParser routeParser = new RouteOptomizationParser();
                ArrayList<OptomizedRoute> optomizedRoutes = routeParser.getRouteData(responseString);
                RealmList<OptimizedRouteObject> optimizedRoutesToSave = new RealmList<>();

                for (OptomizedRoute optomizedRoute : optomizedRoutes) {
                    OptimizedRouteObject optimizedRouteObject = new OptimizedRouteObject();
                    optimizedRouteObject.setDistance(optomizedRoute.getDistance());
                    // End codes are unescaped the same way as in the DL0 rows below.
                    optimizedRouteObject.setMapEndCode(optomizedRoute.getMapEndCode().replace("''", "'").replace("&amp;", "&"));
                    optimizedRouteObject.setMapEndLatitude(optomizedRoute.getMapEndLatitude());
                    optimizedRouteObject.setMapEndLongetude(optomizedRoute.getMapEndLongetude());
                    optimizedRouteObject.setMapStartCode(optomizedRoute.getMapStartCode());
                    // The start latitude is taken from the parsed stop latitude, the same value
                    // stored in the MapStopLatitude column.
                    optimizedRouteObject.setMapStartLatitude(optomizedRoute.getMapStopLatitude());
                    optimizedRouteObject.setMapStartLongetude(optomizedRoute.getMapStartLongetude());
                    optimizedRouteObject.setSequence(optomizedRoute.getSequence());
                    optimizedRoutesToSave.add(optimizedRouteObject);
                }
                realm = Realm.getDefaultInstance();

                // A one-element array lets the anonymous transaction replace the record, since it
                // can only capture effectively final locals.
                final OptimizedRoutes[] optimizedRoutes = new OptimizedRoutes[1];
                optimizedRoutes[0] = realm.where(OptimizedRoutes.class).findFirst();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // An existing record with routes is deleted together with its route
                        // objects and replaced by a new one. An existing record with no routes is
                        // kept and given the new list.
                        if (optimizedRoutes[0] != null) {
                            if (optimizedRoutes[0].getOptimizedRoutes().size() > 0) {
                                optimizedRoutes[0].getOptimizedRoutes().deleteAllFromRealm();
                                optimizedRoutes[0].deleteFromRealm();
                                optimizedRoutes[0] = new OptimizedRoutes();
                            }
                        } else {
                            optimizedRoutes[0] = new OptimizedRoutes();
                        }
                        optimizedRoutes[0].setOptimizedRoutes(optimizedRoutesToSave);

                        realm.copyToRealm(optimizedRoutes[0]);
                    }
                });

                pdbh = new PlexiceDBHelper(activity.getApplicationContext());
                // DL0 is cleared when it exists and created with eight columns when it does not,
                // so afterwards it holds only this reply's routes.
                String dataListName = "DL0";
                ArrayList<String> feildName = new ArrayList<>();
                if (pdbh.tableExists(dataListName))
                    pdbh.deleteData(dataListName);
                else {
                    feildName.add("Distance");
                    feildName.add("Sequence");
                    feildName.add("MapStartLongetude");
                    feildName.add("MapStopLatitude");
                    feildName.add("MapStartCode");
                    feildName.add("MapEndLongetude");
                    feildName.add("MapEndLatitude");
                    feildName.add("MapEndCode");
                    pdbh.createTable(dataListName, feildName);
                }

                //storing route optimization data
                for (OptomizedRoute optomize : optomizedRoutes) {
                    ContentValues cv = new ContentValues();
                    cv.put("Sequence", optomize.getSequence());
                    cv.put("Distance", optomize.getDistance());
                    cv.put("MapStartLongetude", optomize.getMapStartLongetude());
                    cv.put("MapStopLatitude", optomize.getMapStopLatitude());
                    cv.put("MapStartCode", optomize.getMapStartCode());
                    cv.put("MapEndLongetude", optomize.getMapEndLongetude());
                    cv.put("MapEndLatitude", optomize.getMapEndLatitude());
                    cv.put("MapEndCode", optomize.getMapEndCode().replace("''", "'").replace("&amp;", "&"));
                    pdbh.insert(dataListName, cv);

                }

                realm.close();
                // Success needs at least one parsed route; an empty list returns false even though
                // the Realm routes and the DL0 rows were already replaced.
                if (optomizedRoutes.size() > 0)
                    return isSuccess = true;
            }
        } catch (Exception e) {
            isSuccess = false;
            return isSuccess;
        } finally {
            // Closes the Realm on every path, including the early returns above.
            realm.close();
        }
        // Reached when the service gave no response, leaving isSuccess false.
        return isSuccess;
    }
}
