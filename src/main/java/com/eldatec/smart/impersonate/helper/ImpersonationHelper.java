/*
 * Keeps the impersonation session in one private SharedPreferences file: an active flag, the
 * impersonated user's name, display name and account id, and a first-time flag. Starting a session
 * writes those keys and stopping removes every key in the file. Both then empty each local data
 * list table and reset its sync time, and stopping also hides the impersonation banner on the main
 * activity. Readers fall back to false or empty strings when a key is absent, so a stopped session
 * reads as inactive with blank details.
 */
package com.eldatec.smart.impersonate.helper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatec.smart.R;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.impersonate.model.ImpersonateUserDetail;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.sync.models.DataListMetaDetail;

import io.realm.Realm;
import io.realm.RealmResults;

public class ImpersonationHelper {

    /***************************************************************************
    Static Fields
    ***************************************************************************/
    public static final String IMPERSONATION_SYNC_NOW = "IMPERSONATION_SYNC_NOW";

    /**
     * Name of the preferences file every method here opens, always in MODE_PRIVATE.
     */
    public static final String IMPERSONATION_PREFS_NAME = "IMPERSONATION_PREFS_NAME";

    public static final String IMPERSONATION_FIRST_TIME = "IMPERSONATION_FIRST_TIME";
    public static final String IMPERSONATION_ACTIVE = "IMPERSONATION_ACTIVE";
    public static final String IMPERSONATION_USER_NAME = "IMPERSONATION_USER_NAME";
    public static final String IMPERSONATION_DISPLAY_NAME = "IMPERSONATION_DISPLAY_NAME";
    public static final String IMPERSONATION_ACCOUNT_ID = "IMPERSONATION_ACCOUNT_ID";

    /***************************************************************************
     Static Methods
     ***************************************************************************/
    /**
     * This method checks if one user is impersonating another user,
     * returns true if one is impersonating, else returns false
     * @param context
     * @return
     */
    public static boolean isImpersonating(Context context){
        boolean isImpersonating = false;

        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        // Same result as isImpersonationActive: an absent key leaves the value false.
        if(prefs.contains(IMPERSONATION_ACTIVE)){
            isImpersonating = prefs.getBoolean(IMPERSONATION_ACTIVE, false);
        }

        return isImpersonating;
    }

    /**
     * This method initalises the impersonation session in the shared preferences.
     * It also clears all the data tables
     * @param context
     * @param impersonateUserName
     * @param impersonationUserDisplayName
     * @param impersonateUserAccountId
     */
    public static void startImpersonationSession(Context context, String impersonateUserName, String impersonationUserDisplayName, String impersonateUserAccountId){
        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IMPERSONATION_ACTIVE, true);
        editor.putString(IMPERSONATION_USER_NAME, impersonateUserName);
        editor.putString(IMPERSONATION_DISPLAY_NAME, impersonationUserDisplayName);
        editor.putString(IMPERSONATION_ACCOUNT_ID, impersonateUserAccountId);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process already see the session.
        editor.apply();

        // Runs after the keys are stored, so local data is cleared only once the session is
        // recorded.
        ClearDbTables();
    }

    private static void ClearDbTables(){
        Realm realm = Realm.getDefaultInstance();
        RealmResults<DataListMetaDetail> dataListMetaDetails = realm.where(DataListMetaDetail.class).findAll();

        for(DataListMetaDetail datalistMetaDetail : dataListMetaDetails){
            PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;
            String tableName = "DL" + datalistMetaDetail.getId();
            // Lists whose table was never created are skipped; the name is "DL" plus the id, so id
            // 12 gives "DL12".
            boolean exists = dbHelper.tableExists(tableName);
            if(exists){
                dbHelper.deleteData(tableName);
            }

        }
        // The emptied lists are fetched whole again by the next sync, and the SM masters are
        // downloaded again for the session's user.
        realm.executeTransaction(r -> {
            // The RealmResults come from this same Realm and stay live, so their objects can be
            // changed here; Realm only allows such writes inside a transaction.
            for(DataListMetaDetail datalistMetaDetail : dataListMetaDetails){
                datalistMetaDetail.setLastSyncDateTime(null);
            }
            r.where(SMDataListMetaDetail.class).findAll().deleteAllFromRealm();
        });

        // Closed only after the transaction, since the managed results above cannot be used once
        // the Realm is closed.
        realm.close();
    }

    public static void setFistTimeImpersonating(Context context, boolean isFirstTimeImpersonation){
        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Written asynchronously with apply, like the session keys; isImpersonatingFistTime reads
        // it back with a default of false.
        editor.putBoolean(IMPERSONATION_FIRST_TIME, isFirstTimeImpersonation);
        editor.apply();
    }

    public static boolean isImpersonatingFistTime(Context context){
        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(IMPERSONATION_FIRST_TIME, false);
    }

    /**
     * This method gets the details of the user who is being impersonated
     * @return the stored details of the impersonated user
     */
    public static ImpersonateUserDetail getCurrentImpersonationDetail(Context context){
        ImpersonateUserDetail impersonateUserDetail = null;

        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        impersonateUserDetail = new ImpersonateUserDetail();
        // Absent keys become empty strings, so this never returns null, and after
        // stopImpersonationSession all three fields are blank.
        impersonateUserDetail.setUserAccountId(prefs.getString(IMPERSONATION_ACCOUNT_ID, ""));
        impersonateUserDetail.setUsername(prefs.getString(IMPERSONATION_USER_NAME, ""));
        impersonateUserDetail.setDisplayUsername(prefs.getString(IMPERSONATION_DISPLAY_NAME, ""));

        return impersonateUserDetail;
    }

    /**
     * This method checks if impersonation session is active.
     * @return whether an impersonation session is active
     */
    public static boolean isImpersonationActive(Context context){
        boolean impersonationActive = false;

        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        impersonationActive = prefs.getBoolean(IMPERSONATION_ACTIVE, false);


        return impersonationActive;
    }

    public static void stopImpersonationSession(Context context){
        SharedPreferences prefs = context.getSharedPreferences(IMPERSONATION_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // clear removes every key in the file, including the first-time flag; commit writes
        // synchronously, so the session is gone from disk before the tables are cleared.
        editor.clear();
        editor.commit();

        ClearDbTables();

        // Touches views, so this must run on the main thread with AppData's mainActivity set and
        // showing the impersonate_info_layout view.
        hideImpersonationLayout();
    }

    public static void showImpersonationLayout(){
        Activity scopedMainActivity = AppData.getInstance().mainActivity;

        // Same requirements as hiding; the display name comes from the preferences, so call this
        // after startImpersonationSession.
        LinearLayout impersonateInfoLayout = (LinearLayout)scopedMainActivity.findViewById(R.id.impersonate_info_layout);
        impersonateInfoLayout.setVisibility(View.VISIBLE);
        TextView impersonateUserInfoDisplayNameTextView = (TextView)scopedMainActivity.findViewById(R.id.impersonate_user_info_display_name_text_view);
        ImpersonateUserDetail impersonateUserDetail = ImpersonationHelper.getCurrentImpersonationDetail(scopedMainActivity);
        impersonateUserInfoDisplayNameTextView.setText(impersonateUserDetail.getDisplayName());
    }

    private static void hideImpersonationLayout(){
        Activity scopedMainActivity = AppData.getInstance().mainActivity;
        LinearLayout impersonateInfoLayout = (LinearLayout)scopedMainActivity.findViewById(R.id.impersonate_info_layout);
        // GONE also removes the banner's space from the layout, unlike INVISIBLE.
        impersonateInfoLayout.setVisibility(View.GONE);
    }
}
