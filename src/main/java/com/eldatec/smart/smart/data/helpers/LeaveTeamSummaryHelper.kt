/*
 * Runs the given SQL through PlexiceDBHelper and builds one SMLeaveTeamSummary per cursor row,
 * returned in cursor order.
 */
package com.eldatec.smart.smart.data.helpers

import android.util.Log

import com.eldatec.smart.database.PlexiceDBHelper
import com.eldatec.smart.smart.data.model.SMLeaveTeamSummary

object LeaveTeamSummaryHelper {
    fun getData(pdbh: PlexiceDBHelper, sql: String): List<SMLeaveTeamSummary> {
        var modl: ArrayList<SMLeaveTeamSummary> = ArrayList()
        Log.d("SQL", "getData : $sql")

        val cursorCP = pdbh.selectQuery(sql)
        if (cursorCP.count > 0) {
            // The cursor must sit on the first row before the loop reads it; the loop then
            // advances until the cursor passes the last row.
            cursorCP.moveToFirst()
            while (!cursorCP.isAfterLast) {
                modl.add(SMLeaveTeamSummary(cursorCP))
                cursorCP.moveToNext()
            }
        }

        cursorCP?.close()
        return modl
    }

    const val TAG = "LeaveTeamSummaryHelper"
}
