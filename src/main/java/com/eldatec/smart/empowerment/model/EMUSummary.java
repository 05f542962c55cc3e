/*
 * Holds one summary row for a task at a store: total, ach, percent ach, last ach and pending as
 * strings, plus an int drill and the row _id. It can be built from explicit values or from the
 * current row of a cursor, and then read or changed through its public fields.
 */
package com.eldatec.smart.empowerment.model;

import android.database.Cursor;

public class EMUSummary {

    public String userId; //UserID
    public String storeCode; //Store Code
    public String task; //Task
    public String total; //Total
    public String ach; //Ach
    public String perAch; //% Ach
    public String lastAch; //Last Ach
    public String pending; //Pending
    /**
     * drill defaults to 0, and either value constructor sets it when the matching argument or
     * column is present.
     */
    public int drill = 0;
    public int _id;

    /**
     * drill sits between perAch and lastAch in the argument list, so positional calls must keep
     * that order; _id is not set here and stays 0.
     */
    public EMUSummary(String userId,
                      String storeCode,
                      String task,
                      String total,
                      String ach,
                      String perAch,
                      int drill,
                      String lastAch,
                      String pending) {
        this.userId = userId;
        this.storeCode = storeCode;
        this.task = task;
        this.total = total;
        this.ach = ach;
        this.perAch = perAch;
        this.drill = drill;
        this.lastAch = lastAch;
        this.pending = pending;
    }

    /**
     * userId has no column mapping, so it stays null on cursor-built objects. The snake_case
     * columns last_ach and per_ach map to lastAch and perAch, and absent columns leave their
     * fields at null or 0.
     */
    public EMUSummary(Cursor cursor) {
        if (cursor != null) {
            if (cursor.getColumnIndex("_id") != -1)
                _id = (cursor.getInt(cursor.getColumnIndex("_id")));
            if (cursor.getColumnIndex("storecode") != -1)
                storeCode = (cursor.getString(cursor.getColumnIndex("storecode")));
            if (cursor.getColumnIndex("task") != -1)
                task = (cursor.getString(cursor.getColumnIndex("task")));
            if (cursor.getColumnIndex("last_ach") != -1)
                lastAch = (cursor.getString(cursor.getColumnIndex("last_ach")));
            if (cursor.getColumnIndex("total") != -1)
                total = (cursor.getString(cursor.getColumnIndex("total")));
            if (cursor.getColumnIndex("ach") != -1)
                ach = (cursor.getString(cursor.getColumnIndex("ach")));
            if (cursor.getColumnIndex("per_ach") != -1)
                perAch = (cursor.getString(cursor.getColumnIndex("per_ach")));
            if (cursor.getColumnIndex("pending") != -1)
                pending = (cursor.getString(cursor.getColumnIndex("pending")));
            if (cursor.getColumnIndex("drill") != -1)
                drill = (cursor.getInt(cursor.getColumnIndex("drill")));
        }
    }

    /**
     * Leaves every string null and both ints 0.
     */
    public EMUSummary() {

    }
}
