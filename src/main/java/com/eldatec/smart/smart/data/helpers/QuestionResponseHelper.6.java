package com.eldatec.smart.smart.data.helpers;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.smart.data.model.SMDataListMetaData;
import com.eldatec.smart.smart.data.model.SMDataListMetaDetail;
import com.eldatec.smart.sync.models.ProjectMetaDetailModel;

import io.realm.Realm;
import java.util.ArrayList;

/**
 * Clears a store's locally held master and response data per project, so it can be downloaded
 * again.
 */
public class QuestionResponseHelper {

    /**
     * Purpose - Deletes the given store's rows from the project's question, dependency and reference tables
     * Parameter - projectid to build the table names and the store code of the rows to delete
     * Return Value - always true
     */
    public static boolean deleteMastersOnOfflineRelaod(final String projectid, String storecode) {
        // Each table is checked first so that a project without it is skipped rather than queried.
        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "storecode=" + sqlString(storecode));
        }
        return true;
    }

    private static String sqlString(String value) {
        // Wraps the value in single quotes and doubles any quote inside it, so O'Neil becomes
        // 'O''Neil'. String.valueOf turns a null store code into the literal 'null', which then
        // matches no real code.
        return "'" + String.valueOf(value).replace("'", "''") + "'";
    }

    /**
     * Purpose - Deletes the given store's rows from all of the project's master tables
     * Parameter - projectid to build the table names and the store code of the rows to delete
     * Return Value - always true
     */
    public static boolean deleteMastersOnRelaod(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("DEPENDENCY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("DEPENDENCY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STORECV_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STORECV_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCK_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("PENDINGORDER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("PENDINGORDER_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("SMReference")) {
            AppData.getInstance().dbHelper.deleteDataWhere("SMReference", "storecode=" + sqlString(storecode));
        }
        // Unlike the other tables, this one may lack a storecode column, so the column is checked
        // before filtering.
        if (AppData.getInstance().dbHelper.tableExists("EMUSTOREACTIVITY_" + projectid)) {
            if (AppData.getInstance().dbHelper.colummExists("EMUSTOREACTIVITY_" + projectid, "storecode")) {
                AppData.getInstance().dbHelper.deleteDataWhere("EMUSTOREACTIVITY_" + projectid, "storecode=" + sqlString(storecode));
            } else {
                // Without a storecode column the store filter cannot be applied, so an empty
                // condition is passed instead of the store match.
                AppData.getInstance().dbHelper.deleteDataWhere("EMUSTOREACTIVITY_" + projectid, "");
            }
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUSUMMARY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUSUMMARY_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("EMUDETAILS_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUDETAILS_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("EMUGAPACTION_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("EMUGAPACTION_" + projectid, "storecode=" + sqlString(storecode));
        }

        if (AppData.getInstance().dbHelper.tableExists("OPTIONMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("OPTIONMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STOCKTRANSFERMAPPING_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCKTRANSFERMAPPING_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("SCHEMEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("SCHEMEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("INVOICEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("INVOICEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STAFFMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STAFFMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("COURSEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("COURSEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        // Ticket rows are cleared only when the table has a storecode column and the project's
        // type master sets DownloadTicketMaster to Yes, in any letter case.
        if (AppData.getInstance().dbHelper.tableExists("TICKETMASTER_" + projectid) && AppData.getInstance().dbHelper.checkColumn("TICKETMASTER_" + projectid, "storecode")) {
            if (AppData.getInstance().dbHelper.tableExists("TYPE_" + projectid) && AppData.getInstance().dbHelper.gettypemasterstring(projectid, "DownloadTicketMaster", "No").equalsIgnoreCase("Yes"))
                AppData.getInstance().dbHelper.deleteDataWhere("TICKETMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDER_SCHEMEMASTER_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDER_SCHEMEMASTER_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDER_PRODUCTSCHEME_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDER_PRODUCTSCHEME_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("ORDERHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDERHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Deletes only the store's stock rows, in STOCK_ and STORESTOCKINFO_ for the project, and
     * always returns true.
     */
    public static boolean deleteStockMasterOnRefresh(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("STOCK_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STOCK_" + projectid, "storecode=" + sqlString(storecode));
        }
        if (AppData.getInstance().dbHelper.tableExists("STORESTOCKINFO_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("STORESTOCKINFO_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * Deletes only the store's order history rows for the project and always returns true.
     */
    public static boolean deleteOrderHistoryMasterOnRefresh(final String projectid, String storecode) {
        if (AppData.getInstance().dbHelper.tableExists("ORDERHISTORY_" + projectid)) {
            AppData.getInstance().dbHelper.deleteDataWhere("ORDERHISTORY_" + projectid, "storecode=" + sqlString(storecode));
        }
        return true;
    }

    /**
     * On refresh, removes the store's question rows, then flags each master datalist already
     * tracked for the store as incomplete. The query parameter carries the store code; tag is not
     * read. Always returns true.
     */
    public static boolean deleteFailedQuestionAndResponses(final String projectid, boolean isRefresh, String query, String tag, boolean isStoretagging) {
        // Questions are cleared only on a refresh that is not store tagging; the datalist marking
        // below runs in every case.
        if (isRefresh && !isStoretagging) {
            if (AppData.getInstance().dbHelper.tableExists("QUESTION_" + projectid)) {
                // The OR also removes every question row updated on today's local date, whatever
                // its account id. The store code in query is compared against fuseraccountid.
                AppData.getInstance().dbHelper.deleteDataWhere("QUESTION_" + projectid, "fuseraccountid=" + sqlString(query) + " OR fupdatedatetime= Date('now','localtime')");
            }
        }

        Realm mRealm = Realm.getDefaultInstance();
        ArrayList<String> datalists = new ArrayList<>();
        // A non-numeric projectid throws NumberFormatException here, outside the try block, so
        // nothing below runs.
        ProjectMetaDetailModel modelList = mRealm.where(ProjectMetaDetailModel.class).equalTo("Id", Integer.parseInt(projectid)).findFirst();
        mRealm.close();
        if (modelList != null) {
            if (modelList.getSMMasters().size() > 0) {
                for (SMDataListMetaData detaillists : modelList.getSMMasters()) {
                    // Names are trimmed so that stray spaces do not stop them matching
                    // DatalistName in the lookup below.
                    datalists.add(detaillists.getFMETHODNAME().trim());
                }
            }
        }
        Realm read = Realm.getDefaultInstance();
        try {
            // Mark each datalist already tracked for this store as incomplete so it is downloaded again
            for (final String datalist : datalists) {
                // Only a datalist with exactly one tracking row for this project and store is
                // re-marked; none or duplicates leave it as it is.
                int CountLegacy = (int) read.where(SMDataListMetaDetail.class).equalTo("ProjectId", projectid).equalTo("DatalistName", datalist).equalTo("Storecode", query).count();
                if (CountLegacy == 1) {
                    read.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            SMDataListMetaDetail smDataListFailedMap = new SMDataListMetaDetail(0, "");
                            smDataListFailedMap.setDatalistName(datalist);
                            // The PSD value joins project, store and datalist with dashes, for
                            // example 12-S001-Stock.
                            smDataListFailedMap.setPSD(projectid + "-" + query + "-" + datalist);
                            smDataListFailedMap.setStorecode(query);
                            smDataListFailedMap.setProjectId(projectid);
                            smDataListFailedMap.setComplete(false);
                            realm.copyToRealmOrUpdate(smDataListFailedMap);
                        }
                    });
                }
            }
        } catch (Exception ignored) {

        } finally {
            if (read != null) {
                read.close();
            }
        }
        return true;
    }
}
