/*
 * Fetches the account settings from the server and stores them locally. getSettingDetail builds a
 * request body holding the app version and platform, and downloadSetting posts it asynchronously
 * with a bearer token through AppData's API interface. On a 200 response the sync account is set
 * up with the server's sync interval, the settings and their app-version part are saved to Realm,
 * and the stored auth record gets a new settings timestamp and token expiry before the caller's
 * SMCallback receives the result. Other responses and failures reach the caller as exceptions or
 * are raised only as sync exception events.
 */
package com.eldatec.smart.sync;

import android.content.Context;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.R;
import com.eldatec.smart.backgroundSync.SyncHelper;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.remote.retrofit.request.AuthMobileRequestBody;
import com.eldatec.smart.smart.data.remote.retrofit.request.CurrentAppVersion;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SettingDetailModel;

import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingDownloadManager {

    /**
     * Only used to initialise the network client before each request.
     */
    private Context mContext;

    public SettingDownloadManager(Context context) {
        mContext = context;
    }



    /**
     * Starts the request and returns at once; the result arrives through callback. env appears
     * only in the debug log, and the call is made on AppData's apiInterface after
     * NetworkUtil.initClient has run with mContext, with the token sent as "Bearer " + acessToken.
     */
    private void downloadSetting(String env, String acessToken, AuthMobileRequestBody bodyJsonStr, final Callback<SettingDetailModel> callback) {
        Log.d("SYNC","KK API Call smupdated "+env+"accounts/setting");
        NetworkUtil.initClient(mContext);
        Call<SettingDetailModel> call = AppData.getInstance().apiInterface.postGetSetting(bodyJsonStr,"Bearer "+acessToken);
        call.enqueue(callback);
    }


    /**
     * The caller's callback is invoked from the Retrofit callback, not before this method returns.
     * It receives (null, settings) on success and (exception, null) on refusal or transport
     * failure. Some outcomes only raise a sync exception event and never call it.
     */
    public static void getSettingDetail(final Context mcontext, String env, String accessToken,final SMCallback<SettingDetailModel> callback)
    {


        final Realm myRealm = Realm.getDefaultInstance();
        final Context context = mcontext;
        long lastupdtTmstmp = System.currentTimeMillis();
        try {
            final SettingDownloadManager setdwnmngr = new SettingDownloadManager(context);
            setdwnmngr.downloadSetting(env, accessToken, GetSettingJson(), new Callback<SettingDetailModel>() {
                @Override
                public void onResponse(Call<SettingDetailModel> call, Response<SettingDetailModel> response) {
                    try {
                        // Only status 200 counts as success; a 200 with an empty body still calls
                        // the callback, with a null result and no error.
                        if (response != null && response.code() == 200) {

                            final SettingDetailModel settingDetailModel = response.body();
                            if (settingDetailModel != null) {

                                Realm myRealm = Realm.getDefaultInstance();
                             // The sync account is set up with the interval from the server before
                             // any settings are written.
                             SyncHelper.createSyncAccount(mcontext,settingDetailModel.getSyncTimeInMinutes());

                                myRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {

                                        // copyToRealmOrUpdate replaces a stored settings object
                                        // with the same primary key instead of adding a second
                                        // one.
                                        realm.copyToRealmOrUpdate(settingDetailModel);

                                    }
                                });
                                try {
                                    myRealm.executeTransaction(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.copyToRealmOrUpdate(settingDetailModel.getAppVersion());

                                        }
                                    });
                                } catch (Exception ex) {
                                    // the app version details are optional
                                }

                                myRealm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Expects an auth record with Id 1 to exist already.
                                        AuthDetailModel authDetailModel = realm.where(AuthDetailModel.class).equalTo("Id", Integer.valueOf(1)).findFirst();
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
                                        authDetailModel.setLastSettingModifiedDate(dateFormat.format(new Date()));
                                        // Each successful settings download also moves the token
                                        // validity forward by the lifetime Authenticator reports
                                        // from now.
                                        authDetailModel.setTokenValid(Authenticator.getTokenLifeTimeHrsFromNow());
                                        realm.copyToRealmOrUpdate(authDetailModel);
                                    }
                                });

                                myRealm.close();
                            }

                         callback.onCompleted(null, settingDetailModel);

                        } else if (response != null && (response.body() == null || response.body() != null && !StringUtil.isNullorEmpty(response.body().getMessage()))) {
                            
                            // Reached for non-200 responses whose body is missing or carries a
                            // message: USER_UNAUTHORISED maps to the permission error text, and
                            // anything else maps to the general authentication error.
                            if (response.body() != null && "USER_UNAUTHORISED".equals(response.body().getMessage())) {
                                callback.onCompleted(new Exception(context.getString(R.string.sync_auth_permission)), null);
                            } else {
                                callback.onCompleted(new Exception(context.getString(R.string.sync_error_auth)), null);
                            }

                        } else {
                            // A non-200 response whose body has an empty message does not call the
                            // callback; it is raised only as an authentication exception event,
                            // with no exception and project ID 0.
                            SyncManager.SendExceptionEvent(null, "authentication", "", 0, context);
                        }
                    } catch (NullPointerException ex) {
                        // A NullPointerException in the handling above is reported the same way
                        // but with the exception attached; the callback is not called from here.
                        SyncManager.SendExceptionEvent(ex, "authentication", "", 0, context);
                    }
                }

                @Override
                public void onFailure(Call<SettingDetailModel> call, Throwable throwable) {

                    // Timeouts are both raised as a "timeout" exception event and passed to the
                    // callback; other failures go only to the callback, and a null throwable is
                    // ignored.
                    if (throwable instanceof TimeoutException || throwable instanceof SocketTimeoutException) {

                        SyncManager.SendExceptionEvent((Exception) throwable, "timeout", "", 0, context);

                        callback.onCompleted((Exception) throwable, null);

                    } else if (throwable != null) {

                        callback.onCompleted((Exception) throwable, null);

                    }

                }

            }

        );

        } finally {
            myRealm.close();
        }
    }

    /**
     * Builds a request body that carries only the current app version, as a fixed version string,
     * and the platform "Android".
     */
    private static AuthMobileRequestBody GetSettingJson()
    {
        AuthMobileRequestBody getSetting = new AuthMobileRequestBody();
        CurrentAppVersion currentApp= new CurrentAppVersion();
        currentApp.setVersion("5.0.45");
        currentApp.setPlatform("Android");
        getSetting.setCurrentAppVersion(currentApp);
        return getSetting;
    }

}
