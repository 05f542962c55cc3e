/*
 * Builds a leave record from an Android Cursor, or starts empty for manual filling. It first
 * copies every column present in the current row into its field. It then derives short display
 * forms for the request, to, from and updated dates. Each date is parsed as yyyy-MM-dd with
 * DateUtils and reformatted as dd-MMM-yyyy: day, short month name, four-digit year. When parsing
 * yields null, the short field falls back to the raw text. The cursor is neither moved nor closed.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

import com.eldatec.smart.smart.utils.DateUtils;
import com.eldatec.smart.smart.utils.TextUtils;

import java.util.Date;

public class SMLeave {

    private static final String TAG = "SMLeave";
    public int _id;
    public String batchID;
    public String employeeID;
    public String employeeName;
    public String userId;
    public String fromDate;
    /**
     * Set only by the Cursor constructor and only when fromDate is non-empty; otherwise it stays
     * null.
     */
    public String fromDateShort;
    public String toDate;
    public String toDateShort;
    public String requestDate;
    public String requestDateShort;
    public String updatedDate;
    public String updatedDateShort;
    public String days;
    public String type;
    public String reason;
    public String ticketno;
    /**
     * Read from the cursor but given no short form, unlike the four dates converted below.
     */
    public String responseDate;
    public String status;
    public String balance;
    public String total;
    public String projectid;
    public String leaveStatus;
    public String fUserAccountID;
    public String fUpdateDateTime;
    /**
     * Kept as text from the "sync" column; this class gives it no meaning.
     */
    public String sync;
    /**
     * Never read from the cursor, so every constructed record starts unchecked.
     */
    public boolean isChecked;


    public SMLeave() {
    }

    /**
     * A null cursor leaves all fields at their defaults and skips the date step as well. Columns
     * are matched by lowercase names, for example "employeeid" into employeeID and
     * "fuseraccountid" into fUserAccountID.
     */
    public SMLeave(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1) {
                this._id = cursor.getInt(cursor.getColumnIndex("_id"));
            }

            if (cursor.getColumnIndex("employeeid") != -1) {
                employeeID = cursor.getString(cursor.getColumnIndex("employeeid"));
            }

            if (cursor.getColumnIndex("employeename") != -1) {
                employeeName = cursor.getString(cursor.getColumnIndex("employeename"));
            }

            if (cursor.getColumnIndex("reason") != -1) {
                reason = cursor.getString(cursor.getColumnIndex("reason"));
            }

            if (cursor.getColumnIndex("fromdate") != -1) {
                fromDate = cursor.getString(cursor.getColumnIndex("fromdate"));
            }

            if (cursor.getColumnIndex("todate") != -1) {
                toDate = cursor.getString(cursor.getColumnIndex("todate"));
            }

            if (cursor.getColumnIndex("days") != -1) {
                days = cursor.getString(cursor.getColumnIndex("days"));
            }
            if (cursor.getColumnIndex("balance") != -1) {
                balance = cursor.getString(cursor.getColumnIndex("balance"));
            }

            if (cursor.getColumnIndex("total") != -1) {
                total = cursor.getString(cursor.getColumnIndex("total"));
            }

            if (cursor.getColumnIndex("leavestatus") != -1) {
                leaveStatus = cursor.getString(cursor.getColumnIndex("leavestatus"));
            }

            if (cursor.getColumnIndex("updateddate") != -1) {
                updatedDate = cursor.getString(cursor.getColumnIndex("updateddate"));
            }

            if (cursor.getColumnIndex("ticketno") != -1) {
                ticketno = cursor.getString(cursor.getColumnIndex("ticketno"));
            }

            if (cursor.getColumnIndex("requestdate") != -1) {
                requestDate = cursor.getString(cursor.getColumnIndex("requestdate"));
            }

            if (cursor.getColumnIndex("userid") != -1) {
                userId = cursor.getString(cursor.getColumnIndex("userid"));
            }

            if (cursor.getColumnIndex("fuseraccountid") != -1) {
                fUserAccountID = cursor.getString(cursor.getColumnIndex("fuseraccountid"));
            }

            if (cursor.getColumnIndex("fupdatedatetime") != -1) {
                fUpdateDateTime = cursor.getString(cursor.getColumnIndex("fupdatedatetime"));
            }

            if (cursor.getColumnIndex("responsedate") != -1) {
                responseDate = cursor.getString(cursor.getColumnIndex("responsedate"));
            }

            if (cursor.getColumnIndex("projectid") != -1) {
                projectid = cursor.getString(cursor.getColumnIndex("projectid"));
            }

            if (cursor.getColumnIndex("type") != -1) {
                type = cursor.getString(cursor.getColumnIndex("type"));
            }

            if (cursor.getColumnIndex("status") != -1) {
                status = cursor.getString(cursor.getColumnIndex("status"));
            }
            if (cursor.getColumnIndex("sync") != -1) {
                sync = cursor.getString(cursor.getColumnIndex("sync"));
            }
            // The column "batchid" fills batchID. It is the last column read, and the date
            // conversion below depends on all of these reads having run first.
            if (cursor.getColumnIndex("batchid") != -1) {
                batchID = cursor.getString(cursor.getColumnIndex("batchid"));
            }

            // The check relies on the project's TextUtils. Null or empty requestDate leaves
            // requestDateShort null.
            if (!TextUtils.isEmpty(requestDate)) {

                Date date = DateUtils.parseDate("yyyy-MM-dd", requestDate);
                // A null parse result keeps the original string, so a value in another layout is
                // shown unchanged rather than lost.
                if (date != null)
                    requestDateShort = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy");
                else requestDateShort = requestDate;
            }

            // Same conversion for toDate into toDateShort, with the same raw-text fallback.
            if (!TextUtils.isEmpty(toDate)) {
                Date date = DateUtils.parseDate("yyyy-MM-dd", toDate);
                if (date != null)
                    toDateShort = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy");
                else toDateShort = toDate;
            }

            // Same conversion for fromDate into fromDateShort.
            if (!TextUtils.isEmpty(fromDate)) {
                Date date = DateUtils.parseDate("yyyy-MM-dd", fromDate);
                if (date != null)
                    fromDateShort = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy");
                else fromDateShort = fromDate;
            }


            // Same conversion for updatedDate into updatedDateShort. fUpdateDateTime and
            // responseDate are left without short forms.
            if (!TextUtils.isEmpty(updatedDate)) {
                Date date = DateUtils.parseDate("yyyy-MM-dd", updatedDate);
                if (date != null)
                    updatedDateShort = DateUtils.getDate(date.getTime(), "dd-MMM-yyyy");
                else updatedDateShort = updatedDate;
            }
        }
    }
}
