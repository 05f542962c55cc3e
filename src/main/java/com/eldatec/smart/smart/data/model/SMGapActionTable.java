/*
 * Holds one gap-action row for a store: project, store, response date, category, reason,
 * prescriptive and chosen action, base pack, activity and user account. The Cursor constructor
 * fills each field from the column of the same lowercase name when that column exists in the
 * result set. Absent columns, or a null cursor, leave fields null. The cursor is read only at its
 * current row and is left open and in place for the caller.
 */
package com.eldatec.smart.smart.data.model;

import android.database.Cursor;

public class SMGapActionTable {

    private static final String TAG = "SMGapActionTable";
    public String projectid;
    public String storecode;
    public String storename;
    public String responsedate;
    public String category;
    public String description;
    public String reason;
    public String prescriptiveaction;
    public String action;
    public String basepackcode;
    public String activitycode;
    public String userAccountId;

    public SMGapActionTable() {
    }


    /**
     * Column lookups are independent, so a query that selects only some columns still builds a
     * partially filled object without error. Only userAccountId differs in spelling from its
     * column.
     */
    public SMGapActionTable(Cursor cursor) {
        if (cursor != null) {

            // The column is "useraccountid" in lowercase while the field is userAccountId.
            if (cursor.getColumnIndex("useraccountid") != -1) {
                this.userAccountId = cursor.getString(cursor.getColumnIndex("useraccountid"));
            }

            if (cursor.getColumnIndex("projectid") != -1) {
                this.projectid = cursor.getString(cursor.getColumnIndex("projectid"));
            }

            if (cursor.getColumnIndex("storecode") != -1) {
                this.storecode = cursor.getString(cursor.getColumnIndex("storecode"));
            }

            if (cursor.getColumnIndex("storename") != -1) {
                this.storename = cursor.getString(cursor.getColumnIndex("storename"));
            }

            if (cursor.getColumnIndex("responsedate") != -1) {
                this.responsedate = cursor.getString(cursor.getColumnIndex("responsedate"));
            }

            if (cursor.getColumnIndex("category") != -1) {
                this.category = cursor.getString(cursor.getColumnIndex("category"));
            }
            if (cursor.getColumnIndex("description") != -1) {
                this.description = cursor.getString(cursor.getColumnIndex("description"));
            }

            if (cursor.getColumnIndex("reason") != -1) {
                this.reason = cursor.getString(cursor.getColumnIndex("reason"));
            }

            if (cursor.getColumnIndex("prescriptiveaction") != -1) {
                this.prescriptiveaction = cursor.getString(cursor.getColumnIndex("prescriptiveaction"));
            }

            if (cursor.getColumnIndex("action") != -1) {
                this.action = cursor.getString(cursor.getColumnIndex("action"));
            }
            if (cursor.getColumnIndex("basepackcode") != -1) {
                this.basepackcode = cursor.getString(cursor.getColumnIndex("basepackcode"));
            }

            if (cursor.getColumnIndex("activitycode") != -1) {
                this.activitycode = cursor.getString(cursor.getColumnIndex("activitycode"));
            }


        }
    }
}
