package com.eldatec.smart.smart.data.helpers;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.eldatec.smart.data.AppData;
import com.eldatec.smart.database.PlexiceDBHelper;
import com.eldatec.smart.define.Define;
import com.eldatec.smart.smart.data.model.SMDependency;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.smart.data.model.SMStoreStatus;
import com.eldatec.smart.smart.utils.FileUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuestionResponseHelper {
    private static ArrayList<ContentValues> generateSnapContentValues(PlexiceDBHelper db, ArrayList<SMQuestion> allSnapResponse, ArrayList<SMQuestion> allResponse, String userId, String strProjId, String givenDate, String ticketno, String deleteSnapSql) {
        if (allResponse.size() > 0) {
            // Fill missing photo/signature attributes from the response with the same activity code
            for (int i = 0; i < allSnapResponse.size(); i++) {
                SMQuestion m = null;
                for (int x = 0; x < allResponse.size(); x++) {
                    if (allSnapResponse.get(i).activitycode.equalsIgnoreCase(allResponse.get(x).activitycode)) {
                        m = allResponse.get(x);
                        break;
                    }
                }
                if (m != null) {
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).latitude) || allSnapResponse.get(i).latitude.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).latitude = m.latitude;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).longitude) || allSnapResponse.get(i).longitude.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).longitude = m.longitude;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).imageName) || allSnapResponse.get(i).imageName.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).imageName = m.imageName;
                    }
                    if ((allSnapResponse.get(i).responsetype.equalsIgnoreCase("Photo") || allSnapResponse.get(i).responsetype.equalsIgnoreCase("signature")) && (TextUtils.isEmpty(allSnapResponse.get(i).gpsType) || allSnapResponse.get(i).gpsType.equalsIgnoreCase("null"))) {
                        allSnapResponse.get(i).gpsType = m.gpsType;
                    }
                }
            }
        }
        ArrayList<ContentValues> arrResultSnap = new ArrayList<>();
        for (SMQuestion m : allSnapResponse) {
            if (m.isHide) continue;
            if ((m.responsetype.equalsIgnoreCase("Photo") || m.responsetype.equalsIgnoreCase("signature") || m.responsetype.equalsIgnoreCase("multiphoto")) && m.b == null)
                continue;
            if (m.responsetype.equalsIgnoreCase("Photo") || m.responsetype.equalsIgnoreCase("signature") || m.responsetype.equalsIgnoreCase("multiphoto")) {

                if (TextUtils.isEmpty(m.ticketNo)) {
                    m.ticketNo = "";
                }

                ContentValues r = new ContentValues();
                r.put("userid", userId);
                r.put("projectid", strProjId);
                r.put("storecode", m.storecode);

                if (m.responsetype.equalsIgnoreCase("photo") && !TextUtils.isEmpty(m.responseDate) && !TextUtils.isEmpty(m.actualResponse) && m.isActualTimeforSnap) {
                    r.put("responsedate", m.responseDate);
                } else {
                    r.put("responsedate", givenDate);
                }

                r.put("task1", TextUtils.isEmpty(m.task1) ? "" : m.task1);
                r.put("task2", TextUtils.isEmpty(m.task2) ? "" : m.task2);
                r.put("task3", TextUtils.isEmpty(m.task3) ? "" : m.task3);
                r.put("task4", TextUtils.isEmpty(m.task4) ? "" : m.task4);
                r.put("task5", TextUtils.isEmpty(m.task5) ? "" : m.task5);
                r.put("taskid", TextUtils.isEmpty(m.taskId) ? "" : m.taskId);

                r.put("title", m.title);
                r.put("ticketno", TextUtils.isEmpty(ticketno) ? "null" : ticketno);
                r.put("activitycode", m.activitycode);
                r.put("qid", m.qid);

                r.put("imagename", m.imageName == null ? "null" : m.imageName);
                r.put("sync", "0");
                r.put("topsync", "0");

                r.put("latitude", m.latitude == null ? "null" : m.latitude);
                r.put("longitude", m.longitude == null ? "null" : m.longitude);
                r.put("gpstype", m.gpsType == null ? "null" : m.gpsType);
                r.put("status", "1");
                r.put("batchid", "");
                r.put("responsetype", m.responsetype);
                arrResultSnap.add(r);

                String whereClause = "projectid='" + escapeSqlLiteral(strProjId) + "' " + " AND storecode='" + escapeSqlLiteral(m.storecode) + "' " + " AND title='" + escapeSqlLiteral(m.title) + "' " + " AND task1='" + escapeSqlLiteral(m.task1) + "' " + " AND task2='" + (TextUtils.isEmpty(m.task2) ? "" : escapeSqlLiteral(m.task2)) + "' " + " AND task3='" + (TextUtils.isEmpty(m.task3) ? "" : escapeSqlLiteral(m.task3)) + "' " + " AND task4='" + (TextUtils.isEmpty(m.task4) ? "" : escapeSqlLiteral(m.task4)) + "' " + " AND task5='" + (TextUtils.isEmpty(m.task5) ? "" : escapeSqlLiteral(m.task5)) + "' " + " AND taskid='" + (TextUtils.isEmpty(m.taskId) ? "" : escapeSqlLiteral(m.taskId)) + "' " + " AND activitycode='" + (TextUtils.isEmpty(m.activitycode) ? "" : escapeSqlLiteral(m.activitycode)) + "' "
                        + " AND Date(responsedate)=Date('now','localtime') " + " AND userid='" + escapeSqlLiteral(userId) + "' ";

                if (!TextUtils.isEmpty(ticketno) && !ticketno.equalsIgnoreCase("null"))
                    whereClause += " AND ticketno='" + escapeSqlLiteral(ticketno) + "' ";
                if (!TextUtils.isEmpty(deleteSnapSql) && !deleteSnapSql.equalsIgnoreCase("null"))
                    whereClause += deleteSnapSql;

                db.deleteDataWhere("SMSnap", whereClause);

                ArrayList<SMQuestion> arrDeleteSnap = QuestionResponseHelper.getResponseTemplate(db, strProjId, whereClause);
                for (SMQuestion tmp : arrDeleteSnap) {
                    File file = new File(Define.getLocationOfImageFolder(), tmp.actualResponse + ".jpg");
                    if (file.exists()) {
                        FileUtils.deleteFile(file);
                    }
                }
            }
        }
        return arrResultSnap;
    }

    private static String escapeSqlLiteral(String value) {
        return String.valueOf(value).replace("'", "''");
    }

    public static boolean validateCondition(PlexiceDBHelper db, ArrayList<SMQuestion> allResponse, SMDependency responseTemplate) {
        try {
            Pattern MY_PATTERN = Pattern.compile("\\[(.*?)\\]");
            Matcher m = MY_PATTERN.matcher(responseTemplate.condition);
            String input = responseTemplate.condition;
            input = input.replaceAll("\\{", "'");
            input = input.replaceAll("\\}", "'");

            Log.d("QuestionResponseHelper", responseTemplate.condition.toString());
            Log.d("QuestionResponseHelper", "FOUND: " + m.matches());

            while (m.find()) {
                String s = m.group(1);
                String needle = m.group();
                Log.d("QuestionResponseHelper", "needle: " + needle);
                Log.d("QuestionResponseHelper", "val: " + s);
                SMQuestion sms = getResponse(s, allResponse);
                String temp = null;
                if (sms != null) {
                    if ((sms.actualResponse == null) || (sms.actualResponse.equalsIgnoreCase("") || sms.actualResponse.length() == 0)) {
                        sms.actualResponse = "";
                        if (!TextUtils.isEmpty(sms.defaultResponse) && !sms.defaultResponse.equalsIgnoreCase("null")) {
                            temp = sms.defaultResponse;
                        }
                    }
                }
                if (temp != null) {
                    input = input.replace(needle, escapeSqlLiteral(temp));
                } else {
                    input = input.replace(needle, sms != null ? (TextUtils.isEmpty(sms.actualResponse) ? "" : escapeSqlLiteral(sms.actualResponse)) : "");
                }
            }
            Log.d("QuestionResponseHelper", "Interpreted Condition : " + input);
            String qry = "Select " + input + " as result";
            if (isValidSQLResult(db, qry))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean validateConditionMultiple(PlexiceDBHelper db, ArrayList<SMQuestion> allResponse, SMDependency responseTemplate, String response) {
        try {
            Pattern MY_PATTERN = Pattern.compile("\\[(.*?)\\]");
            Matcher m = MY_PATTERN.matcher(responseTemplate.condition);
            String input = responseTemplate.condition;
            input = input.replaceAll("\\{", "'");
            input = input.replaceAll("\\}", "'");
            Log.d("QuestionResponseHelper", responseTemplate.condition.toString());
            Log.d("QuestionResponseHelper", "FOUND: " + m.matches());
            String needle = "";
            while (m.find()) {
                String s = m.group(1);
                needle = m.group();
                Log.d("QuestionResponseHelper", "needle: " + needle);
                Log.d("QuestionResponseHelper", "val: " + s);

            }
            if (response != null && (!response.equalsIgnoreCase("") || response.length() != 0)) {
                input = input.replace(needle, TextUtils.isEmpty(response) ? "" : escapeSqlLiteral(response));
                Log.d("QuestionResponseHelper", "Interpreted Condition : " + input);
                String qry = "Select " + input + " as result";
                if (isValidSQLResult(db, qry))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isValidSQLResult(PlexiceDBHelper db, String qry) {
        Cursor c = db.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            String result = c.getString(c.getColumnIndex("result"));
            if (result.equalsIgnoreCase("1")) {
                if (c != null) c.close();
                return true;
            }
        }
        if (c != null) c.close();
        return false;
    }

    public static SMQuestion getResponse(String b, ArrayList<SMQuestion> allResponse) {

        for (SMQuestion m : allResponse) {
            if (m.activitycode.equalsIgnoreCase(b)) {
                return m;
            }
        }
        return null;
    }

    public static boolean isTableAvlForSync(String tableName, String condition) {
        String adt_query = "select * from " + tableName + " where " + condition + " limit 1 ";
        Log.d("QuestionResponseHelper", "isTableAvlForSync " + tableName + " SQL: " + adt_query);
        Cursor adt = AppData.getInstance().dbHelper.selectQuery(adt_query);
        if (adt.getCount() > 0) {
            if (adt != null) adt.close();
            return true;
        }
        if (adt != null) adt.close();
        return false;
    }

    public static String[] getResponsesForSync(PlexiceDBHelper dbHelper, int projid, String username, String syncStoreCode, String synString, String deleteSql) {
        if (synString == null || synString.length() <= 0) {
            return new String[]{synString, "Incomplete"};
        }

        StringBuilder sbQuesMaster = new StringBuilder();
        String qry = "select * from SMResponse where " + deleteSql + " order by responsedate, storecode, task1,task2,qid ";
        Log.d("QuestionResponseHelper", "getResponsesForSync SQL: " + qry);
        ArrayList<SMQuestion> arrSMQ = new ArrayList<>();
        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Each row becomes one '~'-terminated record of '^'-separated fields
            while (!c.isAfterLast()) {
                String isr = c.getString(c.getColumnIndexOrThrow("response"));
                isr = isr.replace("~", "");
                isr = isr.replace("^", "");
                isr = isr.replace("'", "");
                isr=isr.replace("\"","");
                if (isr.length() >= 1000) {
                    isr = isr.substring(0, 1000);
                }

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("userid")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("activitycode")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("taskid")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("qid")) + "^");
                sbQuesMaster.append("^");
                sbQuesMaster.append(isr + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("responsedate")) + "^");
                sbQuesMaster.append("^");
                String score = c.getString(c.getColumnIndexOrThrow("score"));
                sbQuesMaster.append((TextUtils.isEmpty(score) || score.equalsIgnoreCase("null") ? "" : score) + "^");

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("ticketno")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr1")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr2")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr3")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr4")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr5")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr6")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr7")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr8")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr9")) + "^");
                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("attr10")) + "^");

                sbQuesMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");

                SMQuestion q = new SMQuestion(c);
                arrSMQ.add(q);
                c.moveToNext();
            }
        }
        String ansMaster = sbQuesMaster.append("~").toString();
        ansMaster = ansMaster.split("~~")[0];
        Log.d("SyncString", "ResponseMaster:" + ansMaster);
        if (c != null) c.close();
        return new String[]{ansMaster, ""};
    }

    public static String isStoreCompleted(String storeCode, int projId, PlexiceDBHelper db) {

        if (db.gettypemasterstring(String.valueOf(projId), "Is_SyncTarget", "No").equalsIgnoreCase("Yes")) {
            String str = db.gettypemasterstring(String.valueOf(projId), "SyncTarget", "0");
            double taskTarget = 100;
            try {
                taskTarget = Double.parseDouble(str);
            } catch (Exception e) {
            }
            String strQuery = " Select storeCode," +
                    " Sum(notCompleted) As notCompleted," +
                    " Sum(completed) As completed," +
                    " Sum(total) As total " +
                    " From " +
                    " (" +
                    " Select storecode, Count(Distinct storecode||taskid) As notCompleted, 0 As completed, 0 As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And thstatus = '0' " +
                    " And chstatus = '0' " +
                    " And status Not In ('1', '3') " +
                    " Group By storecode " +
                    " Union " +
                    " Select storecode, 0 As notCompleted, Count(Distinct storecode||taskid) As completed, 0 As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And status In ('1', '3') " +
                    " Group By storecode " +
                    " Union " +
                    " Select storecode, 0 As notCompleted, 0 As completed, Count(Distinct storecode||taskid) As total " +
                    " From SMReference " +
                    " Where storecode Like '" + storeCode + "' " +
                    " And thstatus = '0' " +
                    " And chstatus = '0' " +
                    " Group By storecode " +
                    " )a " +
                    " Group By storecode ";
            ArrayList<SMStoreStatus> arrStat = new ArrayList<>();
            Cursor cursor = db.selectQuery(strQuery);
            String allCompSC = "";
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String s = cursor.getString(cursor.getColumnIndexOrThrow("storeCode"));
                    int s_c = cursor.getInt(cursor.getColumnIndexOrThrow("completed"));
                    int s_nc = cursor.getInt(cursor.getColumnIndexOrThrow("notCompleted"));
                    int s_t = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                    Log.d("QuestionResponseHelper", "isStoreCompleted data : " + s + "|" + s_c + "|" + s_nc + "|" + s_t + "|" + taskTarget);
                    SMStoreStatus ss = new SMStoreStatus(s, s_c, s_nc, s_t, taskTarget);
                    arrStat.add(ss);
                    if (ss.isCompleted) {
                        allCompSC += "'" + ss.storeCode + "',";
                    }
                    cursor.moveToNext();

                } while (!cursor.isAfterLast());
            }
            if (cursor != null) cursor.close();
            // Drop the trailing comma of the quoted store code list
            allCompSC = allCompSC.concat(",");
            allCompSC = allCompSC.split(",,")[0];
            allCompSC = allCompSC.trim();
            if (allCompSC.equalsIgnoreCase(",")) {
                allCompSC = "";
            }
            return allCompSC;
        } else {
            return storeCode;
        }
    }

    public static String[] getSnapsForSync(PlexiceDBHelper dbHelper, int projid, String storeCode, String uid, String syncStoreCode, String syncStoreCodeSnapSql) {
        if (syncStoreCode.equalsIgnoreCase("All")) {
            syncStoreCode = "%";
        }
        if (syncStoreCode == null || syncStoreCode.length() <= 0) {
            return new String[]{syncStoreCode, "Incomplete"};
        }
        StringBuilder sbSnapMaster = new StringBuilder();

        String qry = "Select * from SMSnap " + "WHERE projectid='" + projid + "' " + " AND storecode like '" + syncStoreCode + "' " + " AND status='1' AND (sync='0' OR sync is null) " + " AND " + syncStoreCodeSnapSql;

        Log.d("QuestionResponseHelper", "getSnapsForSync SQL: " + qry);
        ArrayList<SMSnapMaster> arrSMSnapMaster = new ArrayList<>();

        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                sbSnapMaster.append(uid + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("ticketno")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("activitycode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("taskid")) + "^");
                String qid = c.getString(c.getColumnIndexOrThrow("qid"));
                sbSnapMaster.append((TextUtils.isEmpty(qid) || qid.equalsIgnoreCase("null") ? "" : qid) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("imagename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("responsedate")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("latitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("longitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("gpstype")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");

                SMSnapMaster ssm = new SMSnapMaster(c);
                arrSMSnapMaster.add(ssm);
                c.moveToNext();
            }
        }
        String ansSnapMaster = sbSnapMaster.append("~").toString();
        ansSnapMaster = ansSnapMaster.split("~~")[0];
        Log.d("SyncString", "getSnapsForSync SnapMaster:" + ansSnapMaster);
        if (c != null) c.close();
        return new String[]{ansSnapMaster, ""};
    }

    public static String[] getVisitForSync(PlexiceDBHelper dbHelper, int projid, String storeCode, String uid, String syncStoreCode, String deleteSql) {
        if (syncStoreCode.equalsIgnoreCase("All")) {
            syncStoreCode = "%";
        }
        if (syncStoreCode == null || syncStoreCode.length() <= 0) {
            return new String[]{syncStoreCode, "Incomplete"};
        }
        String qry = "Select * from SMVisitor " + "WHERE projectid='" + projid + "' " + " AND storecode like '" + syncStoreCode + "' " + " AND userid like '" + uid + "' " + " AND status='1' AND (sync='0' OR sync is null) AND batchid='" + deleteSql + "' ";
        Log.d("QuestionResponseHelper", "getSnapsForSync SQL: " + qry);
        StringBuilder sbSnapMaster = new StringBuilder();
        Cursor c = dbHelper.selectQuery(qry);
        if (c.getCount() > 0) {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                sbSnapMaster.append(uid + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("storecode")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("employeeid")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("employeename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("designation")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("imagename")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("timestamp")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("latitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("longitude")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("gpstype")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("remark")) + "^");

                // Map image id 1/2/other to IN/OUT/NO
                String imageId = c.getString(c.getColumnIndex("imageid"));
                if (imageId != null && imageId.length() > 0 && !imageId.equalsIgnoreCase("null")) {
                    if (imageId.equalsIgnoreCase("1")) {
                        imageId = "IN";
                    } else if (imageId.equalsIgnoreCase("2")) {
                        imageId = "OUT";
                    } else {
                        imageId = "NO";
                    }
                }
                sbSnapMaster.append(imageId + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("channel")) + "^");
                sbSnapMaster.append(c.getString(c.getColumnIndexOrThrow("batchid")) + "~");
                c.moveToNext();
            }
        }
        String ansSnapMaster = sbSnapMaster.append("~").toString();
        ansSnapMaster = ansSnapMaster.split("~~")[0];
        Log.d("SyncString", "getSnapsForSync SnapMaster:" + ansSnapMaster);
        if (c != null) c.close();
        return new String[]{ansSnapMaster, ""};
    }

}
