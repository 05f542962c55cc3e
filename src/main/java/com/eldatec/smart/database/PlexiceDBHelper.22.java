package com.eldatec.smart.database;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMAttendanceModel;
import com.eldatec.smart.smart.data.model.SMRejectionMaster;
import com.eldatec.smart.smart.data.model.SMVisitMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * String.valueOf turns null into the text "null", so a null argument is matched as the quoted
     * string 'null', not as SQL NULL. Single quotes are doubled and the result is wrapped in
     * quotes, e.g. O'Brien becomes 'O''Brien' and the number 2 becomes '2'.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Compares the name argument against the employeeid column and has no date filter, so a
     * matching row from any day counts.
     */
    public boolean checkVisitorDetails(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        String sql = "select * from SMVisitor where " + "userid=" + sqlValue(userid) + "  AND " + "storecode=" + sqlValue(storecode) + "  AND " + "employeeid=" + sqlValue(name) + "  AND " + "projectid=" + sqlValue(projectid) + "  AND " + "imageid = " + sqlValue(imageid) + "  AND " + "visittype = " + sqlValue(visitType) + " ";
        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
    /**
     * Same as checkVisitorDetails but compares the name argument against employeename instead of
     * employeeid.
     */
    public boolean checkVisitorDetailsName(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        String sql = "select * from SMVisitor where " + "userid=" + sqlValue(userid) + "  AND " + "storecode=" + sqlValue(storecode) + "  AND " + "employeename=" + sqlValue(name) + "  AND " + "projectid=" + sqlValue(projectid) + "  AND " + "imageid = " + sqlValue(imageid) + "  AND " + "visittype = " + sqlValue(visitType) + " ";
        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }


    /**
     * Returns today's newest row for this image, project, user, employee and store. If nothing
     * matches, it returns an empty SMVisitMaster rather than null, so callers must check its
     * fields.
     */
    public SMVisitMaster getVisitMasterForEmpId(int imageID, String projextid, String userid, String empID, String storecode) {

        SMVisitMaster visitMaster = new SMVisitMaster();
        // imageID is an int and is inserted unquoted. The subquery repeats every outer filter so
        // that Max(timestamp) is taken over the same rows, and LIMIT 1 keeps one row when two rows
        // share that timestamp.
        String sql = "" +
                "Select * " +
                "From SMVisitor " +

                " Where imageid= " + imageID + " " +
                "And projectid= " + sqlValue(projextid) + " " +
                "And userid= " + sqlValue(userid) + " " +
                "And employeeid= " + sqlValue(empID) + " " +
                "And storecode = " + sqlValue(storecode) + " " +
                "And date(timestamp)=date('now','localtime') " +

                "And timestamp = " +
                " ( " +
                " Select Max(timestamp) " +
                "    From SMVisitor " +

                "    Where imageid=" + imageID + " " +
                "    And projectid= " + sqlValue(projextid) + " " +
                "    And userid= " + sqlValue(userid) + " " +
                "    And employeeid=" + sqlValue(empID) + " " +
                "   And storecode = " + sqlValue(storecode) + " " +
                "    And date(timestamp)=date('now','localtime') " +
                " ) " +

                " LIMIT 1 ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            // LIMIT 1 means this loop runs at most once.
            while (!cursor.isAfterLast()) {

                visitMaster.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                visitMaster.setProjectid(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                visitMaster.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                visitMaster.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                visitMaster.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                visitMaster.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                visitMaster.setSnap(cursor.getBlob(cursor.getColumnIndexOrThrow("snap")));
                visitMaster.setImagename(cursor.getString(cursor.getColumnIndexOrThrow("imagename")));
                visitMaster.setTime_stamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
                visitMaster.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                visitMaster.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                visitMaster.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                visitMaster.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return visitMaster;
    }

    /**
     * Same as the overload above but without the imageid filter, so the newest row of any image
     * type today is returned.
     */
    public SMVisitMaster getVisitMasterForEmpId(String projextid, String userid, String empID, String storecode) {

        SMVisitMaster visitMaster = new SMVisitMaster();
        String sql = "" +
                "Select * From SMVisitor  Where  employeeid= " + sqlValue(empID) + " " +
                "  And date(timestamp)=date('now','localtime') And projectid = " + sqlValue(projextid) + " " +
                " And userid= " + sqlValue(userid) + " And storecode = " + sqlValue(storecode) + " " +

                " And timestamp =  " +
                " ( Select Max(timestamp) From SMVisitor  " +
                " Where employeeid=" + sqlValue(empID) + " And projectid = " + sqlValue(projextid) + " And userid= " + sqlValue(userid) + " And storecode = " + sqlValue(storecode) + " " +
                " And date(timestamp)=date('now','localtime') ) " +

                " LIMIT 1 ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                visitMaster.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                visitMaster.setProjectid(cursor.getString(cursor.getColumnIndexOrThrow("projectid")));
                visitMaster.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                visitMaster.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                visitMaster.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                visitMaster.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                visitMaster.setSnap(cursor.getBlob(cursor.getColumnIndexOrThrow("snap")));
                visitMaster.setImagename(cursor.getString(cursor.getColumnIndexOrThrow("imagename")));
                visitMaster.setTime_stamp(cursor.getString(cursor.getColumnIndexOrThrow("timestamp")));
                visitMaster.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                visitMaster.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                visitMaster.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                visitMaster.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("remark")));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return visitMaster;
    }


    /**
     * The storecode argument filters visittype, not the store. The filter is skipped when it is
     * null or the text "null" in any case, and the comparison ignores case, e.g. "in" matches
     * "IN".
     */
    public int getVistorsCount(String projId, String userid, String storecode) {

        int count = 0;
        String sql = "" +
                "Select COUNT(*) from SMVisitor " +
                " WHERE DATE(timestamp) = DATE('now', 'localtime') " +
                " AND projectid = " + sqlValue(projId) + " " +
                " AND userid = " + sqlValue(userid) + " ";

        if (storecode != null && !storecode.trim().equalsIgnoreCase("null"))
            sql = sql + " AND Upper(visittype) = Upper(" + sqlValue(storecode) + ")  ";

        Cursor cursor = dbHelper.getCursor(sql);
        // COUNT(*) always returns one row, so count is 0 when no visitor matches.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * Pairs today's IN rows (imageid '1') with OUT rows (imageid '2') for the same employee and
     * store. The left join keeps employees who have not checked out; their outTime and outsnapname
     * are null. sync is taken from the IN row.
     */
    public ArrayList<SMVisitMaster> getDistinctVistitorsNew(String projId, String userid, String storecode) {

        ArrayList<SMVisitMaster> arrayList = new ArrayList<>();

        // When an employee has several IN or OUT rows today, the group by returns one row per
        // employee and store, and the non-grouped columns come from one row of that group.
        String sql = " select " +
                "employeeid,employeename, designation,storecode,inTime,outTime, sync, insnapname, outsnapname " +
                " from ( select a.employeeid,a.employeename, a.designation,a.storecode,a.timestamp as inTime,b.timestamp as outTime, a.sync , a.imagename as insnapname , b.imagename as outsnapname  from " +
                " ( select employeeid ,employeename, designation,storecode, timestamp,imageid, sync, imagename  from  SMVisitor  where imageid='1' " +
                " AND DATE(timestamp) = DATE('now', 'localtime')" +
                " AND projectid = " + sqlValue(projId) +
                " AND userid = " + sqlValue(userid) + " " +
                " AND Upper(visittype) = 'IN' ) a " +

                "  left join " +

                " ( select employeeid ,employeename, designation,storecode, timestamp,imageid, sync, imagename  from  SMVisitor  where imageid='2' " +
                " AND DATE(timestamp) = DATE('now', 'localtime') " +
                " AND projectid = " + sqlValue(projId) + " " +
                " AND userid = " + sqlValue(userid) + " " +
                " AND Upper(visittype) = 'OUT' ) b " +

                "  on a.employeeid=b.employeeid  and a.storecode=b.storecode  )" +
                " k group by employeename,employeeid, storecode,designation";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMVisitMaster master = new SMVisitMaster();
                master.setEmployee_id(cursor.getString(cursor.getColumnIndexOrThrow("employeeid")));
                master.setEmployee_name(cursor.getString(cursor.getColumnIndexOrThrow("employeename")));
                master.setStorecode(cursor.getString(cursor.getColumnIndexOrThrow("storecode")));
                master.setOrganization(cursor.getString(cursor.getColumnIndexOrThrow("designation")));
                master.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));
                master.inImageName = cursor.getString(cursor.getColumnIndexOrThrow("insnapname"));
                master.outImageName = cursor.getString(cursor.getColumnIndexOrThrow("outsnapname"));
                master.inTime = cursor.getString(cursor.getColumnIndexOrThrow("inTime"));
                master.outTime = cursor.getString(cursor.getColumnIndexOrThrow("outTime"));
                arrayList.add(master);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return arrayList;
    }

    /**
     * imageid goes through sqlValue, so it is compared as quoted text, e.g. 1 becomes '1'.
     */
    public boolean isVisitorPhotoAvailableNew(String projectid, int imageid, String employeeId, String userId, String storecode, String empName) {

        String sql = "Select * " +
                "From SMVisitor " +
                " Where imageid=" + sqlValue(imageid) + " " +
                "And employeeid=" + sqlValue(employeeId) + " " +
                "And projectid=" + sqlValue(projectid) + " " +
                "And userid=" + sqlValue(userId) + " " +
                "And storecode=" + sqlValue(storecode) + " " +
                "And date(timestamp)=date('now','localtime')";

        // The employee name filter is added only when employeeId is null or empty, so a known
        // employee id alone decides the match.
        if (employeeId == null || (employeeId != null && employeeId.length() <= 0))
            sql = sql + " And employeename=" + sqlValue(empName);

        Cursor cursor = dbHelper.getCursor(sql);
        boolean result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns 0 when no row matches today. The name argument is compared against employeeid. When
     * several rows match, the _id of the first row returned is used.
     */
    public int getID(String userid, String projectid, String storecode, String imageid, String name, String visitType) {
        int count = 0;
        String sql = "" +
                "select _id from SMVisitor " +
                "where " +
                "userid=" + sqlValue(userid) + "  AND " +
                "projectid=" + sqlValue(projectid) + "  AND " +
                "storecode=" + sqlValue(storecode) + "  AND " +
                "employeeid=" + sqlValue(name) + "  AND " +
                "imageid = " + sqlValue(imageid) + "  " +
                "And date(timestamp)=date('now','localtime')";

        // visittype is filtered only when a non-empty visitType is given.
        if (visitType != null && visitType.length() > 0)
            sql = sql + " AND visittype = " + sqlValue(visitType) + " ";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    /**
     * The column is added only when the table exists and does not already have it, so repeated
     * calls make no further changes. SQLite requires a non-null default when adding a NOT NULL
     * column, and existing rows take the value 1.
     */
    public void createisEnable(String userId) {
        if (tableExists("CALLCYCLE_" + userId)) {
            if (!fieldExist("CALLCYCLE_" + userId, "isenable")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isenable");
                newFieldParameter.add("integer NOT NULL DEFAULT 1");
                dbHelper.alterTable("CALLCYCLE_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same check as createisEnable. Existing rows start with isviewtask 0.
     */
    public void createisViewTask(String userId) {
        if (tableExists("CALLCYCLE_" + userId)) {
            if (!fieldExist("CALLCYCLE_" + userId, "isviewtask")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isviewtask");
                newFieldParameter.add("integer NOT NULL DEFAULT 0");
                dbHelper.alterTable("CALLCYCLE_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same as createisEnable, applied to the CALLPLANNER_ table of this user.
     */
    public void createisEnableForCallPlanner(String userId) {
        if (tableExists("CALLPLANNER_" + userId)) {
            if (!fieldExist("CALLPLANNER_" + userId, "isenable")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isenable");
                newFieldParameter.add("integer NOT NULL DEFAULT 1");
                dbHelper.alterTable("CALLPLANNER_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * Same as createisViewTask, applied to the CALLPLANNER_ table of this user.
     */
    public void createisViewTaskForCallPlanner(String userId) {
        if (tableExists("CALLPLANNER_" + userId)) {
            if (!fieldExist("CALLPLANNER_" + userId, "isviewtask")) {
                ArrayList<String> newField = new ArrayList<String>();
                ArrayList<String> newFieldParameter = new ArrayList<>();
                newField.add("isviewtask");
                newFieldParameter.add("integer NOT NULL DEFAULT 0");
                dbHelper.alterTable("CALLPLANNER_" + userId, newField, newFieldParameter);
            }
        }
    }

    /**
     * True when any store in the project has a rejection with reason "Start", in any case and on
     * any day.
     */
    public boolean isStartAvailableInRejection(String projectid) {
        String sql = "Select Distinct storeCode " +
                "From SMRejection " +
                "Where Lower(reason) = Lower('Start') " +
                "And projectId=" + sqlValue(projectid);

        boolean result;
        Cursor cursor = dbHelper.getCursor(sql);
        result = cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns {0.0, 0.0} when no row has a usable value. Blank, "null" and "-" are skipped so that
     * parseDouble does not receive them. When the store has several distinct pairs, the last row
     * read wins.
     */
    public double[] getStoreLocation(String store, String userid) {
        double[] latlong = new double[2];
        String sql = "select Distinct latitude,longitude from CALLCYCLE_" + userid + " where storecode=" + sqlValue(store);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getColumnIndexOrThrow("latitude") != -1) {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("latitude")) != null && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("") && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("null") && !cursor.getString(cursor.getColumnIndexOrThrow("latitude")).equalsIgnoreCase("-")) {
                        latlong[0] = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                    }
                }

                if (cursor.getColumnIndexOrThrow("longitude") != -1) {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("longitude")) != null && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("") && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("null") && !cursor.getString(cursor.getColumnIndexOrThrow("longitude")).equalsIgnoreCase("-")) {
                        latlong[1] = Double.parseDouble(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                    }
                }
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return latlong;
    }

    /**
     * responseDate is a column name. It is inserted as it stands, and the same name is used to
     * read the result. salesType is placed inside IN (...) as it stands, so the caller passes an
     * already quoted list, e.g. '1','2'. The date filter always uses the responseDate column, not
     * the argument.
     */
    public String getResponseFromSales(String responseDate, String projectId, String storeCode, String transactionId, String salesType) {
        String response = "";

        String sql = "Select " + responseDate + " from SMSales where projectId=" + sqlValue(projectId) + " And storeCode=" + sqlValue(storeCode) + " " +
                "And ticketNo=" + sqlValue(transactionId) + " And salesType IN (" + salesType + ") And date(responseDate)=date('now','localtime')";

        Cursor cursor = dbHelper.getCursor(sql);
        // Returns "" when no row matches. Otherwise only the first row is read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            response = cursor.getString(cursor.getColumnIndexOrThrow(responseDate));
        }
        if (cursor != null) {
            cursor.close();
        }
        return response;
    }

    /**
     * SUM always yields one row. With no matching rows it is NULL, so this returns null rather
     * than "".
     */
    public String getResponseFromSalesCCS(String responseDate, String projectId, String storeCode, String transactionId, String salesType) {

        String response = "";

        // The sum is aliased to the column name so that the lookup by responseDate below finds it.
        String sql = "Select SUM(" + responseDate + ") as " + responseDate + " from SMSales where projectId=" + sqlValue(projectId) + " " +
                "And storeCode=" + sqlValue(storeCode) + " " +
                "And ticketNo=" + sqlValue(transactionId) + " " +
                "And salesType=" + sqlValue(salesType) + " " +
                "And date(responseDate)=date('now','localtime')";

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            response = cursor.getString(cursor.getColumnIndexOrThrow(responseDate));
        }
        if (cursor != null) {
            cursor.close();
        }
        return response;
    }

    /**
     * The userid argument is matched against loginid. The inner query keeps the earliest response
     * per userid and date. The outer query shows that earliest datetime as the date when it falls
     * on the stored date, and the stored date otherwise. sync is 1 when the summed sync of the
     * group is 1 or more.
     */
    public ArrayList<SMAttendanceModel> getTodaysAttendance(String userid ,String projectid) {
        ArrayList<SMAttendanceModel> rejectionMasterArrayList = new ArrayList<>();
        new SMAttendanceModel();

        String sql = " Select userid,case when date(Min(Datetime(responsedate)))=date then Min(Datetime(responsedate))else date end as date,projectid,name,loginid,attendance,latitude,longitude,case when (sum(sync)>=1) then 1 else 0 end as sync , Min(Datetime(responsedate)) as responsedate " +
                " From " +
                " (" +
                " Select 1 as ind,b.userid As userid,b.date,b.projectid, b.name,b.loginid,b.attendance,b.latitude,b.longitude,b.sync as sync,Min(Datetime(b.responsedate)) as responsedate  " +
                " from SMAttendance b " +
                " where loginid =" + sqlValue(userid) + " AND projectid = " + sqlValue(projectid) + " And date(responsedate)=date('now','localtime') " +
                " Group by b.userid,b.date" +
                " )k group by userid,date ";

        Log.d("ContentValues", "getTodaysAttendance:sql  " + sql);

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMAttendanceModel model = new SMAttendanceModel() ;

                model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                model.setLoginid(cursor.getString(cursor.getColumnIndexOrThrow("loginid")));
                model.setUserid(cursor.getString(cursor.getColumnIndexOrThrow("userid")));
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                model.setAttendance(cursor.getString(cursor.getColumnIndexOrThrow("attendance")));
                model.setLatitude(cursor.getString(cursor.getColumnIndexOrThrow("latitude")));
                model.setLongitude(cursor.getString(cursor.getColumnIndexOrThrow("longitude")));
                model.setResponsedate(cursor.getString(cursor.getColumnIndexOrThrow("responsedate")));

                model.setSync(cursor.getString(cursor.getColumnIndexOrThrow("sync")));

                Log.d("ContentValues", model.getDate()+"|"+model.getLoginid()+"|"+model.getUserid()+"|"+model.getAttendance()+"|"+model.getResponsedate());

                rejectionMasterArrayList.add(model);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectionMasterArrayList;
    }

    public ArrayList<SMRejectionMaster> getTodaysStoreAttendanceUser(String tempTable, String userId) {
        ArrayList<SMRejectionMaster> rejectionMasterArrayList = new ArrayList<>();
        new SMRejectionMaster();

        // Returns the newest rejection today for each store in this user's call cycle. Subquery A
        // includes _id in its distinct, so a store listed several times in the call cycle does not
        // duplicate a rejection. Two rejections with the same newest responseDate both appear.
        String sql = "Select A.* " +
                "from " +
                "    ( " +
                "        select distinct A._id,a.storecode, a.reason, a.sync ,a.responseDate " +
                "        from SMRejection a inner join " +
                "        CALLCYCLE_" + userId + " b " +
                "        on a.storecode = b.storecode " +
                "        where date(a.responseDate)=date('now','localtime') " +
                "    )A " +
                "    Inner Join " +
                "        ( " +
                "            select distinct a.storecode, Max (a.responseDate) as responseDate " +
                "            from SMRejection a inner join " +
                "            CALLCYCLE_" + userId + " b " +
                "            on a.storecode = b.storecode " +
                "            where date(a.responseDate)=date('now','localtime') " +
                "            Group by a.storecode " +
                "        ) B " +
                "    on A.storecode = b.storecode    and a.responsedate = b.responsedate";

        Log.d("ContentValues", "getTodaysStoreAttendanceUser:sql  " + sql);

        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                SMRejectionMaster master = new SMRejectionMaster();
                master.storeCode = cursor.getString(cursor.getColumnIndexOrThrow("storecode"));
                master.reason = cursor.getString(cursor.getColumnIndexOrThrow("reason"));
                master.sync = cursor.getString(cursor.getColumnIndexOrThrow("sync"));
                rejectionMasterArrayList.add(master);
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return rejectionMasterArrayList;
    }

    /**
     * Returns "" when the store is not in this user's call cycle. When several rows match, the
     * last row read wins.
     */
    public String getStoreName(String userId, String storeCode) {
        String storeName = "";
        String sql = "select storename from CALLCYCLE_" + userId + " where storecode=" + sqlValue(storeCode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                storeName = cursor.getString(cursor.getColumnIndexOrThrow("storename"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return storeName;
    }

    /**
     * Both entries stay null when the store is not found. Values are returned as stored, without
     * parsing, and the last distinct pair read wins.
     */
    public String[] getLatLong(String userId, String storeCode) {
        String[] latLong = new String[2];
        String sql = "select distinct latitude,longitude from CALLCYCLE_" + userId + " where storecode=" + sqlValue(storeCode);
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                latLong[0] = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
                latLong[1] = cursor.getString(cursor.getColumnIndexOrThrow("longitude"));
                cursor.moveToNext();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return latLong;
    }
}
