package com.eldatec.smart.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;
import com.eltatro.storage.database.sqlite.SQLiteDatabaseHelper;
import com.eldatec.smart.smart.data.model.SMBatchDetails;
import com.eldatec.smart.smart.data.model.SMSalesMaster;
import java.util.ArrayList;

public class PlexiceDBHelper {

    private SQLiteDatabaseHelper dbHelper;

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any embedded quote.
     * String.valueOf turns null into "null", so a null argument matches the text 'null', not SQL
     * NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public String getUnSyncBatchCount(String userid)
    {
        String s = "0";
        // Counts distinct batchids per table and adds them up, so a batchid pending in two tables
        // counts twice. Each count subquery always yields one row, so an empty database gives 0,
        // not NULL. SMAttendance and SMDocument are not filtered by userid.
        String sql="select sum(cnt) as batchcount from(" +
                " select count(distinct batchid) as cnt from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end))" +
                " AND (batchid<>'' AND batchid<>'0' AND batchid is not null)" +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMRejection where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMResponse where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMWorkAllocation where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMDocument where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMCallPlanner where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMSales where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMVisitor where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct batchid) as cnt from SMLeaves where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' ) ";

        Log.d("DB","getUnSyncBatchCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            s = cs.getString(cs.getColumnIndexOrThrow("batchcount"));
        }
        if (cs != null)
            cs.close();
        return s;
    }

    public String getUnSyncRecordCount(String userid)
    {
        String s = "0";
        // Same tables and pending rules as getUnSyncBatchCount, but this counts rows by _id and
        // keeps rows with any batchid, including empty ones.
        String sql="select sum(cnt) as batchcount from(" +
                " select count(distinct _id) as cnt from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMRejection where (sync='0' OR sync is null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMResponse where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMWorkAllocation where (sync='0' OR sync is null) AND userid=" + quote(userid) + " " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMDocument where (sync='0' OR sync is null) " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMCallPlanner where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMSales where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMVisitor where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' " +
                " UNION ALL " +
                " select count(distinct _id) as cnt from SMLeaves where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' ) ";

        Log.d("DB","getUnSyncRecordCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            s = cs.getString(cs.getColumnIndexOrThrow("batchcount"));
        }
        if (cs != null)
            cs.close();
        return s;
    }

    public ArrayList<SMBatchDetails> getUnSyncBatchesWithDateAndCount(String userid)
    {
        // Each branch counts rows per batch. The outer GROUP BY batchid has no aggregate, so when
        // a batchid occurs in several tables, responsedate and records come from one of those rows
        // and are not summed. SMDocument and SMVisitor alias their own time columns as
        // responsedate, so the outer ORDER BY applies to every branch.
        String sql="select batchid,responsedate,records from(" +
                " select batchid,responsedate,count(distinct _id) as records from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMRejection where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMResponse where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMWorkAllocation where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,fupdatedatetime as responsedate,count(distinct _id) as records from SMDocument where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMCallPlanner where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMSales where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,timestamp as responsedate,count(distinct _id) as records from SMVisitor where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " UNION ALL " +
                " select batchid,responsedate,count(distinct _id) as records from SMLeaves where (sync='0' OR sync is null) AND (batchid<>'' AND batchid<>'0' AND batchid is not null) AND userid=" + quote(userid) + " AND status='1' group by batchid" +
                " ) GROUP BY batchid ORDER BY Date(responsedate)";

        Log.d("DB","getUnSyncBatchesWithDateAndCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        ArrayList<SMBatchDetails> list = new ArrayList<SMBatchDetails>();
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                SMBatchDetails smBatchDetails = new SMBatchDetails(cs);
                list.add(smBatchDetails);
                cs.moveToNext();
            }
        }
        if (cs != null)
            cs.close();
        return list;
    }

    public ArrayList<SMBatchDetails> getUnSyncRecordsWithDateAndCount(String userid)
    {
        // Date() collapses times into days, and the outer sum adds the per-table counts. For
        // example, 3 attendance rows at 10:00 and 2 sales rows at 15:00 on the same day give one
        // row with records 5. Values Date() cannot parse all fall into one NULL group, which sorts
        // first.
        String sql="select Date(responsedate) as responsedate,sum(records) as records from(" +
                " select responsedate,count(distinct _id) as records from SMAttendance where (sync='0' OR sync is null or (case when snap_name is not null AND snap_name <> '' then (snap_sync='0' or snap_sync is null) else 1=0 end)) group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMRejection where (sync='0' OR sync is null) AND userid=" + quote(userid) + " group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMResponse where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMWorkAllocation where (sync='0' OR sync is null) AND userid=" + quote(userid) + " group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMSnap where (sync='0' OR sync is null or blobsync='0' or blobsync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select fupdatedatetime as responsedate,count(distinct _id) as records from SMDocument where (sync='0' OR sync is null) group by fupdatedatetime" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMCallPlanner where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMSales where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " UNION ALL " +
                " select timestamp as responsedate,count(distinct _id) as records from SMVisitor where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by timestamp" +
                " UNION ALL " +
                " select responsedate,count(distinct _id) as records from SMLeaves where (sync='0' OR sync is null) AND userid=" + quote(userid) + " AND status='1' group by responsedate" +
                " ) GROUP BY Date(responsedate) ORDER BY Date(responsedate)";

        Log.d("DB","getUnSyncRecordsWithDateAndCount SQL : "+sql);

        Cursor cs = dbHelper.getCursor(sql);
        ArrayList<SMBatchDetails> list = new ArrayList<SMBatchDetails>();
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            while (!cs.isAfterLast()) {
                SMBatchDetails smBatchDetails = new SMBatchDetails(cs);
                list.add(smBatchDetails);
                cs.moveToNext();
            }
        }
        if (cs != null)
            cs.close();
        return list;
    }

    public StringBuilder getUnSyncBatchesForSync(String userId) {
        // Runs before the summary query is built.
        createSMOutputMaster();
        ArrayList<SMBatchDetails> summarylist = getUnSyncRecordsWithDateAndCount(userId);
        StringBuilder str = new StringBuilder();
        for (SMBatchDetails smBatchDetails : summarylist) {
            // Each day is written as date^count^~, so two days with 5 and 3 records become
            // d1^5^~d2^3^ once the final '~' is dropped. An empty summary returns an empty
            // builder.
            str.append(smBatchDetails.responseDate).append("^").append(smBatchDetails.records).append("^~");
        }

        // drop the trailing '~' separator
        if (str.length() > 0) {
            str.deleteCharAt(str.length() - 1);
        }
        return str;
    }

    public ArrayList<SMSalesMaster> getSalesdataValuesForLifeCatDisplay(String ticketnumber, String storecode, String status, String type,String projectId) {
        String sql = "";
        if (type != null && !com.eldatec.smart.smart.utils.TextUtils.isEmpty(type)) {

            // Rows with qty -1 are the markers that updateOrderPromptLifeOnSubmit deletes, so they
            // are hidden here. The cast sorts roq by number rather than as text, and text that is
            // not numeric sorts as 0.
            sql="Select * from SMSales "
                    + "where storecode=" + quote(storecode) + " And projectid = " + quote(projectId) + " And status=" + quote(status) + " "
                    + "And ticketno=" + quote(ticketnumber) + " And type=" + quote(type) + " "
                    + "And qty <> -1  Order By type, cast(roq As Integer) Desc";

        } else {
            // When no type is given, rows are grouped by family instead of type.
            sql="Select * from SMSales "
                    + "where storecode=" + quote(storecode) + " And projectid = " + quote(projectId) + " And status=" + quote(status) + " "
                    + "And ticketno=" + quote(ticketnumber) + " And qty <> -1 "
                    + " Order By family, cast(roq As Integer) Desc";
        }
        ArrayList<SMSalesMaster> masterSMSaleses = new ArrayList<SMSalesMaster>();
        Cursor cursorSales = dbHelper.getCursor(sql);

        if (cursorSales.getCount() > 0) {
            cursorSales.moveToFirst();
            while (!cursorSales.isAfterLast()) {
                SMSalesMaster bean = new SMSalesMaster();
                bean.setUserId(cursorSales.getString(cursorSales.getColumnIndex("userid")));
                bean.setStorecode(cursorSales.getString(cursorSales.getColumnIndex("storecode")));
                bean.setDate(cursorSales.getString(cursorSales.getColumnIndex("date")));
                bean.setTicketNo(cursorSales.getString(cursorSales.getColumnIndex("ticketno")));
                bean.setSalesType(cursorSales.getString(cursorSales.getColumnIndex("salestype")));
                bean.setBasepackcode(cursorSales.getString(cursorSales.getColumnIndex("basepackcode")));
                bean.setPkd(cursorSales.getString(cursorSales.getColumnIndex("pkd")));
                bean.setMrp(cursorSales.getDouble(cursorSales.getColumnIndex("mrp")));
                bean.setQty(cursorSales.getInt(cursorSales.getColumnIndex("qty")));
                bean.setStatus(cursorSales.getInt(cursorSales.getColumnIndex("status")));
                bean.setSync(cursorSales.getInt(cursorSales.getColumnIndex("sync")));
                bean.setFamily(cursorSales.getString(cursorSales.getColumnIndex("family")));
                bean.setType(cursorSales.getString(cursorSales.getColumnIndex("type")));
                bean.setDescription(cursorSales.getString(cursorSales.getColumnIndex("description")));
                bean.setSOH(cursorSales.getInt(cursorSales.getColumnIndex("soh")));
                // The columns h, w, d, pd, hs, sd and es map onto these setters in the same
                // pairing that insertLifeEntry uses when it writes them. The two mappings have to
                // change together.
                bean.setInv(cursorSales.getInt(cursorSales.getColumnIndex("h")));
                bean.setFc(cursorSales.getInt(cursorSales.getColumnIndex("w")));
                bean.setDp(cursorSales.getInt(cursorSales.getColumnIndex("d")));
                bean.setHs(cursorSales.getInt(cursorSales.getColumnIndex("pd")));
                bean.setEsa(cursorSales.getInt(cursorSales.getColumnIndex("hs")));
                bean.setSmq(cursorSales.getInt(cursorSales.getColumnIndex("sd")));
                bean.setSda(cursorSales.getInt(cursorSales.getColumnIndex("es")));
                bean.setBr(cursorSales.getInt(cursorSales.getColumnIndex("br")));
                bean.setMSQ(cursorSales.getInt(cursorSales.getColumnIndex("msq")));
                bean.setROQ(cursorSales.getString(cursorSales.getColumnIndex("roq")));
                bean.setBarcode(cursorSales.getString(cursorSales.getColumnIndex("barcode")));
                bean.setComments(cursorSales.getString(cursorSales.getColumnIndex("comments")));
                bean.setSpOrderPrompt2(cursorSales.getString(cursorSales.getColumnIndex("orderprompt2")));
                bean.setPtr(cursorSales.getInt(cursorSales.getColumnIndex("ptr")));
                bean.setCaseunit(cursorSales.getInt(cursorSales.getColumnIndex("caseunit")));
                masterSMSaleses.add(bean);
                cursorSales.moveToNext();
            }
        }
        if (cursorSales != null)
            cursorSales.close();
        return masterSMSaleses;
    }

    public boolean checkTicketSales(String ticketno, String storecode, String userId,String projectId) {
        // Only rows whose responsedate falls on the device's local current day are counted. attr19
        // is compared with the user id.
        String sql = "Select Count(ticketno) from SMSales where ticketno=" + quote(ticketno) + "  and storecode=" + quote(storecode) + " "
                + " AND projectid = " + quote(projectId) + "  AND Date(responsedate)=date('now','localtime') AND attr19 = " + quote(userId);
        boolean flag = false;
        Cursor cs = dbHelper.getCursor(sql);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
            // True only for exactly one matching row. Zero rows or several rows give false.
            if (cs.getInt(0) == 1)
                flag = true;
        }
        if (cs != null)
            cs.close();
        return flag;

    }

    public void insertLifeEntry(SMSalesMaster bean, String projectId) {

        ContentValues cv = new ContentValues();

        cv.put("userid", bean.getUserId());
        cv.put("storecode", bean.getStorecode());
        cv.put("projectid",projectId);
        cv.put("date", bean.getDate());
        cv.put("responsedate", bean.getDate());
        cv.put("ticketno", bean.getTicketNo());
        cv.put("salestype", bean.getSalesType());
        cv.put("sr", bean.getSr());
        cv.put("maxsr", bean.getMaxSr());
        cv.put("basepackcode", bean.getBasepackcode());
        cv.put("pkd", bean.getPkd());
        cv.put("mrp", bean.getMrp());
        cv.put("qty", bean.getQty());
        cv.put("status", bean.getStatus());
        cv.put("sync", bean.getSync());
        cv.put("family", bean.getFamily());
        cv.put("type", bean.getType());
        cv.put("description", bean.getDescription());
        cv.put("billdate", bean.getBilldate());
        cv.put("attr19", bean.getAttr19());
        cv.put("attr20", bean.getAttr20());
        cv.put("h", bean.getInv());
        cv.put("w", bean.getFc());
        cv.put("d", bean.getDp());
        cv.put("pd", bean.getHs());
        cv.put("hs", bean.getEsa());
        cv.put("sd", bean.getSmq());
        cv.put("es", bean.getSda());
        cv.put("br", bean.getBr());
        cv.put("soh", bean.getSOH());
        cv.put("msq", bean.getMSQ());
        // Null text values are stored as empty strings, so later equality checks against '' work.
        cv.put("roq", (bean.getROQ() == null ? "" : bean.getROQ()));
        cv.put("barcode", (bean.getBarcode() == null ? "" : bean.getBarcode()));
        cv.put("comments", bean.getComments());
        cv.put("orderprompt2", (bean.getSpOrderPrompt2() == null ? "" : bean.getSpOrderPrompt2()));
        cv.put("ptr", bean.getPtr());
        cv.put("newstorecode", (bean.getStrnewstorecode() == null ? "" : bean.getStrnewstorecode()));
        cv.put("eyeball", (bean.getCheckEyeball() == null ? "" : bean.getCheckEyeball()));
        // An empty batchid keeps the row out of the batch counts and batch lists, which skip
        // empty, '0' and null batchids, until a batch is assigned.
        cv.put("batchid", "");

        // an identical entry (same qty and comments) already exists: nothing to do
        String sqlone = "SELECT * FROM SMSales WHERE storecode = " + quote(bean.getStorecode()) + " AND userid = " + quote(bean.getUserId()) + " AND ticketno = " + quote(bean.getTicketNo()) + " AND salestype = " + quote(bean.getSalesType()) + " AND basepackcode = " + quote(bean.getBasepackcode()) + " AND qty = " + bean.getQty() + " AND comments = " + quote(bean.getComments()) + " and projectid = " + quote(projectId);
        Cursor csone = dbHelper.getCursor(sqlone);
        if (csone.getCount() > 0) {
            if (csone != null)
                csone.close();
        } else {
            if (csone != null)
                csone.close();


            // Key of one entry: store, user, ticket, salestype, basepack and project. When a row
            // with this key exists, every column in cv is overwritten.
            String sqltwo = "SELECT * FROM SMSales WHERE storecode = " + quote(bean.getStorecode()) + " AND userid = " + quote(bean.getUserId()) + " AND ticketno = " + quote(bean.getTicketNo()) + " AND salestype = " + quote(bean.getSalesType()) + " AND basepackcode = " + quote(bean.getBasepackcode()) + " AND projectid = " + quote(projectId);
            Cursor cstwo = dbHelper.getCursor(sqltwo);
            if (cstwo.getCount() > 0) {
                String[] whreArgs = {String.valueOf(bean.getStorecode()), String.valueOf(bean.getUserId()), String.valueOf(bean.getTicketNo()), String.valueOf(bean.getSalesType()), String.valueOf(bean.getBasepackcode()), String.valueOf(projectId)};
                String whre = "storecode = ? AND userid = ? AND ticketno = ? AND salestype = ? AND basepackcode = ? AND projectid = ? ";
                dbHelper.update("SMSales", cv, whre, whreArgs);
                if (bean.getQty() == -1 && bean.getComments().length() == 0) {
                    // Runs after the update above, so a row whose qty is -1 and whose comments are
                    // empty is first overwritten and then removed. The comments must be non-null
                    // here because length() is called on them.
                    String deleteWhse = "storecode = ? AND userid = ? AND ticketno = ? AND salestype = ? AND basepackcode = ? AND projectid = ?";
                    dbHelper.delete("SMSales", deleteWhse, whreArgs);
                }
            } else {
                // A new row is written only when qty is above zero and comments are non-empty. An
                // update of an existing row has no such condition, so it can store qty 0.
                if (bean.getQty() > 0) {
                    if (bean.getComments().length() > 0) {
                        dbHelper.insert("SMSales", cv);

                    }
                }
            }
            if (csone != null)
                cstwo.close();
        }

    }

    public boolean checkOrderPromptForTicket(String storecode, String ticketno, String userid,String projectId) {
        String sql = "select * from SMSales where storecode=" + quote(storecode) + " and ticketno= " + quote(getTicket(ticketno)) + " and type=" + quote(userid) + " and status='0' AND projectid = " + quote(projectId) + " ";
        Cursor c = dbHelper.getCursor(sql);
        boolean flag = false;
        // True when at least one matching row is still at status '0', meaning it has not been
        // submitted.
        if (c.getCount() > 0) {
            c.moveToFirst();
            flag = true;
        }
        if (c != null)
            c.close();
        return flag;
    }

    public long updateOrderPromptLifeOnSubmit(String ticketNo, String storecode,String projectId) {
        String[] args = {"-1", ticketNo, storecode, projectId};
        // Order matters. The qty -1 marker rows are deleted first, then status moves from 0 to 1,
        // then the rows are renumbered. The renumbering matches status 1 only, so it has to run
        // after the flip.
        dbHelper.delete("SMSales", "qty=? and ticketno=? And storecode = ? And projectid = ? ", args);
        ContentValues cv = new ContentValues();
        cv.put("status", 1);
        String[] arg = {ticketNo, "0", storecode, projectId};
        long rn = dbHelper.update("SMSales", cv, "ticketno=? and status=? And storecode = ? And projectid = ?", arg);
        ArrayList<SMSalesMaster> salesMasters = getSalesdata("Select distinct basepackcode, salestype from SMSales where ticketno=" + quote(ticketNo) + " And projectid = " + quote(projectId) + " And storecode = " + quote(storecode) + " ");
        int saleslen = salesMasters.size();
        // sr runs from 1 to n and maxsr is n, where n is the number of distinct (basepackcode,
        // salestype) pairs. With 3 pairs, the rows get sr 1, 2, 3 and maxsr 3. A basepackcode
        // listed with two salestypes appears twice in the list, so its rows keep the later sr.
        for (int i = 0; i < saleslen; i++) {
            ContentValues cv1 = new ContentValues();
            cv1.put("sr", i + 1);
            cv1.put("maxsr", saleslen);
            cv1.put("ticketno", ticketNo);
            String[] arg1 = {ticketNo, salesMasters.get(i).getBasepackcode(), "1", storecode, projectId};
            rn += dbHelper.update("SMSales", cv1, "ticketno=? and basepackcode=? and status=? And storecode = ? And projectid = ? ", arg1);
        }
        // The count adds the rows touched by the status flip and by each renumbering update.
        // Deleted rows are not counted.
        return rn;
    }

    public ArrayList<String> getFamilyOrderEyeBallNotListed(String storecode, String userid)
    {
        ArrayList<String> list = new ArrayList<String>();
        // The table name is built per user, so it goes in as a double-quoted identifier with
        // embedded double quotes doubled. quote() cannot be used here because it produces a string
        // literal. A null userid gives STOCK_null.
        String sql="Select distinct family from \"STOCK_"+String.valueOf(userid).replace("\"", "\"\"")+"\"  where storecode="+quote(storecode)+" And islisted = 0 Order By family";
        Cursor cursor = dbHelper.getCursor(sql);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(cursor.getString(cursor.getColumnIndex("family")));
                cursor.moveToNext();
            }
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

}
