package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eltatro.storage.database.sqlite.Table;
import com.eltatro.util.DateUtil;
import com.eltatro.util.StringUtil;
import com.eldatec.smart.entity.ContainerData;
import com.eldatec.smart.entity.FlowSequence;
import com.eldatec.smart.entity.SyncDetail;
import com.eldatec.smart.flow.FlowEngineHelper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;
    public List<String> getColumnValues(String table, String string, boolean val) {

        List<String> result = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(val,table,new String[] {string});
            // Collects the first column of every row. Returns an empty list on error.
            if(cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }

        }

        return result;
    }

    public List<String> getColumnValues(String query) {

        List<String> result = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = selectQuery(query);
            // Collects the first column of every row. Returns an empty list on error.
            if(cursor.moveToFirst()) {
                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }

        return result;
    }
    /**
     * Reads only the first row. Both elements are null when SyncDetails has no row.
     */
    public String[] getDetailsFromSync() {
        String detailstable = "SyncDetails";
        Cursor c = dbHelper.getCursor(detailstable,new String[]{"server","dbName"});
        String[] s = new String[2];
        if(c.moveToFirst()){
            s[0] = c.getString(0);
            s[1] = c.getString(1);
        }
        if (c != null) c.close();
        return s;
    }

    public String getLanguage() {
        String query = "SELECT languageL FROM Language WHERE userNameL = '1'";
        Cursor c = null;
        try {
            c = selectQuery(query);

            // "English" is returned when no row matches. An empty string is returned only if the
            // query throws.
            String language = "English";
            if (c != null && c.moveToFirst()) {
                language = c.getString(c.getColumnIndex("languageL"));
            }

            return language;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return "";
    }
    public String getLastSyncDate() {
        Cursor c = dbHelper.getCursor("SyncDetails",new String[]{"newSyncDate"});

        String newSyncDate = "";
        if(c.moveToFirst()){
            newSyncDate = c.getString(0);
        }
        c.close();
        // No row, null or empty all give "0".
        if (StringUtil.isNullorEmpty(newSyncDate)) {
            return "0";
        }
        return newSyncDate;
    }

    public String getSettingValue(String key) {

        String query = "SELECT settingValue FROM TSettings WHERE settingName = '" + escapeSql(key) + "'";
        Cursor c = null;
        String str = null;
        try {

            // Checks for the table first so the query does not fail on a database without
            // TSettings. Returns null when the table, the row or the query is missing.
            if(tableExists("TSettings")) {
                c = selectQuery(query);

                if (c != null && c.moveToFirst()) {
                    str = c.getString(c.getColumnIndex("settingValue"));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return str;
    }

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal, e.g.
     * O'Neil becomes O''Neil. Null stays null, and string concatenation then writes the text null.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private void addSyncTimeInMinutesIfNotExists() {
        if (!tableExists("SyncDetails")) {
            return;
        }
        // Adds the column when absent so getLastSyncDetail can read syncTimeInMinutes.
        if (!fieldExist("SyncDetails", "syncTimeInMinutes")) {
            ArrayList<String> columns = new ArrayList<String>();
            columns.add("syncTimeInMinutes");
            dbHelper.alterTable("SyncDetails", columns);
        }
    }

    public boolean fieldExist(String tableName , String fieldName){
       return checkColumn(tableName, fieldName);
    }


    public SyncDetail getLastSyncDetail() {
        SyncDetail syncDetail = new SyncDetail();
        Cursor c = null;
        try {
            // The indexes read below follow the order of this column array. Keep the two in step.
            c = dbHelper.getCursor("SyncDetails",new String[]{"username","password","accId","server","dbName","newSyncDate","transid","autologin","syncTimeInMinutes","wsUrl","masterTransId"});
            Integer autologin = null;
            if(c != null && c.moveToFirst()){
                syncDetail.setAccID(c.getString(2));
                syncDetail.setServer(c.getString(3));
                syncDetail.setDbName(c.getString(4));
                syncDetail.setNewSyncDate(c.getString(5));
                syncDetail.setTransId(c.getString(6));
                String auto = c.getString(7);
                String syncTime = c.getString(8);
                String wsUrl = c.getString(9);
                String masterTransId = c.getString(10);
                // An empty or missing sync interval is stored as "-1".
                syncTime = StringUtil.isNullorEmpty(syncTime) ? "-1" : c.getString(8);
                syncDetail.setSyncTimeInMinutes(syncTime);
                syncDetail.setWebServiceUrl(wsUrl);
                syncDetail.setMasterTransId(masterTransId);
                // TRUE and FALSE match in any case, and a null value means false. Any other text
                // is parsed as an integer, with 0 meaning false. Text that is not a number throws,
                // and the fields already set stay on the returned object.
                if (auto != null) {
                    if (auto.toUpperCase().equals("TRUE"))
                        autologin = new Integer(1);
                    if (auto.toUpperCase().equals("FALSE"))
                        autologin = new Integer(0);
                } else  autologin = new Integer(0);
                if (autologin == null) {
                    autologin = new Integer(auto);
                }

                if (autologin == 0)
                    syncDetail.setAutologin(false);
                else syncDetail.setAutologin(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if(c!=null){
                c.close();
            }
        }
        return syncDetail;
    }

    public String getLastSyncDate(String xmlFileName){
        String datalist = xmlFileName.replace("'", "''");

        // The stored project name carries the .xml extension, so it is added here.
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"lastsyncdate"},"projectname = '"+datalist+".xml'");

        String lastSyncDate = "";
        if (c.moveToFirst()) {
            lastSyncDate = c.getString(0);
        }
        c.close();
        // No row, an empty value or null all give "0".
        if ("".equals(lastSyncDate)) {
            lastSyncDate = "0";
        }
        if (lastSyncDate != null)
            return lastSyncDate;
        else
            return "0";

    }

    public int getTableSize(String tableNme){
        return dbHelper.getTableSize(tableNme);
    }

    /**
     * Returns "" for a table the helper does not know.
     */
    public String getUniqueIdentifier(String tableName){
        Table table = dbHelper.getTable(tableName);
        if(table != null){
            return table.getPrimaryKey();
        }
        return "";
    }

    public String getUniqueIdentifierTable(String xTN) {
        String strUI = "";
        Cursor c = null;
        try{
            c = dbHelper.getCursor("UniqueIdentifier",new String[]{"key"},"tablename = '"+escapeSql(xTN)+"'");
            if(c != null && c.moveToFirst()) {
                strUI = c.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (c != null) {
                c.close();

            }


        }
        return strUI;
    }

    public void insert(String strTblName, List<String> lstCols, List<String> lstVals){
        ContentValues initialValues = new ContentValues();
        // Columns and values are paired by position. Extra entries on the longer list are ignored.
        int min = Math.min(lstCols.size(), lstVals.size());
        for(int icnt = 0 ; icnt < min ; icnt++){
            String strCol = lstCols.get(icnt);
            String strVal = lstVals.get(icnt);
            initialValues.put(strCol,strVal);
        }
        dbHelper.insert(strTblName,initialValues);
    }

    public long insert(String strTblName,ContentValues initialValues){

        return dbHelper.insert(strTblName,initialValues);
    }

    /**
     * Delete followed by insert, so there is at most one row per key value. The brackets quote the
     * column name.
     */
    public void insertCheck(String strTblName, ContentValues values,String key, String searchWith){

        String where = "[" + key + "] ='"+escapeSql(searchWith)+"'";

        dbHelper.delete(strTblName,where,null);
        dbHelper.insert(strTblName,values);
    }
    public int populateDLTable(List<ContentValues> lstCV,String table){
        // Returns the fid of the last row handled, or -1 when no row had a recognised fstatus.
        int fid = -1;
        // The key column of the DL table comes from its table metadata. insertCheck and deleteData
        // match rows on that column.
        String strKeyisted = getUniqueIdentifier("DL" + table);
        try{
            dbHelper.beginTransaction();
            for(ContentValues values : lstCV){
                String strfsts = values.getAsString("fstatus");
                String strVal = values.getAsString(strKeyisted);

                // fstatus 1 or true replaces the row that has the same key. fstatus 0 or false
                // deletes it. Any other value is ignored.
                if(strfsts.equals("1") || "true".equalsIgnoreCase(strfsts)) {
                    // A null fstatus or a fid that is not a number throws. The catch then skips
                    // setTransactionSuccessful, so the batch is not marked successful.
                    fid = Integer.parseInt(values.getAsString("fid"));
                    insertCheck("DL" + table, values,strKeyisted, strVal);
                }
                if(strfsts.equals("0") || "false".equalsIgnoreCase(strfsts)){
                    fid = Integer.parseInt(values.getAsString("fid"));
                    deleteData("DL" + table, strKeyisted, strVal);
                }
            }
            dbHelper.setTransactionSuccessful();
        }catch (Exception e) {
            setError("Error Populating table  " + e.getMessage());
        } finally {
            dbHelper.endTransaction();
        }

        return fid;
    }

    public void insertSequence(List<FlowSequence> arrSeq, boolean delim, String attr, String val) {
        String where = "";
        ContentValues values = new ContentValues();
        int numberColumn = arrSeq.size();
        if (numberColumn > 0) {
            int index = numberColumn;
            // Walk back from the last step while the steps belong to a parent flow
            for (int i = numberColumn; i > 0; ) {
                FlowSequence fSeq = arrSeq.get(i-1);
                FlowSequence fp = FlowEngineHelper.getParentFlow
                        (fSeq.getParentSequence());
                String strFcol = "FCol" + fSeq.getSequence();
                // A sequence number seen again keeps the value from the later step, because steps
                // are visited last to first.
                if (values.get(strFcol) == null) {

                    ArrayList<ContainerData> arrCont = fSeq
                            .getContainers();
                    if (arrCont.size() > 0) {
                        ContainerData c = arrCont.get(arrCont.size() - 1);
                        // Only the step's last container is stored. For container Store with value
                        // O'Neil the column gets Store=''O''Neil''. The where clause wraps that
                        // text in double quotes, doubling any double quotes inside it.
                        String strCN = c.getContainerName() + "=''"
                                + c.getContainerValue().replace("'","''")
                                + "''";
                        values.put(strFcol, strCN);
                        where += strFcol + "=\"" + strCN.replace("\"", "\"\"") + "\" and ";
                    }
                }
                i--;
                if (fp != null && i > 0)
                    continue;

                if (delim) {
                    if (values.size() > 0)
                        values.put("FCol" + (index + 1), attr + "=''"
                                + val + "''");

                    // Removes the trailing " and " (5 characters) before adding the closing terms.
                    // Requiring FCol(index+2) to be null stops a row with more filled columns from
                    // counting as a match.
                    if (where.length() > 5) {
                        String strTemp = where.substring(0,
                                where.length() - 5);
                        where = strTemp + " and FCol" + (index + 1) + " = \""
                                + (val == null ? null : val.replace("\"", "\"\"")) + "\" and FCol" + (index + 2)
                                + " is null";
                    }
                }
                else {
                    if (where.length() > 5) {
                        String strTemp = where.substring(0,
                                where.length() - 5);
                        where = strTemp + " and FCol" + (index + 1)
                                + " is null";
                    }
                }

                Date mCal = new Date(System.currentTimeMillis());
                String strNew = DateUtil.getShortDateString(mCal);
                // The match is always limited to today's date, so the same sequence can add one
                // row per day.
                if ("".equals(where))
                    where = "date(FDateTime)=\"" + strNew + "\"";
                else
                    where += " and date(FDateTime)=\"" + strNew + "\"";
                Cursor c = null;
                try {
                    c = dbHelper.getCursor("Tasklist",where);
                    // Inserts only when no matching row exists today and at least one column was
                    // filled.
                    if (c != null && !c.moveToFirst()) {
                        if (values.size() > 0) {
                            values.put("FDateTime", DateUtil.getDateString(mCal));
                            dbHelper.insert("Tasklist",values);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {

                    if (c != null) {
                        c.close();

                    }

                }

                break;

            }
        }
    }

    public boolean login(String username, String pwd,boolean autologin) {

        boolean bool = false;
        Cursor c = null;
        try {
            // Matches the given username and password against SyncDetails. On a match, the
            // autologin flag for that username is set to 1 or 0.
            c = dbHelper.getCursor("SyncDetails","username = '"+(username == null ? null : username.replace("'", "''"))+"' and password = '"+(pwd == null ? null : pwd.replace("'", "''"))+"'");
            bool = c.moveToFirst();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c!=null) {
                c.close();

            }
        }

        if (bool) {
            if (autologin) {

                saveAutoLogin(username,1);

            } else {
                saveAutoLogin(username,0);
            }
        }

        return bool;
    }



    public void populateUniqueIdentifierTable(String Tablename, String key ) {
        ContentValues values = new ContentValues();
        values.put("tablename", Tablename);
        values.put("key", key);
        dbHelper.insert("UniqueIdentifier",values);

    }
    public List<String> queryPDLTable(String ProjectName){
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"datalist"},"projectname = '"+escapeSql(ProjectName)+"'");
        List<String> arrDatalist = new ArrayList<String>();
        if(c.moveToFirst()){
            do{
                arrDatalist.add(c.getString(0));
            } while(c.moveToNext());
        }
        c.close();
        return arrDatalist;
    }
    public List<String> queryPDLToDelete(String xmlfile){
        Cursor c = dbHelper.getCursor("ProjectDataList",new String[]{"projectname"},"datalist = '"+escapeSql(xmlfile)+"'");
        List<String> arrProjectname = new ArrayList<String>();
        if(c.moveToFirst()){
            do{
                arrProjectname.add(c.getString(0));
            } while(c.moveToNext());
        }
        c.close();
        return arrProjectname;
    }
    public void saveAutoLogin(String username,int auto) {
        ContentValues values = new ContentValues();
        values.put("autologin", auto);
        String where = "username = '" + (username == null ? null : username.replace("'", "''")) + "'";
        dbHelper.update("SyncDetails",values,where);
    }


    public Cursor select(String table,String where){
        return dbHelper.getCursor(table,null,null,null,null,null,where,null);
    }

    /**
     * Every column is copied as a string. Returns an empty list for an unknown table or on error.
     */
    private List<ContentValues> selectDL(String strTbName, String strWhere,String orderBy) {

        Table tbl = dbHelper.getTable(strTbName);
        List<ContentValues> lstCont = new ArrayList<ContentValues>();
        if(tbl == null)
            return lstCont;
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(strTbName,null,strWhere,null,null,null,null,orderBy);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ContentValues map = new ContentValues();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        map.put(cursor.getColumnName(i), cursor
                                .getString(i));
                    }
                    lstCont.add(map);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();

            }
        }

        return lstCont;
    }

    public Cursor selectColumn(String table,String column,String order){
        return dbHelper.getCursor(table,new String[]{column}, null, null, null, null, order, null);
    }

    public Cursor getCountOf(String column,String tableName){
       return dbHelper.getCursor("select count("+column+") from " + tableName);
    }

    public Cursor getMaxOf(String column, String tablename){
        return dbHelper.getCursor( "select max("+column+") from "+tablename);
    }
    /**
     * where is appended after a space, so it must be empty or start with its own WHERE keyword.
     * Returns 0 when there is no row.
     */
    public int getSumOf(String column,String tableName,String where){
        Cursor c = dbHelper.getCursor("select sum("+column+")as SUM from "+tableName+ " "+where);
        int sum = 0;
        if(c.moveToFirst()) {
              sum = c.getInt(c.getColumnIndex("SUM"));
        }
            if (c != null) c.close();
        return sum;
    }


/**
 * True when a STORECV row with this store, project and reason has a response date of today in
 * local time.
 */
public boolean checkStoreStarted(String storecode,String projectId,String reason){
    Cursor c = dbHelper.getCursor("select * from SMRejection  "
            + "where storecode='"
            + escapeSql(storecode)
            +"'  and projectid='"+escapeSql(projectId)
            +"'  And reason='"+ escapeSql(reason)
            +"'  AND type = 'STORECV'  and"
            + " Date(responseDate) = Date('now','localtime')");
    boolean bool =false;
    if(c.getCount() > 0) {
        bool = true;
    }
    if(c != null)
        c.close();
    return bool;
}



    public boolean checkStartedStoresEnded(String xProjectId, String strFinalStoreCd,
                                           String reason,String reasonNotVisit, String xUserId,boolean isMultiTabCompleted, boolean isExcludeMSLTabFilter, ArrayList<String> reasonCodesToExclude) {
        boolean bool = true;
        reason = escapeSql(reason);
        reasonNotVisit = escapeSql(reasonNotVisit);
        xUserId = escapeSql(xUserId);
        strFinalStoreCd = escapeSql(strFinalStoreCd);
        String reasonTobeExcluded = "";
        // Builds a comma-separated list of quoted codes, e.g. 'A','B', for the NOT IN filters.
        if(reasonCodesToExclude.size() > 0) {
            for (int condIndex = 0; condIndex < reasonCodesToExclude.size(); condIndex++) {
                if(condIndex != reasonCodesToExclude.size()-1) {
                    reasonTobeExcluded += "'" + escapeSql(reasonCodesToExclude.get(condIndex)) + "',";
                }else{
                    reasonTobeExcluded += "'" + escapeSql(reasonCodesToExclude.get(condIndex)) + "'";
                }
            }
        }
        String querynew;
        // Without multi-tab completion, STORECV rows count as well as the MULTITAB types. With it,
        // only the MULTITAB types count.
        if(!isMultiTabCompleted) {
            querynew = "select * from  ( " +
                    "  select storecode, responseDate, " +
                    "  ( select   CAST(count( storecode) as INTEGER) from " +
                    "    SMRejection " +
                    "    where  reason = '" + reason + "' " ;
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew +
                    " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "   AND Date(responseDate) = Date('now','localtime') ) as storesopen, " +
                    "   (    select  CAST(count( storecode) as INTEGER) from " +
                    " SMRejection " +
                    "   where reason = '" + reasonNotVisit + "' ";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew  = querynew + " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "    AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    AND Date(responseDate) = Date('now','localtime')" +
                    "   ) as storesClosed" +
                    "    FROM SMRejection SMR" +
                    "    where projectid="+xProjectId+"" +
                    "    and date(responseDate) = date('now','localtime')" +
                    "    AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'STORECV' OR (upper(type) = 'MULTITAB') OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "   group by storecode " +
                    " )sm " +
                    "  where storesopen=0 or storesClosed=0" +
                    "    and storecode not in('"+strFinalStoreCd+"','"+xUserId+"','NULL')";
        } else {
            querynew = "select * from  ( " +
                    "  select storecode, responseDate, " +
                    "  ( select   CAST(count( storecode) as INTEGER) from " +
                    "    SMRejection " +
                    "    where  reason = '" + reason + "'";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew +
                    " AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    AND Date(responseDate) = Date('now','localtime') ) as storesopen, " +
                    "   (    select  CAST(count( storecode) as INTEGER) from " +
                    " SMRejection " +
                    "   where  reason = '" + reasonNotVisit + "'";
            if(isExcludeMSLTabFilter) {
                querynew = querynew + " AND reason NOT IN (" + reasonTobeExcluded+")";
            }
            querynew = querynew + "    AND storecode = SMR.storecode " +
                    "   AND userid = '" + xUserId + "'" +
                    "    AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "     AND Date(responseDate) = Date('now','localtime')" +
                    "   ) as storesClosed" +
                    "    FROM SMRejection SMR" +
                    "    where projectid="+xProjectId+"" +
                    "    and date(responseDate) = date('now','localtime')" +
                    "    AND userid = '" + xUserId + "'" +
                    "   AND (upper(type) = 'MULTITAB' OR upper(type) = 'MULTITAB01' OR UPPER(type)='MULTITAB02')" +
                    "    group by storecode " +
                    " )sm " +
                    "  where storesopen=0 or storesClosed=0" +
                    "    and storecode not in('"+strFinalStoreCd+"','"+xUserId+"','NULL')";
        }

        Log.d("ContentValues","checkStartedStoresEnded SQL :" + querynew);
        Cursor c = dbHelper.getCursor(querynew);
        // No rows returned gives true.
        if((c != null) && (c.getCount() >0)) {
            if(c.moveToFirst()) {
                // Per store, storesopen counts today's rows with reason and storesClosed counts
                // those with reasonNotVisit. The first store with counts 1 and 0 gives false and
                // stops the loop. Counts of 1 and 1 or 0 and 0 set true. Other pairs leave the
                // last result unchanged.
                bool = false;

                do{
                    int notallstorescovered = c.getInt(c
                            .getColumnIndexOrThrow("storesopen"));
                    int allstorescovered = c.getInt(c
                            .getColumnIndexOrThrow("storesClosed"));
                    if((notallstorescovered == 1) && (allstorescovered == 0)){
                        bool = false;
                        break;
                    }
                    else {
                        if (((notallstorescovered == 1) && (allstorescovered == 1)) ||
                                ((notallstorescovered == 0) && (allstorescovered == 0))) {
                            bool = true;
                        }
                    }
                } while(c.moveToNext());
            }
        }
        if(c != null) {
            c.close();
        }
        return bool;
    }
}
