/*
 * Maps one row of a database cursor onto a plain holder of an employee's leave totals, with `_id`
 * read as an integer and every other column kept as text. A null cursor, or a column the query did
 * not select, leaves that field at its default. The values come from whatever row the cursor is on
 * when the object is built, so the caller must position the cursor first.
 */
package com.eldatec.smart.smart.data.model

import android.database.Cursor

/**
 * A null cursor yields an object with `_id` 0 and every string null; nothing here moves the
 * cursor, so only the current row is read.
 */
class SMLeaveTeamSummary (cur: Cursor?) {

    /**
     * Only field read with `getInt`; it stays 0 when the cursor is null or has no `_id` column.
     */
    var _id = 0
    var employeeid: String? = null
    var employeename: String? = null
    /**
     * `total`, `used` and `balance` are read with `getString` and stored as text, so any
     * arithmetic on them means parsing them first.
     */
    var total: String? = null
    var used: String? = null
    var balance: String? = null
    var attr1: String? = null
    var attr2: String? = null
    var attr3: String? = null
    var attr4: String? = null
    var attr5: String? = null
    var fuseraccountid: String? = null
    var fupdatedatetime: String? = null

    init {

        if (cur != null) {

            // The `!= -1` guard lets a narrower query fill fewer fields without throwing; for
            // example, a query selecting only `employeeid` and `balance` sets those two and leaves
            // the rest null.
            if (cur.getColumnIndex("_id") != -1) this._id =
                cur.getInt(cur.getColumnIndex("_id"))
            if (cur.getColumnIndex("employeeid") != -1) this.employeeid =
                cur.getString(cur.getColumnIndex("employeeid"))
            if (cur.getColumnIndex("employeename") != -1) this.employeename =
                cur.getString(cur.getColumnIndex("employeename"))
            if (cur.getColumnIndex("total") != -1) this.total =
                cur.getString(cur.getColumnIndex("total"))
            if (cur.getColumnIndex("used") != -1) this.used =
                cur.getString(cur.getColumnIndex("used"))
            if (cur.getColumnIndex("balance") != -1) this.balance =
                cur.getString(cur.getColumnIndex("balance"))
            if (cur.getColumnIndex("attr1") != -1) this.attr1 =
                cur.getString(cur.getColumnIndex("attr1"))
            if (cur.getColumnIndex("attr2") != -1) this.attr2 =
                cur.getString(cur.getColumnIndex("attr2"))
            if (cur.getColumnIndex("attr3") != -1) this.attr3 =
                cur.getString(cur.getColumnIndex("attr3"))
            if (cur.getColumnIndex("attr4") != -1) this.attr4 =
                cur.getString(cur.getColumnIndex("attr4"))
            if (cur.getColumnIndex("attr5") != -1) this.attr5 =
                cur.getString(cur.getColumnIndex("attr5"))
            if (cur.getColumnIndex("fuseraccountid") != -1) this.fuseraccountid =
                cur.getString(cur.getColumnIndex("fuseraccountid"))
            if (cur.getColumnIndex("fupdatedatetime") != -1) this.fupdatedatetime =
                cur.getString(cur.getColumnIndex("fupdatedatetime"))


        }
    }
}
