/*
 * Uploads one beacon event to the server as a queued job that needs a network connection. The
 * constructor copies the API URL, token and user id out of the stored auth record, so creating a
 * job needs that record to exist. onRun posts the event map, extended with user and device ids, to
 * the beacon endpoint. Failures reach the queue as checked exceptions, and onShouldRetry allows
 * another attempt while retries remain.
 */
package com.eldatec.smart.bluetooth.BluetoothSync;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.sync.SyncAuthenticationHelper;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.ui.baseform.FormDataHelper;

import io.realm.Realm;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

public class BluetoothQueueJob extends Job {
    public static String BEACON_AUTH = "accounts/signin";
    public static String BEACON_POST = "beacon/";

    private final Context mContext;
    private HashMap<String, String> mJobDetails;
    private String mApiURL;
    private String mToken;
    private String mUserId;

    /**
     * The retry count of 3 and the network requirement are handed to the job queue.
     */
    public BluetoothQueueJob(HashMap<String, String> jobDetails, Context context) {
        super(JobParameters.newBuilder()
                .withRequirement(new NetworkRequirement(context))
                .withRetryCount(3)
                .create());

        mJobDetails = jobDetails;
        mContext = context;

        // Values are copied into plain fields before close, because a managed Realm object cannot
        // be read once its Realm is closed; the query expects the auth record stored with Id 1.
        Realm db = Realm.getDefaultInstance();
        AuthDetailModel authModel = db.where(AuthDetailModel.class).equalTo("Id", Integer.valueOf(1)).findFirst();

        mApiURL = authModel.getApiUrl();
        mToken = authModel.getToken();
        mUserId = Long.toString(authModel.getUserId());

        db.close();
    }

    @Override
    public void onAdded() {
        Log.d("BEACON_JOB", "Added new beacon job with parameters:");
        Log.d("BEACON_JOB", mJobDetails.toString());
    }

    @Override
    public void onRun() throws Exception {
        Log.d("BEACON_JOB", "Running beacon job");

        try {
            // Failures are logged through FormDataHelper and rethrown as a checked exception, so
            // the job queue retries them; it rethrows a RuntimeException, which ends its thread.
            postBeaconBatch(mToken, mUserId);
        } catch (Exception e) {
            FormDataHelper.setError(e, "Error posting beacon batch");
            throw new Exception(e);
        }
    }

    @Override
    public void onCanceled() {}

    @Override
    public boolean onShouldRetry(Exception e) {
        // Any exception type is retried while the queue still reports retries left.
        return getRetryCount() > 0;
    }

    public String postBeaconBatch(String token, String userId) {
        URL url;
        HttpURLConnection connection;
        try {
            // The stored URL and beacon/ are joined with no separator, so mApiURL must end with
            // its own slash.
            String uri = mApiURL + BEACON_POST;
            url = new URL(uri);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            // Both the read timeout and the connect timeout are 60 seconds.
            connection.setReadTimeout(60000);
            connection.setConnectTimeout(60000);

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");

            String authorization = "Bearer " + token;
            connection.setRequestProperty("Authorization", authorization);

            String mobileDeviceId;
            // The ids go into mJobDetails itself, so a retried run writes the same keys again and
            // overwrites them.
            mJobDetails.put("UserAccountId", userId);
            // The device id is ANDROID_ID with the manufacturer and model appended and no
            // separator, read through the main activity held in AppData.
            mobileDeviceId = Settings.Secure.getString(AppData.getInstance().mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            mJobDetails.put("MobileDeviceId", mobileDeviceId + Build.MANUFACTURER + Build.MODEL);

            String response = "";
            // The returned string is not used by onRun.
            response = SyncAuthenticationHelper.sendPostRequest(connection, mJobDetails);
            return response;

        } catch (MalformedURLException e) {

            // A malformed URL is only printed and never thrown, so onRun completes normally and
            // the job is not retried.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            // Network errors become a RuntimeException, and onRun's catch then wraps it in a
            // checked Exception.
            throw new RuntimeException(e);
        }
        // Reached only after a malformed URL.
        return null;

    }
}
