/*
 * Reports device connectivity, reacts to airplane mode and builds the shared Retrofit client.
 * ConnectivityManager's active network is mapped to the TYPE_ codes and messages that NetworkState
 * wraps. checkAirplaneMode reads the global airplane setting and each stored project's type
 * settings, then opens or closes the AirplaneMode screen. initClient and initFaceClient each
 * choose a base URL and a certificate resource and pass them to getClient. getClient keeps one
 * Retrofit instance and API interface on AppData and rebuilds them only when the base URL changes.
 */
package com.eldatec.smart.network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.login.Server;
import com.eldatec.smart.smart.data.remote.retrofit.APIInterface;
import com.eldatec.smart.smart.ui.activity.AirplaneMode;
import com.eldatec.smart.smart.utils.TextUtils;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.Project;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkUtil {

    /**
     * Codes returned by getConnectivityStatus and turned back into text by
     * getConnectivityStatusString.
     */
    public static int TYPE_CONNECTED = 4, TYPE_CONNECTING = 3, TYPE_NOT_CONNECTED = 5, TYPE_NO_STATUS = 6;
    /**
     * Raw resource IDs passed as the certificate argument. initClient uses CERT1 for an
     * auth-detail URL and CERT3 for the server-table URL, and initFaceClient uses CERT2.
     */
    public static final int CERT1 = R.raw.h2;
    public static final int CERT2 = R.raw.f2;
    public static final int CERT3 = R.raw.f2_2;

    /**
     * Queries connectivity once for the code and again while building the message, then wraps both
     * in a NetworkState whose Id is 1.
     */
    public static NetworkState getNetworkState(Context context) {
        int status = getConnectivityStatus(context);

        String statusMessage = getConnectivityStatusString(context);

        return new NetworkState(status, statusMessage);
    }

    public static int getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network gives TYPE_NOT_CONNECTED. Otherwise being connected takes priority
        // over connecting, and a network in neither state gives TYPE_NO_STATUS.
        if (null != activeNetwork) {
            if (activeNetwork.isConnected())
                return TYPE_CONNECTED;

            if (activeNetwork.isConnectedOrConnecting())
                return TYPE_CONNECTING;

            return TYPE_NO_STATUS;

        } else
            return TYPE_NOT_CONNECTED;
    }

    public static String getConnectivityStatusString(Context context) {
        int conn = getConnectivityStatus(context);

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no active network the message is returned here, before the code is compared.
        if (cm.getActiveNetworkInfo() == null) return "No internet connection available";

        // Remains null if conn matches none of the four codes.
        String status = null;

        if (conn == TYPE_CONNECTING)
            status = "Trying to connect to the server...";
        else if (conn == TYPE_CONNECTED)
            status = "Connected to the server";
        else if (conn == TYPE_NOT_CONNECTED)
            status = "Not connected to the server";
        else if (conn == TYPE_NO_STATUS) status = "Failed to retrieve network status";

        return status;
    }

    /**
     * With airplane mode on, it starts AirplaneMode once any project with a TYPE_
     * table reports isAirplaneMode "Yes". With it off, it finishes the screen only if context is
     * that activity.
     */
    public static void checkAirplaneMode(Context context) {

        // A missing setting defaults to 0, which counts as airplane mode off.
        boolean isAirplaneModeOn = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        if (isAirplaneModeOn) {
            boolean isAirPlaneModeProjects = false;

            // Projects are scanned in name order. The first one whose TYPE_ table exists and whose
            // isAirplaneMode value equals Yes, ignoring case, ends the scan with the flag true. A
            // "No" value only sets the flag back to false, which it already was.
            for (int projectId : getProjectIDs()) {
                try {
                    // The database helper is created lazily on AppData from the application
                    // context, so later calls reuse it.
                    if (AppData.getInstance().dbHelper == null)
                        AppData.getInstance().dbHelper = new PlexiceDBHelper(context.getApplicationContext());
                    if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectId)) {
                        String val = AppData.getInstance().dbHelper.gettypemasterstring(String.valueOf(projectId), "isAirplaneMode", "Yes");
                        isAirPlaneModeProjects = val.equalsIgnoreCase("Yes");
                        if (isAirPlaneModeProjects) break;
                    }
                } catch (Exception e) {
                    // skip projects whose settings cannot be read
                }
            }

            // The instance check keeps AirplaneMode from opening a second copy of itself.
            // FLAG_ACTIVITY_NEW_TASK is required because the context may belong to a receiver
            // rather than an activity.
            if (isAirPlaneModeProjects && !(context instanceof AirplaneMode)) {
                Intent intent = new Intent(context, AirplaneMode.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        } else {
            // Only an AirplaneMode context can close the screen. Called with a receiver's context,
            // turning airplane mode off does nothing here.
            if (context instanceof AirplaneMode) {
                ((AirplaneMode) context).finish();
            }
        }
    }

    /**
     * Collects the ID of every Project in the default Realm, sorted by Name. After an error it
     * returns the IDs gathered so far, possibly none, and the Realm is always closed.
     */
    private static ArrayList<Integer> getProjectIDs() {
        ArrayList<Integer> pids = new ArrayList<>();
        Integer id = null;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<Project> types = realm.where(Project.class).findAll().sort("Name");
            for (Project p : types) {
                id = p.getId();
                pids.add(id);
            }
        } catch (Exception ex) {
            // return whatever was collected so far
        } finally {
            if (realm != null) realm.close();
        }
        return pids;
    }

    public static void initClient(Context context) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

            // Use the API URL from the auth details if present, otherwise the URL from the server table
            if (authDetailModel == null || TextUtils.isEmpty(authDetailModel.getApiUrl())) {
                // If no Server row with Id 1 exists, the call on the null result throws, the catch
                // below handles it, and the client stays unchanged.
                NetworkUtil.getClient(context, realm.where(Server.class).equalTo("Id", 1).findFirst().getURL(), NetworkUtil.CERT3);
            } else {
                NetworkUtil.getClient(context, authDetailModel.getApiUrl(), CERT1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static void initFaceClient(Context context, String path) {
        NetworkUtil.getClient(context, path, CERT2);
    }

    private static void getClient(Context context, String baseURL, int certificate) {

        // Reuses the stored client while its base URL matches baseURL, ignoring case. Otherwise
        // both the Retrofit instance and the API interface on AppData are replaced.
        if (AppData.getInstance().retrofitInstance == null ||
                !AppData.getInstance().retrofitInstance.baseUrl().url().toString().equalsIgnoreCase(baseURL)) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                    .connectTimeout(240, TimeUnit.SECONDS)
                    .readTimeout(240, TimeUnit.SECONDS);

            // Scalars is registered before Gson, so plain String bodies are passed through as raw
            // text instead of being parsed as JSON. Callbacks are delivered on the main thread.
            Retrofit retro = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .client(httpClient.build()).build();
            APIInterface apiService = retro.create(APIInterface.class);
            // Callers read the new interface from AppData, since getClient returns nothing.
            AppData.getInstance().apiInterface = apiService;
            AppData.getInstance().retrofitInstance = retro;
        }
    }
}
