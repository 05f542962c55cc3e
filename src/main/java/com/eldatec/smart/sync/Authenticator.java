package com.eldatec.smart.sync;

import android.content.Context;
import android.util.Log;

import com.eltatro.util.StringUtil;
import com.eldatec.smart.BuildConfig;
import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.entity.SettingsDetail;
import com.eldatec.smart.impersonate.helper.ImpersonationHelper;
import com.eldatec.smart.network.NetworkUtil;
import com.eldatec.smart.smart.data.managers.SMSyncManager;
import com.eldatec.smart.smart.data.remote.retrofit.request.AuthMobileRequestBody;
import com.eldatec.smart.smart.data.remote.retrofit.request.CurrentAppVersion;
import com.eldatec.smart.smart.ui.interfaces.SMCallback;
import com.eldatec.smart.sync.models.AuthDetailModel;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands out the session every server call needs. A stored token is reused until its TokenValid
 * time has passed; otherwise the stored UserCredentials log in again through accounts/authmobile,
 * the new session is stored as AuthDetailModel Id 1 and the settings are fetched, which sets the
 * token's new validity.
 */
public class Authenticator {

    /**
     * Format of AuthDetailModel.TokenValid: local time with a numeric offset, e.g.
     * 2024-03-01T17:30:00+0200.
     */
    private static final String TOKEN_VALID_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    /**
     * AuthDetailModel Id of the signed-in user's own session while another user is impersonated.
     */
    public static final int OWN_SESSION_ID = 2;

    /**
     * The callback gets a copy detached from Realm, so it can be kept and read on any thread.
     * With a valid stored token it runs at once on the calling thread; after a login it runs when
     * the settings call has answered. A refused login gives an exception together with the
     * server's AuthDetailModel (Authenticated false), so the caller can tell why; a failed call
     * gives an exception and no model.
     */
    public static void getAuthDetail(final Context context, SMCallback<AuthDetailModel> callback) {
        boolean impersonating = ImpersonationHelper.isImpersonationActive(context);
        if (impersonating) {
            callback = asImpersonatedUser(context, callback);
        }
        Realm realm = Realm.getDefaultInstance();
        AuthDetailModel storedAuth;
        UserCredentials credentials;
        try {
            AuthDetailModel auth = ownSession(realm);
            storedAuth = auth != null ? realm.copyFromRealm(auth) : null;
            UserCredentials userCredentials = realm.where(UserCredentials.class).equalTo("Id", 1).findFirst();
            credentials = userCredentials != null ? realm.copyFromRealm(userCredentials) : null;
        } finally {
            realm.close();
        }
        // An impersonation has stopped: the user's own session goes back to Id 1.
        if (!impersonating && storedAuth != null && storedAuth.getId() == OWN_SESSION_ID) {
            storeSession(context, storedAuth, null, 0);
        }

        if (storedAuth != null && storedAuth.isAuthenticated() && !StringUtil.isNullorEmpty(storedAuth.getToken())
                && !isTokenExpired(storedAuth.getTokenValid())) {
            callback.onCompleted(null, storedAuth);
            return;
        }

        if (credentials == null) {
            callback.onCompleted(new Exception(context.getString(R.string.user_not_found)), null);
            return;
        }

        // The previous session's last sync date is kept, so the next sync still asks only for
        // changes since then.
        final String lastSyncDate = storedAuth != null ? storedAuth.getLastSyncDate() : "";
        authenticate(context, credentials, lastSyncDate, callback);
    }

    /**
     * While another user is impersonated the session is that user's: the signed-in user's token is
     * exchanged through accounts/impersonate/{id} for one of the impersonated user, which the copy
     * handed back carries with that user's id. It is stored as Id 1, which the screens and jobs
     * read, and the user's own session as OWN_SESSION_ID until the impersonation stops. A refused
     * exchange is reported as an auth/impersonation sync error.
     */
    private static SMCallback<AuthDetailModel> asImpersonatedUser(final Context context, final SMCallback<AuthDetailModel> callback) {
        return new SMCallback<AuthDetailModel>() {
            @Override
            public void onCompleted(Exception e, final AuthDetailModel authDetail) {
                if (e != null || authDetail == null) {
                    callback.onCompleted(e, authDetail);
                    return;
                }
                String accountId = ImpersonationHelper.getCurrentImpersonationDetail(context).getUserAccountId();
                NetworkUtil.initClient(context);
                AppData.getInstance().apiInterface.getImpersonate("Bearer " + authDetail.getToken(), accountId).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() != 200 || StringUtil.isNullorEmpty(response.body())) {
                            onFailure(call, new Exception(context.getString(R.string.sync_auth_impersonation)));
                            return;
                        }
                        callback.onCompleted(null, storeSession(context, authDetail, response.body(), Long.parseLong(accountId)));
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Exception exception = t instanceof Exception ? (Exception) t : new Exception(t);
                        SyncManager.SendExceptionEvent(exception, "auth/impersonation", "", 0, context);
                        callback.onCompleted(exception, null);
                    }
                });
            }
        };
    }

    /**
     * The user's own session: the one kept as OWN_SESSION_ID while another user is impersonated,
     * otherwise Id 1.
     */
    public static AuthDetailModel ownSession(Realm realm) {
        AuthDetailModel own = realm.where(AuthDetailModel.class).equalTo("Id", OWN_SESSION_ID).findFirst();
        return own != null ? own : realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
    }

    /**
     * Stores the session the screens and jobs read as Id 1: with a token, the impersonated user's
     * (userId), and the user's own session as OWN_SESSION_ID; without one, the user's own session.
     * The SM sync manager reads its user details again. Returns a copy of the session in Id 1.
     */
    private static AuthDetailModel storeSession(Context context, final AuthDetailModel own, final String token, final long userId) {
        final AuthDetailModel[] session = new AuthDetailModel[1];
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(AuthDetailModel.class).equalTo("Id", OWN_SESSION_ID).findAll().deleteAllFromRealm();
                    own.setId(token != null ? OWN_SESSION_ID : 1);
                    session[0] = realm.copyFromRealm(realm.copyToRealmOrUpdate(own));
                    if (token != null) {
                        session[0].setId(1);
                        session[0].setToken(token);
                        session[0].setUserId(userId);
                        realm.copyToRealmOrUpdate(session[0]);
                    }
                }
            });
        } finally {
            realm.close();
        }
        SMSyncManager.getInstance(context).updateRealmObjects();
        return session[0];
    }

    /**
     * The time the token stops being valid: now plus the TokenLifeTimeHrs setting. Without that
     * setting the token is valid only until now, so the next call logs in again.
     */
    public static String getTokenLifeTimeHrsFromNow() {
        double lifeTimeHrs;
        try {
            lifeTimeHrs = Double.parseDouble(SettingsDetail.getSettingFlagValue(SettingsDetail.TOKENLIFETIMEHRS, "0").trim());
        } catch (NumberFormatException e) {
            lifeTimeHrs = 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, (int) Math.round(lifeTimeHrs * 60));
        return new SimpleDateFormat(TOKEN_VALID_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * An empty or unreadable validity counts as expired.
     */
    private static boolean isTokenExpired(String tokenValid) {
        if (StringUtil.isNullorEmpty(tokenValid))
            return true;
        try {
            Date validUntil = new SimpleDateFormat(TOKEN_VALID_FORMAT, Locale.ENGLISH).parse(tokenValid);
            return validUntil == null || !validUntil.after(new Date());
        } catch (Exception e) {
            return true;
        }
    }

    private static void authenticate(final Context context, UserCredentials credentials, final String lastSyncDate, final SMCallback<AuthDetailModel> callback) {
        AuthMobileRequestBody body = new AuthMobileRequestBody();
        body.setUsername(credentials.getUsername());
        body.setPassword(credentials.getPassword());
        CurrentAppVersion currentApp = new CurrentAppVersion();
        currentApp.setVersion(BuildConfig.VERSION_NAME);
        currentApp.setPlatform("Android");
        body.setCurrentAppVersion(currentApp);

        NetworkUtil.initClient(context);
        Call<AuthDetailModel> call = AppData.getInstance().apiInterface.postGetAuthMobile(body);
        Log.d("SYNC", "KK API Call smupdated " + call.request().url());
        call.enqueue(new Callback<AuthDetailModel>() {
            @Override
            public void onResponse(Call<AuthDetailModel> call, Response<AuthDetailModel> response) {
                final AuthDetailModel authDetailModel = response.body();
                if (response.code() != 200 || authDetailModel == null) {
                    callback.onCompleted(new Exception(context.getString(R.string.sync_error_auth)), null);
                    return;
                }

                if (!authDetailModel.isAuthenticated()) {
                    String message = !StringUtil.isNullorEmpty(authDetailModel.getStatusMessage()) ? authDetailModel.getStatusMessage()
                            : !StringUtil.isNullorEmpty(authDetailModel.getMessage()) ? authDetailModel.getMessage()
                            : context.getString(R.string.sync_error_auth);
                    callback.onCompleted(new Exception(message), authDetailModel);
                    return;
                }

                // The token gets its validity only once the settings have been fetched, so a
                // session whose settings failed logs in again on the next call.
                authDetailModel.setTokenValid(null);
                if (!StringUtil.isNullorEmpty(lastSyncDate))
                    authDetailModel.setLastSyncDate(lastSyncDate);

                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(authDetailModel);
                        }
                    });
                } finally {
                    realm.close();
                }
                // The SM sync manager reads the signed-in user's details again.
                SMSyncManager.getInstance(context).updateRealmObjects();

                SettingDownloadManager.getSettingDetail(context, authDetailModel.getApiUrl(), authDetailModel.getToken(), new SMCallback<SettingDetailModel>() {
                    @Override
                    public void onCompleted(Exception e, SettingDetailModel result) {
                        // Hands back the stored session, which now carries the settings' fetch
                        // time and the token validity.
                        Realm realm = Realm.getDefaultInstance();
                        AuthDetailModel session;
                        try {
                            AuthDetailModel stored = realm.where(AuthDetailModel.class).equalTo("Id", 1).findFirst();
                            session = stored != null ? realm.copyFromRealm(stored) : authDetailModel;
                        } finally {
                            realm.close();
                        }
                        callback.onCompleted(e, session);
                    }
                });
            }

            @Override
            public void onFailure(Call<AuthDetailModel> call, Throwable t) {
                callback.onCompleted(t instanceof Exception ? (Exception) t : new Exception(t), null);
            }
        });
    }
}
