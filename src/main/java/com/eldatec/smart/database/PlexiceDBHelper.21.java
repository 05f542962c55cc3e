package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMQuestion;
import com.eldatec.smart.smart.data.model.SMSnapMaster;
import com.eldatec.smart.sync.models.UserCredentials;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlexiceDBHelper {


    private SQLiteDatabaseHelper dbHelper;

    public ArrayList<String> getDataFromQuery(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, String callcycleTableName)
    {
        ArrayList<String> arrayList;

        String query = getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues","needle of conditional Query : "+needle);
            Log.d("ContentValues","val of conditional Query : "+source);

            String depenString = getDependencyFromResponse(projectid,storecode,tableName,source,query,fuseraccountid,callcycleTableName);
            String sourceResult = "";
            if (!com.eldatec.smart.smart.utils.TextUtils.isEmpty(depenString)) {
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");

            }else{
                if(projectid == null)
                    return  null;
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            arrayList = getDataFromQuery(tableName,expr, storecode);
        }else{
            arrayList= null;
        }
        return arrayList;
    }

    public ArrayList<String> getDataFromQuery(String fromtable, String queryStr, String storecode)
    {
        ArrayList<String> arrayList = new ArrayList<>();

        String str = "",Code="";
        String getquery;

        if(queryStr !=null && queryStr.length()>0 && storecode!=null && storecode.length()>0){
            getquery = queryStr + " And storecode='"+ storecode +"' order by Display";
        }else{
            getquery = null;
        }


        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                try {
                    Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                }catch (Exception e){
                    Code = str;
                }
                if (str != null && str.length() > 0) {
                    if (Code != null && Code.length() > 0)
                        arrayList.add(str + "|" + Code);
                    else
                        arrayList.add(str+"|"+str);
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public ArrayList<String> getDataFromQueryOptionMaster(String fromtable, String queryStr, String storecode, String fuseraccountid)
    {
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "",Code="";
        String getquery;
        if(queryStr !=null && queryStr.length()>0){
            String LocalTable = "( storecode='"+ storecode +"' And fuseraccountid='"+ fuseraccountid +"' )";
            if(queryStr.contains("$LocalCondition$")){
                getquery = queryStr.replaceAll("\\$LocalCondition\\$", LocalTable);
            }else{
                getquery = queryStr;
            }
        }else{
            getquery = null;
        }
        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                    try {
                        Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                    }catch (Exception e){
                        Code = str;
                    }
                    if (str != null && str.length() > 0) {
                        if (Code != null && Code.length() > 0)
                            arrayList.add(str + "|" + Code);
                        else
                            arrayList.add(str+"|"+str);
                    }
                    cursor.moveToNext();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null)
                cursor.close();
        }
        return arrayList;
    }

    public ArrayList<String> getDataFromQueryOptionMasterSurvey(String fromtable, String queryStr, String storecode, String fuseraccountid)
    {
        ArrayList<String> arrayList = new ArrayList<>();
        String str = "",Code="";
        String getquery;
        if(queryStr !=null && queryStr.length()>0){
            String LocalTable = "( storecode='"+ storecode +"' And fuseraccountid='"+ fuseraccountid +"' )";
            if(queryStr.contains("$LocalCondition$")){
                getquery = queryStr.replaceAll("\\$LocalCondition\\$", LocalTable);
            }else{
                getquery = queryStr;
            }
        }else{
            getquery = null;
        }

        Log.d("ContentValues","kk getDataFromQuery sql:" + getquery );
        Cursor cursor = null;
        try {
            cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    str = cursor.getString(cursor.getColumnIndexOrThrow("Display"));
                    try {
                        Code = cursor.getString(cursor.getColumnIndexOrThrow("Code"));
                    }catch (Exception e){
                        Code = "";
                    }
                    if (str != null && str.length() > 0) {
                        if (Code != null && Code.length() > 0)
                            arrayList.add(str + "|" + Code);
                        else
                            arrayList.add(str);
                    }
                    cursor.moveToNext();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            if (cursor != null)
                cursor.close();
        }
        return arrayList;
    }

    // Tokens are separated by ' and evaluated left to right with the last seen operator
    public long calcEq(String equation, boolean cal1) {
        String[] tokens = equation.split("'");
        String operator = null;
        long result = 0L;
        boolean operation = false;
        for (int i = 0; i < tokens.length; i++){
            if (tokens[i].trim().equalsIgnoreCase("+") || tokens[i].trim().equalsIgnoreCase("-") || tokens[i].trim().equalsIgnoreCase("*") || tokens[i].trim().equalsIgnoreCase("/")){
                operator = tokens[i].trim();
                continue;
            }
            if(tokens[i] == null || tokens[i].length() <= 0)
                continue;
            long term = 0L;
            if(tokens[i].length()>18)
                term = Long.parseLong(tokens[i].substring(tokens[i].length()-10,tokens[i].length()));
            else
                term = Long.parseLong(tokens[i]);
            if(term > 0 && cal1)
                operation = true;
            if (operator == null || operator.length()<=0) {
                result = term; continue;
            }
            switch (operator){
                case "+":
                    result += term;
                    break;
                case "-":
                    if (result > term){
                        result -= term;
                    }else{
                        result = term - result;
                    }
                    break;
                case "/":
                    try {
                        result /= term;
                    }catch(ArithmeticException e){
                        result = 0L;
                    }
                    break;
                case "*":
                    result *= term;
            }
        }
        if(operation) result += 1L;
        return result;
    }

    public ArrayList<String> getDataFromQueryChange(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, String callcycleTableName)
    {
        ArrayList<String> arrayList = null;
        String query = getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            String depenString = getDependencyFromResponse(projectid,storecode,tableName,source,query,fuseraccountid,callcycleTableName);
            String sourceResult = "";
            if(depenString.trim().length() > 0){
                sourceResult = depenString;
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");

            }else{
                return arrayList;
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            arrayList = getDataFromQuery(tableName,expr,"");
        }else{
            arrayList= null;
        }
        return arrayList;
    }


    public String getResultChange(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, ArrayList<SMQuestion> queslist, String cal)
    {
        String str = "0";
        getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            SMQuestion currentQ = getTargetedQPos(queslist,source);
            String sourceResult = "";
            if(currentQ!=null) {
                String response = currentQ.actualResponse;
                if(response ==null || response.equalsIgnoreCase("") || response.trim().length() <= 0 || response.equalsIgnoreCase("null"))
                    response = "0";
                sourceResult = response;
                String r = expr.replace(needle, sourceResult);
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }else{
                sourceResult = "0";
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "'").replaceAll("\\{\\}", "'");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0){
            str =  String.valueOf(calcEq(expr,cal.equalsIgnoreCase("CALCULATE1")));
        }else{
            str= "0";
        }
        return str;
    }

    public boolean getResultCalculation(String projectid, String tableName, String type, String storecode, String queryStr, String username, String fuseraccountid, ArrayList<SMQuestion> queslist, String cal)
    {
        boolean flagcal = false;
        getTicket(username);

        Pattern pattern = Pattern.compile("\\[(.*?)\\]");
        Matcher matcher = pattern.matcher(queryStr.toString());
        Log.d("ContentValues","conditional Query  :"+queryStr.toString());
        Log.d("ContentValues","Patern FOUND in conditional Query : "+matcher.matches());

        String expr = queryStr;

        while (matcher.find()) {

            // matcher.group() returns the full match, e.g. [TR7]; group(1) the text inside the brackets
            String source = matcher.group(1);
            String needle = matcher.group();
            Log.d("ContentValues", "needle of conditional Query : " + needle);
            Log.d("ContentValues", "val of conditional Query : " + source);

            SMQuestion currentQ = getTargetedQPos(queslist,source);
            String sourceResult = "";
            if(currentQ!=null) {
                String response = currentQ.actualResponse;
                if(response ==null || response.equalsIgnoreCase("") || response.trim().length() <= 0 || response.equalsIgnoreCase("null"))
                    response = "0";
                sourceResult = response;
                String r = expr.replace(needle, sourceResult);
                expr = r.replaceAll("[\\{\\}]", "").replaceAll("\\{\\}", "");
            }else{
                sourceResult = "0";
                String r = expr.replace(needle, sourceResult );
                expr = r.replaceAll("[\\{\\}]", "").replaceAll("\\{\\}", "");
            }
        }
        Log.d("ContentValues","ALL REPLACED: "+expr);
        if(queryStr.trim().toString().length() > 0 &&  expr.trim().toString().length() > 0 && cal.equalsIgnoreCase("CALCULATE")){
            try{
                flagcal =  isValidSQLResult("Select "+expr+" as result");
            }catch(Exception e){
                flagcal = false;
            }
        }else{
            flagcal = false;
        }
        return flagcal;
    }

    private boolean isValidSQLResult(String query) {

        boolean flag = false;

        Cursor cursor = selectQuery(query);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String result = cursor.getString(cursor.getColumnIndex("result")).toString();

            if (result.equalsIgnoreCase("1"))
                flag = true;
            else
                flag = false;
        }
        if (cursor != null)
            cursor.close();

        return flag;
    }

    public SMQuestion getTargetedQPos(ArrayList<SMQuestion> questions, String token){
        for(int i=0; i<questions.size(); i++){
            if(questions.get(i).activitycode.equalsIgnoreCase(token)){
                return questions.get(i);
            }
        }
        return null;
    }

    public boolean checkResponse(String tableName, String query) {
        boolean flag = false;
        // Select All Query
        String selectQuery = "select * from " + tableName+" "+query;
        Cursor cursor = dbHelper.getCursor(selectQuery);
        if (cursor.getCount() > 0) {

            flag = true;
        }

        if (cursor != null)
            cursor.close();
        return flag;
    }

    public ArrayList<SMSnapMaster> getAllSnaps(String projectID){

        ArrayList<SMSnapMaster> listOfSnaps = new ArrayList<SMSnapMaster>();
        String result  = "select imagename,blobsync from( " +
                "select imagename,ifnull(blobsync,0) as blobsync from SMSnap where sync='1' and blobsync='1' " +
                "and Date(responsedate) <> Date('now', 'localtime') AND projectid='"+projectID+"' "+
                "UNION " +
                "select imagename,ifnull(blobsync,0) as blobsync from SMVisitor where sync='1' and blobsync='1' " +
                "and Date(timestamp) <> Date('now', 'localtime') AND projectid='"+projectID+"' "+
                "UNION " +
                "select snap_name as imagename,ifnull(snap_sync,0) as blobsync from SMAttendance where sync='1' and snap_sync='1' " +
                "and Date(responsedate) <> Date('now', 'localtime') AND projectid='"+projectID+"'" +
                ")";

        Cursor cur = dbHelper.getCursor(result);

        if(cur.getCount() > 0) {
            cur.moveToFirst();
            while(!cur.isAfterLast()) {
                SMSnapMaster snap = new SMSnapMaster(cur);
                listOfSnaps.add(snap);
                cur.moveToNext();
            }
        }

        if(cur!=null)
            cur.close();

        return listOfSnaps;
    }

    //Image Snap Bytes
    public byte[] getImageBytes(String df) {
        byte[] binarybyte_data = null;
        Cursor cursor;

        cursor = dbHelper.getCursor(" Select Distinct snap, pid From SMPhoto Where pid = '"+ df +"' Order By pid Desc Limit 1");
        if (cursor.moveToFirst()) {
            binarybyte_data = cursor.getBlob(cursor.getColumnIndex("snap"));
        }
        if (cursor != null)
            cursor.close();
        return binarybyte_data;
    }

    public HashMap<String, String> getAllStorecodes(String projectid, String userAccountId) {
        HashMap<String, String> arrayList = new HashMap<>();


        Realm mRealm = Realm.getDefaultInstance();
        UserCredentials credentials = (UserCredentials) mRealm.where(UserCredentials.class).equalTo("Id", Integer.valueOf(1)).findFirst();
        String loggedInUser = credentials.getUsername();
        mRealm.close();

        String str = "", getquery = "";

        String storesOffline = gettypemasterstring(projectid,"VisitorStore","No");
        boolean reloadstore = false;
        if(storesOffline.equalsIgnoreCase("Yes")){
            reloadstore = true;

            getquery = "SELECT * from \t" +
                    "( " +
                    "SELECT Distinct storecode, storename from CALLCYCLE_"+projectid+"  " +
                    "WHERE " +
                    "route<>'ADD NEW STORE' and fuseraccountid = '"+userAccountId+"'  " +
                    "and UPPER(call_type) = 'TODAY' or UPPER(call_type) = 'PENDING' " +
                    ") WHERE storecode in " +
                    "( SELECT Distinct storeCode FROM SMReference  where projectid = '"+projectid+"'  and userid = '"+ loggedInUser +"' and Date(responsedate) = Date('now','localtime') and (status <> '0' or  status is null)" +
                    ")";
        }
        if (!reloadstore) {

            String reloadStores = gettypemasterstring(projectid, "VisitorReloadStores", "No");
            if (reloadStores.equalsIgnoreCase("Yes")) {
                // call cycle stores of this account that also appear in the question table
                getquery = "SELECT Distinct storecode, storename from CALLCYCLE_" + projectid +" WHERE route<>'ADD NEW STORE'  and fuseraccountid = '"+userAccountId+"'" +
                        " AND storecode IN (select distinct storecode from QUESTION_"+projectid+" where fuseraccountid = '"+userAccountId+"' )";
            } else {
                // all stores from the call cycle table
                getquery = " SELECT DISTINCT storecode, storename FROM CALLCYCLE_"+projectid+"  WHERE storecode IS NOT NULL  AND storecode <> '' ";
            }
        }
        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while(!cursor.isAfterLast()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                arrayList.put(cursor.getString(cursor.getColumnIndexOrThrow("storename")), str);
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();

        return arrayList;
    }

    public ArrayList<String> getOrganizations(String projectid) {

        ArrayList<String> organizations = new ArrayList<>();

        if(com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")){
            String getquery = "Select Distinct val from TYPE_"+projectid+" where typ='Visitor' order by CAST(sort_order AS INTEGER)";
            Cursor cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    String org = cursor.getString(cursor.getColumnIndex("val"));
                    organizations.add(org);
                    cursor.moveToNext();
                }
            }
            if (cursor != null)
                cursor.close();
        }
        return organizations;
    }

    public ArrayList<String> getChannels(String projectid){

        ArrayList<String> channels = new ArrayList<>();

        if(com.eldatec.smart.smart.utils.TextUtils.isNotEmpty(projectid) && !projectid.equalsIgnoreCase("null")){
            String getquery = "Select Distinct val from TYPE_"+projectid+" where typ='VisitorChannels' order by CAST(sort_order AS INTEGER)";
            Cursor cursor = dbHelper.getCursor(getquery);
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    String channel = cursor.getString(cursor.getColumnIndex("val"));
                    channels.add(channel);
                    cursor.moveToNext();
                }
            }
            if (cursor != null)
                cursor.close();
        }
        return channels;
    }
    public String getUsedOrgFor(String employeeId, String storecode, String userId, String employeeName, String projectId) {
        String designation = "";
        String getquery = "Select distinct designation From SMVisitor  Where employeeid='"+escapeLiteral(employeeId)+"' And storecode='"+escapeLiteral(storecode)+"' And projectid='"+escapeLiteral(projectId)+"' And userId='"+escapeLiteral(userId)+"' And date(timestamp)=date('now','localtime')";
        if(employeeId==null || (employeeId!=null && employeeId.length()<=0))
            getquery =  getquery+" And employeename='"+escapeLiteral(employeeName)+"'";

        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            designation= cursor.getString(cursor.getColumnIndexOrThrow("designation"));
        }
        if (cursor != null)
            cursor.close();
        return designation;
    }

    public boolean isVisitorPhotoAvailableNew(int photoId, String employeeId, String userId, String storecode, String employeeName, String projectId) {
        boolean flag =false;
        String getquery = "Select * From SMVisitor  Where imageid='"+photoId+"' And employeeid='"+escapeLiteral(employeeId)+"' And storecode='"+escapeLiteral(storecode)+"' And projectid='"+escapeLiteral(projectId)+"' And userid='"+escapeLiteral(userId)+"' And date(timestamp)=date('now','localtime')";
        if(employeeId==null || (employeeId!=null && employeeId.length()<=0))
            getquery =  getquery+" And employeename='"+escapeLiteral(employeeName)+"'";

        Cursor cursor = dbHelper.getCursor(getquery);
        if (cursor.getCount() > 0) {
            flag= true;
        }
        if (cursor != null)
            cursor.close();
        return flag;
    }

    public long insertVisitorDataNew(String userId,
                                     String projectId,String imageId,String storeCode,String employeeId,
                                     String employeeName,String designation, byte[] photoByteArray, String timestamp,
                                     String absImageName, String latitude, String longitude, String sync, String blobsync, String status,
                                     String gpstype, String visittype, String remark, String channel, boolean isInternetConnection){

        long result =0;
        String f1 = "userid", f2 = "projectid", f3 = "imageid", f4 = "storecode", f5 = "employeeid", f6 = "employeename", f7 = "designation", f8 = "imagename", f9 = "timestamp", f10 = "latitude", f11 = "longitude", f12 =
                "sync", f13 = "blobsync", f14 = "status", f15 = "gpstype", f16 = "visittype", f17 = "remark", f18 = "channel", f20 = "batchid";

        String eid;
        String etxt;
        String rtxt;
        try {
            eid = employeeId.replace("'", "");
            eid = eid.trim().replace("\"", "");
            eid = eid.trim().replace("~", "");
            eid = eid.trim().replace("^", "").trim();

            etxt = employeeName.replace("'", "");
            etxt = etxt.trim().replace("\"", "");
            etxt = etxt.trim().replace("~", "");
            etxt = etxt.trim().replace("^", "").trim();

            rtxt = remark.replace("'", "");
            rtxt = rtxt.trim().replace("\"", "");
            rtxt = rtxt.trim().replace("~", "");
            rtxt = rtxt.trim().replace("^", "").trim();
        }
        catch (Exception localException){
            return 0L;
        }

        ContentValues localContentValues = new ContentValues();
        localContentValues.put(f1, userId);
        localContentValues.put(f2, projectId);
        localContentValues.put(f3, imageId);
        localContentValues.put(f4, storeCode);
        localContentValues.put(f5, eid);
        localContentValues.put(f6, etxt);
        localContentValues.put(f7, designation);
        localContentValues.put(f8, absImageName);
        localContentValues.put(f9, timestamp);
        localContentValues.put(f10, latitude);
        localContentValues.put(f11, longitude);
        localContentValues.put(f12, sync);
        localContentValues.put(f13, blobsync);
        localContentValues.put(f14, status);
        localContentValues.put(f15, gpstype);
        localContentValues.put(f16, visittype);
        localContentValues.put(f17, rtxt);
        localContentValues.put(f18, channel);
        localContentValues.put(f20, "");

        if(isInternetConnection == true)
        {
            if (checkVisitorDetailsName(userId, projectId, storeCode, imageId, etxt, visittype))
                result = dbHelper.update("SMVisitor", localContentValues, "userid=? And storecode=? And employeename=? AND visittype = ? AND imageid=? AND channel=?",
                        new String[]{String.valueOf(userId), String.valueOf(storeCode), String.valueOf(etxt), String.valueOf(visittype), String.valueOf(imageId), String.valueOf(channel)});
            else
                result = dbHelper.insert("SMVisitor" , localContentValues);
        }
        else{
            if (checkVisitorDetails(userId, projectId, storeCode, imageId, eid, visittype))
                result = dbHelper.update("SMVisitor", localContentValues, "userid=? And storecode=? And employeeid=? AND visittype = ? AND imageid=? AND channel=?",
                        new String[]{String.valueOf(userId), String.valueOf(storeCode), String.valueOf(eid), String.valueOf(visittype), String.valueOf(imageId), String.valueOf(channel)});
            else
                result = dbHelper.insert("SMVisitor" , localContentValues);
        }

        return result;
    }

    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }



}
