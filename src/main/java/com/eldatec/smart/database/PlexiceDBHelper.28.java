package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import com.eldatec.smart.smart.utils.Utilities;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Reads and writes survey responses, photo records, sales rows and stock rows through the shared
 * SQLite helper.
 */
public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;
    /**
     * Each generateContentValues argument joins a column name and its value with this separator.
     */
    private String regexStr = "!@#";
    private Utilities utilities;

    /**
     * Inserts one SMResponse row for a question answer and returns the value from dbHelper.insert.
     */
    public long insertResponseMaster(String projectId, String userId, String storeId, String route, String question, String questionid, String currentTime, String response, String currentDate, String activityCode, String batchId, boolean isOnlineCaptured, String module, String regionTypeId, String roleId, int status) {
        String Ticket = getTicket(regionTypeId);
        String NewResponse = response;
        // Remove quote and separator characters from the response
        try {
            try {
                // If response is null this replace throws, the catch leaves NewResponse null, each
                // later replace throws the same way, and the null check below turns it into "".
                NewResponse = response.replace("'", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("\"", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("~", "").trim();
            } catch (Exception e) {
            }

            try {
                NewResponse = NewResponse.replace("^", "").trim();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }

        if (NewResponse == null)
            NewResponse = "";

        long ResponseMasterValue = 0;
        ContentValues initialValues = null;


        // Both branches build the same row, so isOnlineCaptured does not change what is stored.
        if (!isOnlineCaptured) {

            initialValues = utilities.generateContentValues("response" + regexStr + NewResponse, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storeId,
                    "responsedate" + regexStr + currentDate, "sync" + regexStr + batchId, "activitycode" + regexStr + activityCode,
                    "task1" + regexStr + question, "task2" + regexStr + question, "task3" + regexStr + question, "title" + regexStr + question,
                    "taskid" + regexStr + route, "qid" + regexStr + questionid, "ticketno" + regexStr + Ticket,
                    "status" + regexStr + status);

            ResponseMasterValue = dbHelper.insert("SMResponse", initialValues);

        } else {

            initialValues = utilities.generateContentValues("response" + regexStr + NewResponse, "projectid" + regexStr + projectId, "userid" + regexStr + userId, "storecode" + regexStr + storeId,
                    "responsedate" + regexStr + currentDate, "sync" + regexStr + batchId, "activitycode" + regexStr + activityCode,
                    "task1" + regexStr + question, "task2" + regexStr + question, "task3" + regexStr + question, "title" + regexStr + question,
                    "taskid" + regexStr + route, "qid" + regexStr + questionid, "ticketno" + regexStr + Ticket,
                    "status" + regexStr + status);

            ResponseMasterValue = dbHelper.insert("SMResponse", initialValues);
        }

        return ResponseMasterValue;

    }

    public long updateSnapMaster(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String batchId, String MinorVersion, String regionId, String gpsType, int status) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("qid", qid);
        initialValues.put("imagename", filename1);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        // The sync column holds MinorVersion and the activitycode column holds batchId, while
        // taskid holds the activitycode argument.
        initialValues.put("sync", MinorVersion);
        initialValues.put("activitycode", batchId);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("responsetype", "Photo");

        long snapResult = 0;
        // The ticket narrows the match only when it is non-empty and not the text "null" in any
        // case; otherwise every ticket for this store, user, project, task and qid is updated.
        if (Ticket != null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")) {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and userid = ? and projectid = ? and taskid=? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(userId), String.valueOf(projectId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        } else {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and userid = ? and projectid = ? and taskid=? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(userId), String.valueOf(projectId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;
    }

    public long insertSnapMaster(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String initialFileName, String currentDate, String sLatitude, String sLongitude, String batchId, String MinorVersion, String regionId, String gpsType, int status) {

        String Ticket = getTicket(regionId);

        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("qid", qid);
        initialValues.put("imagename", initialFileName);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        // As in the update, sync takes MinorVersion, activitycode takes batchId and responsetype
        // is fixed to Photo.
        initialValues.put("activitycode", batchId);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("responsetype", "Photo");

        long snapResult = 0;

        snapResult = dbHelper.insert("SMSnap", initialValues);

        return snapResult;


    }

    public long updateSnapMasterPriceTrack(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String MinorVersion, String status, String regionId, String gpsType, String taskID) {
        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        initialValues.put("ticketno", Ticket);
        initialValues.put("status", status);
        initialValues.put("gpstype", gpsType);
        initialValues.put("projectid", projectId);
        initialValues.put("imagename", filename1);
        initialValues.put("taskid", activitycode);
        initialValues.put("qid", qid);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);

        long snapResult = 0;

        // Store, user and project are keys here and are not written; the row is looked up by
        // taskid rather than activitycode.
        if (Ticket != null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")) {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and taskid = ? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        } else {
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and taskid =? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;

    }

    public long insertSnapMasterPriceTrack(String projectId, String userId, String storecode, String activitycode, String question, String qid, byte[] Thumbnail, String currentTimeStamp, String currentDate, String sLatitude, String sLongitude, String taskID, String MinorVersion, String status, String regionId, String gpsType, String initialFileName) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();
        initialValues.put("userid", userId);
        initialValues.put("storecode", storecode);
        initialValues.put("projectid", projectId);
        initialValues.put("taskid", activitycode);
        initialValues.put("qid", qid);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        // The activitycode column takes taskID here, and no responsetype is set.
        initialValues.put("activitycode", taskID);
        initialValues.put("ticketno", Ticket);
        initialValues.put("task1", question);
        initialValues.put("task2", question);
        initialValues.put("task3", question);
        initialValues.put("title", question);
        initialValues.put("status", status);
        initialValues.put("imagename", initialFileName);
        initialValues.put("gpstype", gpsType);

        long snapResult = 0;
        snapResult = dbHelper.insert("SMSnap", initialValues);
        return snapResult;

    }

    public long insertOrUpdateSalesMasterPTP(String projectId, String userId, String storecode, String date, String ticketno, String salestype, String basepackcode, String qty, String billdate, String attr2, String attr3, String attr5, String attr6, String status, String flag, String remark, String quantity, String producttype, String order) {
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("userid", userId);
            initialValues.put("storecode", storecode);
            initialValues.put("projectid", projectId);
            initialValues.put("date", date);
            initialValues.put("ticketno", ticketno);
            initialValues.put("salestype", salestype);
            initialValues.put("basepackcode", basepackcode);
            initialValues.put("qty", qty);
            initialValues.put("billdate", billdate);
            // remark goes to attr1, quantity to attr4, producttype to attr19 and order to attr20,
            // while qty keeps its own column.
            initialValues.put("attr1", remark);
            initialValues.put("attr2", attr2);
            initialValues.put("attr3", attr3);
            initialValues.put("attr4", quantity);
            initialValues.put("attr5", attr5);
            initialValues.put("attr6", attr6);
            initialValues.put("attr19", producttype);
            initialValues.put("attr20", order);
            initialValues.put("sync", flag);
            initialValues.put("status", status);

            String where = "userid = ? AND storecode = ? AND ticketno = ? AND salestype = ? AND basepackcode = ?";
            String[] whereArgs = {String.valueOf(userId), String.valueOf(storecode), String.valueOf(ticketno), String.valueOf(salestype), String.valueOf(basepackcode)};
            String s = "select * from SMSales where userid = " + sqlLiteral(userId) + " AND storecode = " + sqlLiteral(storecode) + " AND ticketno = " + sqlLiteral(ticketno) + " AND salestype = " + sqlLiteral(salestype) + " AND basepackcode = " + sqlLiteral(basepackcode);

            Cursor cursor = dbHelper.getCursor(s);

            // A matching row is updated, otherwise one is inserted. The method returns 1 on either
            // path whatever the row count, and -1 on any exception.
            if (cursor.getCount() > 0) {
                dbHelper.update("SMSales", initialValues, where, whereArgs);
            } else {
                dbHelper.insert("SMSales", initialValues);
            }

            return 1;
        } catch (Exception ex) {
            return -1;
        }
    }

    private String getTaskIdToHide(String userId, String storecode, String appType,
                                   String ansCategory, String Type) {

        // The list starts with an empty literal, so it is never blank and every found task is
        // appended as ",'<id>'", e.g. tasks T1 and T2 give "'','T1','T2'".
        String return_Dp =  "''";
        // Table names are built from appType, so the query runs only when the DEPENDENCY table for
        // that type exists; otherwise only the empty literal is returned.
        boolean isExisting = tableExists("DEPENDENCY_"+appType);

        if (isExisting) {
            String Query = "SELECT distinct b.task_id,a.condition " +
                    "FROM DEPENDENCY_"+appType+" a  " +
                    "INNER JOIN QUESTION_"+appType+" b ON a.fuseraccountid=b.fuseraccountid AND a.storecode=b.storecode AND a.fupdatedatetime=b.fupdatedatetime AND a.task1=b.task1 " +
                    "AND a.task2=b.task2 WHERE upper(a.type)='CATEGORY' " +

                    "AND a.storecode ="+sqlLiteral(storecode)+" AND a.fuseraccountid ="+sqlLiteral(userId)+" AND UPPER(a.condition)=UPPER("+sqlLiteral(ansCategory)+") AND b.category_dependency='1'";

            Cursor cur = dbHelper.getCursor(Query);
            if (cur.getCount()>0){

                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    return_Dp += "," + sqlLiteral(cur.getString(cur.getColumnIndex("task_id")));
                }
            }

            if (cur!=null)
                cur.close();
        }

        return  return_Dp;
    }

    private static String sqlLiteral(String value) {
        // String.valueOf turns a null argument into the text "null", so a null value matches the
        // four-letter string 'null' rather than SQL NULL. Quotes inside are doubled, e.g. O'Neil
        // becomes 'O''Neil'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * The clause is used as-is with no bound arguments, so any values in it must already be
     * quoted.
     */
    public long updateResponseMasterCompletedStatus(String whereClause) {
        ContentValues values = new ContentValues();
        values.put("status", "0");
        return dbHelper.update("SMResponse", values, whereClause, null);
    }


    /**
     * Same raw-clause rule as above; sets attr19, attr20 and status on every matching SMSales row.
     */
    public long updateSalesMasterCompletedStatus(String whereClause, String status, String productType, String order) {
        ContentValues values = new ContentValues();
        values.put("attr19", productType);
        values.put("attr20", order);
        values.put("status", status);
        return dbHelper.update("SMSales", values, whereClause, null);
    }


    public long insertSalesMasterCanon(SMSalesMaster smSales) {

        long salesMasterValue = 0;
        ContentValues initialValues = null;


        String newNote= smSales.getAttr10();
        String newNote11= smSales.getAttr11();
        String newNote12= smSales.getAttr12();

        // Remove quote and separator characters from the note
        try {
            // Only attr10 is stripped; attr11 and attr12 are stored as given.
            try {
                newNote = newNote.replace("'", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("\"", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("~", "").trim();
            } catch (Exception e) {
            }

            try {
                newNote = newNote.replace("^", "").trim();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }

        if (newNote == null)
            newNote = "";

        initialValues = new ContentValues();
        initialValues.put("userid", smSales.getUserId());
        initialValues.put("projectid", smSales.getProjectId());
        initialValues.put("storecode", smSales.getStorecode());
        initialValues.put("responsedate", smSales.getDate());
        initialValues.put("ticketno", smSales.getTicketNo());
        initialValues.put("salestype", smSales.getSalesType());
        // Null fields are stored as the text "NULL", not SQL NULL, so queries must compare against
        // that string.
        initialValues.put("sr", smSales.getSr() == null ? "NULL" : smSales.getSr());
        initialValues.put("maxsr", smSales.getMaxSr() == null ? "NULL" : smSales.getMaxSr());
        initialValues.put("basepackcode", smSales.getBasepackcode());
        initialValues.put("pkd", smSales.getPkd());
        initialValues.put("mrp", smSales.getMrp());
        // A qty of -1 leaves the column out of the row.
        if (smSales.getQty() != -1)
            initialValues.put("qty", smSales.getQty());
        initialValues.put("status", smSales.getStatus());
        initialValues.put("sync", smSales.getSync());
        initialValues.put("family", smSales.getFamily());
        initialValues.put("type", smSales.getType());
        initialValues.put("description", smSales.getDescription());
        initialValues.put("billdate", smSales.getBilldate());

        initialValues.put("attr1", smSales.getAttr1() == null ? "NULL" : smSales.getAttr1());
        initialValues.put("attr2", smSales.getAttr2() == null ? "NULL" : smSales.getAttr2());
        initialValues.put("attr3", smSales.getAttr3() == null ? "NULL" : smSales.getAttr3());
        initialValues.put("attr4", smSales.getAttr4() == null ? "NULL" : smSales.getAttr4());
        initialValues.put("attr5", smSales.getAttr5() == null ? "NULL" : smSales.getAttr5());
        initialValues.put("attr6", smSales.getAttr6() == null ? "NULL" : smSales.getAttr6());
        initialValues.put("attr7", smSales.getAttr7() == null ? "NULL" : smSales.getAttr7());
        initialValues.put("attr8", smSales.getAttr8() == null ? "NULL" : smSales.getAttr8());
        initialValues.put("attr9", smSales.getAttr9() == null ? "NULL" : smSales.getAttr9());
        initialValues.put("attr10", smSales.getAttr10() == null ? "NULL" : newNote);
        initialValues.put("attr11", smSales.getAttr11() == null ? "NULL" : newNote11);
        initialValues.put("attr12", smSales.getAttr12() == null ? "NULL" : newNote12);
        initialValues.put("attr13", smSales.getAttr13() == null ? "NULL" : smSales.getAttr13());
        initialValues.put("attr14", smSales.getAttr14() == null ? "NULL" : smSales.getAttr14());
        initialValues.put("attr15", smSales.getAttr15() == null ? "NULL" : smSales.getAttr15());
        initialValues.put("attr16", smSales.getAttr16() == null ? "NULL" : smSales.getAttr16());
        initialValues.put("attr17", smSales.getAttr17() == null ? "NULL" : smSales.getAttr17());
        initialValues.put("attr18", smSales.getAttr18() == null ? "NULL" : smSales.getAttr18());
        initialValues.put("attr19", smSales.getAttr19() == null ? "NULL" : smSales.getAttr19());
        initialValues.put("attr20", smSales.getAttr20() == null ? "NULL" : smSales.getAttr20());
        initialValues.put("batchid","");

        String Query = "";

        // The write path runs only when attr10 is null or empty after stripping and attr11 and
        // attr12 are null or empty; any other note returns 0 without touching SMSales.
        if ((TextUtils.isEmpty(newNote) && TextUtils.isEmpty(newNote11) && TextUtils.isEmpty(newNote12))) {

            // An exact duplicate of key, calendar day, qty and the three notes already exists, so
            // nothing is written and 0 is returned.
            Query = "SELECT * FROM SMSales " +
                    "WHERE storecode = " + sqlLiteral(smSales.getStorecode()) + " " +
                    "AND userid = " + sqlLiteral(smSales.getUserId()) + " " +
                    "AND projectid = " + sqlLiteral(smSales.getProjectId()) + " " +
                    "AND ticketno = " + sqlLiteral(smSales.getTicketNo()) + " " +
                    "AND salestype = " + sqlLiteral(smSales.getSalesType()) + " " +
                    "AND basepackcode = " + sqlLiteral(smSales.getBasepackcode()) + " " +
                    "AND  DATE(responsedate) = DATE(" + sqlLiteral(smSales.getDate()) + ") " +
                    "AND qty = " + smSales.getQty() + " " +
                    "AND attr10 = " + sqlLiteral(smSales.getAttr10()) + " " +
                    "AND attr11 = " + sqlLiteral(smSales.getAttr11()) + " " +
                    "AND attr12 = " + sqlLiteral(smSales.getAttr12()) + " ";

            Cursor cur = dbHelper.getCursor(Query);

            if (cur.getCount()>0){
                if (cur!=null)
                    cur.close();
                return 0;
            }

            if (cur!=null)
                cur.close();

            // A row for the same key, calendar day, attr2 and attr3 is updated in place; otherwise
            // a new row is inserted. DATE() compares only the date part, so repeated writes on one
            // day update a single row.
            Query = "SELECT * FROM SMSales " +
                    "WHERE storecode = " + sqlLiteral(smSales.getStorecode()) + " " +
                    "AND userid = " + sqlLiteral(smSales.getUserId()) + " " +
                    "AND projectid = " + sqlLiteral(smSales.getProjectId()) + " " +
                    "AND ticketno = " + sqlLiteral(smSales.getTicketNo()) + " " +
                    "AND salestype = " + sqlLiteral(smSales.getSalesType()) + " " +
                    "AND  DATE(responsedate) = DATE(" + sqlLiteral(smSales.getDate()) + ") " +
                    "AND basepackcode = " + sqlLiteral(smSales.getBasepackcode()) + "  " +
                    "AND attr2 = " + sqlLiteral(smSales.getAttr2()) + "  " +
                    "AND attr3 = " + sqlLiteral(smSales.getAttr3()) + " ";


            cur = dbHelper.getCursor(Query);

            if (cur.getCount()>0){
                salesMasterValue = dbHelper.update("SMSales", initialValues, "storecode = ? " +
                        "AND userid = ? " +
                        "AND ticketno = ? " +
                        "AND salestype = ? " +
                        "AND  DATE(responsedate) = DATE(?) " +
                        "AND basepackcode = ?  " +
                        "AND attr2 = ?  " +
                        "AND attr3 = ? ",
                        new String[]{String.valueOf(smSales.getStorecode()), String.valueOf(smSales.getUserId()),
                                String.valueOf(smSales.getTicketNo()), String.valueOf(smSales.getSalesType()),
                                String.valueOf(smSales.getDate()), String.valueOf(smSales.getBasepackcode()),
                                String.valueOf(smSales.getAttr2()), String.valueOf(smSales.getAttr3())});
            }else{
                 salesMasterValue = dbHelper.insert("SMSales", initialValues);
            }

            if (cur!=null)
                cur.close();
        }
        return salesMasterValue;
    }

    public String getTicketNumberOS(String UserID, String mocLabel, String mocIndex, String syncTime, String mocStartDate) {

        String TicketNo = new String();

        try {

            Calendar cal = Calendar.getInstance();
            int day = cal.get(Calendar.DAY_OF_MONTH);
            int currentYear = cal.get(Calendar.YEAR);
            int currentMonth = cal.get(Calendar.MONTH);
            String yearValue = Integer.toString(currentYear);
            int startIndex = 2;
            int endIndex = yearValue.length();
            // Takes the digits after the century and parses them, so 2024 gives 24 but 2005 gives
            // 5, not 05.
            int yearFinalVal = Integer.parseInt(yearValue.substring(startIndex, endIndex));
            // This parses before the label check, so an unparseable syncTime makes the whole
            // ticket "" even when mocLabel and mocIndex are given.
            int mocMonth = Integer.parseInt(getMocMonth(syncTime, mocStartDate));
            SimpleDateFormat sdf = new SimpleDateFormat("HHmmssSSS");
            String timeStamp = sdf.format(cal.getTime());
            // Calendar months run from 0, so April is 3 before this step and 4 after it.
            currentMonth = currentMonth + 1;
            String mocMonths = "";
            if (!TextUtils.isEmpty(mocLabel) && !TextUtils.isEmpty(mocIndex)) {
                mocMonths = mocLabel + mocIndex;
            } else {
                if (mocMonth < 10)
                    mocMonths = "MOC0" + mocMonth;
                else
                    mocMonths = "MOC" + mocMonth;
            }

            // Built as UserID/YY/MOCnn/day/month with day and month unpadded, e.g. user U1 on 7
            // April 2024 with a MOC month of 3 gives "U1/24/MOC03/7/4".
            TicketNo = UserID + "/" + yearFinalVal + "/" + mocMonths + "/" + day + "/" + currentMonth;

        } catch (Exception e) {
        }

        return TicketNo;
    }

    public String getMocMonth(String strDate, String moc_start_date) {

        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy'T'hh:mm:ss");
        SimpleDateFormat formatterdate = new SimpleDateFormat("MM/dd/yyyy");

        Date d = new Date();
        try {
            // On a parse failure moc_start_date keeps the value passed in, and the field below is
            // taken from that value instead.
            moc_start_date=formatterdate.format(formatter.parse(strDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }

        String moc_date="";
        try{
            String temp[]=moc_start_date.split("/");
            // Returns the second slash-separated field, e.g. "04/15/2024T10:30:00" is reformatted
            // to "04/15/2024" and gives "15". A null date or one without a slash gives "".
            moc_date = temp[1];
        }catch(Exception ex){
            ex.printStackTrace();
        }

        return moc_date;
    }

    public String getMocDates(String taskId) {
        // Without ORDER BY, the first row returned decides the date; an empty table gives "".
        String query = "select todate from QUESTION_" + taskId + " limit 1";
        String moc_date = "";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            moc_date = cursor.getString(cursor.getColumnIndexOrThrow("todate"));
        }

        cursor.close();

        return  moc_date;
    }

    public long getResultAsValue(String query){
        Cursor cursor = dbHelper.getCursor(query);
        long total = 0;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // The query must name its result column "value"; no rows gives 0, and a missing column
            // throws.
            total = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        }

        cursor.close();

        return total;
    }

    public String getMocFromDates(String taskId) {
        // Same rule as getMocDates, reading fromdate instead.
        String query = "select fromdate from QUESTION_" + taskId + " limit 1";
        String moc_date = "";
        Cursor cursor = dbHelper.getCursor(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            moc_date = cursor.getString(cursor.getColumnIndexOrThrow("fromdate"));
        }

        cursor.close();

        return  moc_date;
    }

    public void deletepkd(String projectId, SMSalesMaster pro) {
        String table = "SMSales";
        String whereClause = "storecode=? AND basepackcode=? AND type=? AND family=? AND description=? AND projectid=? AND userid=?";
        // All seven fields must match exactly for a row to be deleted.
        String[] whereArgs = {pro.getStorecode(), pro.getBasepackcode(), pro.getType(), pro.getFamily(), pro.getDescription(), projectId, pro.getUserId()};
        dbHelper.delete(table, whereClause, whereArgs);
    }


    public long updateOSMasterStatusAndSignOff(String projectId, String userid, String ticketno, String sr, String s, String storecode) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("status", "1");
        contentValues.put("attr3", "1");
        // Marks status and attr3 as "1" on every SMSales row for this store, family, project and
        // user.
        String whereclause = "storecode=? AND family =? AND projectid = ? AND userid = ? ";
        String[] whereArgs = {String.valueOf(storecode), String.valueOf(s), String.valueOf(projectId), String.valueOf(userid)};

        long updatedValue = dbHelper.update("SMSales", contentValues, whereclause, whereArgs);

        return updatedValue;

    }

    public long updateStockMasterBA(String appType, String storeCode, String userid, int receipts, int quantity, int opening, String basePackCode, String pkd, int sales, int transferIn, int damages, String category, String status, String mrp) {


        ContentValues contentValues = new ContentValues();
        int newReceipts;
        int closing;
        if (status.equals("Stock")) {
            newReceipts = receipts + quantity;
            // Stock adds quantity to receipts, e.g. opening 10, receipts 5, quantity 3, transferIn
            // 2, sales 4, damages 1 gives receipts 8 and closing 15.
            closing = opening + receipts + quantity + transferIn - (sales + damages);
        } else if (status.equals("Sales")) {
            sales += quantity;
            // Sales adds quantity to sales, e.g. the same numbers give sales 7 and closing 10 + 5
            // + 2 - (7 + 1) = 9.
            closing = opening + receipts + transferIn - (sales + damages);
            newReceipts = receipts;
        } else {
            // Any other status, compared case-sensitively, zeroes receipts, sales and closing. A
            // null status throws before the try.
            newReceipts = 0;
            sales = 0;
            closing = 0;
        }
        contentValues.put("receipts", newReceipts);
        contentValues.put("sales", sales);
        contentValues.put("sac", closing);

        long updateStockMasterVal = 0;
        try {
            Log.d("update",  "basepackcode='" + basePackCode + "' AND pkd='" + pkd + "' AND mrp='" + mrp + "'");

            String whereC = "basepackcode=? AND pkd=? AND mrp=? AND storecode=? AND fuseraccountid=?";
            String[] args = {basePackCode, pkd, mrp,storeCode,userid};
            updateStockMasterVal = dbHelper.update("STOCK_" + appType, contentValues, whereC, args);

        }
        catch (Exception ex){}
        return updateStockMasterVal;

    }

    /**
     * This overload keys on the activitycode column instead of taskid and resets blobsync to "0".
     */
    public long updateSnapMaster(String projectId, String userId, String storecode, String activitycode, String qid, byte[] Thumbnail, String filename1, String currentDate, String sLatitude, String sLongitude, String MinorVersion, String regionId, String gpsType, String status) {

        String Ticket = getTicket(regionId);
        ContentValues initialValues = new ContentValues();

        initialValues.put("imagename", filename1);
        initialValues.put("responsedate", currentDate);
        initialValues.put("latitude", sLatitude);
        initialValues.put("longitude", sLongitude);
        initialValues.put("sync", MinorVersion);
        initialValues.put("ticketno", Ticket);
        initialValues.put("gpstype", gpsType);
        initialValues.put("status", status);
        initialValues.put("blobsync", "0");

        long snapResult = 0;
        if (Ticket!=null && !Ticket.equalsIgnoreCase("") && !Ticket.equalsIgnoreCase("null")){
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and activitycode=? and qid=? And ticketno = ? ",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid), Ticket});
        }else{
            snapResult = dbHelper.update("SMSnap", initialValues, "storecode=? and projectid = ? and userid = ? and activitycode=? and qid=?",
                    new String[]{String.valueOf(storecode), String.valueOf(projectId), String.valueOf(userId), String.valueOf(activitycode), String.valueOf(qid)});
        }

        return snapResult;
    }
}
