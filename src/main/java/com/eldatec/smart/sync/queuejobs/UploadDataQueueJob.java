/*
 * Runs one queued background upload for the sync feature, chosen by `mBatchName`. The special name
 * "uploadDeviceDetails" posts a description of the device and its push token. Any other name first
 * uploads every image file of that batch to a storage provider, then posts the batch record to the
 * server. `onRun` is the only entry point and does nothing once `SyncManager`'s cancel flag is
 * set. Image uploads run synchronously, while both server posts wait for `Authenticator`'s
 * callback and then enqueue asynchronous Retrofit calls, so their outcome arrives after `onRun`
 * returns.
 */
package com.eldatec.smart.sync.queuejobs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.device.DeviceInfo;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.storage.StorageProviderFactory;
import com.eldatec.smart.sync.Authenticator;
import com.eldatec.smart.sync.SyncManager;
import com.eldatec.smart.sync.SyncUploadManager;
import com.eldatec.smart.sync.events.BatchUploadEvent;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.BatchStatusType;
import com.eldatec.smart.sync.models.Image;
import com.eldatec.smart.sync.models.SaveBatch;
import com.eldatec.smart.sync.models.Setting;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncInfoResponse;
import com.eldatec.smart.sync.models.SyncStatusType;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.whispersystems.jobqueue.Job;
import org.whispersystems.jobqueue.JobParameters;
import org.whispersystems.jobqueue.requirements.NetworkRequirement;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A job-queue `Job` whose state is fixed at construction; every run reads Realm afresh through
 * `Realm.getDefaultInstance()` rather than holding data between calls.
 */
public class UploadDataQueueJob extends Job {

    /**
     * Both the batch to upload and the mode switch: the literal "uploadDeviceDetails" selects the
     * device-details path instead of a batch.
     */
    private final String mBatchName;
    private int mProjectId;
    private Context mContext;
    /**
     * Stamped onto the detached batch copy just before it is serialized for the server.
     */
    private int mSyncLocationId;

    public UploadDataQueueJob(Context context, String batchName, int projectId, int syncLocationId) {
        // The network requirement makes the queue hold the job until connectivity exists; the
        // retry count is set to 3, but `onShouldRetry` below declines every retry.
        super(JobParameters.newBuilder()
                .withRequirement(new NetworkRequirement(context))
                .withRetryCount(3)
                .create());
        mContext = context;
        mBatchName = batchName;
        this.mProjectId = projectId;
        this.mSyncLocationId = syncLocationId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        // The cancel flag is checked only here, so a job already past this point runs its uploads
        // to the end.
        if (!SyncManager.mSyncCancelled) {
            if ("uploadDeviceDetails".equals(mBatchName)) {
                uploadDeviceDetails();
            } else {
                // batch data is only sent once all of its images are uploaded
                if (uploadImages()) {
                    uploadBatches();
                }
            }
        }
    }

    @Override
    public void onCanceled() {

    }

    @Override
    public boolean onShouldRetry(Exception e) {
        // Returning false for every exception means a throw from `onRun` ends the job without
        // another attempt.
        return false;
    }

    private boolean uploadImages() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // The auth row with Id 1 supplies the database name that identifies where files are
            // stored.
            AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
            // Example: "Plexice_Site-01" lowercases to "plexice_site-01", loses the prefix to
            // "site-01", then drops non-alphanumerics to "site01"; a null name becomes the text
            // "null".
            String databaseName = String.valueOf(authDetailModel.getDatabaseName()).toLowerCase().replace("plexice_", "").replaceAll("[^A-Za-z0-9]", "");
            boolean isSuccess = true;
            // With no StorageProvider setting stored, "Azure" is passed as the provider name.
            Setting settingDatas = realm.where(Setting.class).equalTo("SettingName", "StorageProvider").findFirst();
            String storageP;
            if (settingDatas == null) {
                storageP = "Azure";
            } else {
                storageP = settingDatas.getSettingValue();
            }
            // Every image row recorded for this batch, in Realm's order.
            RealmResults<Image> images = realm.where(Image.class).equalTo("BatchName", mBatchName).findAll();
            for (Image image : images) {
                // Rows without a path are skipped and do not change the result.
                if (TextUtils.isEmpty(image.getImagePath())) {
                    continue;
                }
                File file = new File(image.getImagePath());

                if (file.exists()) {
                    // A failed upload only clears `isSuccess`; the loop goes on, so the other
                    // images are still tried, but one failure is enough to hold back the batch
                    // post.
                    if (!StorageProviderFactory.uploadFile(file, databaseName, mProjectId, mBatchName, storageP)) {
                        isSuccess = false;
                    }
                } else {

                    // A missing file with no snapshot to rebuild it from aborts the whole batch at
                    // once, after reporting an exception.
                    if (image.getImageSnap() == null) {
                        SyncManager.SendExceptionEvent(new Exception(), "images/upload", "", mProjectId, mContext);
                        return false;
                    }
                    // restore the missing image file from the snapshot stored in the database
                    PlexiceDBHelper plexiceDBHelper = AppData.getInstance().dbHelper;
                    String imgPath = image.getImagePath();
                    // The snapshot is fetched again by path through the SQLite helper; the Realm
                    // field above serves only as the null check.
                    byte[] imgSnap = plexiceDBHelper.getImageSnap(imgPath);
                    if (imgSnap != null && imgSnap.length > 0) {
                        FileOutputStream out = null;
                        try {
                            // The stored snapshot is Base64 text: it is decoded to bytes, then to
                            // a bitmap, and rewritten at the original path as a JPEG at quality
                            // 100.
                            byte[] imgBytes = Base64.decode(imgSnap, 0);
                            Bitmap bmp = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                            // If the bytes do not decode to a bitmap, nothing is written and the
                            // existence check below aborts the batch.
                            if (bmp != null) {
                                out = new FileOutputStream(imgPath);
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.flush();
                            }
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Re-checked because the restore above may have failed silently.
                    if (file.exists()) {
                        if (!StorageProviderFactory.uploadFile(file, databaseName, mProjectId, mBatchName, storageP)) {
                            isSuccess = false;
                        }
                    } else {
                        SyncManager.SendExceptionEvent(new Exception(), "images/upload", "", mProjectId, mContext);
                        return false;
                    }
                }
            }
            // True only if every image with a path uploaded successfully.
            return isSuccess;
        } finally {
            // The one close for every exit: a second close would release an instance another
            // caller on this thread still holds.
            realm.close();
        }

    }

    private void uploadBatches() {

        try {

            // The batch is read and posted inside the callback, so the current auth token is used
            // for the request.
            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {
                    Realm realm = Realm.getDefaultInstance();
                    SaveBatch batch = realm.where(SaveBatch.class).equalTo("BatchName", mBatchName).findFirst();
                    // An unknown batch name ends the upload quietly, with no status change and no
                    // exception report.
                    if (batch == null) {
                        realm.close();
                        return;
                    }

                    // Detaching the batch lets it be edited and serialized after the Realm closes,
                    // without a write transaction and without changing the stored row.
                    SaveBatch copyBatch = realm.copyFromRealm(batch);
                    realm.close();
                    copyBatch.setSyncLocationId(mSyncLocationId);
                    Date date = new Date();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Local time with a numeric zone offset such as +0100 (no colon); the English
                    // locale keeps the digits ASCII.
                    String dateString = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(calendar.getTime());

                    copyBatch.setUploadDateTime(dateString);
                    // The image list is emptied so the payload carries only batch fields; the
                    // files themselves went to storage in `uploadImages`.
                    RealmList<Image> realmImage = new RealmList<>();
                    copyBatch.setImages(realmImage);
                    Gson gson = new Gson();
                    // Serialized with Gson and parsed back because the API method takes a
                    // `JsonObject`.
                    String batchJsonStg = gson.toJson(copyBatch);
                    JsonObject batchJson = new JsonParser().parse(batchJsonStg).getAsJsonObject();

                    // BATCH API
                    Log.d("SYNC", "KK API Call smupdated " + authDetailModel.getApiUrl() + "sync/saveData");
                    // Initializes the HTTP client before `apiInterface` is read on the next line.
                    NetworkUtil.initClient(mContext.getApplicationContext());
                    Call<JsonObject> callSyncSaveData = AppData.getInstance().apiInterface.postGetSaveData(batchJson, "Bearer " + authDetailModel.getToken());
                    Log.d("SYNC", "KK API Call smupdated " + callSyncSaveData.request().url());
                    callSyncSaveData.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Only 200 counts as success. Any other code, including other 2xx,
                            // marks the batch as Error and reports an exception carrying the
                            // response code.
                            if (response != null && response.code() == 200) {
                                // Success only updates the sync status text and upload progress;
                                // the stored batch's own status is not touched here.
                                SyncManager.getInstance(mContext).UpdateSyncStatus(SyncStatusType.InProgress, "Uploading " + mBatchName);
                                BatchUploadEvent batchUploadEvent = new BatchUploadEvent();
                                batchUploadEvent.setProjectId(mProjectId);
                                batchUploadEvent.setBatchName(mBatchName);
                                SyncUploadManager.getInstance(mContext).updateUploadProgress(batchUploadEvent);
                            } else {
                                setBatchFailed(mBatchName);
                                SyncManager.SendExceptionEvent(new Exception("Response code " + (response == null ? "none" : String.valueOf(response.code()))), "batches/upload", "", mProjectId, mContext);
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            setBatchFailed(mBatchName);
                            SyncManager.SendExceptionEvent(new Exception(t), "batches/upload", "", mProjectId, mContext);
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            setBatchFailed(mBatchName);
            SyncManager.SendExceptionEvent(e, "batches/upload", "", mProjectId, mContext);
        }
    }

    private void setBatchFailed(final String batchName) {
        // Opens its own Realm instance because Realm instances are confined to a thread and this
        // is called from network callbacks.
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                SaveBatch batch = realm.where(SaveBatch.class).equalTo("BatchName", batchName).findFirst();

                // A batch already deleted is left alone; no exception is raised.
                if (batch != null) {
                    batch.setStatus(BatchStatusType.Error);
                }
            }
        });
        realm.close();
    }

    private void uploadDeviceDetails() {
        // token sync
        String token = mContext.getSharedPreferences("fcm-preferences", Context.MODE_PRIVATE)
                .getString("fcm_token", null);

        Realm realm = Realm.getDefaultInstance();
        try {


            DeviceInfo deviceInfo = new DeviceInfo(mContext);
            final JsonObject deviceDataJsonObj = new JsonObject();
            final AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();

            Realm realmDeviceV2 = Realm.getDefaultInstance();
            final SettingDetailModel settingDetailModel = realmDeviceV2.where(SettingDetailModel.class).findFirst();
            realmDeviceV2.close();

            // On API 29 and above the IMEI is never sent; the string "null" goes in its place, not
            // JSON null.
            if (Build.VERSION.SDK_INT < 29) {
                // on a locked device the IMEI is only sent when it matches the registered identifier
                if (deviceInfo.getDeviceIMEI() != null) {
                    // If the lock check fails, no DeviceIdentifier property is added at all.
                    if (settingDetailModel.isLockDevice()) {
                        if (new DeviceInfo(mContext).getDeviceIMEI().equals(settingDetailModel.getDeviceIdentifier())) {
                            deviceDataJsonObj.addProperty("DeviceIdentifier", deviceInfo.getDeviceIMEI());
                        }
                    } else {
                        deviceDataJsonObj.addProperty("DeviceIdentifier", deviceInfo.getDeviceIMEI());
                    }
                    // SimCardNumber is sent as the string "null" on every branch.
                    deviceDataJsonObj.addProperty("SimCardNumber", "null");
                } else {
                    deviceDataJsonObj.addProperty("DeviceIdentifier", "null");
                    deviceDataJsonObj.addProperty("SimCardNumber", "null");
                }
            } else {
                deviceDataJsonObj.addProperty("DeviceIdentifier", "null");
                deviceDataJsonObj.addProperty("SimCardNumber", "null");
            }

            deviceDataJsonObj.addProperty("DeviceManufacturer", deviceInfo.getDeviceManufacturer());
            deviceDataJsonObj.addProperty("ApplicationVersion", deviceInfo.getApplicationVersion());
            deviceDataJsonObj.addProperty("APIKey", "");
            deviceDataJsonObj.addProperty("DeviceTokenID", token);
            deviceDataJsonObj.addProperty("OS", "Android");
            // Pipe-separated summary built in a fixed order, e.g. "api level - …|model - …|network
            // type - …|…", with the last three parts added as returned.
            String deviceData = "api level - " + deviceInfo.getOSVersion() + "|" +
                    "model - " + deviceInfo.getModel() + "|" +
                    "network type - " + deviceInfo.getNetworkType() + "|" +
                    "network operator - " + deviceInfo.getNetworkOperatot() + "|" +
                    "network conn - " + deviceInfo.getNetworkConnection() + "|" +
                    deviceInfo.getGoogleServiceStatus() + "|" +
                    deviceInfo.getBluetoothStatus() + "|" +
                    deviceInfo.getGPSStatus();

            deviceDataJsonObj.addProperty("DeviceInfo", deviceData);
            Log.d("SYNC", "syncing Token");

            // Closed before the asynchronous call, once every needed value has been copied into
            // the JSON object.
            realm.close();

            // call services

            Authenticator.getAuthDetail(mContext, new SMCallback<AuthDetailModel>() {
                @Override
                public void onCompleted(Exception e, AuthDetailModel authDetailModel) {
                    Log.d("SYNC", "KK API Call smupdated " + authDetailModel.getApiUrl() + "sync/devicedetails");
                    NetworkUtil.initClient(mContext.getApplicationContext());
                    Call<SyncInfoResponse> callDeviceDetails = AppData.getInstance().apiInterface.postGetDeviceDetails(deviceDataJsonObj, "Bearer " + authDetailModel.getToken());

                    Log.d("SYNC", "KK API Call smupdated " + callDeviceDetails.request().url());

                    callDeviceDetails.enqueue(new Callback<SyncInfoResponse>() {
                        @Override
                        public void onResponse(Call<SyncInfoResponse> call, Response<SyncInfoResponse> response) {
                            // On 200 the token is re-read from preferences and saved as
                            // `fcm_pre_token`, recording the value present when the response
                            // arrived.
                            if (response != null && response.code() == 200) {
                                String token = mContext.getSharedPreferences("fcm-preferences", Context.MODE_PRIVATE)
                                        .getString("fcm_token", null);
                                Log.d("SYNC", "synced Token");
                                mContext.getSharedPreferences("fcm-preferences", Context.MODE_PRIVATE).
                                        edit().putString("fcm_pre_token", token).apply();

                            } else {
                                Log.d("SYNC", " not synced Token " + ": ");
                            }
                        }

                        // A transport failure is neither logged nor reported, and `fcm_pre_token`
                        // stays unchanged.
                        @Override
                        public void onFailure(Call<SyncInfoResponse> call, Throwable t) {

                        }
                    });
                }
            });

        } catch (Exception e) {
            // Device-detail errors are reported with project id 0 because they belong to no batch.
            SyncManager.SendExceptionEvent(e, "devicedetails/upload", "", 0, mContext);
            realm.close();
        }
    }
}
