/*
 * Talks to the sync service for impersonation data and checks local state for it.
 * saveImpersonationData calls the list procedure, parses the XML reply and replaces every row of
 * the SQLite impersonationlist table. getImpersonationTransactionId calls the GUID procedure and
 * returns the transaction id from the reply. Both read the reply the same way, logging and
 * stopping on an error marker and otherwise parsing what follows the closing server tag.
 * canImpersonate and getImpersonationUserDetails read the Realm settings instead, and each closes
 * its Realm before returning.
 */
package com.eldatec.smart.impersonate.helper;

import android.content.ContentValues;
import android.util.Log;

import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.impersonate.model.ImpersonateUserDetail;
import com.eldatec.smart.impersonate.parser.ImpersonationListParser;
import com.eldatec.smart.sync.SyncAuthenticationHelper;
import com.eldatec.smart.sync.models.ImpersonableUsers;
import com.eldatec.smart.sync.models.SettingDetailModel;
import com.eldatec.smart.sync.models.SyncStatus;
import com.eldatec.smart.sync.models.SyncStatusType;
import com.eldatec.smart.webservice.MySyncService;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

public class ImpersonationListServiceHelper {
    /***************************************************************************
     Static Fields
     ***************************************************************************/
    private static final String IMPERSONATE_PROC_DATABASE_NAME = "plexice";
    private static final String IMPERSONATE_PROC_NAME = "impersonatelist";
    private static final String IMPERSONATE_GUID_PROC_NAME = "impersonateguid";

    /**
     * Table name and columns shared by createImpersonationListTable and the inserts; the table
     * must exist before saveImpersonationData writes to it.
     */
    private static final String IMPERSONATION_TABLE_NAME = "impersonationlist";
    private static final String IMPERSONATION_TABLE_COLUMN_USER_ACCOUNT_ID = "useraccountid";
    private static final String IMPERSONATION_TABLE_COLUMN_DISPLAY_NAME = "displayname";
    private static final String IMPERSONATION_TABLE_COLUMN_USERNAME = "username";

    /***************************************************************************
     Static Methods
     ***************************************************************************/

    /**
     * Create the table if it does not exist
     *
     * @param dbHelper
     */
    public static void createImpersonationListTable(SQLiteDatabaseHelper dbHelper) {
        ArrayList<String> columns = new ArrayList<>();
        columns.add(IMPERSONATION_TABLE_COLUMN_USER_ACCOUNT_ID);
        columns.add(IMPERSONATION_TABLE_COLUMN_DISPLAY_NAME);
        columns.add(IMPERSONATION_TABLE_COLUMN_USERNAME);
        dbHelper.createTable(IMPERSONATION_TABLE_NAME, columns);
    }

    public static void saveImpersonationData(String companyCode) {
        try {

            MySyncService service = new MySyncService(false);
            // The company code fills the argument slot that getImpersonationTransactionId fills
            // with its pipe-joined parameters.
            service.setInfo(IMPERSONATE_PROC_NAME, companyCode, "", IMPERSONATE_PROC_DATABASE_NAME);

            StringBuilder response = new StringBuilder(service.connect().toString());
            String strResponse = response.toString();

            // The marker check is case-insensitive because the reply is lowercased first; on an
            // error the table keeps its old rows.
            if (strResponse.toLowerCase().contains("com/smollanmobile/error")) {
                int index = strResponse.indexOf("<ErrorDescription>");
                if (index >= 0) {
                    // 18 is the length of "<ErrorDescription>", so a reply containing
                    // "<ErrorDescription>Timeout</ErrorDescription>" logs just "Timeout".
                    int errorDesStart = strResponse.indexOf("<ErrorDescription>") + 18;
                    int errorDesEnd = strResponse.indexOf("</ErrorDescription>");
                    strResponse = strResponse.substring(errorDesStart, errorDesEnd);
                }
                Log.d("ELDATEC", "Error in connection : " + strResponse);
                return;
            }

            int index = strResponse.indexOf("</server>");
            // 9 is the length of "</server>", so the parser gets only the text after that closing
            // tag.
            response = new StringBuilder(strResponse.substring(index + 9));

            //Parse the xml
            ImpersonationListParser parser = new ImpersonationListParser();
            ArrayList<ImpersonateUserDetail> impersonateUserDetailList = parser.getImpersonationListFromXml(response.toString());

            // An empty list returns before the table is cleared, so the previously stored users
            // stay.
            if (impersonateUserDetailList.size() == 0){
                return;
            }

            addImpersonationDataToDatabase(impersonateUserDetailList);

        } catch (Exception e) {
            // Network, substring and parse failures are only logged; the caller gets no signal.
            Log.e("ELDATEC", e.getMessage(), e);
        }
    }

    public static String getImpersonationTransactionId(String companyCode, String materialCode, String url) {
        String ticket = null;
        try {
            StringBuilder response = null;
            String strResponse;
            int index;

            // With companyCode "C1" and materialCode "M9" the parameters are "C1|M9".
            String parameters = String.format("%s|%s", companyCode, materialCode);

            MySyncService service = new MySyncService(false);

            // The caller supplies the endpoint for this request.
            service.setUrl(url);

            service.setInfo(IMPERSONATE_GUID_PROC_NAME, parameters, "", IMPERSONATE_PROC_DATABASE_NAME);

            response = new StringBuilder(service.connect().toString());
            strResponse = response.toString();

            if (strResponse.toLowerCase().contains("com/smollanmobile/error")) {
                int index2 = strResponse.indexOf("<ErrorDescription>");
                if (index2 >= 0) {
                    int errorDesStart = strResponse.indexOf("<ErrorDescription>") + 18;
                    int errorDesEnd = strResponse.indexOf("</ErrorDescription>");
                    strResponse = strResponse.substring(errorDesStart, errorDesEnd);
                }
                Log.d("ELDATEC", "Error in connection : " + strResponse);
                // ticket is still null here, so callers get null for a service error as well as
                // for an exception.
                return ticket;
            }

            index = strResponse.indexOf("</server>");
            response = new StringBuilder(strResponse.substring(index + 9));

            // Reuses the authentication reply reader and takes only its TRANSACTIONID field.
            ticket = SyncAuthenticationHelper.readAuthDataFromXMLString(response.toString()).TRANSACTIONID;
        } catch (Exception e) {
            Log.e("ELDATEC", e.getMessage(), e);
        }
        return ticket;
    }

    private static void addImpersonationDataToDatabase(ArrayList<ImpersonateUserDetail> impersonateUserDetailList) {


        PlexiceDBHelper dbHelper = AppData.getInstance().dbHelper;

        //First delete all the data and then add the rows
        clearImpersonationData(dbHelper);

        // One insert per parsed user, each mapping the three fields to their columns.
        for (ImpersonateUserDetail impersonateUserDetail : impersonateUserDetailList) {
            ContentValues values = new ContentValues();
            values.put(IMPERSONATION_TABLE_COLUMN_USERNAME, impersonateUserDetail.getUsername());
            values.put(IMPERSONATION_TABLE_COLUMN_USER_ACCOUNT_ID, impersonateUserDetail.getUserAccountId());
            values.put(IMPERSONATION_TABLE_COLUMN_DISPLAY_NAME, impersonateUserDetail.getDisplayName());
            dbHelper.insert(IMPERSONATION_TABLE_NAME, values);
        }
    }

    public static void clearImpersonationData(PlexiceDBHelper dbHelper) {
        dbHelper.deleteData(IMPERSONATION_TABLE_NAME);
    }

    /**
     * Returns true only when a settings row exists with a non-empty impersonable users list and
     * the first SyncStatus row is absent or Complete, Error or Initialising; for example, a sync
     * in any other state yields false even with users present.
     */
    public static boolean canImpersonate(){
        boolean canImpersonate = true;
        boolean syncComplete = true;

        Realm realm = Realm.getDefaultInstance();
        SettingDetailModel settingDetailModel = realm.where(SettingDetailModel.class).findFirst();
        SyncStatus latestSyncStatus =  realm.where(SyncStatus.class).findFirst();

        //Check if sync complete, latest sync status
        if (latestSyncStatus != null
                && latestSyncStatus.getStatus() != SyncStatusType.Complete
                && latestSyncStatus.getStatus() != SyncStatusType.Error
                && latestSyncStatus.getStatus() != SyncStatusType.Initialising){
            syncComplete = false;
        }

        // Every path closes the Realm: the finally below covers the settings branch, including its
        // early returns, and the else closes it directly.
        if (settingDetailModel != null){
            try {
                if (settingDetailModel.getImpersonableUsers() == null){
                    return false;
                }

                if (settingDetailModel.getImpersonableUsers().size() <= 0){
                    return false;
                }

                if (syncComplete == false){
                    return false;
                }
            }finally {
                realm.close();
            }
        } else {
            realm.close();
            return false;
        }

        return canImpersonate;
    }

    /**
     * Expects a settings row, which canImpersonate requires before returning true; copyFromRealm
     * makes an unmanaged copy, so the returned list stays readable after the finally closes the
     * Realm.
     */
    public static RealmList<ImpersonableUsers> getImpersonationUserDetails(){

        Realm realm = Realm.getDefaultInstance();
        try{
            SettingDetailModel settingDetailModel = realm.where(SettingDetailModel.class).findFirst();
            settingDetailModel = realm.copyFromRealm(settingDetailModel);
            return settingDetailModel.getImpersonableUsers();
        } finally {
            realm.close();
        }
    }
}
